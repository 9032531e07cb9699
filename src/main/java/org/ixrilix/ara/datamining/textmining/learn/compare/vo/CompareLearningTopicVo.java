/*
 * Maps one row of TB_ARA_CL_TOPIC. ID_CL, KEY_STORAGE_GP and CD_WORD form the composite key, and
 * SC_CL holds the score. The class has only getters and setters.
 */
package org.ixrilix.ara.datamining.textmining.learn.compare.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A topic word a compare learning (ID_CL) learned for a storage group, with its score.
 */
@Table(name = "TB_ARA_CL_TOPIC")
public class CompareLearningTopicVo {
	/**
	 * The seq values 0, 1 and 2 fix the order of the key columns.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String ID_CL;
	@PrimaryKeyColumn(seq = 1)
	private String KEY_STORAGE_GP;
	@PrimaryKeyColumn(seq = 2)
	private String CD_WORD;
	/**
	 * The score is a boxed Double, so a row can hold null here.
	 */
	private Double SC_CL;

	public String getID_CL() {
		return ID_CL;
	}

	public void setID_CL(String ID_CL) {
		this.ID_CL = ID_CL;
	}

	public String getKEY_STORAGE_GP() {
		return KEY_STORAGE_GP;
	}

	public void setKEY_STORAGE_GP(String KEY_STORAGE_GP) {
		this.KEY_STORAGE_GP = KEY_STORAGE_GP;
	}

	public String getCD_WORD() {
		return CD_WORD;
	}

	public void setCD_WORD(String CD_WORD) {
		this.CD_WORD = CD_WORD;
	}

	public Double getSC_CL() {
		return SC_CL;
	}

	public void setSC_CL(Double SC_CL) {
		this.SC_CL = SC_CL;
	}
}
