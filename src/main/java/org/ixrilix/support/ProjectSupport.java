package org.ixrilix.support;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * A customer project's hooks into the analysis of collected documents (HbaseWorkService,
 * AnalysisDocument), named by the setting project.support.class.
 */
public interface ProjectSupport {
	/** The document's domain categories, changed as the project needs. */
	<T> List<T> setCustomCategory(Document document, List<T> domainCategoryVoList);

	/** Whether the document also goes to the sampled copies. */
	boolean isInsertSamplingDocData(Document document);

	/** Work after the document's analysis is stored. */
	void analysisAfterWork(Document document);
}
