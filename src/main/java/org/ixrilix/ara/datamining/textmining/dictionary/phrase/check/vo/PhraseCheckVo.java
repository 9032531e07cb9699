/*
 * Maps one row of TB_ARA_PHRASE_CHECK, keyed by ID_PHRASE_CHECK, the same column that leads the
 * key of PhraseCheckResultVo.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.phrase.check.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A phrase check run: the collect code it read and when it started.
 */
@Table(name = "TB_ARA_PHRASE_CHECK")
public class PhraseCheckVo {
	@PrimaryKeyColumn(seq = 1)
	private String ID_PHRASE_CHECK;
	private String CD_COLLECT;
	@DateColumn
	private Long DT_START;

	public String getID_PHRASE_CHECK() {
		return ID_PHRASE_CHECK;
	}
	public void setID_PHRASE_CHECK(String iD_PHRASE_CHECK) {
		ID_PHRASE_CHECK = iD_PHRASE_CHECK;
	}
	public String getCD_COLLECT() {
		return CD_COLLECT;
	}
	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}
	public Long getDT_START() {
		return DT_START;
	}
	public void setDT_START(Long dT_START) {
		DT_START = dT_START;
	}
}
