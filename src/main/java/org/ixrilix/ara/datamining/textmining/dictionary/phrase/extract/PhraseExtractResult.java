/*
 * Holds one list that starts empty and is handed out by reference, so callers fill it through the
 * getter.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract;

import java.util.ArrayList;
import java.util.List;

/**
 * 한 문장의 구문 추출 결과.
 */
public class PhraseExtractResult {
	private List<ExtractPhrase> resultPhraseList = new ArrayList<ExtractPhrase>();

	public List<ExtractPhrase> getResultPhraseList() {
		return resultPhraseList;
	}
}
