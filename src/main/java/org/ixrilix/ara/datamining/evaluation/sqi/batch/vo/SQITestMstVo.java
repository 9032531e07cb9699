/*
 * Row bean for TB_CQM_SQI_TEST_MST, one row per taxonomy code, tracking a test run's registrant,
 * document counts, progress percentage and start and end times. The convenience constructor builds
 * the row for a run being started, and the setters let later steps fill in counts, progress and
 * the end.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.batch.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * SQI 테스트 마스터: 테스트 저장소별 등록자, 문서 수, 진행률, 시작과 끝(끝이 없으면 끝나지 않은 테스트).
 */
@Table(name = "TB_CQM_SQI_TEST_MST")
public class SQITestMstVo {
	@PrimaryKeyColumn
	private String CD_TAXONOMY;
	private String ID_EMP_REG;
	private Integer CNT_TEST_DOC;
	private Integer CNT_COMPLETE_DOC;
	private Double PCT_PROGRESS;
	/**
	 * DateColumn marks these Long fields as time columns; the constructor fills DT_START from
	 * System.currentTimeMillis, so values are epoch milliseconds.
	 */
	@DateColumn
	private Long DT_START;
	@DateColumn
	private Long DT_END;

	/**
	 * Leaves every field null, including the counters that the other constructor sets to zero.
	 */
	public SQITestMstVo() {
	}

	/**
	 * 테스트를 시작하는 마스터 행: 시작 시각은 지금, 끝과 진행은 비어 있다.
	 */
	public SQITestMstVo(String CD_TAXONOMY, String ID_EMP_REG, int CNT_TEST_DOC) {
		this.CD_TAXONOMY = CD_TAXONOMY;
		this.ID_EMP_REG = ID_EMP_REG;
		// The int argument is boxed into the Integer field, so a row built here never has a null
		// document count.
		this.CNT_TEST_DOC = CNT_TEST_DOC;
		// Completed count and progress start at zero rather than null, and DT_END is not assigned,
		// so it stays null.
		this.CNT_COMPLETE_DOC = 0;
		this.PCT_PROGRESS = 0.0;
		this.DT_START = System.currentTimeMillis();
	}

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String CD_TAXONOMY) {
		this.CD_TAXONOMY = CD_TAXONOMY;
	}
	public String getID_EMP_REG() {
		return ID_EMP_REG;
	}
	public void setID_EMP_REG(String ID_EMP_REG) {
		this.ID_EMP_REG = ID_EMP_REG;
	}
	public Integer getCNT_TEST_DOC() {
		return CNT_TEST_DOC;
	}
	public void setCNT_TEST_DOC(Integer CNT_TEST_DOC) {
		this.CNT_TEST_DOC = CNT_TEST_DOC;
	}
	public Integer getCNT_COMPLETE_DOC() {
		return CNT_COMPLETE_DOC;
	}
	public void setCNT_COMPLETE_DOC(Integer CNT_COMPLETE_DOC) {
		this.CNT_COMPLETE_DOC = CNT_COMPLETE_DOC;
	}
	public Double getPCT_PROGRESS() {
		return PCT_PROGRESS;
	}
	public void setPCT_PROGRESS(Double PCT_PROGRESS) {
		this.PCT_PROGRESS = PCT_PROGRESS;
	}
	public Long getDT_START() {
		return DT_START;
	}
	public void setDT_START(Long DT_START) {
		this.DT_START = DT_START;
	}
	public Long getDT_END() {
		return DT_END;
	}
	public void setDT_END(Long DT_END) {
		this.DT_END = DT_END;
	}
}
