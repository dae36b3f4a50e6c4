package de.lorsavan.utils;

import de.lorsavan.resources.Resources;

import java.util.Locale;

import org.apache.commons.beanutils.Converter;

/**
 * This class converts a string to a {@link Locale} object.
 */
public class LocaleConverter implements Converter {

	/**
	 * Converts a string value to a valid locale.
	 * 
	 * @see org.apache.commons.beanutils.Converter#convert(java.lang.Class, java.lang.Object)
	 */
	public Object convert(Class type, Object value) {
		// The type argument is never used; null converts to null.
		if (value == null) {
			return null;
		}
		String locale;
		if (value instanceof String) {
			locale = (String) value;
		}
		else {
			locale = value.toString();
		}
		Locale parsedLocale = Resources.parseLocale(locale);
		// Resources.parseLocale reports an unparsable specification as null, which becomes
		// IllegalArgumentException here.
		if (parsedLocale == null) {
			throw new IllegalArgumentException(value + " is not a valid locale specification");
		}
		return parsedLocale; 
	}
}
