/*
 * Static text helpers: pretty-printing JSON for display, hex-encoding a string's bytes, and an
 * input filter that refuses emoji and symbol characters.
 */
package com.jess.arms.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *编码工具类
 */
public class  CharactorHandler {
	private CharactorHandler() {
	}
	/**
	 * 默认的格式化json的方法
	 */
	public static String formatJson(String jsonStr) {
		// Only text starting with { or [ is parsed and indented four spaces per level; other text,
		// or JSON that fails to parse, comes back unchanged.
		try {
			if (jsonStr.startsWith("{")) {
				JSONObject json = new JSONObject(jsonStr);
				jsonStr = json.toString(4);
			} else if (jsonStr.startsWith("[")){
				JSONArray json = new JSONArray(jsonStr);
				jsonStr = json.toString(4);
			}
		} catch (JSONException e) {}
		return jsonStr;
	}
	
	/**
	 * 默认的16进制进行编码的方法
	 */
	public static String toHexString(String s) {
		String str = "0123456789ABCDEF";
		char[] hexs = str.toCharArray();

		StringBuilder sb = new StringBuilder("");
		byte[] bs = s.getBytes();
		int bit;

		// Each byte yields two digits, high nibble first, and the masks drop sign extension: 'A'
		// (0x41) gives "41" and byte -1 gives "FF".
		for (int i = 0; i < bs.length; i++) {
			bit = (bs[i] & 0xf0) >> 4;
			sb.append(hexs[bit]);
			bit = bs[i] & 0xf;
			sb.append(hexs[bit]);
		}
		return sb.toString().trim();
	}
	/**
	 * 针对emoji表情来过滤
	 */
	public static final InputFilter emojiFilter = new InputFilter() {
		Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			Matcher matcher=pattern.matcher(source);
			// Returning an empty string drops the whole inserted chunk if any one character
			// matches; null keeps the input as typed.
			if(matcher.find()){
				return "";
			}
			return null;
		}
	};

}
