package com.mimemex.commonviomi.util;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signing of the vendor's app-server requests. The elderly-care signing secret is the setting
 * {@link #KEY_CARE_SECRET} (empty by default).
 */
public class ProtocolUtil {
    /** System property holding the elderly-care service's signing secret. */
    public static final String KEY_CARE_SECRET = "mimemex.care.secret";

    /** The lower-case hex MD5 of the UTF-8 text. */
    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The sign of an elderly-care request: MD5 of its JSON text followed by the secret. */
    public static String getOldManCareSign(JSONObject data) {
        return getMD5(data.toString() + System.getProperty(KEY_CARE_SECRET, ""));
    }
}
