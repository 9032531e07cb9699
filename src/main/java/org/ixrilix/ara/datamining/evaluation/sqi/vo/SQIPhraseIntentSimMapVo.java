/*
 * Links a phrase intent to an SQI code with a comparison symbol and a point value. It is stored in
 * TB_CQM_SQI_PHRASE_INTENT_SIM_MAP under the composite key of ID_PHRASE_INTENT and CD_SIM.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 구문 의도의 SQI 코드 점수 비교.
 */
@Table(name = "TB_CQM_SQI_PHRASE_INTENT_SIM_MAP")
public class SQIPhraseIntentSimMapVo {
	@PrimaryKeyColumn
	private String ID_PHRASE_INTENT;
	@PrimaryKeyColumn
	private String CD_SIM;
	/**
	 * Held as text; this class neither parses nor applies it.
	 */
	private String VAL_COMPARE_SYMBOL;
	private Double PT_PHRASE_INTENT_MAP;

	public String getID_PHRASE_INTENT() {
		return ID_PHRASE_INTENT;
	}
	public void setID_PHRASE_INTENT(String ID_PHRASE_INTENT) {
		this.ID_PHRASE_INTENT = ID_PHRASE_INTENT;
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
	public Double getPT_PHRASE_INTENT_MAP() {
		return PT_PHRASE_INTENT_MAP;
	}
	public void setPT_PHRASE_INTENT_MAP(Double PT_PHRASE_INTENT_MAP) {
		this.PT_PHRASE_INTENT_MAP = PT_PHRASE_INTENT_MAP;
	}
}
