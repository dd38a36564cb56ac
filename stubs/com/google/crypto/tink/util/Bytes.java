// Stand-in for Tink's com.google.crypto.tink.util.Bytes: an immutable byte sequence, held as field data.
package com.google.crypto.tink.util;

public final class Bytes {
  public final byte[] data;

  public Bytes(byte[] data) {
    // Keeps the array itself; Tink's Bytes.copyFrom copies it.
    this.data = data;
  }
}
