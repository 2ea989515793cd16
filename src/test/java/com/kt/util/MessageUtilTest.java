/*
 * Tests MessageUtil by writing into a byte buffer and reading the same bytes back. It covers the
 * default framed form and the pass-through form chosen by two boolean flags. It also covers null
 * for short, wrongly headed or undecodable input, and the object round trip of a HashMap and a
 * RefList through sendDataUnsafe and recvDataUnsafe.
 */
package com.kt.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class MessageUtilTest {

	private static final byte[] DATA = "hello hello hello 안녕".getBytes(StandardCharsets.UTF_8);

	@Test
	public void framedDataComesBack() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		MessageUtil.sendData(out, DATA);
		byte[] sent = out.toByteArray();
		// Framed output must begin with the four ASCII characters nh45.
		assertEquals("nh45", new String(sent, 0, 4, StandardCharsets.US_ASCII));
		assertArrayEquals(DATA, MessageUtil.recvData(new ByteArrayInputStream(sent)));
	}

	@Test
	public void plainDataPassesThrough() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// With these flags sendData writes the bytes exactly as given, and recvData with false,
		// false returns the stream's bytes unchanged.
		MessageUtil.sendData(out, DATA, true, false);
		assertArrayEquals(DATA, out.toByteArray());
		assertArrayEquals(DATA, MessageUtil.recvData(new ByteArrayInputStream(DATA), false, false));
	}

	@Test
	public void badHeaderOrDataGivesNull() {
		// Input shorter than the header, a different header, or a valid header followed by bytes
		// that are not deflate data each give null.
		assertNull(MessageUtil.recvData(new ByteArrayInputStream("nh4".getBytes())));
		assertNull(MessageUtil.recvData(new ByteArrayInputStream("xh45data".getBytes())));
		assertNull(MessageUtil.recvData(new ByteArrayInputStream("nh45not deflated".getBytes())));
	}

	@Test
	public void objectsComeBack() throws Exception {
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		map.put("a", 1);
		RefList<String> list = new RefList<String>();
		list.addElement("A");
		list.addElement("B");

		for (Object object : Arrays.asList(map, list)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			MessageUtil.sendDataUnsafe(out, object);
			assertEquals(object, MessageUtil.recvDataUnsafe(new ByteArrayInputStream(out.toByteArray())));
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The extra true argument must not change what recvDataUnsafe gives back.
		MessageUtil.sendDataUnsafe(out, map, true);
		assertEquals(map, MessageUtil.recvDataUnsafe(new ByteArrayInputStream(out.toByteArray())));
	}
}
