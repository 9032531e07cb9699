package org.ixrilix.dashboard.vo;

import org.ixrilix.common.data.database.Table;

/** 대시보드 배치 마트 TB_FT_RISK_COLL_CATE2: TB_FT_COLL_CATE1 에 리스크 카테고리2 를 더한 행 (리스크 감지가 읽는다) */
@Table(name = "TB_FT_RISK_COLL_CATE2")
public class TB_FT_RISK_COLL_CATE2 extends TB_FT_COLL_CATE1 {

	private String CD_CATEGORY2;
	private String NM_CATEGORY2;

	public String getCD_CATEGORY2() {
		return CD_CATEGORY2;
	}

	public void setCD_CATEGORY2(String cD_CATEGORY2) {
		CD_CATEGORY2 = cD_CATEGORY2;
	}

	public String getNM_CATEGORY2() {
		return NM_CATEGORY2;
	}

	public void setNM_CATEGORY2(String nM_CATEGORY2) {
		NM_CATEGORY2 = nM_CATEGORY2;
	}
}
