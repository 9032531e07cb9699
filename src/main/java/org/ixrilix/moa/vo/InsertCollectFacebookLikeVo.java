/*
 * Holds one row for the table named TB_MOA_COL_DATA_FB_LIKE, made of a user id and a post id as
 * two nullable Strings. This pair is the whole content of the row.
 */
package org.ixrilix.moa.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_COL_DATA_FB_LIKE 행.
 */
@Table(name = "TB_MOA_COL_DATA_FB_LIKE")
public class InsertCollectFacebookLikeVo {
	private String ID_COL_DATA_FB_USER;
	private String ID_COL_DATA_FB_POST;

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

}
