package de.lorsavan.utils;

/**
 * Throwed in implementations of {@link java.util.Enumeration} interfaces if an checked exception is throwed.
 */
public class EnumerationRuntimeException extends RuntimeException {

	/**
	 * the serial version uid.
	 */
	private static final long serialVersionUID = -3332308249368433372L;

	/**
	 * Creates a new {@link EnumerationRuntimeException}.
	 * 
	 * @param cause
	 *            the previous exception.
	 */
	public EnumerationRuntimeException(Exception cause) {
		// Lets Enumeration methods, which declare no checked exceptions, pass one on unchecked;
		// the original stays available through getCause.
		super(cause);
	}
}
