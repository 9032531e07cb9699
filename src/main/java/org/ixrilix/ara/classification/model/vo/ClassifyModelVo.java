/*
 * Maps one TB_ARA_CLASSIFY_MODEL row holding a model's name, root category, type, configuration
 * string, limit, use and delete flags, and registration and last-update audit fields. A new
 * instance starts with both flags at "N" and both timestamps set to its construction time in epoch
 * milliseconds. An object that is saved without setting these fields therefore describes a model
 * that is not in use, not deleted, and stamped with the moment it was built.
 */
package org.ixrilix.ara.classification.model.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 분석모델 메타 정책
 * 학습데이터 저장을 위한 메타정보를 가진다.
 * */
@Table(name="TB_ARA_CLASSIFY_MODEL")
public class ClassifyModelVo {
	/**
	 * The model id is the only primary key column, so each model has exactly one row here.
	 */
	@PrimaryKeyColumn(seq=0)
	private String ID_CLASSIFY_MODEL;
	private String NM_CLASSIFY_MODEL; //모델명
	private String CD_CATEGORY_ROOT; //카테고리 root, 카테고리 모델만 해당
	private String TP_CLASSIFY_MODEL; //모델 타입
	private String VAL_CLASSIFY_MODEL; //모델 설정값
	private Integer CNT_LIMIT; //공용, 분류모델인 경우 분류결과 확신율 조합건수
	/**
	 * Both flags are "Y"/"N" style strings that start at "N", so a fresh object is neither in use
	 * nor deleted until a setter changes it.
	 */
	private String FG_USE = "N";
	private String FG_DEL = "N";
	/**
	 * Marked as a date column but held in Java as epoch milliseconds. It is filled once when the
	 * object is constructed, not when it is saved.
	 */
	@DateColumn
	private Long DT_REG_FST = System.currentTimeMillis();
	private String ID_EMP_REG;
	private String ID_DEPT_REG;
	/**
	 * Starts at construction time like the registration time, so the two match until
	 * setDT_UPT_LAST changes this one.
	 */
	@DateColumn
	private Long DT_UPT_LAST = System.currentTimeMillis();
	private String ID_EMP_UPT;
	private String ID_DEPT_UPT;
	
	public String getID_CLASSIFY_MODEL() {
		return ID_CLASSIFY_MODEL;
	}
	public void setID_CLASSIFY_MODEL(String iD_CLASSIFY_MODEL) {
		ID_CLASSIFY_MODEL = iD_CLASSIFY_MODEL;
	}
	public String getNM_CLASSIFY_MODEL() {
		return NM_CLASSIFY_MODEL;
	}
	public void setNM_CLASSIFY_MODEL(String nM_CLASSIFY_MODEL) {
		NM_CLASSIFY_MODEL = nM_CLASSIFY_MODEL;
	}
	public String getCD_CATEGORY_ROOT() {
		return CD_CATEGORY_ROOT;
	}
	public void setCD_CATEGORY_ROOT(String cD_CATEGORY_ROOT) {
		CD_CATEGORY_ROOT = cD_CATEGORY_ROOT;
	}
	public String getTP_CLASSIFY_MODEL() {
		return TP_CLASSIFY_MODEL;
	}
	public void setTP_CLASSIFY_MODEL(String tP_CLASSIFY_MODEL) {
		TP_CLASSIFY_MODEL = tP_CLASSIFY_MODEL;
	}
	public String getVAL_CLASSIFY_MODEL() {
		return VAL_CLASSIFY_MODEL;
	}
	public void setVAL_CLASSIFY_MODEL(String vAL_CLASSIFY_MODEL) {
		VAL_CLASSIFY_MODEL = vAL_CLASSIFY_MODEL;
	}
	public Integer getCNT_LIMIT() {
		return CNT_LIMIT;
	}
	public void setCNT_LIMIT(Integer cNT_LIMIT) {
		CNT_LIMIT = cNT_LIMIT;
	}
	public String getFG_USE() {
		return FG_USE;
	}
	public void setFG_USE(String fG_USE) {
		FG_USE = fG_USE;
	}
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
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
