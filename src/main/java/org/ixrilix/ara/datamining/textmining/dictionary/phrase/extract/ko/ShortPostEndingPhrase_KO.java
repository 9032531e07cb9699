package org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ko;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseClass;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;
import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbAttribute;

/**
 * 간단 문장(조사/어미 종결): a short sentence without a predicate whose last eojeol is a content word
 * followed by a postposition or ending, such as "카드 분실은". The tail after the content word must end
 * in a dictionary postposition or ending (the longest such suffix is taken). The whole sentence, up
 * to its last letter, becomes one phrase; its verb attribute comes from that suffix when the
 * dictionary gives it verb types.
 */
public class ShortPostEndingPhrase_KO {

	private WordDictionary wordDictionary;
	private List<ExtractWord> extractWordList;
	private String value;
	private List<ExtractPhrase> extractPhraseList;

	public ShortPostEndingPhrase_KO(WordDictionary wordDictionary, List<ExtractWord> extractWordList, String value, List<ExtractPhrase> extractPhraseList) {
		this.wordDictionary = wordDictionary;
		this.extractWordList = extractWordList;
		this.value = value;
		this.extractPhraseList = extractPhraseList;
	}

	public void assign() {
		List<int[]> eojeolList = DefaultPhrase_KO.getEojeolList(value);
		if (eojeolList.size() == 0) {
			return;
		}
		int[] lastEojeol = eojeolList.get(eojeolList.size() - 1);

		// 마지막 어절의 마지막 내용어 뒤의 꼬리
		int tailStart = -1;
		for (ExtractWord extractWord : DefaultPhrase_KO.getPhraseWordList(extractWordList, lastEojeol[0], lastEojeol[1])) {
			if (DefaultPhrase_KO.isContentWord(extractWord) && extractWord.getEndIndex() + 1 > tailStart) {
				tailStart = extractWord.getEndIndex() + 1;
			}
		}
		if (tailStart == -1 || tailStart > lastEojeol[1]) {
			return;
		}

		// 꼬리의 가장 긴 조사/어미 접미
		boolean postEnding = false;
		VerbAttribute ending = null;
		for (int i = tailStart; i <= lastEojeol[1] && !postEnding; i++) {
			Syllable syllable = wordDictionary.getSyllable(value.substring(i, lastEojeol[1] + 1));
			if (syllable == null) {
				continue;
			}
			for (DictionaryWord dictionaryWord : syllable.getDictionaryWords()) {
				WordClass wordClass = dictionaryWord.getWord().getWordClass();
				if (wordClass == WordClass.POSTPOSITIONS || wordClass == WordClass.ENDING) {
					postEnding = true;
					if (ending == null) {
						ending = dictionaryWord.getWord().getVerbAttribute();
					}
				}
			}
		}
		if (!postEnding) {
			return;
		}

		extractPhraseList.add(DefaultPhrase_KO.makeExtractPhrase(PhraseClass.SHORT_POST_ENDING, value, eojeolList.get(0)[0], lastEojeol[1], extractWordList, ending));
	}
}
