/*
 * Holds one row of the table named in its annotation as fourteen fields: twelve strings and two
 * Integer values, all null until set. Its layout matches CateVo up to FG_WHOLE_COMP. After that,
 * it has FG_CATEGORY_ONLY where CateVo has FG_AS_IS, FG_SYSTEM and FG_COLLECT, puts FG_DEL after
 * the update pair, and has no CD_AS_IS. Code that copies values between the two classes therefore
 * cannot assume the same set of fields.
 */
package org.ixrilix.moa.batch.solo.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_ARA_ONTOLOGY_CATEGORY 행.
 */
@Table(name = "TB_ARA_ONTOLOGY_CATEGORY")
public class OntVo {
	private String CD_ONTOLOGY;
	private String CD_ONTOLOGY_UP;
	private String NM_ONTOLOGY;
	private String FG_PARENTS;
	private String TP_ONTOLOGY;
	/**
	 * Boxed Integer, so null means unset, and unboxing it while null throws NullPointerException.
	 */
	private Integer LV_ONTOLOGY;
	private Integer SEQ_ORD;
	private String FG_WHOLE_COMP;
	/**
	 * The only field here with no counterpart in CateVo.
	 */
	private String FG_CATEGORY_ONLY;
	private String ID_EMP_REG;
	private String ID_DEPT_REG;
	private String ID_EMP_UPT;
	private String ID_DEPT_UPT;
	/**
	 * Declared after the update pair here, whereas CateVo declares it before the registering
	 * fields.
	 */
	private String FG_DEL;

	public String getCD_ONTOLOGY() {
		return CD_ONTOLOGY;
	}

	public void setCD_ONTOLOGY(String CD_ONTOLOGY) {
		this.CD_ONTOLOGY = CD_ONTOLOGY;
	}

	public String getCD_ONTOLOGY_UP() {
		return CD_ONTOLOGY_UP;
	}

	public void setCD_ONTOLOGY_UP(String CD_ONTOLOGY_UP) {
		this.CD_ONTOLOGY_UP = CD_ONTOLOGY_UP;
	}

	public String getNM_ONTOLOGY() {
		return NM_ONTOLOGY;
	}

	public void setNM_ONTOLOGY(String NM_ONTOLOGY) {
		this.NM_ONTOLOGY = NM_ONTOLOGY;
	}

	public String getFG_PARENTS() {
		return FG_PARENTS;
	}

	public void setFG_PARENTS(String FG_PARENTS) {
		this.FG_PARENTS = FG_PARENTS;
	}

	public String getTP_ONTOLOGY() {
		return TP_ONTOLOGY;
	}

	public void setTP_ONTOLOGY(String TP_ONTOLOGY) {
		this.TP_ONTOLOGY = TP_ONTOLOGY;
	}

	public Integer getLV_ONTOLOGY() {
		return LV_ONTOLOGY;
	}

	public void setLV_ONTOLOGY(Integer LV_ONTOLOGY) {
		this.LV_ONTOLOGY = LV_ONTOLOGY;
	}

	public Integer getSEQ_ORD() {
		return SEQ_ORD;
	}

	public void setSEQ_ORD(Integer SEQ_ORD) {
		this.SEQ_ORD = SEQ_ORD;
	}

	public String getFG_WHOLE_COMP() {
		return FG_WHOLE_COMP;
	}

	public void setFG_WHOLE_COMP(String FG_WHOLE_COMP) {
		this.FG_WHOLE_COMP = FG_WHOLE_COMP;
	}

	public String getFG_CATEGORY_ONLY() {
		return FG_CATEGORY_ONLY;
	}

	public void setFG_CATEGORY_ONLY(String FG_CATEGORY_ONLY) {
		this.FG_CATEGORY_ONLY = FG_CATEGORY_ONLY;
	}

	public String getID_EMP_REG() {
		return ID_EMP_REG;
	}

	public void setID_EMP_REG(String ID_EMP_REG) {
		this.ID_EMP_REG = ID_EMP_REG;
	}

	public String getID_DEPT_REG() {
		return ID_DEPT_REG;
	}

	public void setID_DEPT_REG(String ID_DEPT_REG) {
		this.ID_DEPT_REG = ID_DEPT_REG;
	}

	public String getID_EMP_UPT() {
		return ID_EMP_UPT;
	}

	public void setID_EMP_UPT(String ID_EMP_UPT) {
		this.ID_EMP_UPT = ID_EMP_UPT;
	}

	public String getID_DEPT_UPT() {
		return ID_DEPT_UPT;
	}

	public void setID_DEPT_UPT(String ID_DEPT_UPT) {
		this.ID_DEPT_UPT = ID_DEPT_UPT;
	}

	public String getFG_DEL() {
		return FG_DEL;
	}

	public void setFG_DEL(String FG_DEL) {
		this.FG_DEL = FG_DEL;
	}

}
