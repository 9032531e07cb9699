/*
 * Holds the column values of one TB_ARA_TAXONOMY_CATEGORY row as a mutable bean, with annotations
 * marking the key column and the columns that hold epoch-millisecond times. A new instance starts
 * with fixed defaults for most settings and the current time in four of the six time columns, so a
 * caller needs to set only the values that differ. Every getter and setter reads or writes one
 * field directly, with no checks, no conversion and no link between fields, so any consistency
 * between related values is left to the code that fills the object.
 */
package org.ixrilix.moa.batch.solo.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The table name given here is the one the annotation attaches to the class, and the field names
 * below match their column names letter for letter, including case and spelling, so renaming a
 * field changes which column it pairs with.
 */
@Table(name = "TB_ARA_TAXONOMY_CATEGORY")
public class TaxVo {
	
	/**
	 * seq = 1 gives this column's position in the key; no other field carries the annotation, so
	 * the key is this one column.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	/**
	 * Fields without an initializer start as null, and the boxed types (Integer, Long, Double) let
	 * null stand for an unset value; a caller that unboxes one into int, long or double before it
	 * is set gets a NullPointerException.
	 */
	private String NM_TAXONOMY;
	private String CD_TAXONOMY_UP;
	private Integer LV_TAXONOMY;
	private Integer SEQ_ORD;

	private Integer CNT_TOTAL_WORD;
	private Integer CNT_TOTAL_CONTENTS;
	private Integer CNT_TOTAL_SENTENCE;

	/**
	 * Field initializers run on every construction, so each new instance has these values until a
	 * setter replaces them; a setter given null stores null rather than restoring the default.
	 */
	private String FG_COMPLETE = "F";
	private String FG_PARENTS;
	private String FG_DEL = "N";
	private String TP_SCORE = "NTF1";

	/**
	 * The four time columns that have initializers each call System.currentTimeMillis() on their
	 * own, in declaration order, so on one instance they can differ by the time taken between
	 * calls rather than sharing one exact value.
	 */
	@DateColumn
	private Long DT_REG_FST = System.currentTimeMillis();
	private String ID_EMP_REG;
	private String ID_DEPT_REG;
	@DateColumn
	private Long DT_UPT_LAST = System.currentTimeMillis();
	private String ID_EMP_UPT;
	private String ID_DEPT_UPT;
	private String FG_WHOLE_COMP;
	private String FG_SENTENCE_RANGE = "N";
	private String CD_USER_ALGORITM1; //Dictionary Analysis Algorithm
	private String CD_USER_ALGORITM2; //Learning Algorithm
	private String CD_TOPIC_ALGORITM; //Topic Algorithm
	private String FG_CATEGORY_ONLY = "N"; 
	/**
	 * Stored as a Double defaulting to 100.0; nothing in this class limits it to a range.
	 */
	private Double PT_TAXONOMY_REVISE = 100d;
	private String FG_TAXONOMY_REVICE = "Y";
	private Integer CNT_CG_TOTAL_WORD;
	private Integer CNT_CG_TOTAL_CONTENTS;
	private Integer CNT_CG_TOTAL_SENTENCE;

	/**
	 * The "Y"/"N" style columns are plain Strings, so the setters accept any text, including
	 * lowercase, empty or null, and whatever reads them decides how such values compare.
	 */
	private String FG_CGRP_USE = "Y"; //출력물 자동 그룹핑 사용여부
	private String FG_TITLE_ANAL = "Y"; //제목 스코어처리 여부
	private String PRE_CD_TAXONOMY;

	private String FG_IMPORTANT_WORD_ONLY = "N";
	private String FG_LEARN_COMPLETE = "N";
	/**
	 * The setter does not restrict the value to the states listed here; any string is stored as
	 * given.
	 */
	private String VAL_LEARN_STATE = "NOT"; //미학습. ING : 진행중, STOP : 중지, END : 종료

	private String FG_TEXT_PATTERN_WORD_USE = "N";
	private String FG_TEXT_PATTERN_WORD_CLASS = "N";
	private String FG_REL_PATTERN_COMPLETE = "N";
	private String FG_TEXT_PATTERN_COMPLETE = "N";
	private String FG_DOC_BOX_ONLY = "N";

	private String VAL_FAQ_TITLE;
	private String VAL_FAQ_MESSAGE;

