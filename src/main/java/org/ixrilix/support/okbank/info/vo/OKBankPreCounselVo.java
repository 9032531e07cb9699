/*
 * Holds one counsel-category row as a value object with getters and setters named after its
 * columns. It carries three levels of class names (large, medium, small) next to a code, an
 * up-code, a level, an order and both a short name and a full name. Unlike OKBankCounselVo, the
 * @Table annotation here gives no table name, and every field is a String.
 */
package org.ixrilix.support.okbank.info.vo;

import org.ixrilix.common.data.database.Table;

@Table
public class OKBankPreCounselVo {
	private String BIZ_TYP_NM;
	private String CNSL_TYP_LRGCLAS_NM;
	private String CNSL_TYP_MEDCLAS_NM;
	private String CNSL_TYP_SMLCLAS_NM;
	/**
	 * BIZ_COUNSEL_CD and BIZ_COUNSEL_UP_CD pair a code with its up-code, the same pattern as
	 * CD_COUNSEL and CD_COUNSEL_UP in OKBankCounselVo.
	 */
	private String BIZ_COUNSEL_CD;
	private String BIZ_COUNSEL_UP_CD;
	/**
	 * SEQ and BIZ_COUNSEL_LV are Strings rather than Integers, so sorting or comparing them works
	 * on the text: "10" sorts before "9".
	 */
	private String SEQ;
	private String BIZ_COUNSEL_LV;
	private String BIZ_COUNSEL_NM;
	private String BIZ_COUNSEL_FULL_NM;
	
	public String getBIZ_COUNSEL_UP_CD() {
		return BIZ_COUNSEL_UP_CD;
	}
	public void setBIZ_COUNSEL_UP_CD(String bIZ_COUNSEL_UP_CD) {
		BIZ_COUNSEL_UP_CD = bIZ_COUNSEL_UP_CD;
	}
	public String getBIZ_TYP_NM() {
		return BIZ_TYP_NM;
	}
	public void setBIZ_TYP_NM(String bIZ_TYP_NM) {
		BIZ_TYP_NM = bIZ_TYP_NM;
	}
	public String getCNSL_TYP_LRGCLAS_NM() {
		return CNSL_TYP_LRGCLAS_NM;
	}
	public void setCNSL_TYP_LRGCLAS_NM(String cNSL_TYP_LRGCLAS_NM) {
		CNSL_TYP_LRGCLAS_NM = cNSL_TYP_LRGCLAS_NM;
	}
	public String getCNSL_TYP_MEDCLAS_NM() {
		return CNSL_TYP_MEDCLAS_NM;
	}
	public void setCNSL_TYP_MEDCLAS_NM(String cNSL_TYP_MEDCLAS_NM) {
		CNSL_TYP_MEDCLAS_NM = cNSL_TYP_MEDCLAS_NM;
	}
	public String getCNSL_TYP_SMLCLAS_NM() {
		return CNSL_TYP_SMLCLAS_NM;
	}
	public void setCNSL_TYP_SMLCLAS_NM(String cNSL_TYP_SMLCLAS_NM) {
		CNSL_TYP_SMLCLAS_NM = cNSL_TYP_SMLCLAS_NM;
	}
	public String getBIZ_COUNSEL_CD() {
		return BIZ_COUNSEL_CD;
	}
	public void setBIZ_COUNSEL_CD(String bIZ_COUNSEL_CD) {
		BIZ_COUNSEL_CD = bIZ_COUNSEL_CD;
	}
	public String getSEQ() {
		return SEQ;
	}
	public void setSEQ(String sEQ) {
		SEQ = sEQ;
	}
	public String getBIZ_COUNSEL_LV() {
		return BIZ_COUNSEL_LV;
	}
	public void setBIZ_COUNSEL_LV(String bIZ_COUNSEL_LV) {
		BIZ_COUNSEL_LV = bIZ_COUNSEL_LV;
	}
	public String getBIZ_COUNSEL_NM() {
		return BIZ_COUNSEL_NM;
	}
	public void setBIZ_COUNSEL_NM(String bIZ_COUNSEL_NM) {
		BIZ_COUNSEL_NM = bIZ_COUNSEL_NM;
	}
	public String getBIZ_COUNSEL_FULL_NM() {
		return BIZ_COUNSEL_FULL_NM;
	}
	public void setBIZ_COUNSEL_FULL_NM(String bIZ_COUNSEL_FULL_NM) {
		BIZ_COUNSEL_FULL_NM = bIZ_COUNSEL_FULL_NM;
	}
}
