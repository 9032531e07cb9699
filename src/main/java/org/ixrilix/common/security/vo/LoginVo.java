/*
 * Holds the account pair that Login.decryption fills with the user id and password exactly as
 * given.
 */
package org.ixrilix.common.security.vo;

/** 데이터베이스 접속 계정 */
public class LoginVo {
	private String ID_USER;
	private String PASSWORD;

	public String getID_USER() {
		return ID_USER;
	}
	public void setID_USER(String iD_USER) {
		ID_USER = iD_USER;
	}
	public String getPASSWORD() {
		return PASSWORD;
	}
	public void setPASSWORD(String pASSWORD) {
		PASSWORD = pASSWORD;
	}
}
