/*
 * Describes one row of ORAOWN.T_TA_RSLT_CNSL_QLIT_ASES_DTLS, the per-item scores of a
 * counseling-quality evaluation. Rows key on result ID, quality model code and item code in that
 * order. The model code matches the one in OKBRsltCnslQlitAsesVo, so a model summary groups its
 * item rows. Each row also carries its parent item's code and name, so a consumer can rebuild a
 * two-level item tree without a separate lookup.
 */
package org.ixrilix.support.okbank.analysis.vo.result;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name="ORAOWN.T_TA_RSLT_CNSL_QLIT_ASES_DTLS")
public class OKBRsltCnslQlitAsesDtlsVo extends OKBRsltBaseVo{
	
	public OKBRsltCnslQlitAsesDtlsVo(final Document document)
	{
		super(document);
	}
	
	/** 상담품질평가모델 코드 */
	@PrimaryKeyColumn(seq=2)
	private String CNSL_QLIT_MDL_CD;
	public String getCNSL_QLIT_MDL_CD() {
		return CNSL_QLIT_MDL_CD;
	}

	public void setCNSL_QLIT_MDL_CD(String cNSL_QLIT_MDL_CD) {
		CNSL_QLIT_MDL_CD = cNSL_QLIT_MDL_CD;
	}

	/** 상담 품질 평가 항목 코드 */
	@PrimaryKeyColumn(seq=3)
	private String CNSL_QLIT_ITEM_CD;
	public String getCNSL_QLIT_ITEM_CD() {
		return CNSL_QLIT_ITEM_CD;
	}

	public void setCNSL_QLIT_ITEM_CD(String cNSL_QLIT_ITEM_CD) {
		CNSL_QLIT_ITEM_CD = cNSL_QLIT_ITEM_CD;
	}

	/** 상담 품질 평가 항목 명 */
	private String CNSL_QLIT_ITEM_NM;
	public String getCNSL_QLIT_ITEM_NM() {
		return CNSL_QLIT_ITEM_NM;
	}

	public void setCNSL_QLIT_ITEM_NM(String cNSL_QLIT_ITEM_NM) {
		CNSL_QLIT_ITEM_NM = cNSL_QLIT_ITEM_NM;
	}

	/** 상위 상담 품질 평가 항목 코드 */
	private String HGRK_CNSL_QLIT_ITEM_CD;
	/**
	 * Parent code and name are stored side by side with nothing linking them, so callers must set
	 * both from the same parent item.
	 */
	public String getHGRK_CNSL_QLIT_ITEM_CD() {
		return HGRK_CNSL_QLIT_ITEM_CD;
	}

	public void setHGRK_CNSL_QLIT_ITEM_CD(String hGRK_CNSL_QLIT_ITEM_CD) {
		HGRK_CNSL_QLIT_ITEM_CD = hGRK_CNSL_QLIT_ITEM_CD;
	}

	/** 상위 상담 품질 평가 항목 명 */
	private String HGRK_CNSL_QLIT_ITEM_NM;

	public String getHGRK_CNSL_QLIT_ITEM_NM() {
		return HGRK_CNSL_QLIT_ITEM_NM;
	}

	public void setHGRK_CNSL_QLIT_ITEM_NM(String hGRK_CNSL_QLIT_ITEM_NM) {
		HGRK_CNSL_QLIT_ITEM_NM = hGRK_CNSL_QLIT_ITEM_NM;
	}

	/** 평가 항목 점수 */
	private Double ASES_ITEM_SCPT;
	/**
	 * ASES_ITEM_SCPT and ASES_ITEM_SCOR are separate nullable Doubles; setting one leaves the
	 * other untouched.
	 */
	public Double getASES_ITEM_SCPT() {
		return ASES_ITEM_SCPT;
	}

	public void setASES_ITEM_SCPT(Double aSES_ITEM_SCPT) {
		ASES_ITEM_SCPT = aSES_ITEM_SCPT;
	}

	/** 평가 항목 SCOR */
	private Double ASES_ITEM_SCOR;
	public Double getASES_ITEM_SCOR() {
		return ASES_ITEM_SCOR;
	}

	public void setASES_ITEM_SCOR(Double aSES_ITEM_SCOR) {
		ASES_ITEM_SCOR = aSES_ITEM_SCOR;
	}
	
}
