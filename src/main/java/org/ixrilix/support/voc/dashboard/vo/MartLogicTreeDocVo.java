/*
 * Row of MT_V_LOGICTREE_DOC that links one document to one logic tree category for a period type
 * and date. All four fields form the key, so a document appears at most once per category, date
 * and period type. The per-category ID lists that WordRankLogicTreeReceive gathers pair a category
 * with document IDs in this same way.
 */
package org.ixrilix.support.voc.dashboard.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** VOC 대시보드 마트 MT_V_LOGICTREE_DOC: 논리트리 카테고리의 문서 */
@Table(name = "MT_V_LOGICTREE_DOC")
public class MartLogicTreeDocVo {

	@PrimaryKeyColumn(seq = 0)
	private String TP_DATE;
	@PrimaryKeyColumn(seq = 1)
	private String YMD_DATE;
	@PrimaryKeyColumn(seq = 2)
	private String CD_CATEGORY;
	@PrimaryKeyColumn(seq = 3)
	private String CD_TAXONOMY_MAKE_DOC;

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

	public String getCD_TAXONOMY_MAKE_DOC() {
		return CD_TAXONOMY_MAKE_DOC;
	}

	public void setCD_TAXONOMY_MAKE_DOC(String cD_TAXONOMY_MAKE_DOC) {
		CD_TAXONOMY_MAKE_DOC = cD_TAXONOMY_MAKE_DOC;
	}
}
