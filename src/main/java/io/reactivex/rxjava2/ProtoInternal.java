package io.reactivex.rxjava2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class ProtoInternal {
  public static final Charset utf8 = StandardCharsets.UTF_8;
}
