/*
 * Checks that the package's Enumeration implementations yield elements in source order, yield
 * nothing for null content and throw NoSuchElementException once exhausted.
 * NullEnumeration.ENUMERATION is empty from the start.
 */
package de.lorsavan.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

class EnumerationTest {

	/**
	 * Collects the remaining elements into a list, so whole sequences can be compared with one
	 * assertEquals.
	 */
	private static List<Object> drain(Enumeration<?> e) {
		List<Object> result = new ArrayList<Object>();
		while (e.hasMoreElements()) {
			result.add(e.nextElement());
		}
		return result;
	}

	@Test
	void enumeratesArrayListAndCollectionInOrder() {
		List<String> abc = List.of("a", "b", "c");
		assertEquals(abc, drain(new ArrayEnumeration<String>(new String[] { "a", "b", "c" })));
		assertEquals(abc, drain(new ListEnumeration<String>(abc)));
		// LinkedHashSet keeps insertion order, so this comparison with a list is deterministic.
		assertEquals(abc, drain(new CollectionEnumeration(new LinkedHashSet<String>(abc))));
		assertFalse(NullEnumeration.ENUMERATION.hasMoreElements());
	}

	@Test
	void nullContentEnumeratesNothing() {
		assertFalse(new ArrayEnumeration<String>(null).hasMoreElements());
		assertFalse(new CollectionEnumeration(null).hasMoreElements());
	}

	@Test
	void nextElementPastTheEndThrows() {
		Enumeration<String> array = new ArrayEnumeration<String>(new String[] { "a" });
		// Taking the only element exhausts the enumeration.
		array.nextElement();
		assertThrows(NoSuchElementException.class, array::nextElement);
		assertThrows(NoSuchElementException.class, new CollectionEnumeration(List.of())::nextElement);
		assertThrows(NoSuchElementException.class, new ListEnumeration<String>(List.of())::nextElement);
		assertThrows(NoSuchElementException.class, NullEnumeration.ENUMERATION::nextElement);
	}
}
