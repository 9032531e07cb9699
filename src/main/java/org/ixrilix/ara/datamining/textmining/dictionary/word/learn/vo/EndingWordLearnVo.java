/*
 * Holds one row per ending, keyed only by its written form, with the word code and class it maps
 * to, learn counts and a register flag as plain fields. Nothing here checks or converts a value.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A learned ending (어미): its written form, the dictionary word and class it is, how often and in how many documents it was learned.
 */
@Table(name = "TB_ARA_WORD_LEARN_END")
public class EndingWordLearnVo {
	@PrimaryKeyColumn(seq = 1)
	private String ENDING_SYLLABLE;
	private String CD_WORD;
	/**
	 * Kept as a String rather than as WordClass, so nothing here checks that it names a real
	 * class.
	 */
	private String WORD_CLASS;
	/**
	 * The counts are boxed and stay null until set, so code that adds to one must treat null as
	 * zero, or unboxing throws.
	 */
	private Integer CNT_LEARN;
	private Integer CNT_LEARN_DOC;
	private String FG_REGISTER;

	public String getENDING_SYLLABLE() {
		return ENDING_SYLLABLE;
	}
	public void setENDING_SYLLABLE(String eNDING_SYLLABLE) {
		ENDING_SYLLABLE = eNDING_SYLLABLE;
	}
	public String getCD_WORD() {
		return CD_WORD;
	}
	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
	}
	public String getWORD_CLASS() {
		return WORD_CLASS;
	}
	public void setWORD_CLASS(String wORD_CLASS) {
		WORD_CLASS = wORD_CLASS;
	}
	public Integer getCNT_LEARN() {
		return CNT_LEARN;
	}
	public void setCNT_LEARN(Integer cNT_LEARN) {
		CNT_LEARN = cNT_LEARN;
	}
	public Integer getCNT_LEARN_DOC() {
		return CNT_LEARN_DOC;
	}
	public void setCNT_LEARN_DOC(Integer cNT_LEARN_DOC) {
		CNT_LEARN_DOC = cNT_LEARN_DOC;
	}
	public String getFG_REGISTER() {
		return FG_REGISTER;
	}
	public void setFG_REGISTER(String fG_REGISTER) {
		FG_REGISTER = fG_REGISTER;
	}
}
