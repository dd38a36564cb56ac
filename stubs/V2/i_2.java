// Stand-in for Tink com.google.crypto.tink.Parameters.
package V2;

public abstract class i_2 {
  /** Tink Parameters.hasIdRequirement(). */
  public abstract boolean a();
}
