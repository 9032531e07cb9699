/*
 * Candidate row for the related-word list of a ranking word. It holds the same word pair as
 * MartTldWordRelationMap1Vo, the count as CNT_WORD_RELATION, two flags and the ranking word's
 * score. It has no table annotation. Compared with MartWordRelationVo, it lacks the date key
 * columns and PT_CNT and RANK_WORD, and it stores the count as Double rather than Integer.
 */
package org.ixrilix.support.voc.dashboard.vo;

/** 연관 단어 후보 (연관 건수 순으로 상위 5개를 남긴다) */
public class MartTldWordRelationMap2Vo {

	private String CD_WORD;
	private String WORD_SYLLABLE;
	private String CD_WORD_RELATION;
	private String WORD_SYLLABLE_R;
	private String WORD_CLASS_R;
	/**
	 * Double, like PT_SUM_WORD_R, so that sum can be copied here without conversion.
	 */
	private Double CNT_WORD_RELATION;
	private String FG_IMPORTANT;
	private String FG_RTOPIC;
	private Double SCORE_WORD;

	public String getCD_WORD() {
		return CD_WORD;
	}

	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
	}

	public String getWORD_SYLLABLE() {
		return WORD_SYLLABLE;
	}

	public void setWORD_SYLLABLE(String wORD_SYLLABLE) {
		WORD_SYLLABLE = wORD_SYLLABLE;
	}

	public String getCD_WORD_RELATION() {
		return CD_WORD_RELATION;
	}

	public void setCD_WORD_RELATION(String cD_WORD_RELATION) {
		CD_WORD_RELATION = cD_WORD_RELATION;
	}

	public String getWORD_SYLLABLE_R() {
		return WORD_SYLLABLE_R;
	}

	public void setWORD_SYLLABLE_R(String wORD_SYLLABLE_R) {
		WORD_SYLLABLE_R = wORD_SYLLABLE_R;
	}

	public String getWORD_CLASS_R() {
		return WORD_CLASS_R;
	}

	public void setWORD_CLASS_R(String wORD_CLASS_R) {
		WORD_CLASS_R = wORD_CLASS_R;
	}

	public Double getCNT_WORD_RELATION() {
		return CNT_WORD_RELATION;
	}

	public void setCNT_WORD_RELATION(Double cNT_WORD_RELATION) {
		CNT_WORD_RELATION = cNT_WORD_RELATION;
	}

	public String getFG_IMPORTANT() {
		return FG_IMPORTANT;
	}

	public void setFG_IMPORTANT(String fG_IMPORTANT) {
		FG_IMPORTANT = fG_IMPORTANT;
	}

	public String getFG_RTOPIC() {
		return FG_RTOPIC;
	}

	public void setFG_RTOPIC(String fG_RTOPIC) {
		FG_RTOPIC = fG_RTOPIC;
	}

	public Double getSCORE_WORD() {
		return SCORE_WORD;
	}

	public void setSCORE_WORD(Double sCORE_WORD) {
		SCORE_WORD = sCORE_WORD;
	}
}
