/*
 * Holds one row of the related-word result table: a keyword and a related noun, each with its
 * code, SYLB and PTSP values, and REL_NCNT as the pair's frequency. The key columns are the word
 * code at position 2 and the related-word code at position 3.
 */
package org.ixrilix.support.okbank.analysis.vo.result;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 연관어 분석: 키워드와 연관어(명사) 쌍의 빈도.
 */
@Table(name="ORAOWN.T_TA_RSLT_RELWD")
public class OKBRsltRelwdVo extends OKBRsltBaseVo{
	
	/**
	 * The document goes to the OKBRsltBaseVo constructor; the word fields are set afterwards
	 * through setters.
	 */
	public OKBRsltRelwdVo(final Document document)
	{
		super(document);
	}

	/** 단어 코드 */
	@PrimaryKeyColumn(seq=2)
	private String WD_CD;
	public String getWD_CD() {
		return WD_CD;
	}

	public void setWD_CD(String wD_CD) {
		WD_CD = wD_CD;
	}

	/** 연관어 코드 */
	@PrimaryKeyColumn(seq=3)
	private String REL_WD_CD;
	public String getREL_WD_CD() {
		return REL_WD_CD;
	}

	public void setREL_WD_CD(String rEL_WD_CD) {
		REL_WD_CD = rEL_WD_CD;
	}

	/** 단어 SYLB */
	private String WD_SYLB;
	public String getWD_SYLB() {
		return WD_SYLB;
	}

	public void setWD_SYLB(String wD_SYLB) {
		WD_SYLB = wD_SYLB;
	}

	/** 단어 PTSP */
	private String WD_PTSP;
	public String getWD_PTSP() {
		return WD_PTSP;
	}

	public void setWD_PTSP(String wD_PTSP) {
		WD_PTSP = wD_PTSP;
	}

	/** 연관어 SYLB */
	private String REL_WD_SYLB;
	public String getREL_WD_SYLB() {
		return REL_WD_SYLB;
	}

	public void setREL_WD_SYLB(String rEL_WD_SYLB) {
		REL_WD_SYLB = rEL_WD_SYLB;
	}

	/** 연관어 PTSP */
	private String REL_WD_PTSP;
	public String getREL_WD_PTSP() {
		return REL_WD_PTSP;
	}

	public void setREL_WD_PTSP(String rEL_WD_PTSP) {
		REL_WD_PTSP = rEL_WD_PTSP;
	}

	/** 연관 빈도 */
	private Integer REL_NCNT;
	/**
	 * A boxed Integer, null until set.
	 */
	public Integer getREL_NCNT() {
		return REL_NCNT;
	}

	public void setREL_NCNT(Integer rEL_NCNT) {
		REL_NCNT = rEL_NCNT;
	}
}
