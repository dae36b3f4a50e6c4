package de.lorsavan.utils;

import java.awt.Font;

/**
 * This class offers utility functions working in conjunction with fonts.
 */
public class FontUtilities {

	/**
	 * Encode the specified font.
	 * 
	 * @param font
	 *            a {@link Font}.
	 * 
	 * @return the encoded font.
	 */
	public static String encode(Font font) {
		// Produces name-style-size, the form Font.decode reads. Example: a bold 12-point Dialog
		// font gives "Dialog-BOLD-12".
		return font.getName() + "-" + getFontStyle(font) + "-" + font.getSize();
	}

	/**
	 * Get then font style of a font <code>font</code>. Based on the {@link Font#getStyle()} method and possible font
	 * style combinations a string is returned.
	 * 
	 * @param font
	 *            a font.
	 * 
	 * @return the style as string. Can be:
	 *         <ul>
	 *         <li>BOLD</li>
	 *         <li>BOLDITALIC</li>
	 *         <li>ITALIC</li>
	 *         <li>PLAIN</li>
	 *         </ul>
	 */
	public static String getFontStyle(Font font) {
		switch (font.getStyle()) {
		case Font.BOLD:
			return "BOLD";
		case Font.ITALIC:
			return "ITALIC";
		case Font.PLAIN:
			return "PLAIN";
		default:
			// Font.BOLD | Font.ITALIC (3) is the only other combination of the style flags; any
			// other value is rejected.
			if (isBoldItalic(font)) {
				return "BOLDITALIC";
			} else {
				throw new IllegalArgumentException("Illegal font style: " + font.getStyle());
			}
		}
	}

	/**
	 * Checks if a font <code>font</code> is a bold italic font.
	 * 
	 * @param font
	 *            the font to check for.
	 * 
	 * @return <code>true</code> if the font is a bold italic font, otherwise <code>false</code>.
	 */
	public static boolean isBoldItalic(Font font) {
		int style = font.getStyle();
		// Each flag is tested on its own bit, so both must be set.
		return ((style & Font.BOLD) == Font.BOLD) && ((style & Font.ITALIC) == Font.ITALIC);
	}
}
