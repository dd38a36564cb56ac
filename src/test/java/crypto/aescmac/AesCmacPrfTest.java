package crypto.aescmac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import h2.k_2;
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
        AesCmacPrfKey key = AesCmacPrfKey.create(params, new k_2(new byte[16]));
        assertSame(params, key.d0());
        GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
                () -> AesCmacPrfKey.create(params, new k_2(new byte[32])));
        assertEquals("Key size mismatch", e.getMessage());
    }
}
