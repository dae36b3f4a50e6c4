/*
 * Stand-in for Apache Commons Resources (org.apache.commons.resources), which was never released to any
 * registry. It holds only the members that de.lorsavan.utils calls.
 */
package org.apache.commons.resources.impl;

import org.apache.commons.resources.Message;

/**
 * A {@link Message} made of a key and up to two replacement values.
 */
public class BasicMessage implements Message {

	/**
	 * The key of the message text.
	 */
	private final String key;

	/**
	 * The replacement values.
	 */
	private final Object[] values;

	/**
	 * Creates a message without replacement values.
	 * 
	 * @param key
	 *            the key of the message text.
	 */
	public BasicMessage(String key) {
		this(key, new Object[0]);
	}

	/**
	 * Creates a message with one replacement value.
	 * 
	 * @param key
	 *            the key of the message text.
	 * @param value0
	 *            the value of parameter 0.
	 */
	public BasicMessage(String key, Object value0) {
		this(key, new Object[] { value0 });
	}

	/**
	 * Creates a message with two replacement values.
	 * 
	 * @param key
	 *            the key of the message text.
	 * @param value0
	 *            the value of parameter 0.
	 * @param value1
	 *            the value of parameter 1.
	 */
	public BasicMessage(String key, Object value0, Object value1) {
		this(key, new Object[] { value0, value1 });
	}

	/**
	 * Creates a message with the given replacement values.
	 * 
	 * @param key
	 *            the key of the message text.
	 * @param values
	 *            the replacement values.
	 */
	private BasicMessage(String key, Object[] values) {
		this.key = key;
		this.values = values;
	}

	/**
	 * Gets the key of the message text.
	 * 
	 * @return the key of the message text.
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Gets the replacement values of the message.
	 * 
	 * @return the replacement values.
	 */
	public Object[] getValues() {
		return values;
	}
}
