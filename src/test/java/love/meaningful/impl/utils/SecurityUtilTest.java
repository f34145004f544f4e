package love.meaningful.impl.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityUtilTest {

    @Test
    public void encryptsAndDecryptsWithTheKeyFromNativeLib() {
        SecurityUtil security = new SecurityUtil();
        assertEquals(System.getenv("CJJ_DES_KEY"), security.KEY);
        String plain = "{\"id\":\"12\",\"userId\":\"168000100\"}";
        String cipher = security.encrypt(plain);
        assertNotEquals(plain, cipher);
        assertEquals(plain, security.decrypt(cipher));
    }

    @Test
    public void wrongKeyOrBadInputGivesNull() {
        SecurityUtil security = new SecurityUtil();
        String cipher = security.encrypt("secret text");

        SecurityUtil other = new SecurityUtil();
        other.KEY = "another-24-byte-key-1234";
        assertNull(other.decrypt(cipher));
        // text that is not Base64 at all
        assertNull(security.decrypt("%%% not base64 %%%"));
    }
}
