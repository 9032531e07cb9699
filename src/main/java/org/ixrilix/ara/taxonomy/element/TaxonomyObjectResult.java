/*
 * Holds one object hit as a span in a sentence plus the point it scored. The span is copied from
 * the given PositionIndex when the object is built. The sentence and the point are set afterwards,
 * and TaxonomyResult.addTaxonomyObjectResult reads the point once, when the hit is added.
 */
package org.ixrilix.ara.taxonomy.element;

import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.common.position.PositionIndex;

/**
 * One scored position of an object in a sentence (indexes in the sentence).
 */
public class TaxonomyObjectResult extends PositionIndex {
	private final String objectCode;
	/**
	 * Null unless set, and TaxonomyResult.getSentencePointMap skips hits without a sentence, so
	 * their point counts in the total but not in any line.
	 */
	private Sentence sentence;
	private double applyPoint = 0;

	public TaxonomyObjectResult(String objectCode, PositionIndex index) {
		super(index.getStartIndex(), index.getEndIndex());
		this.objectCode = objectCode;
	}

	public String getObjectCode() {
		return objectCode;
	}

	public Sentence getSentence() {
		return sentence;
	}

	public void setSentence(Sentence sentence) {
		this.sentence = sentence;
	}

	public double getApplyPoint() {
		return applyPoint;
	}

	public void setApplyPoint(double applyPoint) {
		this.applyPoint = applyPoint;
	}
}
