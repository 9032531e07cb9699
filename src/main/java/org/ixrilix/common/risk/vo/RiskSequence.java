/*
 * Result of RiskDao.getRiskSequence, holding the current number and id together with the next
 * ones.
 */
package org.ixrilix.common.risk.vo;

/** 월별 리스크 번호 (TB_RISK_SEQ): 지금 번호와 다음 번호, 그 리스크 ID(R + YYMM + _ + 6자리) */
public class RiskSequence {

	/**
	 * All five fields are Strings, NO_SEQ and NEXT_NO_SEQ included, so comparing or adding them
	 * needs parsing first.
	 */
	private String YM;
	private String NO_SEQ;
	private String NOW_ID_RISK;
	private String NEXT_NO_SEQ;
	private String NEXT_ID_RISK;

	public String getYM() {
		return YM;
	}

	public void setYM(String yM) {
		YM = yM;
	}

	public String getNO_SEQ() {
		return NO_SEQ;
	}

	public void setNO_SEQ(String nO_SEQ) {
		NO_SEQ = nO_SEQ;
	}

	public String getNOW_ID_RISK() {
		return NOW_ID_RISK;
	}

	public void setNOW_ID_RISK(String nOW_ID_RISK) {
		NOW_ID_RISK = nOW_ID_RISK;
	}

	public String getNEXT_NO_SEQ() {
		return NEXT_NO_SEQ;
	}

	public void setNEXT_NO_SEQ(String nEXT_NO_SEQ) {
		NEXT_NO_SEQ = nEXT_NO_SEQ;
	}

	public String getNEXT_ID_RISK() {
		return NEXT_ID_RISK;
	}

	public void setNEXT_ID_RISK(String nEXT_ID_RISK) {
		NEXT_ID_RISK = nEXT_ID_RISK;
	}
}
