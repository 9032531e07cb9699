/*
 * Describes one row of ORAOWN.T_TA_RSLT_CNSL_AUTO_CLAS, an automatic category assignment for a
 * document. It declares no key column of its own, so the only annotated key is the inherited
 * result ID at seq 1.
 */
package org.ixrilix.support.okbank.analysis.vo.result;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.Table;

@Table(name="ORAOWN.T_TA_RSLT_CNSL_AUTO_CLAS")
public class OKBRsltCnslAutoClasVo extends OKBRsltBaseVo{
	
	public OKBRsltCnslAutoClasVo(final Document document)
	{
		super(document);
	}
	
	/** 상담 자동 분류 코드 */
	private String CTGR_CD;
	public String getCTGR_CD() {
		return CTGR_CD;
	}

	public void setCTGR_CD(String cTGR_CD) {
		CTGR_CD = cTGR_CD;
	}


	/** 상담 자동 분류 명 */
	private String CTGR_NM;
	public String getCTGR_NM() {
		return CTGR_NM;
	}

	public void setCTGR_NM(String cTGR_NM) {
		CTGR_NM = cTGR_NM;
	}


	/** 상담 자동 분류 전체 명 */
	private String CTGR_ALL_NM;
	public String getCTGR_ALL_NM() {
		return CTGR_ALL_NM;
	}

	public void setCTGR_ALL_NM(String cTGR_ALL_NM) {
		CTGR_ALL_NM = cTGR_ALL_NM;
	}


	/** 분류 점수 */
	private Double CLAS_SCOR;
	/**
	 * Boxed score, null until a caller sets it.
	 */
	public Double getCLAS_SCOR() {
		return CLAS_SCOR;
	}

	public void setCLAS_SCOR(Double cLAS_SCOR) {
		CLAS_SCOR = cLAS_SCOR;
	}
	
	
	
}
