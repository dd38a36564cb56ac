// Stand-in for Tink com.google.crypto.tink.util.SecretBytes: the key bytes, held as field m.
package h2;

import l3.a_2;

public final class k_2 {
  /** The key bytes (Tink keeps them private behind toByteArray). */
  public final Object m;

  public k_2(byte[] key) {
    this.m = new a_2(key.clone());
  }
}
