/*
 * Describes one row of ORAOWN.T_TA_RSLT_MSTR, the per-document master record of an analysis. It
 * adds no key column, so the inherited result ID alone is the key: one master row per result. Each
 * row carries scores with their matching flags or classes, a summary, and a set of Y/N target
 * flags that tell which detailed evaluations apply.
 */
package org.ixrilix.support.okbank.analysis.vo.result;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.Table;

@Table(name="ORAOWN.T_TA_RSLT_MSTR")
public class OKBRsltMstrVo extends OKBRsltBaseVo{
	
	public OKBRsltMstrVo(final Document document)
	{
		super(document);
	}
	
	/**
	 * Scores are nullable Doubles. PCVAP_YN and SNAN_CLAS are set separately, so no flag or class
	 * is derived here from its score.
	 */
	private Double PCVAP_SCOR;
	public Double getPCVAP_SCOR() {
		return PCVAP_SCOR;
	}

	public void setPCVAP_SCOR(Double pCVAP_SCOR) {
		PCVAP_SCOR = pCVAP_SCOR;
	}


	private String PCVAP_YN;
	public String getPCVAP_YN() {
		return PCVAP_YN;
	}

	public void setPCVAP_YN(String pCVAP_YN) {
		PCVAP_YN = pCVAP_YN;
	}


	private Double SNAN_SCOR;
	public Double getSNAN_SCOR() {
		return SNAN_SCOR;
	}

	public void setSNAN_SCOR(Double sNAN_SCOR) {
		SNAN_SCOR = sNAN_SCOR;
	}


	private String SNAN_CLAS;
	public String getSNAN_CLAS() {
		return SNAN_CLAS;
	}

	public void setSNAN_CLAS(String sNAN_CLAS) {
		SNAN_CLAS = sNAN_CLAS;
	}


	/** 상담 요약 */
	private String CNSL_SUMM;
	public String getCNSL_SUMM() {
		return CNSL_SUMM;
	}

	public void setCNSL_SUMM(String cNSL_SUMM) {
		CNSL_SUMM = cNSL_SUMM;
	}


	/** 상담유형평가대상 여부 */
	private String CMSL_ASES_TGT_YN = "N";
	/**
	 * All four evaluation-target flags start at "N", so a result counts as not targeted until a
	 * setter marks it "Y".
	 */
	public String getCMSL_ASES_TGT_YN() {
		return CMSL_ASES_TGT_YN;
	}

	public void setCMSL_ASES_TGT_YN(String cMSL_ASES_TGT_YN) {
		CMSL_ASES_TGT_YN = cMSL_ASES_TGT_YN;
	}


	private String NLDC_ASES_TGT_YN = "N";
	public String getNLDC_ASES_TGT_YN() {
		return NLDC_ASES_TGT_YN;
	}

	public void setNLDC_ASES_TGT_YN(String nLDC_ASES_TGT_YN) {
		NLDC_ASES_TGT_YN = nLDC_ASES_TGT_YN;
	}


	/** 여신 심사 항목 여부 평가 대상 여부 */
	private String ITEM_INVT_ASES_TGT_YN = "N";
	public String getITEM_INVT_ASES_TGT_YN() {
		return ITEM_INVT_ASES_TGT_YN;
	}

	public void setITEM_INVT_ASES_TGT_YN(String iTEM_INVT_ASES_TGT_YN) {
		ITEM_INVT_ASES_TGT_YN = iTEM_INVT_ASES_TGT_YN;
	}


	/** 상담품질평가 대상 여부 */
	private String CNSL_QLIT_ASES_TGT_YN = "N";
	public String getCNSL_QLIT_ASES_TGT_YN() {
		return CNSL_QLIT_ASES_TGT_YN;
	}

	public void setCNSL_QLIT_ASES_TGT_YN(String cNSL_QLIT_ASES_TGT_YN) {
		CNSL_QLIT_ASES_TGT_YN = cNSL_QLIT_ASES_TGT_YN;
	}


	/** TA 제외 대상 여부 */
	private String TA_EXCL_TGT_YN = "Y";
	/**
	 * This flag defaults the other way, to "Y", so a new result is marked excluded until a caller
	 * sets "N".
	 */
	public String getTA_EXCL_TGT_YN() {
		return TA_EXCL_TGT_YN;
	}

	public void setTA_EXCL_TGT_YN(String tA_EXCL_TGT_YN) {
		TA_EXCL_TGT_YN = tA_EXCL_TGT_YN;
	}
	

}
