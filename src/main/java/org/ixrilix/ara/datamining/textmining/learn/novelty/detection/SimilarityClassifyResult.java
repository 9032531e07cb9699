/*
 * Carries one search's best matching document, hit count, top and summed scores.
 */
package org.ixrilix.ara.datamining.textmining.learn.novelty.detection;

import org.ixrilix.ara.datamining.textmining.document.Document;

public class SimilarityClassifyResult {

	Document document;
	int count;
	double maxScore;
	double sumScore;
}
