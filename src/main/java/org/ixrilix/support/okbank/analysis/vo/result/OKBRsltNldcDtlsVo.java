/*
 * Holds one detail row of the needs-extraction result table: for one needs model, one numbered
 * matched area of a document, with its upper item, text, score, evidence and start time. The key
 * columns declared here are the model code at position 2 and the sequence number at position 3, so
 * one document can carry several rows per model.
 */
package org.ixrilix.support.okbank.analysis.vo.result;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 고객 니즈 추출 상세: 모델의 항목마다 닮은 영역.
 */
@Table(name="ORAOWN.T_TA_RSLT_NLDC_DTLS")
public class OKBRsltNldcDtlsVo extends OKBRsltBaseVo{
	
	/**
	 * Takes the analysed document and hands it to the OKBRsltBaseVo constructor; the fields below
	 * start null and are filled through setters.
	 */
	public OKBRsltNldcDtlsVo(final Document document)
	{
		super(document);
	}

	/** 니즈 모델 코드 */
	@PrimaryKeyColumn(seq=2)
	private String NLDC_MDL_CD;
	public String getNLDC_MDL_CD() {
		return NLDC_MDL_CD;
	}

	public void setNLDC_MDL_CD(String nLDC_MDL_CD) {
		NLDC_MDL_CD = nLDC_MDL_CD;
	}

	/** 순번 */
	@PrimaryKeyColumn(seq=3)
	private Integer SEQNO;
	/**
	 * The sequence number, with NLDC_MDL_CD, keeps several matched areas of one model distinct.
	 */
	public Integer getSEQNO() {
		return SEQNO;
	}

	public void setSEQNO(Integer sEQNO) {
		SEQNO = sEQNO;
	}

	/** 문서 ID */
	private String DOC_ID;
	public String getDOC_ID() {
		return DOC_ID;
	}

	public void setDOC_ID(String dOC_ID) {
		DOC_ID = dOC_ID;
	}

	/** 상위 항목 코드 */
	private String HGRK_ITEM_CD;
	public String getHGRK_ITEM_CD() {
		return HGRK_ITEM_CD;
	}

	public void setHGRK_ITEM_CD(String hGRK_ITEM_CD) {
		HGRK_ITEM_CD = hGRK_ITEM_CD;
	}

	/** 상위 항목 명 */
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

	/** 평가 점수 */
	private String ASES_SCOR;
	/**
	 * The score is held as a String, unlike the Double score of OKBRsltNldcVo.
	 */
	public String getASES_SCOR() {
		return ASES_SCOR;
	}

	public void setASES_SCOR(String aSES_SCOR) {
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

	/** 시작 시간 */
	private Integer STR_TM;
	public Integer getSTR_TM() {
		return STR_TM;
	}

	public void setSTR_TM(Integer sTR_TM) {
		STR_TM = sTR_TM;
	}
}
