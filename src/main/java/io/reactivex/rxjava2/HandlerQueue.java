package io.reactivex.rxjava2;

import java.util.concurrent.Executor;

/** Where a channel's handler runs. */
public interface HandlerQueue extends Executor {
}
