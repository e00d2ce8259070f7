/*
 * Encrypts a UTF-8 string with AES in ECB mode with PKCS5 padding and returns the cipher bytes as
 * a hex string from HexToByteUtils.
 */
package com.midelia.base.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密（ECB/PKCS5Padding），密钥取前 16 字节（不足补 0），结果为十六进制串
 */
public class AESUtils {

    public static String encrypt(String content, String key) {
        try {
            // Arrays.copyOf cuts the key's UTF-8 bytes to 16 or pads them to 16, so the cipher is
            // always AES-128.
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            // PKCS5 always adds padding: 5 content bytes give one 16-byte block, and 16 give two.
            return HexToByteUtils.byteArrayToHexStr(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Any cipher failure reaches the caller unchecked.
            throw new IllegalStateException(e);
        }
    }
}
