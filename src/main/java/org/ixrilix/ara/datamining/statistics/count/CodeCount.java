/*
 * Accumulates a long count for one code string and exposes it through RankingInfo: the count
 * serves as the ranking score, and the rank itself is stored only as set from outside. Counts
 * start at zero unless the constructor is given one, and they change only through plusCount.
 * SORT_DESC orders instances by count, largest first.
 */
package org.ixrilix.ara.datamining.statistics.count;

import java.io.Serializable;
import java.util.Comparator;

import org.ixrilix.ara.datamining.statistics.ranking.RankingInfo;

public class CodeCount implements RankingInfo, Serializable {
	//---------------------------------------------------------------------------------------------------------------------------
	//START: SortComparator
	//---------------------------------------------------------------------------------------------------------------------------
	//카운트 내림차순
	public final static Comparator<CodeCount> SORT_DESC = (c1, c2) -> Long.compare(c2.count, c1.count);
	//---------------------------------------------------------------------------------------------------------------------------
	//END: SortComparator
	//---------------------------------------------------------------------------------------------------------------------------
	
	//---------------------------------------------------------------------------------------------------------------------------
	//Start: 멤버변수
	//---------------------------------------------------------------------------------------------------------------------------
	private String code;
	/**
	 * Held as a long, so the int overload of plusCount widens before adding.
	 */
	private long count = 0;
	/**
	 * Stays zero until setRanking is called; nothing here derives it from count.
	 */
	private int ranking;
	//---------------------------------------------------------------------------------------------------------------------------
	//End: 멤버변수
	//---------------------------------------------------------------------------------------------------------------------------

	public CodeCount() {
	}

	public void setCode(String code) {
		this.code = code;
	}

	public CodeCount(String code) {
		this.code = code;
	}

	public CodeCount(String code, long count) {
		this.code = code;
		this.count = count;
	}
	
	public void plusCount(int count) {
		this.count += count;
	}

	/**
	 * CodeCountUtil uses this to fold one entry's count into another entry with the same code.
	 */
	public void plusCount(long count) {
		this.count += count;
	}
	
	public void plusCount() {
		this.count += 1;
	}

	public String getCode() {
		return code;
	}

	public long getCount() {
		return count;
	}

	@Override
	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	@Override
	public int getRanking() {
		return this.ranking;
	}

	/**
	 * Widened to double, so counts above 2^53 lose precision as scores.
	 */
	@Override
	public double getRankingScore() {
		return this.count;
	}

}
