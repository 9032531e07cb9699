/*
 * Holds one summary row of the needs-extraction result table: for each needs model, its name and
 * total score, with the model code as the key column at position 2.
 */
package org.ixrilix.support.okbank.analysis.vo.result;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 고객 니즈 추출: 업무 모델마다 점수 합.
 */
@Table(name="ORAOWN.T_TA_RSLT_NLDC")
public class OKBRsltNldcVo extends OKBRsltBaseVo{
	
	public OKBRsltNldcVo(final Document document)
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

	/** 니즈 모델 명 */
	private String NLDC_MDL_NM;
	public String getNLDC_MDL_NM() {
		return NLDC_MDL_NM;
	}

	public void setNLDC_MDL_NM(String nLDC_MDL_NM) {
		NLDC_MDL_NM = nLDC_MDL_NM;
	}

	/** 니즈 점수 */
	private Double NLDC_PRCP_SCOR;
	/**
	 * A Double, unlike the String score in OKBRsltNldcDtlsVo.
	 */
	public Double getNLDC_PRCP_SCOR() {
		return NLDC_PRCP_SCOR;
	}

	public void setNLDC_PRCP_SCOR(Double nLDC_PRCP_SCOR) {
		NLDC_PRCP_SCOR = nLDC_PRCP_SCOR;
	}
}
