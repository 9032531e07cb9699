/*
 * Holds one row of the table named in @Table, carrying the ID_COLLECT_DATA_MST of the
 * MysqlSyncCollectDataMstVo row it belongs to. SyncMariaDao.getCollectDataSub returns these for
 * one such id. It repeats part of that row's columns but has no email, homepage, reply count,
 * score or URL field.
 */
package org.ixrilix.moa.batch.job.sync.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_COLLECT_DATA_SUB 행.
 */
@Table(name = "TB_MOA_COLLECT_DATA_SUB")
public class MysqlSyncCollectDataSubVo {
	private String ID_COLLECT_DATA_MST;
	/**
	 * The id used by the per-sub DAO methods for language contents and added data, on both the
	 * read side and the delete side.
	 */
	private String ID_COLLECT_DATA_SUB;
	private String CD_COLLECT;
	/**
	 * A String, so any value is stored without parsing or range checks.
	 */
	private String LV_COLLECT_DATA;
	private String SUBJECT;
	private String CONTEXT;
	private String WRITER;
	/**
	 * Boxed Integers that are null when the column was empty.
	 */
	private Integer CNT_VIEW;
	private Integer CNT_POSITIVE;
	private Integer CNT_NEGATIVE;
	@DateColumn
	private Long DT_DATA_REG;

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}

	public void setID_COLLECT_DATA_MST(String ID_COLLECT_DATA_MST) {
		this.ID_COLLECT_DATA_MST = ID_COLLECT_DATA_MST;
	}

	public String getID_COLLECT_DATA_SUB() {
		return ID_COLLECT_DATA_SUB;
	}

	public void setID_COLLECT_DATA_SUB(String ID_COLLECT_DATA_SUB) {
		this.ID_COLLECT_DATA_SUB = ID_COLLECT_DATA_SUB;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String CD_COLLECT) {
		this.CD_COLLECT = CD_COLLECT;
	}

	public String getLV_COLLECT_DATA() {
		return LV_COLLECT_DATA;
	}

	public void setLV_COLLECT_DATA(String LV_COLLECT_DATA) {
		this.LV_COLLECT_DATA = LV_COLLECT_DATA;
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

	public Integer getCNT_VIEW() {
		return CNT_VIEW;
	}

	public void setCNT_VIEW(Integer CNT_VIEW) {
		this.CNT_VIEW = CNT_VIEW;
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

	public Long getDT_DATA_REG() {
		return DT_DATA_REG;
	}

	public void setDT_DATA_REG(Long DT_DATA_REG) {
		this.DT_DATA_REG = DT_DATA_REG;
	}

}
