package org.ixrilix.ara.taxonomy.element;

/**
 * A taxonomy ontology over a whole document: how often it applied and the sum of its applied points.
 */
public class TaxonomyOntologyDocumentResult {
	private final TaxonomyOntology taxonomyOntology;
	private int count = 0;
	private double applyPointSum = 0;

	public TaxonomyOntologyDocumentResult(TaxonomyOntology taxonomyOntology) {
		this.taxonomyOntology = taxonomyOntology;
	}

	public void add(double applyPoint) {
		count++;
		applyPointSum += applyPoint;
	}

	public TaxonomyOntology getTaxonomyOntology() {
		return taxonomyOntology;
	}

	public int getCount() {
		return count;
	}

	public double getApplyPointSum() {
		return applyPointSum;
	}
}
