package org.ixrilix.ara.datamining.textmining.dictionary.word.extract;

import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;

/**
 * Word extraction of one language (WordExtract_KO for Korean).
 */
public interface WordExtract {

	/**
	 * The result of an empty text.
	 */
	WordExtractResult NULL_OBJECT = new WordExtractResult(true);

	/**
	 * @param value
	 *            the text
	 * @param docType
	 *            the document type (e.g. "STT"), may be null
	 * @param wordDictionary
	 *            the dictionary to match with
	 * @param isDisuseRemove
	 *            whether disused words are removed
	 */
	WordExtractResult extract(String value, String docType, WordDictionary wordDictionary, boolean isDisuseRemove);
}
