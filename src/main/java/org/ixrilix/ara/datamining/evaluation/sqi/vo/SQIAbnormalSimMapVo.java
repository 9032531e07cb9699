/*
 * Maps an abnormal item to an SQI code with a comparison symbol and a point value. The @Table and
 * @PrimaryKeyColumn annotations bind it to TB_CQM_SQI_ABNORMAL_SIM_MAP, keyed on ID_ABNORMAL and
 * CD_SIM together. Fields and accessors keep the column names as written.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 이상 항목의 SQI 코드 점수 비교.
 */
@Table(name = "TB_CQM_SQI_ABNORMAL_SIM_MAP")
public class SQIAbnormalSimMapVo {
	@PrimaryKeyColumn
	private String ID_ABNORMAL;
	@PrimaryKeyColumn
	private String CD_SIM;
	/**
	 * The comparison symbol is stored as text and is not interpreted in this class.
	 */
	private String VAL_COMPARE_SYMBOL;
	private Double PT_ABNORMAL_MAP;
	/**
	 * Flag column held as a String; no values are checked here.
	 */
	private String FG_ABNORMAL;

	public String getID_ABNORMAL() {
		return ID_ABNORMAL;
	}
	public void setID_ABNORMAL(String ID_ABNORMAL) {
		this.ID_ABNORMAL = ID_ABNORMAL;
	}
	public String getCD_SIM() {
		return CD_SIM;
	}
	public void setCD_SIM(String CD_SIM) {
		this.CD_SIM = CD_SIM;
	}
	public String getVAL_COMPARE_SYMBOL() {
		return VAL_COMPARE_SYMBOL;
	}
	public void setVAL_COMPARE_SYMBOL(String VAL_COMPARE_SYMBOL) {
		this.VAL_COMPARE_SYMBOL = VAL_COMPARE_SYMBOL;
	}
	public Double getPT_ABNORMAL_MAP() {
		return PT_ABNORMAL_MAP;
	}
	public void setPT_ABNORMAL_MAP(Double PT_ABNORMAL_MAP) {
		this.PT_ABNORMAL_MAP = PT_ABNORMAL_MAP;
	}
	public String getFG_ABNORMAL() {
		return FG_ABNORMAL;
	}
	public void setFG_ABNORMAL(String FG_ABNORMAL) {
		this.FG_ABNORMAL = FG_ABNORMAL;
	}
}
