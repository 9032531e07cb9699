/*
 * A mutable holder for one row of the table named in @Table. Each column is a private field with a
 * getter and setter that pass the value straight through without checks, so any value, null
 * included, is stored as given. Text columns are String, the three counts are Integer and the two
 * timestamps are Long.
 */
package org.ixrilix.moa.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_COL_DATA_FB_POST 행.
 */
@Table(name = "TB_MOA_COL_DATA_FB_POST")
public class InsertCollectFacebookPostVo {
	/**
	 * The master id field has the same name in the other collect classes of this package. Here it
	 * carries no key annotation.
	 */
	private String ID_COLLECT_DATA_MST;
	private String ID_POST;
	private String ID_OBJECT;
	private String TP_TYPE;
	private String NM_NAME;
	private String NM_MESSAGE;
	private String NM_PHOTO_URL;
	private String NM_SOURCE_URL;
	/**
	 * The counts are Integer rather than int, so a count that was never set stays null instead of
	 * reading as 0.
	 */
	private Integer CNT_LIKES;
	private Integer CNT_COMMENTS;
	private Integer CNT_SHARE;
	@DateColumn
	private Long DT_DATA_REG;
	@DateColumn
	private Long DT_DATA_UPT;
	private String DATA_URL;

	/**
	 * Each setter parameter has the same name as its field, so the this. qualifier is what makes
	 * the assignment reach the field instead of the parameter.
	 */
	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}

	public void setID_COLLECT_DATA_MST(String ID_COLLECT_DATA_MST) {
		this.ID_COLLECT_DATA_MST = ID_COLLECT_DATA_MST;
	}

	public String getID_POST() {
		return ID_POST;
	}

	public void setID_POST(String ID_POST) {
		this.ID_POST = ID_POST;
	}

	public String getID_OBJECT() {
		return ID_OBJECT;
	}

	public void setID_OBJECT(String ID_OBJECT) {
		this.ID_OBJECT = ID_OBJECT;
	}

	public String getTP_TYPE() {
		return TP_TYPE;
	}

	public void setTP_TYPE(String TP_TYPE) {
		this.TP_TYPE = TP_TYPE;
	}

	public String getNM_NAME() {
		return NM_NAME;
	}

	public void setNM_NAME(String NM_NAME) {
		this.NM_NAME = NM_NAME;
	}

	public String getNM_MESSAGE() {
		return NM_MESSAGE;
	}

	public void setNM_MESSAGE(String NM_MESSAGE) {
		this.NM_MESSAGE = NM_MESSAGE;
	}

	public String getNM_PHOTO_URL() {
		return NM_PHOTO_URL;
	}

	public void setNM_PHOTO_URL(String NM_PHOTO_URL) {
		this.NM_PHOTO_URL = NM_PHOTO_URL;
	}

	public String getNM_SOURCE_URL() {
		return NM_SOURCE_URL;
	}

	public void setNM_SOURCE_URL(String NM_SOURCE_URL) {
		this.NM_SOURCE_URL = NM_SOURCE_URL;
	}

	public Integer getCNT_LIKES() {
		return CNT_LIKES;
	}

	public void setCNT_LIKES(Integer CNT_LIKES) {
		this.CNT_LIKES = CNT_LIKES;
	}

	public Integer getCNT_COMMENTS() {
		return CNT_COMMENTS;
	}

	public void setCNT_COMMENTS(Integer CNT_COMMENTS) {
		this.CNT_COMMENTS = CNT_COMMENTS;
	}

	public Integer getCNT_SHARE() {
		return CNT_SHARE;
	}

	public void setCNT_SHARE(Integer CNT_SHARE) {
		this.CNT_SHARE = CNT_SHARE;
	}

	public Long getDT_DATA_REG() {
		return DT_DATA_REG;
	}

	public void setDT_DATA_REG(Long DT_DATA_REG) {
		this.DT_DATA_REG = DT_DATA_REG;
	}

	public Long getDT_DATA_UPT() {
		return DT_DATA_UPT;
	}

	public void setDT_DATA_UPT(Long DT_DATA_UPT) {
		this.DT_DATA_UPT = DT_DATA_UPT;
	}

	public String getDATA_URL() {
		return DATA_URL;
	}

	public void setDATA_URL(String DATA_URL) {
		this.DATA_URL = DATA_URL;
	}

}
