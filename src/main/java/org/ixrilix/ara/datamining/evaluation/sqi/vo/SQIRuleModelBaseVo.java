/*
 * Shared base for the rule model beans. It supplies the ID_RULE_MODEL key and TP_USER, and each
 * subclass adds its own columns and names its table with @Table.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;

/**
 * 규칙 모델 행의 공통 컬럼: 모델 ID 와 화자.
 */
public abstract class SQIRuleModelBaseVo {
	@PrimaryKeyColumn
	private String ID_RULE_MODEL;
	private String TP_USER;

	public String getID_RULE_MODEL() {
		return ID_RULE_MODEL;
	}
	public void setID_RULE_MODEL(String ID_RULE_MODEL) {
		this.ID_RULE_MODEL = ID_RULE_MODEL;
	}
	public String getTP_USER() {
		return TP_USER;
	}
	public void setTP_USER(String TP_USER) {
		this.TP_USER = TP_USER;
	}
}
