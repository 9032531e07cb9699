/*
 * Maps the TB_ARA_CLASSIFY_TEST row for one test, keyed by ID_TEST: its root category code, name,
 * run totals, state and audit columns. A new object starts with zero counts, state STARTING, and
 * start, registration and last-update times set to the moment it is built. ClassifyTester loads an
 * existing row, then overwrites the state, the four totals and the end time as the run proceeds.
 */
package org.ixrilix.ara.classify.test.vo;

import org.ixrilix.ara.classify.test.TestStatus;
import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name = "TB_ARA_CLASSIFY_TEST")
public class ClassifyTestVo {
	@PrimaryKeyColumn(seq=0)
	private String ID_TEST;
	/**
	 * The root category code; storages mapped to it or to codes starting with it are the ones
	 * tested.
	 */
	private String CD_CATEGORY;
	private String NM_TEST;
	/**
	 * Run-wide totals, summed from every result file once the extract job ends.
	 */
	private int CNT_TRAIN_DOC = 0;
	private int CNT_TRAIN_CORRECT = 0;
	private int CNT_TEST_DOC = 0;
	private int CNT_TEST_CORRECT = 0;
	private String TP_STATE = TestStatus.STARTING.toString();
	/**
	 * Date columns hold epoch milliseconds as returned by System.currentTimeMillis().
	 */
	@DateColumn
	private Long DT_START = System.currentTimeMillis();
	/**
	 * Stays null until the result thread finishes, whether it succeeds or fails.
	 */
	@DateColumn
	private Long DT_END;
	@DateColumn
	private Long DT_REG_FST = System.currentTimeMillis();
	private String ID_EMP_REG;
	private String ID_DEPT_REG;
	@DateColumn
	private Long DT_UPT_LAST = System.currentTimeMillis();
	private String ID_EMP_UPT;
	private String ID_DEPT_UPT;
	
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
	public String getNM_TEST() {
		return NM_TEST;
	}
	public void setNM_TEST(String nM_TEST) {
		NM_TEST = nM_TEST;
	}
	public int getCNT_TRAIN_DOC() {
		return CNT_TRAIN_DOC;
	}
	public void setCNT_TRAIN_DOC(int cNT_TRAIN_DOC) {
		CNT_TRAIN_DOC = cNT_TRAIN_DOC;
	}
	public int getCNT_TRAIN_CORRECT() {
		return CNT_TRAIN_CORRECT;
	}
	public void setCNT_TRAIN_CORRECT(int cNT_TRAIN_CORRECT) {
		CNT_TRAIN_CORRECT = cNT_TRAIN_CORRECT;
	}
	public int getCNT_TEST_DOC() {
		return CNT_TEST_DOC;
	}
	public void setCNT_TEST_DOC(int cNT_TEST_DOC) {
		CNT_TEST_DOC = cNT_TEST_DOC;
	}
	public int getCNT_TEST_CORRECT() {
		return CNT_TEST_CORRECT;
	}
	public void setCNT_TEST_CORRECT(int cNT_TEST_CORRECT) {
		CNT_TEST_CORRECT = cNT_TEST_CORRECT;
	}
	public String getTP_STATE() {
		return TP_STATE;
	}
	public void setTP_STATE(String tP_STATE) {
		TP_STATE = tP_STATE;
	}
	public Long getDT_START() {
		return DT_START;
	}
	public void setDT_START(Long dT_START) {
		DT_START = dT_START;
	}
	public Long getDT_END() {
		return DT_END;
	}
	public void setDT_END(Long dT_END) {
		DT_END = dT_END;
	}
	public Long getDT_REG_FST() {
		return DT_REG_FST;
	}
	public void setDT_REG_FST(Long dT_REG_FST) {
		DT_REG_FST = dT_REG_FST;
	}
	public String getID_EMP_REG() {
		return ID_EMP_REG;
	}
	public void setID_EMP_REG(String iD_EMP_REG) {
		ID_EMP_REG = iD_EMP_REG;
	}
	public String getID_DEPT_REG() {
		return ID_DEPT_REG;
	}
	public void setID_DEPT_REG(String iD_DEPT_REG) {
		ID_DEPT_REG = iD_DEPT_REG;
	}
	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
	public String getID_EMP_UPT() {
		return ID_EMP_UPT;
	}
	public void setID_EMP_UPT(String iD_EMP_UPT) {
		ID_EMP_UPT = iD_EMP_UPT;
	}
	public String getID_DEPT_UPT() {
		return ID_DEPT_UPT;
	}
	public void setID_DEPT_UPT(String iD_DEPT_UPT) {
		ID_DEPT_UPT = iD_DEPT_UPT;
	}
}
