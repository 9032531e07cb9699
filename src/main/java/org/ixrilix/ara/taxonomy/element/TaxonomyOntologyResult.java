package org.ixrilix.ara.taxonomy.element;

/**
 * One scored hit of a taxonomy ontology, at the hit's start sentence line (0-based).
 */
public class TaxonomyOntologyResult {
	private int sentenceLine;
	private TaxonomyOntology taxonomyOntology;
	private double applyPoint = 0;

	public int getSentenceLine() {
		return sentenceLine;
	}

	public void setSentenceLine(int sentenceLine) {
		this.sentenceLine = sentenceLine;
	}

	public TaxonomyOntology getTaxonomyOntology() {
		return taxonomyOntology;
	}

	public void setTaxonomyOntology(TaxonomyOntology taxonomyOntology) {
		this.taxonomyOntology = taxonomyOntology;
	}

	public double getApplyPoint() {
		return applyPoint;
	}

	public void setApplyPoint(double applyPoint) {
		this.applyPoint = applyPoint;
	}
}
