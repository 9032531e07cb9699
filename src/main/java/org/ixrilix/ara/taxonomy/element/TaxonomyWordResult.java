package org.ixrilix.ara.taxonomy.element;

import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.common.position.PositionIndex;

/**
 * One scored occurrence of a taxonomy word in a sentence: an extracted word (its span comes from
 * the extraction) or a syllable match (span set directly, no extracted word). Indexes are in the
 * sentence.
 */
public class TaxonomyWordResult extends PositionIndex {
	private final TaxonomyWord taxonomyWord;
	private Sentence sentence;
	private ExtractWord extractWord;
	private double applyPoint = 0;

	public TaxonomyWordResult(TaxonomyWord taxonomyWord) {
		this.taxonomyWord = taxonomyWord;
	}

	public TaxonomyWord getTaxonomyWord() {
		return taxonomyWord;
	}

	public Sentence getSentence() {
		return sentence;
	}

	public void setSentence(Sentence sentence) {
		this.sentence = sentence;
	}

	/**
	 * null for a syllable match.
	 */
	public ExtractWord getExtractWord() {
		return extractWord;
	}

	public void setExtractWord(ExtractWord extractWord) {
		this.extractWord = extractWord;
		this.startIndex = extractWord.getStartIndex();
		this.endIndex = extractWord.getEndIndex();
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	public double getApplyPoint() {
		return applyPoint;
	}

	public void setApplyPoint(double applyPoint) {
		this.applyPoint = applyPoint;
	}
}
