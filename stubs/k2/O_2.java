// Stand-in for Tink com.google.crypto.tink.Key (an R8-merged class; Glance statics Q/L are added by h5).
package k2;

import V2.i_2;

public abstract class O_2 {
  /** Tink Key.getIdRequirementOrNull(). */
  public abstract Integer b0();

  /** Tink Key.getParameters(). */
  public abstract i_2 d0();
}
