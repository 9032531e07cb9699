/*
 * Pairs a relation near-by pattern with an int document index; both are set once in the
 * constructor and only read back.
 */
package org.ixrilix.ara.datamining.textmining.learn.relationpattern.work;

/**
 * 판정할 패턴과 그 패턴을 처음 찾은 문서의 순번
 */
public class RelationNearByPatternWorkInfo {
	private final RelationNearByPattern relationNearByPattern;
	/**
	 * Kept exactly as given, with no range check.
	 */
	private final int documentIndex;

	public RelationNearByPatternWorkInfo(RelationNearByPattern relationNearByPattern, int documentIndex) {
		this.relationNearByPattern = relationNearByPattern;
		this.documentIndex = documentIndex;
	}

	public RelationNearByPattern getRelationNearByPattern() {
		return relationNearByPattern;
	}

	public int getDocumentIndex() {
		return documentIndex;
	}
}
