/*
 * Holds one row of the table named in @Table. SyncMariaDao.getCollectDataInfo returns a list of
 * these for one ID_COLLECT_DATA_MST, and SyncPublicDao.deleteCollectDataInfo removes them by the
 * same id. Getters and setters only read and assign.
 */
package org.ixrilix.moa.batch.job.sync.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_COL_DATA_INFO 행.
 */
@Table(name = "TB_MOA_COL_DATA_INFO")
public class CollectDataInfoVo {
	private String ID_COLLECT_DATA_MST;
	private String CD_COLLECT_CATEGORY;
	private String CD_COL_CATE_COLLECT;
	private String CD_COLLECT;
	private String CD_COL_CATE_KEYWORD;
	private String ID_PROXY;
	@DateColumn
	private Long DT_DATA_REG;

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}

	public void setID_COLLECT_DATA_MST(String ID_COLLECT_DATA_MST) {
		this.ID_COLLECT_DATA_MST = ID_COLLECT_DATA_MST;
	}

	public String getCD_COLLECT_CATEGORY() {
		return CD_COLLECT_CATEGORY;
	}

	public void setCD_COLLECT_CATEGORY(String CD_COLLECT_CATEGORY) {
		this.CD_COLLECT_CATEGORY = CD_COLLECT_CATEGORY;
	}

	public String getCD_COL_CATE_COLLECT() {
		return CD_COL_CATE_COLLECT;
	}

	public void setCD_COL_CATE_COLLECT(String CD_COL_CATE_COLLECT) {
		this.CD_COL_CATE_COLLECT = CD_COL_CATE_COLLECT;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String CD_COLLECT) {
		this.CD_COLLECT = CD_COLLECT;
	}

	public String getCD_COL_CATE_KEYWORD() {
		return CD_COL_CATE_KEYWORD;
	}

	public void setCD_COL_CATE_KEYWORD(String CD_COL_CATE_KEYWORD) {
		this.CD_COL_CATE_KEYWORD = CD_COL_CATE_KEYWORD;
	}

	public String getID_PROXY() {
		return ID_PROXY;
	}

	public void setID_PROXY(String ID_PROXY) {
		this.ID_PROXY = ID_PROXY;
	}

	public Long getDT_DATA_REG() {
		return DT_DATA_REG;
	}

	public void setDT_DATA_REG(Long DT_DATA_REG) {
		this.DT_DATA_REG = DT_DATA_REG;
	}

}
