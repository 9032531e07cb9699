/*
 * Row VO for TB_RISK_ALARM, passed to RiskDao.insertRiskAlarm; each row ties one alarm target to a
 * risk through ID_RISK.
 */
package org.ixrilix.common.risk.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** 리스크 알람 (TB_RISK_ALARM) */
@Table(name = "TB_RISK_ALARM")
public class RiskAlarmVo {

	/**
	 * ID_ALARM is the only field marked as a key column, at seq 0.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String ID_ALARM;
	private String ID_RISK;
	private String ID_EMP_ALARM;
	private String TP_DEPT_ALARM;
	private String ID_DEPT_ALARM;
	@DateColumn
	private Long DT_REG;

	public String getID_ALARM() {
		return ID_ALARM;
	}

	public void setID_ALARM(String iD_ALARM) {
		ID_ALARM = iD_ALARM;
	}

	public String getID_RISK() {
		return ID_RISK;
	}

	public void setID_RISK(String iD_RISK) {
		ID_RISK = iD_RISK;
	}

	public String getID_EMP_ALARM() {
		return ID_EMP_ALARM;
	}

	public void setID_EMP_ALARM(String iD_EMP_ALARM) {
		ID_EMP_ALARM = iD_EMP_ALARM;
	}

	public String getTP_DEPT_ALARM() {
		return TP_DEPT_ALARM;
	}

	public void setTP_DEPT_ALARM(String tP_DEPT_ALARM) {
		TP_DEPT_ALARM = tP_DEPT_ALARM;
	}

	public String getID_DEPT_ALARM() {
		return ID_DEPT_ALARM;
	}

	public void setID_DEPT_ALARM(String iD_DEPT_ALARM) {
		ID_DEPT_ALARM = iD_DEPT_ALARM;
	}

	public Long getDT_REG() {
		return DT_REG;
	}

	public void setDT_REG(Long dT_REG) {
		DT_REG = dT_REG;
	}
}
