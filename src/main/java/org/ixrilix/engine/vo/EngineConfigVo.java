/*
 * One config value for one engine, bound to TB_IXRILIX_ENGINE_CONFIG with the row filter on
 * FG_DEL. IxrilixEngine loads every row for its code into a map from CD_CONFIG to VAL_CONFIG.
 */
package org.ixrilix.engine.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** 엔진 설정 (TB_IXRILIX_ENGINE_CONFIG): 엔진별 설정값. 공통 설정보다 우선한다. */
@Table(name = "TB_IXRILIX_ENGINE_CONFIG", where = "FG_DEL = 'N'")
public class EngineConfigVo {
	/**
	 * Composite key: engine first (seq 0), then config name (seq 1).
	 */
	@PrimaryKeyColumn(seq = 0)
	private String CD_ENGINE;
	@PrimaryKeyColumn(seq = 1)
	private String CD_CONFIG;
	/**
	 * Read as text; callers convert it themselves. MasterNode compares it to Y for
	 * bulk.master.flag.
	 */
	private String VAL_CONFIG;

	public String getCD_ENGINE() {
		return CD_ENGINE;
	}
	public void setCD_ENGINE(String cD_ENGINE) {
		CD_ENGINE = cD_ENGINE;
	}
	public String getCD_CONFIG() {
		return CD_CONFIG;
	}
	public void setCD_CONFIG(String cD_CONFIG) {
		CD_CONFIG = cD_CONFIG;
	}
	public String getVAL_CONFIG() {
		return VAL_CONFIG;
	}
	public void setVAL_CONFIG(String vAL_CONFIG) {
		VAL_CONFIG = vAL_CONFIG;
	}
}
