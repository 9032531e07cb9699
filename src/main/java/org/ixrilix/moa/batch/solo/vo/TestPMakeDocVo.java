/*
 * Holds one row of the table named in its annotation as seventeen fields: three Long fields marked
 * @DateColumn, one Integer and thirteen strings. Each field is null until set. No method here
 * derives, converts or checks a value, so any handling tied to @DateColumn happens outside this
 * class.
 */
package org.ixrilix.moa.batch.solo.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.Table;

/**
 * TB_ARA_TAXONOMY_MAKE_DOC 행.
 */
@Table(name = "TB_ARA_TAXONOMY_MAKE_DOC")
public class TestPMakeDocVo {
	private String CD_TAXONOMY;
	private String CD_TAXONOMY_MAKE_DOC;
	private String CD_LANG;
	private String TP_DOC;
	@DateColumn
	private Long DT_REG_FST;
	private String ID_EMP_REG;
	/**
	 * Same marker and type as DT_REG_FST; the class never fills it from DT_REG_FST or from the
	 * clock.
	 */
	@DateColumn
	private Long DT_UPT_LAST;
	/**
	 * CD_COLLECT and ID_COLLECT_DATA_MST are plain strings, and no link to a collect row is
	 * checked here.
	 */
	private String CD_COLLECT;
	private String ID_COLLECT_DATA_MST;
	private String CD_KEYWORD_CATEGORY;
	/**
	 * Third Long date field, set independently of the registering and update dates.
	 */
	@DateColumn
	private Long DT_DATA_REG;
	private String VAL_TITLE;
	/**
	 * No length limit or trimming is applied to this text in the class.
	 */
	private String VAL_CONTENTS;
	private String WRITER;
	/**
	 * Boxed Integer, so null and 0 stay distinct, and unboxing null throws NullPointerException.
	 */
	private Integer CNT_POSITIVE;
	private String VAL_MEMO2;
	private String VAL_MEMO3;

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}

	public void setCD_TAXONOMY(String CD_TAXONOMY) {
		this.CD_TAXONOMY = CD_TAXONOMY;
	}

	public String getCD_TAXONOMY_MAKE_DOC() {
		return CD_TAXONOMY_MAKE_DOC;
	}

	public void setCD_TAXONOMY_MAKE_DOC(String CD_TAXONOMY_MAKE_DOC) {
		this.CD_TAXONOMY_MAKE_DOC = CD_TAXONOMY_MAKE_DOC;
	}

	public String getCD_LANG() {
		return CD_LANG;
	}

	public void setCD_LANG(String CD_LANG) {
		this.CD_LANG = CD_LANG;
	}

	public String getTP_DOC() {
		return TP_DOC;
	}

	public void setTP_DOC(String TP_DOC) {
		this.TP_DOC = TP_DOC;
	}

	/**
	 * Returns the stored Long unchanged, which may be null.
	 */
	public Long getDT_REG_FST() {
		return DT_REG_FST;
	}

	public void setDT_REG_FST(Long DT_REG_FST) {
		this.DT_REG_FST = DT_REG_FST;
	}

	public String getID_EMP_REG() {
		return ID_EMP_REG;
	}

	public void setID_EMP_REG(String ID_EMP_REG) {
		this.ID_EMP_REG = ID_EMP_REG;
	}

	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}

	public void setDT_UPT_LAST(Long DT_UPT_LAST) {
		this.DT_UPT_LAST = DT_UPT_LAST;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String CD_COLLECT) {
		this.CD_COLLECT = CD_COLLECT;
	}

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}

	public void setID_COLLECT_DATA_MST(String ID_COLLECT_DATA_MST) {
		this.ID_COLLECT_DATA_MST = ID_COLLECT_DATA_MST;
	}

	public String getCD_KEYWORD_CATEGORY() {
		return CD_KEYWORD_CATEGORY;
	}

	public void setCD_KEYWORD_CATEGORY(String CD_KEYWORD_CATEGORY) {
		this.CD_KEYWORD_CATEGORY = CD_KEYWORD_CATEGORY;
	}

	public Long getDT_DATA_REG() {
		return DT_DATA_REG;
	}

	public void setDT_DATA_REG(Long DT_DATA_REG) {
		this.DT_DATA_REG = DT_DATA_REG;
	}

	public String getVAL_TITLE() {
		return VAL_TITLE;
	}

	public void setVAL_TITLE(String VAL_TITLE) {
		this.VAL_TITLE = VAL_TITLE;
	}

	public String getVAL_CONTENTS() {
		return VAL_CONTENTS;
	}

	public void setVAL_CONTENTS(String VAL_CONTENTS) {
		this.VAL_CONTENTS = VAL_CONTENTS;
	}

	public String getWRITER() {
		return WRITER;
	}

	public void setWRITER(String WRITER) {
		this.WRITER = WRITER;
	}

	public Integer getCNT_POSITIVE() {
		return CNT_POSITIVE;
	}

	public void setCNT_POSITIVE(Integer CNT_POSITIVE) {
		this.CNT_POSITIVE = CNT_POSITIVE;
	}

	public String getVAL_MEMO2() {
		return VAL_MEMO2;
	}

	public void setVAL_MEMO2(String VAL_MEMO2) {
		this.VAL_MEMO2 = VAL_MEMO2;
	}

	public String getVAL_MEMO3() {
		return VAL_MEMO3;
	}

	public void setVAL_MEMO3(String VAL_MEMO3) {
		this.VAL_MEMO3 = VAL_MEMO3;
	}

}
