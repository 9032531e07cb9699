/*
 * Holds one like entry as an id and a name, both plain strings with no logic.
 */
package org.ixrilix.moa.vo;


/**
 * 수집 데이터 값 객체.
 */
public class CollectFacebookLikeVo {
	private String ID_LIKE;
	private String NM_NAME;

	public String getID_LIKE() {
		return ID_LIKE;
	}

	public void setID_LIKE(String ID_LIKE) {
		this.ID_LIKE = ID_LIKE;
	}

	public String getNM_NAME() {
		return NM_NAME;
	}

	public void setNM_NAME(String NM_NAME) {
		this.NM_NAME = NM_NAME;
	}

}
