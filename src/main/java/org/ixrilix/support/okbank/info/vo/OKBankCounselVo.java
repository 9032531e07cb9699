/*
 * Holds one row of the TB_CQM_COUNSEL_CATEGORY table as a value object that the @Table annotation
 * maps to that table. Each private field has a getter and setter named after its column.
 */
package org.ixrilix.support.okbank.info.vo;

import org.ixrilix.common.data.database.Table;

//TABLE TB_CQM_COUNSEL_CATEGORY
@Table(name = "TB_CQM_COUNSEL_CATEGORY")
public class OKBankCounselVo {
	private String CD_COUNSEL;
	private String NM_COUNSEL;
	private String CD_COUNSEL_UP;
	/**
	 * LV_COUNSEL and SEQ_ORD are boxed Integers, so a row whose column is empty leaves them null,
	 * and callers that unbox them must check for that first.
	 */
	private Integer LV_COUNSEL;
	/**
	 * CD_PRE_COUNSEL and CD_PRE_COUNSEL_UP form a second code and up-code pair, alongside
	 * CD_COUNSEL and CD_COUNSEL_UP.
	 */
	private String CD_PRE_COUNSEL;
	private String CD_PRE_COUNSEL_UP;
	private Integer SEQ_ORD;
	
	public Integer getSEQ_ORD() {
		return SEQ_ORD;
	}
	public void setSEQ_ORD(Integer sEQ_ORD) {
		SEQ_ORD = sEQ_ORD;
	}
	public String getCD_COUNSEL() {
		return CD_COUNSEL;
	}
	public void setCD_COUNSEL(String cD_COUNSEL) {
		CD_COUNSEL = cD_COUNSEL;
	}
	public String getNM_COUNSEL() {
		return NM_COUNSEL;
	}
	public void setNM_COUNSEL(String nM_COUNSEL) {
		NM_COUNSEL = nM_COUNSEL;
	}
	public String getCD_COUNSEL_UP() {
		return CD_COUNSEL_UP;
	}
	public void setCD_COUNSEL_UP(String cD_COUNSEL_UP) {
		CD_COUNSEL_UP = cD_COUNSEL_UP;
	}
	public Integer getLV_COUNSEL() {
		return LV_COUNSEL;
	}
	public void setLV_COUNSEL(Integer lV_COUNSEL) {
		LV_COUNSEL = lV_COUNSEL;
	}
	public String getCD_PRE_COUNSEL() {
		return CD_PRE_COUNSEL;
	}
	public void setCD_PRE_COUNSEL(String cD_PRE_COUNSEL) {
		CD_PRE_COUNSEL = cD_PRE_COUNSEL;
	}
	public String getCD_PRE_COUNSEL_UP() {
		return CD_PRE_COUNSEL_UP;
	}
	public void setCD_PRE_COUNSEL_UP(String cD_PRE_COUNSEL_UP) {
		CD_PRE_COUNSEL_UP = cD_PRE_COUNSEL_UP;
	}
}
