/*
 * Holds one analysed master document as text fields; the constructor sets all but the keyword
 * category and the analysis flag, which alone have setters. Each field has a getter named get plus
 * the field name, the form HBaseJDBCUtil.insertMultipleRowkeyData looks for by reflection, so
 * renaming a field or its getter changes or drops the column such a write produces.
 */
package org.ixrilix.hadoop.hbase.analysis.vo;

/**
 * The master row of an analysed collected document in HBase (family MN), keyed by ROW_KEY:
 * its id, dates (yyyy-MM-dd HH:mm:ss), collect code, title, text, detail collect code, url,
 * customer, keyword category and analysis flag.
 */
public class DataMstVo {
	/**
	 * With a null rowKeyColumn, insertMultipleRowkeyData picks this field because it has a getter,
	 * and writes it as the row key rather than as a cell.
	 */
	private String ROW_KEY;
	private String ID_COLLECT_DATA_MST;
	private String DT_REG_FST;
	private String DT_DATA_REG;
	private String CD_COLLECT;
	private String SUBJECT;
	private String CONTEXT;
	private String CD_COLLECT_DETAIL;
	private String DATA_URL;
	private String CD_CUSTOMER;
	/**
	 * Null until its setter is called, and a null field is left out of the upsert, so the stored
	 * cell keeps its old value.
	 */
	private String CD_KEYWORD_CATEGORY;
	/**
	 * Starts as N on each new object, so it is written as a cell unless set to null.
	 */
	private String FG_ANALYSIS = "N";

	public DataMstVo(String rowKey, String id, String regDate, String dataRegDate, String collectCode, String subject,
			String context, String collectCodeDetail, String url, String customerCode) {
		ROW_KEY = rowKey;
		ID_COLLECT_DATA_MST = id;
		DT_REG_FST = regDate;
		DT_DATA_REG = dataRegDate;
		CD_COLLECT = collectCode;
		SUBJECT = subject;
		CONTEXT = context;
		CD_COLLECT_DETAIL = collectCodeDetail;
		DATA_URL = url;
		CD_CUSTOMER = customerCode;
	}

	public String getROW_KEY() {
		return ROW_KEY;
	}
	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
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
	public String getCONTEXT() {
		return CONTEXT;
	}
	public String getCD_COLLECT_DETAIL() {
		return CD_COLLECT_DETAIL;
	}
	public String getDATA_URL() {
		return DATA_URL;
	}
	public String getCD_CUSTOMER() {
		return CD_CUSTOMER;
	}
	public String getCD_KEYWORD_CATEGORY() {
		return CD_KEYWORD_CATEGORY;
	}
	public void setCD_KEYWORD_CATEGORY(String cD_KEYWORD_CATEGORY) {
		CD_KEYWORD_CATEGORY = cD_KEYWORD_CATEGORY;
	}
	public String getFG_ANALYSIS() {
		return FG_ANALYSIS;
	}
	public void setFG_ANALYSIS(String fG_ANALYSIS) {
		FG_ANALYSIS = fG_ANALYSIS;
	}
}
