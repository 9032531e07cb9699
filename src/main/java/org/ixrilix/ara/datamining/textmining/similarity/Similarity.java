package org.ixrilix.ara.datamining.textmining.similarity;

import java.util.HashMap;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityResult;

/**
 * A similarity category (TB CD_SIM): a set of learned documents a document is compared with.
 */
public class Similarity {
	private final String code;

	public Similarity(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	/**
	 * The document's result for each of the similarity categories it resembles, by similarity code.
	 * Comparing a document with a category's learned documents is the similarity engine's work
	 * (SimilarityDocument, SimilarityDocumentCompare, the similarity meta update), which is not in the
	 * build yet; until it is, no category gives a result.
	 */
	public static Map<String, SimilarityResult> getSimilarityResultMap(Similarity[] similarityArray, Document document) {
		Map<String, SimilarityResult> similarityResultMap = new HashMap<String, SimilarityResult>();
		return similarityResultMap;
	}
}
