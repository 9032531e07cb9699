/*
 * Row of TB_FT_COLL_CATE1: every column of TB_FT_COLL plus a category 1 code and name, under its
 * own @Table name. TB_FT_RISK_COLL_CATE2 extends this class again.
 */
package org.ixrilix.dashboard.vo;

import org.ixrilix.common.data.database.Table;

/** 대시보드 배치 마트 TB_FT_COLL_CATE1: TB_FT_COLL 에 카테고리1 을 더한 행 */
@Table(name = "TB_FT_COLL_CATE1")
public class TB_FT_COLL_CATE1 extends TB_FT_COLL {

	/**
	 * Code and name are kept together, matching the paired columns of the parent.
	 */
	private String CD_CATEGORY1;
	private String NM_CATEGORY1;

	public String getCD_CATEGORY1() {
		return CD_CATEGORY1;
	}

	public void setCD_CATEGORY1(String cD_CATEGORY1) {
		CD_CATEGORY1 = cD_CATEGORY1;
	}

	public String getNM_CATEGORY1() {
		return NM_CATEGORY1;
	}

	public void setNM_CATEGORY1(String nM_CATEGORY1) {
		NM_CATEGORY1 = nM_CATEGORY1;
	}
}
