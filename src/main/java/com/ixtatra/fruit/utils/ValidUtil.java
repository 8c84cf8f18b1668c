package com.ixtatra.fruit.utils;

import java.util.regex.Pattern;

public class ValidUtil {
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/**
	 * "" when the address is valid, else the message to show.
	 */
	public static String validEmail(String email) {
		if (email == null || email.length() == 0) {
			return "邮箱不能为空";
		}
		if (!EMAIL.matcher(email).matches()) {
			return "邮箱格式不正确";
		}
		return "";
	}
}