	/**
	 * Kept as a String even though it describes a percentage, so nothing here parses or
	 * range-checks it, and a reader must convert it itself.
	 */
	private String VAR_LEARN_TOPIC_LEVEL; //문서분석용 유사도레벨(%)
	private String VAL_LEARN_TOPIC; //토픽 유사도 학습상태값
	private String FG_COL_DATA_AUTO_ANALYSIS = "Y"; //데이터수집시 자동분석 여부

	private String VAL_CHAT_MESSAGE;
	@DateColumn
	private Long DT_LAST_TOPIC = System.currentTimeMillis(); //topic 최종학습일시
	@DateColumn
	private Long DT_LAST_ONTOLOGY = System.currentTimeMillis(); //ontology 최종학습일시

	private String NM_TAXONOMY_FULL;

	private String FG_QUESTIONER_SEN_USE = "Y";
	private String FG_ANSWER_SEN_USE = "Y";
	private String FG_NORMAL_SEN_USE = "Y";

	private Integer CNT_PREPS_COMPLETE;
	private Integer CNT_PREPS_TOTAL;
	@DateColumn
	private Long DT_PREPS_END;
	@DateColumn
	private Long DT_PREPS_START;

	private String FG_ORIGINAL_SAVE = "Y";
	private String FG_PREPS_COMPLETE = "N";
	/**
	 * Nothing in this class derives this value from CNT_PREPS_COMPLETE and CNT_PREPS_TOTAL; it
	 * changes only through its setter, so it can disagree with the two counts.
	 */
	private Double PER_PREPS;
	private String VAL_PREPS_ORDER;
	/**
	 * Starts at 1, and CNT_MIN_NOUN below starts at 0, so a new instance sets a minimum of one for
	 * this count and none for nouns until changed.
	 */
	private Integer CNT_MIN_TAX_WORD_COMBI = 1;
	private String FG_ESSENTIAL_WORD_USE = "N";
	/**
	 * The four sentence weights default to 1.0, 0.5, 2.0 and 3.0; this class only stores them and
	 * applies none of them.
	 */
	private Double WT_FINAL_SEN = 1.0;
	private Double WT_EXCEPTION_SEN = 0.5;
	private Double WT_REVERSE_SEN = 2.0;
	private String FG_WORD_OVERLAP_SCORE = "N";
	private Double WT_TITLE_SEN = 3.0;

	private String FG_COUNT_OVERLAP = "Y";
	private String FG_WORD_COUNT_OVERLAP_SCORE = "Y";

	private Integer CNT_MIN_NOUN = 0;
	private Integer CNT_MIN_ESSENTIAL_WORD = 1;
	
	/**
	 * The two bulk counts both start at 500 and are independent; changing one leaves the other at
	 * its own value.
	 */
	private Integer CNT_BULK_COMPOUND = 500;
	private Integer CNT_BULK_TOPIC = 500;
	
	private String FG_WORD_STRUCTURE_ANALYSIS = "N";
	/**
	 * No default, so it remains null until a setter call supplies a value.
	 */
	private String ID_BULK_JOB;
	
