/*
 * Declares one method that maps input data to a requested number of output bytes.
 */
package crypto.aescmac;

import java.security.GeneralSecurityException;

public interface AesCmacPrf {
  public byte[] compute(int outputLength, byte[] data) throws GeneralSecurityException;
}
