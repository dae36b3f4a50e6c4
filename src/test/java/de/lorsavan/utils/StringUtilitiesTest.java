/*
 * Tests StringUtilities: padding, alignment, indenting, joining, splitting, substring,
 * regular-expression search, capitalizing, and describing maps and beans. It also checks that
 * StringPair equality and hash codes go by value, null members included.
 */
package de.lorsavan.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class StringUtilitiesTest {

	@Test
	void padsAlignsAndIndents() {
		assertEquals("   ", StringUtilities.emptyString(3));
		// Centring "abc" in 6 places one blank left and two right. Text longer than the width
		// comes back unchanged, as it does with left.
		assertEquals(" abc  ", StringUtilities.center("abc", 6));
		assertEquals("abcdef", StringUtilities.center("abcdef", 3));
		assertEquals("   42", StringUtilities.right(42, 5));
		assertEquals("ab  ", StringUtilities.left("ab", 4));
		assertEquals("abc", StringUtilities.left("abc", 2));
		// Every line is indented, not only the first.
		assertEquals("  a\n  b", StringUtilities.indent("a\nb", 2));
	}

	@Test
	void implodesExplodesAndCuts() {
		assertEquals("a---b---c", StringUtilities.implode(new Object[] { "a", "b", "c" }, "---"));
		// The empty field between the two commas is kept but the trailing empty field is dropped.
		// A null delimiter leaves the string whole.
		assertArrayEquals(new String[] { "a", "", "b" }, StringUtilities.explode("a,,b,", ","));
		assertArrayEquals(new String[] { "a,b" }, StringUtilities.explode("a,b", null));
		assertEquals("def", StringUtilities.substring("abcdef", 3));
		// "ab" is shorter than 3 and comes back whole.
		assertEquals("ab", StringUtilities.substring("ab", 3));
		assertArrayEquals(new String[] { "1", "22", "333" }, StringUtilities.find("a1b22c333d", "\\d+"));
		assertEquals("Abc", StringUtilities.capitalize("abc"));
	}

	@Test
	void explodesAtBlanksAndFindsAcrossLinesEmptyMatchesAndGroups() {
		assertArrayEquals(new String[] { "a", "b" }, StringUtilities.explode("a b", " "));
		assertArrayEquals(new String[] { "a", "b" }, StringUtilities.explode("a\tb", "\t"));
		assertArrayEquals(new String[] { "1", "22" }, StringUtilities.find("a1\nb22\nc", "\\d+"));
		// The timeout guards the \d* case, whose empty matches between digits must not stall find.
		// Only "12" and "3" are returned. With "(a)b" the whole matches are returned, not group 1.
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
			assertArrayEquals(new String[] { "12", "3" }, StringUtilities.find("a12b3", "\\d*"));
			assertArrayEquals(new String[] { "ab", "ab" }, StringUtilities.find("ab-ab", "(a)b"));
		});
	}

	@Test
	void describesMapsAndBeans() {
		Map<String, Integer> map = new TreeMap<String, Integer>(Map.of("a", 1, "bb", 2));
		assertEquals("a - 1\nbb - 2", StringUtilities.toString(map));
		// Width 3 pads each key to three characters before " - ".
		assertEquals("a   - 1\nbb  - 2", StringUtilities.toString(map, 3));
		// toSting (the name as it stands) lists bean properties with names padded to 16 columns
		// and prints a null value as "null".
		assertEquals("first           = x\nsecond          = null", StringUtilities.toSting(new StringPair("x", null)));
		// A string of blanks counts as empty.
		assertTrue(StringUtilities.isEmptyOrNull(" "));
		assertTrue(StringUtilities.isEmptyOrNull(null));
		assertFalse(StringUtilities.isEmptyOrNull(" a "));
	}

	@Test
	void stringPairsEqualAndHashByValueNullsIncluded() {
		StringPair[][] equalPairs = { { new StringPair("a", "b"), new StringPair("a", "b") },
				{ new StringPair(null, "b"), new StringPair(null, "b") },
				{ new StringPair(null, null), new StringPair(null, null) } };
		for (StringPair[] pair : equalPairs) {
			assertEquals(pair[0], pair[1]);
			assertEquals(pair[0].hashCode(), pair[1].hashCode());
		}
		// A null member differs from a non-null one in either position.
		assertNotEquals(new StringPair("a", "b"), new StringPair("a", "c"));
		assertNotEquals(new StringPair(null, "b"), new StringPair("a", "b"));
		assertNotEquals(new StringPair("a", null), new StringPair("a", "b"));
	}
}
