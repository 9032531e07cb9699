/*
 * A row holder with three String columns for the table in @Table, with plain accessors and no key
 * annotation, so nothing in the class marks which column identifies a row.
 */
package org.ixrilix.moa.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_COL_DATA_FB_USER 행.
 */
@Table(name = "TB_MOA_COL_DATA_FB_USER")
public class InsertFacebookUserVo {
	private String ID_USER;
	private String NM_NAME;
	private String ID_COL_DATA_FB_USER;

	public String getID_USER() {
		return ID_USER;
	}

	public void setID_USER(String ID_USER) {
		this.ID_USER = ID_USER;
	}

	public String getNM_NAME() {
		return NM_NAME;
	}

	public void setNM_NAME(String NM_NAME) {
		this.NM_NAME = NM_NAME;
	}

	public String getID_COL_DATA_FB_USER() {
		return ID_COL_DATA_FB_USER;
	}

	public void setID_COL_DATA_FB_USER(String ID_COL_DATA_FB_USER) {
		this.ID_COL_DATA_FB_USER = ID_COL_DATA_FB_USER;
	}

}
