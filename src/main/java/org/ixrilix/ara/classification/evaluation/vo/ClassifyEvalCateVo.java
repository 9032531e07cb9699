package org.ixrilix.ara.classification.evaluation.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name="TB_ARA_CLASSIFY_EVAL_CATE")
public class ClassifyEvalCateVo {
	
	@PrimaryKeyColumn(seq=0)	// PK
	private String ID_CLASSIFY_EVAL;		// 검증기록 아이디
	@PrimaryKeyColumn(seq=1)	// PK
	private String ID_CLASSIFY_MODEL;		// 분류 모델 아이디
	private String CD_CATEGORY;				// 카테고리 코드
	private Integer CNT_TRAIN_DOC;			// 학습문서 수
	private Integer CNT_TRAIN_CORRECT;		// 학습 정분류 문서수
	private Double PCT_TRAIN_CORRECT;		// 학습 정분류 정확도
	private Integer CNT_TEST_DOC;			// 테스트 문서 수
	private Integer CNT_TEST_CORRECT;		// 테스트 정분류 문서수
	private Double PCT_TEST_CORRECT;		// 테스트 정분류 정확도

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
	
}
