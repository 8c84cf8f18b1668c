/*
 * Reports whether a string is non-null and has some non-whitespace text.
 */
package com.ixtatra.fruit.utils;

public class TextUtil {
	public static boolean stringIsNotNull(String s) {
		return s != null && s.trim().length() > 0;
	}
}
