/*
 * Row VO for TB_RISK_FOLLOWUP, written by RiskDao.insertRiskFollowUp.
 */
package org.ixrilix.common.risk.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** 리스크 추적이슈 (TB_RISK_FOLLOWUP) */
@Table(name = "TB_RISK_FOLLOWUP")
public class RiskFollowUpVo {

	/**
	 * ID_FOLLOWUP alone forms the key, at seq 0.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String ID_FOLLOWUP;
	/**
	 * ID_RISK, CD_CATEGORY and DT_REG match RiskMstVo in name and type, so FieldUtil.copy from a
	 * master row fills them and leaves ID_FOLLOWUP untouched, since the master has no such field.
	 */
	private String ID_RISK;
	private String CD_CATEGORY;
	@DateColumn
	private Long DT_REG;

	public String getID_FOLLOWUP() {
		return ID_FOLLOWUP;
	}

	public void setID_FOLLOWUP(String iD_FOLLOWUP) {
		ID_FOLLOWUP = iD_FOLLOWUP;
	}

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

	public Long getDT_REG() {
		return DT_REG;
	}

	public void setDT_REG(Long dT_REG) {
		DT_REG = dT_REG;
	}
}
