package com.kt.util.tree;

/**
 * <p>이름과 값을 가진 node. XML에서는 상위 folder의 attribute이다.</p>
 */
public class ObjectNode {

	private String name;

	private String value;

	/**
	 * Fields are set only here; ObjectFolder passes a null value.
	 */
	public ObjectNode(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
