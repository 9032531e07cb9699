/*
 * Holds one row of the table named in @Table as a plain bean. Each column is a private field of
 * the same name, with a getter that returns it and a setter that assigns it, without checks or
 * conversion. Numeric columns use boxed Integer, Double and Long, so a column with no value reads
 * back as null instead of 0, and callers that unbox them must check first. The row is keyed by
 * ID_DEEP_LRN_MODEL through @PrimaryKeyColumn, and the two Long fields carry @DateColumn.
 */
package org.ixrilix.ml.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A deep learning model of the ML server (TP_DEEP_LRN_MODEL N: CNN) with its training parameters and progress.
 */
@Table(name = "TB_ARA_DEEP_LRN_MODEL")
public class DeepLearnModelVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_DEEP_LRN_MODEL;
	/**
	 * Kept as a String code; the values it takes are not checked here.
	 */
	private String TP_DEEP_LRN_MODEL;
	private Integer VAL_SHORT_SEN;
	private Integer CNT_EXTRACT;
	private Integer CNT_LABEL;
	private String VAL_LABEL;
	private Integer VAL_CNT_RARE_WORD;
	private Integer VAL_DI_WORD2VEC;
	private String VAL_EXT_WORD_CLASS;
	private String WORD_CLASS;
	private String DETAIL_WORD_CLASS;
	private String FG_USE_COMPOUND;
	private String FG_USE_REC_COMPOUND;
	private String FG_COM_OVERLAP;
	private String FG_USE_DISUSE_GROUP;
	/**
	 * The three filter sizes and SZ_BATCH are Strings while CNT_FILTER is an Integer, so whatever
	 * reads them must parse the Strings itself. A setter accepts any text, including text that is
	 * not a number.
	 */
	private String SZ_FILTER_1;
	private String SZ_FILTER_2;
	private String SZ_FILTER_3;
	private Integer CNT_FILTER;
	/**
	 * PER_DROP_OUT, PT_LAMBDA and PER_LEARN are Doubles with no range enforced, so any value set
	 * passes through unchanged.
	 */
	private Double PER_DROP_OUT;
	private String SZ_BATCH;
	private Double PT_LAMBDA;
	private Integer CNT_EPOCH;
	private Double PER_LEARN;
	/**
	 * The FG_ fields here and above are Strings, not booleans, and any value set is stored as
	 * given.
	 */
	private String FG_PROGRESS;
	private String FG_PRE_PROCESS;
	private String FG_SET_PARAM;
	/**
	 * The setter replaces the whole text, so adding to it means reading the current value first.
	 */
	private String VAL_PREPROCESS_LOG;
	private String ID_EMP_REG;
	@DateColumn
	private Long DT_TRAIN_START;
	@DateColumn
	private Long DT_UPT_LAST;

	/**
	 * Returns the key field as stored; it stays null until a setter or the mapper fills it.
	 */
	public String getID_DEEP_LRN_MODEL() {
		return ID_DEEP_LRN_MODEL;
	}

	public void setID_DEEP_LRN_MODEL(String ID_DEEP_LRN_MODEL) {
		this.ID_DEEP_LRN_MODEL = ID_DEEP_LRN_MODEL;
	}

	public String getTP_DEEP_LRN_MODEL() {
		return TP_DEEP_LRN_MODEL;
	}

	public void setTP_DEEP_LRN_MODEL(String TP_DEEP_LRN_MODEL) {
		this.TP_DEEP_LRN_MODEL = TP_DEEP_LRN_MODEL;
	}

	public Integer getVAL_SHORT_SEN() {
		return VAL_SHORT_SEN;
	}

	public void setVAL_SHORT_SEN(Integer VAL_SHORT_SEN) {
		this.VAL_SHORT_SEN = VAL_SHORT_SEN;
	}

	public Integer getCNT_EXTRACT() {
		return CNT_EXTRACT;
	}

	public void setCNT_EXTRACT(Integer CNT_EXTRACT) {
		this.CNT_EXTRACT = CNT_EXTRACT;
	}

	public Integer getCNT_LABEL() {
		return CNT_LABEL;
	}

	public void setCNT_LABEL(Integer CNT_LABEL) {
		this.CNT_LABEL = CNT_LABEL;
	}

	public String getVAL_LABEL() {
		return VAL_LABEL;
	}

	public void setVAL_LABEL(String VAL_LABEL) {
		this.VAL_LABEL = VAL_LABEL;
	}

	public Integer getVAL_CNT_RARE_WORD() {
		return VAL_CNT_RARE_WORD;
	}

	public void setVAL_CNT_RARE_WORD(Integer VAL_CNT_RARE_WORD) {
		this.VAL_CNT_RARE_WORD = VAL_CNT_RARE_WORD;
	}

	/**
	 * Returns null when the column was empty, and unboxing that to int at the caller throws a
	 * NullPointerException.
	 */
	public Integer getVAL_DI_WORD2VEC() {
		return VAL_DI_WORD2VEC;
	}

	public void setVAL_DI_WORD2VEC(Integer VAL_DI_WORD2VEC) {
		this.VAL_DI_WORD2VEC = VAL_DI_WORD2VEC;
	}

	public String getVAL_EXT_WORD_CLASS() {
		return VAL_EXT_WORD_CLASS;
	}

	public void setVAL_EXT_WORD_CLASS(String VAL_EXT_WORD_CLASS) {
		this.VAL_EXT_WORD_CLASS = VAL_EXT_WORD_CLASS;
	}

	public String getWORD_CLASS() {
		return WORD_CLASS;
	}

	public void setWORD_CLASS(String WORD_CLASS) {
		this.WORD_CLASS = WORD_CLASS;
	}

	public String getDETAIL_WORD_CLASS() {
		return DETAIL_WORD_CLASS;
	}

	public void setDETAIL_WORD_CLASS(String DETAIL_WORD_CLASS) {
		this.DETAIL_WORD_CLASS = DETAIL_WORD_CLASS;
	}

	public String getFG_USE_COMPOUND() {
		return FG_USE_COMPOUND;
	}

	public void setFG_USE_COMPOUND(String FG_USE_COMPOUND) {
		this.FG_USE_COMPOUND = FG_USE_COMPOUND;
	}

	public String getFG_USE_REC_COMPOUND() {
		return FG_USE_REC_COMPOUND;
	}

	public void setFG_USE_REC_COMPOUND(String FG_USE_REC_COMPOUND) {
		this.FG_USE_REC_COMPOUND = FG_USE_REC_COMPOUND;
	}

	public String getFG_COM_OVERLAP() {
		return FG_COM_OVERLAP;
	}

	public void setFG_COM_OVERLAP(String FG_COM_OVERLAP) {
		this.FG_COM_OVERLAP = FG_COM_OVERLAP;
	}

	public String getFG_USE_DISUSE_GROUP() {
		return FG_USE_DISUSE_GROUP;
	}

	public void setFG_USE_DISUSE_GROUP(String FG_USE_DISUSE_GROUP) {
		this.FG_USE_DISUSE_GROUP = FG_USE_DISUSE_GROUP;
	}

	public String getSZ_FILTER_1() {
		return SZ_FILTER_1;
	}

	public void setSZ_FILTER_1(String SZ_FILTER_1) {
		this.SZ_FILTER_1 = SZ_FILTER_1;
	}

	public String getSZ_FILTER_2() {
		return SZ_FILTER_2;
	}

	public void setSZ_FILTER_2(String SZ_FILTER_2) {
		this.SZ_FILTER_2 = SZ_FILTER_2;
	}

	public String getSZ_FILTER_3() {
		return SZ_FILTER_3;
	}

	public void setSZ_FILTER_3(String SZ_FILTER_3) {
		this.SZ_FILTER_3 = SZ_FILTER_3;
	}

	public Integer getCNT_FILTER() {
		return CNT_FILTER;
	}

	public void setCNT_FILTER(Integer CNT_FILTER) {
		this.CNT_FILTER = CNT_FILTER;
	}

	public Double getPER_DROP_OUT() {
		return PER_DROP_OUT;
	}

	public void setPER_DROP_OUT(Double PER_DROP_OUT) {
		this.PER_DROP_OUT = PER_DROP_OUT;
	}

	public String getSZ_BATCH() {
		return SZ_BATCH;
	}

	public void setSZ_BATCH(String SZ_BATCH) {
		this.SZ_BATCH = SZ_BATCH;
	}

	public Double getPT_LAMBDA() {
		return PT_LAMBDA;
	}

	public void setPT_LAMBDA(Double PT_LAMBDA) {
		this.PT_LAMBDA = PT_LAMBDA;
	}

	public Integer getCNT_EPOCH() {
		return CNT_EPOCH;
	}

	public void setCNT_EPOCH(Integer CNT_EPOCH) {
		this.CNT_EPOCH = CNT_EPOCH;
	}

	public Double getPER_LEARN() {
		return PER_LEARN;
	}

	public void setPER_LEARN(Double PER_LEARN) {
		this.PER_LEARN = PER_LEARN;
	}

	public String getFG_PROGRESS() {
		return FG_PROGRESS;
	}

	public void setFG_PROGRESS(String FG_PROGRESS) {
		this.FG_PROGRESS = FG_PROGRESS;
	}

	public String getFG_PRE_PROCESS() {
		return FG_PRE_PROCESS;
	}

	public void setFG_PRE_PROCESS(String FG_PRE_PROCESS) {
		this.FG_PRE_PROCESS = FG_PRE_PROCESS;
	}

	public String getFG_SET_PARAM() {
		return FG_SET_PARAM;
	}

	public void setFG_SET_PARAM(String FG_SET_PARAM) {
		this.FG_SET_PARAM = FG_SET_PARAM;
	}

	public String getVAL_PREPROCESS_LOG() {
		return VAL_PREPROCESS_LOG;
	}

	public void setVAL_PREPROCESS_LOG(String VAL_PREPROCESS_LOG) {
		this.VAL_PREPROCESS_LOG = VAL_PREPROCESS_LOG;
	}

	public String getID_EMP_REG() {
		return ID_EMP_REG;
	}

	public void setID_EMP_REG(String ID_EMP_REG) {
		this.ID_EMP_REG = ID_EMP_REG;
	}

	/**
	 * Returns the Long as stored, or null when no value was set.
	 */
	public Long getDT_TRAIN_START() {
		return DT_TRAIN_START;
	}

	public void setDT_TRAIN_START(Long DT_TRAIN_START) {
		this.DT_TRAIN_START = DT_TRAIN_START;
	}

	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}

	public void setDT_UPT_LAST(Long DT_UPT_LAST) {
		this.DT_UPT_LAST = DT_UPT_LAST;
	}
}
