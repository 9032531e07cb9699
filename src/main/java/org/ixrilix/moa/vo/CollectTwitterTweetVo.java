/*
 * Holds one collected post together with two related records in a single flat object. Fields
 * without a prefix describe the main record, and the RT_ and RP_ groups each repeat an id,
 * subject, writer, date, two counts and a URL. There is no logic: values are stored as given,
 * strings default to null and counts to 0.
 */
package org.ixrilix.moa.vo;


/**
 * 수집 데이터 값 객체.
 */
public class CollectTwitterTweetVo {
	/**
	 * The main id and the RT_ and RP_ ids are separate Strings, and nothing here checks that they
	 * are present or that they differ.
	 */
	private String ID_COLLECT_DATA_MST;
	/**
	 * CD_KEYWORD_CATEGORY, CD_COLLECT and CD_COLLECT_CATEGORY have no RT_ or RP_ counterparts, so
	 * the related records carry no codes of their own.
	 */
	private String CD_KEYWORD_CATEGORY;
	private String CD_COLLECT;
	private String SUBJECT;
	/**
	 * Only the main record has CONTEXT and CNT_REPLY. Neither related group holds body text or a
	 * reply count.
	 */
	private String CONTEXT;
	private String NM_WRITER;
	/**
	 * The counts here are primitive ints, unlike the Integer counts in InsertCollectDataVo, so an
	 * absent value becomes 0 and cannot be told from a real 0.
	 */
	private int CNT_REPLY;
	/**
	 * Dates in all three groups are unparsed Strings.
	 */
	private String DT_DATA_REG;
	/**
	 * The main record's counts are CNT_RETWEET and CNT_FAVERITE, while the groups name theirs
	 * RT_CNT_RETCOUNT, RT_CNT_FAVERITECOUNT, RP_CNT_RETCOUNT and RP_CNT_FAVERITECOUNT. Copying
	 * counts between groups therefore has to map these names one by one.
	 */
	private int CNT_RETWEET;
	private int CNT_FAVERITE;
	/**
	 * DATA_URL and the group URLs stay Strings, with no URL parsing here.
	 */
	private String DATA_URL;
	private String CD_COLLECT_CATEGORY;
	/**
	 * This is the first related group. A group that is never set leaves its strings null and its
	 * two counts 0.
	 */
	private String RT_ID_COLLECT_DATA_MST;
	private String RT_SUBJECT;
	private String RT_NM_WRITER;
	private String RT_DT_DATA_REG;
	private int RT_CNT_RETCOUNT;
	private int RT_CNT_FAVERITECOUNT;
	private String RT_DATA_URL;
	/**
	 * The second related group follows the RT_ group field for field, only with the RP_ prefix.
	 */
	private String RP_ID_COLLECT_DATA_MST;
	private String RP_SUBJECT;
	private String RP_NM_WRITER;
	private String RP_DT_DATA_REG;
	private int RP_CNT_RETCOUNT;
	private int RP_CNT_FAVERITECOUNT;
	private String RP_DATA_URL;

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

	public String getNM_WRITER() {
		return NM_WRITER;
	}

	public void setNM_WRITER(String NM_WRITER) {
		this.NM_WRITER = NM_WRITER;
	}

	public int getCNT_REPLY() {
		return CNT_REPLY;
	}

	public void setCNT_REPLY(int CNT_REPLY) {
		this.CNT_REPLY = CNT_REPLY;
	}

	public String getDT_DATA_REG() {
		return DT_DATA_REG;
	}

	public void setDT_DATA_REG(String DT_DATA_REG) {
		this.DT_DATA_REG = DT_DATA_REG;
	}

	public int getCNT_RETWEET() {
		return CNT_RETWEET;
	}

	public void setCNT_RETWEET(int CNT_RETWEET) {
		this.CNT_RETWEET = CNT_RETWEET;
	}

	public int getCNT_FAVERITE() {
		return CNT_FAVERITE;
	}

