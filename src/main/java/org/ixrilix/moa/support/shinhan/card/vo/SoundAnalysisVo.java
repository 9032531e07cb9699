/*
 * Gathers the values taken from one voice-analysis file into string properties: the name parts,
 * the tag values and the transcript. Every setter stores its argument as given, so absent values
 * stay null and times remain unparsed text.
 */
package org.ixrilix.moa.support.shinhan.card.vo;

/** 음성분석(SA) 파일 하나: 파일 이름(통화일자_SA파일명_고객번호)과 앞 8줄의 태그(voc, en, stm, etm, hcd, cen, sct), 그 뒤의 STT 본문 */
public class SoundAnalysisVo {

	private String talkDate;
	private String safileName;
	/**
	 * customerNo is a string, so leading zeros from the file name are preserved.
	 */
	private String customerNo;
	private String cslCustTypeCode;
	/**
	 * All codes are kept as text, so values such as leading-zero codes are not altered.
	 */
	private String vocCode;
	private String autoFlag;
	private String cslEmpNo;
	/**
	 * startTime and endTime are strings with no enforced format, so both must be parsed before a
	 * duration can be worked out.
	 */
	private String startTime;
	private String endTime;
	private String branchCode;
	private String centerCode;
	private String sctCode;
	/**
	 * Holds the speech-to-text body as one string, including line breaks if the reader keeps them.
	 */
	private String speechToText;

	public String getTalkDate() {
		return talkDate;
	}

	public void setTalkDate(String talkDate) {
		this.talkDate = talkDate;
	}

	public String getSafileName() {
		return safileName;
	}

	public void setSafileName(String safileName) {
		this.safileName = safileName;
	}

	public String getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

	public String getCslCustTypeCode() {
		return cslCustTypeCode;
	}

	public void setCslCustTypeCode(String cslCustTypeCode) {
		this.cslCustTypeCode = cslCustTypeCode;
	}

	public String getVocCode() {
		return vocCode;
	}

	public void setVocCode(String vocCode) {
		this.vocCode = vocCode;
	}

	public String getAutoFlag() {
		return autoFlag;
	}

	public void setAutoFlag(String autoFlag) {
		this.autoFlag = autoFlag;
	}

	public String getCslEmpNo() {
		return cslEmpNo;
	}

	public void setCslEmpNo(String cslEmpNo) {
		this.cslEmpNo = cslEmpNo;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getCenterCode() {
		return centerCode;
	}

	public void setCenterCode(String centerCode) {
		this.centerCode = centerCode;
	}

	public String getSctCode() {
		return sctCode;
	}

	public void setSctCode(String sctCode) {
		this.sctCode = sctCode;
	}

	public String getSpeechToText() {
		return speechToText;
	}

	public void setSpeechToText(String speechToText) {
		this.speechToText = speechToText;
	}
}
