/*
 * Runs text mining on a document and wraps each of its sentences as a PatternSentence. The array
 * is built once in the constructor and returned as is.
 */
package org.ixrilix.ara.datamining.textmining.learn.textpattern;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;

/**
 * 패턴을 찾는 문서: 분석한 문서의 문장들
 */
public class PatternDocument {
	private final PatternSentence[] patternSentenceArray;

	public PatternDocument(int documentIndex, Document document) {
		TextMining.mining(document);
		List<Sentence> sentenceList = document.getSentenceList();
		patternSentenceArray = new PatternSentence[sentenceList.size()];
		for (int i = 0; i < patternSentenceArray.length; i++) {
			// Each sentence's line key is "documentIndex:sentenceIndex". For example, learning
			// document 3, sentence 0 gives "3:0", and the first comparison document's first
			// sentence gives "-1:0".
			patternSentenceArray[i] = new PatternSentence(documentIndex + ":" + i, sentenceList.get(i));
		}
	}

	public PatternSentence[] getPatternSentenceArray() {
		return patternSentenceArray;
	}
}
