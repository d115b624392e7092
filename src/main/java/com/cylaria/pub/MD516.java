/*
 * Hex-encodes the MD5 digest as 32 lowercase characters and returns characters 8 to 23, which are
 * the hex of digest bytes 4 to 11.
 */
package com.cylaria.pub;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 16 位 MD5 摘要（32 位十六进制摘要的中间 16 位，小写）
 */
public class MD516 {

	public static String Md5(String str) {
		// A null string is hashed as zero bytes, so null and "" give the same result.
		return Md5(str == null ? new byte[0] : str.getBytes(StandardCharsets.UTF_8));
	}

	public static String Md5(byte[] bytes) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(bytes == null ? new byte[0] : bytes);
			StringBuilder sb = new StringBuilder(32);
			for (byte b : digest) {
				// Writes the high nibble first, then the low nibble. Masking with 0xF stops
				// negative bytes from sign-extending.
				sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
			}
			return sb.substring(8, 24);
		} catch (NoSuchAlgorithmException e) {
			// Wraps the checked exception, so callers need not declare it.
			throw new WiseRunException(e);
		}
	}
}
