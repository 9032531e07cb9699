/*
 * A mutable long counter kept as a map value and raised in place; it is Serializable so that maps
 * holding it can be serialized.
 */
package org.ixrilix.ara.datamining.data;

import java.io.Serializable;

/**
 * 맵 값으로 쓰는 long 건수
 */
public class CountLong implements Serializable {
	private static final long serialVersionUID = 1L;

	private long count;

	public CountLong() {
		this(0L);
	}

	public CountLong(long count) {
		this.count = count;
	}

	public void plus() {
		count++;
	}

	public void plus(long count) {
		this.count += count;
	}

	public long getCount() {
		return count;
	}
}
