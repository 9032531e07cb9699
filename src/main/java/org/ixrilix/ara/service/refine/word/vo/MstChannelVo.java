/*
 * Holds one row of TB_ARA_MST_CHANNEL as plain mutable fields, each with a getter and setter. The
 * object has no logic of its own, so any check or conversion is left to the code that fills or
 * reads it. ID_ANALYSIS_GROUP is the only field marked as a key column, and the two window bounds
 * are Long values marked with @DateColumn.
 */
package org.ixrilix.ara.service.refine.word.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A channel (collect code) analysed in a time window for a category and sentiment (CD_CATEGORY3 ALL, POSITIVE, NEGATIVE): how many documents and how long it took.
 */
@Table(name = "TB_ARA_MST_CHANNEL")
public class MstChannelVo {
	@PrimaryKeyColumn(seq = 1)
	private String ID_ANALYSIS_GROUP;
	private String CD_CATEGORY1;
	private String CD_CATEGORY3;
	@DateColumn
	private Long DT_MST_START;
	@DateColumn
	private Long DT_MST_END;
	private String CD_COLLECT;
	/**
	 * The Long and Integer wrappers start as null. Reading one into a long or int before its
	 * setter has run throws NullPointerException on unboxing.
	 */
	private Long SEC_ANALYSIS;
	private Integer CNT_MST;
	private String TP_DATE;

	public String getID_ANALYSIS_GROUP() {
		return ID_ANALYSIS_GROUP;
	}
	public void setID_ANALYSIS_GROUP(String iD_ANALYSIS_GROUP) {
		ID_ANALYSIS_GROUP = iD_ANALYSIS_GROUP;
	}
	public String getCD_CATEGORY1() {
		return CD_CATEGORY1;
	}
	public void setCD_CATEGORY1(String cD_CATEGORY1) {
		CD_CATEGORY1 = cD_CATEGORY1;
	}
	public String getCD_CATEGORY3() {
		return CD_CATEGORY3;
	}
	public void setCD_CATEGORY3(String cD_CATEGORY3) {
		CD_CATEGORY3 = cD_CATEGORY3;
	}
	public Long getDT_MST_START() {
		return DT_MST_START;
	}
	public void setDT_MST_START(Long dT_MST_START) {
		DT_MST_START = dT_MST_START;
	}
	public Long getDT_MST_END() {
		return DT_MST_END;
	}
	public void setDT_MST_END(Long dT_MST_END) {
		DT_MST_END = dT_MST_END;
	}
	public String getCD_COLLECT() {
		return CD_COLLECT;
	}
	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}
	public Long getSEC_ANALYSIS() {
		return SEC_ANALYSIS;
	}
	public void setSEC_ANALYSIS(Long sEC_ANALYSIS) {
		SEC_ANALYSIS = sEC_ANALYSIS;
	}
	public Integer getCNT_MST() {
		return CNT_MST;
	}
	public void setCNT_MST(Integer cNT_MST) {
		CNT_MST = cNT_MST;
	}
	public String getTP_DATE() {
		return TP_DATE;
	}
	public void setTP_DATE(String tP_DATE) {
		TP_DATE = tP_DATE;
	}
}
