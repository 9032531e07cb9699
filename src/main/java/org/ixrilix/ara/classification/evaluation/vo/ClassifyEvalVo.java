package org.ixrilix.ara.classification.evaluation.vo;

import org.ixrilix.ara.classification.evaluation.ClassificationEvaluation;
import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name="TB_ARA_CLASSIFY_EVAL")
public class ClassifyEvalVo {
	
	@PrimaryKeyColumn(seq=0)	// PK
	private String ID_CLASSIFY_EVAL;	// 검증기록 아이디
	private String ID_CLASSIFY_MODEL;	// 분류 모델 아이디
	private String CD_CATEGORY;			// 카테고리 코드
	private String NM_CLASSIFY_EVAL;	// 검증기록명
	private String TP_CLASSIFY_MODEL;	// 분류모델타입	
	private Integer CNT_TRAIN_DOC = 0;	// 학습문서 수
	private Integer CNT_TRAIN_CORRECT = 0;	// 학습 정분류 문서수
	private Double PCT_TRAIN_CORRECT = 0.0;	// 학습 정분류 정확도
	private Integer CNT_TEST_DOC = 0;	// 테스트 문서 수
	private Integer CNT_TEST_CORRECT = 0;	// 테스트 정분류 문서수
	private Double PCT_TEST_CORRECT = 0.0;	// 테스트 정분류 정확도
	private String TP_STATE = ClassificationEvaluation.EvaluationState.STARTING.toString();	// 검증 상태
	@DateColumn
    private Long DT_START = System.currentTimeMillis();	// 검증시작일시
	@DateColumn
    private Long DT_END;	// 검증종료일시
	@DateColumn
    private Long DT_REG_FST = System.currentTimeMillis();	// 최초(등록)일자
	private String ID_EMP_REG;		// 최초(등록)직원아이디
	private String ID_DEPT_REG;		// 최초(등록)그룹아이디
	@DateColumn
    private Long DT_UPT_LAST = System.currentTimeMillis();	// 최종(변경)일자
	private String ID_EMP_UPT;	// 최종(변경)직원아이디
	private String ID_DEPT_UPT;	// 최종(변경)그룹아이디

	/**
	 * 검증기록 아이디<br>
	 * @return Char(32)
	 */
	public String getID_CLASSIFY_EVAL() {
		return ID_CLASSIFY_EVAL;
	}

	/**
	 * 검증기록 아이디<br>
	 * @param ID_CLASSIFY_EVAL Char(32)
	 */
	public void setID_CLASSIFY_EVAL(String iD_CLASSIFY_EVAL) {
		ID_CLASSIFY_EVAL = iD_CLASSIFY_EVAL;
	}

	/**
	 * 분류 모델 아이디<br>
	 * @return Char(32)
	 */
	public String getID_CLASSIFY_MODEL() {
		return ID_CLASSIFY_MODEL;
	}

	/**
	 * 분류 모델 아이디<br>
	 * @param ID_CLASSIFY_MODEL Char(32)
	 */
	public void setID_CLASSIFY_MODEL(String iD_CLASSIFY_MODEL) {
		ID_CLASSIFY_MODEL = iD_CLASSIFY_MODEL;
	}

	/**
	 * 카테고리 코드<br>
	 * @return VarChar(128)
	 */
	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	/**
	 * 카테고리 코드<br>
	 * @param CD_CATEGORY VarChar(128)
	 */
	public void setCD_CATEGORY(String CD_CATEGORY) {
		this.CD_CATEGORY = CD_CATEGORY;
	}

	/**
	 * 검증기록명<br>
	 * @param NM_CLASSIFY_EVAL VarChar(256)
	 */
	public void setNM_CLASSIFY_EVAL(String NM_CLASSIFY_EVAL) {
		this.NM_CLASSIFY_EVAL = NM_CLASSIFY_EVAL;
	}

	public String getTP_CLASSIFY_MODEL() {
		return TP_CLASSIFY_MODEL;
	}

	public void setTP_CLASSIFY_MODEL(String tP_CLASSIFY_MODEL) {
		TP_CLASSIFY_MODEL = tP_CLASSIFY_MODEL;
	}

	/**
	 * 학습문서 수<br>
	 * @param CNT_TRAIN_DOC Integer(*)
	 */
	public void setCNT_TRAIN_DOC(Integer CNT_TRAIN_DOC) {
		this.CNT_TRAIN_DOC = CNT_TRAIN_DOC;
	}

	/**
	 * 학습 정분류 문서수<br>
	 * @param CNT_TRAIN_CORRECT Integer(*)
	 */
	public void setCNT_TRAIN_CORRECT(Integer CNT_TRAIN_CORRECT) {
		this.CNT_TRAIN_CORRECT = CNT_TRAIN_CORRECT;
	}

	/**
	 * 학습 정분류 정확도<br>
	 * @param PCT_TRAIN_CORRECT Double(*)
	 */
	public void setPCT_TRAIN_CORRECT(Double PCT_TRAIN_CORRECT) {
		this.PCT_TRAIN_CORRECT = PCT_TRAIN_CORRECT;
	}

	/**
	 * 테스트 문서 수<br>
	 * @param CNT_TEST_DOC Integer(*)
	 */
	public void setCNT_TEST_DOC(Integer CNT_TEST_DOC) {
		this.CNT_TEST_DOC = CNT_TEST_DOC;
	}

	/**
	 * 테스트  정분류 문서수<br>
	 * @param CNT_TEST_CORRECT Integer(*)
	 */
	public void setCNT_TEST_CORRECT(Integer CNT_TEST_CORRECT) {
		this.CNT_TEST_CORRECT = CNT_TEST_CORRECT;
	}

	/**
	 * 테스트 정분류 정확도<br>
	 * @param PCT_TEST_CORRECT Double(*)
	 */
	public void setPCT_TEST_CORRECT(Double PCT_TEST_CORRECT) {
		this.PCT_TEST_CORRECT = PCT_TEST_CORRECT;
	}

	/**
	 * 검증 상태<br>
	 * @param TP_STATE VarChar(16)
	 */
	public void setTP_STATE(String TP_STATE) {
		this.TP_STATE = TP_STATE;
	}

	/**
	 * 검증종료일시<br>
	 * @param DT_END Date(*)
	 */
	public void setDT_END(Long DT_END) {
		this.DT_END = DT_END;
	}
	
}
