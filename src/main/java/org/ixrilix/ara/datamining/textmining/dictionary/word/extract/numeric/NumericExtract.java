/*
 * Finds numbers written inside a text and turns each into a dictionary-backed numeral word. A
 * single scan marks runs that start with a digit and continue through digits, dots and commas. A
 * run is dropped when an extracted min word fully covers it or a recommend word touches either
 * end. Otherwise a unit after it is resolved through the shared NumericUnitManager, a word is
 * looked up or created as a recommend word, and a NumberWord carrying a NumericInfo is collected.
 * The result is cached until destroy releases it.
 */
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
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;
import org.ixrilix.ara.datamining.textmining.numeric.NumericInfo;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericConvertUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitManager;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitResult;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitType;
import org.ixrilix.common.string.Check;

/**
 * @title : 수치데이터 추출 클래스
 */
public class NumericExtract {
	private WordDictionary wordDictionary;
	/**
	 * Text being scanned; the start and end indexes of every extracted word are positions in it.
	 */
	private String saveValue;
	/**
	 * Cached result, built on the first getNumericList call and reset to null by destroy.
	 */
	private List<NumberWord> numericList;
	/**
	 * A min word whose span fully contains a number run suppresses that run.
	 */
	private List<ExtractWord> minWordList;
	/**
	 * A recommend word whose span contains the first or last character of a run suppresses that
	 * run.
	 */
	private List<ExtractWord> recommendWordList;

	/**
	 * Only this constructor sets the two filter lists; both are iterated whenever a run ends, so
	 * they must be non-null before getNumericList runs.
	 */
	public NumericExtract(WordDictionary wordDictionary, String saveValue, List<ExtractWord> minWordList, List<ExtractWord> recommendWordList) {
		super();
		this.wordDictionary = wordDictionary;
		this.saveValue = saveValue;
		this.minWordList = minWordList;
		this.recommendWordList = recommendWordList;
	}

	public NumericExtract() {
	}

	public void setWordDictionary(WordDictionary wordDictionary) {
		this.wordDictionary = wordDictionary;
	}

	public void setSaveValue(String saveValue) {
		this.saveValue = saveValue;
	}

