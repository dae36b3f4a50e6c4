/*
 * Renders any value as a String whatever type is requested; null stays null.
 */
package de.lorsavan.utils;

import java.awt.Color;
import java.awt.Font;

import org.apache.commons.beanutils.Converter;

public class StringConverter implements Converter {
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.apache.commons.beanutils.Converter#convert(java.lang.Class, java.lang.Object)
	 */
	public Object convert(Class type, Object value) {
		if (value == null) {
			return null;
		}
		// Color and Font get their own encodings; every other value falls back to toString.
		if (value instanceof Color) {
			return ColorUtilities.encodeHex((Color) value);
		}
		if (value instanceof Font) {
			return FontUtilities.encode((Font) value);
		}
		return value.toString();
	}

}
