/*
 * Maps one row of TB_ARA_SUMMARY_MST to a plain bean, with ID_SUMMARY_MST as the key column for
 * the project's database layer. The type and the two JSON columns are held as raw strings. Nothing
 * here parses or checks them, so any decoding of the JSON is left to the code that reads the
 * getters.
 */
package org.ixrilix.ara.datamining.textmining.summary.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 요약 모듈 하나: 유형(TP_SUMMARY_MST, COUNSEL), 적용 대상 JSON(info.channel, info.doc_type)과 요약 데이터 JSON.
 */
@Table(name = "TB_ARA_SUMMARY_MST")
public class SummaryMstVo {
	/**
	 * Key column marked for the database mapping; the setters do no validation, so it may be null
	 * until set.
	 */
	@PrimaryKeyColumn
	private String ID_SUMMARY_MST;
	private String TP_SUMMARY_MST;
	/**
	 * Raw JSON text, stored and returned exactly as given.
	 */
	private String VAL_JSON_SUMMARY_INFO;
	private String VAL_JSON_SUMMARY_DATA;

	public String getID_SUMMARY_MST() {
		return ID_SUMMARY_MST;
	}

	public void setID_SUMMARY_MST(String iD_SUMMARY_MST) {
		ID_SUMMARY_MST = iD_SUMMARY_MST;
	}

	public String getTP_SUMMARY_MST() {
		return TP_SUMMARY_MST;
	}

	public void setTP_SUMMARY_MST(String tP_SUMMARY_MST) {
		TP_SUMMARY_MST = tP_SUMMARY_MST;
	}

	public String getVAL_JSON_SUMMARY_INFO() {
		return VAL_JSON_SUMMARY_INFO;
	}

	public void setVAL_JSON_SUMMARY_INFO(String vAL_JSON_SUMMARY_INFO) {
		VAL_JSON_SUMMARY_INFO = vAL_JSON_SUMMARY_INFO;
	}

	public String getVAL_JSON_SUMMARY_DATA() {
		return VAL_JSON_SUMMARY_DATA;
	}

	public void setVAL_JSON_SUMMARY_DATA(String vAL_JSON_SUMMARY_DATA) {
		VAL_JSON_SUMMARY_DATA = vAL_JSON_SUMMARY_DATA;
	}
}
