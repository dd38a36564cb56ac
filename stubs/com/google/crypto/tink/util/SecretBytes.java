// Stand-in for Tink's com.google.crypto.tink.util.SecretBytes: the key bytes, held as field bytes.
package com.google.crypto.tink.util;

public final class SecretBytes {
  /** The key bytes (Tink keeps them private behind toByteArray). */
  public final Bytes bytes;

  public SecretBytes(byte[] key) {
    this.bytes = new Bytes(key.clone());
  }
}
