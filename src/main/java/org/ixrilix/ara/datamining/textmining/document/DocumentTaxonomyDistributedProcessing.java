/*
 * Runs taxonomy analysis for one document against many taxonomy codes in parallel, and keeps only
 * the results that match. analysis first text-mines the document if needed. It then builds the
 * document's lazily computed values before the parallel stream starts. Each code is looked up in
 * the TaxonomyDictionary and analysed on a worker thread. The matching entries are written into
 * document.taxonomySearchMap from the calling thread.
 */
package org.ixrilix.ara.datamining.textmining.document;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.taxonomy.TaxonomyDictionary;
import org.ixrilix.ara.taxonomy.element.Taxonomy;
import org.ixrilix.ara.taxonomy.element.TaxonomyResult;

/**
 * 많은 분류체계 코드를 여러 스레드로 나누어 분석하고, 맞은 결과를 문서의 검색 결과에 넣는다.
 */
class DocumentTaxonomyDistributedProcessing {
	private final Document document;
	private final String[] taxonomyCodeArray;

	DocumentTaxonomyDistributedProcessing(Document document, String[] taxonomyCodeArray) {
		this.document = document;
		this.taxonomyCodeArray = taxonomyCodeArray;
	}

	void analysis() {
		if (!document.isTextMining()) {
			TextMining.mining(document);
		}
		// 분류체계 분석이 읽는 온톨로지 결과와 분석내용은 스레드들이 나누어 쓰기 전에 만든다.
		document.getOntologyResultMap();
		document.getAnalysisContents();
		document.getSpaceTypeIndexSet();
		TaxonomyDictionary taxonomyDictionary = TaxonomyDictionary.getInstance();
		// A code the dictionary does not know, and a result whose isTaxonomy is false, both become
		// null and are dropped by the filter.
		List<Map.Entry<String, TaxonomyResult>> resultList = Arrays.stream(taxonomyCodeArray).parallel()
				.map(taxonomyCode -> {
					Taxonomy taxonomy = taxonomyDictionary.getTaxonomy(taxonomyCode);
					if (taxonomy == null) {
						return null;
					}
					TaxonomyResult taxonomyResult = taxonomy.documentAnalysis(document);
					return taxonomyResult.isTaxonomy() ? Map.entry(taxonomyCode, taxonomyResult) : null;
				}).filter(Objects::nonNull).collect(Collectors.toList());
		// The map is written here, one entry at a time, after the parallel stream has finished, so
		// no two threads write to it. If a code is listed twice, the later entry replaces the
		// earlier one.
		for (Map.Entry<String, TaxonomyResult> entry : resultList) {
			document.taxonomySearchMap.put(entry.getKey(), entry.getValue());
		}
	}
}
