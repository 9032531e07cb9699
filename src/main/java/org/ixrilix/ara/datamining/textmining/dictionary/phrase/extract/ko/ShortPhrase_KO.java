package org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ko;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseClass;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;

/**
 * 간단 문장: a short sentence without a predicate that still holds a content word (noun, adverb,
 * numeral ...), such as "카드 분실 신고". The whole sentence, up to its last letter, becomes one
 * phrase.
 */
public class ShortPhrase_KO {

	private List<ExtractWord> extractWordList;
	private String value;
	private List<ExtractPhrase> extractPhraseList;

	public ShortPhrase_KO(List<ExtractWord> extractWordList, String value, List<ExtractPhrase> extractPhraseList) {
		this.extractWordList = extractWordList;
		this.value = value;
		this.extractPhraseList = extractPhraseList;
	}

	public void assign() {
		List<int[]> eojeolList = DefaultPhrase_KO.getEojeolList(value);
		if (eojeolList.size() == 0) {
			return;
		}
		int startIndex = eojeolList.get(0)[0];
		int endIndex = eojeolList.get(eojeolList.size() - 1)[1];

		boolean contentFinded = false;
		for (ExtractWord extractWord : DefaultPhrase_KO.getPhraseWordList(extractWordList, startIndex, endIndex)) {
			if (DefaultPhrase_KO.isContentWord(extractWord)) {
				contentFinded = true;
				break;
			}
		}
		if (!contentFinded) {
			return;
		}

		extractPhraseList.add(DefaultPhrase_KO.makeExtractPhrase(PhraseClass.SHORT, value, startIndex, endIndex, extractWordList, null));
	}
}
