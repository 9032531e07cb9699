/*
 * Mutable holder for one directed word pair: the two codes are fixed at construction, and only the
 * count changes, through plusCount.
 */
package org.ixrilix.ara.datamining.wordmining.relation;

/**
 * 한 문장에 함께 나온 두 단어(원 단어, 관계 단어)와 그 건수
 */
public class RelationData {
	private final String originalWordCode;
	private final String relationWordCode;
	private int count;

	/**
	 * The count is not checked; WordRelation always creates an entry with 1 and raises it
	 * afterwards.
	 */
	public RelationData(String originalWordCode, String relationWordCode, int count) {
		this.originalWordCode = originalWordCode;
		this.relationWordCode = relationWordCode;
		this.count = count;
	}

	public String getOriginalWordCode() {
		return originalWordCode;
	}

	public String getRelationWordCode() {
		return relationWordCode;
	}

	public int getCount() {
		return count;
	}

	public void plusCount() {
		count++;
	}
}
