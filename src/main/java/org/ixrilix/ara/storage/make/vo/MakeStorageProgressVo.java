/*
 * Carries the timing and completion columns of a TB_ARA_STORAGE row, keyed by ID_STORAGE. These
 * are columns that MakeStorageInfoVo does not map.
 */
package org.ixrilix.ara.storage.make.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The progress of making a storage (columns of its TB_ARA_STORAGE row).
 */
@Table(name = "TB_ARA_STORAGE")
public class MakeStorageProgressVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_STORAGE;
	@DateColumn
	private Long DT_START;
	@DateColumn
	private Long DT_END;
	/**
	 * FG_COMPLETE is a text flag with no default.
	 */
	private String FG_COMPLETE;
	@DateColumn
	private Long DT_UPT_LAST;

	public String getID_STORAGE() {
		return ID_STORAGE;
	}
	public void setID_STORAGE(String iD_STORAGE) {
		ID_STORAGE = iD_STORAGE;
	}
	public Long getDT_START() {
		return DT_START;
	}
	public void setDT_START(Long dT_START) {
		DT_START = dT_START;
	}
	public Long getDT_END() {
		return DT_END;
	}
	public void setDT_END(Long dT_END) {
		DT_END = dT_END;
	}
	public String getFG_COMPLETE() {
		return FG_COMPLETE;
	}
	public void setFG_COMPLETE(String fG_COMPLETE) {
		FG_COMPLETE = fG_COMPLETE;
	}
	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
}
