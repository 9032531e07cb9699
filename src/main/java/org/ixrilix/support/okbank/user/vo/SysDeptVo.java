/*
 * Carries one row for SYS_DEPARTMENT; it has no field defaults, so every field is null until its
 * setter is called.
 */
package org.ixrilix.support.okbank.user.vo;

import org.ixrilix.common.data.database.Table;

@Table(name="SYS_DEPARTMENT")
public class SysDeptVo {
	/**
	 * No setter checks its input, so for example setDEPT_ID(null) simply stores null.
	 */
	private String DEPT_ID;
	private String COMPANY_CD;
	private String DEPT_NM;
	private String DEPT_NM_FULL;
	private String DEPT_ID_UP;
	/**
	 * Integer rather than int, so LEVEL_DS and ORDER_DS can stay null instead of reading as zero.
	 */
	private Integer LEVEL_DS;
	private String STATUS;
	private Integer ORDER_DS;

	public String getDEPT_ID() {
		return DEPT_ID;
	}

	public void setDEPT_ID(String dEPT_ID) {
		DEPT_ID = dEPT_ID;
	}

	public String getDEPT_NM() {
		return DEPT_NM;
	}

	public void setDEPT_NM(String dEPT_NM) {
		DEPT_NM = dEPT_NM;
	}

	public String getDEPT_ID_UP() {
		return DEPT_ID_UP;
	}

	public void setDEPT_ID_UP(String dEPT_ID_UP) {
		DEPT_ID_UP = dEPT_ID_UP;
	}

	public Integer getLEVEL_DS() {
		return LEVEL_DS;
	}

	public void setLEVEL_DS(Integer lEVEL_DS) {
		LEVEL_DS = lEVEL_DS;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}

	public String getCOMPANY_CD() {
		return COMPANY_CD;
	}

	public void setCOMPANY_CD(String cOMPANY_CD) {
		COMPANY_CD = cOMPANY_CD;
	}

	public String getDEPT_NM_FULL() {
		return DEPT_NM_FULL;
	}

	public void setDEPT_NM_FULL(String dEPT_NM_FULL) {
		DEPT_NM_FULL = dEPT_NM_FULL;
	}

	public Integer getORDER_DS() {
		return ORDER_DS;
	}

	public void setORDER_DS(Integer oRDER_DS) {
		ORDER_DS = oRDER_DS;
	}
}
