/*
 * Builds a fresh Cipher per call from the transformation and the key sized by keySpec, then
 * returns the ciphertext Base64-encoded without line breaks.
 */
package com.jess.arms.utils.signutils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密（AES/ECB/PKCS5Padding），结果为 Base64。
 * 密钥取字符串的 UTF-8 字节；长度不是 16/24/32 字节时补 0 到下一档（超过 32 字节截断）
 */
public class AESEncryptUtil {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
        return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    private static SecretKeySpec keySpec(String key) {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        // Sizes count UTF-8 bytes, not characters: a key of 6 Chinese characters is 18 bytes and
        // becomes a 24-byte AES-192 key, while 40 bytes are cut to 32.
        int size = raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32;
        return new SecretKeySpec(Arrays.copyOf(raw, size), "AES");
    }
}
