/*
 * Tests RefList, a list kept as a ring of Item links, through element-based and Item-based edits,
 * its refusal of arguments not in the list, and Java serialization. join reads by index, so each
 * expected string is the order seen from the head.
 */
package com.kt.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class RefListTest {

	private static RefList<String> listOf(String... elements) {
		RefList<String> list = new RefList<String>();
		for (String element : elements) {
			list.addElement(element);
		}
		return list;
	}

	private static String join(RefList<String> list) {
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			buf.append(list.elementAt(i));
		}
		return buf.toString();
	}

	@Test
	public void editsTheRing() {
		RefList<String> list = listOf("A", "B", "C", "D");
		assertEquals("A", list.firstElement());
		assertEquals("D", list.lastElement());
		// Index -1 gives the last element, D.
		assertEquals("D", list.elementAt(-1));
		assertEquals("C", list.itemAt(2).getObject());

		list.insertElementAt("X", 1);
		// Insertion goes after the given position: X at 1 lands after B, and Y at the last item
		// lands after D, giving ABXCDY.
		list.insertElementAt("Y", list.itemAt(-1));
		assertEquals("ABXCDY", join(list));
		list.removeElement("X");
		list.removeItemAt(list.itemAt(-1));
		assertEquals("ABCD", join(list));
		assertTrue(list.contains("C"));

		// flip reverses the order around the head, which stays first: ABCD becomes ADCB.
		list.flip();
		assertEquals("ADCB", join(list));
		// Flipping one element or an empty list must leave a working list.
		RefList<String> one = listOf("A");
		one.flip();
		one.addElement("B");
		assertEquals("AB", join(one));
		new RefList<String>().flip();
		// setHead restarts the ring at the given item: C, at index 2 of ADCB, makes it read CBAD.
		list.setHead(list.itemAt(2));
		assertEquals("CBAD", join(list));
		list.swap(list.itemAt(0), list.itemAt(1));
		assertEquals("BCAD", join(list));
		// Both given items, C and A, are removed, true is reported, and BD is left.
		assertTrue(list.deleteAtoB(list.itemAt(1), list.itemAt(2), true));
		assertEquals("BD", join(list));

		RefList<String> copy = list.getCopy();
		// A copy equals the original with the same hash, and stops being equal once changed, so
		// equality compares elements.
		assertEquals(list, copy);
		assertEquals(list.hashCode(), copy.hashCode());
		copy.addElement("E");
		assertFalse(list.equals(copy));
	}

	@Test
	public void refusesWhatIsNotInTheList() {
		RefList<String> list = listOf("A", "B");
		Item<String> foreign = listOf("Z").itemAt(0);
		// A null element, an index equal to the size, an item from another list and an absent
		// element are each refused, and setHead with a foreign item changes nothing.
		assertFalse(list.addElement(null));
		assertNull(list.insertElementAt("X", 2));
		assertNull(list.insertElementAt("X", foreign));
		assertNull(list.removeElement("Z"));
		assertFalse(list.deleteAtoB(foreign, list.itemAt(0), true));
		list.setHead(foreign);
		assertFalse(list.contains("Z"));
		assertEquals("AB", join(list));
	}

	@Test
	public void serializesInOrderAndStillLinks() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(listOf("A", "B", "C"));
		out.close();

		@SuppressWarnings("unchecked")
		RefList<String> read = (RefList<String>) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals("ABC", join(read));
		read.addElement("D");
		assertEquals("ABCD", join(read));
		assertEquals("D", read.lastElement());
	}
}
