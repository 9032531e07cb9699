package org.ixrilix.ara.datamining.textmining.similarity.parallel;

import org.ixrilix.ara.bulk.store.StringDataStore;
import org.ixrilix.ara.datamining.textmining.similarity.learn.SimilarityLearnType;

/**
 * SimilarityDocumentMaker 들에게 문서 줄들과 학습 설정을 주고, 끝난 maker 를 받는 쪽
 */
public interface SimilarityDocumentMake {
	StringDataStore getDataStore();

	double getMinGroupRelationRate();

	SimilarityLearnType getLearnType();

	void similarityDocumentMakeComplete(SimilarityDocumentMaker similarityDocumentMaker);
}
