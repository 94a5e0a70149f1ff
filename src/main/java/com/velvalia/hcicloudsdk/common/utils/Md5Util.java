/*
 * Computes the MD5 digest of a string or byte array as 32 lowercase hex characters, or null for
 * null or empty input, an unsupported encoding or a digest error; the string forms encode to bytes
 * and delegate to MD5(byte[]).
 */
package com.velvalia.hcicloudsdk.common.utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class Md5Util {
	
	private static final String logTag = Md5Util.class.getSimpleName();
	
	private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
			  				'8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
	
	public static String MD5(String strSrc) {
		// Uses the platform default charset, so non-ASCII input may hash differently across
		// machines.
		return MD5(strSrc, Charset.defaultCharset().name());
	}
	
	public static String MD5(byte[] data) {
		String strDes = null;

		if (null == data || data.length == 0) {
			return strDes;
		}

		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(data);
			byte[] bt = md5.digest();
			
			final int length = bt.length;
			final char[] str = new char[length << 1];
			int k = 0;
			for (int i = 0; i < length; i++) {
				byte byte0 = bt[i];
				// >>> binds tighter than &, so byte 0xA3 (int -93) shifts then masks to 0xa,
				// giving 'a'; the next line gives '3'.
				str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
				str[k++] = HEX_DIGITS[byte0 & 0xf];
			}

			strDes = new String(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strDes;
	}
	
	public static String MD5(String strSrc, String encode) {
		byte[] data = null;
		
		if (null == strSrc || strSrc.length() == 0) {
			return null;
		}

		try {
			data = strSrc.getBytes(encode);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return MD5(data);
	}
}
