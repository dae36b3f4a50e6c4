/*
 * Holds two possibly null strings and compares pairs slot by slot.
 */
package de.lorsavan.utils;

import java.io.Serializable;

public class StringPair implements Serializable {
	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = -9047563197604917040L;

	private String[] tuple = new String[2];

	public StringPair(String s1, String s2) {
		tuple[0] = s1;
		tuple[1] = s2;
	}

	public String getFirst() {
		return tuple[0];
	}

	public String getSecond() {
		return tuple[1];
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof StringPair))
			return false;
		if (obj == this)
			return true;
		StringPair that = (StringPair) obj;
		// Each slot matches when both are null or both hold equal strings.
		boolean s1 = ((this.tuple[0] == null && that.tuple[0] == null) || (this.tuple[0] != null && tuple[0].equals(that.tuple[0])));
		boolean s2 = ((this.tuple[1] == null && that.tuple[1] == null) || (this.tuple[1] != null && tuple[1].equals(that.tuple[1])));
		return s1 && s2;
	}

	public int hashCode() {
		// A single null slot drops out of the hash, and two nulls give 0.
		if (this.tuple[0] != null) {
			if (this.tuple[1] != null) {
				// Hashes the concatenation, so ("a","bc") and ("ab","c") collide though unequal;
				// equal pairs still hash alike.
				return (this.tuple[0] + this.tuple[1]).hashCode();
			}
			return this.tuple[0].hashCode();
		} else if (this.tuple[1] != null) {
			return this.tuple[1].hashCode();
		}
		return 0;
	}

}
