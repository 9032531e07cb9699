/*
 * Holds one parsed fixed-width row as ten strings in the order listed above. No width, trimming or
 * parsing is applied here, so each value is exactly what the reader set, and null until then.
 */
package org.ixrilix.moa.support.shinhan.card.vo;

/** 민원 파일(csl_minwon_)의 고정 폭 한 행: 데이터 코드, 접수번호, 고객 구분번호, 제목, 접수 내용, 접수일시, 금감원 분류코드 1~4 */
public class CslMinwonVo {

	/**
	 * Every field is a String, so numeric-looking values such as numbers and codes keep any
	 * leading zeros they arrive with.
	 */
	private String dataCode;
	private String receiveNum;
	private String clientsDiffNum;
	private String titleName;
	private String receiveText;
	/**
	 * Kept as text; no date parsing or format check happens in this class.
	 */
	private String receiveDate;
	/**
	 * Four separate fields rather than an array, so each classification code has its own getter
	 * and setter, and an unset code stays null.
	 */
	private String fssCiCode1;
	private String fssCiCode2;
	private String fssCiCode3;
	private String fssCiCode4;

	public String getDataCode() {
		return dataCode;
	}

	public void setDataCode(String dataCode) {
		this.dataCode = dataCode;
	}

	public String getReceiveNum() {
		return receiveNum;
	}

	public void setReceiveNum(String receiveNum) {
		this.receiveNum = receiveNum;
	}

	public String getClientsDiffNum() {
		return clientsDiffNum;
	}

	public void setClientsDiffNum(String clientsDiffNum) {
		this.clientsDiffNum = clientsDiffNum;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public String getReceiveText() {
		return receiveText;
	}

	public void setReceiveText(String receiveText) {
		this.receiveText = receiveText;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getFssCiCode1() {
		return fssCiCode1;
	}

	public void setFssCiCode1(String fssCiCode1) {
		this.fssCiCode1 = fssCiCode1;
	}

	public String getFssCiCode2() {
		return fssCiCode2;
	}

	public void setFssCiCode2(String fssCiCode2) {
		this.fssCiCode2 = fssCiCode2;
	}

	public String getFssCiCode3() {
		return fssCiCode3;
	}

	public void setFssCiCode3(String fssCiCode3) {
		this.fssCiCode3 = fssCiCode3;
	}

	public String getFssCiCode4() {
		return fssCiCode4;
	}

	public void setFssCiCode4(String fssCiCode4) {
		this.fssCiCode4 = fssCiCode4;
	}
}
