package org.ixrilix.ara.datamining.textmining.dictionary.phrase.element;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;

/**
 * 체언: a noun-type word of a phrase, with its place in the sentence, whether it is the subject,
 * the object or an action word, its 5W1H class (a FWOH_ word class) and the sense type of the
 * word.
 */
public class Substantive {
	private final ExtractWord extractWord;

	public Substantive(ExtractWord extractWord) {
		this.extractWord = extractWord;
	}

	public int getStartIndex() {
		return extractWord.getStartIndex();
	}
	public int getEndIndex() {
		return extractWord.getEndIndex();
	}
	public String getSubstantiveValue() {
		return extractWord.getSyllableValue();
	}
	public boolean isSubjective() {
		return extractWord.getElementSet().contains(WordElement.SUBJECTIVE);
	}
	public boolean isObjective() {
		return extractWord.getElementSet().contains(WordElement.OBJECTIVE);
	}
	public boolean isAction() {
		return extractWord.getElementSet().contains(WordElement.ACTION_LEARN) || extractWord.getElementSet().contains(WordElement.ACTION_COMPOUND);
	}
	/** the FWOH_ word class, or null */
	public String getFwohType() {
		WordClass wordClass = extractWord.getWordClass();
		return wordClass != null && wordClass.name().startsWith("FWOH_") ? wordClass.name() : null;
	}
	/** the word's sense type, or null */
	public String getSenseType() {
		if (extractWord.getWord() == null || extractWord.getWord().getVerbAttribute() == null
				|| extractWord.getWord().getVerbAttribute().getVerbSenseType() == null) return null;
		return extractWord.getWord().getVerbAttribute().getVerbSenseType().name();
	}
}
