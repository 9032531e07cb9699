/*
 * Keeps nine running totals of word scores: each plus method adds one value to its own field, and
 * each getter returns the total so far. Nothing resets the fields, so the totals cover every value
 * added since construction.
 */
package org.ixrilix.ara.datamining.wordmining;

/**
 * 한 품사 단어들의 점수 합 (확률 계산의 분모)
 */
public class WordStatisticsPointSum {
	/**
	 * All totals start at 0.0, so a getter read before any plus call returns zero.
	 */
	private double scoreSum, btfSum, ldaSum, nbtfSum, nntf1Sum, nntf2Sum, ntf1Sum, ntf2Sum, btfidfSum;

	public void plusScoreSum(double value) { scoreSum += value; }
	public void plusBtfSum(double value) { btfSum += value; }
	public void plusLdaSum(double value) { ldaSum += value; }
	public void plusNbtfSum(double value) { nbtfSum += value; }
	public void plusNntf1Sum(double value) { nntf1Sum += value; }
	public void plusNntf2Sum(double value) { nntf2Sum += value; }
	public void plusNtf1Sum(double value) { ntf1Sum += value; }
	public void plusNtf2Sum(double value) { ntf2Sum += value; }
	public void plusBtfidfSum(double value) { btfidfSum += value; }

	public double getScoreSum() { return scoreSum; }
	public double getBtfSum() { return btfSum; }
	public double getLdaSum() { return ldaSum; }
	public double getNbtfSum() { return nbtfSum; }
	public double getNntf1Sum() { return nntf1Sum; }
	public double getNntf2Sum() { return nntf2Sum; }
	public double getNtf1Sum() { return ntf1Sum; }
	public double getNtf2Sum() { return ntf2Sum; }
	public double getBtfidfSum() { return btfidfSum; }
}
