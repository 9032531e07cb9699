package org.ixrilix.ara.classification.evaluation.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name="TB_ARA_CLASSIFY_EVAL_DOC")
public class ClassifyEvalDocVo {

	@PrimaryKeyColumn(seq=0)	// PK
	private String ID_CLASSIFY_EVAL;	// 검증기록 아이디
	@PrimaryKeyColumn(seq=1)	// PK
	private String ID_CLASSIFY_MODEL;	// 분류 모델 아이디
	@PrimaryKeyColumn(seq=2)	// PK
	private String CD_CATEGORY;			// 카테고리 코드
	@PrimaryKeyColumn(seq=3)	// PK
	private String ID_STORAGE_DOC;		// 스토리지 아이디
	private String FG_CORRECT;			// 정분류 여부

	/**
	 * 검증기록 아이디<br> 
	 * @param ID_CLASSIFY_EVAL Char(32)
	 */
	public void setID_CLASSIFY_EVAL(String iD_CLASSIFY_EVAL) {
		ID_CLASSIFY_EVAL = iD_CLASSIFY_EVAL;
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
	 * @param CD_CATEGORY VarChar(128)
	 */
	public void setCD_CATEGORY(String CD_CATEGORY) {
		this.CD_CATEGORY = CD_CATEGORY;
	}

	/**
	 * 스토리지 아이디<br>
	 * @param ID_STORAGE_DOC Char(32)
	 */
	public void setID_STORAGE_DOC(String iD_STORAGE_DOC) {
		ID_STORAGE_DOC = iD_STORAGE_DOC;
	}

	/**
	 * 정분류 여부<br>
	 * @param FG_CORRECT Char(1)
	 */
	public void setFG_CORRECT(String FG_CORRECT) {
		this.FG_CORRECT = FG_CORRECT;
	}
	
}
