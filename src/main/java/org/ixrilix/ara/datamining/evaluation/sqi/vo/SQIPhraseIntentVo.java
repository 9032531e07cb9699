/*
 * Row of TB_CQM_SQI_PHRASE_INTENT holding a phrase intent id and its intent type.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * SQI 구문 의도: 점수 비교가 맞으면 구문에 붙일 의도(PhraseIntentionElement).
 */
@Table(name = "TB_CQM_SQI_PHRASE_INTENT")
public class SQIPhraseIntentVo {
	@PrimaryKeyColumn
	private String ID_PHRASE_INTENT;
	/**
	 * Held as a String, so whether it names an existing intention constant is not checked here.
	 */
	private String TP_PHRASE_INTENT;

	public String getID_PHRASE_INTENT() {
		return ID_PHRASE_INTENT;
	}
	public void setID_PHRASE_INTENT(String ID_PHRASE_INTENT) {
		this.ID_PHRASE_INTENT = ID_PHRASE_INTENT;
	}
	public String getTP_PHRASE_INTENT() {
		return TP_PHRASE_INTENT;
	}
	public void setTP_PHRASE_INTENT(String TP_PHRASE_INTENT) {
		this.TP_PHRASE_INTENT = TP_PHRASE_INTENT;
	}
}
