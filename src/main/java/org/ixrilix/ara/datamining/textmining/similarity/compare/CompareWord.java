package org.ixrilix.ara.datamining.textmining.similarity.compare;

import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;

/**
 * 비교 문서에서 찾은 학습 단어의 위치
 */
public class CompareWord extends CompareData {
	private final ExtractWord extractWord;

	public CompareWord(ExtractWord extractWord, int startIndex, int endIndex) {
		super(DataType.WORD, extractWord.getWordCode(), startIndex, endIndex);
		this.extractWord = extractWord;
	}

	public ExtractWord getExtractWord() {
		return extractWord;
	}
}
