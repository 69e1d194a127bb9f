package com.jess.arms.utils.signutils;

/**
 * 支付密码摘要：与其他接口上送的 payPsw 一致，为 32 位小写 MD5
 */
public class SignUtils {

    public static String md5(String text) {
        return EncryptionUtils.md5(text);
    }
}
