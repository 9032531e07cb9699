/*
 * Plain holder for one logic tree category row: code, name, folder flag, parent code, sibling
 * order and level. Unlike the mart rows beside it, it has no Table annotation.
 */
package org.ixrilix.support.voc.dashboard.vo;

/** 논리트리 카테고리 (TB_IXRILIX_CATEGORY 를 읽은 행, FOLDER_YN 은 FG_PARENTS) */
public class MartIxrilixCategoryVo {

	private String CD_CATEGORY;
	private String NM_CATEGORY;
	private String FOLDER_YN;
	/**
	 * In the test data for TB_IXRILIX_CATEGORY, a root row has a null parent code and its children
	 * point to the root's code.
	 */
	private String CD_CATEGORY_UP;
	private Integer SEQ_ORD;
	private Integer LV_CATEGORY;

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
	}

	public String getNM_CATEGORY() {
		return NM_CATEGORY;
	}

	public void setNM_CATEGORY(String nM_CATEGORY) {
		NM_CATEGORY = nM_CATEGORY;
	}

	public String getFOLDER_YN() {
		return FOLDER_YN;
	}

	public void setFOLDER_YN(String fOLDER_YN) {
		FOLDER_YN = fOLDER_YN;
	}

	public String getCD_CATEGORY_UP() {
		return CD_CATEGORY_UP;
	}

	public void setCD_CATEGORY_UP(String cD_CATEGORY_UP) {
		CD_CATEGORY_UP = cD_CATEGORY_UP;
	}

	public Integer getSEQ_ORD() {
		return SEQ_ORD;
	}

	public void setSEQ_ORD(Integer sEQ_ORD) {
		SEQ_ORD = sEQ_ORD;
	}

	public Integer getLV_CATEGORY() {
		return LV_CATEGORY;
	}

	public void setLV_CATEGORY(Integer lV_CATEGORY) {
		LV_CATEGORY = lV_CATEGORY;
	}
}
