/*
 * Holds one comment row for the table named TB_MOA_COL_DATA_FB_COMMENT. It ties a user id, a post
 * id and the comment's own id to a message, a like count and a date, and its fields are nullable
 * and unchecked.
 */
package org.ixrilix.moa.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_COL_DATA_FB_COMMENT 행.
 */
@Table(name = "TB_MOA_COL_DATA_FB_COMMENT")
public class InsertCollectFacebookCommentVo {
	/**
	 * ID_COL_DATA_FB_USER and ID_COL_DATA_FB_POST are plain Strings, and this class checks neither
	 * one against any other row.
	 */
	private String ID_COL_DATA_FB_USER;
	private String ID_COL_DATA_FB_POST;
	private String ID_COMMENT;
	private String NM_MESSAGE;
	/**
	 * CNT_LIKE is boxed, so an unset count stays null.
	 */
	private Integer CNT_LIKE;
	private String DT_DATA_REG;

	public String getID_COL_DATA_FB_USER() {
		return ID_COL_DATA_FB_USER;
	}

	public void setID_COL_DATA_FB_USER(String ID_COL_DATA_FB_USER) {
		this.ID_COL_DATA_FB_USER = ID_COL_DATA_FB_USER;
	}

	public String getID_COL_DATA_FB_POST() {
		return ID_COL_DATA_FB_POST;
	}

	public void setID_COL_DATA_FB_POST(String ID_COL_DATA_FB_POST) {
		this.ID_COL_DATA_FB_POST = ID_COL_DATA_FB_POST;
	}

	public String getID_COMMENT() {
		return ID_COMMENT;
	}

	public void setID_COMMENT(String ID_COMMENT) {
		this.ID_COMMENT = ID_COMMENT;
	}

	public String getNM_MESSAGE() {
		return NM_MESSAGE;
	}

	public void setNM_MESSAGE(String NM_MESSAGE) {
		this.NM_MESSAGE = NM_MESSAGE;
	}

	public Integer getCNT_LIKE() {
		return CNT_LIKE;
	}

	public void setCNT_LIKE(Integer CNT_LIKE) {
		this.CNT_LIKE = CNT_LIKE;
	}

	public String getDT_DATA_REG() {
		return DT_DATA_REG;
	}

	public void setDT_DATA_REG(String DT_DATA_REG) {
		this.DT_DATA_REG = DT_DATA_REG;
	}

}
