package de.lorsavan.utils;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * This {@link Enumeration} wraps around an {@link Collection} and enumerate trough it's content.
 */
public class CollectionEnumeration implements Enumeration {

	/**
	 * the wrapped iterator.
	 */
	private final Iterator iterator;

	/**
	 * Creates a new CollectionEnumeration.
	 * 
	 * @param collection
	 *            the collection be wrapped.
	 */
	public CollectionEnumeration(Collection collection) {
		// A null collection gives an enumeration with no elements.
		if (collection != null) {
			// The iterator is taken once, here, so changing the collection afterwards is subject
			// to that iterator's own rules.
			iterator = collection.iterator();
		} else {
			iterator = null;
		}
	}

	/**
	 * Checks if there is more elements.
	 * 
	 * @return <code>true<code> if there is more elements; <code>false</code> else.
	 */
	public boolean hasMoreElements() {
		return (iterator != null && iterator.hasNext());
	}

	/**
	 * Returns the next element in the enumeration of the {@link CollectionEnumeration}.
	 * 
	 * @return the next element.
	 * 
	 * @throws NoSuchElementException
	 *             if no such elements. @see #hasMoreElements()
	 */
	public Object nextElement() {
		// Checking first makes a null iterator throw NoSuchElementException rather than
		// NullPointerException.
		if (hasMoreElements()) {
			return iterator.next();
		} else {
			throw new NoSuchElementException("no such element");
		}
	}
}
