/*
 * Holds one parsed row of the homepage consultation file as twelve string properties with plain
 * getters and setters. Nothing is trimmed, parsed as a date or validated here, so values keep
 * whatever padding and format the reader put in.
 */
package org.ixrilix.moa.support.shinhan.card.vo;

/** 홈페이지 상담 파일(hpg_sangdam_)의 고정 폭 한 행 */
public class HpgSangdamVo {

	/**
	 * Both dates are kept as raw text, so comparing or sorting them needs a parse step by the
	 * caller.
	 */
	private String receiveDate;
	private String loginId;
	private String completeDate;
	private String staffName;
	private String statusName;
	private String qCategoryName;
	private String aCategoryName;
	private String title;
	private String csiName;
	private String customerNo;
	private String customerGaName;
	private String context;

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getCompleteDate() {
		return completeDate;
	}

	public void setCompleteDate(String completeDate) {
		this.completeDate = completeDate;
	}

	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	/**
	 * Under JavaBeans naming, getqCategoryName maps to the property qCategoryName, which matches
	 * the field. A getter spelled getQCategoryName would map to QCategoryName instead, and this
	 * matters for anything that binds by property name. The same holds for aCategoryName.
	 */
	public String getqCategoryName() {
		return qCategoryName;
	}

	public void setqCategoryName(String qCategoryName) {
		this.qCategoryName = qCategoryName;
	}

	public String getaCategoryName() {
		return aCategoryName;
	}

	public void setaCategoryName(String aCategoryName) {
		this.aCategoryName = aCategoryName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCsiName() {
		return csiName;
	}

	public void setCsiName(String csiName) {
		this.csiName = csiName;
	}

	public String getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

	public String getCustomerGaName() {
		return customerGaName;
	}

	public void setCustomerGaName(String customerGaName) {
		this.customerGaName = customerGaName;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}
}
