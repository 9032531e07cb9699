/*
 * Row of TB_ARA_SIM_DOC_SYL: one syllable learned for one document, with its ratio, minimum
 * essential ratio, count, left and right space flags and last-update time. Plain accessors only;
 * the table annotation orders rows by DT_UPT_LAST.
 */
package org.ixrilix.ara.datamining.textmining.similarity.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 유사성 학습 문서의 음절 (사용자 정의 학습) (TB_ARA_SIM_DOC_SYL)
 */
@Table(name = "TB_ARA_SIM_DOC_SYL", orderBy = "DT_UPT_LAST")
public class SimilaritySyllableVo {
	@PrimaryKeyColumn(seq = 1)
	private String ID_SIM_DOC;
	/**
	 * The syllable text is the second key part, so each syllable occurs at most once per document.
	 */
	@PrimaryKeyColumn(seq = 2)
	private String SYL;
	/**
	 * The ratios and the count are primitives and read 0 until set.
	 */
	private double PCT_SYL;
	private double PCT_MIN_ESSENTIAL;
	private int CNT_SYL;
	/**
	 * Both space flags default to "N" on a new row.
	 */
	private String FG_LEFT_SPACE_TYPE = "N";
	private String FG_RIGHT_SPACE_TYPE = "N";
	private String FG_DEL = "N";
	@DateColumn
	private Long DT_UPT_LAST;

	public String getID_SIM_DOC() {
		return ID_SIM_DOC;
	}
	public void setID_SIM_DOC(String iD_SIM_DOC) {
		ID_SIM_DOC = iD_SIM_DOC;
	}
	public String getSYL() {
		return SYL;
	}
	public void setSYL(String sYL) {
		SYL = sYL;
	}
	public double getPCT_SYL() {
		return PCT_SYL;
	}
	public void setPCT_SYL(double pCT_SYL) {
		PCT_SYL = pCT_SYL;
	}
	public double getPCT_MIN_ESSENTIAL() {
		return PCT_MIN_ESSENTIAL;
	}
	public void setPCT_MIN_ESSENTIAL(double pCT_MIN_ESSENTIAL) {
		PCT_MIN_ESSENTIAL = pCT_MIN_ESSENTIAL;
	}
	public int getCNT_SYL() {
		return CNT_SYL;
	}
	public void setCNT_SYL(int cNT_SYL) {
		CNT_SYL = cNT_SYL;
	}
	public String getFG_LEFT_SPACE_TYPE() {
		return FG_LEFT_SPACE_TYPE;
	}
	public void setFG_LEFT_SPACE_TYPE(String fG_LEFT_SPACE_TYPE) {
		FG_LEFT_SPACE_TYPE = fG_LEFT_SPACE_TYPE;
	}
	public String getFG_RIGHT_SPACE_TYPE() {
		return FG_RIGHT_SPACE_TYPE;
	}
	public void setFG_RIGHT_SPACE_TYPE(String fG_RIGHT_SPACE_TYPE) {
		FG_RIGHT_SPACE_TYPE = fG_RIGHT_SPACE_TYPE;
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
