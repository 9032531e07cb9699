/*
 * Carries one row for SYS_LOGIN with defaults filled at construction: four timestamps, three
 * counters at 0, LOGIN_YN as Y, FG_ADMIN as N, LANG_CD as ko and both registrar fields as BATCH.
 * LOGIN_ID, PASSWD, USER_ID and the other fields without defaults stay null until set. Setters
 * store the given value as is, with no checks.
 */
package org.ixrilix.support.okbank.user.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.Table;

@Table(name = "SYS_LOGIN" )
public class SysLoginVo {
	/**
	 * LOGIN_ID and USER_ID are separate fields with nothing here tying them together; setting one
	 * leaves the other null.
	 */
	private String LOGIN_ID;
	private String PASSWD;
	@DateColumn
	private Long CHNG_DT_PASSWD=System.currentTimeMillis();
	private String USER_ID;
	private String LOGIN_YN="Y";
	private String LOGIN_IP;
	@DateColumn
	private Long LOGIN_DT=System.currentTimeMillis();
	private String SESSION_ID;
	private String LOGIN_TOKEN;
	/**
	 * The three counters start at 0 as boxed Integers, so a setter call with null is allowed and
	 * replaces the zero.
	 */
	private Integer LOGIN_CNT=0;
	private String LOGIN_ID_SSO;
	private String PASSWD_SSO;
	private String STATUS;
	@DateColumn
	private Long REG_DT=System.currentTimeMillis();
	/**
	 * Registrar fields default to BATCH, the same value ApRoleCompositionVo uses for REG_USER_ID
	 * and UPD_USER_ID.
	 */
	private String DEPT_ID_REG="BATCH";
	private String USER_ID_REG="BATCH";
	private Integer CNT_ERROR_PWD=0;
	private Integer LOGIN_FAIL_CNT=0;
	/**
	 * ko is the ISO 639 language code for Korean.
	 */
	private String LANG_CD="ko";
	private String BEF_PASSWD;
	@DateColumn
	private Long DT_SUCCESS_SMS=System.currentTimeMillis();
	private String NUM_AUTH_SMS;
	/**
	 * Starts as N; setFG_ADMIN accepts any string, so values other than Y and N are not rejected
	 * here.
	 */
	private String FG_ADMIN="N";
	public String getLOGIN_ID() {
		return LOGIN_ID;
	}
	public void setLOGIN_ID(String lOGIN_ID) {
		LOGIN_ID = lOGIN_ID;
	}
	public String getPASSWD() {
		return PASSWD;
	}
	public void setPASSWD(String pASSWD) {
		PASSWD = pASSWD;
	}
	public Long getCHNG_DT_PASSWD() {
		return CHNG_DT_PASSWD;
	}
	public void setCHNG_DT_PASSWD(Long cHNG_DT_PASSWD) {
		CHNG_DT_PASSWD = cHNG_DT_PASSWD;
	}
	public String getUSER_ID() {
		return USER_ID;
	}
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
	public String getLOGIN_YN() {
		return LOGIN_YN;
	}
	public void setLOGIN_YN(String lOGIN_YN) {
		LOGIN_YN = lOGIN_YN;
	}
	public String getLOGIN_IP() {
		return LOGIN_IP;
	}
	public void setLOGIN_IP(String lOGIN_IP) {
		LOGIN_IP = lOGIN_IP;
	}
	public Long getLOGIN_DT() {
		return LOGIN_DT;
	}
	public void setLOGIN_DT(Long lOGIN_DT) {
		LOGIN_DT = lOGIN_DT;
	}
	public String getSESSION_ID() {
		return SESSION_ID;
	}
	public void setSESSION_ID(String sESSION_ID) {
		SESSION_ID = sESSION_ID;
	}
	public String getLOGIN_TOKEN() {
		return LOGIN_TOKEN;
	}
	public void setLOGIN_TOKEN(String lOGIN_TOKEN) {
		LOGIN_TOKEN = lOGIN_TOKEN;
	}
	public Integer getLOGIN_CNT() {
		return LOGIN_CNT;
	}
	public void setLOGIN_CNT(Integer lOGIN_CNT) {
		LOGIN_CNT = lOGIN_CNT;
	}
	public String getLOGIN_ID_SSO() {
		return LOGIN_ID_SSO;
	}
	public void setLOGIN_ID_SSO(String lOGIN_ID_SSO) {
		LOGIN_ID_SSO = lOGIN_ID_SSO;
	}
	public String getPASSWD_SSO() {
		return PASSWD_SSO;
	}
	public void setPASSWD_SSO(String pASSWD_SSO) {
		PASSWD_SSO = pASSWD_SSO;
	}
	public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	public Long getREG_DT() {
		return REG_DT;
	}
	public void setREG_DT(Long rEG_DT) {
		REG_DT = rEG_DT;
	}
	public String getDEPT_ID_REG() {
		return DEPT_ID_REG;
	}
	public void setDEPT_ID_REG(String dEPT_ID_REG) {
		DEPT_ID_REG = dEPT_ID_REG;
	}
	public String getUSER_ID_REG() {
		return USER_ID_REG;
	}
	public void setUSER_ID_REG(String uSER_ID_REG) {
		USER_ID_REG = uSER_ID_REG;
	}
	public Integer getCNT_ERROR_PWD() {
		return CNT_ERROR_PWD;
	}
	public void setCNT_ERROR_PWD(Integer cNT_ERROR_PWD) {
		CNT_ERROR_PWD = cNT_ERROR_PWD;
	}
	public Integer getLOGIN_FAIL_CNT() {
		return LOGIN_FAIL_CNT;
	}
	public void setLOGIN_FAIL_CNT(Integer lOGIN_FAIL_CNT) {
		LOGIN_FAIL_CNT = lOGIN_FAIL_CNT;
	}
	public String getLANG_CD() {
		return LANG_CD;
	}
	public void setLANG_CD(String lANG_CD) {
		LANG_CD = lANG_CD;
	}
	public String getBEF_PASSWD() {
		return BEF_PASSWD;
	}
	public void setBEF_PASSWD(String bEF_PASSWD) {
		BEF_PASSWD = bEF_PASSWD;
	}
	public Long getDT_SUCCESS_SMS() {
		return DT_SUCCESS_SMS;
	}
	/**
	 * Replaces the time captured at construction; a null argument leaves this field null.
	 */
	public void setDT_SUCCESS_SMS(Long dT_SUCCESS_SMS) {
		DT_SUCCESS_SMS = dT_SUCCESS_SMS;
	}
	public String getNUM_AUTH_SMS() {
		return NUM_AUTH_SMS;
	}
	public void setNUM_AUTH_SMS(String nUM_AUTH_SMS) {
		NUM_AUTH_SMS = nUM_AUTH_SMS;
	}
	public String getFG_ADMIN() {
		return FG_ADMIN;
	}
	public void setFG_ADMIN(String fG_ADMIN) {
		FG_ADMIN = fG_ADMIN;
	}

}
