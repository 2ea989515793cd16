/*
 * Wraps a Hashtable or Properties in a view whose overridden mutators throw
 * UnsupportedOperationException while its reads go to the wrapped object. UnmodifiableHashtable
 * holds the target table and forwards lookups, size, equality and string form to it. For keys,
 * values and entries it hands out Collections.unmodifiable views. UnmodifiableProperties builds an
 * UnmodifiableHashtable over the same Properties for its Map methods, and calls the Properties
 * directly for getProperty, list, save and store. Neither wrapper copies its target, so later
 * changes made through the original reference show through.
 */
package com.kt.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class KCollections {

	private KCollections() {
	}

	/**
	 * unmodifiableHashtable, 주어진 hashtable를 readonly로 변환하여 리턴한다
	 * @param hashtable
	 * @return
	 */
	public static Hashtable unmodifiableHashtable(Hashtable hashtable) {
		// The wrapper keeps the given table by reference, so entries added to it later appear
		// through the view; a null argument throws NullPointerException.
		return new UnmodifiableHashtable(hashtable);
	}

	/**
	 * unmodifiableProperties, 주어진 Properties를 readonly로 변환하여 리턴한다. 대상 Properties가
	 * 변하면 이를 들고 있는 properties도 변하게 된다, 이를 막으려면 별도 인스턴스를 구축해야 한다
	 * @param properties
	 * @return
	 */
	public static Properties unmodifiableProperties(Properties properties) {
		return new UnmodifiableProperties(properties);
	}

	public static class UnmodifiableHashtable extends Hashtable implements Serializable, Map {

		/**
		 * Target of every overridden read; it is set once in the constructor and is never null.
		 */
		private Hashtable table;

		public UnmodifiableHashtable(Hashtable hashtable) {
			if (hashtable == null) {
				throw new NullPointerException();
			}
			table = hashtable;
		}

		@Override
		public Enumeration elements() {
			// The Enumeration walks the live values collection through an unmodifiable view rather
			// than a snapshot.
			return Collections.enumeration(Collections.unmodifiableCollection(table.values()));
		}

		@Override
		public Set entrySet() {
			return Collections.unmodifiableSet(table.entrySet());
		}

		@Override
		public Enumeration keys() {
			return Collections.enumeration(Collections.unmodifiableSet(table.keySet()));
		}

		@Override
		public Set keySet() {
			return Collections.unmodifiableSet(table.keySet());
		}

		@Override
		public Collection values() {
			return Collections.unmodifiableCollection(table.values());
		}

		@Override
		public void clear() {
			// clear, put, putAll and remove reject the call with UnsupportedOperationException and
			// leave the wrapped table unchanged.
			throw new UnsupportedOperationException();
		}

		@Override
		public Object put(Object key, Object value) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void putAll(Map m) {
			throw new UnsupportedOperationException();
		}

		@Override
		public Object remove(Object key) {
			throw new UnsupportedOperationException();
		}

		@Override
		public Object clone() {
			// Returns the wrapped table's own clone, a new Hashtable with the same entries, rather
			// than another wrapper.
			return table.clone();
		}

		@Override
		public boolean contains(Object value) {
			return table.contains(value);
		}

		@Override
		public boolean containsKey(Object key) {
			return table.containsKey(key);
		}

		@Override
		public boolean containsValue(Object value) {
			return table.containsValue(value);
		}

		@Override
		public boolean equals(Object o) {
			// Equality and hash code come from the wrapped table, so a wrapper equals any map with
			// the same entries.
			return table.equals(o);
		}

		@Override
		public Object get(Object key) {
			return table.get(key);
		}

		@Override
		public int hashCode() {
			return table.hashCode();
		}

		@Override
		public boolean isEmpty() {
			return table.isEmpty();
		}

		@Override
		public int size() {
			return table.size();
		}

		@Override
		public String toString() {
			return table.toString();
		}
	}

	public static class UnmodifiableProperties extends Properties implements Serializable {

		Properties properties;

		/**
		 * A Hashtable wrapper over the same Properties object. The Map methods below go through
		 * it, while properties serves lookups with defaults and the output methods.
		 */
		UnmodifiableHashtable hashtable;

		public UnmodifiableProperties(Properties properties) {
			if (properties == null) {
				throw new NullPointerException();
			}
			this.hashtable = new UnmodifiableHashtable(properties);
			this.properties = properties;
		}

		@Override
		public void clear() {
			// Forwarded to the inner wrapper, which throws UnsupportedOperationException; put,
			// putAll and remove take the same path.
			hashtable.clear();
		}

		@Override
		public Object clone() {
			return hashtable.clone();
		}

		@Override
		public boolean contains(Object value) {
			return hashtable.contains(value);
		}

		@Override
		public boolean containsKey(Object key) {
			return hashtable.containsKey(key);
		}

		@Override
		public boolean containsValue(Object value) {
			return hashtable.containsValue(value);
		}

		@Override
		public Enumeration elements() {
			return hashtable.elements();
		}

		@Override
		public Set entrySet() {
			return hashtable.entrySet();
		}

		@Override
		public boolean equals(Object o) {
			return hashtable.equals(o);
		}

		@Override
		public Object get(Object key) {
			return hashtable.get(key);
		}

		@Override
		public int hashCode() {
			return hashtable.hashCode();
		}

		@Override
		public boolean isEmpty() {
			return hashtable.isEmpty();
		}

		@Override
		public Enumeration keys() {
			return hashtable.keys();
		}

		@Override
		public Set keySet() {
			return hashtable.keySet();
		}

		@Override
		public Object put(Object key, Object value) {
			return hashtable.put(key, value);
		}

		@Override
		public void putAll(Map m) {
			hashtable.putAll(m);
		}

		@Override
		public Object remove(Object key) {
			return hashtable.remove(key);
		}

		@Override
		public int size() {
			return hashtable.size();
		}

		@Override
		public String toString() {
			return hashtable.toString();
		}

		@Override
		public Collection values() {
			return hashtable.values();
		}

		@Override
		public void load(InputStream inStream) {
			// Both load and setProperty would write into the target, so they throw
			// UnsupportedOperationException.
			throw new UnsupportedOperationException();
		}

		@Override
		public Object setProperty(String key, String value) {
			throw new UnsupportedOperationException();
		}

		@Override
		public String getProperty(String key) {
			// Reads go to the wrapped Properties so its default chain is consulted; the
			// two-argument form returns defaultValue when no value is found there.
			return properties.getProperty(key);
		}

		@Override
		public String getProperty(String key, String defaultValue) {
			return properties.getProperty(key, defaultValue);
		}

		@Override
		public void list(PrintStream out) {
			properties.list(out);
		}

		@Override
		public void list(PrintWriter out) {
			properties.list(out);
		}

		@Override
		public void save(OutputStream out, String comments) {
			// Forwards to the deprecated Properties.save, which unlike store declares no
			// IOException.
			properties.save(out, comments);
		}

		@Override
		public void store(OutputStream out, String comments) throws IOException {
			properties.store(out, comments);
		}
	}
}
