package crypto.aescmac;

import V2.i_2;

import h2.k_2;

import java.security.GeneralSecurityException;

import k2.O_2;

/** This key contains the key bytes, and the parameters. */
public final class AesCmacPrfKey extends O_2 {

  public final AesCmacPrfParameters parameters;
  public final k_2 key;

  public AesCmacPrfKey(AesCmacPrfParameters parameters, k_2 key) {
    this.parameters = parameters;
    this.key = key;
  }

  /**
   * Rejects a key whose byte length differs from the parameters' key size. The public constructor
   * performs no such check.
   */
  public static AesCmacPrfKey create(AesCmacPrfParameters parameters, k_2 key)
        throws GeneralSecurityException {
    if (parameters.keySize != ((l3.a_2) key.m).a.length) {
      throw new GeneralSecurityException("Key size mismatch");
    }
    return new AesCmacPrfKey(parameters, key);
  }

  @Override
  public Integer b0() {
    return null;
  }

  @Override
  public i_2 d0() {
    return parameters;
  }
}
