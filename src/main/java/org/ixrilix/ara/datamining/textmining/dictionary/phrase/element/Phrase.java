/*
 * Holds one phrase cut from a sentence: its class, text and extracted words, plus results that
 * later steps set on it. Those results are the verb attribute, mined document, objects,
 * intentions, reverse flag and score. The noun and predicate views are rebuilt from the word list
 * on each call. A Predicate shares this phrase's VerbAttribute object, so one made before a
 * setVerbAttribute call keeps the old attribute. Each instance gets a random UUID, so two phrases
 * with equal text still differ by getUUID.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.phrase.element;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbAttribute;
import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * 구문(경로): 문장의 한 구간과 그 단어, 용언 속성, 의도, 객체, 점수. The phrase document is the
 * phrase value mined as its own document.
 */
public class Phrase {
	/**
	 * Final and random for each object. Equals and hashCode are not overridden here, so phrases
	 * compare by identity, not by this id.
	 */
	private final String uuid = UUID.randomUUID().toString();
	private PhraseClass phraseClass;
	private String phraseValue;
	private List<ExtractWord> extractWordList;
	private VerbAttribute verbAttribute = new VerbAttribute();
	private Document phraseDocument;
	/**
	 * The object list and intention set start empty rather than null, so they can be iterated
	 * before any setter runs. The setters replace the whole collection and accept null.
	 */
	private List<PhraseObject> phraseObjectList = new ArrayList<PhraseObject>();
	private Set<PhraseIntentionElement> phraseIntentionElementList = new HashSet<PhraseIntentionElement>();
	private boolean isReverseMeaning = false;
	/**
	 * Boxed Double, null until setPhraseScore runs.
	 */
	private Double phraseScore;

	public Phrase(PhraseClass phraseClass, String phraseValue, List<ExtractWord> extractWordList) {
		this.phraseClass = phraseClass;
		this.phraseValue = phraseValue;
		this.extractWordList = extractWordList;
	}

	public String getUUID() {
		return uuid;
	}

	public PhraseClass getPhraseClass() {
		return phraseClass;
	}

	public String getPhraseValue() {
		return phraseValue;
	}

	public List<ExtractWord> getExtractWordList() {
		return extractWordList;
	}

	/** 체언: the noun-type words of the phrase */
	public List<Substantive> getSubstantiveList() {
		List<Substantive> substantiveList = new ArrayList<Substantive>();
		// A null word list gives an empty result instead of a NullPointerException.
		if (extractWordList == null) return substantiveList;
		for (ExtractWord extractWord : extractWordList) {
			// Each noun-type word becomes its own Substantive, in word-list order. For example, a
			// phrase of two nouns and a verb gives two.
			if (WordDictionary.isNounType(extractWord.getWordClass())) substantiveList.add(new Substantive(extractWord));
		}
		return substantiveList;
	}

	/** 용언: from the first verb or adjective of the phrase to its end; none without one */
	public List<Predicate> getPredicateList() {
		List<Predicate> predicateList = new ArrayList<Predicate>();
		if (extractWordList == null) return predicateList;
		// Stops at the first VERB or ADJECTIVE, so at most one Predicate is returned. For words
		// [noun, verb, ending] it holds [verb, ending].
		for (int i = 0; i < extractWordList.size(); i++) {
			WordClass wordClass = extractWordList.get(i).getWordClass();
			if (wordClass == WordClass.VERB || wordClass == WordClass.ADJECTIVE) {
				// The subList is copied, so later edits to extractWordList do not change the
				// Predicate's words. verbAttribute is passed by reference, not copied.
				predicateList.add(new Predicate(new ArrayList<ExtractWord>(extractWordList.subList(i, extractWordList.size())), verbAttribute));
				break;
			}
		}
		return predicateList;
	}

	public VerbAttribute getVerbAttribute() {
		return verbAttribute;
	}

	public void setVerbAttribute(VerbAttribute verbAttribute) {
		this.verbAttribute = verbAttribute;
	}

	public Document getPhraseDocument() {
		return phraseDocument;
	}

	public void setPhraseDocument(Document phraseDocument) {
		this.phraseDocument = phraseDocument;
	}

	public List<PhraseObject> getPhraseObjectList() {
		return phraseObjectList;
	}

	public void setPhraseObjectList(List<PhraseObject> phraseObjectList) {
		this.phraseObjectList = phraseObjectList;
	}

	public Set<PhraseIntentionElement> getPhraseIntentionElementList() {
		return phraseIntentionElementList;
	}

	public void setPhraseIntentionElementList(Set<PhraseIntentionElement> phraseIntentionElementList) {
		this.phraseIntentionElementList = phraseIntentionElementList;
	}

	/**
	 * Set when an earlier phrase of the same group ends in a reversing (I) connection.
	 */
	public void setReverseMeaning(boolean isReverseMeaning) {
		this.isReverseMeaning = isReverseMeaning;
	}

	public Double getPhraseScore() {
		return phraseScore;
	}

	public void setPhraseScore(Double phraseScore) {
		this.phraseScore = phraseScore;
	}
}
