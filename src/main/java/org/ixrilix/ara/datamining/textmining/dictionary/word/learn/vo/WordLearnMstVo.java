/*
 * Marks one collected document as already used for word learning, keyed only by
 * ID_COLLECT_DATA_MST. It has the same shape as WordLearnEndMstVo but names its own table, so the
 * two kinds of learning mark documents apart.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A collected document already used for word learning.
 */
@Table(name = "TB_ARA_WORD_LEARN_MST")
public class WordLearnMstVo {
	@PrimaryKeyColumn(seq = 1)
	private String ID_COLLECT_DATA_MST;
	private String CD_COLLECT;

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}
	public void setID_COLLECT_DATA_MST(String iD_COLLECT_DATA_MST) {
		ID_COLLECT_DATA_MST = iD_COLLECT_DATA_MST;
	}
	public String getCD_COLLECT() {
		return CD_COLLECT;
	}
	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}
}
