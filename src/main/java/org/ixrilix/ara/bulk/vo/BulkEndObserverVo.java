package org.ixrilix.ara.bulk.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A job end listener kept across restarts of the master engine.
 */
@Table(name = "TB_ARA_BULK_END_OBSERVER", orderBy = "NB_REG")
public class BulkEndObserverVo {
	/**
	 * Registration time in milliseconds; the key of the row.
	 */
	@PrimaryKeyColumn
	private Long NB_REG;
	/**
	 * The listener, Java-serialized and Base64 encoded.
	 */
	private String VAL_SERIALIZATION;
	
	public Long getNB_REG() {
		return NB_REG;
	}
	public void setNB_REG(Long nB_REG) {
		NB_REG = nB_REG;
	}
	public String getVAL_SERIALIZATION() {
		return VAL_SERIALIZATION;
	}
	public void setVAL_SERIALIZATION(String vAL_SERIALIZATION) {
		VAL_SERIALIZATION = vAL_SERIALIZATION;
	}
}