	public void setCNT_FAVERITE(int CNT_FAVERITE) {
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

	public String getRT_ID_COLLECT_DATA_MST() {
		return RT_ID_COLLECT_DATA_MST;
	}

	public void setRT_ID_COLLECT_DATA_MST(String RT_ID_COLLECT_DATA_MST) {
		this.RT_ID_COLLECT_DATA_MST = RT_ID_COLLECT_DATA_MST;
	}

	public String getRT_SUBJECT() {
		return RT_SUBJECT;
	}

	public void setRT_SUBJECT(String RT_SUBJECT) {
		this.RT_SUBJECT = RT_SUBJECT;
	}

	public String getRT_NM_WRITER() {
		return RT_NM_WRITER;
	}

	public void setRT_NM_WRITER(String RT_NM_WRITER) {
		this.RT_NM_WRITER = RT_NM_WRITER;
	}

	public String getRT_DT_DATA_REG() {
		return RT_DT_DATA_REG;
	}

	public void setRT_DT_DATA_REG(String RT_DT_DATA_REG) {
		this.RT_DT_DATA_REG = RT_DT_DATA_REG;
	}

	public int getRT_CNT_RETCOUNT() {
		return RT_CNT_RETCOUNT;
	}

	public void setRT_CNT_RETCOUNT(int RT_CNT_RETCOUNT) {
		this.RT_CNT_RETCOUNT = RT_CNT_RETCOUNT;
	}

	public int getRT_CNT_FAVERITECOUNT() {
		return RT_CNT_FAVERITECOUNT;
	}

	public void setRT_CNT_FAVERITECOUNT(int RT_CNT_FAVERITECOUNT) {
		this.RT_CNT_FAVERITECOUNT = RT_CNT_FAVERITECOUNT;
	}

	public String getRT_DATA_URL() {
		return RT_DATA_URL;
	}

	public void setRT_DATA_URL(String RT_DATA_URL) {
		this.RT_DATA_URL = RT_DATA_URL;
	}

	public String getRP_ID_COLLECT_DATA_MST() {
		return RP_ID_COLLECT_DATA_MST;
	}

	public void setRP_ID_COLLECT_DATA_MST(String RP_ID_COLLECT_DATA_MST) {
		this.RP_ID_COLLECT_DATA_MST = RP_ID_COLLECT_DATA_MST;
	}

	public String getRP_SUBJECT() {
		return RP_SUBJECT;
	}

	public void setRP_SUBJECT(String RP_SUBJECT) {
		this.RP_SUBJECT = RP_SUBJECT;
	}

	public String getRP_NM_WRITER() {
		return RP_NM_WRITER;
	}

	public void setRP_NM_WRITER(String RP_NM_WRITER) {
		this.RP_NM_WRITER = RP_NM_WRITER;
	}

	public String getRP_DT_DATA_REG() {
		return RP_DT_DATA_REG;
	}

	public void setRP_DT_DATA_REG(String RP_DT_DATA_REG) {
		this.RP_DT_DATA_REG = RP_DT_DATA_REG;
	}

	public int getRP_CNT_RETCOUNT() {
		return RP_CNT_RETCOUNT;
	}

	public void setRP_CNT_RETCOUNT(int RP_CNT_RETCOUNT) {
		this.RP_CNT_RETCOUNT = RP_CNT_RETCOUNT;
	}

	public int getRP_CNT_FAVERITECOUNT() {
		return RP_CNT_FAVERITECOUNT;
	}

	public void setRP_CNT_FAVERITECOUNT(int RP_CNT_FAVERITECOUNT) {
		this.RP_CNT_FAVERITECOUNT = RP_CNT_FAVERITECOUNT;
	}

	public String getRP_DATA_URL() {
		return RP_DATA_URL;
	}

	public void setRP_DATA_URL(String RP_DATA_URL) {
		this.RP_DATA_URL = RP_DATA_URL;
	}

}
