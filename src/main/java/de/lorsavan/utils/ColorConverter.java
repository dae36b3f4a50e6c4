package de.lorsavan.utils;

import java.awt.Color;

import org.apache.commons.beanutils.Converter;

/**
 * This converter converts {@link Color} from a {@link String} object. Different ways to specify a color are accepted:
 * 
 * <ul>
 * <li>the string representation of a {@link Color} as returned by {@link Color#toString()}.</li>
 * <li>a hex decimal color specification: <code>#ff0000</code>.</li>
 * </ul>
 */
public class ColorConverter implements Converter {

	/**
	 * Convert specified object to a {@link Color} object. Specified values are converted due the following rules:
	 * 
	 * <ul>
	 *  <li>if value is null returns null</li>
	 *  <li>if value is {@link Color} returns the color</li>
	 *  <li>if value is {@link String} in the form of {@link Color#toString()} or starting with '#' the color is
	 *  parsed from it, other strings are rejected.</li>
	 *  <li>else {@link Color#decode(String)} is applied to the string representation of the value.</li>
	 * </ul>
	 * 
	 * @param type
	 *            is the type the value should be converted to.
	 * @param value
	 *            is the value to be converted.
	 * 
	 * @return this is a new object representing the object-oriented form of value; can be <code>null</code>.
	 * 
	 * @exception IllegalArgumentException
	 *                if the value can't be converted to a {@link Color} object.
	 */
	public Object convert(Class type, Object value) {
		// The type argument is never used; null always converts to null.
		if (value == null) {
			return null;
		}
		if (value instanceof Color) {
			return value;
		}
		if (value instanceof String) {
			// check if color is specified as java.awt.Color[r=<r>,g=<g>,b=<b>]
			String s = (String) value;
			// Color.class.getName() is "java.awt.Color", the prefix that Color.toString()
			// produces.
			if (s.startsWith(Color.class.getName())) {
				// Example "java.awt.Color[r=255,g=0,b=128]": red lies between "r=" and the first
				// comma, green between "g=" and the last comma, blue between "b=" and "]". Exactly
				// these three fields in this order are required.
				int start = s.indexOf("r=") + 2;
				int end = s.indexOf(',');
				int r = Integer.parseInt(s.substring(start, end));

				start = s.indexOf("g=") + 2;
				end = s.lastIndexOf(',');
				int g = Integer.parseInt(s.substring(start, end));

				start = s.indexOf("b=") + 2;
				end = s.lastIndexOf(']');
				int b = Integer.parseInt(s.substring(start, end));

				// Components outside 0 to 255 make the Color constructor throw
				// IllegalArgumentException; a non-number throws NumberFormatException, also an
				// IllegalArgumentException.
				return new Color(r, g, b);
			} else if (s.startsWith("#")) {
				return Color.decode(s);
			} else {
				throw new IllegalArgumentException("Illegal color syntax: " + value);
			}
		}
		// Non-string values are decoded from their text form, e.g. Integer 16711680 (0xff0000)
		// gives red.
		return Color.decode(value.toString());
	}
}
