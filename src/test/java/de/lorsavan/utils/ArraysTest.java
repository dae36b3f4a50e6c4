/*
 * Checks the static array helpers of Arrays by their results: resize and pack must return arrays
 * whose runtime class keeps the argument's component type, here Integer[], and equals treats two
 * nulls as equal but null and an empty array as unequal.
 */
package de.lorsavan.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ArraysTest {

	@Test
	void resizeGrowsWithNullsAndShrinksKeepingTheComponentType() {
		Integer[] numbers = { 0, 1, 2, 3 };
		// Growing four elements to five keeps 0 to 3 and leaves the new slot null; the class check
		// on the next line catches a result built as a plain Object[].
		Object[] grown = Arrays.resize(numbers, 5);
		assertEquals(Integer[].class, grown.getClass());
		assertArrayEquals(new Integer[] { 0, 1, 2, 3, null }, grown);
		assertArrayEquals(new Integer[] { 0, 1 }, Arrays.resize(numbers, 2));
	}

	@Test
	void packDropsNullsInOrderAndAppendConcatenates() {
		// The three nulls are dropped and 1, 2, 3 keep their order.
		Object[] packed = Arrays.pack(new Integer[] { null, 1, null, 2, 3, null });
		assertEquals(Integer[].class, packed.getClass());
		assertArrayEquals(new Integer[] { 1, 2, 3 }, packed);
		assertArrayEquals(new Integer[] { 1, 2, 3 }, Arrays.append(new Integer[] { 1 }, new Integer[] { 2, 3 }));
		assertArrayEquals(new char[] { 'x', 'x' }, Arrays.fill(new char[2], 'x'));
	}

	@Test
	void equalsComparesByteArraysNullsIncluded() {
		assertTrue(Arrays.equals(null, null));
		assertTrue(Arrays.equals(new byte[] { 1, 2 }, new byte[] { 1, 2 }));
		assertFalse(Arrays.equals(null, new byte[0]));
		assertFalse(Arrays.equals(new byte[0], null));
		assertFalse(Arrays.equals(new byte[] { 1 }, new byte[] { 1, 2 }));
		assertFalse(Arrays.equals(new byte[] { 1, 2 }, new byte[] { 1, 3 }));
	}
}
