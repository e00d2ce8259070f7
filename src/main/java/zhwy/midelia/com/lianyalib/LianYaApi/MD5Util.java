/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex digits.
 */
package zhwy.midelia.com.lianyalib.LianYaApi;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要（32 位小写十六进制）
 */
public class MD5Util {

    public static String transformMD5(String text) {
        try {
            // Encoded as ISO-8859-1, so each character outside that set becomes '?' before
            // hashing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.ISO_8859_1));
            // Signum 1 keeps the value positive and %032x pads with zeros, so a digest starting
            // with byte 0x0a yields "0a..." and never 31 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
