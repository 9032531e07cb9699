/*
 * Maps one TB_ARA_CLASSIFY_MODEL_CATE row per pair of model id and category code, which form the
 * composite primary key. Besides the key it carries a storage id string and two Long training
 * document figures, reached only through plain getters and setters.
 */
package org.ixrilix.ara.classification.model.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name="TB_ARA_CLASSIFY_MODEL_CATE")
public class ClassifyModelCateVo {

	/**
	 * Key order follows seq: the model id is key column 0, then the category code is key column 1.
	 */
	@PrimaryKeyColumn(seq=0)
	private String ID_CLASSIFY_MODEL;
	
	@PrimaryKeyColumn(seq=1)
	private String CD_CATEGORY;
	
	private String ID_STORAGE_ARR;	
	
	/**
	 * Boxed Long rather than long, so a value never set stays null instead of reading as zero.
	 */
	private Long CNT_TRAIN_DOC;
	private Long VL_TRAIN_DOC_KB;
	
	public String getID_CLASSIFY_MODEL() {
		return ID_CLASSIFY_MODEL;
	}
	public void setID_CLASSIFY_MODEL(String iD_CLASSIFY_MODEL) {
		ID_CLASSIFY_MODEL = iD_CLASSIFY_MODEL;
	}
	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}
	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
	}
	public String getID_STORAGE_ARR() {
		return ID_STORAGE_ARR;
	}
	public void setID_STORAGE_ARR(String iD_STORAGE_ARR) {
		ID_STORAGE_ARR = iD_STORAGE_ARR;
	}
	public Long getCNT_TRAIN_DOC() {
		return CNT_TRAIN_DOC;
	}
	public void setCNT_TRAIN_DOC(Long cNT_TRAIN_DOC) {
		CNT_TRAIN_DOC = cNT_TRAIN_DOC;
	}
	public Long getVL_TRAIN_DOC_KB() {
		return VL_TRAIN_DOC_KB;
	}
	public void setVL_TRAIN_DOC_KB(Long vL_TRAIN_DOC_KB) {
		VL_TRAIN_DOC_KB = vL_TRAIN_DOC_KB;
	}
	
	
	
}
