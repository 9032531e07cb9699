/*
 * Holds one comment row for the table named TB_MOA_COL_DATA_FB_COMMENT_SUB, linked to a parent by
 * ID_COLLECT_DATA_MST. All fields are nullable and stored as given.
 */
package org.ixrilix.moa.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_COL_DATA_FB_COMMENT_SUB 행.
 */
@Table(name = "TB_MOA_COL_DATA_FB_COMMENT_SUB")
public class InsertCollectFacebookCommentSubVo {
	private String ID_COLLECT_DATA_MST;
	private String CD_COLLECT;
	private String CONTEXT;
	private String WRITER;
	/**
	 * CNT_POSITIVE is an Integer, so it reads null rather than 0 while unset.
	 */
	private Integer CNT_POSITIVE;
	private String DT_DATA_REG;

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}

	public void setID_COLLECT_DATA_MST(String ID_COLLECT_DATA_MST) {
		this.ID_COLLECT_DATA_MST = ID_COLLECT_DATA_MST;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String CD_COLLECT) {
		this.CD_COLLECT = CD_COLLECT;
	}

	public String getCONTEXT() {
		return CONTEXT;
	}

	public void setCONTEXT(String CONTEXT) {
		this.CONTEXT = CONTEXT;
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

	public String getDT_DATA_REG() {
		return DT_DATA_REG;
	}

	public void setDT_DATA_REG(String DT_DATA_REG) {
		this.DT_DATA_REG = DT_DATA_REG;
	}

}
