/*
 * Thin wrappers over Android Base64 and the JDK MessageDigest, plus an MD5 helper that returns the
 * digest as lowercase hex.
 */
package com.jess.arms.utils.signutils;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtils {
	public static final String SHA1_ALGORITHM = "SHA-1";
	public static final String MD5_ALGORITHM = "MD5";

	public static byte[] base64Decode(String code) throws Exception {
		return Base64.decode(code, Base64.NO_WRAP);
	}

	public static byte[] base64Encode(String code) throws Exception {
		return Base64.encode(code.getBytes(),  Base64.DEFAULT);// bytes 转base64字节
	}

	public static String toBase64String(byte[] code) throws Exception {
		return Base64.encodeToString(code,  Base64.DEFAULT);//bytes 转base64消息
	}

	/**
	 * Returns the raw 16-byte MD5 digest, not hex text.
	 */
	public static byte[] md5Bytes(byte[] code) throws Exception {
		MessageDigest messageDigest = MessageDigest
				.getInstance(MD5_ALGORITHM);
		messageDigest.update(code);
		return messageDigest.digest();
	}

	/**
	 * md5
	 */
	public static String md5(String text) throws RuntimeException {
		MessageDigest msgDigest = null;

		try {
			msgDigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("md5");
		}
		// getBytes uses the platform default charset, so non-ASCII text is hashed in that
		// encoding; the 16-byte result prints as 32 hex characters.
		byte[] bytes = msgDigest.digest(text.getBytes());
		return bytesToHex(bytes);
	}

	private static String bytesToHex(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		StringBuilder md5str = new StringBuilder();
		// 把数组每一字节换成16进制连成md5字符串
		int digital;
		for (int i = 0; i < bytes.length; i++) {
			digital = bytes[i];
			// Shifts signed bytes into 0–255, so -1 becomes 255 and prints as "ff"; writing both
			// nibbles keeps leading zeros, so 0x0A gives "0a".
			if (digital < 0) {
				digital += 256;
			}
			md5str.append(Character.forDigit((digital >> 4) & 0xf, 16));
			md5str.append(Character.forDigit(digital & 0xf, 16));
		}

		return md5str.toString();
	}
}
