/*
 * Row of TB_ARA_SIM_DOC holding a learning document together with its learning settings. These
 * cover learn type, minimum ratio, word syllable length, use flags, length limits, composition
 * ratios, first syllable, merge settings and completion and delete flags. Each column has a plain
 * getter and setter. Defaults give a newly built row usable values without every column being set.
 * The table annotation orders rows by DT_UPT_LAST.
 */
package org.ixrilix.ara.datamining.textmining.similarity.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 유사성 학습 문서와 학습 설정 (TB_ARA_SIM_DOC)
 */
@Table(name = "TB_ARA_SIM_DOC", orderBy = "DT_UPT_LAST")
public class SimilarityDocumentMetaVo {
	/**
	 * Single-column key; one row per learning document.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String ID_SIM_DOC;
	private String CD_SIM;
	/**
	 * Holds a SimilarityLearnType constant name as text and defaults to DATA_EQUALS. A value that
	 * is not a constant name has no matching learner in SimilarityLearnManager.
	 */
	private String TP_SIM_LEARN = "DATA_EQUALS";
	private String TP_DOC;
	private String CD_LANG;
	private String VAL_CONTENTS;
	/**
	 * Minimum similarity ratio, 0.6 by default, as a fraction rather than a percentage.
	 */
	private double PCT_MIN_SIM = 0.6;
	/**
	 * Minimum word syllable length, 2 by default. WordLearn skips words shorter than a document's
	 * minimum, so at 2 single-syllable words are dropped.
	 */
	private int LTH_MIN_WORD_SYLLABLE = 2;
	/**
	 * The Y/N style flags here all start as "N".
	 */
	private String FG_ANALYSIS_USE = "N";
	private String FG_LEARN_SEARCH_USE = "N";
	private String FG_DATA_CUSTOM = "N";
	/**
	 * Primitive ints with no initialiser, so both limits read 0 until set.
	 */
	private int LTH_MAX_COMPARE;
	private int LTH_MAX_VALID;
	/**
	 * The composition ratios default to 0. For comparison, WordLearn sets a document's word,
	 * syllable, object and rule-position ratios to 0.8, 0, 0 and 0.2.
	 */
	private double PCT_WORD_COMPOSITION;
	private double PCT_SYLLABLE_COMPOSITION;
	private double PCT_OBJECT_COMPOSITION;
	private double PCT_ONTOLOGY_COMPOSITION;
	private double PCT_RULE_POSITION;
	/**
	 * First syllable as text. SimilarityLearnManager.getFirstSyllable gives the first non-blank
	 * character of a sentence, or null when that sentence is blank, so this may be null.
	 */
	private String SYL_FIRST;
	/**
	 * Merge settings default to off, 50, 6 and 3 for the flag, maximum length, minimum rule length
	 * and rule count.
	 */
	private String FG_MERGE_USE = "N";
	private int LTH_MERGE_MAX = 50;
	private int LTH_MERGE_RULE_MIN = 6;
	private int CNT_MERGE_RULE = 3;
	/**
	 * Starts as "N" on a new row.
	 */
	private String FG_LEARN_COMPLETE = "N";
	private String FG_DEL = "N";
	/**
	 * Last update time as a Long marked as a date column; it is the column rows are ordered by.
	 */
	@DateColumn
	private Long DT_UPT_LAST;

