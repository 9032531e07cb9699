/*
 * One collected analysis document as kept in family MN, bound to TB_MOA_COLLECT_DATA_DOC through
 * @Table. Four fields carry @PrimaryKeyColumn, and their seq numbers, not their declaration order,
 * give the order of the row key's parts: registration time, collect code, category code, then
 * document id. The remaining fields hold the subject, body, writer and registration time.
 */
package org.ixrilix.hadoop.hbase.analysis.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The collected form of an analysis document as the HBase analysis keeps it (family MN); its row key
 * is the registration time (yyyyMMddHHmmss), collect code, category code and document id.
 */
@Table(name = "TB_MOA_COLLECT_DATA_DOC")
public class AnalysisDocVo {
	/**
	 * Declared first but the last key part (seq 3). Changing a seq value reorders the key; moving
	 * the field does not.
	 */
	@PrimaryKeyColumn(seq = 3)
	private String ID_COLLECT_DATA_MST;
	/**
	 * Second key part, right after the registration time.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String CD_COLLECT;
	/**
	 * Third key part, between the collect code and the document id.
	 */
	@PrimaryKeyColumn(seq = 2)
	private String CD_KEYWORD_CATEGORY;
	private String SUBJECT;
	private String CONTEXT;
	private String WRITER;
	/**
	 * Not part of the key; the key's time part comes from DT_DATA_REG_YMD below.
	 */
	private String DT_DATA_REG;
	/**
	 * First key part (seq 0). The class comment gives its form as yyyyMMddHHmmss despite the YMD
	 * in the name, so keys sort by time before collect code.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String DT_DATA_REG_YMD;

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}
	public void setID_COLLECT_DATA_MST(String iD_COLLECT_DATA_MST) {
		ID_COLLECT_DATA_MST = iD_COLLECT_DATA_MST;
	}
	public String getCD_COLLECT() {
		return CD_COLLECT;
	}
	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}
	public String getCD_KEYWORD_CATEGORY() {
		return CD_KEYWORD_CATEGORY;
	}
	public void setCD_KEYWORD_CATEGORY(String cD_KEYWORD_CATEGORY) {
		CD_KEYWORD_CATEGORY = cD_KEYWORD_CATEGORY;
	}
	public String getSUBJECT() {
		return SUBJECT;
	}
	public void setSUBJECT(String sUBJECT) {
		SUBJECT = sUBJECT;
	}
	public String getCONTEXT() {
		return CONTEXT;
	}
	public void setCONTEXT(String cONTEXT) {
		CONTEXT = cONTEXT;
	}
	public String getWRITER() {
		return WRITER;
	}
	public void setWRITER(String wRITER) {
		WRITER = wRITER;
	}
	public String getDT_DATA_REG() {
		return DT_DATA_REG;
	}
	public void setDT_DATA_REG(String dT_DATA_REG) {
		DT_DATA_REG = dT_DATA_REG;
	}
	public String getDT_DATA_REG_YMD() {
		return DT_DATA_REG_YMD;
	}
	public void setDT_DATA_REG_YMD(String dT_DATA_REG_YMD) {
		DT_DATA_REG_YMD = dT_DATA_REG_YMD;
	}
}
