package org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ko;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.Phrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseClass;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;
import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.AnalysisGroup;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassDetail;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbAttribute;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbConnectType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbHighlightType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbHonorificType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbOpinionType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbSenseType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbSituationType;

/**
 * 기본 경로 검색. The sentence is cut into phrases at its predicate eojeols (어절): an eojeol holding a
 * verb, adjective, ending or copula, or ending in a dictionary ending. A predicate eojeol closes a
 * phrase when its ending carries a connect type (other than DF), when punctuation follows it, or
 * when it is the last predicate of the sentence; not when the next eojeol starts with an auxiliary
 * predicate (VX), as in "하고 싶다". The ending is the longest suffix of the eojeol, after its last
 * content word, that the dictionary holds with verb types. A phrase runs from the first letter
 * after the previous phrase to the last letter of its closing eojeol, so trailing punctuation is
 * left out; the last phrase also takes the eojeols after the last predicate. Phrases are added from
 * the sentence end backwards, the order makePhraseGroup groups them in.
 */
public class DefaultPhrase_KO {

	private WordDictionary wordDictionary;
	private List<ExtractWord> extractWordList;
	private String value;
	private List<ExtractPhrase> extractPhraseList;

	public DefaultPhrase_KO(WordDictionary wordDictionary, List<ExtractWord> extractWordList, String value, List<ExtractPhrase> extractPhraseList) {
		this.wordDictionary = wordDictionary;
		this.extractWordList = extractWordList;
		this.value = value;
		this.extractPhraseList = extractPhraseList;
	}

	public void assign() {
		List<int[]> eojeolList = getEojeolList(value);
		int eojeolSize = eojeolList.size();

		// 어절별 용언 여부와 어미 속성
		boolean[] predicates = new boolean[eojeolSize];
		VerbAttribute[] endings = new VerbAttribute[eojeolSize];
		int lastPredicate = -1;
		for (int i = 0; i < eojeolSize; i++) {
			int[] eojeol = eojeolList.get(i);
			List<ExtractWord> eojeolWordList = getPhraseWordList(extractWordList, eojeol[0], eojeol[1]);
			endings[i] = findEnding(eojeol, eojeolWordList);
			predicates[i] = endings[i] != null || hasPredicateWord(eojeolWordList);
			if (predicates[i]) {
				lastPredicate = i;
			}
		}

		List<ExtractPhrase> phraseList = new ArrayList<ExtractPhrase>();
		int phraseStart = -1;
		for (int i = 0; i <= lastPredicate; i++) {
			int[] eojeol = eojeolList.get(i);
			if (phraseStart == -1) {
				phraseStart = eojeol[0];
			}
			if (!predicates[i]) {
				continue;
			}

			boolean closed = i == lastPredicate
					|| (endings[i] != null && endings[i].getVerbConnectType() != VerbConnectType.DF)
					|| eojeol[2] > eojeol[1];
			if (closed && i < lastPredicate && startsWithAuxiliary(eojeolList.get(i + 1))) {
				closed = false;
			}
			if (!closed) {
				continue;
			}

			// 마지막 용언 뒤에 남은 어절은 마지막 경로에 포함
			int phraseEnd = (i == lastPredicate) ? eojeolList.get(eojeolSize - 1)[1] : eojeol[1];
			ExtractPhrase extractPhrase = makeExtractPhrase(PhraseClass.DEFAULT, value, phraseStart, phraseEnd, extractWordList, endings[i]);
			phraseList.add(extractPhrase);
			phraseStart = -1;
		}

		// 문장 끝에서부터 경로를 추가
		Collections.reverse(phraseList);
		extractPhraseList.addAll(phraseList);
	}

	/**
	 * The verb attribute of the longest suffix of the eojeol, starting after its last content word,
	 * that is a dictionary word with verb types; failing that, that of the last word in the eojeol
	 * that has one and is not part of a noun; null when there is none.
	 */
	private VerbAttribute findEnding(int[] eojeol, List<ExtractWord> eojeolWordList) {
		int suffixStart = eojeol[0];
		for (ExtractWord extractWord : eojeolWordList) {
			if (isContentWord(extractWord) && extractWord.getEndIndex() + 1 > suffixStart) {
				suffixStart = extractWord.getEndIndex() + 1;
			}
		}
		for (int i = suffixStart; i <= eojeol[1]; i++) {
			Syllable syllable = wordDictionary.getSyllable(value.substring(i, eojeol[1] + 1));
			if (syllable == null) {
				continue;
			}
			for (DictionaryWord dictionaryWord : syllable.getDictionaryWords()) {
				if (dictionaryWord.getWord().getVerbAttribute() != null) {
					return dictionaryWord.getWord().getVerbAttribute();
				}
			}
		}

		VerbAttribute ending = null;
		for (ExtractWord extractWord : eojeolWordList) {
			if (extractWord.getWord().getVerbAttribute() != null && !isInNoun(extractWord, eojeolWordList)) {
				ending = extractWord.getWord().getVerbAttribute();
			}
		}
		return ending;
	}

