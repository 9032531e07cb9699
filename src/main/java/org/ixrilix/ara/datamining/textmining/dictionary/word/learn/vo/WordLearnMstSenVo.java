/*
 * Stores the sentences of a document used for word learning, one row per document id and line
 * number. The pair matches the document and line columns of WordLearnMstMapVo.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A sentence (NB_LINE from 1) of a document used for word learning.
 */
@Table(name = "TB_ARA_WORD_LEARN_MST_SEN")
public class WordLearnMstSenVo {
	@PrimaryKeyColumn(seq = 1)
	private String ID_COLLECT_DATA_MST;
	/**
	 * Boxed, so it is null until set.
	 */
	@PrimaryKeyColumn(seq = 2)
	private Integer NB_LINE;
	private String SENTENCE;

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}
	public void setID_COLLECT_DATA_MST(String iD_COLLECT_DATA_MST) {
		ID_COLLECT_DATA_MST = iD_COLLECT_DATA_MST;
	}
	public Integer getNB_LINE() {
		return NB_LINE;
	}
	public void setNB_LINE(Integer nB_LINE) {
		NB_LINE = nB_LINE;
	}
	public String getSENTENCE() {
		return SENTENCE;
	}
	public void setSENTENCE(String sENTENCE) {
		SENTENCE = sENTENCE;
	}
}
