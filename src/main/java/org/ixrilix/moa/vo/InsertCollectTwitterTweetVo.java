/*
 * A row holder for the master collect table named in @Table, the same table that
 * UpdateCollectDataVo maps. This class carries CNT_RETWEET and CNT_FAVERITE, which that class
 * lacks, and it marks no field as a primary key. Accessors pass values through without checks.
 */
package org.ixrilix.moa.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_COLLECT_DATA_MST 행.
 */
@Table(name = "TB_MOA_COLLECT_DATA_MST")
public class InsertCollectTwitterTweetVo {
	private String ID_COLLECT_DATA_MST;
	private String CD_KEYWORD_CATEGORY;
	private String CD_COLLECT;
	private String SUBJECT;
	private String CONTEXT;
	private String WRITER;
	/**
	 * The counts are Integer, so null means the value was never set. CNT_RETWEET and CNT_FAVERITE
	 * appear only in this class.
	 */
	private Integer CNT_REPLY;
	@DateColumn
	private Long DT_DATA_REG;
	private Integer CNT_RETWEET;
	private Integer CNT_FAVERITE;
	private String DATA_URL;
	private String CD_COLLECT_CATEGORY;

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}

	public void setID_COLLECT_DATA_MST(String ID_COLLECT_DATA_MST) {
		this.ID_COLLECT_DATA_MST = ID_COLLECT_DATA_MST;
	}

	public String getCD_KEYWORD_CATEGORY() {
		return CD_KEYWORD_CATEGORY;
	}

	public void setCD_KEYWORD_CATEGORY(String CD_KEYWORD_CATEGORY) {
		this.CD_KEYWORD_CATEGORY = CD_KEYWORD_CATEGORY;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String CD_COLLECT) {
		this.CD_COLLECT = CD_COLLECT;
	}

	public String getSUBJECT() {
		return SUBJECT;
	}

	public void setSUBJECT(String SUBJECT) {
		this.SUBJECT = SUBJECT;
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

	public Integer getCNT_RETWEET() {
		return CNT_RETWEET;
	}

	public void setCNT_RETWEET(Integer CNT_RETWEET) {
		this.CNT_RETWEET = CNT_RETWEET;
	}

	public Integer getCNT_FAVERITE() {
		return CNT_FAVERITE;
	}

	public void setCNT_FAVERITE(Integer CNT_FAVERITE) {
		this.CNT_FAVERITE = CNT_FAVERITE;
	}

	public String getDATA_URL() {
		return DATA_URL;
	}

	public void setDATA_URL(String DATA_URL) {
		this.DATA_URL = DATA_URL;
	}

	public String getCD_COLLECT_CATEGORY() {
		return CD_COLLECT_CATEGORY;
	}

	public void setCD_COLLECT_CATEGORY(String CD_COLLECT_CATEGORY) {
		this.CD_COLLECT_CATEGORY = CD_COLLECT_CATEGORY;
	}

}
