package org.ixrilix.ara.datamining.wordmining.point.version;

import org.ixrilix.ara.datamining.wordmining.WordMining;
import org.ixrilix.ara.datamining.wordmining.WordStatistics;

/**
 * 2판: IDF 는 log(1 + N / df), 점수는 건수 비율(NNTF1)과 문서 비율(NBTF)의 평균에 log(1 + count) 를 곱한 값이다. 모든 문서에 나온
 * 단어도 0 이 되지 않는다.
 */
class WordStatisticsPointVersion2 extends WordStatisticsPointVersion {

	WordStatisticsPointVersion2(WordMining wordMining) {
		super(wordMining);
	}

	@Override
	public double getIDF(WordStatistics wordStatistics) {
		return Math.log(1d + n() / df(wordStatistics));
	}

	@Override
	public double getScore(WordStatistics wordStatistics) {
		return (wordStatistics.getNNTF1() + wordStatistics.getNBTF()) / 2d * Math.log(1d + wordStatistics.getCount());
	}
}
