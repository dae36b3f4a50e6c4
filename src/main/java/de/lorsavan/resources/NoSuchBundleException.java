package de.lorsavan.resources;

/**
 * Thrown by {@link Resources} if a resource bundle can't be found.
 */
public class NoSuchBundleException extends Exception {

	/**
	 * The serial version uid used for serialization.
	 */
	private static final long serialVersionUID = 4520361784127705394L;

	/**
	 * Creates a new {@link NoSuchBundleException}.
	 * 
	 * @param message
	 *            the detail message.
	 */
	public NoSuchBundleException(String message) {
		// Checked, so every caller of Resources.getString must handle it alongside
		// MissingResourceException.
		super(message);
	}
}
