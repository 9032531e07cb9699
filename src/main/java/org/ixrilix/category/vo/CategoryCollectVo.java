/*
 * Read by CategoryDaoImpl in DT_UPT_LAST order. Category and collect code together form the key,
 * so one category can list several collect codes, each with its own FG_IN.
 */
package org.ixrilix.category.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A collect code prefix a category is limited to (FG_IN "Y") or kept out of (FG_IN "N").
 */
@Table(name = "TB_IXRILIX_CATEGORY_COLLECT", orderBy = "DT_UPT_LAST")
public class CategoryCollectVo {
	@PrimaryKeyColumn(seq = 0)
	private String CD_CATEGORY;
	@PrimaryKeyColumn(seq = 1)
	private String CD_COLLECT;
	/**
	 * Only "Y" and "N" carry a meaning here. One pair holds one of them, never both.
	 */
	private String FG_IN;
	/**
	 * A row with FG_DEL set still comes in the update-time reads and marks the pair removed.
	 */
	private String FG_DEL;
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}
	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
	}
	public String getCD_COLLECT() {
		return CD_COLLECT;
	}
	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}
	public String getFG_IN() {
		return FG_IN;
	}
	public void setFG_IN(String fG_IN) {
		FG_IN = fG_IN;
	}
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
	}
	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
}
