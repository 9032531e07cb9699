/*
 * Holds the four text fields of one memo row exactly as set, with no parsing of the registration
 * date or the memo number.
 */
package org.ixrilix.moa.support.shinhan.card.vo;

/** 자기주도형 상담 파일(obg_chagwan_)의 고정 폭 한 행: 고객번호, 메모 등록일, 메모번호, 메모 */
public class ObgChagwanVo {

	private String customerNo;
	private String memoRegDate;
	/**
	 * The memo number is a string, so leading zeros and padding survive, and any ordering on it is
	 * lexical.
	 */
	private String memoNo;
	private String memoText;

	public String getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

	public String getMemoRegDate() {
		return memoRegDate;
	}

	public void setMemoRegDate(String memoRegDate) {
		this.memoRegDate = memoRegDate;
	}

	public String getMemoNo() {
		return memoNo;
	}

	public void setMemoNo(String memoNo) {
		this.memoNo = memoNo;
	}

	public String getMemoText() {
		return memoText;
	}

	public void setMemoText(String memoText) {
		this.memoText = memoText;
	}
}
