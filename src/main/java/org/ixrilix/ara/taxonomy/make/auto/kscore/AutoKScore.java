/*
 * Sums the noun scores to get the mean, then sums the squared deviations to get the population
 * variance (divided by n, not n - 1), then keeps each code whose score is at or above the limit.
 */
package org.ixrilix.ara.taxonomy.make.auto.kscore;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.ixrilix.ara.datamining.wordmining.WordStatistics;
import org.ixrilix.ara.taxonomy.make.auto.AutoRank;

/**
 * The words to use: the nouns whose score is at least the mean score of the nouns plus k standard
 * deviations.
 */
public class AutoKScore {
	private final double k;

	public AutoKScore(double k) {
		this.k = k;
	}

	public Set<String> getKScoreCodeSet(Collection<WordStatistics> wordStatisticsCollection) {
		List<WordStatistics> nounList = AutoRank.getNounList(wordStatisticsCollection);
		Set<String> codeSet = new HashSet<String>();
		// Returns before the mean would divide by zero.
		if (nounList.isEmpty()) return codeSet;
		double sum = 0;
		for (WordStatistics wordStatistics : nounList) sum += wordStatistics.getScore();
		double mean = sum / nounList.size();
		double variance = 0;
		for (WordStatistics wordStatistics : nounList) variance += Math.pow(wordStatistics.getScore() - mean, 2);
		// Example: scores 1, 2 and 3 with k = 1 give mean 2, variance 2/3, deviation about 0.816
		// and limit about 2.816, so only the score 3 qualifies.
		double limit = mean + k * Math.sqrt(variance / nounList.size());
		for (WordStatistics wordStatistics : nounList) {
			// When all scores are equal, the deviation is 0 and the limit equals the mean, so
			// every noun qualifies for any k.
			if (wordStatistics.getScore() >= limit) codeSet.add(wordStatistics.getWordCode());
		}
		return codeSet;
	}
}
