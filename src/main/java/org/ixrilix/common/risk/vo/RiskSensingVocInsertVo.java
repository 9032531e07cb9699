/*
 * Row VO for TB_RISK_SENSING_VOC, written by RiskDao.insertRiskSensingVoc. RiskSensingVocVo
 * extends it without adding fields, so rows read by getSentenceList carry the same columns.
 */
package org.ixrilix.common.risk.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** 리스크 감지문장 (TB_RISK_SENSING_VOC) */
@Table(name = "TB_RISK_SENSING_VOC")
public class RiskSensingVocInsertVo {

	/**
	 * ID_SENSING_VOC is the only key column, at seq 0.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String ID_SENSING_VOC;
	/**
	 * FieldUtil.copy matches fields by name, and Gson in ClassJsonUtil writes field names as JSON
	 * keys, so renaming any field here changes what they pick up.
	 */
	private String ID_RISK;
	private String SUBJECT_VOC;
	private String CD_COLLECT;
	private String ID_COLLECT_DATA;
	private String TP_COLLECT_DOC;
	/**
	 * ROW_KEY is a String, the type that RiskDao.getImportantSentenceList takes as rowKey.
	 */
	private String ROW_KEY;
	private String ORGINAL_URL;

	public String getID_SENSING_VOC() {
		return ID_SENSING_VOC;
	}

	public void setID_SENSING_VOC(String iD_SENSING_VOC) {
		ID_SENSING_VOC = iD_SENSING_VOC;
	}

	public String getID_RISK() {
		return ID_RISK;
	}

	public void setID_RISK(String iD_RISK) {
		ID_RISK = iD_RISK;
	}

	public String getSUBJECT_VOC() {
		return SUBJECT_VOC;
	}

	public void setSUBJECT_VOC(String sUBJECT_VOC) {
		SUBJECT_VOC = sUBJECT_VOC;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}

	public String getID_COLLECT_DATA() {
		return ID_COLLECT_DATA;
	}

	public void setID_COLLECT_DATA(String iD_COLLECT_DATA) {
		ID_COLLECT_DATA = iD_COLLECT_DATA;
	}

	public String getTP_COLLECT_DOC() {
		return TP_COLLECT_DOC;
	}

	public void setTP_COLLECT_DOC(String tP_COLLECT_DOC) {
		TP_COLLECT_DOC = tP_COLLECT_DOC;
	}

	public String getROW_KEY() {
		return ROW_KEY;
	}

	public void setROW_KEY(String rOW_KEY) {
		ROW_KEY = rOW_KEY;
	}

	public String getORGINAL_URL() {
		return ORGINAL_URL;
	}

	public void setORGINAL_URL(String oRGINAL_URL) {
		ORGINAL_URL = oRGINAL_URL;
	}
}
