/*
 * Keeps elements in a circular doubly linked chain of Item nodes: head is the first element and
 * head.prevItem the last. Insertion places a new Item after an existing one, so addElement appends
 * after the tail. Removal unlinks an Item and returns its predecessor. contains, itemAt(Object)
 * and removeElement compare with ==, while equals compares elements with equals. addElement and
 * insertElementAt reject null, and readObject rebuilds the chain and count through addElement.
 */
package com.kt.util;

import com.kt.annotation.DontObfuscate;
import com.kt.annotation.DontShrink;
import com.kt.annotation.Reflectable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class RefList<E> implements KCollection<E>, Serializable {

	private transient Item<E> head = null;
	private transient int count = 0;
	
	public RefList(String name) {
	}

	public RefList() {
	}

	/**
	 * Only rotates the start of the cycle; an item not in this list is ignored.
	 */
	public void setHead(Item<E> item) {
		if (containsItem(item) == false)
			return;
		head = item;
	}

	public E firstElement() {
		if (count == 0)
			return null;
		return head.getObject();
	}

	public E lastElement() {
		if (count == 0)
			return null;
		return head.prevItem.getObject();
	}

	public E elementAt(int index) {
		// Requires a non-empty list, since itemAt there returns head, which is null.
		return itemAt(index).getObject();
	}

	public Item<E> itemAt(int index) {
		Item<E> item;
		int i;

		// Walks from head without bounds checks. The chain is circular, so on a list of three,
		// index 3 gives the head again and -1 gives the last item.
		item = head;

		if (index >= 0) {
			for (i = 0; i < index; i++) {
				item = item.nextItem;
			}
		} else {
			for (i = 0; i > index; i--) {
				item = item.prevItem;
			}
		}
		return item;
	}

	public Item<E> itemAt(Object value) {
		Item<E> item;
		int i;

		item = head;
		for (i = 0; i < count; i++) {
			if (item.getObject() == value) {
				return item;
			}
			item = item.nextItem;
		}

		return null;
	}

	public int size() {
		return count;
	}

	public boolean addElement(E object) {
		if (object == null) {
			return false;
		}

		// An empty list takes the object as its first node; otherwise the new item goes after the
		// tail, head.prevItem.
		if (head == null) {
			insertElementAt(object, head);
		} else {
			insertElementAt(object, head.prevItem);
		}

		return true;
	}

	public void removeAllElements() {
		int i, n;

		n = count;

		for (i = 0; i < n; i++) {
			removeItemAt(head);
		}
	}

	public Item<E> removeElement(Object object) {
		Item<E> item, returnItem;
		int i;

		item = head;
		returnItem = null;

		for (i = 0; i < count; i++) {
			if (item.getObject() == object) {
				returnItem = item;
				break;
			}
			item = item.nextItem;
		}

		if (returnItem != null) {
			return removeItemAt(returnItem);
		}

		return null;
	}

	public Item<E> removeItemAt(Item<E> item) {
		Item<E> returnItem;

		// A null next link marks an item already removed, since unlinking clears both links when
		// more than one item remained.
		if (item == null || head == null || item.nextItem == null) {
			return null;
		}

		if (count > 1) {
			if (item == head) {
				head = item.nextItem;
			}
			item.prevItem.nextItem = item.nextItem;
			// Example: removing B from A,B,C leaves A,C and returns A; removing the only item
			// returns null.
			item.nextItem.prevItem = returnItem = item.prevItem;

			item.prevItem = null;
			item.nextItem = null;
		} else {
			head = null;
			returnItem = null;
		}

		--count;

		return returnItem;
	}

	public boolean contains(Object value) {
		Item<E> item;
		int i;

		item = head;
		for (i = 0; i < count; i++) {
			if (item.getObject() == value) {
				return true;
			}
			item = item.nextItem;
		}
		return false;
	}

	private boolean containsItem(Item<E> item) {
		Item<E> now;
		int i;

		now = head;
		for (i = 0; i < count; i++) {
			if (item == now) {
				return true;
			}
			now = now.nextItem;
		}
		return false;
	}

	public Item<E> insertElementAt(E object, int index) {
		// Inserts after the item at index, so index must lie in 0..count-1 and an empty list
		// returns null; on A,B, inserting X at index 0 gives A,X,B.
		if (object == null || index < 0 || index >= count) {
			return null;
		}

		Item<E> item = head;

		int i;

		for (i = 0; i < count; i++) {
			if (i == index) {
				break;
			}
			item = item.nextItem;
		}
		return insertElementAt(object, item);
	}

	public Item<E> insertElementAt(E object, Item<E> item) {
		Item<E> nextItem;

		if (item == null && head != null) {
			return null;
		}

		if (object == null) {
			return null;
		}

		// On a non-empty list the anchor must belong to this list; on an empty list the anchor is
		// ignored and the new item links to itself.
		if (containsItem(item) == false && head != null) {
			return null;
		}

		nextItem = new Item<E>(object);

		if (head == null) {
			nextItem.prevItem = nextItem;
			nextItem.nextItem = nextItem;
			head = nextItem;
		} else {
			nextItem.prevItem = item;
			nextItem.nextItem = item.nextItem;
			item.nextItem.prevItem = nextItem;
			item.nextItem = nextItem;
		}

		count++;

		return nextItem;
	}

	public RefList<E> getCopy() {
		RefList<E> hl;
		int n;
		int i;

		hl = new RefList<E>();
		n = size();

		// Each elementAt walks from head, so copying n elements takes on the order of n squared
		// steps.
		for (i = 0; i < n; i++) {
			hl.addElement(elementAt(i));
		}

		return hl;
	}

	public <T> void swap(Item<T> item0, Item<T> item1) {
		T o;

		o = item0.getObject();
		item0.setObject(item1.getObject());
		item1.setObject(o);
	}

	public boolean deleteAtoB(Item<E> a, Item<E> b, boolean abIsPrev) {
		Item<E> item;
		Item<E> delA = null;
		Item<E> delB = null;
		int i, n;

		item = head;

		if (a == b && a != null) {
			removeItemAt(a);
			return true;
		}

		// Both ends must be found among the list's items; otherwise nothing is removed and false
		// is returned.
		for (i = 0; i < count; i++) {
			if (item == a) {
				delA = item;
			} else if (item == b) {
				delB = item;
			}

			if (delA != null && delB != null) {
				break;
			}

			item = item.nextItem;
		}

		if (delA == null || delB == null) {
			return false;
		}

		n = count;
		item = delA;
		for (i = 0; i < n; i++) {
			Item<E> _item;

			// The neighbour is read before removeItemAt clears the links. Example: on A,B,C,D with
			// a=B and b=D, abIsPrev true removes B,C,D, while false walks backward and removes
			// B,A,D.
			if (abIsPrev) {
				_item = item.nextItem;
			} else {
				_item = item.prevItem;
			}

			removeItemAt(item);

			if (item == delB) {
				break;
			}

			item = _item;
		}
		return true;
	}

	public void flip() {
		Item<E> check;
		Item<E> item;
		Item<E> lastItem;

		if (count == 0)
			return;
		// Moves the tail to just after a moving anchor until the originally second element has
		// moved, reversing order while keeping the head: A,B,C becomes A,C,B. Moved elements get
		// new Item objects, so Items held from before are detached.
		lastItem = head.nextItem;
		check = head;

		do {
			item = head.prevItem;
			removeItemAt(item);

			insertElementAt(item.getObject(), check);
			check = check.nextItem;
		} while (item.getObject() != lastItem.getObject());
	}

	public int hashCode() {
		int h = 1;
		int i;
		Item<E> item;
		E next;

		item = head;

		for (i = 0; i < count; i++) {
			// Same 31-based formula as java.util.List.hashCode, taken over the elements from head.
			h = 31 * h + ((next = item.getObject()) == null ? 0 : next.hashCode());
			item = item.nextItem;
		}

		return h;
	}

	public boolean equals(Object o) {
		if (o == this)
			return true;

		if (!(o instanceof RefList))
			return false;

		RefList l = (RefList) o;

		boolean equal = count == l.count;
		if (!equal)
			return false;

		Item<E> i = head;
		Item<E> io = (Item<E>) l.head;

		for (int index = 0; index < count; index++) {
			E e = i.getObject();
			Object eo = io.getObject();

			if (!(e == null ? eo == null : e.equals(eo))) {
				return false;
			}
			i = i.nextItem;
			io = io.nextItem;
		}

		return true;
	}

	@DontShrink
	@DontObfuscate
	@Reflectable
	private void writeObject(ObjectOutputStream s) throws IOException {
		// Write out element count, and any hidden stuff
		s.defaultWriteObject();

		s.writeInt(count);
		Item<E> next = head;
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				s.writeObject(next.getObject());
				next = next.nextItem;
			}
		}
	}

	@DontShrink
	@DontObfuscate
	@Reflectable
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		// Read in any hidden serialization magic
		s.defaultReadObject();

		int num = s.readInt();
		for (int i = 0; i < num; i++) {
			E e = (E) s.readObject();
			// addElement rebuilds the chain and count, which are null and zero after default
			// deserialization since both fields are transient.
			addElement(e);
		}
	}

}
