/*
 * Decides whether one sentence is meaningless and, if so, appends a single MEANINGLESS phrase to
 * the caller's list. The constructor only stores its inputs, assign does the work, and each call
 * can add another phrase.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ko;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseClass;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;

/**
 * 무의미 문장: a short sentence with no content word, such as "네", "아 예" or "ㅋㅋ~". The whole
 * trimmed sentence, punctuation included, becomes one phrase.
 */
public class MeaningLessPhrase_KO {

	private List<ExtractWord> extractWordList;
	private String value;
	private List<ExtractPhrase> extractPhraseList;

	public MeaningLessPhrase_KO(List<ExtractWord> extractWordList, String value, List<ExtractPhrase> extractPhraseList) {
		this.extractWordList = extractWordList;
		this.value = value;
		this.extractPhraseList = extractPhraseList;
	}

	public void assign() {
		int startIndex = 0;
		// Inclusive end index. An empty value gives -1, so the start-greater-than-end test below
		// returns at once.
		int endIndex = value.length() - 1;
		while (startIndex <= endIndex && Character.isWhitespace(value.charAt(startIndex))) {
			startIndex++;
		}
		while (endIndex >= startIndex && Character.isWhitespace(value.charAt(endIndex))) {
			endIndex--;
		}
		// Whitespace-only input, for example two spaces: the start moves to 2 and the end stays at
		// 1, so nothing is added.
		if (startIndex > endIndex) {
			return;
		}

		for (ExtractWord extractWord : DefaultPhrase_KO.getPhraseWordList(extractWordList, startIndex, endIndex)) {
			// One content word anywhere in the trimmed range is enough to reject the sentence.
			if (DefaultPhrase_KO.isContentWord(extractWord)) {
				return;
			}
		}

		extractPhraseList.add(DefaultPhrase_KO.makeExtractPhrase(PhraseClass.MEANINGLESS, value, startIndex, endIndex, extractWordList, null));
	}
}
