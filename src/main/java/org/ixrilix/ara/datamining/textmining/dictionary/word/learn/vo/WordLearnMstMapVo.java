/*
 * Links a learned word to each place it was found: one row per word, document and sentence line,
 * with a flag for whether it was an action word there. The three key columns make a repeat find on
 * the same line one row.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * Where a learned word was found: the document and sentence line, and whether it was an action word there.
 */
@Table(name = "TB_ARA_WORD_LEARN_MST_MAP")
public class WordLearnMstMapVo {
	@PrimaryKeyColumn(seq = 1)
	private String WORD_SYLLABLE;
	@PrimaryKeyColumn(seq = 2)
	private String ID_COLLECT_DATA_MST;
	/**
	 * A word found both as an action word and as a plain word on one line shares one key, so a
	 * single FG_ACTION_WORD value stands for both.
	 */
	@PrimaryKeyColumn(seq = 3)
	private Integer NB_LINE;
	private String FG_ACTION_WORD;

	public String getWORD_SYLLABLE() {
		return WORD_SYLLABLE;
	}
	public void setWORD_SYLLABLE(String wORD_SYLLABLE) {
		WORD_SYLLABLE = wORD_SYLLABLE;
	}
	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}
	public void setID_COLLECT_DATA_MST(String iD_COLLECT_DATA_MST) {
		ID_COLLECT_DATA_MST = iD_COLLECT_DATA_MST;
	}
	public Integer getNB_LINE() {
		return NB_LINE;
	}
	public void setNB_LINE(Integer nB_LINE) {
		NB_LINE = nB_LINE;
	}
	public String getFG_ACTION_WORD() {
		return FG_ACTION_WORD;
	}
	public void setFG_ACTION_WORD(String fG_ACTION_WORD) {
		FG_ACTION_WORD = fG_ACTION_WORD;
	}
}
