/*
 * Scores one character range of a compared document against a learned document: setPercent mixes
 * word, syllable, object and rule-order scores using the weights the learned document carries,
 * while the three maps hold per-rule detail filled by code in this package. ratio is the shared
 * helper that the per-word, per-syllable and per-object classes use to turn a found count into a 0
 * to 1 share of the learned count.
 */
package org.ixrilix.ara.datamining.textmining.similarity.compare;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;

/**
 * 비교 문서의 한 영역(startIndex~endIndex)이 학습 문서와 비슷한 정도.
 * percent = 단어 비율 x 단어 유사도 + 음절 비율 x 음절 유사도 + 객체 비율 x 객체 유사도 + 순서 비율 x 순서 유사도
 */
public class SimilarityPercent {
	private final SimilarityDocument similarityDocument;
	private final int startIndex;
	private final int endIndex;
	final Map<String, SimilarityPercentWord> percentWordMap = new LinkedHashMap<String, SimilarityPercentWord>();
	final Map<String, SimilarityPercentSyllable> percentSyllableMap = new LinkedHashMap<String, SimilarityPercentSyllable>();
	final Map<String, SimilarityPercentObject> percentObjectMap = new LinkedHashMap<String, SimilarityPercentObject>();
	private double percent;
	private double wordPercent;
	private double syllablePercent;
	private double objectPercent;
	private double ontologyPercent = 0d;
	private SimilarityPositionPercent similarityPositionPercent;
	List<CompareData> window;

	SimilarityPercent(SimilarityDocument similarityDocument, int startIndex, int endIndex) {
		this.similarityDocument = similarityDocument;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}

	/**
	 * 찾은 건수가 학습 건수에 이른 정도 (0~1)
	 */
	static double ratio(int count, int learnCount) {
		// With no learned count, any find counts as full and none as zero, which avoids dividing
		// by zero; e.g. ratio(2, 0) = 1 and ratio(0, 0) = 0.
		if (learnCount <= 0) {
			return count > 0 ? 1d : 0d;
		}
		// Capped at 1 so extra finds do not raise the score: ratio(3, 2) = 1 and ratio(1, 4) =
		// 0.25.
		return Math.min(1d, (double) count / learnCount);
	}

	void setPercent(double wordPercent, double syllablePercent, double objectPercent, SimilarityPositionPercent similarityPositionPercent) {
		this.wordPercent = wordPercent;
		this.syllablePercent = syllablePercent;
		this.objectPercent = objectPercent;
		this.similarityPositionPercent = similarityPositionPercent;
		// Each part is weighted by the learned document's share; e.g. weights 0.4, 0.3, 0.2, 0.1
		// and parts 1, 0.5, 0, 1 give 0.4 + 0.15 + 0 + 0.1 = 0.65. Only the rule-order part of the
		// position object enters the sum.
		this.percent = similarityDocument.getWordPercent() * wordPercent + similarityDocument.getSyllablePercent() * syllablePercent
				+ similarityDocument.getObjectPercent() * objectPercent + similarityDocument.getRulePositionPercent() * similarityPositionPercent.getRulePositionPercent();
	}

	public SimilarityDocument getSimilarityDocument() {
		return similarityDocument;
	}

	/**
	 * 비교 문서(분석 내용)에서 이 영역의 글
	 */
	public String getContents(Document document) {
		String contents = document.getAnalysisContents();
		// endIndex is inclusive, and both ends are clamped to the text length, so a range reaching
		// past the end yields a shorter or empty string.
		return contents.substring(Math.min(startIndex, contents.length()), Math.min(endIndex + 1, contents.length()));
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public double getPercent() {
		return percent;
	}

	public double getWordPercent() {
		return wordPercent;
	}

	public double getSyllablePercent() {
		return syllablePercent;
	}

	public double getObjectPercent() {
		return objectPercent;
	}

	public double getOntologyPercent() {
		return ontologyPercent;
	}

	public SimilarityPositionPercent getSimilarityPositionPercent() {
		return similarityPositionPercent;
	}

	public Map<String, SimilarityPercentWord> getPercentWordMap() {
		return percentWordMap;
	}

	public Map<String, SimilarityPercentSyllable> getPercentSyllableMap() {
		return percentSyllableMap;
	}

	public Map<String, SimilarityPercentObject> getPercentObjectMap() {
		return percentObjectMap;
	}
}
