// Stand-in for Tink com.google.crypto.tink.Key (an R8-merged class), with the statics Q/L (Glance cornerRadius and background) that the card's modifier code calls on it.
package k2;

import V2.i_2;

public abstract class O_2 {
  /** Tink Key.getIdRequirementOrNull(). */
  public abstract Integer b0();

  /** Tink Key.getParameters(). */
  public abstract i_2 d0();

  /** Glance cornerRadius(Dp). */
  public static h0.o_2 Q(h0.o_2 modifier, int dp) {
    return O_2Glance.cornerRadius(modifier, dp);
  }

  /** Glance background(Color), the colour packed as Compose's Color value. */
  public static h0.o_2 L(h0.o_2 modifier, long color) {
    return O_2Glance.background(modifier, color);
  }
}
