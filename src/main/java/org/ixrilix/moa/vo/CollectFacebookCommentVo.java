/*
 * Holds one comment on a post: message, author name and id, like count, registration date and
 * comment id.
 */
package org.ixrilix.moa.vo;


/**
 * 수집 데이터 값 객체.
 */
public class CollectFacebookCommentVo {
	private String NM_MESSAGE;
	private String NM_NAME;
	/**
	 * A primitive int, so it reads 0 until set and cannot be null.
	 */
	private int CNT_LIKE;
	/**
	 * A String here, while CollectFacebookPostVo keeps its own DT_DATA_REG as a Long, so copying a
	 * value between them needs a conversion.
	 */
	private String DT_DATA_REG;
	private String ID_USER;
	private String ID_COMMENT;

	public String getNM_MESSAGE() {
		return NM_MESSAGE;
	}

	public void setNM_MESSAGE(String NM_MESSAGE) {
		this.NM_MESSAGE = NM_MESSAGE;
	}

	public String getNM_NAME() {
		return NM_NAME;
	}

	public void setNM_NAME(String NM_NAME) {
		this.NM_NAME = NM_NAME;
	}

	public int getCNT_LIKE() {
		return CNT_LIKE;
	}

	public void setCNT_LIKE(int CNT_LIKE) {
		this.CNT_LIKE = CNT_LIKE;
	}

	public String getDT_DATA_REG() {
		return DT_DATA_REG;
	}

	public void setDT_DATA_REG(String DT_DATA_REG) {
		this.DT_DATA_REG = DT_DATA_REG;
	}

	public String getID_USER() {
		return ID_USER;
	}

	public void setID_USER(String ID_USER) {
		this.ID_USER = ID_USER;
	}

	public String getID_COMMENT() {
		return ID_COMMENT;
	}

	public void setID_COMMENT(String ID_COMMENT) {
		this.ID_COMMENT = ID_COMMENT;
	}

}
