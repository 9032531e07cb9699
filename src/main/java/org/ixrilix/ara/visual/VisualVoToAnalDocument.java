package org.ixrilix.ara.visual;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.service.doc.vo.AnalDocVo;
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

	/**
	 * An analysis document: id, title, contents, type, collect code, document category as the
	 * keyword category, dates, writer and customer; Korean when the row names no language.
	 */
	public static Document makeDocument(AnalDocVo analDocVo) {
		Document document = new Document();
		document.setId(analDocVo.getID_ARA_ANAL_DOC());
		document.setTitle(analDocVo.getVAL_TITLE());
		document.setContents(analDocVo.getVAL_CONTENTS());
		if (analDocVo.getTP_DOC() != null) {
			document.setDocType(analDocVo.getTP_DOC());
		}
		document.setLangCode(analDocVo.getCD_LANG() != null ? analDocVo.getCD_LANG() : "KO");
		document.setCollectCode(analDocVo.getCD_COLLECT());
		document.setKeywordCategoryCode(analDocVo.getCD_DOC_CATEGORY());
		document.setRegDateTime(analDocVo.getDT_REG_FST());
		document.setRegDataDateTime(analDocVo.getDT_DATA_REG());
		document.setWriter(analDocVo.getWRITER());
		document.setCustomerCode(analDocVo.getCD_CUSTOMER());
		return document;
	}
}