	/**
	 * A verb, adjective, or an ending or copula that is not part of a noun.
	 */
	private boolean hasPredicateWord(List<ExtractWord> eojeolWordList) {
		for (ExtractWord extractWord : eojeolWordList) {
			WordClass wordClass = extractWord.getWordClass();
			if (wordClass == WordClass.VERB || wordClass == WordClass.ADJECTIVE) {
				return true;
			}
			if ((wordClass == WordClass.ENDING || extractWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.DESCRIPTION_POSTPOSITIONS))
					&& !isInNoun(extractWord, eojeolWordList)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when another word of the list, a noun, spans the word, as "고" in "신고".
	 */
	private boolean isInNoun(ExtractWord extractWord, List<ExtractWord> eojeolWordList) {
		for (ExtractWord nounWord : eojeolWordList) {
			if (nounWord != extractWord && nounWord.getWordClass() == WordClass.NOUN && nounWord.getStartIndex() <= extractWord.getStartIndex()
					&& nounWord.getEndIndex() >= extractWord.getEndIndex()) {
				return true;
			}
		}
		return false;
	}

	private boolean startsWithAuxiliary(int[] eojeol) {
		for (ExtractWord extractWord : getPhraseWordList(extractWordList, eojeol[0], eojeol[1])) {
			if (extractWord.getStartIndex() == eojeol[0] && extractWord.getWordClassDetail() == WordClassDetail.VX) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Eojeols as {first letter, last letter, last character} index triples; an eojeol without a
	 * letter or digit is left out.
	 */
	static List<int[]> getEojeolList(String value) {
		List<int[]> eojeolList = new ArrayList<int[]>();
		int length = value.length();
		int i = 0;
		while (i < length) {
			if (Character.isWhitespace(value.charAt(i))) {
				i++;
				continue;
			}
			int end = i;
			while (end + 1 < length && !Character.isWhitespace(value.charAt(end + 1))) {
				end++;
			}
			int first = i;
			while (first <= end && !Character.isLetterOrDigit(value.charAt(first))) {
				first++;
			}
			int last = end;
			while (last >= first && !Character.isLetterOrDigit(value.charAt(last))) {
				last--;
			}
			if (first <= last) {
				eojeolList.add(new int[] { first, last, end });
			}
			i = end + 1;
		}
		return eojeolList;
	}

	/**
	 * Words a phrase can hold: not removed, and not recommended or 5W1H words unless numerals.
	 */
	static boolean isPhraseWord(ExtractWord extractWord) {
		if (extractWord.isRemove()) {
			return false;
		}
		if (extractWord.getWordClass() == WordClass.NUMERAL) {
			return true;
		}
		return !WordDictionary.isRecommend(extractWord.getWordClass()) && !extractWord.getWordClassValue().startsWith("FWOH");
	}

	/**
	 * Nouns, predicates, adverbs, determiners and numerals: the words that carry meaning.
	 */
	static boolean isContentWord(ExtractWord extractWord) {
		WordClass wordClass = extractWord.getWordClass();
		return wordClass == WordClass.NOUN || wordClass == WordClass.VERB || wordClass == WordClass.ADJECTIVE || wordClass == WordClass.ADVERB
				|| wordClass == WordClass.DETERMINER || wordClass == WordClass.NUMERAL;
	}

	/**
	 * The phrase words lying wholly inside startIndex..endIndex, by start index.
	 */
	static List<ExtractWord> getPhraseWordList(List<ExtractWord> extractWordList, int startIndex, int endIndex) {
		List<ExtractWord> phraseWordList = new ArrayList<ExtractWord>();
		for (ExtractWord extractWord : extractWordList) {
			if (extractWord.getStartIndex() >= startIndex && extractWord.getEndIndex() <= endIndex && isPhraseWord(extractWord)) {
				phraseWordList.add(extractWord);
			}
		}
		Collections.sort(phraseWordList, ExtractWord.WORD_START_INDEX_ASC);
		return phraseWordList;
	}

	/**
	 * Builds the phrase of value over startIndex..endIndex. Its verb attribute is a new one: connect
	 * and nature come from the ending, the other types from the last word (or the ending) that sets
	 * them.
	 */
	static ExtractPhrase makeExtractPhrase(PhraseClass phraseClass, String value, int startIndex, int endIndex, List<ExtractWord> extractWordList, VerbAttribute ending) {
		List<ExtractWord> phraseWordList = getPhraseWordList(extractWordList, startIndex, endIndex);

		VerbAttribute verbAttribute = new VerbAttribute();
		List<VerbAttribute> attributeList = new ArrayList<VerbAttribute>();
		for (ExtractWord extractWord : phraseWordList) {
			if (extractWord.getWord().getVerbAttribute() != null) {
				attributeList.add(extractWord.getWord().getVerbAttribute());
			}
		}
		if (ending != null) {
			attributeList.add(ending);
			verbAttribute.setVerbConnectType(ending.getVerbConnectType());
			verbAttribute.setVerbNatureType(ending.getVerbNatureType());
		}
		for (VerbAttribute attribute : attributeList) {
			if (attribute.getVerbHighlightType() != VerbHighlightType.N) {
				verbAttribute.setVerbHighlightType(attribute.getVerbHighlightType());
			}
			if (attribute.getVerbOpinionType() != VerbOpinionType.DF) {
				verbAttribute.setVerbOpinionType(attribute.getVerbOpinionType());
			}
			if (attribute.getVerbSenseType() != VerbSenseType.DF) {
				verbAttribute.setVerbSenseType(attribute.getVerbSenseType());
			}
			if (attribute.getVerbSituationType() != VerbSituationType.DF) {
				verbAttribute.setVerbSituationType(attribute.getVerbSituationType());
			}
			if (attribute.getVerbHonorificType() != VerbHonorificType.DF) {
				verbAttribute.setVerbHonorificType(attribute.getVerbHonorificType());
			}
		}

		Phrase phrase = new Phrase(phraseClass, value.substring(startIndex, endIndex + 1), phraseWordList);
		phrase.setVerbAttribute(verbAttribute);

		ExtractPhrase extractPhrase = new ExtractPhrase();
		extractPhrase.setStartIndex(startIndex);
		extractPhrase.setEndIndex(endIndex);
		extractPhrase.setPhrase(phrase);
		return extractPhrase;
	}
}
