/*
 * Supplies a key object for an algorithm name, passing on the JCE lookup exceptions.
 */
package io.reactivex.rxjava2;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface CryptoEngineProvider {
  Object getKey(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
