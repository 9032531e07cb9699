/*
 * One row per root category, since CD_CATEGORY_ROOT is the only key. The row says whether that
 * root's result codes are limited and to how many. Rows are read in DT_UPT_LAST order like the
 * other configuration tables.
 */
package org.ixrilix.category.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * How many result categories a root keeps (category.result.limit.count.type D): FG_LIMIT "Y" limits
 * the root to CNT_LIMIT codes.
 */
@Table(name = "TB_IXRILIX_CATEGORY_LIMIT", orderBy = "DT_UPT_LAST")
public class CategoryLimitVo {
	@PrimaryKeyColumn
	private String CD_CATEGORY_ROOT;
	private String FG_LIMIT;
	/**
	 * A boxed Integer, so the field can hold null. It only counts when FG_LIMIT is "Y".
	 */
	private Integer CNT_LIMIT;
	private String FG_DEL;
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_CATEGORY_ROOT() {
		return CD_CATEGORY_ROOT;
	}
	public void setCD_CATEGORY_ROOT(String cD_CATEGORY_ROOT) {
		CD_CATEGORY_ROOT = cD_CATEGORY_ROOT;
	}
	public String getFG_LIMIT() {
		return FG_LIMIT;
	}
	public void setFG_LIMIT(String fG_LIMIT) {
		FG_LIMIT = fG_LIMIT;
	}
	public Integer getCNT_LIMIT() {
		return CNT_LIMIT;
	}
	public void setCNT_LIMIT(Integer cNT_LIMIT) {
		CNT_LIMIT = cNT_LIMIT;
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