	public List<NumberWord> getNumericList() {
		// Later calls return the same list even if the setters were used since; call destroy and
		// set the text and dictionary again to rescan.
		if(numericList != null) return numericList;
		numericList = new ArrayList<NumberWord>();

		NumericUnitManager numericUnitManager = NumericUnitManager.getInstance();

		// startIndex marks the first digit of the current run, and isNumCheck tells whether the
		// scan is inside one.
		int startIndex = -1; boolean isNumCheck = false; int endIndex;
		int length = saveValue.length();
		char[] charArray = saveValue.toCharArray();
		for(int i =0;i < length; i++){
			if(isNumCheck) {
				// A run ends at the first character that is neither a number character per
				// Check.isNumber nor a dot or comma.
				if(!Check.isNumber(charArray[i]) && !(charArray[i] == '.') && !(charArray[i] == ',')) {
					endIndex = i - 1; isNumCheck = false;
					// skip numbers fully covered by a min word
					boolean isCovered = false;
					for(ExtractWord minWord : minWordList){
						// The run is skipped only when the min word begins at or before it and
						// ends at or after it; a partial overlap does not suppress it.
						if(minWord.getStartIndex() > startIndex || minWord.getEndIndex() < endIndex) continue;
						isCovered = true;
						break;
					}
					if(isCovered) continue;

					// skip numbers overlapping a recommend word at either end
					boolean isOverlap = false;
					for(ExtractWord filterWord : recommendWordList){
						// The outer test is false when the word spans startIndex; otherwise the
						// inner test checks endIndex, so a word lying strictly inside the run
						// without touching either end leaves the run kept.
						if(filterWord.getStartIndex() > startIndex || filterWord.getEndIndex() < startIndex) {
							if(filterWord.getStartIndex() > endIndex || filterWord.getEndIndex() < endIndex) continue;
						}
						isOverlap = true;
						break;
					}
					if(isOverlap) continue;

					// Collects the text from the ending character up to the next space, or to the
					// end of the text, as the candidate unit; it is uppercased before matching.
					StringBuilder unitCheckBuilder = new StringBuilder(); int unitIdx = i;
					if(unitIdx < charArray.length) {
						for(int j = unitIdx ; j < charArray.length ; j++){
							if(charArray[j] == ' ') {
								break ;
							}
							unitCheckBuilder.append(charArray[j]);
						}
					}

					String checkValue = this.saveValue.substring(startIndex,i);
					NumericUnitResult numericUnitResult = numericUnitManager.isNumeric(checkValue,unitCheckBuilder.toString().toUpperCase());
					// numberEndIndex keeps the end of the digits alone, before endIndex is widened
					// by a unit.
					int numberEndIndex = endIndex;
					String numberValue = checkValue;

					// code is the dictionary key: the bare number, or the number followed by the
					// convert unit for a NumericConvertUnit, otherwise followed by the matched
					// unit value.
					String code = numberValue; String unitValue = null;
					if(numericUnitResult != null) {
						if(numericUnitResult.getUnitIndex() != -1){
							// unitIndex is added to endIndex, so for a run ending at 2 a unitIndex
							// of 2 extends the span to 4, and checkValue then includes the unit
							// text.
							endIndex = endIndex + numericUnitResult.getUnitIndex();
							checkValue = this.saveValue.substring(startIndex, endIndex + 1);
							unitValue = numericUnitResult.getUnitValue();
							NumericUnit numericUnit = numericUnitResult.getUnit();
							if(numericUnit instanceof NumericConvertUnit) {
								NumericConvertUnit cvt = ((NumericConvertUnit)(numericUnit));
								code += cvt.getConvertUnit();
							} else if(unitValue != null){
								code += unitValue;
							}
						}
					}

					// An existing dictionary word for the key is reused; otherwise a Korean
					// numeral recommend word is created with the key as its code and the full
					// text, unit included, as its syllable.
					Syllable syllable = this.wordDictionary.getSyllable(code);
					DictionaryWord dictionaryWord = null;
					if(syllable != null) {
						dictionaryWord = syllable.getDictionaryWord();
					}

					if(dictionaryWord == null) {
						WordCreateInfo wordCreateInfo = new WordCreateInfo(this.wordDictionary);
						wordCreateInfo.setCD_WORD(code);
						wordCreateInfo.setWORD_SYLLABLE(checkValue);
						wordCreateInfo.setWordClass(WordClass.NUMERAL);
						wordCreateInfo.setCD_LANG("KO");
						wordCreateInfo.setWordClassDetail(WordClassDetail.NR);
						dictionaryWord = this.wordDictionary.createRecommendWord(wordCreateInfo);
					}

					// A run for which no dictionary word can be obtained is dropped.
					if(dictionaryWord == null) continue;
					if(syllable == null) {
					 syllable = new Syllable(dictionaryWord);
					}

					NumberWord numberWord = new NumberWord(syllable,dictionaryWord);
					numberWord.setStartIndex(startIndex);
					numberWord.setEndIndex(endIndex);
					numberWord.setExtractOriginal();
					NumericInfo numericInfo = new NumericInfo();
					numericInfo.setFullText(checkValue);
					numericInfo.setNumberEndIndex(numberEndIndex);
					numericInfo.setNumberTypeText(numberValue);
					numericInfo.setNumberValue(numberValue);
					if(numericUnitResult != null) numericInfo.setNumericUnit(numericUnitResult.getUnit());
					numericInfo.setUnitValue(unitValue);
					numericInfo.setStartIndex(startIndex);
					numericInfo.setEndIndex(endIndex);
					// Counts dots only in the digits part: none gives Long, one gives Double, and
					// two or more, as in "1.2.3", gives Object.
					int index=0;
					for(int j= startIndex;j<i;j++){
						if(charArray[j]=='.') ++index;
					}

					if(index > 1) {
						numericInfo.setNumberClass(Object.class);
					} else if (index == 1) {
						numericInfo.setNumberClass(Double.class);
					} else {
						numericInfo.setNumberClass(Long.class);
					}
					numberWord.setNumericInfo(numericInfo);
					if(numericUnitResult != null) {
						NumericUnit numericUnit = numericUnitResult.getUnit();
						if(numericUnit != null) {
							NumericUnitType numericUnitType = numericUnit.getNumericUnitType();
							if(numericUnitType != NumericUnitType.UNDEFINED) {
								try {
								// The unit type name is mapped to the WordElement of the same
								// name; a type with no such constant throws in valueOf, and the
								// element is then just not added.
								WordElement wordElement = WordElement.valueOf(numericUnitType.toString());
									numberWord.addElement(wordElement);
								} catch(Exception e) {

								}
							}
						}
					}
					this.numericList.add(numberWord);
				}
			} else if(Check.isNumber(charArray[i])) {
				// A run can only begin at a number character, so a leading dot or comma is never
				// part of it.
				isNumCheck = true;
				startIndex = i;
			}
		}

		// A run still open when the text ends is handled here with the same filters but no unit
		// lookup: the key is the raw run text, and no code is set on a newly created word.
		if(isNumCheck){
			endIndex = length - 1;
			for(ExtractWord minWord : minWordList){
				if(minWord.getStartIndex() > startIndex || minWord.getEndIndex() < endIndex) continue;
				// Returning here has the same effect as skipping, since this run is the last one
				// and earlier results are already in the list.
				return this.numericList;
			}

			for(ExtractWord filterWord : recommendWordList){
				if(filterWord.getStartIndex() <= startIndex && filterWord.getEndIndex() >= startIndex) return this.numericList;
				if(filterWord.getStartIndex() <= endIndex && filterWord.getEndIndex() >= endIndex) return this.numericList;
			}

			String checkValue = this.saveValue.substring(startIndex,length);
			Syllable syllable = this.wordDictionary.getSyllable(checkValue);
			// Here an existing dictionary entry is reused, as in the main loop.
			DictionaryWord dictionaryWord = null;
			if(syllable != null) {
				dictionaryWord = syllable.getDictionaryWord();
			}

			if(dictionaryWord == null) {
				WordCreateInfo wordCreateInfo = new WordCreateInfo(this.wordDictionary);
				wordCreateInfo.setWORD_SYLLABLE(checkValue);
				wordCreateInfo.setWordClass(WordClass.NUMERAL);
				wordCreateInfo.setCD_LANG("KO");
				wordCreateInfo.setWordClassDetail(WordClassDetail.NR);
				dictionaryWord = this.wordDictionary.createRecommendWord(wordCreateInfo);
			}
			if(dictionaryWord == null) return this.numericList;
			if(syllable == null) {
				syllable = new Syllable(dictionaryWord);
			}

			NumberWord numberWord = new NumberWord(syllable,dictionaryWord);
			numberWord.setStartIndex(startIndex);
			numberWord.setEndIndex(endIndex);
			numberWord.setExtractOriginal();
			NumericInfo numericInfo = new NumericInfo();
			numericInfo.setFullText(checkValue);
			// The numeric end and the overall end coincide because no unit is attached.
			numericInfo.setNumberEndIndex(numberWord.getEndIndex());
			numericInfo.setNumberTypeText(checkValue);
			numericInfo.setNumberValue(checkValue);
			numericInfo.setStartIndex(numberWord.getStartIndex());
			numericInfo.setEndIndex(numberWord.getEndIndex());

			int index=0;
			for(int j=0;j<checkValue.length();j++){
				if(checkValue.charAt(j)=='.') ++index;
			}

			if(index > 1) {
				numericInfo.setNumberClass(Object.class);
			} else if (index == 1) {
				numericInfo.setNumberClass(Double.class);
			} else {
				numericInfo.setNumberClass(Long.class);
			}
			numberWord.setNumericInfo(numericInfo);
			this.numericList.add(numberWord);
		}

		return this.numericList;
	}

	/**
	 * Releases the cached list, the text and the dictionary; the filter lists are kept, and text
	 * and dictionary must be set again before getNumericList is called.
	 */
	public void destroy() {
		if(this.numericList != null) {
			this.numericList.clear();
			this.numericList = null;
		}
		this.saveValue = null;
		this.wordDictionary = null;
	}
}
