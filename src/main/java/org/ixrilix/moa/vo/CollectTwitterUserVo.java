/*
 * Holds one account profile row, annotated with the table name TB_MOA_COLLECT_TWITTER. Each field
 * is a plain value with a getter and setter, strings and Integer counts start null, and nothing is
 * checked or converted.
 */
package org.ixrilix.moa.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_COLLECT_TWITTER 행.
 */
@Table(name = "TB_MOA_COLLECT_TWITTER")
public class CollectTwitterUserVo {
	/**
	 * NM_NAME and NM_SCREEN_NAME are two separate strings, and neither is derived from the other
	 * here.
	 */
	private String NM_NAME;
	/**
	 * ID_TWITTER and ID_COLLECT_TWITTER are distinct ids held side by side. ID_COLLECT_TWITTER is
	 * set like any other field, and nothing here generates it.
	 */
	private String ID_TWITTER;
	private String NM_SCREEN_NAME;
	private String NM_DESCRIPTION;
	private String NM_LANG;
	private String NM_LOCATION;
	/**
	 * NM_USER_URL and NM_USER_URL_TWITTER are plain strings, not java.net.URL, so no format check
	 * happens when they are set.
	 */
	private String NM_USER_URL;
	private String NM_USER_URL_TWITTER;
	/**
	 * FG_VERIFIED and FG_PROTECTED are Strings rather than booleans, and any value passed in is
	 * stored as given, null included.
	 */
	private String FG_VERIFIED;
	private String FG_PROTECTED;
	/**
	 * The five counts are boxed Integer, so a profile with no count leaves null there. Reading one
	 * into an int without a null check throws NullPointerException.
	 */
	private Integer CNT_STATUSES;
	private Integer CNT_FOLLOWERS;
	private Integer CNT_FRIENDS;
	private Integer CNT_FAVOURITES;
	private Integer CNT_LISTED;
	private String ID_COLLECT_TWITTER;

	public String getNM_NAME() {
		return NM_NAME;
	}

	public void setNM_NAME(String NM_NAME) {
		this.NM_NAME = NM_NAME;
	}

	public String getID_TWITTER() {
		return ID_TWITTER;
	}

	public void setID_TWITTER(String ID_TWITTER) {
		this.ID_TWITTER = ID_TWITTER;
	}

	public String getNM_SCREEN_NAME() {
		return NM_SCREEN_NAME;
	}

	public void setNM_SCREEN_NAME(String NM_SCREEN_NAME) {
		this.NM_SCREEN_NAME = NM_SCREEN_NAME;
	}

	public String getNM_DESCRIPTION() {
		return NM_DESCRIPTION;
	}

	public void setNM_DESCRIPTION(String NM_DESCRIPTION) {
		this.NM_DESCRIPTION = NM_DESCRIPTION;
	}

	public String getNM_LANG() {
		return NM_LANG;
	}

	public void setNM_LANG(String NM_LANG) {
		this.NM_LANG = NM_LANG;
	}

	public String getNM_LOCATION() {
		return NM_LOCATION;
	}

	public void setNM_LOCATION(String NM_LOCATION) {
		this.NM_LOCATION = NM_LOCATION;
	}

	public String getNM_USER_URL() {
		return NM_USER_URL;
	}

	public void setNM_USER_URL(String NM_USER_URL) {
		this.NM_USER_URL = NM_USER_URL;
	}

	public String getNM_USER_URL_TWITTER() {
		return NM_USER_URL_TWITTER;
	}

	public void setNM_USER_URL_TWITTER(String NM_USER_URL_TWITTER) {
		this.NM_USER_URL_TWITTER = NM_USER_URL_TWITTER;
	}

	public String getFG_VERIFIED() {
		return FG_VERIFIED;
	}

	public void setFG_VERIFIED(String FG_VERIFIED) {
		this.FG_VERIFIED = FG_VERIFIED;
	}

	public String getFG_PROTECTED() {
		return FG_PROTECTED;
	}

	public void setFG_PROTECTED(String FG_PROTECTED) {
		this.FG_PROTECTED = FG_PROTECTED;
	}

	public Integer getCNT_STATUSES() {
		return CNT_STATUSES;
	}

	public void setCNT_STATUSES(Integer CNT_STATUSES) {
		this.CNT_STATUSES = CNT_STATUSES;
	}

	public Integer getCNT_FOLLOWERS() {
		return CNT_FOLLOWERS;
	}

	public void setCNT_FOLLOWERS(Integer CNT_FOLLOWERS) {
		this.CNT_FOLLOWERS = CNT_FOLLOWERS;
	}

	public Integer getCNT_FRIENDS() {
		return CNT_FRIENDS;
	}

	public void setCNT_FRIENDS(Integer CNT_FRIENDS) {
		this.CNT_FRIENDS = CNT_FRIENDS;
	}

	public Integer getCNT_FAVOURITES() {
		return CNT_FAVOURITES;
	}

	public void setCNT_FAVOURITES(Integer CNT_FAVOURITES) {
		this.CNT_FAVOURITES = CNT_FAVOURITES;
	}

	public Integer getCNT_LISTED() {
		return CNT_LISTED;
	}

	public void setCNT_LISTED(Integer CNT_LISTED) {
		this.CNT_LISTED = CNT_LISTED;
	}

	public String getID_COLLECT_TWITTER() {
		return ID_COLLECT_TWITTER;
	}

	public void setID_COLLECT_TWITTER(String ID_COLLECT_TWITTER) {
		this.ID_COLLECT_TWITTER = ID_COLLECT_TWITTER;
	}

}
