/*
 * Returns the MD5 of a string's UTF-8 bytes as 32 lowercase hex digits.
 */
package com.kt.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

	protected DigestUtil() {
	}

	/**
	 * <p>문자열(UTF-8)의 MD5를 32자리 소문자 hex로 리턴한다.</p>
	 * @param text
	 * @return ex) 99f5055b82023951c032bc77d21d1b8b
	 */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			// Signum 1 keeps a digest whose first bit is set positive, and %032x restores the
			// leading zero digits that BigInteger drops.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
}
