/*
 * Ties a category to a named-entity object code. Category and object code form the key, so a
 * category may have several object codes, each once. Rows come in DT_UPT_LAST order.
 */
package org.ixrilix.category.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A named-entity object code of a category.
 */
@Table(name = "TB_IXRILIX_CATEGORY_NER", orderBy = "DT_UPT_LAST")
public class CategoryNerVo {
	@PrimaryKeyColumn(seq = 0)
	private String CD_CATEGORY;
	@PrimaryKeyColumn(seq = 1)
	private String CD_OBJECT;
	/**
	 * A row with FG_DEL set marks the pair removed rather than added.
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
	public String getCD_OBJECT() {
		return CD_OBJECT;
	}
	public void setCD_OBJECT(String cD_OBJECT) {
		CD_OBJECT = cD_OBJECT;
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
