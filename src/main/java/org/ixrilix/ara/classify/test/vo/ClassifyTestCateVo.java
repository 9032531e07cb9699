/*
 * Holds one category's result for a test run, stored in TB_ARA_CLASSIFY_TEST_CATE. ClassifyTester
 * fills one per result file, taking the category code from the file name and tallying the training
 * and test document and correct counts from the file's lines. The counts are Integer fields, while
 * their getters return int.
 */
package org.ixrilix.ara.classify.test.vo;

import org.ixrilix.common.data.database.Table;

@Table(name = "TB_ARA_CLASSIFY_TEST_CATE")
public class ClassifyTestCateVo {
	private String ID_TEST;
	private String CD_CATEGORY;
	/**
	 * Training counts come from lines of type T, and test counts from lines of type A.
	 */
	private Integer CNT_TRAIN_DOC;
	private Integer CNT_TRAIN_CORRECT;
	private Integer CNT_TEST_DOC;
	private Integer CNT_TEST_CORRECT;

	public String getID_TEST() {
		return ID_TEST;
	}

	public void setID_TEST(String iD_TEST) {
		ID_TEST = iD_TEST;
	}

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
	}

	public int getCNT_TRAIN_DOC() {
		return CNT_TRAIN_DOC;
	}

	public void setCNT_TRAIN_DOC(Integer cNT_TRAIN_DOC) {
		CNT_TRAIN_DOC = cNT_TRAIN_DOC;
	}

	public int getCNT_TRAIN_CORRECT() {
		return CNT_TRAIN_CORRECT;
	}

	public void setCNT_TRAIN_CORRECT(Integer cNT_TRAIN_CORRECT) {
		CNT_TRAIN_CORRECT = cNT_TRAIN_CORRECT;
	}

	public int getCNT_TEST_DOC() {
		return CNT_TEST_DOC;
	}

	public void setCNT_TEST_DOC(Integer cNT_TEST_DOC) {
		CNT_TEST_DOC = cNT_TEST_DOC;
	}

	public int getCNT_TEST_CORRECT() {
		return CNT_TEST_CORRECT;
	}

	public void setCNT_TEST_CORRECT(Integer cNT_TEST_CORRECT) {
		CNT_TEST_CORRECT = cNT_TEST_CORRECT;
	}
}
