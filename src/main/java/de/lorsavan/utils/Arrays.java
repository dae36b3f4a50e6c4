package de.lorsavan.utils;

import java.lang.reflect.Array;

/**
 * This class offers some additionl methods operating on arrays.
 */
public class Arrays {

	/**
	 * An zero-length array of {@link String}s.
	 */
	public final static String[] EMPTY_STRING_ARRAY = new String[0];

	/**
	 * Resize the given array <code>anArray</code> to the new size <code>newSize</code>.
	 * 
	 * @param anArray
	 *            an array.
	 * @param newSize
	 *            the new size, must be equal to or greater 0
	 * 
	 * @return a copy of the given array anArray with new length.
	 * 
	 * @throws ArrayIndexOutOfBoundsException
	 *             if newSize is less than zero.
	 */
	public static Object[] resize(Object[] anArray, int newSize) {
		// A null array gives null back before newSize is checked, so a negative size is not
		// reported for null input.
		if (anArray == null) {
			return null;
		}
		if (newSize < 0) {
			throw new ArrayIndexOutOfBoundsException("newSize is " + newSize);
		}

		// The result keeps the runtime component type of the input, so a resized Integer[] can be
		// cast back to Integer[], as main does.
		Object result = Array.newInstance(anArray.getClass().getComponentType(), newSize);
		// Growing copies every element and leaves the new slots null; shrinking keeps only the
		// first newSize elements. Example: a length-4 array resized to 5 has null at index 4;
		// resized to 2 it keeps indexes 0 and 1.
		if (newSize > anArray.length) {
			for (int i = 0; i < anArray.length; i++) {
				Array.set(result, i, anArray[i]);
			}
		} else {
			for (int i = 0; i < newSize; i++) {
				Array.set(result, i, anArray[i]);
			}
		}
		return (Object[]) result;
	}

	/**
	 * Fills the given array of chars with the specified char.
	 * 
	 * @param aCharArray
	 *            an array of chars.
	 * @param aChar
	 *            the fill char.
	 * 
	 * @return an array of char that is filled with the filler character <code>aChar</code>.
	 */
	public static char[] fill(char[] aCharArray, char aChar) {
		// Fills in place and returns the same array, so the result and the argument are one
		// object.
		java.util.Arrays.fill(aCharArray, aChar);
		return aCharArray;
	}

	/**
	 * Appends the specified array <code>arrayToAppend</code> to the array <code>anArray</code>.
	 * 
	 * @param anArray
	 *            an {@link Object} array.
	 * @param arrayToAppend
	 *            an {@link Object} array.
	 * 
	 * @return the array <code>anArray</array> with the array <code>arrayToAppend</code> appended.
	 */
	public static Object[] append(Object[] anArray, Object[] arrayToAppend) {
		// A null first array gives null even if the second is not null; a null second array
		// returns the first array itself, not a copy.
		if (anArray == null) {
			return null;
		}
		if (arrayToAppend == null) {
			return anArray;
		}

		// The old length is read before resizing so copying starts right after the original
		// elements. Example: appending 2 elements to 3 writes indexes 3 and 4.
		int index = anArray.length;
		// The grown array keeps anArray's component type, so an appended element of another type
		// fails with ArrayStoreException.
		anArray = resize(anArray, anArray.length + arrayToAppend.length);
		for (int i = 0; i < arrayToAppend.length; i++) {
			anArray[index++] = arrayToAppend[i];
		}
		return anArray;
	}

	/**
	 * Pack the array of objects, that is, remove null entries and resize the array.
	 * 
	 * @param anArray
	 *            a non-null array that maybe contains null entries.
	 * 
	 * @return the packed array.
	 */
	public static Object[] pack(Object[] anArray) {
		if (anArray == null) {
			return null;
		}

		// count the non null elements
		int nonNullCount = 0;
		// Counting first sizes the result exactly; a new array is returned even when there is no
		// null, and an all-null input yields length 0.
		for (int i = 0; i < anArray.length; i++) {
			if (anArray[i] != null) {
				nonNullCount++;
			}
		}

		// create result array
		Object result = Array.newInstance(anArray.getClass().getComponentType(), nonNullCount);

		// pack array elements applying from the end
		for (int i = anArray.length - 1; i >= 0; i--) {
			// Walking from the end while counting down keeps the non-null elements in their
			// original order. Example: {a, null, b} counts 2; b goes to index 1, then a to index
			// 0.
			if (anArray[i] != null) {
				Array.set(result, nonNullCount - 1, anArray[i]);
				nonNullCount--;
			}
		}
		return (Object[]) result;
	}

	/**
	 * Compares if the specified byte arrays <code>b1</code> and <code>b2</code> are equals. Both arrays maybe
	 * <code>null</null>.
	 * 
	 * @param b1
	 * 		a byte array.
	 * @param b2
	 * 		a byte array.
	 * 
	 *  @return <code>true</code> if the byte arrays are equals; <code>false<code> else.
	 */
	public static boolean equals(byte[] b1, byte[] b2) {
		// Two nulls are equal, exactly one null is unequal; otherwise lengths are compared before
		// the elements.
		if (b1 == null && b2 == null) {
			return true;
		} else if (b1 == null && b2 != null || b1 != null && b2 == null) {
			return false;
		} else if (b1.length != b2.length) {
			return false;
		} else {
			for (int i = 0; i < b1.length; i++) {
				if (b1[i] != b2[i]) {
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Tests the resizing and packing functions:
	 * 
	 * @param argv
	 *            the command line arguments. Not used.
	 */
	public static void main(String[] argv) {
		// Prints results only; nothing is checked automatically.
		Integer[] ar = new Integer[4];
		for (int i = 0; i < ar.length; i++) {
			ar[i] = new Integer(i);
		}

		Integer[] out = (Integer[]) resize(ar, 5);
		for (int i = 0; i < out.length; i++) {
			System.out.println(out[i]);
		}

		// An all-null array packs to length 0, so the loop below prints nothing.
		Integer[] pack = new Integer[] { null, null, null, null, null, null };
		out = (Integer[]) pack(pack);
		for (int i = 0; i < out.length; i++) {
			System.out.println(out[i]);
		}

		out = (Integer[]) pack(ar);
		for (int i = 0; i < out.length; i++) {
			System.out.println(out[i]);
		}

		// ar and the packed copy both hold 4 elements, so the appended array holds 8.
		Integer[] out1 = (Integer[]) append(ar, out);
		for (int i = 0; i < out1.length; i++) {
			System.out.println(out1[i]);
		}
	}
}
