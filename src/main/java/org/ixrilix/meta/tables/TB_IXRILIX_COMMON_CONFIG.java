/*
 * Carries one setting as code, value and description text, with a get/set pair each.
 */
package org.ixrilix.meta.tables;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A common setting row with its description, as a seed writes it.
 */
@Table(name = "TB_IXRILIX_COMMON_CONFIG")
public class TB_IXRILIX_COMMON_CONFIG {
	/**
	 * The only key column, so a row key built from the key columns is the setting code itself, one
	 * row per code.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String CD_CONFIG;
	private String VAL_CONFIG;
	private String DS_EXPLAN;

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
	public String getDS_EXPLAN() {
		return DS_EXPLAN;
	}
	public void setDS_EXPLAN(String dS_EXPLAN) {
		DS_EXPLAN = dS_EXPLAN;
	}
}
