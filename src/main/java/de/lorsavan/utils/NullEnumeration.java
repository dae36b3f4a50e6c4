package de.lorsavan.utils;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * The {@link NullEnumeration} enumerate 0 elements.
 */
public class NullEnumeration implements Enumeration {

	/**
	 * A shared enumeration instance.
	 */
	public static final Enumeration ENUMERATION = new NullEnumeration();
 
	/**
	 * Checks if the Enumeration has more elements. 
	 *  
	 * @return always <code>false</code>.
	 * 
	 * @see java.util.Enumeration#hasMoreElements()
	 */
	public boolean hasMoreElements() {
		// Stateless, so the single shared ENUMERATION serves every caller.
		return false;
	}

	/**
	 * Always throws, as this enumeration has no elements.
	 * 
	 * @return never returns.
	 * @exception NoSuchElementException
	 *                always.
	 */
	public Object nextElement() {
		// Keeps the Enumeration contract for callers that skip hasMoreElements.
		throw new NoSuchElementException();
	}

}
