/*
 * Converts Chinese text to lowercase, toneless pinyin through pinyin4j, either as full syllables
 * or as first letters only. Both public methods share spell, which builds a fresh output format on
 * each call.
 */
package com.cylaria.action.sys.sys_set;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音：全拼与首字母
 */
public class PinyinUtil {

	private static HanyuPinyinOutputFormat format() {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		return format;
	}

	/**
	 * Characters above code 128 are looked up, and for a character with several readings only the
	 * first is used. Other characters, and any the library can't map, are copied unchanged. For
	 * example, "中A1" gives "zhongA1" in full mode and "zA1" in first-letter mode. Null input gives
	 * null, and empty input gives an empty string.
	 */
	private static String spell(String chinese, boolean first) {
		if (chinese == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		HanyuPinyinOutputFormat format = format();
		for (char c : chinese.toCharArray()) {
			String[] py = null;
			try {
				py = c > 128 ? PinyinHelper.toHanyuPinyinStringArray(c, format) : null;
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				py = null;
			}
			if (py != null && py.length > 0) {
				sb.append(first ? py[0].substring(0, 1) : py[0]);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** 全拼 */
	public static String getFullSpell(String chinese) {
		return spell(chinese, false);
	}

	/** 首字母 */
	public static String getFirstSpell(String chinese) {
		return spell(chinese, true);
	}
}
