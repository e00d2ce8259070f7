/*
 * Produces the current Unix time in whole seconds and an MD5 signature of it as 32 lowercase hex
 * digits.
 */
package zhwy.midelia.com.lianyalib.LianYaApi;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 时间戳与接口签名：timestamp 为当前秒数，sign 为其 MD5（32 位小写）
 */
public class Shijiancuo {

    /** 当前时间戳（秒） */
    public static long Shijiancuozai() {
        return System.currentTimeMillis() / 1000;
    }

    /** 当前时间戳的 MD5 签名 */
    public static String getMd50() {
        try {
            // Hashes the decimal text of the seconds count as UTF-8; the clock is read again at
            // this call and not taken from an earlier Shijiancuozai result.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(String.valueOf(Shijiancuozai()).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
