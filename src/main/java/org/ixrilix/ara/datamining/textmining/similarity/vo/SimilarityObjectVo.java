/*
 * Row of TB_ARA_SIM_DOC_OBJECT: the learned figures for one object code in one learning document.
 * These are ratios, counts, equal-value figures, a sample value and a minimum equal ratio, with
 * plain accessors. The table annotation orders rows by DT_UPT_LAST.
 */
package org.ixrilix.ara.datamining.textmining.similarity.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 유사성 학습 문서의 객체 (사용자 정의 학습) (TB_ARA_SIM_DOC_OBJECT)
 */
@Table(name = "TB_ARA_SIM_DOC_OBJECT", orderBy = "DT_UPT_LAST")
public class SimilarityObjectVo {
	/**
	 * First key part; with CD_OBJECT it allows one row per object per document, so a second row
	 * for the same pair collides on the key.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String ID_SIM_DOC;
	@PrimaryKeyColumn(seq = 2)
	private String CD_OBJECT;
	/**
	 * Object type as text, defaulting to "COUNT".
	 */
	private String TP_SIM_OBJECT = "COUNT";
	/**
	 * The numeric columns are primitives, so an unset ratio or count reads 0, not null.
	 */
	private double PCT_OBJECT;
	private double PCT_MIN_ESSENTIAL;
	private int CNT_OBJECT;
	private double PCT_OBJECT_CNT;
	private int CNT_EQUALS;
	private double PCT_EQUALS;
	/**
	 * The only free-text value column here; it stays null until set.
	 */
	private String VAL_OBJECT;
	/**
	 * SimilarityLearnObjectSetVo has a column of the same name but boxed; here it is primitive and
	 * reads 0 when unset.
	 */
	private double PCT_MIN_EQUALS_SIM;
	private String FG_DEL = "N";
	/**
	 * Last update time as a Long marked as a date column and used for row order.
	 */
	@DateColumn
	private Long DT_UPT_LAST;

	public String getID_SIM_DOC() {
		return ID_SIM_DOC;
	}
	public void setID_SIM_DOC(String iD_SIM_DOC) {
		ID_SIM_DOC = iD_SIM_DOC;
	}
	public String getCD_OBJECT() {
		return CD_OBJECT;
	}
	public void setCD_OBJECT(String cD_OBJECT) {
		CD_OBJECT = cD_OBJECT;
	}
	public String getTP_SIM_OBJECT() {
		return TP_SIM_OBJECT;
	}
	public void setTP_SIM_OBJECT(String tP_SIM_OBJECT) {
		TP_SIM_OBJECT = tP_SIM_OBJECT;
	}
	public double getPCT_OBJECT() {
		return PCT_OBJECT;
	}
	public void setPCT_OBJECT(double pCT_OBJECT) {
		PCT_OBJECT = pCT_OBJECT;
	}
	public double getPCT_MIN_ESSENTIAL() {
		return PCT_MIN_ESSENTIAL;
	}
	public void setPCT_MIN_ESSENTIAL(double pCT_MIN_ESSENTIAL) {
		PCT_MIN_ESSENTIAL = pCT_MIN_ESSENTIAL;
	}
	public int getCNT_OBJECT() {
		return CNT_OBJECT;
	}
	public void setCNT_OBJECT(int cNT_OBJECT) {
		CNT_OBJECT = cNT_OBJECT;
	}
	public double getPCT_OBJECT_CNT() {
		return PCT_OBJECT_CNT;
	}
	public void setPCT_OBJECT_CNT(double pCT_OBJECT_CNT) {
		PCT_OBJECT_CNT = pCT_OBJECT_CNT;
	}
	public int getCNT_EQUALS() {
		return CNT_EQUALS;
	}
	public void setCNT_EQUALS(int cNT_EQUALS) {
		CNT_EQUALS = cNT_EQUALS;
	}
	public double getPCT_EQUALS() {
		return PCT_EQUALS;
	}
	public void setPCT_EQUALS(double pCT_EQUALS) {
		PCT_EQUALS = pCT_EQUALS;
	}
	public String getVAL_OBJECT() {
		return VAL_OBJECT;
	}
	public void setVAL_OBJECT(String vAL_OBJECT) {
		VAL_OBJECT = vAL_OBJECT;
	}
	public double getPCT_MIN_EQUALS_SIM() {
		return PCT_MIN_EQUALS_SIM;
	}
	public void setPCT_MIN_EQUALS_SIM(double pCT_MIN_EQUALS_SIM) {
		PCT_MIN_EQUALS_SIM = pCT_MIN_EQUALS_SIM;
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
