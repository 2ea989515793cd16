/*
 * Writes an ObjectFolder tree as XML text: a declaration naming the caller's encoding, then one
 * element per folder. A folder's plain nodes become escaped attributes, and its child folders
 * become nested elements one tab deeper. PrintStream swallows IOExceptions, so write flushes,
 * checks the error flag and throws.
 */
package com.kt.util.xml;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>ObjectFolder를 XML 문서로 쓴다: folder는 element, node는 attribute.</p>
 */
public class XMLWriter2 {

	protected XMLWriter2() {
	}

	/**
	 * @param out - encoding으로 만든 PrintStream
	 */
	public static void write(ObjectFolder folder, String indent, PrintStream out, String encoding) throws IOException {
		out.println("<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>");
		writeFolder(folder, indent, out);
		out.flush();
		if (out.checkError()) {
			throw new IOException("XML write error");
		}
	}

	private static void writeFolder(ObjectFolder folder, String indent, PrintStream out) {
		// Child folders are held back until every attribute is printed, since they can only follow
		// the start tag.
		List<ObjectFolder> folders = new ArrayList<ObjectFolder>();
		out.print(indent + "<" + folder.getName());
		for (ObjectNode node : folder.getChildlen()) {
			if (node instanceof ObjectFolder) {
				folders.add((ObjectFolder) node);
			} else {
				out.print(" " + node.getName() + "=\"" + escape(node.getValue()) + "\"");
			}
		}
		// A folder with no child folders is self-closed, so it never gets a separate end tag.
		if (folders.isEmpty()) {
			out.println("/>");
			return;
		}
		out.println(">");
		for (ObjectFolder child : folders) {
			writeFolder(child, indent + "\t", out);
		}
		out.println(indent + "</" + folder.getName() + ">");
	}

	/**
	 * Tab, newline and carriage return become character references so that attribute-value
	 * normalization does not turn them into spaces when the XML is read back.
	 */
	private static String escape(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("\t", "&#9;").replace("\n", "&#10;").replace("\r", "&#13;");
	}
}
