package org.ixrilix.ara.visual;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.taxonomy.learn.vo.TaxonomyLearnDocVo;

/**
 * Makes analysis documents from stored document rows.
 */
public class VisualVoToAnalDocument {

	/**
	 * A taxonomy learning document: id, title, contents, collect code and data date of the row.
	 * Document type and language keep the document defaults when the row has none.
	 */
	public static Document makeDocument(TaxonomyLearnDocVo taxonomyLearnDocVo) {
		Document document = new Document();
		document.setId(taxonomyLearnDocVo.getDocId());
		document.setTitle(taxonomyLearnDocVo.getVAL_TITLE());
		document.setContents(taxonomyLearnDocVo.getVAL_CONTENTS());
		if (taxonomyLearnDocVo.getTP_DOC() != null) {
			document.setDocType(taxonomyLearnDocVo.getTP_DOC());
		}
		if (taxonomyLearnDocVo.getCD_LANG() != null) {
			document.setLangCode(taxonomyLearnDocVo.getCD_LANG());
		}
		document.setCollectCode(taxonomyLearnDocVo.getCD_COLLECT());
		document.setRegDataDateTime(taxonomyLearnDocVo.getDT_DATA_REG());
		return document;
	}
}