	public String getID_SIM_DOC() {
		return ID_SIM_DOC;
	}
	public void setID_SIM_DOC(String iD_SIM_DOC) {
		ID_SIM_DOC = iD_SIM_DOC;
	}
	public String getCD_SIM() {
		return CD_SIM;
	}
	public void setCD_SIM(String cD_SIM) {
		CD_SIM = cD_SIM;
	}
	public String getTP_SIM_LEARN() {
		return TP_SIM_LEARN;
	}
	public void setTP_SIM_LEARN(String tP_SIM_LEARN) {
		TP_SIM_LEARN = tP_SIM_LEARN;
	}
	public String getTP_DOC() {
		return TP_DOC;
	}
	public void setTP_DOC(String tP_DOC) {
		TP_DOC = tP_DOC;
	}
	public String getCD_LANG() {
		return CD_LANG;
	}
	public void setCD_LANG(String cD_LANG) {
		CD_LANG = cD_LANG;
	}
	public String getVAL_CONTENTS() {
		return VAL_CONTENTS;
	}
	public void setVAL_CONTENTS(String vAL_CONTENTS) {
		VAL_CONTENTS = vAL_CONTENTS;
	}
	public double getPCT_MIN_SIM() {
		return PCT_MIN_SIM;
	}
	public void setPCT_MIN_SIM(double pCT_MIN_SIM) {
		PCT_MIN_SIM = pCT_MIN_SIM;
	}
	public int getLTH_MIN_WORD_SYLLABLE() {
		return LTH_MIN_WORD_SYLLABLE;
	}
	public void setLTH_MIN_WORD_SYLLABLE(int lTH_MIN_WORD_SYLLABLE) {
		LTH_MIN_WORD_SYLLABLE = lTH_MIN_WORD_SYLLABLE;
	}
	public String getFG_ANALYSIS_USE() {
		return FG_ANALYSIS_USE;
	}
	public void setFG_ANALYSIS_USE(String fG_ANALYSIS_USE) {
		FG_ANALYSIS_USE = fG_ANALYSIS_USE;
	}
	public String getFG_LEARN_SEARCH_USE() {
		return FG_LEARN_SEARCH_USE;
	}
	public void setFG_LEARN_SEARCH_USE(String fG_LEARN_SEARCH_USE) {
		FG_LEARN_SEARCH_USE = fG_LEARN_SEARCH_USE;
	}
	public String getFG_DATA_CUSTOM() {
		return FG_DATA_CUSTOM;
	}
	public void setFG_DATA_CUSTOM(String fG_DATA_CUSTOM) {
		FG_DATA_CUSTOM = fG_DATA_CUSTOM;
	}
	public int getLTH_MAX_COMPARE() {
		return LTH_MAX_COMPARE;
	}
	public void setLTH_MAX_COMPARE(int lTH_MAX_COMPARE) {
		LTH_MAX_COMPARE = lTH_MAX_COMPARE;
	}
	public int getLTH_MAX_VALID() {
		return LTH_MAX_VALID;
	}
	public void setLTH_MAX_VALID(int lTH_MAX_VALID) {
		LTH_MAX_VALID = lTH_MAX_VALID;
	}
	public double getPCT_WORD_COMPOSITION() {
		return PCT_WORD_COMPOSITION;
	}
	public void setPCT_WORD_COMPOSITION(double pCT_WORD_COMPOSITION) {
		PCT_WORD_COMPOSITION = pCT_WORD_COMPOSITION;
	}
	public double getPCT_SYLLABLE_COMPOSITION() {
		return PCT_SYLLABLE_COMPOSITION;
	}
	public void setPCT_SYLLABLE_COMPOSITION(double pCT_SYLLABLE_COMPOSITION) {
		PCT_SYLLABLE_COMPOSITION = pCT_SYLLABLE_COMPOSITION;
	}
	public double getPCT_OBJECT_COMPOSITION() {
		return PCT_OBJECT_COMPOSITION;
	}
	public void setPCT_OBJECT_COMPOSITION(double pCT_OBJECT_COMPOSITION) {
		PCT_OBJECT_COMPOSITION = pCT_OBJECT_COMPOSITION;
	}
	public double getPCT_ONTOLOGY_COMPOSITION() {
		return PCT_ONTOLOGY_COMPOSITION;
	}
	public void setPCT_ONTOLOGY_COMPOSITION(double pCT_ONTOLOGY_COMPOSITION) {
		PCT_ONTOLOGY_COMPOSITION = pCT_ONTOLOGY_COMPOSITION;
	}
	public double getPCT_RULE_POSITION() {
		return PCT_RULE_POSITION;
	}
	public void setPCT_RULE_POSITION(double pCT_RULE_POSITION) {
		PCT_RULE_POSITION = pCT_RULE_POSITION;
	}
	public String getSYL_FIRST() {
		return SYL_FIRST;
	}
	public void setSYL_FIRST(String sYL_FIRST) {
		SYL_FIRST = sYL_FIRST;
	}
	public String getFG_MERGE_USE() {
		return FG_MERGE_USE;
	}
	public void setFG_MERGE_USE(String fG_MERGE_USE) {
		FG_MERGE_USE = fG_MERGE_USE;
	}
	public int getLTH_MERGE_MAX() {
		return LTH_MERGE_MAX;
	}
	public void setLTH_MERGE_MAX(int lTH_MERGE_MAX) {
		LTH_MERGE_MAX = lTH_MERGE_MAX;
	}
	public int getLTH_MERGE_RULE_MIN() {
		return LTH_MERGE_RULE_MIN;
	}
	public void setLTH_MERGE_RULE_MIN(int lTH_MERGE_RULE_MIN) {
		LTH_MERGE_RULE_MIN = lTH_MERGE_RULE_MIN;
	}
	public int getCNT_MERGE_RULE() {
		return CNT_MERGE_RULE;
	}
	public void setCNT_MERGE_RULE(int cNT_MERGE_RULE) {
		CNT_MERGE_RULE = cNT_MERGE_RULE;
	}
	public String getFG_LEARN_COMPLETE() {
		return FG_LEARN_COMPLETE;
	}
	public void setFG_LEARN_COMPLETE(String fG_LEARN_COMPLETE) {
		FG_LEARN_COMPLETE = fG_LEARN_COMPLETE;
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
