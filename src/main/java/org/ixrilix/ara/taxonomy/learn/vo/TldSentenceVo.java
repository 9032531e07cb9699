/*
 * Extends VisualSentenceVo by one field, CD_TAXONOMY_MAKE_DOC, and routes getDocId and setDocId to
 * it so parent-typed code works with it.
 */
package org.ixrilix.ara.taxonomy.learn.vo;

import org.ixrilix.common.data.database.Table;
import org.ixrilix.ara.visual.vo.VisualSentenceVo;

/**
 * A row of TB_ARA_TLD_SENTENCE: the Sentence results of one document, keyed by CD_TAXONOMY_MAKE_DOC.
 */
@Table(name = "TB_ARA_TLD_SENTENCE")
public class TldSentenceVo extends VisualSentenceVo {
	private String CD_TAXONOMY_MAKE_DOC;

	public String getCD_TAXONOMY_MAKE_DOC() {
		return CD_TAXONOMY_MAKE_DOC;
	}
	public void setCD_TAXONOMY_MAKE_DOC(String cD_TAXONOMY_MAKE_DOC) {
		CD_TAXONOMY_MAKE_DOC = cD_TAXONOMY_MAKE_DOC;
	}

	/**
	 * Shares the field with setCD_TAXONOMY_MAKE_DOC; the last call wins.
	 */
	@Override
	public void setDocId(String docId) {
		CD_TAXONOMY_MAKE_DOC = docId;
	}
	@Override
	public String getDocId() {
		return CD_TAXONOMY_MAKE_DOC;
	}
}
