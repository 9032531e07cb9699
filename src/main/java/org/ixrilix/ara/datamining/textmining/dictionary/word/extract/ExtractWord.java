package org.ixrilix.ara.datamining.textmining.dictionary.word.extract;

import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassDetail;

/**
 * A word found in a text: the syllable and dictionary word it was matched with, its span (start
 * and end index in the original text, both inclusive) and what the extraction decided about it.
 * The word is the dictionary word's word unless setWord gave another one (a related or structure
 * word copied from the matched word); getExtractWord always gives the matched one.
 */
public class ExtractWord {

	/**
	 * 시작 위치 오름차순, 같으면 끝 위치 오름차순.
	 */
	public static final Comparator<ExtractWord> WORD_START_INDEX_ASC = (o1, o2) -> {
		if (o1.startIndex != o2.startIndex) {
			return Integer.compare(o1.startIndex, o2.startIndex);
		}
		return Integer.compare(o1.endIndex, o2.endIndex);
	};

	/**
	 * 추출 유형: 본문 그대로(ORIGINAL), 변이어(CHANGE), 유의어(SYNONYM), 구조어(STRUCTURE).
	 */
	public enum ExtractType {
		ORIGINAL, CHANGE, SYNONYM, STRUCTURE
	}

	/**
	 * 병합 유형: VE 는 보조용언(VX)에 이어지는 VE 를 하나로 보는 경우.
	 */
	public enum ChangeMergeType {
		VE
	}

	private Syllable syllable;
	private final DictionaryWord extractDictionaryWord;
	private Word word;
	private int startIndex;
	private int endIndex;

	private boolean isRemove = false;
	private RemoveCase removeCase = RemoveCase.NONE;
	private boolean isExtractValidation = false;
	private boolean isExtractOriginal = false;
	private boolean isSpace = false;
	private boolean isCompoundIn = false;
	private boolean isCompoundMake = true;
	private Set<WordElement> elementSet;
	private ExtractType extractType = ExtractType.ORIGINAL;
	private ChangeMergeType changeMergeType;
	private ExtractWord changeMergeWord;

	public ExtractWord(Syllable syllable, DictionaryWord extractDictionaryWord) {
		this.syllable = syllable;
		this.extractDictionaryWord = extractDictionaryWord;
		this.word = extractDictionaryWord.getWord();
	}

	public Syllable getSyllable() {
		return syllable;
	}

	public void setSyllable(Syllable syllable) {
		this.syllable = syllable;
	}

	/**
	 * The text of the syllable the word was matched with (spaces removed).
	 */
	public String getSyllableValue() {
		return syllable.getDictionaryWord().getSyllable();
	}

	/**
	 * The text of this word's code in the given language, from the loaded dictionary; the matched
	 * text where the dictionary has none for the code (numbers and other recognised words).
	 */
	public String getSyllableValue(String langCode) {
		String syllableValue = WordDictionary.getInstance().getSyllableValue(getWordCode(), langCode);
		return syllableValue == null ? getSyllableValue() : syllableValue;
	}

	public DictionaryWord getExtractDictionaryWord() {
		return extractDictionaryWord;
	}

	/**
	 * The word of the matched dictionary word, whatever setWord gave.
	 */
	public Word getExtractWord() {
		return extractDictionaryWord.getWord();
	}

	public String getExtractWordCode() {
		return extractDictionaryWord.getWord().getWordCode();
	}

	public Word getWord() {
		return word;
	}

	public void setWord(Word word) {
		this.word = word;
	}

	public String getWordCode() {
		return word.getWordCode();
	}

	public WordClass getWordClass() {
		return word.getWordClass();
	}

	public String getWordClassValue() {
		return word.getWordClass().toString();
	}

	public WordClassDetail getWordClassDetail() {
		return word.getWordClassDetail();
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	public boolean isRemove() {
		return isRemove;
	}

	public void remove(RemoveCase removeCase) {
		this.isRemove = true;
		this.removeCase = removeCase;
	}

	public RemoveCase getRemoveCase() {
		return removeCase;
	}

	/**
	 * Takes the word back for extraction (a priority word removed by an earlier rule).
	 */
	public void setExtract() {
		this.isRemove = false;
		this.removeCase = RemoveCase.NONE;
	}

	/**
	 * True once a rule confirmed the word.
	 */
	public boolean isExtractValidation() {
		return isExtractValidation;
	}

	public void setExtractValidation() {
		this.isExtractValidation = true;
	}

	/**
	 * True for a word taken from the text as written, false for related and structure words.
	 */
	public boolean isExtractOriginal() {
		return isExtractOriginal;
	}

	public void setExtractOriginal() {
		this.isExtractOriginal = true;
	}

	/**
	 * True when the dictionary match crossed a space of the original text.
	 */
	public boolean isSpace() {
		return isSpace;
	}

	public void setSpace() {
		this.isSpace = true;
	}

	/**
	 * True when the word lies inside a compound word of the text.
	 */
	public boolean isCompoundIn() {
		return isCompoundIn;
	}

	public void setCompoundIn() {
		this.isCompoundIn = true;
	}

	/**
	 * False once a recognised number or code took the word's text; such words make no compound.
	 */
	public boolean isCompoundMake() {
		return isCompoundMake;
	}

	public void setNotCompoundMake() {
		this.isCompoundMake = false;
	}

	/**
	 * The elements of the word; an empty set when it has none.
	 */
	public Set<WordElement> getElementSet() {
		if (elementSet == null) {
			return Collections.emptySet();
		}
		return elementSet;
	}

	/**
	 * The word's own element set, made when missing, for another word to share (setElementSet):
	 * elements added later to either word show on both.
	 */
	public Set<WordElement> linkElementSet() {
		if (elementSet == null) {
			elementSet = EnumSet.noneOf(WordElement.class);
		}
		return elementSet;
	}

	public void setElementSet(Set<WordElement> elementSet) {
		this.elementSet = elementSet;
	}

	public void addElement(WordElement wordElement) {
		linkElementSet().add(wordElement);
	}

	public void addElement(Set<WordElement> wordElementSet) {
		linkElementSet().addAll(wordElementSet);
	}

	public ExtractType getExtractType() {
		return extractType;
	}

	public void setExtractType(ExtractType extractType) {
		this.extractType = extractType;
	}

	public ChangeMergeType getChangeMergeType() {
		return changeMergeType;
	}

	public void setChangeMergeType(ChangeMergeType changeMergeType) {
		this.changeMergeType = changeMergeType;
	}

	/**
	 * The word merged into this one (the VE after a VX).
	 */
	public ExtractWord getChangeMergeWord() {
		return changeMergeWord;
	}

	public void setChangeMergeWord(ExtractWord changeMergeWord) {
		this.changeMergeWord = changeMergeWord;
	}

	private boolean isImportant = false;

	/**
	 * 문서의 중요 단어인지 (Document.setImportantWord 가 표시한다)
	 */
	public boolean isImportant() {
		return isImportant;
	}

	public void setImportant() {
		this.isImportant = true;
	}
}
