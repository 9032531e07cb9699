/*
 * Holds the same NM_TYPE and NM_WORD pair as NewsFilterVo but carries no @Table annotation.
 */
package org.ixrilix.moa.vo;


/**
 * 수집 데이터 값 객체.
 */
public class NewNewsFilterVo {
	private String NM_TYPE;
	private String NM_WORD;

	public String getNM_TYPE() {
		return NM_TYPE;
	}

	public void setNM_TYPE(String NM_TYPE) {
		this.NM_TYPE = NM_TYPE;
	}

	public String getNM_WORD() {
		return NM_WORD;
	}

	public void setNM_WORD(String NM_WORD) {
		this.NM_WORD = NM_WORD;
	}

}
