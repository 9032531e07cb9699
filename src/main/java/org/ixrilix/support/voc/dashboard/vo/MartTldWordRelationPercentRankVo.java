package org.ixrilix.support.voc.dashboard.vo;

/** 순위 단어의 점수 백분위 (rank: 연관 단어 전체 목록에서의 위치) */
public class MartTldWordRelationPercentRankVo {

	private String cdWord;
	private Double score;
	private int rank;

	public String getCdWord() {
		return cdWord;
	}

	public void setCdWord(String cdWord) {
		this.cdWord = cdWord;
	}

	public Double getScore() {
		return score;
	}

	public void setScore(Double score) {
		this.score = score;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}
}
