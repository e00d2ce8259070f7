/*
 * Appends an auth_key to a push URL, made of the expiry in Unix seconds, two zero fields, and an
 * MD5 hex of the path joined with those fields.
 */
package com.midelia.zhwy.util;

import android.net.Uri;
import android.text.TextUtils;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 阿里云直播推流地址的鉴权（A 方式）：在地址后加 auth_key=过期时间-0-0-md5(路径-过期时间-0-0-)。
 * 源码里没有推流鉴权密钥，所以摘要里不含密钥。
 */
public class AliPushUriUtils {

    /**
     * @param addr      服务端给的推流地址
     * @param validTime 有效时长，毫秒
     */
    public static String makePashUrl(String addr, long validTime) {
        if (TextUtils.isEmpty(addr)) {
            return addr;
        }
        // For example, a clock of 1,000,000 ms plus 600,000 ms valid gives an expiry of 1600, so
        // the suffix is auth_key=1600-0-0-<hash>.
        long expire = (System.currentTimeMillis() + validTime) / 1000;
        String path = Uri.parse(addr).getPath();
        String hash = md5((path == null ? "" : path) + "-" + expire + "-0-0-");
        return addr + (addr.contains("?") ? "&" : "?") + "auth_key=" + expire + "-0-0-" + hash;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            // %032x pads with leading zeros, so the digest is always 32 hex characters.
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
