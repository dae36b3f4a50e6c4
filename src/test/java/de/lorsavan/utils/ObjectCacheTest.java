/*
 * Tests the fixed-size ObjectCache: put returns an index that get reads the value back from, even
 * after more puts than slots, and size stays at the capacity.
 */
package de.lorsavan.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ObjectCacheTest {

	@Test
	void putBeyondTheSizeReturnsIndexesThatGetReadsBack() {
		ObjectCache cache = new ObjectCache(3);
		String[] values = new String[10];
		for (int i = 0; i < values.length; i++) {
			values[i] = "value " + i;
			// Each value is read back straight after its put, so only the newest entry must
			// survive; ten puts into three slots still leave size 3.
			assertSame(values[i], cache.get(cache.put(values[i])));
		}
		assertEquals(3, cache.size());
	}

	@Test
	void freeSlotsAreFilledBeforeAnythingIsFlattened() {
		ObjectCache cache = new ObjectCache(3);
		String[] values = { "a", "b", "c" };
		int[] indexes = { cache.put(values[0]), cache.put(values[1]), cache.put(values[2]) };
		for (int i = 0; i < values.length; i++) {
			assertSame(values[i], cache.get(indexes[i]));
		}
		// Index 3 lies past the three slots.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> cache.get(3));
	}
}
