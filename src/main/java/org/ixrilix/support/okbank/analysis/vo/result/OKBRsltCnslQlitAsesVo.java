/*
 * Describes one row of ORAOWN.T_TA_RSLT_CNSL_QLIT_ASES, one quality model's result for a document,
 * keyed by result ID and model code. It pairs with the detail rows of OKBRsltCnslQlitAsesDtlsVo
 * that share those two key columns.
 */
package org.ixrilix.support.okbank.analysis.vo.result;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name="ORAOWN.T_TA_RSLT_CNSL_QLIT_ASES")
public class OKBRsltCnslQlitAsesVo extends OKBRsltBaseVo{
	
	public OKBRsltCnslQlitAsesVo(final Document document)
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

	/** 상담품질평가모델 명 */
	private String CNSL_QLIT_MDL_NM;
	public String getCNSL_QLIT_MDL_NM() {
		return CNSL_QLIT_MDL_NM;
	}

	public void setCNSL_QLIT_MDL_NM(String cNSL_QLIT_MDL_NM) {
		CNSL_QLIT_MDL_NM = cNSL_QLIT_MDL_NM;
	}
	
	/**
	 * Overall score as a boxed Double, null until set.
	 */
	private Double CNSL_QAAS_SCOR;

	public Double getCNSL_QAAS_SCOR() {
		return CNSL_QAAS_SCOR;
	}

	public void setCNSL_QAAS_SCOR(Double cNSL_QAAS_SCOR) {
		CNSL_QAAS_SCOR = cNSL_QAAS_SCOR;
	}
	
	
}
