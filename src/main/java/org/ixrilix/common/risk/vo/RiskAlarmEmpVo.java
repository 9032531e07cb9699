/*
 * Holds one alarm target as returned by RiskDao.getResponseEmpList and getAlarmEmpList.
 */
package org.ixrilix.common.risk.vo;

/** 알람 대상 담당자와 대응부서 */
public class RiskAlarmEmpVo {

	private String ID_THRESHOLD_MST;
	/**
	 * These three fields match RiskAlarmVo and RiskResponseEmpVo in name and type, so
	 * FieldUtil.copy carries them into either VO; ID_THRESHOLD_MST has no counterpart there and is
	 * skipped.
	 */
	private String ID_EMP_ALARM;
	private String TP_DEPT_ALARM;
	private String ID_DEPT_ALARM;

	public String getID_THRESHOLD_MST() {
		return ID_THRESHOLD_MST;
	}

	public void setID_THRESHOLD_MST(String iD_THRESHOLD_MST) {
		ID_THRESHOLD_MST = iD_THRESHOLD_MST;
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
}
