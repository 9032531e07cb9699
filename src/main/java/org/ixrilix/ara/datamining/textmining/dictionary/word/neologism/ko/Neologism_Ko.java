/*
 * Scans a text for runs of Hangul syllables and cuts a trailing postposition from each run by
 * dictionary lookup. Each remaining stem of two or more characters that the dictionary lacks and
 * exceptSet does not hold is returned with its start and inclusive end position.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.neologism.ko;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.common.position.PositionValueIndex;

/**
 * 한국어 신조어 후보: 문장의 한글 어절에서 끝의 조사를 떼고 남은 두 글자 이상의 말이 사전에 없으면 후보다.
 */
public class Neologism_Ko {
	private static final Pattern HANGUL = Pattern.compile("[가-힣]+");

	/**
	 * @param exceptSet 후보에서 뺄 말 (null 이면 없음)
	 */
	public static List<PositionValueIndex> getNeologismList(WordDictionary wordDictionary, String value, Set<String> exceptSet) {
		List<PositionValueIndex> list = new ArrayList<>();
		Matcher matcher = HANGUL.matcher(value);
		while (matcher.find()) {
			String token = matcher.group();
			int end = token.length();
			// 가장 긴 조사부터 뗀다
			for (int i = 1; i < token.length(); i++) {
				// Take 사과를, where 를 is a postposition and 과를 is not. i=1 tests 과를 and i=2 tests 를,
				// so end becomes 2 and the stem is 사과.
				if (isPostpositions(wordDictionary.getSyllable(token.substring(i)))) {
					end = i;
					break;
				}
			}
			String stem = token.substring(0, end);
			// A stem is dropped if it has one character, if the dictionary holds it in any word
			// class, or if it is excepted.
			if (stem.length() < 2 || wordDictionary.getSyllable(stem) != null || (exceptSet != null && exceptSet.contains(stem))) {
				continue;
			}
			// The end index is inclusive: a two-character stem whose run starts at 10 gives 10 and
			// 11.
			list.add(new PositionValueIndex(stem, matcher.start(), matcher.start() + end - 1));
		}
		return list;
	}

	private static boolean isPostpositions(Syllable syllable) {
		if (syllable == null) {
			return false;
		}
		for (DictionaryWord dictionaryWord : syllable.getDictionaryWords()) {
			if (dictionaryWord.getWordClass() == WordClass.POSTPOSITIONS) {
				return true;
			}
		}
		return false;
	}
}
