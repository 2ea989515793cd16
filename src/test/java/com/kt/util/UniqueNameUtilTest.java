/*
 * Checks that a unique name is prefix, epoch, the seed's MD5 and suffix in that order, and that a
 * request name is seed, a slash, prefix, epoch and suffix.
 */
package com.kt.util;

import static org.junit.Assert.assertEquals;

import com.kt.util.UniqueNameUtil.UniqueNameInfo;

import org.junit.Test;

public class UniqueNameUtilTest {

	@Test
	public void joinsPrefixEpochDigestAndSuffix() {
		UniqueNameInfo info = UniqueNameUtil.createUniqueNameInfo("/path/", ".jsp");
		String digest = DigestUtil.md5(info.seed);
		assertEquals("/path/" + info.epoch + digest + ".jsp", UniqueNameUtil.createUniqueName(info));
		assertEquals(info.seed + "//path/" + info.epoch + ".jsp", UniqueNameUtil.createRequestName(info));

		// Null parts add nothing: seed abc alone gives just its digest, and a null seed gives no
		// digest.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", UniqueNameUtil.createUniqueName(null, null, "abc", null));
		assertEquals("p1.java", UniqueNameUtil.createUniqueName("p", 1L, null, ".java"));
	}
}
