/*
 * Describes one row of ORAOWN.T_TA_RSLT_CMSL_ASES_DTLS, the per-item detail of a counseling-type
 * evaluation for one analyzed document. The constructor hands the document to the base class,
 * which sets the result ID, dates and user IDs; callers then fill the model and item codes and the
 * evidence fields through setters. The composite key runs result ID (seq 1), model code (seq 2),
 * then item code (seq 3).
 */
package org.ixrilix.support.okbank.analysis.vo.result;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name="ORAOWN.T_TA_RSLT_CMSL_ASES_DTLS")
public class OKBRsltCmslAsesDtlsVo extends OKBRsltBaseVo{
	
	/**
	 * A null document throws NullPointerException in the base constructor before any field here is
	 * set.
	 */
	public OKBRsltCmslAsesDtlsVo(final Document document)
	{
		super(document);
	}
	
	/** 상담유형평가모델 코드 */
	@PrimaryKeyColumn(seq=2)
	private String CMSL_ASES_MDL_CD;
	
	public String getCMSL_ASES_MDL_CD() {
		return CMSL_ASES_MDL_CD;
	}

	public void setCMSL_ASES_MDL_CD(String cMSL_ASES_MDL_CD) {
		CMSL_ASES_MDL_CD = cMSL_ASES_MDL_CD;
	}

	/** 상담유형평가항목 코드 */
	@PrimaryKeyColumn(seq=3)
	private String CMSL_ASES_ITEM_CD;
	public String getCMSL_ASES_ITEM_CD() {
		return CMSL_ASES_ITEM_CD;
	}

	public void setCMSL_ASES_ITEM_CD(String cMSL_ASES_ITEM_CD) {
		CMSL_ASES_ITEM_CD = cMSL_ASES_ITEM_CD;
	}

	/** 상담유형평가항목 명 */
	private String CMSL_ASES_ITEM_NM;
	public String getCMSL_ASES_ITEM_NM() {
		return CMSL_ASES_ITEM_NM;
	}

	public void setCMSL_ASES_ITEM_NM(String cMSL_ASES_ITEM_NM) {
		CMSL_ASES_ITEM_NM = cMSL_ASES_ITEM_NM;
	}


	/** 문서 ID */
	private String DOC_ID;
	/**
	 * DOC_ID carries no key annotation here, unlike in OKBRsltLonInvtItemChckVo, so two rows
	 * differing only in document ID have the same key.
	 */
	public String getDOC_ID() {
		return DOC_ID;
	}

	public void setDOC_ID(String dOC_ID) {
		DOC_ID = dOC_ID;
	}

	/** 문서 내용 */
	private String DOC_SCRT;
	
	public String getDOC_SCRT() {
		return DOC_SCRT;
	}

	public void setDOC_SCRT(String dOC_SCRT) {
		DOC_SCRT = dOC_SCRT;
	}

	/** 평가 결과 확률 */
	private Double ASES_RSLT_PRBT;

	/**
	 * Boxed Double, so an item with no probability stays null rather than 0.0.
	 */
	public Double getASES_RSLT_PRBT() {
		return ASES_RSLT_PRBT;
	}

	public void setASES_RSLT_PRBT(Double aSES_RSLT_PRBT) {
		ASES_RSLT_PRBT = aSES_RSLT_PRBT;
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

	private Integer STR_TM;
	/**
	 * STR_TM is a boxed Integer left null until set; the constructor does not fill it.
	 */
	public Integer getSTR_TM() {
		return STR_TM;
	}

	public void setSTR_TM(Integer sTR_TM) {
		STR_TM = sTR_TM;
	}
	
}
