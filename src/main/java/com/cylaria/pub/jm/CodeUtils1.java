/*
 * Stateless static functions; encoding and decoding depend only on KEY and ALPHABET.
 */
package com.cylaria.pub.jm;

/**
 * 名称、电话等的加密存放：每个字符换成 4 个字母的定长记号，确定、可逆、保留前缀
 * （enCode(a + b) = enCode(a) + enCode(b)，所以 like '加密(前缀)%' 可用）。
 * null 和空串原样返回；deCode 遇到不是密文的串原样返回。
 */
public class CodeUtils1 {

	/** 16 个记号字母，每个对应 4 位 */
	private static final String ALPHABET = "KPMZQWRTXJBVNHSG";

	private static final int KEY = 0x5A3C;

	public static String enCode(String str) {
		if (str == null || str.length() == 0) {
			return str;
		}
		StringBuilder sb = new StringBuilder(str.length() * 4);
		for (int i = 0; i < str.length(); i++) {
			// Each 16-bit char is XORed with KEY and written as four alphabet letters, high nibble
			// first, so a 3-character input gives 12 letters. A surrogate pair is encoded as two
			// separate chars.
			int c = str.charAt(i) ^ KEY;
			sb.append(ALPHABET.charAt((c >> 12) & 0xF)).append(ALPHABET.charAt((c >> 8) & 0xF))
					.append(ALPHABET.charAt((c >> 4) & 0xF)).append(ALPHABET.charAt(c & 0xF));
		}
		return sb.toString();
	}

	public static String deCode(String str) {
		// A length that is not a multiple of 4, such as 6, cannot be ciphertext and is returned as
		// is. Plain text that happens to use only alphabet letters, in a multiple of four, is
		// still decoded.
		if (str == null || str.length() == 0 || str.length() % 4 != 0) {
			return str;
		}
		StringBuilder sb = new StringBuilder(str.length() / 4);
		for (int i = 0; i < str.length(); i += 4) {
			int c = 0;
			for (int j = 0; j < 4; j++) {
				int d = ALPHABET.indexOf(str.charAt(i + j));
				if (d < 0) {
					return str;
				}
				// Each letter's index in ALPHABET is its 4-bit value; shifting rebuilds the char
				// in the same order enCode wrote it.
				c = (c << 4) | d;
			}
			sb.append((char) (c ^ KEY));
		}
		return sb.toString();
	}
}
