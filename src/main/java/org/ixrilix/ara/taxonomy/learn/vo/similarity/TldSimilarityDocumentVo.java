/*
 * Adds CD_TAXONOMY_MAKE_DOC to VisualSimilarityDocumentVo and overrides the inherited document id
 * accessors, so code working through the parent type reads and writes this field via getDocId and
 * setDocId.
 */
package org.ixrilix.ara.taxonomy.learn.vo.similarity;

import org.ixrilix.common.data.database.Table;
import org.ixrilix.ara.visual.vo.similarity.VisualSimilarityDocumentVo;

/**
 * A row of TB_ARA_TLD_SIMILARITY_DOCUMENT: the SimilarityDocument results of one document, keyed by CD_TAXONOMY_MAKE_DOC.
 */
@Table(name = "TB_ARA_TLD_SIMILARITY_DOCUMENT")
public class TldSimilarityDocumentVo extends VisualSimilarityDocumentVo {
	private String CD_TAXONOMY_MAKE_DOC;

	public String getCD_TAXONOMY_MAKE_DOC() {
		return CD_TAXONOMY_MAKE_DOC;
	}
	public void setCD_TAXONOMY_MAKE_DOC(String cD_TAXONOMY_MAKE_DOC) {
		CD_TAXONOMY_MAKE_DOC = cD_TAXONOMY_MAKE_DOC;
	}

	/**
	 * Same field as setCD_TAXONOMY_MAKE_DOC, so whichever setter runs last decides it.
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
