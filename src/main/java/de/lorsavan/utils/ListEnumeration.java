package de.lorsavan.utils;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * This is an {@link Enumeration} over an {@link List} implementation to give access to the elements of the
 * {@link List} in their order.
 */
public class ListEnumeration<E> implements Enumeration<E> {

	/**
	 * the list to enumerate.
	 */
	private List<E> enumeratedList = null;

	/**
	 * the current iterator of the {@link List}
	 */
	private Iterator<E> iterator = null;

	/**
	 * Creates a new {@link ListEnumeration}.
	 * 
	 * @param list
	 *            the {@link List} to enumerate.
	 */
	public ListEnumeration(List<E> list) {
		if (list == null) {
			throw new IllegalArgumentException("list can't be null");
		}
		// The list is held by reference; the iterator is only made on first access, so changes
		// before that are seen.
		this.enumeratedList = list;
	}

	/**
	 * Checks if there are more Elements in the enumeration.
	 * 
	 * @return <code>true</code> if there are more elements in the enumeration else <code>false</code>.
	 */
	public boolean hasMoreElements() {
		return (getIterator().hasNext());
	}

	/**
	 * Gets the next element.
	 * 
	 * @return the next element.
	 */
	public E nextElement() {
		// There is no hasNext check; past the end the iterator's next throws
		// NoSuchElementException.
		return getIterator().next();
	}

	/**
	 * Gets the current iterator, creating it on first access.
	 * 
	 * @return the current iterator.
	 */
	protected Iterator<E> getIterator() {
		if (iterator == null) {
			// Created once and kept, so every call below continues the same pass over the list.
			iterator = enumeratedList.iterator();
		}
		return iterator;
	}
}
