/*
 * Maps one TB_ARA_OBJECT row onto fields named after its columns; ObjectRealizeManager reads these
 * rows through JDBCVoUtil and turns each into an ObjectRealize, with CD_OBJECT as the primary key.
 */
package org.ixrilix.ara.datamining.textmining.object.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * One object (a kind of thing found in a text, such as a phone number) with the regular expression
 * that finds it. VAL_REGEX may hold ${KEY} variables filled from the data of a variable object
 * search.
 */
@Table(name = "TB_ARA_OBJECT", orderBy = "DT_UPT_LAST")
public class ObjectRealizeVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_OBJECT;
	/**
	 * A null name becomes an empty name in ObjectRealize.
	 */
	private String NM_OBJECT;
	private String CD_OBJECT_UP;
	/**
	 * Compiled once at load unless it contains a ${KEY} variable, in which case it is compiled
	 * anew on each search with data.
	 */
	private String VAL_REGEX;
	/**
	 * ObjectRealize compares the flags with "Y", so any other value, null included, counts as off;
	 * these defaults hold until a setter replaces them.
	 */
	private String FG_MASKING = "N";
	private String FG_AUTO_ANALYSIS = "Y";
	/**
	 * FG_USE and FG_DEL act only through the load query's FG_DEL = 'N' AND FG_USE = 'Y' filter,
	 * not in ObjectRealize.
	 */
	private String FG_USE = "Y";
	private String FG_DEL = "N";
	/**
	 * May be null; load() skips null when it tracks its last time, and update() takes the last
	 * changed row's value as its new mark.
	 */
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_OBJECT() {
		return CD_OBJECT;
	}
	public void setCD_OBJECT(String cD_OBJECT) {
		CD_OBJECT = cD_OBJECT;
	}
	public String getNM_OBJECT() {
		return NM_OBJECT;
	}
	public void setNM_OBJECT(String nM_OBJECT) {
		NM_OBJECT = nM_OBJECT;
	}
	public String getCD_OBJECT_UP() {
		return CD_OBJECT_UP;
	}
	public void setCD_OBJECT_UP(String cD_OBJECT_UP) {
		CD_OBJECT_UP = cD_OBJECT_UP;
	}
	public String getVAL_REGEX() {
		return VAL_REGEX;
	}
	public void setVAL_REGEX(String vAL_REGEX) {
		VAL_REGEX = vAL_REGEX;
	}
	public String getFG_MASKING() {
		return FG_MASKING;
	}
	public void setFG_MASKING(String fG_MASKING) {
		FG_MASKING = fG_MASKING;
	}
	public String getFG_AUTO_ANALYSIS() {
		return FG_AUTO_ANALYSIS;
	}
	public void setFG_AUTO_ANALYSIS(String fG_AUTO_ANALYSIS) {
		FG_AUTO_ANALYSIS = fG_AUTO_ANALYSIS;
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
	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
}
