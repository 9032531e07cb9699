/*
 * Describes one row of ORAOWN.T_TA_RSLT_LON_INVT_ITEM_CHCK, the outcome of checking one
 * loan-review item against a document. Its four-part key is result ID, model code, item code and
 * document ID, so the same item can hold a separate row for each document within one result.
 * Besides the score, each row keeps the representative evidence, the extended basis text, and the
 * parent item's code and name.
 */
package org.ixrilix.support.okbank.analysis.vo.result;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name="ORAOWN.T_TA_RSLT_LON_INVT_ITEM_CHCK")
public class OKBRsltLonInvtItemChckVo extends OKBRsltBaseVo{
	
	public OKBRsltLonInvtItemChckVo(final Document document)
	{
		super(document);
	}
	
	/** 여신 심사 모델 코드 */
	@PrimaryKeyColumn(seq=2)
	private String MDL_CD;
	public String getMDL_CD() {
		return MDL_CD;
	}

	public void setMDL_CD(String mDL_CD) {
		MDL_CD = mDL_CD;
	}

	/** 여신 심사 항목 코드 */
	@PrimaryKeyColumn(seq=3)
	private String ITEM_CD;
	public String getITEM_CD() {
		return ITEM_CD;
	}

	public void setITEM_CD(String iTEM_CD) {
		ITEM_CD = iTEM_CD;
	}

	/** 문서 ID */
	@PrimaryKeyColumn(seq=4)
	private String DOC_ID;
	/**
	 * Fourth key column; unlike the DOC_ID of OKBRsltCmslAsesDtlsVo, this one is part of the key.
	 */
	public String getDOC_ID() {
		return DOC_ID;
	}

	public void setDOC_ID(String dOC_ID) {
		DOC_ID = dOC_ID;
	}
	
	/** 여신 심사 항목 이름 */
	private String ITEM_NM;
	public String getITEM_NM() {
		return ITEM_NM;
	}

	public void setITEM_NM(String iTEM_NM) {
		ITEM_NM = iTEM_NM;
	}

	/** 상위 여신 심사 항목 코드 */
	private String HGRK_ITEM_CD;
	/**
	 * Parent code and name are independent fields, so both must be set from the same parent item.
	 */
	public String getHGRK_ITEM_CD() {
		return HGRK_ITEM_CD;
	}

	public void setHGRK_ITEM_CD(String hGRK_ITEM_CD) {
		HGRK_ITEM_CD = hGRK_ITEM_CD;
	}

	/** 상위 여신 심사 항목 이름 */
	private String HGRK_ITEM_NM;
	public String getHGRK_ITEM_NM() {
		return HGRK_ITEM_NM;
	}

	public void setHGRK_ITEM_NM(String hGRK_ITEM_NM) {
		HGRK_ITEM_NM = hGRK_ITEM_NM;
	}

	/** 문서 내용 */
	private String DOC_SCRT;
	public String getDOC_SCRT() {
		return DOC_SCRT;
	}

	public void setDOC_SCRT(String dOC_SCRT) {
		DOC_SCRT = dOC_SCRT;
	}

	/** 평가 SCOR */
	private Double ASES_SCOR;
	/**
	 * Score is a nullable Double, left null when the check produced no score.
	 */
	public Double getASES_SCOR() {
		return ASES_SCOR;
	}

	public void setASES_SCOR(Double aSES_SCOR) {
		ASES_SCOR = aSES_SCOR;
	}

	/** 대표 근거 */
	private String RSMB_FIELD;
	public String getRSMB_FIELD() {
		return RSMB_FIELD;
	}

	public void setRSMB_FIELD(String rSMB_FIELD) {
		RSMB_FIELD = rSMB_FIELD;
	}

	/** 확장 기준 */
	private String RSMB_FIELD_STNC;
	public String getRSMB_FIELD_STNC() {
		return RSMB_FIELD_STNC;
	}

	public void setRSMB_FIELD_STNC(String rSMB_FIELD_STNC) {
		RSMB_FIELD_STNC = rSMB_FIELD_STNC;
	}

	/**
	 * STR_TM is a nullable Integer that the constructor leaves unset, as in OKBRsltCmslAsesDtlsVo.
	 */
	private Integer STR_TM;
	public Integer getSTR_TM() {
		return STR_TM;
	}

	public void setSTR_TM(Integer sTR_TM) {
		STR_TM = sTR_TM;
	}
}
