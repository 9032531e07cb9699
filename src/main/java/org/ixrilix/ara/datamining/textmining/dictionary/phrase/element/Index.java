/*
 * Two public, mutable int positions; a one-character span at 5 is Index(5, 5).
 */
package org.ixrilix.ara.datamining.textmining.dictionary.phrase.element;

/**
 * 시작과 끝 위치(둘 다 포함).
 */
public class Index {
	public int START_INDEX;
	public int END_INDEX;

	public Index(int START_INDEX, int END_INDEX) {
		this.START_INDEX = START_INDEX;
		this.END_INDEX = END_INDEX;
	}
}
