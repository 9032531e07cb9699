/*
 * Carries one row for SYS_USER, the only value object in these files whose key field is marked
 * with @PrimaryKeyColumn.
 */
package org.ixrilix.support.okbank.user.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name="SYS_USER")
public class SysUserVo {
	@PrimaryKeyColumn
	private String USER_ID;
	private String USER_NM;
	private String DEPT_ID;
	private String DEPT_ID_REAL;
	/**
	 * Unlike the timestamps in the other value objects, JOIN_DT has no default and stays null
	 * until setJOIN_DT is called.
	 */
	@DateColumn
	private Long JOIN_DT;
	/**
	 * FG_DEL starts as N; setFG_DEL stores any string, including null.
	 */
	private String FG_DEL = "N";
	public String getUSER_ID() {
		return USER_ID;
	}
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
	public String getUSER_NM() {
		return USER_NM;
	}
	public void setUSER_NM(String uSER_NM) {
		USER_NM = uSER_NM;
	}
	public String getDEPT_ID() {
		return DEPT_ID;
	}
	public void setDEPT_ID(String dEPT_ID) {
		DEPT_ID = dEPT_ID;
	}
	public String getDEPT_ID_REAL() {
		return DEPT_ID_REAL;
	}
	public void setDEPT_ID_REAL(String dEPT_ID_REAL) {
		DEPT_ID_REAL = dEPT_ID_REAL;
	}
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
	}
	public Long getJOIN_DT() {
		return JOIN_DT;
	}
	public void setJOIN_DT(Long jOIN_DT) {
		JOIN_DT = jOIN_DT;
	}
}
