package de.lorsavan.utils;

import de.lorsavan.resources.MissingResourceException;
import de.lorsavan.resources.NoSuchBundleException;
import de.lorsavan.resources.Resources;

import org.apache.commons.resources.Message;

/**
 * This exception is thrown when an object instantiation by {@link ClassUtilities} fails. This can be caused by an
 * exception thrown in the instantiation of the class or if the instantiated object isn't of the wanted type.
 */
public class InstantiationException extends Exception {

	/**
	 * The serial version uid used for serialization.
	 */
	private static final long serialVersionUID = 3841770076779818361L;

	/**
	 * The message with information about the instantiating error.
	 */
	private Message message = null;

	/**
	 * The name of the class to instantiate.
	 */
	private String className = null;

	/**
	 * If the instantiated object does not implement or extends this interface {@link Class} then this is the
	 * <i>wantend</i> class otherwise this field is <code>null</code>.
	 */
	private Class interfaceClass = null;

	/**
	 * Creates an new {@link InstantiationException}.
	 * 
	 * @param className
	 *            the name of the class that can't be instantiated.
	 * @param message
	 *            an explanation which object was to be created and why.
	 */
	public InstantiationException(String className, Message message) {
		// Delegates with a null interface class, so there is no cause and getInterfaceClass
		// returns null.
		this(className, null, message);
	}

	/**
	 * Creates a new {@link InstantiationException}.
	 * 
	 * @param className
	 *            the name of the class that can't be instantiated.
	 * @param message
	 *            an explanation which object was to be created and why.
	 * @param cause
	 *            the throwed exception during the instantiation.
	 */
	public InstantiationException(String className, Message message, Throwable cause) {
		// Throwable(cause) sets the detail message to cause.toString(), which getLocalizedMessage
		// falls back to.
		super(cause);
		this.className = className;
		this.message = message;
	}

	/**
	 * Creates an {@link InstantiationException}.
	 * 
	 * @param className
	 *            the name of the object to instantiate.
	 * @param interfaceClass
	 *            the interface the object implements or extends.
	 * @param message
	 *            an explanation which object was to be created and why.
	 */
	public InstantiationException(String className, Class interfaceClass, Message message) {
		// No cause and no detail message here, so getMessage returns null for this constructor.
		this.className = className;
		this.interfaceClass = interfaceClass;
		this.message = message;
	}

	/**
	 * Gets the name of the class to instantiate.
	 * 
	 * @return the name of the class to instantiate.
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * If the instantiated object does not implement or extends the <code>interfaceClass</code> {@link Class} then this
	 * is the <i>wantend</i> class otherwise this field is <code>null</code>.
	 * 
	 * @return a interface class.
	 */
	public Class getInterfaceClass() {
		return interfaceClass;
	}

	/**
	 * Get localized message.
	 */
	@Override
	public String getLocalizedMessage() {
		Resources resources = Resources.getInstance();
		try {
			// The bundle is named after ClassUtilities, the class that builds these messages with
			// keys such as "exception.instantiation".
			return resources.getString(ClassUtilities.class.getName(), message, null);
		} catch (NoSuchBundleException e) {
			// When the bundle lookup fails, the plain message is returned: the cause text for
			// wrapping constructors, otherwise null.
			return getMessage();
		} catch (MissingResourceException e) {
			return getMessage();
		}
	}
}
