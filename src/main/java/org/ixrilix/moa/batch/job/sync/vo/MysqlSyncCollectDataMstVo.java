/*
 * Holds one row of the table named in @Table, and SyncMariaDao.getCollectDataList returns a list
 * of them. The row's ID_COLLECT_DATA_MST is then the argument for reading its sub rows, info rows,
 * language contents and added data, and for updating its sync value. SyncPublicDao deletes the
 * related sub, info, language and added-data rows by the same id. Getters and setters only read
 * and assign fields.
 */
package org.ixrilix.moa.batch.job.sync.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_COLLECT_DATA_MST 행.
 */
@Table(name = "TB_MOA_COLLECT_DATA_MST")
public class MysqlSyncCollectDataMstVo {
	private String ID_COLLECT_DATA_MST;
	private String CD_KEYWORD_CATEGORY;
	private String CD_COLLECT;
	private String CD_COLLECT_CATEGORY;
	private String SUBJECT;
	/**
	 * No length limit is enforced here; the setter stores whatever String it is given.
	 */
	private String CONTEXT;
	private String WRITER;
	private String WRITER_EMAIL;
	private String WRITER_HOMEPAGE;
	/**
	 * The four counts are boxed Integers, so missing values arrive as null rather than 0.
	 */
	private Integer CNT_VIEW;
	private Integer CNT_REPLY;
	private Integer CNT_POSITIVE;
	private Integer CNT_NEGATIVE;
	/**
	 * A Double, so fractional scores are kept as given.
	 */
	private Double SC_EVALUATION;
	@DateColumn
	private Long DT_DATA_REG;
	/**
	 * Kept as a plain String; no format is checked here.
	 */
	private String DATA_URL;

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

	public String getCD_COLLECT_CATEGORY() {
		return CD_COLLECT_CATEGORY;
	}

	public void setCD_COLLECT_CATEGORY(String CD_COLLECT_CATEGORY) {
		this.CD_COLLECT_CATEGORY = CD_COLLECT_CATEGORY;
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

	public String getWRITER_EMAIL() {
		return WRITER_EMAIL;
	}

	public void setWRITER_EMAIL(String WRITER_EMAIL) {
		this.WRITER_EMAIL = WRITER_EMAIL;
	}

	public String getWRITER_HOMEPAGE() {
		return WRITER_HOMEPAGE;
	}

	public void setWRITER_HOMEPAGE(String WRITER_HOMEPAGE) {
		this.WRITER_HOMEPAGE = WRITER_HOMEPAGE;
	}

	public Integer getCNT_VIEW() {
		return CNT_VIEW;
	}

	public void setCNT_VIEW(Integer CNT_VIEW) {
		this.CNT_VIEW = CNT_VIEW;
	}

	public Integer getCNT_REPLY() {
		return CNT_REPLY;
	}

	public void setCNT_REPLY(Integer CNT_REPLY) {
		this.CNT_REPLY = CNT_REPLY;
	}

	public Integer getCNT_POSITIVE() {
		return CNT_POSITIVE;
	}

	public void setCNT_POSITIVE(Integer CNT_POSITIVE) {
		this.CNT_POSITIVE = CNT_POSITIVE;
	}

	public Integer getCNT_NEGATIVE() {
		return CNT_NEGATIVE;
	}

	public void setCNT_NEGATIVE(Integer CNT_NEGATIVE) {
		this.CNT_NEGATIVE = CNT_NEGATIVE;
	}

	public Double getSC_EVALUATION() {
		return SC_EVALUATION;
	}

	public void setSC_EVALUATION(Double SC_EVALUATION) {
		this.SC_EVALUATION = SC_EVALUATION;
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

}
