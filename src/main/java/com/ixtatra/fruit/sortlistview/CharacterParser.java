/*
 * Converts each character of a string to its first pinyin reading, using one shared,
 * pre-configured output format. Characters with no reading are copied unchanged, so "Tom张" gives
 * "Tomzhang".
 */
package com.ixtatra.fruit.sortlistview;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese text into its pinyin ("张三" gives "zhangsan"); other characters are kept.
 */
public class CharacterParser {

	/**
	 * Created eagerly, once per class load; every caller shares this one format.
	 */
	private static final CharacterParser INSTANCE = new CharacterParser();
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private CharacterParser() {
		// Lowercase with no tone marks, and ü written as v, so 绿 gives "lv".
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	public static CharacterParser getInstance() {
		return INSTANCE;
	}

	/**
	 * chs must not be null; an empty string returns "".
	 */
	public String getSelling(String chs) {
		StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < chs.length(); i++) {
			char c = chs.charAt(i);
			String[] pinyins = null;
			try {
				pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
			if (pinyins != null && pinyins.length > 0) {
				// A character with several readings contributes only the first one the library
				// returns.
				buffer.append(pinyins[0]);
			} else {
				// Letters, digits and symbols get a null array from the library, and they are kept
				// as they are.
				buffer.append(c);
			}
		}
		return buffer.toString();
	}
}