	/**
	 * Each getter returns its field as stored; Strings are immutable, and the boxed number types
	 * cannot be changed in place, so a caller cannot alter this object through a returned value.
	 */
	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	/**
	 * Each setter assigns its argument straight to the field of the same name; the parameter name
	 * differs only in a lowercase first letter, and the field is written without
	 * this-qualification.
	 */
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
	public String getNM_TAXONOMY() {
		return NM_TAXONOMY;
	}
	public void setNM_TAXONOMY(String nM_TAXONOMY) {
		NM_TAXONOMY = nM_TAXONOMY;
	}
	public String getCD_TAXONOMY_UP() {
		return CD_TAXONOMY_UP;
	}
	public void setCD_TAXONOMY_UP(String cD_TAXONOMY_UP) {
		CD_TAXONOMY_UP = cD_TAXONOMY_UP;
	}
	/**
	 * Returns the Integer as is, possibly null; callers comparing two such values should use
	 * equals, since == compares references for values outside the small cached range.
	 */
	public Integer getLV_TAXONOMY() {
		return LV_TAXONOMY;
	}
	public void setLV_TAXONOMY(Integer lV_TAXONOMY) {
		LV_TAXONOMY = lV_TAXONOMY;
	}
	public Integer getSEQ_ORD() {
		return SEQ_ORD;
	}
	public void setSEQ_ORD(Integer sEQ_ORD) {
		SEQ_ORD = sEQ_ORD;
	}
	public Integer getCNT_TOTAL_WORD() {
		return CNT_TOTAL_WORD;
	}
	public void setCNT_TOTAL_WORD(Integer cNT_TOTAL_WORD) {
		CNT_TOTAL_WORD = cNT_TOTAL_WORD;
	}
	public Integer getCNT_TOTAL_CONTENTS() {
		return CNT_TOTAL_CONTENTS;
	}
	public void setCNT_TOTAL_CONTENTS(Integer cNT_TOTAL_CONTENTS) {
		CNT_TOTAL_CONTENTS = cNT_TOTAL_CONTENTS;
	}
	public Integer getCNT_TOTAL_SENTENCE() {
		return CNT_TOTAL_SENTENCE;
	}
	public void setCNT_TOTAL_SENTENCE(Integer cNT_TOTAL_SENTENCE) {
		CNT_TOTAL_SENTENCE = cNT_TOTAL_SENTENCE;
	}
	public String getFG_COMPLETE() {
		return FG_COMPLETE;
	}
	public void setFG_COMPLETE(String fG_COMPLETE) {
		FG_COMPLETE = fG_COMPLETE;
	}
	public String getFG_PARENTS() {
		return FG_PARENTS;
	}
	public void setFG_PARENTS(String fG_PARENTS) {
		FG_PARENTS = fG_PARENTS;
	}
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
	}
	public String getTP_SCORE() {
		return TP_SCORE;
	}
	public void setTP_SCORE(String tP_SCORE) {
		TP_SCORE = tP_SCORE;
	}
	/**
	 * Returns the stored epoch milliseconds; this getter does no conversion to any date type.
	 */
	public Long getDT_REG_FST() {
		return DT_REG_FST;
	}
	/**
	 * Accepts any Long, including null or a negative value, with no check that it is not later
	 * than DT_UPT_LAST.
	 */
	public void setDT_REG_FST(Long dT_REG_FST) {
		DT_REG_FST = dT_REG_FST;
	}
	public String getID_EMP_REG() {
		return ID_EMP_REG;
	}
	public void setID_EMP_REG(String iD_EMP_REG) {
		ID_EMP_REG = iD_EMP_REG;
	}
	public String getID_DEPT_REG() {
		return ID_DEPT_REG;
	}
	public void setID_DEPT_REG(String iD_DEPT_REG) {
		ID_DEPT_REG = iD_DEPT_REG;
	}
	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
	public String getID_EMP_UPT() {
		return ID_EMP_UPT;
	}
	public void setID_EMP_UPT(String iD_EMP_UPT) {
		ID_EMP_UPT = iD_EMP_UPT;
	}
	public String getID_DEPT_UPT() {
		return ID_DEPT_UPT;
	}
	public void setID_DEPT_UPT(String iD_DEPT_UPT) {
		ID_DEPT_UPT = iD_DEPT_UPT;
	}
	public String getFG_WHOLE_COMP() {
		return FG_WHOLE_COMP;
	}
	public void setFG_WHOLE_COMP(String fG_WHOLE_COMP) {
		FG_WHOLE_COMP = fG_WHOLE_COMP;
	}
	public String getFG_SENTENCE_RANGE() {
		return FG_SENTENCE_RANGE;
	}
	public void setFG_SENTENCE_RANGE(String fG_SENTENCE_RANGE) {
		FG_SENTENCE_RANGE = fG_SENTENCE_RANGE;
	}
	public String getCD_USER_ALGORITM1() {
		return CD_USER_ALGORITM1;
	}
	public void setCD_USER_ALGORITM1(String cD_USER_ALGORITM1) {
		CD_USER_ALGORITM1 = cD_USER_ALGORITM1;
	}
	public String getCD_USER_ALGORITM2() {
		return CD_USER_ALGORITM2;
	}
	public void setCD_USER_ALGORITM2(String cD_USER_ALGORITM2) {
		CD_USER_ALGORITM2 = cD_USER_ALGORITM2;
	}
	public String getCD_TOPIC_ALGORITM() {
		return CD_TOPIC_ALGORITM;
	}
	public void setCD_TOPIC_ALGORITM(String cD_TOPIC_ALGORITM) {
		CD_TOPIC_ALGORITM = cD_TOPIC_ALGORITM;
	}
	public String getFG_CATEGORY_ONLY() {
		return FG_CATEGORY_ONLY;
	}
	public void setFG_CATEGORY_ONLY(String fG_CATEGORY_ONLY) {
		FG_CATEGORY_ONLY = fG_CATEGORY_ONLY;
	}
	/**
	 * Returns the Double as stored, possibly null if a setter cleared the 100.0 default.
	 */
	public Double getPT_TAXONOMY_REVISE() {
		return PT_TAXONOMY_REVISE;
	}
	public void setPT_TAXONOMY_REVISE(Double pT_TAXONOMY_REVISE) {
		PT_TAXONOMY_REVISE = pT_TAXONOMY_REVISE;
	}
	public String getFG_TAXONOMY_REVICE() {
		return FG_TAXONOMY_REVICE;
	}
	public void setFG_TAXONOMY_REVICE(String fG_TAXONOMY_REVICE) {
		FG_TAXONOMY_REVICE = fG_TAXONOMY_REVICE;
	}
	public Integer getCNT_CG_TOTAL_WORD() {
		return CNT_CG_TOTAL_WORD;
	}
	public void setCNT_CG_TOTAL_WORD(Integer cNT_CG_TOTAL_WORD) {
		CNT_CG_TOTAL_WORD = cNT_CG_TOTAL_WORD;
	}
	public Integer getCNT_CG_TOTAL_CONTENTS() {
		return CNT_CG_TOTAL_CONTENTS;
	}
	public void setCNT_CG_TOTAL_CONTENTS(Integer cNT_CG_TOTAL_CONTENTS) {
		CNT_CG_TOTAL_CONTENTS = cNT_CG_TOTAL_CONTENTS;
	}
	public Integer getCNT_CG_TOTAL_SENTENCE() {
		return CNT_CG_TOTAL_SENTENCE;
	}
	public void setCNT_CG_TOTAL_SENTENCE(Integer cNT_CG_TOTAL_SENTENCE) {
		CNT_CG_TOTAL_SENTENCE = cNT_CG_TOTAL_SENTENCE;
	}
	public String getFG_CGRP_USE() {
		return FG_CGRP_USE;
	}
	public void setFG_CGRP_USE(String fG_CGRP_USE) {
		FG_CGRP_USE = fG_CGRP_USE;
	}
	public String getFG_TITLE_ANAL() {
		return FG_TITLE_ANAL;
	}
	public void setFG_TITLE_ANAL(String fG_TITLE_ANAL) {
		FG_TITLE_ANAL = fG_TITLE_ANAL;
	}
	public String getPRE_CD_TAXONOMY() {
		return PRE_CD_TAXONOMY;
	}
	public void setPRE_CD_TAXONOMY(String pRE_CD_TAXONOMY) {
		PRE_CD_TAXONOMY = pRE_CD_TAXONOMY;
	}
	public String getFG_IMPORTANT_WORD_ONLY() {
		return FG_IMPORTANT_WORD_ONLY;
	}
	public void setFG_IMPORTANT_WORD_ONLY(String fG_IMPORTANT_WORD_ONLY) {
		FG_IMPORTANT_WORD_ONLY = fG_IMPORTANT_WORD_ONLY;
	}
	public String getFG_LEARN_COMPLETE() {
		return FG_LEARN_COMPLETE;
	}
	public void setFG_LEARN_COMPLETE(String fG_LEARN_COMPLETE) {
		FG_LEARN_COMPLETE = fG_LEARN_COMPLETE;
	}
	/**
	 * Returns whatever state string was last set, starting from "NOT" on a new instance.
	 */
	public String getVAL_LEARN_STATE() {
		return VAL_LEARN_STATE;
	}
	public void setVAL_LEARN_STATE(String vAL_LEARN_STATE) {
		VAL_LEARN_STATE = vAL_LEARN_STATE;
	}
	public String getFG_TEXT_PATTERN_WORD_USE() {
		return FG_TEXT_PATTERN_WORD_USE;
	}
	public void setFG_TEXT_PATTERN_WORD_USE(String fG_TEXT_PATTERN_WORD_USE) {
		FG_TEXT_PATTERN_WORD_USE = fG_TEXT_PATTERN_WORD_USE;
	}
	public String getFG_TEXT_PATTERN_WORD_CLASS() {
		return FG_TEXT_PATTERN_WORD_CLASS;
	}
	public void setFG_TEXT_PATTERN_WORD_CLASS(String fG_TEXT_PATTERN_WORD_CLASS) {
		FG_TEXT_PATTERN_WORD_CLASS = fG_TEXT_PATTERN_WORD_CLASS;
	}
	public String getFG_REL_PATTERN_COMPLETE() {
		return FG_REL_PATTERN_COMPLETE;
	}
	public void setFG_REL_PATTERN_COMPLETE(String fG_REL_PATTERN_COMPLETE) {
		FG_REL_PATTERN_COMPLETE = fG_REL_PATTERN_COMPLETE;
	}
	public String getFG_TEXT_PATTERN_COMPLETE() {
		return FG_TEXT_PATTERN_COMPLETE;
	}
	public void setFG_TEXT_PATTERN_COMPLETE(String fG_TEXT_PATTERN_COMPLETE) {
		FG_TEXT_PATTERN_COMPLETE = fG_TEXT_PATTERN_COMPLETE;
	}
	public String getFG_DOC_BOX_ONLY() {
		return FG_DOC_BOX_ONLY;
	}
	public void setFG_DOC_BOX_ONLY(String fG_DOC_BOX_ONLY) {
		FG_DOC_BOX_ONLY = fG_DOC_BOX_ONLY;
	}
	public String getVAL_FAQ_TITLE() {
		return VAL_FAQ_TITLE;
	}
	public void setVAL_FAQ_TITLE(String vAL_FAQ_TITLE) {
		VAL_FAQ_TITLE = vAL_FAQ_TITLE;
	}
	public String getVAL_FAQ_MESSAGE() {
		return VAL_FAQ_MESSAGE;
	}
	public void setVAL_FAQ_MESSAGE(String vAL_FAQ_MESSAGE) {
		VAL_FAQ_MESSAGE = vAL_FAQ_MESSAGE;
	}
	public String getVAR_LEARN_TOPIC_LEVEL() {
		return VAR_LEARN_TOPIC_LEVEL;
	}
	public void setVAR_LEARN_TOPIC_LEVEL(String vAR_LEARN_TOPIC_LEVEL) {
		VAR_LEARN_TOPIC_LEVEL = vAR_LEARN_TOPIC_LEVEL;
	}
	public String getVAL_LEARN_TOPIC() {
		return VAL_LEARN_TOPIC;
	}
	public void setVAL_LEARN_TOPIC(String vAL_LEARN_TOPIC) {
		VAL_LEARN_TOPIC = vAL_LEARN_TOPIC;
	}
	public String getFG_COL_DATA_AUTO_ANALYSIS() {
		return FG_COL_DATA_AUTO_ANALYSIS;
	}
	public void setFG_COL_DATA_AUTO_ANALYSIS(String fG_COL_DATA_AUTO_ANALYSIS) {
		FG_COL_DATA_AUTO_ANALYSIS = fG_COL_DATA_AUTO_ANALYSIS;
	}
	public String getVAL_CHAT_MESSAGE() {
		return VAL_CHAT_MESSAGE;
	}
	public void setVAL_CHAT_MESSAGE(String vAL_CHAT_MESSAGE) {
		VAL_CHAT_MESSAGE = vAL_CHAT_MESSAGE;
	}
	public Long getDT_LAST_TOPIC() {
		return DT_LAST_TOPIC;
	}
	public void setDT_LAST_TOPIC(Long dT_LAST_TOPIC) {
		DT_LAST_TOPIC = dT_LAST_TOPIC;
	}
	public Long getDT_LAST_ONTOLOGY() {
		return DT_LAST_ONTOLOGY;
	}
	public void setDT_LAST_ONTOLOGY(Long dT_LAST_ONTOLOGY) {
		DT_LAST_ONTOLOGY = dT_LAST_ONTOLOGY;
	}
	public String getNM_TAXONOMY_FULL() {
		return NM_TAXONOMY_FULL;
	}
	public void setNM_TAXONOMY_FULL(String nM_TAXONOMY_FULL) {
		NM_TAXONOMY_FULL = nM_TAXONOMY_FULL;
	}
	public String getFG_QUESTIONER_SEN_USE() {
		return FG_QUESTIONER_SEN_USE;
	}
	public void setFG_QUESTIONER_SEN_USE(String fG_QUESTIONER_SEN_USE) {
		FG_QUESTIONER_SEN_USE = fG_QUESTIONER_SEN_USE;
	}
	public String getFG_ANSWER_SEN_USE() {
		return FG_ANSWER_SEN_USE;
	}
	public void setFG_ANSWER_SEN_USE(String fG_ANSWER_SEN_USE) {
		FG_ANSWER_SEN_USE = fG_ANSWER_SEN_USE;
	}
	public String getFG_NORMAL_SEN_USE() {
		return FG_NORMAL_SEN_USE;
	}
	public void setFG_NORMAL_SEN_USE(String fG_NORMAL_SEN_USE) {
		FG_NORMAL_SEN_USE = fG_NORMAL_SEN_USE;
	}
	/**
	 * The two preparation counts are read and written separately; nothing checks that the
	 * completed count stays at or below the total.
	 */
	public Integer getCNT_PREPS_COMPLETE() {
		return CNT_PREPS_COMPLETE;
	}
	public void setCNT_PREPS_COMPLETE(Integer cNT_PREPS_COMPLETE) {
		CNT_PREPS_COMPLETE = cNT_PREPS_COMPLETE;
	}
	public Integer getCNT_PREPS_TOTAL() {
		return CNT_PREPS_TOTAL;
	}
	public void setCNT_PREPS_TOTAL(Integer cNT_PREPS_TOTAL) {
		CNT_PREPS_TOTAL = cNT_PREPS_TOTAL;
	}
	/**
	 * Can return null, since this field has no initial value; the caller must handle that case
	 * before unboxing.
	 */
	public Long getDT_PREPS_END() {
		return DT_PREPS_END;
	}
	public void setDT_PREPS_END(Long dT_PREPS_END) {
		DT_PREPS_END = dT_PREPS_END;
	}
	public Long getDT_PREPS_START() {
		return DT_PREPS_START;
	}
	public void setDT_PREPS_START(Long dT_PREPS_START) {
		DT_PREPS_START = dT_PREPS_START;
	}
	public String getFG_ORIGINAL_SAVE() {
		return FG_ORIGINAL_SAVE;
	}
	public void setFG_ORIGINAL_SAVE(String fG_ORIGINAL_SAVE) {
		FG_ORIGINAL_SAVE = fG_ORIGINAL_SAVE;
	}
	public String getFG_PREPS_COMPLETE() {
		return FG_PREPS_COMPLETE;
	}
	public void setFG_PREPS_COMPLETE(String fG_PREPS_COMPLETE) {
		FG_PREPS_COMPLETE = fG_PREPS_COMPLETE;
	}
	/**
	 * Returns null until a caller sets it, even when both preparation counts are present.
	 */
	public Double getPER_PREPS() {
		return PER_PREPS;
	}
	public void setPER_PREPS(Double pER_PREPS) {
		PER_PREPS = pER_PREPS;
	}
	public String getVAL_PREPS_ORDER() {
		return VAL_PREPS_ORDER;
	}
	public void setVAL_PREPS_ORDER(String vAL_PREPS_ORDER) {
		VAL_PREPS_ORDER = vAL_PREPS_ORDER;
	}
	public Integer getCNT_MIN_TAX_WORD_COMBI() {
		return CNT_MIN_TAX_WORD_COMBI;
	}
	public void setCNT_MIN_TAX_WORD_COMBI(Integer cNT_MIN_TAX_WORD_COMBI) {
		CNT_MIN_TAX_WORD_COMBI = cNT_MIN_TAX_WORD_COMBI;
	}
	public String getFG_ESSENTIAL_WORD_USE() {
		return FG_ESSENTIAL_WORD_USE;
	}
	public void setFG_ESSENTIAL_WORD_USE(String fG_ESSENTIAL_WORD_USE) {
		FG_ESSENTIAL_WORD_USE = fG_ESSENTIAL_WORD_USE;
	}
	/**
	 * Returns the Double as stored, 1.0 on a new instance; setting null here removes the weight
	 * altogether rather than restoring the default.
	 */
	public Double getWT_FINAL_SEN() {
		return WT_FINAL_SEN;
	}
	public void setWT_FINAL_SEN(Double wT_FINAL_SEN) {
		WT_FINAL_SEN = wT_FINAL_SEN;
	}
	public Double getWT_EXCEPTION_SEN() {
		return WT_EXCEPTION_SEN;
	}
	public void setWT_EXCEPTION_SEN(Double wT_EXCEPTION_SEN) {
		WT_EXCEPTION_SEN = wT_EXCEPTION_SEN;
	}
	public Double getWT_REVERSE_SEN() {
		return WT_REVERSE_SEN;
	}
	public void setWT_REVERSE_SEN(Double wT_REVERSE_SEN) {
		WT_REVERSE_SEN = wT_REVERSE_SEN;
	}
	public String getFG_WORD_OVERLAP_SCORE() {
		return FG_WORD_OVERLAP_SCORE;
	}
	public void setFG_WORD_OVERLAP_SCORE(String fG_WORD_OVERLAP_SCORE) {
		FG_WORD_OVERLAP_SCORE = fG_WORD_OVERLAP_SCORE;
	}
	public Double getWT_TITLE_SEN() {
		return WT_TITLE_SEN;
	}
	public void setWT_TITLE_SEN(Double wT_TITLE_SEN) {
		WT_TITLE_SEN = wT_TITLE_SEN;
	}
	public String getFG_COUNT_OVERLAP() {
		return FG_COUNT_OVERLAP;
	}
	public void setFG_COUNT_OVERLAP(String fG_COUNT_OVERLAP) {
		FG_COUNT_OVERLAP = fG_COUNT_OVERLAP;
	}
	public String getFG_WORD_COUNT_OVERLAP_SCORE() {
		return FG_WORD_COUNT_OVERLAP_SCORE;
	}
	public void setFG_WORD_COUNT_OVERLAP_SCORE(String fG_WORD_COUNT_OVERLAP_SCORE) {
		FG_WORD_COUNT_OVERLAP_SCORE = fG_WORD_COUNT_OVERLAP_SCORE;
	}
	public Integer getCNT_MIN_NOUN() {
		return CNT_MIN_NOUN;
	}
	public void setCNT_MIN_NOUN(Integer cNT_MIN_NOUN) {
		CNT_MIN_NOUN = cNT_MIN_NOUN;
	}
	public Integer getCNT_MIN_ESSENTIAL_WORD() {
		return CNT_MIN_ESSENTIAL_WORD;
	}
	public void setCNT_MIN_ESSENTIAL_WORD(Integer cNT_MIN_ESSENTIAL_WORD) {
		CNT_MIN_ESSENTIAL_WORD = cNT_MIN_ESSENTIAL_WORD;
	}
	/**
	 * Returns 500 on a new instance; nothing here checks that a value set later is positive.
	 */
	public Integer getCNT_BULK_COMPOUND() {
		return CNT_BULK_COMPOUND;
	}
	public void setCNT_BULK_COMPOUND(Integer cNT_BULK_COMPOUND) {
		CNT_BULK_COMPOUND = cNT_BULK_COMPOUND;
	}
	public Integer getCNT_BULK_TOPIC() {
		return CNT_BULK_TOPIC;
	}
	public void setCNT_BULK_TOPIC(Integer cNT_BULK_TOPIC) {
		CNT_BULK_TOPIC = cNT_BULK_TOPIC;
	}
	public String getFG_WORD_STRUCTURE_ANALYSIS() {
		return FG_WORD_STRUCTURE_ANALYSIS;
	}
	public void setFG_WORD_STRUCTURE_ANALYSIS(String fG_WORD_STRUCTURE_ANALYSIS) {
		FG_WORD_STRUCTURE_ANALYSIS = fG_WORD_STRUCTURE_ANALYSIS;
	}
	/**
	 * Returns null until set; no other field in this class refers to it.
	 */
	public String getID_BULK_JOB() {
		return ID_BULK_JOB;
	}
	/**
	 * Last of the accessor pairs; like the rest it stores the argument without checks or side
	 * effects on other fields.
	 */
	public void setID_BULK_JOB(String iD_BULK_JOB) {
		ID_BULK_JOB = iD_BULK_JOB;
	}
	
}
