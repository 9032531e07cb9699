/*
 * Maps the columns of TB_ARA_TAXONOMY_CATEGORY that learning reads for a taxonomy: its level, its
 * learning state and two flags, keyed by CD_TAXONOMY. TaxonomyTopicStateUpdateVo maps other
 * columns of the same table under the same key.
 */
package org.ixrilix.ara.taxonomy.learn.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A taxonomy category as learning reads it: its level and learning state (NOT, LEARNING, STOP, COMPLETE).
 */
@Table(name = "TB_ARA_TAXONOMY_CATEGORY")
public class TaxnomyCategoryLearnVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	/**
	 * The level is boxed, so a row without a level gives null, and unboxing that null into an int
	 * would throw NullPointerException.
	 */
	private Integer LV_TAXONOMY;
	private String VAL_LEARN_STATE;
	private String FG_PARENTS;
	private String FG_DEL;

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
	public Integer getLV_TAXONOMY() {
		return LV_TAXONOMY;
	}
	public void setLV_TAXONOMY(Integer lV_TAXONOMY) {
		LV_TAXONOMY = lV_TAXONOMY;
	}
	public String getVAL_LEARN_STATE() {
		return VAL_LEARN_STATE;
	}
	public void setVAL_LEARN_STATE(String vAL_LEARN_STATE) {
		VAL_LEARN_STATE = vAL_LEARN_STATE;
	}
	public String getFG_PARENTS() {
		return FG_PARENTS;
	}
	public void setFG_PARENTS(String fG_PARENTS) {
		FG_PARENTS = fG_PARENTS;
	}
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
	}
}
