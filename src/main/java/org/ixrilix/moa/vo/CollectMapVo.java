/*
 * Holds one row that maps a collect source to a category and a keyword, as plain mutable state
 * with one getter/setter pair per field and no logic or checks. Each accessor repeats its field's
 * uppercase spelling, as in getCD_COLLECT, so renaming a field means renaming its pair of
 * accessors too.
 */
package org.ixrilix.moa.vo;


/**
 * 수집처(TB_MOA_COLLECT)와 카테고리/검색어 매핑 한 행.
 */
public class CollectMapVo {
	/**
	 * The category code and name form a pair, while CD_COL_CATE_COLLECT and CD_COL_CATE_KEYWORD
	 * are separate codes held next to them.
	 */
	private String CD_COLLECT_CATEGORY;
	private String NM_COLLECT_CATEGORY;
	/**
	 * The numeric settings are boxed Integer, so a row that gives no value leaves null rather than
	 * 0. Unboxing CNT_PAGE, CNT_DELAY, CNT_LIMIT_DATE or CNT_RECOLLECT_DATE into an int without a
	 * null check throws NullPointerException.
	 */
	private Integer CNT_PAGE;
	/**
	 * The FG_ fields are raw Strings that this class stores as given, without parsing or checking
	 * them.
	 */
	private String FG_FILTER;
	private String FG_DETAIL;
	private String CD_COL_CATE_COLLECT;
	private String CD_COLLECT;
	private String NM_COLLECT;
	private Integer CNT_DELAY;
	private String TP_COLLECT;
	/**
	 * NM_CLASS and NM_COLLECT_URL stay plain strings here, and nothing turns them into a class or
	 * a URL. CollectOptionVo, by contrast, keeps its address as java.net.URL.
	 */
	private String NM_CLASS;
	private String NM_COLLECT_URL;
	/**
	 * FG_LIMIT_DATE sits beside CNT_LIMIT_DATE, and FG_RECOLLECT beside CNT_RECOLLECT_DATE. Each
	 * is set on its own, so the object can hold a count with no flag or a flag with no count.
	 */
	private String FG_LIMIT_DATE;
	private Integer CNT_LIMIT_DATE;
	private String FG_RECOLLECT;
	private Integer CNT_RECOLLECT_DATE;
	private String CD_COL_CATE_KEYWORD;
	private String NM_COL_CATE_KEYWORD;
	/**
	 * FG_SNS, like the other FG_ fields, is a String that stays null until set.
	 */
	private String FG_SNS;

	public String getCD_COLLECT_CATEGORY() {
		return CD_COLLECT_CATEGORY;
	}

	public void setCD_COLLECT_CATEGORY(String CD_COLLECT_CATEGORY) {
		this.CD_COLLECT_CATEGORY = CD_COLLECT_CATEGORY;
	}

	public String getNM_COLLECT_CATEGORY() {
		return NM_COLLECT_CATEGORY;
	}

	public void setNM_COLLECT_CATEGORY(String NM_COLLECT_CATEGORY) {
		this.NM_COLLECT_CATEGORY = NM_COLLECT_CATEGORY;
	}

	public Integer getCNT_PAGE() {
		return CNT_PAGE;
	}

	public void setCNT_PAGE(Integer CNT_PAGE) {
		this.CNT_PAGE = CNT_PAGE;
	}

	public String getFG_FILTER() {
		return FG_FILTER;
	}

	public void setFG_FILTER(String FG_FILTER) {
		this.FG_FILTER = FG_FILTER;
	}

	public String getFG_DETAIL() {
		return FG_DETAIL;
	}

	public void setFG_DETAIL(String FG_DETAIL) {
		this.FG_DETAIL = FG_DETAIL;
	}

	public String getCD_COL_CATE_COLLECT() {
		return CD_COL_CATE_COLLECT;
	}

	public void setCD_COL_CATE_COLLECT(String CD_COL_CATE_COLLECT) {
		this.CD_COL_CATE_COLLECT = CD_COL_CATE_COLLECT;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String CD_COLLECT) {
		this.CD_COLLECT = CD_COLLECT;
	}

	public String getNM_COLLECT() {
		return NM_COLLECT;
	}

	public void setNM_COLLECT(String NM_COLLECT) {
		this.NM_COLLECT = NM_COLLECT;
	}

	public Integer getCNT_DELAY() {
		return CNT_DELAY;
	}

	public void setCNT_DELAY(Integer CNT_DELAY) {
		this.CNT_DELAY = CNT_DELAY;
	}

	public String getTP_COLLECT() {
		return TP_COLLECT;
	}

	public void setTP_COLLECT(String TP_COLLECT) {
		this.TP_COLLECT = TP_COLLECT;
	}

	public String getNM_CLASS() {
		return NM_CLASS;
	}

	public void setNM_CLASS(String NM_CLASS) {
		this.NM_CLASS = NM_CLASS;
	}

	public String getNM_COLLECT_URL() {
		return NM_COLLECT_URL;
	}

	public void setNM_COLLECT_URL(String NM_COLLECT_URL) {
		this.NM_COLLECT_URL = NM_COLLECT_URL;
	}

	public String getFG_LIMIT_DATE() {
		return FG_LIMIT_DATE;
	}

	public void setFG_LIMIT_DATE(String FG_LIMIT_DATE) {
		this.FG_LIMIT_DATE = FG_LIMIT_DATE;
	}

	public Integer getCNT_LIMIT_DATE() {
		return CNT_LIMIT_DATE;
	}

	public void setCNT_LIMIT_DATE(Integer CNT_LIMIT_DATE) {
		this.CNT_LIMIT_DATE = CNT_LIMIT_DATE;
	}

	public String getFG_RECOLLECT() {
		return FG_RECOLLECT;
	}

	public void setFG_RECOLLECT(String FG_RECOLLECT) {
		this.FG_RECOLLECT = FG_RECOLLECT;
	}

	public Integer getCNT_RECOLLECT_DATE() {
		return CNT_RECOLLECT_DATE;
	}

	public void setCNT_RECOLLECT_DATE(Integer CNT_RECOLLECT_DATE) {
		this.CNT_RECOLLECT_DATE = CNT_RECOLLECT_DATE;
	}

	public String getCD_COL_CATE_KEYWORD() {
		return CD_COL_CATE_KEYWORD;
	}

	public void setCD_COL_CATE_KEYWORD(String CD_COL_CATE_KEYWORD) {
		this.CD_COL_CATE_KEYWORD = CD_COL_CATE_KEYWORD;
	}

	public String getNM_COL_CATE_KEYWORD() {
		return NM_COL_CATE_KEYWORD;
	}

	public void setNM_COL_CATE_KEYWORD(String NM_COL_CATE_KEYWORD) {
		this.NM_COL_CATE_KEYWORD = NM_COL_CATE_KEYWORD;
	}

	public String getFG_SNS() {
		return FG_SNS;
	}

	public void setFG_SNS(String FG_SNS) {
		this.FG_SNS = FG_SNS;
	}

}
