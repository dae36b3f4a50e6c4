package de.lorsavan.utils;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * This {@link Enumeration} wraps around an array of {@link Object}s and enumerates trough it's content.
 * 
 * @param <E>
 *            the type of the elements in this enumeration.
 */
public class ArrayEnumeration<E> implements Enumeration<E> {

	/**
	 * the wrapped objects.
	 */
	private E[] objects = null;

	/**
	 * the index of the next element.
	 */
	private int nextIndex = 0;

	/**
	 * Creates a new ArrayEnumeration.
	 * 
	 * @param objects
	 *            the wrapped objects.
	 */
	public ArrayEnumeration(E[] objects) {
		// The array is held by reference, not copied, so later writes to it show up in the
		// enumeration.
		this.objects = objects;
	}

	/**
	 * Checks if there are more elements in the array.
	 * 
	 * @return <code>true<code> if there are more elements in the array; <code>false</code> else.
	 */
	public boolean hasMoreElements() {
		// A null array counts as empty: this returns false and nextElement throws
		// NoSuchElementException.
		return (objects != null && objects.length > nextIndex);
	}

	/**
	 * Returns the next element in the enumeration of the {@link ArrayEnumeration}.
	 * 
	 * @return the next element in the array.
	 * 
	 * @throws NoSuchElementException
	 *             if no such elements. @see #hasMoreElements()
	 */
	public E nextElement() {
		if (hasMoreElements()) {
			// The post-increment returns the current slot and then advances, so each element comes
			// out once, in index order.
			return objects[nextIndex++];
		} else {
			throw new NoSuchElementException("no more elements in enumeration");
		}
	}
}
