/*
 * Holds one row per learned word, keyed by written form alone. It carries the word code, running
 * counts and string flags for noun type, action word, disuse of the action word, disuse and
 * registration. The counts and flags mirror LearnWord's counters and booleans, plus two disuse
 * flags that LearnWord does not have. Every field is a plain get and set with no checks.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A learned word (학습 단어): its written form, the dictionary word it is when registered, how often and in how many documents it was learned, and its flags.
 */
@Table(name = "TB_ARA_WORD_LEARN")
public class WordLearnVo {
	@PrimaryKeyColumn(seq = 1)
	private String WORD_SYLLABLE;
	/**
	 * Filled when the word is registered, per the row's description, and FG_REGISTER holds that
	 * state as a string.
	 */
	private String CD_WORD;
	/**
	 * The counts are boxed, so an unset one reads null rather than 0, and unboxing it throws.
	 */
	private Integer CNT_LEARN;
	private Integer CNT_LEARN_DOC;
	private Integer CNT_QUOTATION;
	private Integer CNT_ENDING_REMOVE;
	private String FG_NOUN_TYPE;
	private String FG_ACTION_WORD;
	/**
	 * The two disuse flags are separate fields, so either can be set without the other.
	 */
	private String FG_DISUSE_ACTION_WORD;
	private String FG_DISUSE;
	private String FG_REGISTER;

	public String getWORD_SYLLABLE() {
		return WORD_SYLLABLE;
	}
	public void setWORD_SYLLABLE(String wORD_SYLLABLE) {
		WORD_SYLLABLE = wORD_SYLLABLE;
	}
	public String getCD_WORD() {
		return CD_WORD;
	}
	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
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
	public Integer getCNT_QUOTATION() {
		return CNT_QUOTATION;
	}
	public void setCNT_QUOTATION(Integer cNT_QUOTATION) {
		CNT_QUOTATION = cNT_QUOTATION;
	}
	public Integer getCNT_ENDING_REMOVE() {
		return CNT_ENDING_REMOVE;
	}
	public void setCNT_ENDING_REMOVE(Integer cNT_ENDING_REMOVE) {
		CNT_ENDING_REMOVE = cNT_ENDING_REMOVE;
	}
	public String getFG_NOUN_TYPE() {
		return FG_NOUN_TYPE;
	}
	public void setFG_NOUN_TYPE(String fG_NOUN_TYPE) {
		FG_NOUN_TYPE = fG_NOUN_TYPE;
	}
	public String getFG_ACTION_WORD() {
		return FG_ACTION_WORD;
	}
	public void setFG_ACTION_WORD(String fG_ACTION_WORD) {
		FG_ACTION_WORD = fG_ACTION_WORD;
	}
	public String getFG_DISUSE_ACTION_WORD() {
		return FG_DISUSE_ACTION_WORD;
	}
	public void setFG_DISUSE_ACTION_WORD(String fG_DISUSE_ACTION_WORD) {
		FG_DISUSE_ACTION_WORD = fG_DISUSE_ACTION_WORD;
	}
	public String getFG_DISUSE() {
		return FG_DISUSE;
	}
	public void setFG_DISUSE(String fG_DISUSE) {
		FG_DISUSE = fG_DISUSE;
	}
	public String getFG_REGISTER() {
		return FG_REGISTER;
	}
	public void setFG_REGISTER(String fG_REGISTER) {
		FG_REGISTER = fG_REGISTER;
	}
}
