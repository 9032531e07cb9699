package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;

/**
 * What compound making works on: the words that may be joined (the min words of a text), the
 * text, the dictionary, the document type with its filter and whether disused words are left out.
 */
public class CompoundMakeData_KO {

	private CompoundFilter_KO compoundFilter_KO;
	private String documentType;
	private List<ExtractWord> dictionaryWordList;
	private boolean isDisuseRemove;
	private String saveValue;
	private WordDictionary wordDictionary;

	public CompoundFilter_KO getCompoundFilter_KO() {
		return compoundFilter_KO;
	}

	public void setCompoundFilter_KO(CompoundFilter_KO compoundFilter_KO) {
		this.compoundFilter_KO = compoundFilter_KO;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}

	public List<ExtractWord> getDictionaryWordList() {
		return dictionaryWordList;
	}

	public void setDictionaryWordList(List<ExtractWord> dictionaryWordList) {
		this.dictionaryWordList = dictionaryWordList;
	}

	public boolean isDisuseRemove() {
		return isDisuseRemove;
	}

	public void setDisuseRemove(boolean isDisuseRemove) {
		this.isDisuseRemove = isDisuseRemove;
	}

	public String getSaveValue() {
		return saveValue;
	}

	public void setSaveValue(String saveValue) {
		this.saveValue = saveValue;
	}

	public WordDictionary getWordDictionary() {
		return wordDictionary;
	}

	public void setWordDictionary(WordDictionary wordDictionary) {
		this.wordDictionary = wordDictionary;
	}

	/**
	 * Drops the references; the word list itself belongs to the caller.
	 */
	public void destroy() {
		compoundFilter_KO = null;
		dictionaryWordList = null;
		saveValue = null;
		wordDictionary = null;
	}
}
