package de.lorsavan.utils;

import java.net.URL;

import javax.swing.ImageIcon;

import org.apache.commons.beanutils.Converter;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This converter converts a location given as {@link String}, {@link URL} or any other object into an
 * {@link ImageIcon} to display the image.
 */
public class ImageIconConverter implements Converter {

	/**
	 * The log.
	 */
	private final static Log log = LogFactory.getLog(ImageIconConverter.class);

	/**
	 * Convert specified object to an {@link ImageIcon}. Specified values are converted due the following rules:
	 * 
	 * <ul>
	 * <li>if <code>value</code> is {@link String} it assumed to be a URL string relative to the base directory ("/")
	 * of the application classpath base URL.</li>
	 * <li>if value is {@link URL} it uses {@link ImageIcon#ImageIcon(URL)} to create the {@link ImageIcon} object from.</li>
	 * <li>if value is any object the result a calling of {@link Object#toString()} is used to get a string
	 * representation of the URL and just do one step above.</li>
	 * </ul>
	 * 
	 * @param type
	 *            is the type the value should be converted to.
	 * @param value
	 *            is the value to be converted.
	 * 
	 * @return representing the object-oriented form of value.
	 * 
	 * @exception IllegalArgumentException
	 *                if the value can't be converted to a {@link URL}.
	 */
	public Object convert(Class type, Object value) {
		log.trace("ImageIconConverter convert called: " + type + ", " + value);
		URL url;
		// The type argument is never used.
		if (value instanceof String) {
			// this specified the resource relative to the base URL
			// using "/" as base Path means that all images
			// are located in the root directory of the classpath.
			// in case of jar files this is the entry point in the
			// archive file.
			url = getClass().getResource("/" + value);
		} else if (value instanceof URL) {
			// A URL is used as given; only a null url is rejected below, so a URL that cannot be
			// loaded still yields an ImageIcon.
			url = (URL) value;
		} else {
			// this specified the resource relative to the base URL
			// using "/" as base Path means that all images
			// are located in the root directory of the classpath.
			// in case of jar files this is the entry point in the
			// archive file.
			url = value == null ? null : getClass().getResource("/" + value.toString());
		}
		// getResource returns null when no resource exists, so a missing resource and a null value
		// both end here.
		if (url == null) {
			throw new IllegalArgumentException("Illegal value specified: " + value);
		}
		return new ImageIcon(url);
	}
}
