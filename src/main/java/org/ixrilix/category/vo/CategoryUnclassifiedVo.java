/*
 * Maps one row of TB_IXRILIX_CATE_UNCLASSIFIED for JDBCVoUtil, keyed by the root category code and
 * read in DT_UPT_LAST order.
 */
package org.ixrilix.category.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The category a document gets when none of its categories lies under CD_CATEGORY_ROOT.
 */
@Table(name = "TB_IXRILIX_CATE_UNCLASSIFIED", orderBy = "DT_UPT_LAST")
public class CategoryUnclassifiedVo {
	/**
	 * This is the only key, so an update's WHERE is CD_CATEGORY_ROOT = ?. If isNullUpdate is false
	 * and every other field is null, JDBCVoUtil sets this column to its own value so the statement
	 * still has a SET clause.
	 */
	@PrimaryKeyColumn
	private String CD_CATEGORY_ROOT;
	private String CD_UNCLASSIFIED;
	private String FG_DEL;
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_CATEGORY_ROOT() {
		return CD_CATEGORY_ROOT;
	}
	public void setCD_CATEGORY_ROOT(String cD_CATEGORY_ROOT) {
		CD_CATEGORY_ROOT = cD_CATEGORY_ROOT;
	}
	public String getCD_UNCLASSIFIED() {
		return CD_UNCLASSIFIED;
	}
	public void setCD_UNCLASSIFIED(String cD_UNCLASSIFIED) {
		CD_UNCLASSIFIED = cD_UNCLASSIFIED;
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
