package io.reactivex.rxjava2;

public class SchemaRegistry {
  public static final SchemaRegistry instance = new SchemaRegistry();
}
