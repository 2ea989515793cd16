/*
 * Splits text at each occurrence of one delimiter string, which may be several characters long:
 * "a::b" with "::" gives "a" then "b". Empty tokens between adjacent delimiters are kept, and the
 * last token is whatever follows the final delimiter.
 */
package com.kt.util;

/**
 *<p>하나의 delimiter 문자열로 구분하는 tokenizer이다.</p>
 */
public class StringToken3 {

	private String text; // the input

	private String delimitor; // the seprator

	/**
	 * The delimiter stays null until setDelimitor is called, which must happen before nextToken
	 * reads non-null text.
	 */
	public StringToken3() {
		super();
	}

	public StringToken3(String text, String delimitor) {
		super();
		this.text = text;
		setDelimitor(delimitor);
	}

	/**
	 * <p>원본 text설정</p>
	 * @param text
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * <p>separator설정</p>
	 * @param delimitor
	 */
	public void setDelimitor(String delimitor) {
		if (delimitor == null) {
			throw new NullPointerException();
		}
		if (delimitor.length() == 0) {
			throw new IllegalArgumentException();
		}
		this.delimitor = delimitor;
	}

	/**
	 * <p>token이 있는지 여부.</p>
	 * @return
	 */
	public boolean hasMoreElements() {
		return text != null;
	}

	/**
	 * @return token
	 */
	public String nextToken() {
		String temp = null;

		if (text != null) {
			int findIndex = 0;
			if ((findIndex = text.indexOf(delimitor)) >= 0) {
				temp = text.substring(0, findIndex);
				text = text.substring(findIndex + delimitor.length());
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
