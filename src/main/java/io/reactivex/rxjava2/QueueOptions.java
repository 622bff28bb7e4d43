/*
 * An options object with no fields, taken by resolveRequest.
 */
package io.reactivex.rxjava2;

public class QueueOptions {
}
