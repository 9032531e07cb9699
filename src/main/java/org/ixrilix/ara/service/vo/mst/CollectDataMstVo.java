/*
 * Holds one collected document as plain mutable fields, each with a getter and setter. The
 * document is keyed by ID_COLLECT_DATA_MST alone through @PrimaryKeyColumn(seq = 1). The class
 * does no parsing or checking, so the text, counts and codes are exactly what the caller stored.
 */
package org.ixrilix.ara.service.vo.mst;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A collected document (수집 원문): title SUBJECT, text CONTEXT, collect code, keyword category,
 * category tags, site, url, counts and customer. The same columns are read from HBase
 * (IXRILIX.TB_MOA_COLLECT_DATA_MST, family MN).
 */
@Table(name = "TB_MOA_COLLECT_DATA_MST")
public class CollectDataMstVo {
	@PrimaryKeyColumn(seq = 1)
	private String ID_COLLECT_DATA_MST;
	/**
	 * SUBJECT and CONTEXT are plain Strings, and nothing here trims them or caps their length.
	 */
	private String SUBJECT;
	private String CONTEXT;
	/**
	 * FG_ARA and FG_INDEX are String flags, so tests against them compare text and must allow for
	 * null.
	 */
	private String FG_ARA;
	private String FG_INDEX;
	@DateColumn
	private Long DT_REG_FST;
	@DateColumn
	private Long DT_DATA_REG;
	private String CD_COLLECT;
	private String CD_KEYWORD_CATEGORY;
	/**
	 * VAL_CATEGORY_TAGS keeps all of a document's tags in one String. Any splitting is left to the
	 * code that reads it.
	 */
	private String VAL_CATEGORY_TAGS;
	private String ID_SITE;
	private String DATA_URL;
	/**
	 * CNT_VIEW and CNT_REPLY are Integer wrappers that stay null until set, so unboxing an unset
	 * count throws NullPointerException.
	 */
	private Integer CNT_VIEW;
	private Integer CNT_REPLY;
	private String CD_CUSTOMER;

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}
	public void setID_COLLECT_DATA_MST(String iD_COLLECT_DATA_MST) {
		ID_COLLECT_DATA_MST = iD_COLLECT_DATA_MST;
	}
	public String getSUBJECT() {
		return SUBJECT;
	}
	public void setSUBJECT(String sUBJECT) {
		SUBJECT = sUBJECT;
	}
	public String getCONTEXT() {
		return CONTEXT;
	}
	public void setCONTEXT(String cONTEXT) {
		CONTEXT = cONTEXT;
	}
	public String getFG_ARA() {
		return FG_ARA;
	}
	public void setFG_ARA(String fG_ARA) {
		FG_ARA = fG_ARA;
	}
	public String getFG_INDEX() {
		return FG_INDEX;
	}
	public void setFG_INDEX(String fG_INDEX) {
		FG_INDEX = fG_INDEX;
	}
	public Long getDT_REG_FST() {
		return DT_REG_FST;
	}
	public void setDT_REG_FST(Long dT_REG_FST) {
		DT_REG_FST = dT_REG_FST;
	}
	public Long getDT_DATA_REG() {
		return DT_DATA_REG;
	}
	public void setDT_DATA_REG(Long dT_DATA_REG) {
		DT_DATA_REG = dT_DATA_REG;
	}
	public String getCD_COLLECT() {
		return CD_COLLECT;
	}
	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}
	public String getCD_KEYWORD_CATEGORY() {
		return CD_KEYWORD_CATEGORY;
	}
	public void setCD_KEYWORD_CATEGORY(String cD_KEYWORD_CATEGORY) {
		CD_KEYWORD_CATEGORY = cD_KEYWORD_CATEGORY;
	}
	public String getVAL_CATEGORY_TAGS() {
		return VAL_CATEGORY_TAGS;
	}
	public void setVAL_CATEGORY_TAGS(String vAL_CATEGORY_TAGS) {
		VAL_CATEGORY_TAGS = vAL_CATEGORY_TAGS;
	}
	public String getID_SITE() {
		return ID_SITE;
	}
	public void setID_SITE(String iD_SITE) {
		ID_SITE = iD_SITE;
	}
	public String getDATA_URL() {
		return DATA_URL;
	}
	public void setDATA_URL(String dATA_URL) {
		DATA_URL = dATA_URL;
	}
	public Integer getCNT_VIEW() {
		return CNT_VIEW;
	}
	public void setCNT_VIEW(Integer cNT_VIEW) {
		CNT_VIEW = cNT_VIEW;
	}
	public Integer getCNT_REPLY() {
		return CNT_REPLY;
	}
	public void setCNT_REPLY(Integer cNT_REPLY) {
		CNT_REPLY = cNT_REPLY;
	}
	public String getCD_CUSTOMER() {
		return CD_CUSTOMER;
	}
	public void setCD_CUSTOMER(String cD_CUSTOMER) {
		CD_CUSTOMER = cD_CUSTOMER;
	}
}
