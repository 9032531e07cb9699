/*
 * Holds one department row as four Strings (parent code, code, name and level), which are set and
 * read through plain accessors with no checks or conversion.
 */
package org.ixrilix.support.okbank.user.vo;

/**
 * A source department row of ORAOWN.T_EBSP_DEPT: parent code, code, name and level.
 */
public class OKBankDeptVo {
	private String HGRK_DEPT_CD;
	private String DEPT_CD;
	private String DEPT_NM;
	/**
	 * Level is a String here, while OKBankNameVo and OKBankNameData hold level as an Integer, so
	 * copying it across needs a parse.
	 */
	private String DEPT_LV;

	public String getHGRK_DEPT_CD() {
		return HGRK_DEPT_CD;
	}

	public void setHGRK_DEPT_CD(String hGRK_DEPT_CD) {
		HGRK_DEPT_CD = hGRK_DEPT_CD;
	}

	public String getDEPT_CD() {
		return DEPT_CD;
	}

	public void setDEPT_CD(String dEPT_CD) {
		DEPT_CD = dEPT_CD;
	}

	public String getDEPT_NM() {
		return DEPT_NM;
	}

	public void setDEPT_NM(String dEPT_NM) {
		DEPT_NM = dEPT_NM;
	}

	public String getDEPT_LV() {
		return DEPT_LV;
	}

	public void setDEPT_LV(String dEPT_LV) {
		DEPT_LV = dEPT_LV;
	}
}
