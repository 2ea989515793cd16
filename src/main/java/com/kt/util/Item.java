package com.kt.util;

/**
 * <p>{@link RefList}의 연결 고리 (a link of RefList's ring).</p>
 */
public class Item<E> {

	/**
	 * Package-private links that RefList sets; callers reach only the payload.
	 */
	Item<E> prevItem;

	Item<E> nextItem;

	private E object;

	public Item(E object) {
		this.object = object;
	}

	public E getObject() {
		return object;
	}

	public void setObject(E object) {
		this.object = object;
	}
}
