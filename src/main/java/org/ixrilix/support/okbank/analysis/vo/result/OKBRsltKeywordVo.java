/*
 * Describes one row of ORAOWN.T_TA_RSLT_KEYWORD, a word found in a document together with its
 * frequency. The key is result ID, then word code, then CALR_DV, so one result can hold the same
 * word once for each CALR_DV value.
 */
package org.ixrilix.support.okbank.analysis.vo.result;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name="ORAOWN.T_TA_RSLT_KEYWORD")
public class OKBRsltKeywordVo extends OKBRsltBaseVo{
	
	public OKBRsltKeywordVo(final Document document)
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

	@PrimaryKeyColumn(seq=3)
	private String CALR_DV;
	public String getCALR_DV() {
		return CALR_DV;
	}

	public void setCALR_DV(String cALR_DV) {
		CALR_DV = cALR_DV;
	}

	/** 단어 PTSP */
	private String WD_PTSP;
	public String getWD_PTSP() {
		return WD_PTSP;
	}

	public void setWD_PTSP(String wD_PTSP) {
		WD_PTSP = wD_PTSP;
	}

	/** 단어 SYLB */
	private String WD_SYLB;
	public String getWD_SYLB() {
		return WD_SYLB;
	}

	public void setWD_SYLB(String wD_SYLB) {
		WD_SYLB = wD_SYLB;
	}

	/** 단어 출현 빈도 */
	private Integer WD_APPR_FRQN;
	/**
	 * Frequency is a boxed Integer, null until set; the constructor does not count occurrences.
	 */
	public Integer getWD_APPR_FRQN() {
		return WD_APPR_FRQN;
	}

	public void setWD_APPR_FRQN(Integer wD_APPR_FRQN) {
		WD_APPR_FRQN = wD_APPR_FRQN;
	}	
	
}
