/*
 * Tests the read-only views from KCollections.unmodifiableHashtable and unmodifiableProperties.
 * Each test changes the backing object after the view is made and expects the view to show the
 * change, so the views read through instead of copying. Every mutator tried on a view must throw
 * UnsupportedOperationException.
 */
package com.kt.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Properties;

import org.junit.Test;

public class KCollectionsTest {

	@Test
	public void unmodifiableHashtableReadsThroughAndRefusesWrites() {
		Hashtable<String, String> table = new Hashtable<String, String>();
		table.put("a", "1");
		Hashtable view = KCollections.unmodifiableHashtable(table);
		table.put("b", "2");

		assertEquals("2", view.get("b"));
		assertTrue(view.containsKey("a"));
		assertEquals(2, view.size());
		// keys() is checked as well as size, so enumeration must also see the entry added after
		// the view was made.
		assertEquals(2, Collections.list(view.keys()).size());
		assertThrows(UnsupportedOperationException.class, () -> view.put("c", "3"));
		assertThrows(UnsupportedOperationException.class, () -> view.remove("a"));
		assertThrows(UnsupportedOperationException.class, () -> view.clear());
		assertThrows(UnsupportedOperationException.class, () -> view.putAll(table));
		// The refused writes must not reach the backing table, which still holds exactly a and b.
		assertEquals(2, table.size());
	}

	@Test
	public void unmodifiablePropertiesReadsThroughAndStoresTheOriginal() throws Exception {
		Properties defaults = new Properties();
		defaults.setProperty("d", "default");
		Properties properties = new Properties(defaults);
		Properties view = KCollections.unmodifiableProperties(properties);
		properties.setProperty("k", "v");

		assertEquals("v", view.getProperty("k"));
		// The view must fall back to the backing object's defaults, not only its own entries.
		assertEquals("default", view.getProperty("d"));
		assertEquals("none", view.getProperty("x", "none"));
		assertThrows(UnsupportedOperationException.class, () -> view.setProperty("k", "w"));
		// load counts as a write and is refused even for empty input.
		assertThrows(UnsupportedOperationException.class, () -> view.load(new ByteArrayInputStream(new byte[0])));
		assertThrows(UnsupportedOperationException.class, () -> view.put("k", "w"));
		assertThrows(UnsupportedOperationException.class, () -> view.clear());

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// store is a read, so it works and writes the backing entries, which load back into a
		// fresh Properties.
		view.store(out, null);
		Properties stored = new Properties();
		stored.load(new ByteArrayInputStream(out.toByteArray()));
		assertEquals("v", stored.getProperty("k"));
	}
}
