package io.reactivex.rxjava2;

/** A source of message infos. */
public interface MessageInfoSource {
}
