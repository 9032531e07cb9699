/*
 * Runs one document's ontology search for many ontology codes on a parallel stream and keeps only
 * the results that matched. The document is mined first if needed, and its lazily built values are
 * forced before the stream starts. The results are then stored in the document's search map by
 * code on the calling thread.
 */
package org.ixrilix.ara.datamining.textmining.document;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyResult;

/**
 * 많은 온톨로지 코드를 여러 스레드로 나누어 검색하고, 맞은 결과를 문서의 검색 결과에 넣는다.
 */
class DocumentOntologyDistributedProcessing {
	private final Document document;
	private final String[] ontologyCodeArray;
	private final boolean isDetailResult;

	DocumentOntologyDistributedProcessing(Document document, String[] ontologyCodeArray, boolean isDetailResult) {
		this.document = document;
		this.ontologyCodeArray = ontologyCodeArray;
		this.isDetailResult = isDetailResult;
	}

	void analysis() {
		if (!document.isTextMining()) {
			TextMining.mining(document);
		}
		// 문서가 처음 부를 때 만들어 두는 값들은 스레드들이 나누어 쓰기 전에 만든다.
		document.getAnalysisContents();
		document.getSpaceTypeIndexSet();
		OntologyDictionary ontologyDictionary = OntologyDictionary.getInstance();
		List<OntologyResult> resultList = Arrays.stream(ontologyCodeArray).parallel()
				.map(ontologyCode -> ontologyDictionary.getOntologyResult(document, ontologyCode, isDetailResult))
				.filter(OntologyResult::isOntology).collect(Collectors.toList());
		// The map is written only after collect, on the calling thread, so the worker threads
		// never touch ontologySearchMap. A duplicate code in the array replaces the earlier entry.
		for (OntologyResult ontologyResult : resultList) {
			document.ontologySearchMap.put(ontologyResult.getOntologyCode(), ontologyResult);
		}
	}
}
