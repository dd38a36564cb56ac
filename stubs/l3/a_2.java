// Stand-in for Tink com.google.crypto.tink.util.Bytes: an immutable byte sequence, held as field a.
package l3;

public final class a_2 {
  public final byte[] a;

  public a_2(byte[] a) {
    this.a = a;
  }
}
