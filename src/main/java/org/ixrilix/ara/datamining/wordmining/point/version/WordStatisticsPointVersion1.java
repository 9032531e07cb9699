/*
 * Version 1 formula: IDF is ln(N / df), with N and df each clamped to at least 1, and the score is
 * the word count times the statistics' IDF.
 */
package org.ixrilix.ara.datamining.wordmining.point.version;

import org.ixrilix.ara.datamining.wordmining.WordMining;
import org.ixrilix.ara.datamining.wordmining.WordStatistics;

/**
 * 1판: 점수는 TF-IDF (count x log(N / df))
 */
class WordStatisticsPointVersion1 extends WordStatisticsPointVersion {

	WordStatisticsPointVersion1(WordMining wordMining) {
		super(wordMining);
	}

	@Override
	public double getIDF(WordStatistics wordStatistics) {
		// For N=100 and df=10 this is ln 10 ≈ 2.303. When df equals N the result is ln 1 = 0,
		// which gives the word a zero score.
		return Math.log(n() / df(wordStatistics));
	}

	@Override
	public double getScore(WordStatistics wordStatistics) {
		return wordStatistics.getCount() * wordStatistics.getIDF();
	}
}
