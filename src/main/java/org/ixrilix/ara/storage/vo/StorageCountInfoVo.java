/*
 * Carries just the id, document count and delete flag of a TB_ARA_STORAGE row, keyed by
 * ID_STORAGE.
 */
package org.ixrilix.ara.storage.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The document count of a storage.
 */
@Table(name = "TB_ARA_STORAGE")
public class StorageCountInfoVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_STORAGE;
	/**
	 * Boxed, so the count can be null.
	 */
	private Integer CNT_TOTAL_DOC;
	/**
	 * Unlike MakeStorageInfoVo, FG_DEL has no default here, so a new bean holds null.
	 */
	private String FG_DEL;

	public String getID_STORAGE() {
		return ID_STORAGE;
	}

	public void setID_STORAGE(String ID_STORAGE) {
		this.ID_STORAGE = ID_STORAGE;
	}

	public Integer getCNT_TOTAL_DOC() {
		return CNT_TOTAL_DOC;
	}

	public void setCNT_TOTAL_DOC(Integer CNT_TOTAL_DOC) {
		this.CNT_TOTAL_DOC = CNT_TOTAL_DOC;
	}

	public String getFG_DEL() {
		return FG_DEL;
	}

	public void setFG_DEL(String FG_DEL) {
		this.FG_DEL = FG_DEL;
	}
}
