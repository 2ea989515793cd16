package com.kt.util;

public class StringUtil {

	protected StringUtil() {
	}

	/**
	 * <p>null이거나 빈 문자열인지 여부 (true for null and "").</p>
	 */
	public static boolean isEmpty(String str) {
		// Whitespace counts as content, so " " is not empty.
		return str == null || str.length() == 0;
	}
}
