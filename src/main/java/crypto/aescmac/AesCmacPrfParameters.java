/*
 * Holds an AES-CMAC key size in bytes as Tink parameters, with equality, hash and text form based
 * only on that size. The create factory accepts only 16 or 32, while the public constructor stores
 * any value unchecked.
 */
package crypto.aescmac;

import com.google.crypto.tink.Parameters;

import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

public final class AesCmacPrfParameters extends Parameters {
  public final int keySize;

  public AesCmacPrfParameters(int keySize) {
    this.keySize = keySize;
  }

  /**
   * Returns an instance of {@link AesCmacPrfParameters}.
   *
   * @param keySizeBytes the key size. It can only be 16 or 32 bytes, for AES-128-CMAC or
   *     AES-256-CMAC, respectively.
   */
  public static AesCmacPrfParameters create(int keySizeBytes)
        throws InvalidAlgorithmParameterException {
    if (keySizeBytes != 16 && keySizeBytes != 32) {
      // The message reports bits, so an input of 24 appears as 192.
      throw new InvalidAlgorithmParameterException(
          String.format("Invalid key size %d; only 128-bit and 256-bit are supported",
              keySizeBytes * 8));
    }
    return new AesCmacPrfParameters(keySizeBytes);
  }

  @Override
  public boolean hasIdRequirement() {
    return false;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof AesCmacPrfParameters)) {
      return false;
    }
    AesCmacPrfParameters p = (AesCmacPrfParameters) o;
    return p.keySize == keySize;
  }

  @Override
  public int hashCode() {
    // Hashes the class object together with keySize, so two instances with equal sizes hash alike,
    // which matches equals.
    return Objects.hash(AesCmacPrfParameters.class, keySize);
  }

  @Override
  public String toString() {
    return "AesCmac PRF Parameters (" + keySize + "-byte key)";
  }
}
