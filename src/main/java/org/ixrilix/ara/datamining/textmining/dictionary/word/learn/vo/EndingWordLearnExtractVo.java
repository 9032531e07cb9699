/*
 * Holds one row of an ending-text table as plain get and set fields, keyed by the ending's written
 * form plus the text that followed it, with a learn count. Setters store values as given.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The text found after a learned ending (ENDING_EXT) and how often.
 */
@Table(name = "TB_ARA_WORD_LEARN_END_EXT")
public class EndingWordLearnExtractVo {
	@PrimaryKeyColumn(seq = 1)
	private String ENDING_SYLLABLE;
	@PrimaryKeyColumn(seq = 2)
	private String ENDING_EXT;
	/**
	 * Boxed, so it stays null until set, and unboxing an unset count into an int throws.
	 */
	private Integer CNT_LEARN;

	public String getENDING_SYLLABLE() {
		return ENDING_SYLLABLE;
	}
	public void setENDING_SYLLABLE(String eNDING_SYLLABLE) {
		ENDING_SYLLABLE = eNDING_SYLLABLE;
	}
	public String getENDING_EXT() {
		return ENDING_EXT;
	}
	public void setENDING_EXT(String eNDING_EXT) {
		ENDING_EXT = eNDING_EXT;
	}
	public Integer getCNT_LEARN() {
		return CNT_LEARN;
	}
	public void setCNT_LEARN(Integer cNT_LEARN) {
		CNT_LEARN = cNT_LEARN;
	}
}
