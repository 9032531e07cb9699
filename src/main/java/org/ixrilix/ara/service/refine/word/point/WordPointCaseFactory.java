package org.ixrilix.ara.service.refine.word.point;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.wordmining.WordStatistics;
import org.ixrilix.common.config.Config;

/**
 * The word rule of a category's channel: a noun (or recommended compound or topic) whose
 * normalised frequency (NNTF2) is above refine.word.nntf2.min (0.02), that is spread over the
 * documents (average distribution at least refine.word.distribution.min, 2) and that is used as a
 * subject, object, title, final or first noun at least once. The settings can be given for a
 * channel: refine.word.nntf2.min.<collect code>.
 */
public class WordPointCaseFactory {

	public static WordPointCase newWordPointCase(String categoryCode, String collectCode) {
		double minNNTF2 = Config.getDouble("refine.word.nntf2.min." + collectCode, Config.getDouble("refine.word.nntf2.min", 0.02));
		double minDistribution = Config.getDouble("refine.word.distribution.min." + collectCode,
				Config.getDouble("refine.word.distribution.min", 2d));
		return wordStatistics -> isWord(wordStatistics, minNNTF2, minDistribution);
	}

	static boolean isWord(WordStatistics wordStatistics, double minNNTF2, double minDistribution) {
		WordClass wordClass = wordStatistics.getWord().getWordClass();
		if (wordClass != WordClass.NOUN && wordClass != WordClass.RECOMMEND_COMPOUND && wordClass != WordClass.RECOMMEND_TOPIC) return false;
		if (wordStatistics.getNNTF2() <= minNNTF2 || wordStatistics.getAverageDistribution() < minDistribution) return false;
		return wordStatistics.getObjectCount() > 0 || wordStatistics.getSubjectCount() > 0 || wordStatistics.getTitleCount() > 0
				|| wordStatistics.getFinalCount() > 0 || wordStatistics.getFirstNounCount() > 0;
	}
}
