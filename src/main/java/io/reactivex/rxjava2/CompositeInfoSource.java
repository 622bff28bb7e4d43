/*
 * Bundles several MessageInfoSource instances in one array behind the same interface.
 */
package io.reactivex.rxjava2;

/** Asks its factories in order. */
public class CompositeInfoSource implements MessageInfoSource {
  public MessageInfoSource[] factories;
}
