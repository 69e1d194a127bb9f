/*
 * Decodes the Base64 key, builds an RSA public key from its X.509 bytes and encrypts the UTF-8
 * data with a fresh Cipher in one doFinal call.
 */
package com.jess.arms.utils.signutils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（RSA/ECB/PKCS1Padding），公钥与结果均为 Base64
 */
public class RSATool {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * @param data      明文（UTF-8）
     * @param publicKey X.509 格式公钥的 Base64
     * @return 密文的 Base64（不换行）
     */
    public static String encrypt(String data, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 padding caps one block at the key size minus 11 bytes, 245 bytes for a 2048-bit
        // key; longer data makes doFinal throw.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
