/*
 * Links a rule group to a rule model in TB_CQM_SQI_RULE_GROUP_MAP, keyed on ID_RULE_GROUP and
 * ID_RULE_MODEL together. The other columns carry the AND grouping code and a reference to another
 * model with its type and a match flag. All of them are plain strings.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 규칙 그룹과 규칙 모델의 연결: AND 묶음 코드와 참조 모델.
 */
@Table(name = "TB_CQM_SQI_RULE_GROUP_MAP")
public class SQIRuleGroupModelMapVo {
	@PrimaryKeyColumn
	private String ID_RULE_GROUP;
	@PrimaryKeyColumn
	private String ID_RULE_MODEL;
	/**
	 * The code is only stored; no grouping logic lives in this class.
	 */
	private String CD_AND_LINK;
	private String ID_RULE_MODEL_REF;
	private String TP_RULE_MODEL_REF;
	/**
	 * Flag held as a String; its values are not checked here.
	 */
	private String FG_RULE_MODEL_MATCH;

	public String getID_RULE_GROUP() {
		return ID_RULE_GROUP;
	}
	public void setID_RULE_GROUP(String ID_RULE_GROUP) {
		this.ID_RULE_GROUP = ID_RULE_GROUP;
	}
	public String getID_RULE_MODEL() {
		return ID_RULE_MODEL;
	}
	public void setID_RULE_MODEL(String ID_RULE_MODEL) {
		this.ID_RULE_MODEL = ID_RULE_MODEL;
	}
	public String getCD_AND_LINK() {
		return CD_AND_LINK;
	}
	public void setCD_AND_LINK(String CD_AND_LINK) {
		this.CD_AND_LINK = CD_AND_LINK;
	}
	public String getID_RULE_MODEL_REF() {
		return ID_RULE_MODEL_REF;
	}
	public void setID_RULE_MODEL_REF(String ID_RULE_MODEL_REF) {
		this.ID_RULE_MODEL_REF = ID_RULE_MODEL_REF;
	}
	public String getTP_RULE_MODEL_REF() {
		return TP_RULE_MODEL_REF;
	}
	public void setTP_RULE_MODEL_REF(String TP_RULE_MODEL_REF) {
		this.TP_RULE_MODEL_REF = TP_RULE_MODEL_REF;
	}
	public String getFG_RULE_MODEL_MATCH() {
		return FG_RULE_MODEL_MATCH;
	}
	public void setFG_RULE_MODEL_MATCH(String FG_RULE_MODEL_MATCH) {
		this.FG_RULE_MODEL_MATCH = FG_RULE_MODEL_MATCH;
	}
}
