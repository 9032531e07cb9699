package org.ixrilix.category.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A word of a category: FG_EQUAL "Y" maps the word to the category, "N" excludes the category for it;
 * FG_SEARCH_WORD "Y" makes the word find the category in documents; PT_WORD is its point.
 */
@Table(name = "TB_IXRILIX_CATEGORY_WORD_MAP", orderBy = "DT_UPT_LAST")
public class CategoryWordMapVo {
	@PrimaryKeyColumn(seq = 0)
	private String CD_CATEGORY;
	@PrimaryKeyColumn(seq = 1)
	private String CD_WORD;
	private String FG_EQUAL;
	private String FG_SEARCH_WORD;
	private Double PT_WORD;
	private String FG_DEL;
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}
	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
	}
	public String getCD_WORD() {
		return CD_WORD;
	}
	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
	}
	public String getFG_EQUAL() {
		return FG_EQUAL;
	}
	public void setFG_EQUAL(String fG_EQUAL) {
		FG_EQUAL = fG_EQUAL;
	}
	public String getFG_SEARCH_WORD() {
		return FG_SEARCH_WORD;
	}
	public void setFG_SEARCH_WORD(String fG_SEARCH_WORD) {
		FG_SEARCH_WORD = fG_SEARCH_WORD;
	}
	public Double getPT_WORD() {
		return PT_WORD;
	}
	public void setPT_WORD(Double pT_WORD) {
		PT_WORD = pT_WORD;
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
