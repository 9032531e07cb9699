/*
 * Holds one collected post with its metadata, counters and two child lists of comments and likes.
 * All members are plain fields with getters and setters, and no count is derived from the lists.
 */
package org.ixrilix.moa.vo;

import java.util.*;

/**
 * 수집 데이터 값 객체.
 */
public class CollectFacebookPostVo {
	private String CD_COLLECT;
	private String DATA_URL;
	private String NM_MESSAGE;
	/**
	 * ID_COLLECT_DATA_MST and ID_COL_DATA_FB_POST are separate id strings, and this class fills in
	 * neither.
	 */
	private String ID_COLLECT_DATA_MST;
	/**
	 * Both dates, DT_DATA_REG and DT_DATA_UPT, are Long, so an unset date is null.
	 */
	private Long DT_DATA_REG;
	private String ID_POST;
	private String ID_COL_DATA_FB_POST;
	/**
	 * commentList and likeList start as empty ArrayLists. The getters return those live lists, so
	 * appending through them changes this object, and the setters swap in the given list without
	 * copying.
	 */
	private List<CollectFacebookCommentVo> commentList = new ArrayList<>();
	private List<CollectFacebookLikeVo> likeList = new ArrayList<>();
	/**
	 * The object id, type code, name and the photo and source URLs are free strings with no format
	 * check.
	 */
	private String ID_OBJECT;
	private String TP_TYPE;
	private String NM_NAME;
	private String NM_PHOTO_URL;
	private String NM_SOURCE_URL;
	/**
	 * The counts are primitive ints defaulting to 0. CNT_LIKES and CNT_COMMENTS are set on their
	 * own and are not kept equal to the list sizes, so three comments in commentList can sit
	 * beside a CNT_COMMENTS of 0.
	 */
	private int CNT_LIKES;
	private int CNT_COMMENTS;
	private int CNT_SHARE;
	private Long DT_DATA_UPT;
	/**
	 * Uses this class's upper-case naming; the corresponding field in CollectDataVo is spelled
	 * cd_Keyword_Category.
	 */
	private String CD_KEYWORD_CATEGORY;

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String CD_COLLECT) {
		this.CD_COLLECT = CD_COLLECT;
	}

	public String getDATA_URL() {
		return DATA_URL;
	}

	public void setDATA_URL(String DATA_URL) {
		this.DATA_URL = DATA_URL;
	}

	public String getNM_MESSAGE() {
		return NM_MESSAGE;
	}

	public void setNM_MESSAGE(String NM_MESSAGE) {
		this.NM_MESSAGE = NM_MESSAGE;
	}

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}

	public void setID_COLLECT_DATA_MST(String ID_COLLECT_DATA_MST) {
		this.ID_COLLECT_DATA_MST = ID_COLLECT_DATA_MST;
	}

	public Long getDT_DATA_REG() {
		return DT_DATA_REG;
	}

	public void setDT_DATA_REG(Long DT_DATA_REG) {
		this.DT_DATA_REG = DT_DATA_REG;
	}

	public String getID_POST() {
		return ID_POST;
	}

	public void setID_POST(String ID_POST) {
		this.ID_POST = ID_POST;
	}

	public String getID_COL_DATA_FB_POST() {
		return ID_COL_DATA_FB_POST;
	}

	public void setID_COL_DATA_FB_POST(String ID_COL_DATA_FB_POST) {
		this.ID_COL_DATA_FB_POST = ID_COL_DATA_FB_POST;
	}

	public List<CollectFacebookCommentVo> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<CollectFacebookCommentVo> commentList) {
		this.commentList = commentList;
	}

	public List<CollectFacebookLikeVo> getLikeList() {
		return likeList;
	}

	public void setLikeList(List<CollectFacebookLikeVo> likeList) {
		this.likeList = likeList;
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

	public int getCNT_LIKES() {
		return CNT_LIKES;
	}

	public void setCNT_LIKES(int CNT_LIKES) {
		this.CNT_LIKES = CNT_LIKES;
	}

	public int getCNT_COMMENTS() {
		return CNT_COMMENTS;
	}

	public void setCNT_COMMENTS(int CNT_COMMENTS) {
		this.CNT_COMMENTS = CNT_COMMENTS;
	}

	public int getCNT_SHARE() {
		return CNT_SHARE;
	}

	public void setCNT_SHARE(int CNT_SHARE) {
		this.CNT_SHARE = CNT_SHARE;
	}

	public Long getDT_DATA_UPT() {
		return DT_DATA_UPT;
	}

	public void setDT_DATA_UPT(Long DT_DATA_UPT) {
		this.DT_DATA_UPT = DT_DATA_UPT;
	}

	public String getCD_KEYWORD_CATEGORY() {
		return CD_KEYWORD_CATEGORY;
	}

	public void setCD_KEYWORD_CATEGORY(String CD_KEYWORD_CATEGORY) {
		this.CD_KEYWORD_CATEGORY = CD_KEYWORD_CATEGORY;
	}

}
