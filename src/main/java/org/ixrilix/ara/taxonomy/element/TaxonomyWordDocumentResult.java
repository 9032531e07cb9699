package org.ixrilix.ara.taxonomy.element;

/**
 * A taxonomy word over a whole document: how often it applied and the sum of its applied points.
 */
public class TaxonomyWordDocumentResult {
	private final TaxonomyWord taxonomyWord;
	private int count = 0;
	private double applyPointSum = 0;

	public TaxonomyWordDocumentResult(TaxonomyWord taxonomyWord) {
		this.taxonomyWord = taxonomyWord;
	}

	public void add(double applyPoint) {
		count++;
		applyPointSum += applyPoint;
	}

	public TaxonomyWord getTaxonomyWord() {
		return taxonomyWord;
	}

	public int getCount() {
		return count;
	}

	public double getApplyPointSum() {
		return applyPointSum;
	}
}
