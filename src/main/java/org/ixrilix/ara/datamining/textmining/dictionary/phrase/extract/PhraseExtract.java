package org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract;

import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;

/**
 * 언어별 구문 추출: one sentence value and its extracted words in, the sentence's phrases out.
 */
public interface PhraseExtract {
	PhraseExtractResult extract(String value, String docType, WordDictionary wordDictionary, WordExtractResult wordExtractResult, Document document, Sentence sentence);
}
