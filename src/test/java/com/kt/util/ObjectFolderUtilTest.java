/*
 * Tests ObjectFolderUtil's searches and its XML round trip on one fixed tree where the name b
 * appears at two depths. searchesFoldersAndNodes checks depth-first collection order, a depth
 * limit, name search across levels, and node lookup by path. xmlRoundTrip compares a text dump of
 * the tree before and after toByteArray and fromByteArray, and expects null for malformed or
 * DOCTYPE-bearing XML.
 */
package com.kt.util;

import static org.junit.Assert.*;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

import org.junit.Test;

public class ObjectFolderUtilTest {

	private static ObjectFolder folder(ObjectFolder parent, String name) {
		ObjectFolder folder = new ObjectFolder(name);
		parent.addChild(folder);
		return folder;
	}

	/** root(a(b(c)), b): b holds key and name */
	private static ObjectFolder tree() {
		ObjectFolder root = new ObjectFolder("root");
		ObjectFolder b = folder(folder(root, "a"), "b");
		// The value mixes markup characters, both quote kinds and a newline, so the round trip
		// checks escaping and that a line break survives as itself.
		b.addChild(new ObjectNode("key", "값 <&\"'>\n"));
		b.addChild(new ObjectNode("name", "비"));
		folder(b, "c");
		folder(root, "b");
		return root;
	}

	private static String names(Collection<ObjectFolder> folders) {
		StringBuilder buf = new StringBuilder();
		for (ObjectFolder folder : folders) {
			buf.append(folder.getName());
		}
		return buf.toString();
	}

	private static String describe(ObjectFolder folder) {
		StringBuilder buf = new StringBuilder(folder.getName()).append('(');
		for (ObjectNode node : folder.getChildlen()) {
			// Children are dumped in stored order, so equal dumps also mean reading back kept the
			// child order.
			buf.append(node instanceof ObjectFolder ? describe((ObjectFolder) node) : node.getName() + "=" + node.getValue()).append(' ');
		}
		return buf.append(')').toString();
	}

	@Test
	public void searchesFoldersAndNodes() {
		ObjectFolder root = tree();
		// Collection is depth-first pre-order: a, its b, that b's c, then root's own b, giving
		// abcb.
		assertEquals("abcb", names(ObjectFolderUtil.collectChildFolders(root)));
		// A limit of 1 keeps only root's direct children, a and b.
		assertEquals("ab", names(ObjectFolderUtil.collectChildFolders(root, 1)));
		// Name search looks at every depth, so both folders named b are found.
		assertEquals(2, ObjectFolderUtil.findChildFolders(root, "b").size());

		assertEquals("값 <&\"'>\n", ObjectFolderUtil.findChildNode(root, "a/b/@key").getValue());
		// A leading slash and a doubled slash still reach the same node.
		assertEquals("비", ObjectFolderUtil.findChildNode(root, "/a//b/@name").getValue());
		// A path must end in an @ step naming a plain node: stopping at a folder, naming a missing
		// node, or naming a folder gives null.
		assertNull(ObjectFolderUtil.findChildNode(root, "a/b"));
		assertNull(ObjectFolderUtil.findChildNode(root, "a/b/@none"));
		assertNull(ObjectFolderUtil.findChildNode(root, "a/b/@c"));
	}

	@Test
	public void xmlRoundTrip() {
		ObjectFolder root = tree();
		byte[] xml = ObjectFolderUtil.toByteArray(root);
		assertTrue(new String(xml, StandardCharsets.UTF_8).startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"));
		assertEquals(describe(root), describe(ObjectFolderUtil.fromByteArray(xml)));

		assertNull(ObjectFolderUtil.fromByteArray("<a><b></a>".getBytes(StandardCharsets.UTF_8)));
		// The entity never gets expanded, because any DOCTYPE makes the parse fail and
		// fromByteArray return null.
		assertNull(ObjectFolderUtil.fromByteArray("<!DOCTYPE a [<!ENTITY e \"x\">]><a v=\"&e;\"/>".getBytes(StandardCharsets.UTF_8)));
	}
}
