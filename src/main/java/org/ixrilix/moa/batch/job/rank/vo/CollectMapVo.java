/*
 * Holds one row of the table named in @Table as plain fields, with getters and setters that only
 * read and assign. Unlike the ML VOs, no field here carries @PrimaryKeyColumn.
 */
package org.ixrilix.moa.batch.job.rank.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_COLLECT 행.
 */
@Table(name = "TB_MOA_COLLECT")
public class CollectMapVo {
	private String CD_COLLECT;
	private String NM_COLLECT;
	private String NM_COLLECT_URL;
	/**
	 * A boxed Integer, so an empty column reads as null rather than 0.
	 */
	private Integer CNT_DELAY;

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String CD_COLLECT) {
		this.CD_COLLECT = CD_COLLECT;
	}

	public String getNM_COLLECT() {
		return NM_COLLECT;
	}

	public void setNM_COLLECT(String NM_COLLECT) {
		this.NM_COLLECT = NM_COLLECT;
	}

	public String getNM_COLLECT_URL() {
		return NM_COLLECT_URL;
	}

	public void setNM_COLLECT_URL(String NM_COLLECT_URL) {
		this.NM_COLLECT_URL = NM_COLLECT_URL;
	}

	public Integer getCNT_DELAY() {
		return CNT_DELAY;
	}

	public void setCNT_DELAY(Integer CNT_DELAY) {
		this.CNT_DELAY = CNT_DELAY;
	}

}
