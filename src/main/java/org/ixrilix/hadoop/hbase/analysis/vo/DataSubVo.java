package org.ixrilix.hadoop.hbase.analysis.vo;

/**
 * The row of an analysed sub document (a reply) in HBase (family MN), keyed by ROW_KEY: its
 * master's id, its own id, dates (yyyy-MM-dd HH:mm:ss), collect code, title and analysis flag.
 */
public class DataSubVo {
	private String ROW_KEY;
	private String ID_COLLECT_DATA_MST;
	private String ID_COLLECT_DATA_SUB;
	private String DT_REG_FST;
	private String DT_DATA_REG;
	private String CD_COLLECT;
	private String SUBJECT;
	private String FG_ANALYSIS = "N";

	public DataSubVo(String rowKey, String mstId, String subId, String regDate, String dataRegDate, String collectCode, String subject) {
		ROW_KEY = rowKey;
		ID_COLLECT_DATA_MST = mstId;
		ID_COLLECT_DATA_SUB = subId;
		DT_REG_FST = regDate;
		DT_DATA_REG = dataRegDate;
		CD_COLLECT = collectCode;
		SUBJECT = subject;
	}

	public String getROW_KEY() {
		return ROW_KEY;
	}
	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}
	public String getID_COLLECT_DATA_SUB() {
		return ID_COLLECT_DATA_SUB;
	}
	public String getDT_REG_FST() {
		return DT_REG_FST;
	}
	public String getDT_DATA_REG() {
		return DT_DATA_REG;
	}
	public String getCD_COLLECT() {
		return CD_COLLECT;
	}
	public String getSUBJECT() {
		return SUBJECT;
	}
	public String getFG_ANALYSIS() {
		return FG_ANALYSIS;
	}
	public void setFG_ANALYSIS(String fG_ANALYSIS) {
		FG_ANALYSIS = fG_ANALYSIS;
	}
}
