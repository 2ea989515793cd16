package com.kt.util.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>하위 node와 folder를 가진 이름있는 folder. XML에서는 element이다.</p>
 */
public class ObjectFolder extends ObjectNode {

	private List<ObjectNode> childlen = new ArrayList<ObjectNode>();

	public ObjectFolder(String name) {
		// A folder carries no value; getValue returns null for it.
		super(name, null);
	}

	public void addChild(ObjectNode node) {
		childlen.add(node);
	}

	/**
	 * @return 추가한 순서대로의 하위 node와 folder (the children in the order added)
	 */
	public List<ObjectNode> getChildlen() {
		return childlen;
	}

	/**
	 * @return 그 이름의 하위 node(folder 제외), 없으면 null
	 */
	public ObjectNode findNode(String name) {
		for (ObjectNode node : childlen) {
			// Subfolders never match, even with the same name; the first node in insertion order
			// wins.
			if (!(node instanceof ObjectFolder) && node.getName().equals(name)) {
				return node;
			}
		}
		return null;
	}
}
