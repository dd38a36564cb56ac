/*
 * Pairs AES-CMAC parameters with secret key bytes as a Tink key. The create factory checks that
 * the byte count matches the parameters' key size, while the public constructor stores both
 * arguments without any check.
 */
package crypto.aescmac;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

/** This key contains the key bytes, and the parameters. */
public final class AesCmacPrfKey extends Key {

  public final AesCmacPrfParameters parameters;
  public final SecretBytes key;

  public AesCmacPrfKey(AesCmacPrfParameters parameters, SecretBytes key) {
    this.parameters = parameters;
    this.key = key;
  }

  public static AesCmacPrfKey create(AesCmacPrfParameters parameters, SecretBytes key)
        throws GeneralSecurityException {
    // Compares against the raw byte array length, so 16-byte parameters reject a 32-byte key.
    if (parameters.keySize != key.bytes.data.length) {
      throw new GeneralSecurityException("Key size mismatch");
    }
    return new AesCmacPrfKey(parameters, key);
  }

  @Override
  public Integer getIdRequirementOrNull() {
    // Returning null here matches hasIdRequirement returning false in the parameters.
    return null;
  }

  @Override
  public Parameters getParameters() {
    return parameters;
  }
}
