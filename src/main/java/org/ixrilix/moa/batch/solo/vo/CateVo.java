/*
 * Holds one row of the table named in its annotation as seventeen fields: fifteen strings and two
 * Integer values. Each field is null until its setter runs. The class adds no constructor, default
 * or check, so anything it carries is exactly what a caller or reader put in.
 */
package org.ixrilix.moa.batch.solo.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_IXRILIX_CATEGORY 행.
 */
@Table(name = "TB_IXRILIX_CATEGORY")
public class CateVo {
	private String CD_CATEGORY;
	/**
	 * Same String type as CD_CATEGORY; nothing here checks that it names an existing row or
	 * differs from CD_CATEGORY.
	 */
	private String CD_CATEGORY_UP;
	private String NM_CATEGORY;
	private String FG_PARENTS;
	private String TP_CATEGORY;
	/**
	 * Integer rather than int, so a missing value stays null instead of becoming 0. Unboxing a
	 * null value, for example by assigning it to an int, throws NullPointerException.
	 */
	private Integer LV_CATEGORY;
	/**
	 * Also boxed, so any sort on it needs its own rule for null values.
	 */
	private Integer SEQ_ORD;
	private String FG_WHOLE_COMP;
	private String FG_AS_IS;
	private String FG_SYSTEM;
	private String FG_COLLECT;
	private String FG_DEL;
	/**
	 * The registering and updating fields are four independent strings; setting one does not fill
	 * any of the others.
	 */
	private String ID_EMP_REG;
	private String ID_DEPT_REG;
	private String ID_EMP_UPT;
	private String ID_DEPT_UPT;
	/**
	 * A separate String from FG_AS_IS, and nothing in this class links the two.
	 */
	private String CD_AS_IS;

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	public void setCD_CATEGORY(String CD_CATEGORY) {
		this.CD_CATEGORY = CD_CATEGORY;
	}

	public String getCD_CATEGORY_UP() {
		return CD_CATEGORY_UP;
	}

	public void setCD_CATEGORY_UP(String CD_CATEGORY_UP) {
		this.CD_CATEGORY_UP = CD_CATEGORY_UP;
	}

	public String getNM_CATEGORY() {
		return NM_CATEGORY;
	}

	public void setNM_CATEGORY(String NM_CATEGORY) {
		this.NM_CATEGORY = NM_CATEGORY;
	}

	public String getFG_PARENTS() {
		return FG_PARENTS;
	}

	public void setFG_PARENTS(String FG_PARENTS) {
		this.FG_PARENTS = FG_PARENTS;
	}

	public String getTP_CATEGORY() {
		return TP_CATEGORY;
	}

	public void setTP_CATEGORY(String TP_CATEGORY) {
		this.TP_CATEGORY = TP_CATEGORY;
	}

	/**
	 * Returns the boxed value as stored, which may be null.
	 */
	public Integer getLV_CATEGORY() {
		return LV_CATEGORY;
	}

	public void setLV_CATEGORY(Integer LV_CATEGORY) {
		this.LV_CATEGORY = LV_CATEGORY;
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

	public String getFG_AS_IS() {
		return FG_AS_IS;
	}

	public void setFG_AS_IS(String FG_AS_IS) {
		this.FG_AS_IS = FG_AS_IS;
	}

	public String getFG_SYSTEM() {
		return FG_SYSTEM;
	}

	public void setFG_SYSTEM(String FG_SYSTEM) {
		this.FG_SYSTEM = FG_SYSTEM;
	}

	public String getFG_COLLECT() {
		return FG_COLLECT;
	}

	public void setFG_COLLECT(String FG_COLLECT) {
		this.FG_COLLECT = FG_COLLECT;
	}

	public String getFG_DEL() {
		return FG_DEL;
	}

	public void setFG_DEL(String FG_DEL) {
		this.FG_DEL = FG_DEL;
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

	public String getCD_AS_IS() {
		return CD_AS_IS;
	}

	public void setCD_AS_IS(String CD_AS_IS) {
		this.CD_AS_IS = CD_AS_IS;
	}

}
