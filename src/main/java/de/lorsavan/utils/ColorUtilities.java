package de.lorsavan.utils;

import java.awt.Color;

/**
 * This class offers utility functions working in conjunction with colors.
 */
public class ColorUtilities {

	/**
	 * Convert a color <code>color</code> into an hex notation string.
	 * 
	 * @param color
	 *            the color to convert.
	 * 
	 * @return the specified color <code>color</code> in the hex notation: #rrggbb.
	 */
	public static String encodeHex(Color color) {
		// toHexString adds no leading zero, so single-digit components are padded below. Example:
		// Color(10, 255, 0) gives "a", "ff", "0" and so "#0aff00". Alpha is dropped.
		String r = Integer.toHexString(color.getRed());
		String g = Integer.toHexString(color.getGreen());
		String b = Integer.toHexString(color.getBlue());

		return '#' + (r.length() == 1 ? "0" + r : r) + (g.length() == 1 ? "0" + g : g) + (b.length() == 1 ? "0" + b : b);
	}

	/**
	 * Get the {@link Color} for a color names specified by <code>colorName</code>. The <code>colorName</code> is one of
	 * the predefined lower case color names or a number that can be decoded by {@link Color#decode(String)}.
	 * 
	 * @param colorName
	 *            the name of the color.
	 * 
	 * @return the {@link Color} for the specified <code>colorName</code>.
	 * 
	 * @throw NumberFormatException If the specified color string can't be decoded as a number.
	 */
	public static Color getColor(String colorName) {
		// Names are matched case-sensitively, so "Red" falls through to decode and throws
		// NumberFormatException; a null name throws NullPointerException here.
		if (colorName.equals("black")) {
			return Color.black;
		}
		if (colorName.equals("blue")) {
			return Color.blue;
		}
		if (colorName.equals("cyan")) {
			return Color.cyan;
		}
		if (colorName.equals("darkgray")) {
			return Color.darkGray;
		}
		if (colorName.equals("gray")) {
			return Color.gray;
		}
		if (colorName.equals("green")) {
			return Color.green;
		}
		if (colorName.equals("lightgray")) {
			return Color.lightGray;
		}
		if (colorName.equals("magenta")) {
			return Color.magenta;
		}
		if (colorName.equals("orange")) {
			return Color.orange;
		}
		if (colorName.equals("pink")) {
			return Color.pink;
		}
		if (colorName.equals("red")) {
			return Color.red;
		}
		if (colorName.equals("white")) {
			return Color.white;
		}
		if (colorName.equals("yellow")) {
			return Color.yellow;
		}
		// decode also takes decimal, "0x" and "#" hex, and octal with a leading zero.
		return Color.decode(colorName);
	}

	/**
	 * This small programm performs some tests.
	 * 
	 * @param argv
	 *            the command line arguments, not used.
	 */
	public static void main(String[] argv) {
		System.out.println(encodeHex(Color.black));
		System.out.println(encodeHex(Color.blue));
		System.out.println(encodeHex(Color.cyan));
		System.out.println(encodeHex(Color.darkGray));
		System.out.println(encodeHex(Color.green));
		System.out.println(encodeHex(Color.lightGray));
		System.out.println(encodeHex(Color.magenta));
		System.out.println(encodeHex(Color.orange));
		System.out.println(encodeHex(Color.pink));
		System.out.println(encodeHex(Color.red));
		System.out.println(encodeHex(Color.white));
		System.out.println(encodeHex(Color.yellow));
	}
}
