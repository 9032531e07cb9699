package org.ixrilix.ara.datamining.data;

/**
 * 맵 값으로 쓰는 int 건수
 */
public class CountInt {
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
