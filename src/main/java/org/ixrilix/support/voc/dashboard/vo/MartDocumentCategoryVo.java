/*
 * Row of the mart table MT_V_DOC_CATEGORY, one per period type, date and category. It places a
 * category in the tree (parent, name, sibling order, level, folder flag) and carries the number of
 * documents counted for it and their share.
 */
package org.ixrilix.support.voc.dashboard.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** VOC 대시보드 마트 MT_V_DOC_CATEGORY: 논리트리 카테고리별 문서 수와 비율 */
@Table(name = "MT_V_DOC_CATEGORY")
public class MartDocumentCategoryVo {

	/**
	 * The seq values fix the key column order as TP_DATE, YMD_DATE, CD_CATEGORY.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String TP_DATE;
	@PrimaryKeyColumn(seq = 1)
	private String YMD_DATE;
	@PrimaryKeyColumn(seq = 2)
	private String CD_CATEGORY;
	private String TP_TYPE;
	private String CD_CATEGORY_UP;
	private String NM_CATEGORY;
	private Integer SEQ_ORD;
	private String FG_FORDER;
	private Integer CNT_LEVEL;
	/**
	 * Integer and Double are boxed types, so an unassigned count or share stays null instead of 0.
	 */
	private Integer CNT_COUNT;
	private Double PT_PERCATE;

	public String getTP_DATE() {
		return TP_DATE;
	}

	public void setTP_DATE(String tP_DATE) {
		TP_DATE = tP_DATE;
	}

	public String getYMD_DATE() {
		return YMD_DATE;
	}

	public void setYMD_DATE(String yMD_DATE) {
		YMD_DATE = yMD_DATE;
	}

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
	}

	public String getTP_TYPE() {
		return TP_TYPE;
	}

	public void setTP_TYPE(String tP_TYPE) {
		TP_TYPE = tP_TYPE;
	}

	public String getCD_CATEGORY_UP() {
		return CD_CATEGORY_UP;
	}

	public void setCD_CATEGORY_UP(String cD_CATEGORY_UP) {
		CD_CATEGORY_UP = cD_CATEGORY_UP;
	}

	public String getNM_CATEGORY() {
		return NM_CATEGORY;
	}

	public void setNM_CATEGORY(String nM_CATEGORY) {
		NM_CATEGORY = nM_CATEGORY;
	}

	public Integer getSEQ_ORD() {
		return SEQ_ORD;
	}

	public void setSEQ_ORD(Integer sEQ_ORD) {
		SEQ_ORD = sEQ_ORD;
	}

	public String getFG_FORDER() {
		return FG_FORDER;
	}

	public void setFG_FORDER(String fG_FORDER) {
		FG_FORDER = fG_FORDER;
	}

	public Integer getCNT_LEVEL() {
		return CNT_LEVEL;
	}

	public void setCNT_LEVEL(Integer cNT_LEVEL) {
		CNT_LEVEL = cNT_LEVEL;
	}

	public Integer getCNT_COUNT() {
		return CNT_COUNT;
	}

	public void setCNT_COUNT(Integer cNT_COUNT) {
		CNT_COUNT = cNT_COUNT;
	}

	public Double getPT_PERCATE() {
		return PT_PERCATE;
	}

	public void setPT_PERCATE(Double pT_PERCATE) {
		PT_PERCATE = pT_PERCATE;
	}
}
