/*
 * Creates javax.crypto Cipher instances by transformation name, optionally pinned to a given
 * Provider.
 */
package io.reactivex.rxjava2;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class CryptoEngineFactory {
  /** A Cipher for the algorithm, from the given provider when there is one. */
  public Cipher create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
    // Both getInstance forms throw NoSuchAlgorithmException or NoSuchPaddingException when the
    // name or its padding is not supported.
    return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
  }
}
