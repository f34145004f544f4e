/*
 * Produces MD5 digests as hex text: encrypByMD5 hashes a string's bytes, byteArrayToHex and
 * byteToHex turn each byte into two lowercase digits from hexArray, and the whole string is then
 * uppercased.
 */
package love.meaningful.impl.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Description: 加密编码工具类
 */
public class Encryption {

    public final static String[] hexArray = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static String byteArrayToHex(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            sb.append(byteToHex(b[i]));
        }
        return sb.toString();
    }

    public static String byteToHex(byte b) {
        // A byte is signed, so negatives are moved into 0–255 before the two digits are looked up:
        // -1 becomes 255, giving "ff".
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexArray[d1] + hexArray[d2];
    }

    public static String encrypByMD5(String seed) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset. The result is 32 uppercase hex
            // characters, or null if MD5 is unavailable.
            byte[] b = md.digest(seed.getBytes());
            return byteArrayToHex(b).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
