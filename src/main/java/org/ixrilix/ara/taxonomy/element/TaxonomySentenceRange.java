package org.ixrilix.ara.taxonomy.element;

/**
 * Sentence window around each hit of an ontology: from the hit's line plus startLine up to, not
 * including, the hit's line plus endLine. An include (in) window limits scoring to its sentences,
 * an exclude (out) window removes its sentences from scoring.
 */
public class TaxonomySentenceRange {
	private final String ontologyCode;
	private final int startLine;
	private final int endLine;
	private boolean isIn = true;

	public TaxonomySentenceRange(String ontologyCode, int startLine, int endLine) {
		this.ontologyCode = ontologyCode;
		this.startLine = startLine;
		this.endLine = endLine;
	}

	public String getOntologyCode() {
		return ontologyCode;
	}

	public int getStartLine() {
		return startLine;
	}

	public int getEndLine() {
		return endLine;
	}

	public void setOut() {
		isIn = false;
	}

	public boolean isIn() {
		return isIn;
	}
}
