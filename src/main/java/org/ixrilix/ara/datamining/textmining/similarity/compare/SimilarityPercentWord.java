/*
 * Counts the finds of one learned word in a compared range, splitting them into object-role and
 * subject-role finds by the extracted word's elements. It scores them against the learned word's
 * counts, mixed by that word's learned shares.
 */
package org.ixrilix.ara.datamining.textmining.similarity.compare;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityWord;

/**
 * 비교 영역에서 학습 단어 하나가 맞은 정도
 */
public class SimilarityPercentWord {
	private final SimilarityWord similarityWord;
	private final List<CompareData> positionIndexList = new ArrayList<CompareData>();
	private int count = 0;
	private int objectCount = 0;
	private int subjectCount = 0;

	public SimilarityPercentWord(SimilarityWord similarityWord) {
		this.similarityWord = similarityWord;
	}

	void add(CompareWord compareWord) {
		positionIndexList.add(compareWord);
		count++;
		// A word marked both objective and subjective counts only as object; a word with neither
		// role still counts toward count.
		if (compareWord.getExtractWord().getElementSet().contains(WordElement.OBJECTIVE)) {
			objectCount++;
		} else if (compareWord.getExtractWord().getElementSet().contains(WordElement.SUBJECTIVE)) {
			subjectCount++;
		}
	}

	public SimilarityWord getSimilarityWord() {
		return similarityWord;
	}

	public List<CompareData> getPositionIndexList() {
		return positionIndexList;
	}

	public int getCount() {
		return count;
	}

	public int getObjectCount() {
		return objectCount;
	}

	public int getSubjectCount() {
		return subjectCount;
	}

	public double getCountPercent() {
		return SimilarityPercent.ratio(count, similarityWord.getCount());
	}

	public double getObjectCountPercent() {
		return SimilarityPercent.ratio(objectCount, similarityWord.getObjectCount());
	}

	public double getSubjectCountPercent() {
		return SimilarityPercent.ratio(subjectCount, similarityWord.getSubjectCount());
	}

	/**
	 * 건수, 목적어 건수, 주어 건수가 학습 문서와 맞는 정도를 학습된 비율로 더한 값 (0~1)
	 */
	public double getPercent() {
		// e.g. shares 0.6, 0.2, 0.2 with a count ratio of 1, an object ratio of 0.5 and a subject
		// ratio of 0 give 0.6 + 0.1 + 0 = 0.7.
		double percent = similarityWord.getCountPercent() * getCountPercent() + similarityWord.getObjectCountPercent() * getObjectCountPercent()
				+ similarityWord.getSubjectCountPercent() * getSubjectCountPercent();
		// 비율이 학습되지 않은 단어(사용자 정의)는 건수로만 본다
		if (similarityWord.getCountPercent() + similarityWord.getObjectCountPercent() + similarityWord.getSubjectCountPercent() == 0) {
			percent = getCountPercent();
		}
		// Capped so that shares summing over 1 cannot give more than 1.
		return Math.min(1d, percent);
	}

	/**
	 * 단어 유사도 안에서 이 단어가 차지하는 점수
	 */
	public double getPercentPoint() {
		// e.g. a full match of a word weighted 0.25 adds 0.25.
		return getPercent() * similarityWord.getPercent();
	}
}
