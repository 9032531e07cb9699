/*
 * A mutable int counter kept as a map value, so a count can be raised in place without putting a
 * new value back into the map; SORT_DESC puts the biggest count first.
 */
package org.ixrilix.ara.datamining.data;

import java.util.Comparator;

/**
 * 맵 값으로 쓰는 int 건수
 */
public class CountInt {
	/** 건수 내림차순 (SnaMaster) */
	public static final Comparator<CountInt> SORT_DESC = (c1, c2) -> Integer.compare(c2.count, c1.count);

	private int count;

	public CountInt() {
		this(0);
	}

	public CountInt(int count) {
		this.count = count;
	}

	public void plus() {
		count++;
	}

	public void plus(int count) {
		this.count += count;
	}

	public int getCount() {
		return count;
	}
}
