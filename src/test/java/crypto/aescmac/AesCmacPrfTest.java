/*
 * Tests that AES-CMAC PRF parameters accept only 16- or 32-byte key sizes and reject 24, with an
 * error message giving the size in bits (24 bytes as 192). They also test that a key must hold
 * exactly the parameters' byte count and keeps the very parameters object it was created with.
 */
package crypto.aescmac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.util.SecretBytes;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import org.junit.Test;

public class AesCmacPrfTest {
    @Test
    public void onlySixteenOrThirtyTwoByteKeysMakeParameters() throws Exception {
        InvalidAlgorithmParameterException e = assertThrows(InvalidAlgorithmParameterException.class,
                () -> AesCmacPrfParameters.create(24));
        assertEquals("Invalid key size 192; only 128-bit and 256-bit are supported", e.getMessage());
        assertEquals(32, AesCmacPrfParameters.create(32).keySize);
    }

    @Test
    public void keyMustMatchTheParametersSize() throws Exception {
        AesCmacPrfParameters params = AesCmacPrfParameters.create(16);
        AesCmacPrfKey key = AesCmacPrfKey.create(params, new SecretBytes(new byte[16]));
        assertSame(params, key.getParameters());
        GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
                () -> AesCmacPrfKey.create(params, new SecretBytes(new byte[32])));
        assertEquals("Key size mismatch", e.getMessage());
    }
}
