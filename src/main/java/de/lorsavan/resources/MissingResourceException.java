package de.lorsavan.resources;

/**
 * Thrown by {@link Resources} if a resource bundle lacks the key of a message.
 */
public class MissingResourceException extends Exception {

	/**
	 * The serial version uid used for serialization.
	 */
	private static final long serialVersionUID = -6012884593476220718L;

	/**
	 * Creates a new {@link MissingResourceException}.
	 * 
	 * @param message
	 *            the detail message.
	 */
	public MissingResourceException(String message) {
		// Unlike java.util.MissingResourceException, this one is checked, so callers must catch or
		// declare it.
		super(message);
	}
}
