package com.ixtatra.fruit.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DataUtils {
	/**
	 * Milliseconds of a date written like "2016年3月5日"; 0 when the text is not such a date.
	 */
	public static long getStringToDate(String date) {
		try {
			return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).parse(date).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}
}
