package org.ixrilix.ara.bulk.job.executer.keyword.interest.daily;

import java.util.HashSet;
import java.util.Set;

/**
 * 등장 문장 검색 대상인 관심 키워드와 그 연관 단어 (연관 단어 순위에 든 단어).
 */
public class InterestKeywordSentence {

	private final String wordCode;
	private final Set<String> relationWordSet = new HashSet<String>();

	InterestKeywordSentence(String wordCode) {
		this.wordCode = wordCode;
	}

	public String getWordCode() {
		return wordCode;
	}

	public void addRelationWord(String relationWordCode) {
		relationWordSet.add(relationWordCode);
	}

	public Set<String> getRelationWordSet() {
		return relationWordSet;
	}
}
