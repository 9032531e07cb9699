package org.ixrilix.ara.datamining.textmining.related;

/**
 * Two tokens of a document that stand near each other, and the name of their relation.
 */
public class KeywordsRelated {

	private final RelatedToken token1;
	private final RelatedToken token2;
	private final String related;

	public KeywordsRelated(RelatedToken token1, RelatedToken token2, String related) {
		this.token1 = token1;
		this.token2 = token2;
		this.related = related;
	}

	public RelatedToken getToken1() {
		return token1;
	}

	public RelatedToken getToken2() {
		return token2;
	}

	public String getRelated() {
		return related;
	}
}
