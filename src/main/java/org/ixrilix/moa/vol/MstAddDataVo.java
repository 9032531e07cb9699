/*
 * A row holder for the table in @Table with four String columns and pass-through accessors. No
 * field is marked as a key, so nothing in this class prevents two rows with the same
 * ID_COLLECT_DATA_MST and CD_COLLECT.
 */
package org.ixrilix.moa.vol;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_MST_ADD_DATA 행.
 */
@Table(name = "TB_MOA_MST_ADD_DATA")
public class MstAddDataVo {
	private String ID_COLLECT_DATA_MST;
	private String CD_COLLECT;
	private String TP_ADDITION_DATA;
	/**
	 * This value is kept as a String whatever it holds; no conversion happens in this class.
	 */
	private String VAL_ADDITION_DATA;

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}

	public void setID_COLLECT_DATA_MST(String ID_COLLECT_DATA_MST) {
		this.ID_COLLECT_DATA_MST = ID_COLLECT_DATA_MST;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String CD_COLLECT) {
		this.CD_COLLECT = CD_COLLECT;
	}

	public String getTP_ADDITION_DATA() {
		return TP_ADDITION_DATA;
	}

	public void setTP_ADDITION_DATA(String TP_ADDITION_DATA) {
		this.TP_ADDITION_DATA = TP_ADDITION_DATA;
	}

	public String getVAL_ADDITION_DATA() {
		return VAL_ADDITION_DATA;
	}

	public void setVAL_ADDITION_DATA(String VAL_ADDITION_DATA) {
		this.VAL_ADDITION_DATA = VAL_ADDITION_DATA;
	}

}
