/*
 * Holds one row of the transfer-response classification table: for each category code, its name,
 * score, whether the agent transferred, and the customer's response class. Only the category code
 * is a key column here, at position 2.
 */
package org.ixrilix.support.okbank.analysis.vo.result;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 전송 결과 분류: 업무 SQI 항목마다 상담원 전송 여부와 고객 반응.
 */
@Table(name="ORAOWN.T_TA_RSLT_TRF_RSPS_CLAS")
public class OKBRsltTrfRspsClasVo extends OKBRsltBaseVo{
	
	/**
	 * Passes the document to the OKBRsltBaseVo constructor.
	 */
	public OKBRsltTrfRspsClasVo(final Document document)
	{
		super(document);
	}

	/** 분류 코드 */
	@PrimaryKeyColumn(seq=2)
	private String CTGR_CD;
	public String getCTGR_CD() {
		return CTGR_CD;
	}

	public void setCTGR_CD(String cTGR_CD) {
		CTGR_CD = cTGR_CD;
	}

	/** 분류 명 */
	private String CTGR_NM;
	public String getCTGR_NM() {
		return CTGR_NM;
	}

	public void setCTGR_NM(String cTGR_NM) {
		CTGR_NM = cTGR_NM;
	}

	/** 분류 점수 */
	private Double CLAS_SCOR;
	public Double getCLAS_SCOR() {
		return CLAS_SCOR;
	}

	public void setCLAS_SCOR(Double cLAS_SCOR) {
		CLAS_SCOR = cLAS_SCOR;
	}

	/** 상담원 전송 여부 */
	private String CNSLR_TRF_YN;
	/**
	 * The transfer flag is held as a String rather than a boolean.
	 */
	public String getCNSLR_TRF_YN() {
		return CNSLR_TRF_YN;
	}

	public void setCNSLR_TRF_YN(String cNSLR_TRF_YN) {
		CNSLR_TRF_YN = cNSLR_TRF_YN;
	}

	/** 고객 반응 분류 */
	private String CUST_RSPS_CLAS;
	public String getCUST_RSPS_CLAS() {
		return CUST_RSPS_CLAS;
	}

	public void setCUST_RSPS_CLAS(String cUST_RSPS_CLAS) {
		CUST_RSPS_CLAS = cUST_RSPS_CLAS;
	}
}
