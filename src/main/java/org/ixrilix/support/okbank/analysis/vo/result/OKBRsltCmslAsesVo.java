/*
 * Describes one row of ORAOWN.T_TA_RSLT_CMSL_ASES, the model-level summary that matches the
 * per-item rows of OKBRsltCmslAsesDtlsVo. Both classes lead their keys with result ID and model
 * code, so one summary relates to many detail rows that add an item code. The constructor only
 * passes the document to the base class.
 */
package org.ixrilix.support.okbank.analysis.vo.result;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name="ORAOWN.T_TA_RSLT_CMSL_ASES")
public class OKBRsltCmslAsesVo extends OKBRsltBaseVo{
	
	public OKBRsltCmslAsesVo(final Document document)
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


	/** 상담유형평가모델 명 */
	private String CMSL_ASES_MDL_NM;
	public String getCMSL_ASES_MDL_NM() {
		return CMSL_ASES_MDL_NM;
	}

	public void setCMSL_ASES_MDL_NM(String cMSL_ASES_MDL_NM) {
		CMSL_ASES_MDL_NM = cMSL_ASES_MDL_NM;
	}


	/** 평가 대상 항목 건수 */
	private Integer ASES_TGT_ITEM_CNT;
	/**
	 * Both item counts are boxed Integers, left null until a caller sets them.
	 */
	public Integer getASES_TGT_ITEM_CNT() {
		return ASES_TGT_ITEM_CNT;
	}

	public void setASES_TGT_ITEM_CNT(Integer aSES_TGT_ITEM_CNT) {
		ASES_TGT_ITEM_CNT = aSES_TGT_ITEM_CNT;
	}


	/** 평가 전이 항목 건수 */
	private Integer ASES_TRF_ITEM_CNT;
	public Integer getASES_TRF_ITEM_CNT() {
		return ASES_TRF_ITEM_CNT;
	}

	public void setASES_TRF_ITEM_CNT(Integer aSES_TRF_ITEM_CNT) {
		ASES_TRF_ITEM_CNT = aSES_TRF_ITEM_CNT;
	}
	
}
