/*
 * Maps one row of TB_ARA_CLS_MDL_WORD to a bean through the Table, PrimaryKeyColumn and DateColumn
 * annotations, with one getter and one setter per column, and the rows are ordered by DT_UPT_LAST.
 */
package org.ixrilix.ara.classification.model.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A word rule of a WORD model: the word code predicts the category with PCT_CLS_FIX.
 */
@Table(name = "TB_ARA_CLS_MDL_WORD", orderBy = "DT_UPT_LAST")
public class ClassificationModelWordVo {
	/**
	 * The key is the three columns together in seq order 0, 1, 2 (model id, word code, category
	 * code), so a word can have one row per category within one model.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String ID_CLS_MDL;
	@PrimaryKeyColumn(seq = 1)
	private String CD_WORD;
	@PrimaryKeyColumn(seq = 2)
	private String CD_CATEGORY;
	/**
	 * PCT_CLS_FIX is a boxed Double, so it reads as null when it was never set.
	 */
	private Double PCT_CLS_FIX;
	private String FG_SEARCH_WORD;
	private String FG_DEL;
	/**
	 * DT_UPT_LAST is a Long marked DateColumn, and it is also the column that the table's orderBy
	 * sorts on.
	 */
	@DateColumn
	private Long DT_UPT_LAST;

	public String getID_CLS_MDL() {
		return ID_CLS_MDL;
	}

	public void setID_CLS_MDL(String ID_CLS_MDL) {
		this.ID_CLS_MDL = ID_CLS_MDL;
	}

	public String getCD_WORD() {
		return CD_WORD;
	}

	public void setCD_WORD(String CD_WORD) {
		this.CD_WORD = CD_WORD;
	}

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	public void setCD_CATEGORY(String CD_CATEGORY) {
		this.CD_CATEGORY = CD_CATEGORY;
	}

	public Double getPCT_CLS_FIX() {
		return PCT_CLS_FIX;
	}

	public void setPCT_CLS_FIX(Double PCT_CLS_FIX) {
		this.PCT_CLS_FIX = PCT_CLS_FIX;
	}

	public String getFG_SEARCH_WORD() {
		return FG_SEARCH_WORD;
	}

	public void setFG_SEARCH_WORD(String FG_SEARCH_WORD) {
		this.FG_SEARCH_WORD = FG_SEARCH_WORD;
	}

	public String getFG_DEL() {
		return FG_DEL;
	}

	public void setFG_DEL(String FG_DEL) {
		this.FG_DEL = FG_DEL;
	}

	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}

	public void setDT_UPT_LAST(Long DT_UPT_LAST) {
		this.DT_UPT_LAST = DT_UPT_LAST;
	}
}
