/*
 * Holds the per-object learn settings, length and minimum match percent, as two arrays behind one
 * lazily created shared instance. Each setter swaps in a whole array through a volatile field, so
 * a reader sees either the previous array or the new one. Nothing is copied, so an array should
 * not be changed after it is handed to a setter.
 */
package org.ixrilix.ara.datamining.textmining.similarity;

import org.ixrilix.ara.datamining.textmining.similarity.learn.set.SimilarityLearnObjectLength;
import org.ixrilix.ara.datamining.textmining.similarity.learn.set.SimilarityLearnObjectMinPercent;

/**
 * 객체별 학습 설정 (길이, 최소 일치 비율): 메타 갱신이 넣고 상담 스크립트 학습이 읽는다.
 */
public class SimilarityMetaObject {

	private static class Singleton {
		private static final SimilarityMetaObject instance = new SimilarityMetaObject();
	}

	public static SimilarityMetaObject getInstance() {
		return Singleton.instance;
	}

	/**
	 * Both arrays start empty rather than null, so a reader can loop over them before the first
	 * meta update has set anything.
	 */
	private volatile SimilarityLearnObjectLength[] learnObjectLengthArray = new SimilarityLearnObjectLength[0];
	private volatile SimilarityLearnObjectMinPercent[] learnObjectMinPercentArray = new SimilarityLearnObjectMinPercent[0];

	public SimilarityLearnObjectLength[] getLearnObjectLengthArray() {
		return learnObjectLengthArray;
	}

	public void setLearnObjectLengthArray(SimilarityLearnObjectLength[] learnObjectLengthArray) {
		this.learnObjectLengthArray = learnObjectLengthArray;
	}

	public SimilarityLearnObjectMinPercent[] getLearnObjectMinPercentArray() {
		return learnObjectMinPercentArray;
	}

	public void setLearnObjectMinPercentArray(SimilarityLearnObjectMinPercent[] learnObjectMinPercentArray) {
		this.learnObjectMinPercentArray = learnObjectMinPercentArray;
	}
}
