/*
 * A row holder for the table in @Table made of five String columns with pass-through accessors. No
 * field is marked as a key, so the class itself does not say which columns identify a row. Nothing
 * ties the fields together, so any combination, nulls included, is stored as given.
 */
package org.ixrilix.moa.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_SEARCH_WORD 행.
 */
@Table(name = "TB_MOA_SEARCH_WORD")
public class SearchWordVo {
	/**
	 * This is the only NM_ field; the other four are CD_ columns.
	 */
	private String NM_COL_CATE_KEYWORD;
	private String CD_COLLECT_CATEGORY;
	private String CD_COL_CATE_COLLECT;
	private String CD_COLLECT;
	private String CD_COL_CATE_KEYWORD;

	public String getNM_COL_CATE_KEYWORD() {
		return NM_COL_CATE_KEYWORD;
	}

	public void setNM_COL_CATE_KEYWORD(String NM_COL_CATE_KEYWORD) {
		this.NM_COL_CATE_KEYWORD = NM_COL_CATE_KEYWORD;
	}

	public String getCD_COLLECT_CATEGORY() {
		return CD_COLLECT_CATEGORY;
	}

	public void setCD_COLLECT_CATEGORY(String CD_COLLECT_CATEGORY) {
		this.CD_COLLECT_CATEGORY = CD_COLLECT_CATEGORY;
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

	public String getCD_COL_CATE_KEYWORD() {
		return CD_COL_CATE_KEYWORD;
	}

	public void setCD_COL_CATE_KEYWORD(String CD_COL_CATE_KEYWORD) {
		this.CD_COL_CATE_KEYWORD = CD_COL_CATE_KEYWORD;
	}

}
