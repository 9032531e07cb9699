package org.ixrilix.ara.datamining.textmining.similarity.learn;

import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;

/**
 * 유사성 학습: 분석된 문서로 SimilarityDocument 의 단어, 음절, 객체 규칙과 비율을 채운다.
 */
public interface SimilarityLearn {
	void learn(SimilarityDocument similarityDocument);
}
