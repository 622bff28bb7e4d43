/*
 * Names the method a call asks for; CallHandler receives one per call.
 */
package io.reactivex.rxjava2;

public class MethodInvocation {
  public String method;

  public MethodInvocation(String method) {
    this.method = method;
  }
}
