package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.numeric;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordCreateInfo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassDetail;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.NumberWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.numeric.combination.NumberCombination;
import org.ixrilix.ara.datamining.textmining.numeric.NumericInfo;
import org.ixrilix.common.position.PositionIndex;
import org.ixrilix.common.string.Check;

/**
 * @title : 연속 숫자 추출 클래스
 * 
 * Numbers written in a row with spaces or separators between them ("010 1234 5678", "1 2 3 4"
 * read out digit by digit, "2020. 3. 15") become one number word, the spaces taken out. A single
 * number ("123", "1,234", "12.5") is left to NumericExtract, which reads its unit.
 */
public class NumberContinue {

	private WordDictionary wordDictionary;
	private String saveValue;
	private List<ExtractWord> recommendWordList;
	private List<PositionIndex> indexList;

	public NumberContinue(WordDictionary wordDictionary, String saveValue, List<ExtractWord> recommendWordList) {
		this.wordDictionary = wordDictionary;
		this.saveValue = saveValue;
		this.recommendWordList = recommendWordList;
	}

	/**
	 * The spans of the numbers in the text, outside the recommended words. A span starts and ends
	 * with a digit and runs on over digits, spaces, '.' and the array separators of
	 * NumberCombination (by default ',' and '/'), so "1, 2, 3" and "010 1234 5678" are each one
	 * span. The list can be changed by the caller.
	 */
	public static List<PositionIndex> getIndexList(String saveValue, List<ExtractWord> recommendWordList) {
		List<PositionIndex> indexList = new ArrayList<>();
		int length = saveValue.length();
		boolean[] covered = new boolean[length];
		for (ExtractWord recommendWord : recommendWordList) {
			for (int i = Math.max(recommendWord.getStartIndex(), 0); i <= recommendWord.getEndIndex() && i < length; i++) {
				covered[i] = true;
			}
		}
		char[] splitCharArray = NumberCombination.getInstance().getSplitCharArray();
		char[] charArray = saveValue.toCharArray();
		int i = 0;
		while (i < length) {
			if (covered[i] || !Check.isNumber(charArray[i])) {
				i++;
				continue;
			}
			int startIndex = i;
			int endIndex = i;
			for (int j = i + 1; j < length && !covered[j]; j++) {
				char ch = charArray[j];
				if (Check.isNumber(ch)) {
					endIndex = j;
				} else if (ch != ' ' && ch != '.' && !isSplitChar(ch, splitCharArray)) {
					break;
				}
			}
			indexList.add(new PositionIndex(startIndex, endIndex));
			i = endIndex + 1;
		}
		return indexList;
	}

	private static boolean isSplitChar(char ch, char[] splitCharArray) {
		for (char splitChar : splitCharArray) {
			if (ch == splitChar) {
				return true;
			}
		}
		return false;
	}

	public void setIndexList(List<PositionIndex> indexList) {
		this.indexList = indexList;
	}

	/**
	 * One number word for each span of the index list that holds more than one number and does
	 * not overlap a recommended word. The word's text is the span with its spaces taken out.
	 */
	public List<ExtractWord> getList() {
		List<ExtractWord> list = new ArrayList<>();
		if (indexList == null) {
			return list;
		}
		for (PositionIndex index : indexList) {
			int startIndex = index.getStartIndex();
			int endIndex = index.getEndIndex();
			String checkValue = saveValue.substring(startIndex, endIndex + 1);
			if (Check.isNumberType(checkValue)) {
				continue;
			}
			boolean isOverlap = false;
			for (ExtractWord recommendWord : recommendWordList) {
				if (recommendWord.getStartIndex() <= endIndex && recommendWord.getEndIndex() >= startIndex) {
					isOverlap = true;
					break;
				}
			}
			if (isOverlap) {
				continue;
			}

			String value = checkValue.replace(" ", "");
			Syllable syllable = wordDictionary.getSyllable(value);
			DictionaryWord dictionaryWord = null;
			if (syllable != null) {
				dictionaryWord = syllable.getDictionaryWord();
			}
			if (dictionaryWord == null) {
				WordCreateInfo wordCreateInfo = new WordCreateInfo(wordDictionary);
				wordCreateInfo.setCD_WORD(value);
				wordCreateInfo.setWORD_SYLLABLE(value);
				wordCreateInfo.setWordClass(WordClass.NUMERAL);
				wordCreateInfo.setCD_LANG("KO");
				wordCreateInfo.setWordClassDetail(WordClassDetail.NR);
				dictionaryWord = wordDictionary.createRecommendWord(wordCreateInfo);
			}
			if (dictionaryWord == null) {
				continue;
			}
			if (syllable == null) {
				syllable = new Syllable(dictionaryWord);
			}

			NumberWord numberWord = new NumberWord(syllable, dictionaryWord);
			numberWord.setStartIndex(startIndex);
			numberWord.setEndIndex(endIndex);
			numberWord.setExtractOriginal();
			NumericInfo numericInfo = new NumericInfo();
			numericInfo.setFullText(checkValue);
			numericInfo.setNumberTypeText(checkValue);
			numericInfo.setNumberValue(value);
			numericInfo.setStartIndex(startIndex);
			numericInfo.setEndIndex(endIndex);
			numericInfo.setNumberEndIndex(endIndex);
			// 붙여 쓴 값이 한 수(예: 010 1234 → 0101234)이면 그 형, 아니면 Object
			if (Check.isNumberType(value)) {
				numericInfo.setNumberClass(value.indexOf('.') == -1 ? Long.class : Double.class);
			} else {
				numericInfo.setNumberClass(Object.class);
			}
			numberWord.setNumericInfo(numericInfo);
			list.add(numberWord);
		}
		return list;
	}
}
