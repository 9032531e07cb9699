package org.ixrilix.ara.taxonomy.learn.topic;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The topic making progress of a taxonomy: the step (VAL_LEARN_TOPIC), the step number of all (VAR_LEARN_TOPIC_LEVEL, n/8) and whether it is done.
 */
@Table(name = "TB_ARA_TAXONOMY_CATEGORY")
public class TaxonomyTopicStateUpdateVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	private String VAR_LEARN_TOPIC_LEVEL;
	private String VAL_LEARN_TOPIC;
	private String FG_COMPLETE;

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
	public String getVAR_LEARN_TOPIC_LEVEL() {
		return VAR_LEARN_TOPIC_LEVEL;
	}
	public void setVAR_LEARN_TOPIC_LEVEL(String vAR_LEARN_TOPIC_LEVEL) {
		VAR_LEARN_TOPIC_LEVEL = vAR_LEARN_TOPIC_LEVEL;
	}
	public String getVAL_LEARN_TOPIC() {
		return VAL_LEARN_TOPIC;
	}
	public void setVAL_LEARN_TOPIC(String vAL_LEARN_TOPIC) {
		VAL_LEARN_TOPIC = vAL_LEARN_TOPIC;
	}
	public String getFG_COMPLETE() {
		return FG_COMPLETE;
	}
	public void setFG_COMPLETE(String fG_COMPLETE) {
		FG_COMPLETE = fG_COMPLETE;
	}
}
