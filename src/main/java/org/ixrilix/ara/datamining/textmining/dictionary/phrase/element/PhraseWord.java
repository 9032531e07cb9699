package org.ixrilix.ara.datamining.textmining.dictionary.phrase.element;

import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;

/**
 * 구문 객체를 이루는 단어. syllable 은 업무 표시(#, #^, $, $^, %, *, @)를 앞에 붙인 음절이다.
 */
public class PhraseWord {
	private ExtractWord extractWord;
	/** 문서에서의 문장 합계 점수 */
	private int phraseWordPoint;
	/** 업무 순위 점수(대상 4, 처리 3, 전체 대상 2, 전체 처리 1, 없음 0) */
	private int phraseOrderPoint;
	private String syllable;
	private boolean isBusiness;
	private boolean isWholeBusiness;
	private boolean isTarget;
	private boolean isWholeTarget;

	public PhraseWord(ExtractWord extractWord, int phraseWordPoint, int phraseOrderPoint, String syllable, boolean isBusiness, boolean isWholeBusiness, boolean isTarget, boolean isWholeTarget) {
		this.extractWord = extractWord;
		this.phraseWordPoint = phraseWordPoint;
		this.phraseOrderPoint = phraseOrderPoint;
		this.syllable = syllable;
		this.isBusiness = isBusiness;
		this.isWholeBusiness = isWholeBusiness;
		this.isTarget = isTarget;
		this.isWholeTarget = isWholeTarget;
	}

	public String getSyllable() {
		return syllable;
	}

	public int getPhraseWordPoint() {
		return phraseWordPoint;
	}

	public int getPhraseOrderPoint() {
		return phraseOrderPoint;
	}
}
