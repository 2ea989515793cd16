/*
 * Splits text into tokens at any single character of the delimiter string and keeps empty tokens
 * between adjacent delimiters. The token count is computed whenever the text or delimiter is set,
 * by running the tokenizer once and restoring the text.
 */
package com.kt.util;

/**
 * <p> 다중 delimiter구분가능한 다른 모양 Tokenizer. delimitor 문자열의 각 문자가
 * 하나의 delimiter로 사용됩니다.</p>
 * @see StringTokenizer
 */
public class StringToken2 {

	private String text;

	private String delimitor;

	private String[] delimitors;

	private int count;

	public StringToken2() {
		setDelimitor("");
	}

	public StringToken2(String text, String delimitor) {
		this.text = text;
		setDelimitor(delimitor);
		recount();
	}

	private void recount() {
		String t = text;
		count = 0;
		while (hasMoreElements()) {
			nextToken();
			count++;
		}
		text = t;
	}

	public int countTokens() {
		return count;
	}

	public void setText(String text) {
		this.text = text;
		recount();
	}

	public void setDelimitor(String delimitor) {
		this.delimitor = delimitor;
		// Each character becomes a one-character delimiter string; a null delimiter throws
		// NullPointerException here.
		this.delimitors = new String[delimitor.length()];
		for (int loop = 0; loop < delimitor.length(); loop++) {
			this.delimitors[loop] = delimitor.substring(loop, loop + 1);
		}
		recount();
	}

	public boolean hasMoreElements() {
		return text != null;
	}

	public String nextToken() {
		String temp = null;
		if (text != null) {
			int lastIndex = -1;

			for (int loop = 0; loop < delimitors.length; loop++) {
				int findIndex = 0;
				// The earliest position of any delimiter character wins. Example: "a;b,c" with
				// ";," yields "a", then "b", then "c".
				if ((findIndex = text.indexOf(delimitors[loop])) >= 0) {
					if (lastIndex < 0) {
						lastIndex = findIndex;
					} else {
						if (findIndex < lastIndex) {
							lastIndex = findIndex;
						}
					}
				}
			}

			// A trailing delimiter leaves an empty remainder, so "a," yields "a" and then "".
			if (lastIndex >= 0) {
				temp = text.substring(0, lastIndex);
				text = text.substring(lastIndex + 1);
			} else {
				if (text.length() >= 0) {
					temp = text;
					text = null;
				}
			}
		}
		return temp;
	}
}
