// Stand-in for the statics Q/L (Glance cornerRadius and background) that the card's modifier code calls.
package k2;

public final class O_2 {
  private O_2() {
  }

  /** Glance cornerRadius(Dp). */
  public static h0.o_2 Q(h0.o_2 modifier, int dp) {
    return O_2Glance.cornerRadius(modifier, dp);
  }

  /** Glance background(Color), the colour packed as Compose's Color value. */
  public static h0.o_2 L(h0.o_2 modifier, long color) {
    return O_2Glance.background(modifier, color);
  }
}
