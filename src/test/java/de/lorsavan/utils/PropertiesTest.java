/*
 * Tests Properties, which converts text values to a type given by primitive name, class name or
 * Class and records that type for each key. It also covers reading a property element with key,
 * value and type attributes, copying by clone and putAll, removal by null value or remove, and
 * rejecting types with no converter or with an unknown class name.
 */
package de.lorsavan.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class PropertiesTest {

	@Test
	void putConvertsByTypeNameAndRecordsTheType() throws Exception {
		Properties properties = new Properties();
		// "double" and "short" are primitive names. get returns the boxed values 50.0 and (short)
		// 1250, while getTypeClass keeps double.class.
		properties.put("gain", "50.0", "double");
		properties.put("type", "1250", "short");
		properties.put("locale", "de_DE", "java.util.Locale");
		assertEquals(50.0, properties.get("gain"));
		assertEquals(double.class, properties.getTypeClass("gain"));
		assertEquals((short) 1250, properties.get("type"));
		assertEquals(Locale.GERMANY, properties.get("locale"));
		assertEquals(Locale.class, properties.getTypeClass("locale"));
		// getProperty returns the stored value as text.
		assertEquals("50.0", properties.getProperty("gain"));
		assertTrue(properties.containsKey("type"));
		assertEquals(3, properties.toTable().size());
	}

	@Test
	void readsPropertyElement() throws Exception {
		String xml = "<property key=\"counter\" value=\"7\" type=\"int\"/>";
		Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		Properties properties = new Properties();
		properties.read(element);
		assertEquals(7, properties.get("counter"));
		// toString writes each entry as key[type] = value.
		assertEquals("counter[int] = 7", properties.toString());
	}

	@Test
	void cloneAndPutAllKeepValuesAndTypes() throws Exception {
		Properties properties = new Properties();
		properties.put("gain", "50.0", "double");
		// The two-argument put stores the string as is and records String as its type.
		properties.put("name", "Generic");
		Properties clone = (Properties) properties.clone();
		Properties all = new Properties();
		all.putAll(properties);
		for (Properties copy : new Properties[] { clone, all }) {
			assertEquals(50.0, copy.get("gain"));
			assertEquals(double.class, copy.getTypeClass("gain"));
			assertEquals("Generic", copy.get("name"));
			assertEquals(String.class, copy.getTypeClass("name"));
		}
	}

	@Test
	void nullValueAndRemoveDropTheKey() throws Exception {
		Properties properties = new Properties();
		properties.put("a", "1", "int");
		properties.put("b", "2", "int");
		// Putting null removes "a" instead of storing a null value.
		properties.put("a", null);
		properties.remove("b");
		assertFalse(properties.containsKey("a"));
		assertFalse(properties.containsKey("b"));
		assertFalse(properties.keys().hasMoreElements());
	}

	@Test
	void typeWithoutConverterIsRejected() {
		Properties properties = new Properties();
		// Font has no registered converter, so put fails and no "font" key is left behind. An
		// unknown type name fails earlier, at class lookup.
		assertThrows(IllegalStateException.class, () -> properties.put("font", "Dialog", Font.class));
		assertThrows(ClassNotFoundException.class, () -> properties.put("x", "1", "no.Such"));
		assertFalse(properties.containsKey("font"));
	}
}
