package org.ixrilix.ara.datamining.textmining.similarity;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentCompare;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentResult;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityResult;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;

/**
 * A similarity category (TB_ARA_SIM_CATEGORY CD_SIM): a set of learned documents a document is compared with.
 */
public class Similarity {
	private final String code;
	private String name;
	private final Set<SimilarityDocument> documentSet = new LinkedHashSet<SimilarityDocument>();
	private volatile SimilarityDocument[] documentArray = SimilarityDocument.EMPTY_ARRAY;

	public Similarity(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public synchronized void addDocument(SimilarityDocument similarityDocument) {
		documentSet.add(similarityDocument);
	}

	public synchronized void removeDocument(SimilarityDocument similarityDocument) {
		documentSet.remove(similarityDocument);
	}

	public synchronized void setDocumentArray() {
		documentArray = documentSet.toArray(new SimilarityDocument[documentSet.size()]);
	}

	public SimilarityDocument[] getDocumentArray() {
		return documentArray;
	}

	/**
	 * The document's result for each of the similarity categories it resembles, by similarity code:
	 * each learned document of a category is compared with the document (SimilarityDocumentCompare),
	 * and a category gives a result when at least one of them does.
	 */
	public static Map<String, SimilarityResult> getSimilarityResultMap(Similarity[] similarityArray, Document document) {
		Map<String, SimilarityResult> similarityResultMap = new HashMap<String, SimilarityResult>();
		for (Similarity similarity : similarityArray) {
			SimilarityResult similarityResult = null;
			for (SimilarityDocument similarityDocument : similarity.getDocumentArray()) {
				SimilarityDocumentResult documentResult = SimilarityDocumentCompare.compare(similarityDocument, document);
				if (!documentResult.isResult()) {
					continue;
				}
				if (similarityResult == null) {
					similarityResult = new SimilarityResult(similarity);
				}
				similarityResult.add(documentResult);
			}
			if (similarityResult != null) {
				similarityResultMap.put(similarity.getCode(), similarityResult);
			}
		}
		return similarityResultMap;
	}
}
