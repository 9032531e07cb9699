/*
 * Holds one row of the inquiry analysis result table: for one inquiry model, one numbered matched
 * area with the model name, document text, representative evidence, expansion basis and start
 * time. The key columns are the model code at position 2 and the sequence number at position 3.
 */
package org.ixrilix.support.okbank.analysis.vo.result;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 문의 분석: 닮은 문의 문서마다 한 행.
 */
@Table(name="ORAOWN.T_TA_RSLT_PBWD")
public class OKBRsltPbwdVo extends OKBRsltBaseVo{
	
	/**
	 * Passes the document to the OKBRsltBaseVo constructor; the other fields are set afterwards.
	 */
	public OKBRsltPbwdVo(final Document document)
	{
		super(document);
	}

	/** 문의 모델 코드 */
	@PrimaryKeyColumn(seq=2)
	private String MDL_CD;
	public String getMDL_CD() {
		return MDL_CD;
	}

	public void setMDL_CD(String mDL_CD) {
		MDL_CD = mDL_CD;
	}

	/** 순번 */
	@PrimaryKeyColumn(seq=3)
	private Integer SEQNO;
	/**
	 * Numbers the rows of one model, so several matches of the same model keep distinct keys.
	 */
	public Integer getSEQNO() {
		return SEQNO;
	}

	public void setSEQNO(Integer sEQNO) {
		SEQNO = sEQNO;
	}

	/** 문의 모델 명 */
	private String MDL_NM;
	public String getMDL_NM() {
		return MDL_NM;
	}

	public void setMDL_NM(String mDL_NM) {
		MDL_NM = mDL_NM;
	}

	/** 문서 ID */
	private String DOC_ID;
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
