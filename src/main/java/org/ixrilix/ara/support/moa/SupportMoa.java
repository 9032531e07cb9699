package org.ixrilix.ara.support.moa;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.config.Config;

/**
 * What the analysis takes from the collector (MOA) side.
 */
public class SupportMoa {

	/**
	 * The document type of a collect code: the setting support.moa.doc.type.&lt;collectCode&gt;
	 * (e.g. NEWS), else Document.DEFAULT_DOC_TYPE.
	 */
	public static String getDocumentType(String collectCode) {
		if(collectCode == null) return Document.DEFAULT_DOC_TYPE;
		String docType = Config.getConfig("support.moa.doc.type." + collectCode);
		if(docType == null || !Document.isTypeSet(docType.trim())) return Document.DEFAULT_DOC_TYPE;
		return docType.trim();
	}
}
