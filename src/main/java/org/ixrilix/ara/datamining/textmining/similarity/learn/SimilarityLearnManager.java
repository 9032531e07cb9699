/*
 * Keeps one SimilarityLearn per SimilarityLearnType in a single shared instance, so callers look
 * up a learner by type instead of building one. The map is filled once in the private constructor
 * and only read after that. WORD and NOUN share the WordLearn class and differ only by its
 * noun-only flag.
 */
package org.ixrilix.ara.datamining.textmining.similarity.learn;

import java.util.EnumMap;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;

/**
 * 학습 유형별 SimilarityLearn
 */
public class SimilarityLearnManager {

	private static class Singleton {
		private static final SimilarityLearnManager instance = new SimilarityLearnManager();
	}

	public static SimilarityLearnManager getInstance() {
		return Singleton.instance;
	}

	private final Map<SimilarityLearnType, SimilarityLearn> learnMap = new EnumMap<SimilarityLearnType, SimilarityLearn>(SimilarityLearnType.class);

	private SimilarityLearnManager() {
		learnMap.put(SimilarityLearnType.DATA_EQUALS, new DataEqualsLearn());
		learnMap.put(SimilarityLearnType.CHAR_EQUALS, new CharEqualsLearn());
		learnMap.put(SimilarityLearnType.COUNSELLING_SCRIPT, new CounsellingScriptLearn());
		learnMap.put(SimilarityLearnType.WORD, new WordLearn(false));
		learnMap.put(SimilarityLearnType.NOUN, new WordLearn(true));
	}

	public SimilarityLearn getSimilarityLearn(SimilarityLearnType learnType) {
		return learnMap.get(learnType);
	}

	/**
	 * 문장의 첫 글자 (공백 제외), 없으면 null
	 */
	public static String getFirstSyllable(Sentence sentence) {
		// Trimming first skips leading blanks, so a sentence of only blanks has length 0 and gives
		// null.
		String value = sentence.getValue().trim();
		if (value.length() == 0) {
			return null;
		}
		return value.substring(0, 1);
	}
}
