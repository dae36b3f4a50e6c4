/*
 * Stand-in for Apache Commons Resources (org.apache.commons.resources), which was never released to any
 * registry. It holds only the members that de.lorsavan.utils calls.
 */
package org.apache.commons.resources;

/**
 * A message: the key of a localized text and the values that fill in its replacement parameters.
 */
public interface Message {

	/**
	 * Gets the key of the message text.
	 * 
	 * @return the key of the message text.
	 */
	String getKey();

	/**
	 * Gets the replacement values of the message, in the order of their parameters.
	 * 
	 * @return the replacement values, never <code>null</code>.
	 */
	Object[] getValues();
}
