/*
 * Master row VO for TB_RISK_MST, written by RiskDao.insertRiskMst; it gathers the category, the
 * channel's count and reputation rate, and the period bounds.
 */
package org.ixrilix.common.risk.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** 리스크 마스터 (TB_RISK_MST) */
@Table(name = "TB_RISK_MST")
public class RiskMstVo {

	/**
	 * ID_RISK is the single key column (seq 0), and it is a String like the ids in RiskSequence.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String ID_RISK;
	private String CD_CATEGORY;
	private String NM_CATEGORY;
	private String CD_COLLECT;
	/**
	 * CNT_COLLECT and PT_REPUTATION are wrappers with the same names and types as in
	 * RiskCollectResultVo and RiskReputationResultVo, so FieldUtil.copy from those results fills
	 * them. A value left unset stays null, not 0.
	 */
	private Integer CNT_COLLECT;
	private Double PT_REPUTATION;
	/**
	 * Both period bounds are Strings, not date types.
	 */
	private String DT_START_YMD;
	private String DT_END_YMD;
	@DateColumn
	private Long DT_REG;

	public String getID_RISK() {
		return ID_RISK;
	}

	public void setID_RISK(String iD_RISK) {
		ID_RISK = iD_RISK;
	}

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
	}

	public String getNM_CATEGORY() {
		return NM_CATEGORY;
	}

	public void setNM_CATEGORY(String nM_CATEGORY) {
		NM_CATEGORY = nM_CATEGORY;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}

	public Integer getCNT_COLLECT() {
		return CNT_COLLECT;
	}

	public void setCNT_COLLECT(Integer cNT_COLLECT) {
		CNT_COLLECT = cNT_COLLECT;
	}

	public Double getPT_REPUTATION() {
		return PT_REPUTATION;
	}

	public void setPT_REPUTATION(Double pT_REPUTATION) {
		PT_REPUTATION = pT_REPUTATION;
	}

	public String getDT_START_YMD() {
		return DT_START_YMD;
	}

	public void setDT_START_YMD(String dT_START_YMD) {
		DT_START_YMD = dT_START_YMD;
	}

	public String getDT_END_YMD() {
		return DT_END_YMD;
	}

	public void setDT_END_YMD(String dT_END_YMD) {
		DT_END_YMD = dT_END_YMD;
	}

	public Long getDT_REG() {
		return DT_REG;
	}

	public void setDT_REG(Long dT_REG) {
		DT_REG = dT_REG;
	}
}
