/*
 * Row VO for TB_RISK_DASH_ALERT, written by RiskDao.insertRiskDashAlert.
 */
package org.ixrilix.common.risk.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** DashBoard-Alert 실시간 알람 (TB_RISK_DASH_ALERT) */
@Table(name = "TB_RISK_DASH_ALERT")
public class RiskDashAlertVo {

	/**
	 * The key has two columns: DT_START_YMD first (seq 0), then CD_RISK_REASON2 (seq 1).
	 * DT_START_YMD is a String, the same type as RiskMstVo.DT_START_YMD, so the day is held as
	 * text.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String DT_START_YMD;
	@PrimaryKeyColumn(seq = 1)
	private String CD_RISK_REASON2;
	/**
	 * CD_CATEGORY, ID_RISK and DT_REG are plain columns outside the key.
	 */
	private String CD_CATEGORY;
	private String ID_RISK;
	@DateColumn
	private Long DT_REG;

	public String getDT_START_YMD() {
		return DT_START_YMD;
	}

	public void setDT_START_YMD(String dT_START_YMD) {
		DT_START_YMD = dT_START_YMD;
	}

	public String getCD_RISK_REASON2() {
		return CD_RISK_REASON2;
	}

	public void setCD_RISK_REASON2(String cD_RISK_REASON2) {
		CD_RISK_REASON2 = cD_RISK_REASON2;
	}

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
	}

	public String getID_RISK() {
		return ID_RISK;
	}

	public void setID_RISK(String iD_RISK) {
		ID_RISK = iD_RISK;
	}

	public Long getDT_REG() {
		return DT_REG;
	}

	public void setDT_REG(Long dT_REG) {
		DT_REG = dT_REG;
	}
}
