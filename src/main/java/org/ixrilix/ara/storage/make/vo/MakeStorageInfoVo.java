/*
 * Carries one TB_ARA_STORAGE row as a bean, read by StorageMaker through JDBCVoUtil with a
 * condition on ID_STORAGE and FG_DEL. StorageMaker takes only the record separator from it, and
 * uses only that separator's first character.
 */
package org.ixrilix.ara.storage.make.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A storage as it is made: its input format and record separator (a line break unless set), where the engines keep it, and what the make counted.
 */
@Table(name = "TB_ARA_STORAGE")
public class MakeStorageInfoVo {
	/**
	 * ID_STORAGE is the only key column, at position 0.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String ID_STORAGE;
	private String PATH_STORAGE;
	private String TP_FILE_FORMAT;
	/**
	 * Defaults to a line break. StorageMaker uses charAt(0), so a two-character separator such as
	 * \r\n acts as \r alone.
	 */
	private String VAL_FILE_SEPARATOR = "\n";
	private String YMD_DOC;
	/**
	 * Counts from the make, boxed so each can hold null when not yet counted.
	 */
	private Integer CNT_TOTAL_DOC;
	private Integer LTH_CONTENTS_MAX;
	private Double LTH_CONTENTS_AVG;
	private Long VL_TOTAL_KB;
	/**
	 * Defaults to N, the value StorageMaker's lookup asks for, so a row with any other flag is not
	 * found there.
	 */
	private String FG_DEL = "N";

	public String getID_STORAGE() {
		return ID_STORAGE;
	}
	public void setID_STORAGE(String iD_STORAGE) {
		ID_STORAGE = iD_STORAGE;
	}
	public String getPATH_STORAGE() {
		return PATH_STORAGE;
	}
	public void setPATH_STORAGE(String pATH_STORAGE) {
		PATH_STORAGE = pATH_STORAGE;
	}
	public String getTP_FILE_FORMAT() {
		return TP_FILE_FORMAT;
	}
	public void setTP_FILE_FORMAT(String tP_FILE_FORMAT) {
		TP_FILE_FORMAT = tP_FILE_FORMAT;
	}
	public String getVAL_FILE_SEPARATOR() {
		return VAL_FILE_SEPARATOR;
	}
	public void setVAL_FILE_SEPARATOR(String vAL_FILE_SEPARATOR) {
		VAL_FILE_SEPARATOR = vAL_FILE_SEPARATOR;
	}
	public String getYMD_DOC() {
		return YMD_DOC;
	}
	public void setYMD_DOC(String yMD_DOC) {
		YMD_DOC = yMD_DOC;
	}
	public Integer getCNT_TOTAL_DOC() {
		return CNT_TOTAL_DOC;
	}
	public void setCNT_TOTAL_DOC(Integer cNT_TOTAL_DOC) {
		CNT_TOTAL_DOC = cNT_TOTAL_DOC;
	}
	public Integer getLTH_CONTENTS_MAX() {
		return LTH_CONTENTS_MAX;
	}
	public void setLTH_CONTENTS_MAX(Integer lTH_CONTENTS_MAX) {
		LTH_CONTENTS_MAX = lTH_CONTENTS_MAX;
	}
	public Double getLTH_CONTENTS_AVG() {
		return LTH_CONTENTS_AVG;
	}
	public void setLTH_CONTENTS_AVG(Double lTH_CONTENTS_AVG) {
		LTH_CONTENTS_AVG = lTH_CONTENTS_AVG;
	}
	public Long getVL_TOTAL_KB() {
		return VL_TOTAL_KB;
	}
	public void setVL_TOTAL_KB(Long vL_TOTAL_KB) {
		VL_TOTAL_KB = vL_TOTAL_KB;
	}
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
	}
}
