/*
 * Maps one line of a result file to a row of TB_ARA_CLASSIFY_TEST_DOC, recording that line's
 * correct flag under the test and category it belongs to.
 */
package org.ixrilix.ara.classify.test.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * One row per line of a result file. ID_TEST, CD_CATEGORY and ID_STORAGE_DOC are the key columns.
 */
@Table(name = "TB_ARA_CLASSIFY_TEST_DOC")
public class ClassifyTestDocVo {
	@PrimaryKeyColumn(seq=0)
	private String ID_TEST;
	@PrimaryKeyColumn(seq=1)
	private String CD_CATEGORY;
	/**
	 * Holds the storage ID and document ID joined by a comma, e.g. S1,D9.
	 */
	@PrimaryKeyColumn(seq=2)
	private String ID_STORAGE_DOC;
	/**
	 * Copied as-is from the fourth column of the line.
	 */
	private String FG_CORRECT;

	public String getID_TEST() {
		return ID_TEST;
	}

	public void setID_TEST(String iD_TEST) {
		this.ID_TEST = iD_TEST;
	}

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	public void setCD_CATEGORY(String cD_CATEGORY) {
		this.CD_CATEGORY = cD_CATEGORY;
	}

	public String getID_STORAGE_DOC() {
		return ID_STORAGE_DOC;
	}

	public void setID_STORAGE_DOC(String iD_STORAGE_DOC) {
		this.ID_STORAGE_DOC = iD_STORAGE_DOC;
	}

	public String getFG_CORRECT() {
		return FG_CORRECT;
	}

	public void setFG_CORRECT(String fG_CORRECT) {
		this.FG_CORRECT = fG_CORRECT;
	}
}
