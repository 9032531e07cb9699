/*
 * Has no DT_UPT_LAST column and no orderBy, so the update-time filter CategoryDaoImpl uses on
 * other tables cannot apply to these rows.
 */
package org.ixrilix.category.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A storage mapped to a category as its TRAINING_DATA or TEST_DATA.
 */
@Table(name = "TB_IXRILIX_CATE_STORAGE_MAP")
public class CategoryStorageVo {
	@PrimaryKeyColumn(seq = 0)
	private String CD_CATEGORY;
	/**
	 * Category and storage together form the key, so a storage has one mapping type per category.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String ID_STORAGE;
	private String TP_MAPPING;

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	public void setCD_CATEGORY(String CD_CATEGORY) {
		this.CD_CATEGORY = CD_CATEGORY;
	}

	public String getID_STORAGE() {
		return ID_STORAGE;
	}

	public void setID_STORAGE(String ID_STORAGE) {
		this.ID_STORAGE = ID_STORAGE;
	}

	public String getTP_MAPPING() {
		return TP_MAPPING;
	}

	public void setTP_MAPPING(String TP_MAPPING) {
		this.TP_MAPPING = TP_MAPPING;
	}
}
