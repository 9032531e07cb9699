/*
 * Holds one post row for the table named TB_MOA_COLLECT_DATA_MST, the same table
 * InsertCollectDataVo names. It has like and share counts where InsertCollectDataVo has view,
 * positive and negative counts. It has no category-code, email, homepage or evaluation fields. All
 * fields are nullable and stored as given.
 */
package org.ixrilix.moa.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_COLLECT_DATA_MST 행.
 */
@Table(name = "TB_MOA_COLLECT_DATA_MST")
public class InsertCollectFacebookPostMstVo {
	private String CD_KEYWORD_CATEGORY;
	private String SUBJECT;
	private String ID_COLLECT_DATA_MST;
	private String CD_COLLECT;
	private String CONTEXT;
	private String WRITER;
	private Integer CNT_REPLY;
	@DateColumn
	private Long DT_DATA_REG;
	private String DATA_URL;
	/**
	 * CNT_LIKES and CNT_SHARE, like CNT_REPLY, are boxed Integers that stay null until set.
	 */
	private Integer CNT_LIKES;
	private Integer CNT_SHARE;

	public String getCD_KEYWORD_CATEGORY() {
		return CD_KEYWORD_CATEGORY;
	}

	public void setCD_KEYWORD_CATEGORY(String CD_KEYWORD_CATEGORY) {
		this.CD_KEYWORD_CATEGORY = CD_KEYWORD_CATEGORY;
	}

	public String getSUBJECT() {
		return SUBJECT;
	}

	public void setSUBJECT(String SUBJECT) {
		this.SUBJECT = SUBJECT;
	}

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

	public Integer getCNT_REPLY() {
		return CNT_REPLY;
	}

	public void setCNT_REPLY(Integer CNT_REPLY) {
		this.CNT_REPLY = CNT_REPLY;
	}

	public Long getDT_DATA_REG() {
		return DT_DATA_REG;
	}

	public void setDT_DATA_REG(Long DT_DATA_REG) {
		this.DT_DATA_REG = DT_DATA_REG;
	}

	public String getDATA_URL() {
		return DATA_URL;
	}

	public void setDATA_URL(String DATA_URL) {
		this.DATA_URL = DATA_URL;
	}

	public Integer getCNT_LIKES() {
		return CNT_LIKES;
	}

	public void setCNT_LIKES(Integer CNT_LIKES) {
		this.CNT_LIKES = CNT_LIKES;
	}

	public Integer getCNT_SHARE() {
		return CNT_SHARE;
	}

	public void setCNT_SHARE(Integer CNT_SHARE) {
		this.CNT_SHARE = CNT_SHARE;
	}

}
