/*
 * Tests the text conversions. ColorConverter and ColorUtilities read and write hex and named
 * colors; FontUtilities and StringConverter turn fonts, colors and numbers into text;
 * LocaleConverter reads the Locale.toString form; ImageIconConverter loads icons by class path
 * name or by URL. Bad input raises IllegalArgumentException from the converters and
 * NumberFormatException from ColorUtilities.getColor.
 */
package de.lorsavan.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.util.Locale;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class ConverterTest {

	@Test
	void colorConverterReadsHexAndColorText() {
		ColorConverter converter = new ColorConverter();
		Color orange = new Color(255, 128, 0);
		assertEquals(orange, converter.convert(Color.class, "#ff8000"));
		// Color.toString writes java.awt.Color[r=255,g=128,b=0], so the converter must read that
		// form too. It rejects the name "red", whereas ColorUtilities.getColor below resolves
		// "orange".
		assertEquals(orange, converter.convert(Color.class, orange.toString()));
		assertThrows(IllegalArgumentException.class, () -> converter.convert(Color.class, "red"));
	}

	@Test
	void colorUtilitiesEncodeAndDecode() {
		assertEquals("#0000ff", ColorUtilities.encodeHex(Color.blue));
		assertEquals(Color.orange, ColorUtilities.getColor("orange"));
		assertEquals(new Color(0x10, 0x20, 0x30), ColorUtilities.getColor("#102030"));
		assertThrows(NumberFormatException.class, () -> ColorUtilities.getColor("purple"));
	}

	@Test
	void fontsAndValuesBecomeStrings() {
		Font font = new Font("Dialog", Font.BOLD | Font.ITALIC, 12);
		// The style sits between name and size as BOLDITALIC, the same form StringConverter gives
		// fonts below.
		assertEquals("Dialog-BOLDITALIC-12", FontUtilities.encode(font));
		assertTrue(FontUtilities.isBoldItalic(font));
		assertFalse(FontUtilities.isBoldItalic(font.deriveFont(Font.BOLD)));
		assertEquals("BOLD", FontUtilities.getFontStyle(font.deriveFont(Font.BOLD)));
		StringConverter converter = new StringConverter();
		assertEquals("#ff8000", converter.convert(String.class, new Color(255, 128, 0)));
		assertEquals("Dialog-PLAIN-10", converter.convert(String.class, new Font("Dialog", Font.PLAIN, 10)));
		assertEquals("42", converter.convert(String.class, 42));
	}

	@Test
	void localeConverterParsesLocalesAndRejectsOthers() {
		LocaleConverter converter = new LocaleConverter();
		assertEquals(Locale.UK, converter.convert(Locale.class, "en_GB"));
		assertEquals(new Locale("de", "DE", "POSIX"), converter.convert(Locale.class, "de_DE_POSIX"));
		// Both strings fail the Locale.toString form, whose language part must be letters; the
		// empty string matches nothing.
		assertThrows(IllegalArgumentException.class, () -> converter.convert(Locale.class, "12_DE"));
		assertThrows(IllegalArgumentException.class, () -> converter.convert(Locale.class, ""));
	}

	@Test
	void imageIconFromClassPathAndUrl() {
		ImageIconConverter converter = new ImageIconConverter();
		ImageIcon byPath = (ImageIcon) converter.convert(ImageIcon.class, "icon.png");
		// icon.png on the test class path is a 3 by 2 image, and the URL case must load the same
		// image.
		assertEquals(3, byPath.getIconWidth());
		assertEquals(2, byPath.getIconHeight());
		ImageIcon byUrl = (ImageIcon) converter.convert(ImageIcon.class, getClass().getResource("/icon.png"));
		assertEquals(3, byUrl.getIconWidth());
		assertEquals(2, byUrl.getIconHeight());
		// A class file inside a jar is no image, yet an icon comes back whose description is the
		// resource URL. This shows the path is resolved through the class path and that URL is
		// kept.
		String inJar = "org/junit/jupiter/api/Test.class";
		assertEquals(getClass().getResource("/" + inJar).toString(),
				((ImageIcon) converter.convert(ImageIcon.class, inJar)).getDescription());
		// A missing resource and a null source both raise IllegalArgumentException instead of
		// returning null.
		assertThrows(IllegalArgumentException.class, () -> converter.convert(ImageIcon.class, "no-such.png"));
		assertThrows(IllegalArgumentException.class, () -> converter.convert(ImageIcon.class, null));
	}
}
