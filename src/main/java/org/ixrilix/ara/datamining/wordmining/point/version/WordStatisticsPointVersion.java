package org.ixrilix.ara.datamining.wordmining.point.version;

import org.ixrilix.ara.datamining.wordmining.WordMining;
import org.ixrilix.ara.datamining.wordmining.WordStatistics;

/**
 * 단어 통계의 점수 공식 (taxonomy.topic.point.version). N 은 전체 문서 수, df 는 단어가 나온 문서 수, count 는 단어 건수,
 * total/max 는 같은 품사 단어들의 건수 합/최대값이다.
 */
public abstract class WordStatisticsPointVersion {
	protected static final double LDA_ALPHA = 0.1d;

	protected final WordMining wordMining;

	protected WordStatisticsPointVersion(WordMining wordMining) {
		this.wordMining = wordMining;
	}

	public abstract double getScore(WordStatistics wordStatistics);

	public abstract double getIDF(WordStatistics wordStatistics);

	protected double n() {
		return Math.max(1, wordMining.getTotalDocumentCount());
	}

	protected double df(WordStatistics wordStatistics) {
		return Math.max(1, wordStatistics.getDocumentCount());
	}

	/** BTF: 단어가 나온 문서 수 */
	public double getBTF(WordStatistics wordStatistics) {
		return wordStatistics.getDocumentCount();
	}

	/** NBTF: df / N */
	public double getNBTF(WordStatistics wordStatistics) {
		return wordStatistics.getDocumentCount() / n();
	}

	/** NTF1: count / 같은 품사 건수 합 */
	public double getNTF1(WordStatistics wordStatistics) {
		return wordStatistics.getCount() / (double) Math.max(1, wordMining.getTotalWordCount(wordStatistics.getCheckWordClass()));
	}

	/** NNTF1: count / 같은 품사 최대 건수 */
	public double getNNTF1(WordStatistics wordStatistics) {
		return wordStatistics.getCount() / (double) Math.max(1, wordMining.getMaxWordCount(wordStatistics.getCheckWordClass()));
	}

	/** NTF2: 문서마다 같은 품사 중 차지한 비율의 평균 (전체 문서) */
	public double getNTF2(WordStatistics wordStatistics) {
		return wordStatistics.getNTF2Sum() / n();
	}

	/** NNTF2: 문서마다 같은 품사 중 차지한 비율의 평균 (나온 문서) */
	public double getNNTF2(WordStatistics wordStatistics) {
		return wordStatistics.getNTF2Sum() / df(wordStatistics);
	}

	public double getBTFIDF(WordStatistics wordStatistics) {
		return getBTF(wordStatistics) * wordStatistics.getIDF();
	}

	/** LDA: 디리클레 평활한 품사 안의 출현 확률 (count + a) / (total + a * 단어 종류 수) */
	public double getLDA(WordStatistics wordStatistics) {
		double total = wordMining.getTotalWordCount(wordStatistics.getCheckWordClass());
		double vocabulary = Math.max(1, wordMining.getTotalWordLength(wordStatistics.getCheckWordClass()));
		return (wordStatistics.getCount() + LDA_ALPHA) / (total + LDA_ALPHA * vocabulary);
	}
}
