/*
 * Row of TB_ARA_SIM_DOC_WORD: one word learned for one document, with its Korean syllable text,
 * ratios, word, object and subject counts, flags and last-update time. Plain accessors only; the
 * table annotation orders rows by DT_UPT_LAST.
 */
package org.ixrilix.ara.datamining.textmining.similarity.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 유사성 학습 문서의 단어 (사용자 정의 학습) (TB_ARA_SIM_DOC_WORD)
 */
@Table(name = "TB_ARA_SIM_DOC_WORD", orderBy = "DT_UPT_LAST")
public class SimilarityWordVo {
	@PrimaryKeyColumn(seq = 1)
	private String ID_SIM_DOC;
	/**
	 * The word code is the second key part, so each word code occurs at most once per document,
	 * just as WordLearn keys its word map by word code.
	 */
	@PrimaryKeyColumn(seq = 2)
	private String CD_WORD;
	/**
	 * WordLearn fills the matching SimilarityWord field from the word's "KO" syllable value.
	 */
	private String SYL_WORD_KO;
	/**
	 * For comparison, WordLearn sets a SimilarityWord's percent to its count divided by the
	 * document's total count, so 3 of 4 gives 0.75.
	 */
	private double PCT_WORD;
	private double PCT_MIN_ESSENTIAL;
	/**
	 * The three counts and their ratios are primitives and read 0 until set.
	 */
	private int CNT_WORD;
	private int CNT_OBJECT;
	private int CNT_SUBJECT;
	private double PCT_WORD_CNT;
	private double PCT_OBJECT_CNT;
	private double PCT_SUBJECT_CNT;
	/**
	 * FG_PRIMARY and FG_DEL both start as "N".
	 */
	private String FG_PRIMARY = "N";
	private String FG_DEL = "N";
	@DateColumn
	private Long DT_UPT_LAST;

	public String getID_SIM_DOC() {
		return ID_SIM_DOC;
	}
	public void setID_SIM_DOC(String iD_SIM_DOC) {
		ID_SIM_DOC = iD_SIM_DOC;
	}
	public String getCD_WORD() {
		return CD_WORD;
	}
	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
	}
	public String getSYL_WORD_KO() {
		return SYL_WORD_KO;
	}
	public void setSYL_WORD_KO(String sYL_WORD_KO) {
		SYL_WORD_KO = sYL_WORD_KO;
	}
	public double getPCT_WORD() {
		return PCT_WORD;
	}
	public void setPCT_WORD(double pCT_WORD) {
		PCT_WORD = pCT_WORD;
	}
	public double getPCT_MIN_ESSENTIAL() {
		return PCT_MIN_ESSENTIAL;
	}
	public void setPCT_MIN_ESSENTIAL(double pCT_MIN_ESSENTIAL) {
		PCT_MIN_ESSENTIAL = pCT_MIN_ESSENTIAL;
	}
	public int getCNT_WORD() {
		return CNT_WORD;
	}
	public void setCNT_WORD(int cNT_WORD) {
		CNT_WORD = cNT_WORD;
	}
	public int getCNT_OBJECT() {
		return CNT_OBJECT;
	}
	public void setCNT_OBJECT(int cNT_OBJECT) {
		CNT_OBJECT = cNT_OBJECT;
	}
	public int getCNT_SUBJECT() {
		return CNT_SUBJECT;
	}
	public void setCNT_SUBJECT(int cNT_SUBJECT) {
		CNT_SUBJECT = cNT_SUBJECT;
	}
	public double getPCT_WORD_CNT() {
		return PCT_WORD_CNT;
	}
	public void setPCT_WORD_CNT(double pCT_WORD_CNT) {
		PCT_WORD_CNT = pCT_WORD_CNT;
	}
	public double getPCT_OBJECT_CNT() {
		return PCT_OBJECT_CNT;
	}
	public void setPCT_OBJECT_CNT(double pCT_OBJECT_CNT) {
		PCT_OBJECT_CNT = pCT_OBJECT_CNT;
	}
	public double getPCT_SUBJECT_CNT() {
		return PCT_SUBJECT_CNT;
	}
	public void setPCT_SUBJECT_CNT(double pCT_SUBJECT_CNT) {
		PCT_SUBJECT_CNT = pCT_SUBJECT_CNT;
	}
	public String getFG_PRIMARY() {
		return FG_PRIMARY;
	}
	public void setFG_PRIMARY(String fG_PRIMARY) {
		FG_PRIMARY = fG_PRIMARY;
	}
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
	}
	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
}
