/*
 * Tests the two tokenizers: StringToken2 splits on any single character of its delimiter string,
 * and StringToken3 only on the whole delimiter.
 */
package com.kt.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class StringTokenTest {

	@Test
	public void stringToken2SplitsOnEachDelimiterCharacter() {
		StringToken2 token = new StringToken2("a,b;c", ",;");
		assertEquals(3, token.countTokens());
		assertEquals("a", token.nextToken());
		assertEquals("b", token.nextToken());
		assertEquals("c", token.nextToken());
		assertFalse(token.hasMoreElements());

		StringToken2 later = new StringToken2();
		later.setText("a,b");
		// Before setDelimitor, "a,b" is one token, so a comma is not a default delimiter.
		assertEquals(1, later.countTokens());
		later.setDelimitor(",");
		assertEquals(2, later.countTokens());
	}

	@Test
	public void stringToken3SplitsOnTheWholeDelimiter() {
		StringToken3 token = new StringToken3("a::b:c", "::");
		assertEquals("a", token.nextToken());
		// The lone colon does not match "::", so it stays inside the token b:c.
		assertEquals("b:c", token.nextToken());
		assertFalse(token.hasMoreElements());
		assertThrows(NullPointerException.class, () -> token.setDelimitor(null));
		assertThrows(IllegalArgumentException.class, () -> token.setDelimitor(""));
	}
}
