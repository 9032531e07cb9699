/*
 * Splits a Korean sentence into words by matching every dictionary entry against the text with its
 * spaces removed, then decides which of the overlapping candidates survive. extract maps each
 * candidate onto its character positions in the original string through positionMap, and it
 * records in overLapIndexSet every position held by two or more live candidates. A fixed sequence
 * of rule passes then confirms patterns with setExtractValidation and drops rivals through
 * overLapWordClassRemove and wordRemove, which keep both structures in step. The survivors become
 * the min word list. URL, number, personal-information, code, English and car-number recognisers
 * then override the dictionary words they overlap, compounds are built, and the combined pool goes
 * to ExtractWordSelect and Recommend5W1H_KO. Configuration flags, reread whenever the
 * configuration changes, switch several of these stages on or off.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.ixrilix.ara.datamining.data.ChangeDataPositionIndex;
import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.AnalysisGroup;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassDetail;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassSub;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ChangeDataWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.CompoundWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.NumberWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.PersonalInformationNumberWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.RemoveCase;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElementAssign;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtract;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.common.ExtractWordSelect;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound.CompoundFilter_KO;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound.CompoundMakeData_KO;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound.ExtractCompoundFactory_KO;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound.ExtractCompound_KO;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound.NoActionCompoundFilter_KO;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound.RecommendNormalCompound_KO;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound.SearchTopic_KO;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound.SttCompountFilter_KO;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.numeric.NumberContinue;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.numeric.NumericExtract;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.numeric.combination.NumberCombination;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.numeric.combination.NumberCombinationWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.preprocessor.RegexExtract;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.url.UrlExtract;
import org.ixrilix.ara.datamining.textmining.dictionary.word.kr.KoreanPostpositions;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericLongInfo;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitManager;
import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericUnitResult;
import org.ixrilix.ara.datamining.textmining.recognition.PersonalInformationNumberIndex;
import org.ixrilix.ara.datamining.textmining.recognition.ko.KoreanCarNumber;
import org.ixrilix.ara.datamining.textmining.recognition.ko.KoreanEmail;
import org.ixrilix.ara.datamining.textmining.recognition.ko.KoreanNumber;
import org.ixrilix.ara.datamining.textmining.recognition.ko.KoreanPersonalInformation;
import org.ixrilix.ara.datamining.textmining.recognition.ko.KoreanPureNumber;
import org.ixrilix.ara.datamining.textmining.recognition.ko.KoreanVIN;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.config.ConfigObserver;
import org.ixrilix.common.position.PositionIndex;
import org.ixrilix.common.string.Change;
import org.ixrilix.common.string.regex.PersonalRegex;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only configuration flags and compound filters in fields; every structure used while
 * splitting one sentence is created inside extract and passed down to the private passes as
 * arguments. The passes therefore communicate only through positionMap, overLapIndexSet and the
 * flags set on each ExtractWord.
 */
public class WordExtract_KO implements WordExtract {

	private static final Logger logger = LoggerFactory.getLogger(WordExtract_KO.class);

	/**
	 * Fallback filter that getCompoundFilter returns for any document type without its own entry,
	 * including a null type.
	 */
	private final CompoundFilter_KO defaultCompoundFilter_KO;
	/**
	 * Maps a document type to its compound filter; the constructor registers only the "STT" entry.
	 */
	private final Map<String, CompoundFilter_KO> compoundFilterMap;

	/**
	 * Configuration keys read by setConfig; each of these five flags defaults to true when its key
	 * is absent.
	 */
	private static final String KO_RECOGNITION_FLAG_KEY = "word.extract.ko.recognition.flag"; // 한국어 정보 인식 여부
	private static final String KO_PERSONAL_INFO_REGEX_FLAG_KEY = "word.extract.ko.personal.info.regex.flag";
	private static final String COMPOUND_MAKE_FLAG_KEY = "word.extract.ko.compound.make.flag"; // 복합어 사전적용 여부
	private static final String CODE_OVERLAP_REMOVE_FLAG_KEY = "word.extract.ko.code.overlap.remove.flag"; // 코드 중복 삭제 여부
	private static final String NUMBER_CONTINUE_USE_FLAG_KEY = "word.extract.ko.number.continue.use.flag"; // 연속 숫자 사용 여부

	/**
	 * Plain fields that setConfig overwrites each time the configuration observer fires, so an
	 * extract call reads whatever values were written last.
	 */
	private boolean isKoreanPersonalInfoRegex;
	private boolean isKoreanRecognition;
	private boolean isCompoundMake;
	private boolean isCodeRemove;
	private boolean isNumberContinue;

	/**
	 * Public so other code can refer to the same key; unlike the five flags above, this one
	 * defaults to false.
	 */
	public static final String NUMBER_COMBINATION_WORD_FLAG_KEY = "word.extract.number.combination.use.flag"; // 숫자 조합어 사용여부
	private boolean isNumberCombination = false;
	/**
	 * Fetched from NumberCombination.getInstance only while the combination flag is on. It stays
	 * null until the flag has been true at least once, and extract reads it only under that flag.
	 */
	private NumberCombination numberCombination;

	/**
	 * Builds the filters, reads the configuration once, then registers an observer so that later
	 * configuration changes rerun setConfig on this instance.
	 */
	public WordExtract_KO() {
		defaultCompoundFilter_KO = new NoActionCompoundFilter_KO();
		compoundFilterMap = new HashMap<>();
		compoundFilterMap.put("STT", new SttCompountFilter_KO());

		setConfig();

		// The observer ignores the map it receives and rereads every key through Config, so any
		// configuration change refreshes all six flags together.
		ConfigObserver configObserver = configMap -> {
			setConfig();
		};
		Config.addConfigObserver(configObserver);
	}

	private void setConfig() {
		isKoreanPersonalInfoRegex = Config.getBoolean(KO_PERSONAL_INFO_REGEX_FLAG_KEY, Boolean.TRUE);
		isKoreanRecognition = Config.getBoolean(KO_RECOGNITION_FLAG_KEY, Boolean.TRUE);
		isCompoundMake = Config.getBoolean(COMPOUND_MAKE_FLAG_KEY, Boolean.TRUE);
		isCodeRemove = Config.getBoolean(CODE_OVERLAP_REMOVE_FLAG_KEY, Boolean.TRUE);

		isNumberContinue = Config.getBoolean(NUMBER_CONTINUE_USE_FLAG_KEY, Boolean.TRUE);

		// When the combination flag later turns false, the instance fetched earlier is kept but
		// goes unused, because extract checks the flag before touching it.
		isNumberCombination = Config.getBoolean(NUMBER_COMBINATION_WORD_FLAG_KEY, Boolean.FALSE);
		if (isNumberCombination) {
			numberCombination = NumberCombination.getInstance();
		}
	}

	/**
	 * Picks the compound filter for a document type. HashMap.get returns null for an unknown or
	 * null key, and that selects the no-action default.
	 */
	private CompoundFilter_KO getCompoundFilter(String docType) {
		CompoundFilter_KO compoundFilter_KO = compoundFilterMap.get(docType);
		if (compoundFilter_KO == null) {
			return defaultCompoundFilter_KO;
		}
		return compoundFilter_KO;
	}

	/**
	 * Splits value into words and returns a result whose dictionary, compound, min-word,
	 * extract-word and recommended-compound lists are filled here. The stages run in a fixed
	 * order: dictionary lookup, overlap passes, recogniser overrides, compound building, then
	 * final selection. isDisuseRemove is only forwarded to the compound builders and to
	 * ExtractWordSelect.
	 */
	@Override
	public WordExtractResult extract(String value, String docType, WordDictionary wordDictionary, boolean isDisuseRemove) {
		// Null or empty input returns the shared WordExtract.NULL_OBJECT constant instead of a new
		// result.
		if (value == null || value.length() == 0) {
			return WordExtract.NULL_OBJECT;
		}
		WordExtractResult wordExtractResult = new WordExtractResult();
		// The element count of this array, not its contents, is compared with the length of the
		// space-free text below to choose the search strategy.
		Integer[] syllableLengthSet = wordDictionary.getSyllableLengthSortArray();
		// Both lists belong to the result and are filled in place. dicWordList collects the
		// non-compound candidates that do not cross a space, in ascending order of start position.
		List<ExtractWord> dicWordList = wordExtractResult.getDictionaryWordList();
		List<ExtractWord> compoundWordList = wordExtractResult.getCompoundWordList();
		// Non-compound candidates whose match spans at least one space. They never enter
		// positionMap and are validated separately near the end.
		List<ExtractWord> spaceWordList = new ArrayList<>();
		// Positions of real spaces in the original text, plus the sentinels -1 and the text length
		// added below, so that a word at the very start or end still counts as bounded.
		Set<Integer> spaceIndexSet = new LinkedHashSet<>();
		// Like spaceIndexSet, but it also holds every position that reads as a space after
		// Change.special, with the same two sentinels.
		Set<Integer> spaceOrSpecialChIndexSet = new LinkedHashSet<>();
		// saveValue keeps the spaces. value itself is stripped of them further down, and every
		// word index refers to positions in saveValue.
		String saveValue = value;

		Set<Integer> overLapIndexSet = new LinkedHashSet<>(); // 단어가 겹치는 위치 Set
		// Keys exist only for non-space positions, so a lookup at a space index returns null. Each
		// list holds every live candidate that covers that position.
		Map<Integer, List<ExtractWord>> positionMap = new HashMap<>(); // 기분석 단어들의 Position Map

		// The -1 sentinel lets tests such as contains(start - 1) succeed for a word that begins at
		// position 0.
		spaceOrSpecialChIndexSet.add(-1);
		spaceIndexSet.add(-1);
		int startIndex = 0;
		for (int i = 0; i < saveValue.length(); i++) {
			if (saveValue.charAt(i) == ' ') {
				spaceIndexSet.add(i);
			} else {
				positionMap.put(i, new ArrayList<>());
			}
		}
		// Positions found in checkedValue are used directly as positions of the original text, so
		// the two strings must line up character by character.
		String checkedValue = Change.special(value, " ");
		for (int i = 0; i < checkedValue.length(); i++) {
			if (checkedValue.charAt(i) == ' ') {
				spaceOrSpecialChIndexSet.add(i);
			}
		}
		// End sentinels: a word whose last character is the last character of the text passes
		// contains(end + 1).
		spaceOrSpecialChIndexSet.add(value.length());
		spaceIndexSet.add(value.length());
		// From here value has no spaces. The loops below index it compactly while startIndex
		// tracks the matching position in saveValue. For "AB C", compact index 2 ("C") maps to
		// original index 3.
		value = value.replace(" ", "");
		int valueLength = value.length();
		// After sorting, the first element is -1 and the last is the text length;
		// extractDictionaryWord reads only the interior elements.
		Integer[] spaceSortArray = spaceIndexSet.toArray(new Integer[spaceIndexSet.size()]);
		Arrays.sort(spaceSortArray);

		// Not sorted explicitly, but the insertion order is already ascending: -1, then positions
		// in scan order, then the length. wordArrayComplete relies on that order.
		Integer[] spaceOrSpecialChSortArray = spaceOrSpecialChIndexSet.toArray(new Integer[spaceOrSpecialChIndexSet.size()]);
		// 사전 검색
		if (syllableLengthSet.length > valueLength) {
			// Taken when the dictionary's length array has more entries than the text has
			// characters. In that case every prefix of every suffix is looked up, not only the
			// listed lengths. With a three-character text, index 0 tries the 3-, 2- and
			// 1-character prefixes.
			for (int index = 0; index < valueLength; index++) {
				String splitValueExtractor = value.substring(index);
				// Skips space positions so that startIndex is the original position of compact
				// index; several consecutive spaces are skipped together.
				while (spaceIndexSet.contains(startIndex)) {
					startIndex++;
				}
				// Prefixes are tried from longest to shortest, so for each start position
				// dicWordList receives longer matches before shorter ones.
				for (int checkSize = splitValueExtractor.length(), i = 0; i < checkSize; i++) {
					String checkValue = splitValueExtractor.substring(0, splitValueExtractor.length() - i);
					Syllable syllable = wordDictionary.getSyllable(checkValue);
					if (syllable != null) {
						extractDictionaryWord(checkValue, syllable, startIndex, spaceIndexSet, spaceSortArray, overLapIndexSet,
								positionMap, dicWordList, compoundWordList, spaceWordList);
					}
				}
				// Advances in step with index; on the next turn the while loop above steps past
				// any space that follows.
				startIndex++;
			}
		} else {
			// Otherwise only substrings whose length appears in the dictionary's array are looked
			// up, walking the array from its last element to its first.
			Integer[] syllableLengthSortArray = wordDictionary.getSyllableLengthSortArray();
			for (int lastIndex, index = 0; index < valueLength; index++) {
				while (spaceIndexSet.contains(startIndex)) {
					startIndex++;
				}
				for (int i = syllableLengthSortArray.length - 1; i > -1; i--) {
					lastIndex = index + syllableLengthSortArray[i];
					// A length that would run past the end of the space-free text is skipped, not
					// clipped.
					if (lastIndex <= valueLength) {
						String checkValue = value.substring(index, lastIndex);
						Syllable syllable = wordDictionary.getSyllable(checkValue);
						if (syllable != null) {
							extractDictionaryWord(checkValue, syllable, startIndex, spaceIndexSet, spaceSortArray, overLapIndexSet,
									positionMap, dicWordList, compoundWordList, spaceWordList);
						}
					}
				}
				startIndex++;
			}
		}

		// URL detection runs on saveValue, so its words carry original positions and can be
		// checked against positionMap directly.
		UrlExtract urlExtract = new UrlExtract(wordDictionary, saveValue);
		List<ExtractWord> urlList = urlExtract.getUrlList();
		// urlList는 아래에서 비워지므로 복사해서 사용합니다.
		List<ExtractWord> recommendWordList = new ArrayList<>(urlList);
		// Each URL word removes every dictionary candidate over its span, except candidates with
		// the identical span and word class, which are kept and marked validated.
		for (ExtractWord extractWord : urlList) {
			overLapWordClassRemove(extractWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.URL);
		}
		urlList.clear();
		urlExtract.destroy();

		// 추출 우선 단어 처리
		for (ExtractWord dicWord : dicWordList) {
			if (dicWord.isRemove()) {
				continue;
			}
			// Only live words whose dictionary entry carries the EXTRACT_PRIORITY group are forced
			// here, before any rule pass. A later priority word can still remove an earlier one
			// that it overlaps.
			if (!dicWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.EXTRACT_PRIORITY)) {
				continue;
			}
			overLapWordClassRemove(dicWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.EXTRACT_PRIORITY);
		}
		// The rule passes below share positionMap and overLapIndexSet. Each one confirms a pattern
		// with setExtractValidation and removes its rivals, so every pass sees only what earlier
		// passes left, and reordering the passes changes the split.
		maxNounNextPostpositions(dicWordList, spaceOrSpecialChIndexSet, overLapIndexSet, positionMap, spaceIndexSet);
		// splitComplete counts only real spaces as eojeol boundaries, not special characters.
		splitComplete(dicWordList, overLapIndexSet, spaceIndexSet, positionMap);
		// maxWord runs three times. Between runs, other passes remove words, which can make a
		// different word the widest at an overlap.
		maxWord(spaceIndexSet, overLapIndexSet, positionMap);
		nounDeverbativeSuffix(dicWordList, overLapIndexSet, positionMap, spaceOrSpecialChIndexSet, spaceIndexSet);
		// 부사 다음에 동사 또는 형용사가 오는 경우 처리
		adverbNextVerb(dicWordList, overLapIndexSet, positionMap, spaceOrSpecialChIndexSet, spaceIndexSet);
		maxVerbNextPostpositions(dicWordList, spaceOrSpecialChIndexSet, overLapIndexSet, positionMap, spaceIndexSet);
		// saveValue is passed so that the "만" special case can read the text of the following
		// eojeol.
		nounCompletePostpositions(dicWordList, spaceOrSpecialChIndexSet, overLapIndexSet, positionMap, spaceSortArray, spaceIndexSet, saveValue);
		verbNextEndVerb(dicWordList, overLapIndexSet, positionMap, spaceOrSpecialChIndexSet, spaceIndexSet);
		// 어절별로 점수가 가장 높은 단어 조합을 선택합니다.
		wordArrayComplete(spaceOrSpecialChSortArray, positionMap, spaceIndexSet, spaceOrSpecialChIndexSet, overLapIndexSet);
		// ex) 환/NOUN 자/ENDING, 치료/NOUN 했/ADJ 던/ENDING 지/ENDING
		// 명사 다음에 동사, 형용사 또는 어미가 오는 경우 처리
		nounNextVerbOrAdjectiveEnding(dicWordList, overLapIndexSet, positionMap, spaceOrSpecialChIndexSet, spaceIndexSet);
		nounToNounComplete(dicWordList, spaceOrSpecialChIndexSet, overLapIndexSet, positionMap, spaceIndexSet);
		// VX + VE 처리
		vxoVe(dicWordList, overLapIndexSet, positionMap, spaceOrSpecialChIndexSet, spaceIndexSet);
		nounVe(dicWordList, overLapIndexSet, positionMap, spaceOrSpecialChIndexSet, spaceIndexSet);
		// Any VE word still unconfirmed after vxoVe and nounVe is removed here, unless it stands
		// alone as an eojeol right after a noun.
		removeVe(dicWordList, spaceIndexSet, overLapIndexSet, positionMap);
		maxWord(spaceIndexSet, overLapIndexSet, positionMap);

		// Runs after the second maxWord, so a postposition is attached to the noun before it only
		// if it survived that pass.
		nounNextPostpositions(dicWordList, spaceOrSpecialChIndexSet, spaceIndexSet, overLapIndexSet, positionMap);

		// dicWordList is in ascending start order, so this scan looks only at words starting at
		// position 0 and stops at the first word that starts later.
		for (ExtractWord dicWord : dicWordList) {
			if (dicWord.isRemove()) {
				continue;
			}
			if (dicWord.getStartIndex() > 0) {
				break;
			}
			boolean isFirst = true;
			// The list at the end position also contains dicWord itself, which meets both tests. A
			// word is therefore forced here only when its last position is not an overlap
			// position.
			if (overLapIndexSet.contains(dicWord.getEndIndex())) {
				List<ExtractWord> checkedWordList = positionMap.get(dicWord.getEndIndex());
				for (ExtractWord checkedWord : checkedWordList) {
					if (checkedWord.getStartIndex() == 0 && checkedWord.getEndIndex() >= dicWord.getEndIndex()) {
						isFirst = false;
						break;
					}
				}
			}
			// The first qualifying word at position 0 claims its span; later words at position 0
			// are not considered.
			if (isFirst) {
				overLapWordClassRemove(dicWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.FIRST_INDEX);
				break;
			}
		}
		// Words with identical spans are settled by point value first; then firstNoun, the last
		// maxWord and frontWord break the remaining overlaps.
		syllableScore(overLapIndexSet, spaceIndexSet, positionMap);
		firstNoun(overLapIndexSet, positionMap, spaceIndexSet);
		maxWord(spaceIndexSet, overLapIndexSet, positionMap);
		// 겹친 단어 중 가장 앞에서 시작하는 가장 긴 단어를 남긴다.
		frontWord(spaceIndexSet, overLapIndexSet, positionMap);

		// 최종적으로 필터링 된 리스트
		List<ExtractWord> minWordList = wordExtractResult.getMinWordList();
		// Removed words are skipped, but a word can still be removed after this copy, so
		// minWordList is filtered again further down.
		for (ExtractWord dicWord : dicWordList) {
			if (dicWord.isRemove()) {
				continue;
			}
			minWordList.add(dicWord);
		}
		// Number-combination words are built from number spans and the current min words. The
		// continuation stage below sits inside this block, so it runs only when combinations are
		// enabled as well.
		if (isNumberCombination) {
			List<PositionIndex> numberIndexList = NumberContinue.getIndexList(saveValue, recommendWordList);
			List<NumberCombinationWord> numberCombinationWordList = numberCombination.getWordList(saveValue, numberIndexList, minWordList);
			if (numberCombinationWordList.size() > 0) {
				for (NumberCombinationWord numberCombinationWord : numberCombinationWordList) {
					// The number span behind a combination is taken out of numberIndexList, so it
					// is not handed to NumberContinue below.
					numberIndexList.remove(numberCombinationWord.getNumberIndex());
					boolean isRecommend = true;
					// Checks every position from start to end inclusive; positions without
					// entries, such as spaces, are skipped.
					for (int last = numberCombinationWord.getEndIndex() + 1, i = numberCombinationWord.getStartIndex(); i < last; i++) {
						List<ExtractWord> overWordList = positionMap.get(i);
						if (overWordList == null || overWordList.size() == 0) {
							continue;
						}
						// Iterates a copy because wordRemove removes the word from this same list.
						for (ExtractWord overWord : overWordList.toArray(new ExtractWord[0])) {
							if (overWord.isRemove()) {
								continue;
							}
							// A live word that covers the whole combination suppresses it. Any
							// other overlapping word is removed only when isCodeRemove is on, so
							// with the flag off both can survive. Removals already made stay in
							// effect even if a covering word is found afterwards.
							if (overWord.getStartIndex() <= numberCombinationWord.getStartIndex() && overWord.getEndIndex() >= numberCombinationWord.getEndIndex()) {
								isRecommend = false;
							} else if (isCodeRemove) {
								wordRemove(overWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NUMBER_COMBINATION);
							}
						}
					}
					if (isRecommend) {
						recommendWordList.add(numberCombinationWord);
					}
				}
				numberCombinationWordList.clear();
			}

			if (isNumberContinue) {
				// Continued-number words are built from the spans left in numberIndexList and
				// follow the same covering rule as combinations.
				NumberContinue numberContinue = new NumberContinue(wordDictionary, saveValue, recommendWordList);
				numberContinue.setIndexList(numberIndexList);
				List<ExtractWord> list = numberContinue.getList();
				for (ExtractWord extractWord : list) {

					boolean isRecommend = true;
					for (int last = extractWord.getEndIndex() + 1, i = extractWord.getStartIndex(); i < last; i++) {
						List<ExtractWord> overWordList = positionMap.get(i);
						if (overWordList == null || overWordList.size() == 0) {
							continue;
						}
						for (ExtractWord overWord : overWordList.toArray(new ExtractWord[0])) {
							if (overWord.isRemove()) {
								continue;
							}
							if (overWord.getStartIndex() <= extractWord.getStartIndex() && overWord.getEndIndex() >= extractWord.getEndIndex()) {
								isRecommend = false;
							} else if (isCodeRemove) {
								wordRemove(overWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NUMBER_CONTINUE);
							}
						}
					}
					if (isRecommend) {
						recommendWordList.add(extractWord);
					}
				}
			}

		}
		// Seven regex types run in a fixed order. Each call receives recommendWordList with the
		// words of the earlier types already appended, and the final argument is passed through as
		// findComplete.
		if (isKoreanPersonalInfoRegex) {
			RegexExtract regexExtract = new RegexExtract(wordDictionary, saveValue);
			preprocessorRegexWord(regexExtract, PersonalRegex.Type.EMAIL, WordElement.EMAIL, RemoveCase.EMAIL, spaceIndexSet, overLapIndexSet, positionMap, recommendWordList, false);
			preprocessorRegexWord(regexExtract, PersonalRegex.Type.RRN, WordElement.RESIDENT_REGISTRATION_NUMBER, RemoveCase.RESIDENT_REGISTRATION_NUMBER, spaceIndexSet, overLapIndexSet,
					positionMap, recommendWordList, true);
			preprocessorRegexWord(regexExtract, PersonalRegex.Type.CARD_NUMBER, WordElement.CARD_NUMBER, RemoveCase.CARD_NUMBER, spaceIndexSet, overLapIndexSet, positionMap, recommendWordList, true);
			preprocessorRegexWord(regexExtract, PersonalRegex.Type.DRIVERS_LICENSE_NUMBER, WordElement.DRIVERS_LICENSE_NUMBER, RemoveCase.DRIVERS_LICENSE_NUMBER, spaceIndexSet,
					overLapIndexSet, positionMap, recommendWordList, false);
			preprocessorRegexWord(regexExtract, PersonalRegex.Type.ACCOUNT_NUMBER, WordElement.ACCOUNT_NUMBER, RemoveCase.ACCOUNT_NUMBER, spaceIndexSet, overLapIndexSet, positionMap, recommendWordList,
					true);
			preprocessorRegexWord(regexExtract, PersonalRegex.Type.PHONE_NUMBER, WordElement.PHONE_NUMBER, RemoveCase.TELEPHONE_NUMBER, spaceIndexSet, overLapIndexSet, positionMap, recommendWordList, true);
			preprocessorRegexWord(regexExtract, PersonalRegex.Type.TEL_NUMBER, WordElement.TEL_NUMBER, RemoveCase.TELEPHONE_NUMBER, spaceIndexSet, overLapIndexSet, positionMap, recommendWordList, true);
			regexExtract.destroy();
		}
		// NumericExtract reads saveValue together with the current min words and the
		// recommendations collected so far.
		NumericExtract numericExtract = new NumericExtract(wordDictionary, saveValue, minWordList, recommendWordList);
		List<NumberWord> numericList = numericExtract.getNumericList();
		for (NumberWord numberWord : numericList) {
			// Rival candidates in positionMap are removed only up to the changed end index, while
			// space and compound words are dropped over the full span. Min words that touch the
			// span up to its end are barred from compound making.
			removeWordToSpaceWord(numberWord, numberWord.getNumericInfo().getChangeEndIndex() + 1, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NUMERIC, spaceWordList,
					compoundWordList, minWordList, numberWord.getEndIndex() + 1);
		}
		recommendWordList.addAll(numericList);
		numericList.clear();
		numericExtract.destroy();

		// Code words use the opposite rule to numbers. Words lying wholly inside a code span are
		// removed when isCodeRemove is on, and any live word that sticks out of the span rejects
		// the code.
		RecommendCode_KO recommendCode_KO = new RecommendCode_KO(wordDictionary, saveValue, recommendWordList);
		List<ExtractWord> codeRecommendWordList = recommendCode_KO.getCodeRecommendWordList();
		// The list is copied to an array and cleared, so accepted codes are collected only in
		// recommendWordList.
		ExtractWord[] codeRecommendWordArray = codeRecommendWordList.toArray(new ExtractWord[0]);
		codeRecommendWordList.clear();
		for (ExtractWord extractWord : codeRecommendWordArray) {
			boolean isRecommend = true;
			for (int last = extractWord.getEndIndex() + 1, i = extractWord.getStartIndex(); i < last; i++) {
				List<ExtractWord> overWordList = positionMap.get(i);
				if (overWordList == null || overWordList.size() == 0) {
					continue;
				}
				for (ExtractWord overWord : overWordList.toArray(new ExtractWord[0])) {
					if (overWord.isRemove()) {
						continue;
					}
					// An inner word is removed as soon as it is met, so inner words seen before a
					// straddling word stay removed even when the code is then rejected.
					if (overWord.getStartIndex() >= extractWord.getStartIndex() && overWord.getEndIndex() <= extractWord.getEndIndex()) {
						if (isCodeRemove) {
							wordRemove(overWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.COMPLETE_CODE);
						}
					} else {
						isRecommend = false;
					}

				}
			}
			if (isRecommend) {
				recommendWordList.add(extractWord);
			}
		}

		// English words use the number rule: a live word covering the whole span rejects the
		// English word, and every other overlapping word is removed regardless of isCodeRemove.
		RecommendEnglish_KO recommendEnglish_KO = new RecommendEnglish_KO(wordDictionary, saveValue, recommendWordList);

		List<ExtractWord> englishRecommendWordList = recommendEnglish_KO.getEnglishRecommendWordList();

		ExtractWord[] englishRecommendWordArray = englishRecommendWordList.toArray(new ExtractWord[0]);
		englishRecommendWordList.clear();
		for (ExtractWord extractWord : englishRecommendWordArray) {
			boolean isRecommend = true;

			for (int last = extractWord.getEndIndex() + 1, i = extractWord.getStartIndex(); i < last; i++) {
				List<ExtractWord> overWordList = positionMap.get(i);
				if (overWordList == null || overWordList.size() == 0) {
					continue;
				}
				for (ExtractWord overWord : overWordList.toArray(new ExtractWord[0])) {
					if (overWord.isRemove()) {
						continue;
					}
					if (overWord.getStartIndex() <= extractWord.getStartIndex() && overWord.getEndIndex() >= extractWord.getEndIndex()) {
						isRecommend = false;
					} else {
						wordRemove(overWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.COMPLETE_ENG);
					}

				}
			}
			if (isRecommend) {
				englishRecommendWordList.add(extractWord);
			}
		}

		recommendWordList.addAll(englishRecommendWordList);

		recommendEnglish_KO.clear();
		englishRecommendWordList.clear();
		codeRecommendWordList.clear();

		// Stays empty when recognition is off; the recognition block reassigns it before anything
		// is added.
		List<NumericLongInfo> infoList = Collections.emptyList();
		if (isKoreanRecognition) {
			infoList = KoreanNumber.extract(saveValue);
			// Korean number spans are filtered against saveValue, the current min words and the
			// boundary set before personal-information numbers are derived from them.
			infoList = KoreanNumber.removeException(infoList, saveValue, minWordList, spaceOrSpecialChIndexSet);
			List<PersonalInformationNumberIndex> personalInformationNumberList = KoreanPersonalInformation.getPersonalInformationNumberList(saveValue, infoList);

			// Each personal-information number becomes a word that overrides the candidates under
			// it, with a removal case that depends on its type.
			List<PersonalInformationNumberWord> personalInformationNumberWordList = RecognitionWordMaker.personalInformationNumberWordMake(wordDictionary, personalInformationNumberList);
			for (PersonalInformationNumberWord personalInformationNumberWord : personalInformationNumberWordList) {
				// Any type other than the four checked below keeps the telephone-number removal
				// case.
				RemoveCase removeCase = RemoveCase.TELEPHONE_NUMBER;
				if (personalInformationNumberWord.getPersonalInformationNumberIndex().getType() == PersonalInformationNumberIndex.Type.RESIDENT_REGISTRATION) {
					removeCase = RemoveCase.RESIDENT_REGISTRATION_NUMBER;
				} else if (personalInformationNumberWord.getPersonalInformationNumberIndex().getType() == PersonalInformationNumberIndex.Type.BUSINESS_LICENSE) {
					removeCase = RemoveCase.BUSINESS_LICENSE_NUMBER;
				} else if (personalInformationNumberWord.getPersonalInformationNumberIndex().getType() == PersonalInformationNumberIndex.Type.BANK_ACCOUNT_NUMBER) {
					removeCase = RemoveCase.ACCOUNT_NUMBER;
				} else if (personalInformationNumberWord.getPersonalInformationNumberIndex().getType() == PersonalInformationNumberIndex.Type.CARD_NUMBER) {
					removeCase = RemoveCase.CARD_NUMBER;
				}
				// The positionMap override reaches only up to the changed end index, as it does
				// for numeric words.
				removeWordToSpaceWord(personalInformationNumberWord, personalInformationNumberWord.getPersonalInformationNumberIndex().getChangeEndIndex() + 1, spaceIndexSet,
						overLapIndexSet, positionMap, removeCase, spaceWordList, compoundWordList, minWordList, personalInformationNumberWord.getEndIndex() + 1);
			}
			recommendWordList.addAll(personalInformationNumberWordList);
			List<NumericLongInfo> pureInfoList = KoreanPureNumber.extract(saveValue);
			if (pureInfoList.size() > 0) {
				// An empty infoList is replaced rather than appended to, so no add is made on it.
				// A non-empty one takes in the pure numbers, and the source list is then cleared.
				if (infoList.size() > 0) {
					infoList.addAll(pureInfoList);
					pureInfoList.clear();
				} else {
					infoList = pureInfoList;
				}
			}
			personalInformationNumberList.clear();
			personalInformationNumberWordList.clear();
			// Numeric words are made from Korean and pure numbers together, after the
			// personal-information numbers have already claimed their spans.
			List<NumberWord> numericWordList = RecognitionWordMaker.numericWordMake(wordDictionary, infoList, minWordList);
			for (NumberWord numberWord : numericWordList) {
				removeWordToSpaceWord(numberWord, numberWord.getNumericInfo().getChangeEndIndex() + 1, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NUMERIC, spaceWordList,
						compoundWordList, minWordList, numberWord.getEndIndex() + 1);
			}
			recommendWordList.addAll(numericWordList);

			// Email detection reads saveValue and the min words; each hit overrides candidates the
			// same way numbers do.
			List<ChangeDataPositionIndex> emailDataList = KoreanEmail.findEmailData(saveValue, minWordList);
			List<ChangeDataWord> emailWordList = RecognitionWordMaker.emailWordMake(wordDictionary, emailDataList);
			for (ChangeDataWord emailWord : emailWordList) {
				removeWordToSpaceWord(emailWord, emailWord.getChangeDataPositionIndex().getChangeEndIndex() + 1, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.EMAIL, spaceWordList,
						compoundWordList, minWordList, emailWord.getEndIndex() + 1);
			}
			recommendWordList.addAll(emailWordList);

			// Car-plate and VIN words share one maker and the CAR_NUMBER removal case, told apart
			// only by the WordElement passed in.
			List<ChangeDataPositionIndex> carLicensePlateNumberList = KoreanCarNumber.getCarNumberPosition(saveValue);
			List<ChangeDataWord> carLicensePlateNumberWordList = RecognitionWordMaker.carNumberWordMake(wordDictionary, WordElement.CAR_LICENSE_PLATE_NUMBER, carLicensePlateNumberList);
			for (ChangeDataWord changeDataWord : carLicensePlateNumberWordList) {
				removeWordToSpaceWord(changeDataWord, changeDataWord.getChangeDataPositionIndex().getChangeEndIndex() + 1, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.CAR_NUMBER,
						spaceWordList, compoundWordList, minWordList, changeDataWord.getEndIndex() + 1);
			}
			recommendWordList.addAll(carLicensePlateNumberWordList);

			carLicensePlateNumberList.clear();
			carLicensePlateNumberWordList.clear();

			// Within this block only VIN recognition is guarded. A failure is logged, and the
			// words recognised above stay in place.
			try {
				List<ChangeDataPositionIndex> carVINList = KoreanVIN.findVINList(saveValue);
				List<ChangeDataWord> carVINWordList = RecognitionWordMaker.carNumberWordMake(wordDictionary, WordElement.CAR_VIN, carVINList);
				for (ChangeDataWord changeDataWord : carVINWordList) {
					removeWordToSpaceWord(changeDataWord, changeDataWord.getChangeDataPositionIndex().getChangeEndIndex() + 1, spaceIndexSet, overLapIndexSet, positionMap,
							RemoveCase.CAR_NUMBER, spaceWordList, compoundWordList, minWordList, changeDataWord.getEndIndex() + 1);
				}
				recommendWordList.addAll(carVINWordList);

				carVINList.clear();
				carVINWordList.clear();
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}

		// 삭제되지 않은 단어만 시작 위치 순으로 남긴다.
		ExtractWord[] filterWordArray = minWordList.toArray(new ExtractWord[0]);
		// Sorted by start so that WordElementAssign.near and the reversed copy below see the words
		// in positional order.
		Arrays.sort(filterWordArray, ExtractWord.WORD_START_INDEX_ASC);
		minWordList.clear();
		for (int i = 0; i < filterWordArray.length; i++) {
			ExtractWord dictionaryWord = filterWordArray[i];
			if (dictionaryWord.isRemove()) {
				continue;
			}
			minWordList.add(dictionaryWord);
		}
		WordElementAssign.near(minWordList);
		if (isCompoundMake) {
			List<ExtractWord> makeCompoundWordList = new LinkedList<>();
			// Walks the list backwards, so makeCompoundWordList holds the compound-eligible words
			// in descending start order.
			for (int i = minWordList.size() - 1; i > -1; i--) {
				ExtractWord extractWord = minWordList.get(i);
				if (extractWord.isCompoundMake()) {
					makeCompoundWordList.add(extractWord);
				}
			}
			// The same document-type filter is handed to the topic builder, the normal compound
			// builder and SearchTopic_KO.
			CompoundFilter_KO compoundFilter_KO = getCompoundFilter(docType);
			CompoundMakeData_KO compoundMakeData = new CompoundMakeData_KO();
			compoundMakeData.setCompoundFilter_KO(compoundFilter_KO);
			compoundMakeData.setDocumentType(docType);
			compoundMakeData.setDictionaryWordList(makeCompoundWordList);
			compoundMakeData.setDisuseRemove(isDisuseRemove);
			compoundMakeData.setSaveValue(saveValue);
			compoundMakeData.setWordDictionary(wordDictionary);
			// Topic compounds go straight to the recommendations. Normal compounds are also stored
			// on the result, and SearchTopic_KO sees both lists before they are released.
			ExtractCompound_KO topicCompound_KO = ExtractCompoundFactory_KO.newTopicCompund_KO(compoundMakeData);
			List<CompoundWord> recommendCompoundTopicWordList = topicCompound_KO.getCompoundList();
			recommendWordList.addAll(recommendCompoundTopicWordList);
			RecommendNormalCompound_KO recommendNormalCompound_KO = new RecommendNormalCompound_KO(wordDictionary, makeCompoundWordList, saveValue, isDisuseRemove, compoundWordList,
					getCompoundFilter(docType));
			List<CompoundWord> recommendCompoundWordList = recommendNormalCompound_KO.getCompoundNounList();
			wordExtractResult.setRecommendCompoundWordList(recommendCompoundWordList);
			recommendWordList.addAll(recommendCompoundWordList);
			SearchTopic_KO searchTopic_KO = new SearchTopic_KO(wordDictionary, makeCompoundWordList, saveValue, isDisuseRemove, getCompoundFilter(docType), recommendCompoundTopicWordList,
					recommendCompoundWordList);
			// A null topic is not added.
			ExtractWord newSearchTopic = searchTopic_KO.searchTpoic();
			if (newSearchTopic != null) {
				recommendWordList.add(newSearchTopic);
			}
			recommendNormalCompound_KO.destroy();
			topicCompound_KO.destroy();
			searchTopic_KO.destroy();
			compoundMakeData.destroy();
			recommendCompoundTopicWordList.clear();
		}
		// The final candidate pool is built here. Every dictionary and compound candidate is added
		// whether it was removed or not, space words only if still live, then the deduplicated
		// recommendations.
		List<ExtractWord> extractWordList = wordExtractResult.getExtractWordList();
		List<ExtractWord> extractCheckWordList = new ArrayList<>();
		extractCheckWordList.addAll(dicWordList);
		extractCheckWordList.addAll(compoundWordList);
		// Space words are added by reference, so removals made by the validation loop below are
		// visible to ExtractWordSelect.
		for (ExtractWord spaceWord : spaceWordList) {
			if (spaceWord.isRemove()) {
				continue;
			}
			extractCheckWordList.add(spaceWord);
		}
		Set<String> overLapCheckSet = new HashSet<>();
		for (ExtractWord recommendWord : recommendWordList) {
			try {
				// A recommendation whose code is over 100 UTF-8 bytes, or whose code cannot be
				// read, is left out.
				if (recommendWord.getWordCode().getBytes(StandardCharsets.UTF_8).length > 100) {
					continue;
				}
			} catch (Exception e) {
				continue;
			}
			// Only the first recommendation for each start–end span is kept, so the order in which
			// recognisers appended to recommendWordList decides which one survives. The separator
			// keeps spans such as 1–23 and 12–3 apart.
			String key = recommendWord.getStartIndex() + "\u2021" + recommendWord.getEndIndex();
			if (overLapCheckSet.contains(key)) {
				continue;
			}
			overLapCheckSet.add(key);
			extractCheckWordList.add(recommendWord);
		}
		// A space word survives only if it begins at a boundary and meets one more test. It must
		// be bounded on both sides, or be a noun followed by a postposition that ends at a
		// boundary, or be exactly covered by a run of min words.
		for (ExtractWord word : spaceWordList) {
			if (word.isRemove()) {
				continue;
			}
			if (!spaceOrSpecialChIndexSet.contains(word.getStartIndex() - 1)) {
				word.remove(RemoveCase.SPACE_WORD);
				continue;
			}
			if (spaceOrSpecialChIndexSet.contains(word.getStartIndex() - 1) && spaceOrSpecialChIndexSet.contains(word.getEndIndex() + 1)) {
				continue;
			}
			// A noun whose right end is not a boundary is kept when some live postposition
			// covering the next position ends at a boundary.
			if (word.getWordClass() == WordClass.NOUN) {
				int nextIndex = word.getEndIndex() + 1;
				List<ExtractWord> nextWordList = positionMap.get(nextIndex);
				if (nextWordList != null) {
					boolean isCheck = false;
					for (ExtractWord nextWord : nextWordList) {
						if (nextWord.isRemove()) {
							continue;
						}
						if (spaceOrSpecialChIndexSet.contains(nextWord.getEndIndex() + 1)) {
							if (nextWord.getWordClass() == WordClass.POSTPOSITIONS) {
								if (spaceOrSpecialChIndexSet.contains(nextWord.getEndIndex() + 1)) {
									isCheck = true;
								}
							}
						}
					}
					if (isCheck) {
						continue;
					}
				}

			}

			// last is size - 1 so that i + 1 stays in range; the final entry is reached only as
			// nextWord.
			int size = minWordList.size();
			int last = size - 1;
			int startWordIndex = -1;

			// The run must begin with a min word that starts exactly where the space word starts;
			// if there is none, the space word is removed.
			for (int i = 0; i < size; i++) {
				ExtractWord filterWord = minWordList.get(i);
				if (filterWord.getStartIndex() == word.getStartIndex()) {
					startWordIndex = i;
					break;
				}
			}
			if (startWordIndex == -1) {
				word.remove(RemoveCase.SPACE_WORD);
				continue;
			}
			boolean isExtract = false;
			// Follows adjacent min words until one ends where the space word ends. A gap of
			// exactly one space or special character is allowed, and any other gap stops the
			// search. For example, a space word over 3..7 passes with min words 3..4 and 6..7, a
			// space at 5, and at least one later min word.
			for (int i = startWordIndex; i < last; i++) {
				ExtractWord filterWord = minWordList.get(i);
				if (filterWord.getEndIndex() == word.getEndIndex()) {
					isExtract = true;
					break;
				}
				ExtractWord nextWord = minWordList.get(i + 1);
				if (nextWord.getStartIndex() != filterWord.getEndIndex() + 1) {
					if (nextWord.getStartIndex() == filterWord.getEndIndex() + 2 && spaceOrSpecialChIndexSet.contains(filterWord.getEndIndex() + 1)) {
						continue;
					}
					break;
				}
			}
			if (isExtract) {
				continue;
			}
			// Reached when the run breaks before the space word's end.
			word.remove(RemoveCase.SPACE_WORD);
		}

		// A compound fully inside a min word is dropped, and a min word fully inside a live
		// compound is marked with setCompoundIn. Both tests run for every pair.
		for (ExtractWord compoundWord : compoundWordList) {
			if (compoundWord.isRemove()) {
				continue;
			}
			for (ExtractWord filterWord : minWordList) {
				if (filterWord.getStartIndex() <= compoundWord.getStartIndex() && filterWord.getEndIndex() >= compoundWord.getEndIndex()) {
					compoundWord.remove(RemoveCase.MIN_WORD_IN);
				}
				if (compoundWord.getStartIndex() <= filterWord.getStartIndex() && compoundWord.getEndIndex() >= filterWord.getEndIndex()) {
					filterWord.setCompoundIn();
				}
			}
		}
		// The pool is filtered into the result's extract word list; the last argument is passed as
		// -1.
		ExtractWordSelect.set(extractCheckWordList, extractWordList, wordDictionary, isDisuseRemove, -1);

		// Grammar roles are assigned to the recommendations using the selected words and the
		// original boundaries; the recommendations are discarded afterwards.
		Recommend5W1H_KO recommend5W1H_KO = new Recommend5W1H_KO(wordDictionary, extractWordList, spaceSortArray, saveValue, spaceOrSpecialChIndexSet);
		recommend5W1H_KO.assignGrammar(recommendWordList);
		recommend5W1H_KO.destroy();

		// Only local structures are cleared here; the lists owned by wordExtractResult keep their
		// contents.
		recommendWordList.clear();

		overLapIndexSet.clear();
		positionMap.clear();
		spaceWordList.clear();
		overLapCheckSet.clear();
		return wordExtractResult;
	}

	/**
	 * Removes single-syllable dictionary words unless their analysis groups allow them next to the
	 * neighbouring word. The neighbours are the nearest live entries before and after in
	 * dicWordList, which is in start order but need not be adjacent in the text.
	 */
	@SuppressWarnings("unused")
	private void oneLetterWord(Set<Integer> spaceIndexSet, Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap, List<ExtractWord> dicWordList) {

		for (int i = 0; i < dicWordList.size(); i++) {
			ExtractWord dicWord = dicWordList.get(i);
			// Confirmed words, multi-syllable words, postpositions, symbols and affixes are left
			// untouched.
			if (dicWord.isRemove() || dicWord.isExtractValidation() || dicWord.getSyllableValue().length() != 1 || dicWord.getWordClass() == WordClass.POSTPOSITIONS
					|| dicWord.getWordClass() == WordClass.SYMBOL || dicWord.getWordClass() == WordClass.AFFIX || dicWord.isExtractValidation()) {
				continue;
			}
			Set<AnalysisGroup> analGroupList = dicWord.getWord().getAnalysisGroupSet();
			// Nouns flagged ONE_LETTER_NOUN are always kept.
			if (analGroupList.contains(AnalysisGroup.ONE_LETTER_NOUN) && dicWord.getWordClass() == WordClass.NOUN) {
				continue;
			}

			ExtractWord preDicWord = null;
			ExtractWord nextDicWord = null;

			boolean subDeterFinded = false;
			boolean prediDeterFinded = false;

			boolean frSubFinded = false;
			boolean bkSubFinded = false;
			boolean allSubFinded = false;

			boolean frPredicFinded = false;
			boolean bkPredicFinded = false;
			boolean allPredicFinded = false;

			if (i != 0) {
				for (int j = i - 1; j >= 0; j--) {
					ExtractWord loopDicWord = dicWordList.get(j);
					if (loopDicWord.isRemove()) {
						continue;
					}
					preDicWord = loopDicWord;
					break;
				}
			}

			if (i + 1 != dicWordList.size()) {
				for (int j = i + 1; j < dicWordList.size(); j++) {
					ExtractWord loopDicWord = dicWordList.get(j);
					if (loopDicWord.isRemove()) {
						continue;
					}
					nextDicWord = loopDicWord;
					break;
				}
			}
			// A noun before sets the bk and all substantive flags, and a verb or adjective before
			// sets the bk and all predicate flags; the next word sets the fr flags the same way.
			if (preDicWord != null) {
				if (preDicWord.getWordClass().equals(WordClass.NOUN)) {
					bkSubFinded = true;
					allSubFinded = true;
					subDeterFinded = true;
				} else if (preDicWord.getWordClass().equals(WordClass.VERB) || preDicWord.getWordClass().equals(WordClass.ADJECTIVE)) {
					bkPredicFinded = true;
					allPredicFinded = true;
					prediDeterFinded = true;
				}
			}
			if (nextDicWord != null) {
				if (nextDicWord.getWordClass().equals(WordClass.NOUN)) {
					frSubFinded = true;
					allSubFinded = true;
					subDeterFinded = true;
				} else if (nextDicWord.getWordClass().equals(WordClass.VERB) || nextDicWord.getWordClass().equals(WordClass.ADJECTIVE)) {
					frPredicFinded = true;
					allPredicFinded = true;
					prediDeterFinded = true;
				}
			}
			// A noun followed in list order by a postposition is kept.
			if (nextDicWord != null) {
				if (dicWord.getWordClass().equals(WordClass.NOUN) && nextDicWord.getWordClass().equals(WordClass.POSTPOSITIONS)) {
					continue;
				}
			}
			// Each flag keeps the word when its analysis groups hold the matching permission; a
			// word that matches none of them is removed.
			if (subDeterFinded) {
				if (analGroupList.contains(AnalysisGroup.SUBSTANTIVE_DETERMINER)) {
					continue;
				}
			}
			if (prediDeterFinded) {
				if (analGroupList.contains(AnalysisGroup.PREDICATE_DETERMINER)) {
					continue;
				}
			}
			if (frSubFinded) {
				if (analGroupList.contains(AnalysisGroup.SUBSTAN_ONE_LETTER_FR)) {
					continue;
				}
			}
			if (bkSubFinded) {
				if (analGroupList.contains(AnalysisGroup.SUBSTAN_ONE_LETTER_BK)) {
					continue;
				}
			}
			if (allSubFinded) {
				if (analGroupList.contains(AnalysisGroup.SUBSTAN_ONE_LETTER_ALL)) {
					continue;
				}
			}
			if (frPredicFinded) {
				if (analGroupList.contains(AnalysisGroup.PREDIC_ONE_LETTER_FR)) {
					continue;
				}
			}
			if (bkPredicFinded) {
				if (analGroupList.contains(AnalysisGroup.PREDIC_ONE_LETTER_BK)) {
					continue;
				}
			}
			if (allPredicFinded) {
				if (analGroupList.contains(AnalysisGroup.PREDIC_ONE_LETTER_ALL)) {
					continue;
				}
			}
			wordRemove(dicWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.ONE_LETTER_WORD);
		}
	}

	/**
	 * Turns a match in the space-free text into a span of the original text. end starts as
	 * startIndex plus the match length and grows by one for every space inside the span. For "가
	 * 나다", the match "가나" at 0 gives end 2; the space at 1 lies inside, so end becomes 3 and the
	 * word covers 0..2.
	 */
	private void extractDictionaryWord(String checkValue, Syllable syllable, int startIndex, Set<Integer> spaceIndexSet, Integer[] spaceSortArray, Set<Integer> overLapIndexSet,
			Map<Integer, List<ExtractWord>> positionMap, List<ExtractWord> minWordList, List<ExtractWord> compoundWordList, List<ExtractWord> spaceWordList) {
		int end = startIndex + checkValue.length();
		boolean isSpace = false;
		// A one-character match cannot span a space, so the scan is skipped.
		if (checkValue.length() > 1) {
			// Runs over the interior elements only, skipping the -1 and length sentinels. Because
			// end grows as spaces are found, a later space that now falls inside the span is
			// counted too.
			for (int i = 1; i < spaceSortArray.length - 1; i++) {
				if (spaceSortArray[i] > end) {
					break;
				}
				if (spaceSortArray[i] > startIndex && spaceSortArray[i] < end) {
					end++;
					isSpace = true;
				}
			}
		}
		// A syllable can carry several dictionary words for the same text. Each one becomes its
		// own candidate over the same span, and they compete in the passes that follow.
		if (syllable.isSyllables()) {
			DictionaryWord[] syllableWordList = syllable.getDictionaryWords();
			for (DictionaryWord dictionaryWord : syllableWordList) {
				putWord(syllable, dictionaryWord, startIndex, end, isSpace, spaceIndexSet, overLapIndexSet, positionMap, minWordList, compoundWordList, spaceWordList);
			}
		} else {
			// An entry with no dictionary word adds nothing.
			DictionaryWord dictionaryWord = syllable.getDictionaryWord();
			if (dictionaryWord == null) {
				return;
			}
			putWord(syllable, dictionaryWord, startIndex, end, isSpace, spaceIndexSet, overLapIndexSet, positionMap, minWordList, compoundWordList, spaceWordList);
		}
	}

	/**
	 * Creates one candidate and routes it. Compound words go only to compoundWordList and
	 * space-crossing words only to spaceWordList. All others are registered at every position they
	 * cover and appended to the list passed as minWordList, which extract fills from dicWordList.
	 */
	private void putWord(Syllable syllable, DictionaryWord dictionaryWord, int startIndex, int end, boolean isSpace, Set<Integer> spaceIndexSet, Set<Integer> overLapIndexSet,
			Map<Integer, List<ExtractWord>> positionMap, List<ExtractWord> minWordList, List<ExtractWord> compoundWordList, List<ExtractWord> spaceWordList) {
		ExtractWord extractWord = new ExtractWord(syllable, dictionaryWord);
		extractWord.setStartIndex(startIndex);
		if (isSpace) {
			extractWord.setSpace();
		}
		extractWord.setExtractOriginal();

		// end is exclusive, while the stored end index is inclusive.
		extractWord.setEndIndex(end - 1);
		// Compound and space words stay out of positionMap, so the overlap passes never see or
		// remove them.
		if (dictionaryWord.getWord().isCompound()) {
			compoundWordList.add(extractWord);
		} else {
			if (isSpace) {
				spaceWordList.add(extractWord);
			} else {
				for (int positionIndex = startIndex; positionIndex < end; positionIndex++) {
					if (!spaceIndexSet.contains(positionIndex)) {
						List<ExtractWord> positionDictionaryWordList = positionMap.get(positionIndex);
						positionDictionaryWordList.add(extractWord);
						// A second word at a position marks that position as an overlap.
						if (positionDictionaryWordList.size() > 1) {
							overLapIndexSet.add(positionIndex);
						}
					}
				}
				minWordList.add(extractWord);
			}
		}
	}

	/**
	 * At each overlap position, the first live word in list order whose overlap positions hold
	 * only words strictly inside it wins, and every other word over its span is removed. With A
	 * 0..3 and B 1..2, A wins and B is removed. If C 2..5 also exists, neither A nor C wins,
	 * because each sticks out of the other.
	 */
	private void maxWord(Set<Integer> spaceIndexSet, Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap) {
		Integer[] overLapIndexArray = overLapIndexSet.toArray(new Integer[0]);
		// Each word is judged only once per call, at the first overlap position where it appears,
		// even if later removals would change the answer.
		Set<ExtractWord> checkWordSet = new HashSet<>();
		for (int overLapIndex : overLapIndexArray) {
			// The array is a snapshot; positions already resolved by removals during this call are
			// skipped.
			if (!overLapIndexSet.contains(overLapIndex)) {
				continue;
			}
			List<ExtractWord> overlapWordList = positionMap.get(overLapIndex);
			ExtractWord[] overlapWordArray = overlapWordList.toArray(new ExtractWord[0]);
			for (ExtractWord overlapWord : overlapWordArray) {
				if (overlapWord.isRemove()) {
					continue;
				}
				if (checkWordSet.contains(overlapWord)) {
					continue;
				}
				checkWordSet.add(overlapWord);
				boolean isMax = true;
				for (int checkSize = overlapWord.getEndIndex() + 1, i = overlapWord.
						getStartIndex(); i < checkSize && isMax; i++) {
					if (overLapIndexSet.contains(i)) {
						List<ExtractWord> checkOverlapWordList = positionMap.get(i);
						for (ExtractWord checkOverlapWord : checkOverlapWordList) {
							if (checkOverlapWord == overlapWord || checkOverlapWord.isRemove()) {
								continue;
							}
							// A word with exactly the same span counts as a rival, so two
							// candidates with identical spans block each other here.
							if (overlapWord.getStartIndex() <= checkOverlapWord.getStartIndex() && overlapWord.getEndIndex() >= checkOverlapWord.getEndIndex()
									&& (overlapWord.getStartIndex() != checkOverlapWord.getStartIndex() || overlapWord.getEndIndex() != checkOverlapWord.getEndIndex())) {
								continue;
							}
							isMax = false;
							break;
						}
					}
				}
				if (isMax) {
					overLapWordClassRemove(overlapWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.MAX_WORD);
					// After one winner, the loop moves on to the next overlap position.
					break;
				}
			}
		}
		checkWordSet.clear();
	}

	/**
	 * Enforces the word over its whole span.
	 */
	private void overLapWordClassRemove(ExtractWord extractWord, Set<Integer> spaceIndexSet, Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap, RemoveCase removeCase) {
		overLapWordClassRemove(extractWord, -1, spaceIndexSet, overLapIndexSet, positionMap, removeCase);
	}

	/**
	 * Enforces extractWord over the positions from its start up to checkSize, exclusive. Each
	 * other candidate there is removed from all its positions, unless it has the same span and
	 * word class, in which case it is kept and marked validated. extractWord itself is not marked,
	 * so callers mark it.
	 */
	private void overLapWordClassRemove(ExtractWord extractWord, int checkSize, Set<Integer> spaceIndexSet, Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap,
			RemoveCase removeCase) {
		// -1 means the whole span; recognisers pass their changed end index plus one instead.
		if (checkSize == -1) {
			checkSize = extractWord.getEndIndex() + 1;
		}
		for (int index = extractWord.getStartIndex(); index < checkSize; index++) {
			List<ExtractWord> positionDictionaryWordList = positionMap.get(index);
			// Space positions have no entry.
			if (positionDictionaryWordList == null) {
				continue;
			}
			// A snapshot, because wordRemove edits this list during the loop.
			ExtractWord[] positionDictionaryWordArray = positionDictionaryWordList.toArray(new ExtractWord[0]);
			for (ExtractWord positionDictionaryWord : positionDictionaryWordArray) {
				// 현재 선택 된 단어가 아니라면
				if (positionDictionaryWord != extractWord) {
					// 시작, 끝 위치와 품사가 같은 단어는 유지하고 나머지는 삭제한다.
					if (positionDictionaryWord.getStartIndex() == extractWord.getStartIndex() && positionDictionaryWord.getEndIndex() == extractWord.getEndIndex()
							&& positionDictionaryWord.getWordClass() == extractWord.getWordClass()) {
						positionDictionaryWord.setExtractValidation();
					} else {
						wordRemove(positionDictionaryWord, spaceIndexSet, overLapIndexSet, positionMap, removeCase);
					}
				}
			}
			// Duplicates kept for having the same span and class can leave two entries, and then
			// the position stays in overLapIndexSet.
			if (positionDictionaryWordList.size() < 2) {
				overLapIndexSet.remove(index);
			}
		}
	}

	/**
	 * At each overlap position, the first live noun that starts right after a real space (or at 0)
	 * wins unless a rival outreaches it. A rival blocks it only if the rival also starts after a
	 * space, starts at or before the noun, and ends later. The winner is tagged FIRST_NOUN and
	 * enforced over its span.
	 */
	private void firstNoun(Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap, Set<Integer> spaceIndexSet) {
		Integer[] overLapIndexArray = overLapIndexSet.toArray(new Integer[0]);
		for (int overLapIndex : overLapIndexArray) {
			if (!overLapIndexSet.contains(overLapIndex)) {
				continue;
			}
			List<ExtractWord> overlapWordList = positionMap.get(overLapIndex);
			ExtractWord[] overlapWordArray = overlapWordList.toArray(new ExtractWord[0]);
			for (ExtractWord overlapWord : overlapWordArray) {
				if (overlapWord.isRemove()) {
					continue;
				}
				if (!spaceIndexSet.contains(overlapWord.getStartIndex() - 1)) {
					continue;
				}
				if (overlapWord.getWordClass() != WordClass.NOUN) {
					continue;
				}
				boolean isMax = true;
				for (int checkSize = overlapWord.getEndIndex() + 1, i = overlapWord.
						getStartIndex(); i < checkSize && isMax; i++) {
					if (overLapIndexSet.contains(i)) {
						List<ExtractWord> checkOverlapWordList = positionMap.get(i);
						for (ExtractWord checkOverlapWord : checkOverlapWordList) {
							if (checkOverlapWord.isRemove()) {
								continue;
							}
							if (!spaceIndexSet.contains(checkOverlapWord.getStartIndex() - 1)) {
								continue;
							}
							if (overlapWord.getWordClass() != WordClass.NOUN) {
								continue;
							}
							// The noun itself neither starts later nor ends earlier than itself,
							// so it never blocks itself.
							if (overlapWord.getStartIndex() < checkOverlapWord.getStartIndex() || overlapWord.getEndIndex() >= checkOverlapWord.getEndIndex()) {
								continue;
							}
							isMax = false;
							break;
						}
					}
				}
				// Only one winner per overlap position.
				if (isMax) {
					overlapWord.addElement(WordElement.FIRST_NOUN);
					overLapWordClassRemove(overlapWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.FIRST_NOUN);
					break;
				}
			}
		}
	}

	// 겹친 단어 중 가장 앞에서 시작하는 가장 긴 단어를 남기고 나머지를 제거 한다.
	private void frontWord(Set<Integer> spaceIndexSet, Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap) {
		// A word is blocked by any live rival on its overlap positions that starts earlier, or
		// starts at the same position and ends later. Against a word over 2..5, a rival over 2..6
		// blocks it and a rival over 2..4 does not.
		Integer[] overLapIndexArray = overLapIndexSet.toArray(new Integer[0]);
		for (int overLapIndex : overLapIndexArray) {
			if (!overLapIndexSet.contains(overLapIndex)) {
				continue;
			}
			List<ExtractWord> overlapWordList = positionMap.get(overLapIndex);
			ExtractWord[] overlapWordArray = overlapWordList.toArray(new ExtractWord[0]);
			for (ExtractWord overlapWord : overlapWordArray) {
				if (overlapWord.isRemove()) {
					continue;
				}
				boolean isMax = true;
				for (int checkSize = overlapWord.getEndIndex() + 1, i = overlapWord.
						getStartIndex(); i < checkSize && isMax; i++) {
					if (overLapIndexSet.contains(i)) {
						List<ExtractWord> checkOverlapWordList = positionMap.get(i);
						for (ExtractWord checkOverlapWord : checkOverlapWordList) {
							if (checkOverlapWord.isRemove()) {
								continue;
							}
							// Rivals that start later never block.
							if (overlapWord.getStartIndex() < checkOverlapWord.getStartIndex()) {
								continue;
							}
							if (overlapWord.getStartIndex() > checkOverlapWord.getStartIndex()) {
								isMax = false;
								break;
							}
							if (overlapWord.getEndIndex() < checkOverlapWord.getEndIndex()) {
								isMax = false;
								break;
							}
						}
					}
				}
				// The winner is enforced over its span, and the scan moves to the next overlap
				// position.
				if (isMax) {
					overLapWordClassRemove(overlapWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.FRONT_WORD);
					break;
				}
			}
		}
	}

	/**
	 * For each eojeol start (one past each real space, or 0 through the -1 sentinel), picks the
	 * longest noun-type word starting there that is followed directly by a postposition ending at
	 * a boundary, and enforces both words. last leaves out the length sentinel.
	 */
	private void nounCompletePostpositions(List<ExtractWord> dictionaryWordList, Set<Integer> spaceOrSpecialChIndexSet, Set<Integer> overLapIndexSet,
			Map<Integer, List<ExtractWord>> positionMap, Integer[] spaceSortArray, Set<Integer> spaceIndexSet, String saveValue) {
		// 어절 첫 명사 다음에 조사가 오는 경우 처리
		int last = spaceSortArray.length - 1;
		for (int i = 0; i < last; i++) {
			// null when the next position is itself a space or lies past the last character.
			List<ExtractWord> checkedList = positionMap.get(spaceSortArray[i] + 1);
			if (checkedList == null) {
				continue;
			}
			ExtractWord nounWord = null;
			ExtractWord postpositionsWord = null;
			// Several noun-type words can start here; each is checked against the postpositions
			// right after it.
			for (ExtractWord extractWord : checkedList) {
				if (extractWord.isRemove()) {
					continue;
				}
				if (!isNounType(extractWord)) {
					continue;
				}
				if (extractWord.getStartIndex() != spaceSortArray[i] + 1) {
					continue;
				}
				List<ExtractWord> postpositionsCheckedList = positionMap.get(extractWord.getEndIndex() + 1);
				if (postpositionsCheckedList == null) {
					continue;
				}
				for (ExtractWord postpositionsChecked : postpositionsCheckedList) {
					if (postpositionsChecked.isRemove()) {
						continue;
					}
					if (postpositionsChecked.getWordClass() != WordClass.POSTPOSITIONS) {
						continue;
					}
					if (postpositionsChecked.getStartIndex() != extractWord.getEndIndex() + 1) {
						continue;
					}
					// The postposition must close the eojeol.
					if (!spaceOrSpecialChIndexSet.contains(postpositionsChecked.getEndIndex() + 1)) {
						continue;
					}
					if (nounWord == null) {
						nounWord = extractWord;
						postpositionsWord = postpositionsChecked;
						continue;
					}

					// Prefers the noun that ends later. Among nouns with the same end, the first
					// one found is kept, together with its first qualifying postposition.
					if (nounWord.getEndIndex() < extractWord.getEndIndex()) {
						nounWord = extractWord;
						postpositionsWord = postpositionsChecked;
					}
				}
			}
			if (nounWord != null) {
				String nounSyllable = nounWord.getSyllableValue();
				// Together these tests match only a noun that is exactly "일" followed by the
				// postposition "만". The next eojeol then decides whether the pair is a number.
				if ("만".equals(postpositionsWord.getSyllableValue()) && nounSyllable.endsWith("일") && !nounSyllable.startsWith("영") && !nounSyllable.startsWith("공")
						&& nounSyllable.length() == 1) {

					try {
						// Needs a following eojeol; i < last - 1 keeps spaceSortArray[i + 2] in
						// range. The text taken starts at the next space and ends before the space
						// after it.
						if (KoreanNumber.isUnitNumber(nounSyllable) && i < last - 1) {
							String next = saveValue.substring(spaceSortArray[i + 1], spaceSortArray[i + 2]);

							int numEnd = KoreanNumber.getNumberEnd(next);
							// If the next eojeol is entirely a number, the pair is neither
							// confirmed nor enforced, because continue also skips the removals
							// below.
							if (numEnd == next.length()) {
								continue;
							}
							NumericUnitManager numericUnitManager = NumericUnitManager.getInstance();

							String checkValue;
							if (numEnd > 0) {
								checkValue = nounSyllable + "만" + next.substring(0, numEnd);
								next = next.substring(numEnd);
							} else {
								checkValue = nounSyllable + "만";
							}
							// If NumericUnitManager finds a unit for this number and its
							// continuation, the pair is also skipped entirely; otherwise both
							// words are confirmed.
							NumericUnitResult numericUnitResult = numericUnitManager.isNumeric(checkValue, next);
							if (numericUnitResult != null) {
								if (numericUnitResult.getUnit() != null) {
									continue;
								}
							}
							nounWord.setExtractValidation();
							postpositionsWord.setExtractValidation();
						}
					} catch (Exception e) {
						logger.error(ExceptionUtil.getStackTrace(e));
					}
				}
				// Non-unit nouns are always confirmed. Unit numbers are confirmed only through the
				// "만" check above, but both words are enforced in either case.
				if (!KoreanNumber.isUnitNumber(nounSyllable)) {
					nounWord.setExtractValidation();
					postpositionsWord.setExtractValidation();
				}
				overLapWordClassRemove(nounWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_COMPLETE_POSTPOSITIONS);
				overLapWordClassRemove(postpositionsWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_COMPLETE_POSTPOSITIONS);
			}
		}
	}

	/**
	 * 지금 포지션 기준으로 명사 + 조사의 완성형을 재호출 하는 메소드
	 * 
	 * @param dictionaryWordList
	 *            단어 리스트
	 * @param spaceOrSpecialChIndexSet
	 *            공백 또는 특수문자 위치가 있는 Set
	 * @param positionMap
	 *            지금 포지션에 있는 단어를 보관하는 map
	 * @param overLapIndexSet
	 *            겹쳐있는 포지션을 보관하는 set
	 */
	private void maxNounNextPostpositions(List<ExtractWord> dictionaryWordList, Set<Integer> spaceOrSpecialChIndexSet, Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap,
			Set<Integer> spaceIndexSet) {
		// Unlike nounCompletePostpositions, this pass takes a noun starting at a space or
		// special-character boundary, requires it to be the longest noun at its start, and accepts
		// only listed postpositions.
		int size = dictionaryWordList.size();
		if (size == 0) {
			return;
		}
		for (ExtractWord extractWord : dictionaryWordList) {
			if (extractWord.isRemove()) {
				continue;
			}
			// 단어가 명사인 경우
			if (extractWord.getWordClass() != WordClass.NOUN) {
				continue;
			}
			// 이전 단어가 공백이어야 한다.
			if (!spaceOrSpecialChIndexSet.contains(extractWord.getStartIndex() - 1)) {
				continue;
			}
			// Rivals are looked up among the words covering the noun's start, but only rivals
			// starting at the same position and ending later can block.
			List<ExtractWord> compareWordList = positionMap.get(extractWord.getStartIndex());
			if (compareWordList != null) {
				// 같은 위치에서 더 늦게 끝나는 명사가 있으면 처리하지 않는다.
				boolean isMax = true;
				for (ExtractWord compareWord : compareWordList) {
					if (compareWord.isRemove()) {
						continue;
					}
					if (compareWord.getWordClass() != WordClass.NOUN) {
						continue;
					}
					if (compareWord == extractWord) {
						continue;
					}
					if (compareWord.getStartIndex() != extractWord.getStartIndex()) {
						continue;
					}
					if (compareWord.getEndIndex() <= extractWord.getEndIndex()) {
						continue;
					}
					// 한 글자 더 길고 점수가 낮은 명사는 무시한다.
					if (extractWord.getSyllableValue().length() > 1 && spaceOrSpecialChIndexSet.contains(compareWord.getEndIndex() + 1)
							&& compareWord.getEndIndex() - 1 == extractWord.getEndIndex()
							&& compareWord.getExtractDictionaryWord().getSyllableScore() < extractWord.getExtractDictionaryWord().getSyllableScore()) {
						// For example, a noun over 3..4 against a rival over 3..5 with a boundary
						// at 6: if the rival has the lower syllable score, it does not block. This
						// exception applies only when the shorter noun has more than one syllable.
						continue;
					}
					// A longer bound noun (NNB) blocks only if isBoundNounValid finds a complete
					// noun phrase after it.
					if (compareWord.getWordClassDetail() == WordClassDetail.NNB) {
						if (!isBoundNounValid(compareWord, positionMap, spaceOrSpecialChIndexSet)) {
							continue;
						}
					}
					isMax = false;
					break;
				}
				if (!isMax) {
					continue;
				}
			}

			int nextIndex = extractWord.getEndIndex() + 1;
			List<ExtractWord> positionWordList = positionMap.get(nextIndex);
			if (positionWordList == null) {
				continue;
			}
			ExtractWord postpositionsWord = null;
			// Takes the first live postposition in list order that starts right after the noun and
			// ends at a boundary.
			for (ExtractWord positionWord : positionWordList) {
				// 지금 위치에서 다음 단어가 조사여야 한다.
				if (positionWord.isRemove()) {
					continue;
				}
				if (positionWord.getWordClass() != WordClass.POSTPOSITIONS) {
					continue;
				}
				if (!spaceOrSpecialChIndexSet.contains(positionWord.getEndIndex() + 1)) {
					continue;
				}
				if (positionWord.getStartIndex() == extractWord.getEndIndex() + 1) {
					postpositionsWord = positionWord;
					break;
				}
			}
			if (postpositionsWord == null) {
				continue;
			}
			boolean isValid = false;
			String postpostionValue = postpositionsWord.getSyllableValue();
			// The accepted postpositions are any entry of OBJECT_ARRAY, the single "의", or any
			// entry of SUBJECT_ARRAY; any other postposition leaves the noun unresolved.
			for (String check : KoreanPostpositions.OBJECT_ARRAY) {
				if (check.equals(postpostionValue)) {
					isValid = true;
					break;
				}
			}
			if (!isValid) {
				if ("의".equals(postpostionValue)) {
					isValid = true;
				}
			}
			if (!isValid) {
				for (String check : KoreanPostpositions.SUBJECT_ARRAY) {
					if (check.equals(postpostionValue)) {
						isValid = true;
						break;
					}
				}
			}
			if (!isValid) {
				continue;
			}
			extractWord.setExtractValidation();
			postpositionsWord.setExtractValidation();
			overLapWordClassRemove(extractWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.MAX_NOUN_COMPLETE_POSTPOSITIONS);
			overLapWordClassRemove(postpositionsWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.MAX_NOUN_COMPLETE_POSTPOSITIONS);
		}
	}

	private void maxVerbNextPostpositions(List<ExtractWord> dictionaryWordList, Set<Integer> spaceOrSpecialChIndexSet, Set<Integer> overLapIndexSet,
			Map<Integer, List<ExtractWord>> positionMap, Set<Integer> spaceIndexSet) {
		// Verb and adjective counterpart of maxNounNextPostpositions. The word needs at least two
		// syllables and must be the longest at its start, and it is followed by any postposition
		// that ends at a boundary. There is no postposition list and no score exception.
		int size = dictionaryWordList.size();
		if (size == 0) {
			return;
		}
		for (ExtractWord extractWord : dictionaryWordList) {
			if (extractWord.isRemove()) {
				continue;
			}
			// 단어가 동사 또는 형용사인 경우
			if (extractWord.getWordClass() != WordClass.VERB && extractWord.getWordClass() != WordClass.ADJECTIVE) {
				continue;
			}
			// 이전 단어가 공백이어야 한다.
			if (!spaceOrSpecialChIndexSet.contains(extractWord.getStartIndex() - 1)) {
				continue;
			}
			// One-syllable verbs and adjectives are not used as the anchor.
			if (extractWord.getSyllableValue().length() < 2) {
				continue;
			}
			List<ExtractWord> compareWordList = positionMap.get(extractWord.getStartIndex());
			if (compareWordList != null) {
				// 같은 위치에서 더 늦게 끝나는 동사 또는 형용사가 있으면 처리하지 않는다.
				boolean isMax = true;
				for (ExtractWord compareWord : compareWordList) {
					if (compareWord.isRemove()) {
						continue;
					}
					if (compareWord.getWordClass() != WordClass.VERB && compareWord.getWordClass() != WordClass.ADJECTIVE) {
						continue;
					}
					if (compareWord == extractWord) {
						continue;
					}
					if (compareWord.getStartIndex() != extractWord.getStartIndex()) {
						continue;
					}
					if (compareWord.getEndIndex() <= extractWord.getEndIndex()) {
						continue;
					}
					isMax = false;
					break;
				}
				if (!isMax) {
					continue;
				}
			}

			int nextIndex = extractWord.getEndIndex() + 1;
			List<ExtractWord> positionWordList = positionMap.get(nextIndex);
			if (positionWordList == null) {
				continue;
			}
			ExtractWord postpositionsWord = null;
			for (ExtractWord positionWord : positionWordList) {
				// 지금 위치에서 다음 단어가 조사여야 한다.
				if (positionWord.isRemove()) {
					continue;
				}
				if (positionWord.getWordClass() != WordClass.POSTPOSITIONS) {
					continue;
				}
				if (!spaceOrSpecialChIndexSet.contains(positionWord.getEndIndex() + 1)) {
					continue;
				}
				if (positionWord.getStartIndex() == extractWord.getEndIndex() + 1) {
					postpositionsWord = positionWord;
					break;
				}
			}
			if (postpositionsWord == null) {
				continue;
			}
			extractWord.setExtractValidation();
			postpositionsWord.setExtractValidation();
			overLapWordClassRemove(extractWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.MAX_VERB_COMPLETE_POSTPOSITIONS);
			overLapWordClassRemove(postpositionsWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.MAX_VERB_COMPLETE_POSTPOSITIONS);
		}
	}

	private void nounNextPostpositions(List<ExtractWord> dicWordList, Set<Integer> spaceOrSpecialChIndexSet, Set<Integer> spaceIndexSet, Set<Integer> overLapIndexSet,
			Map<Integer, List<ExtractWord>> positionMap) {

		// Works from each live postposition not at position 0 back to the noun before it. The
		// earliest-starting noun-type word that ends just before the postposition is paired with
		// the longest postposition starting where this one starts, and both are enforced.
		int size = dicWordList.size();
		if (size == 0) {
			return;
		}
		for (ExtractWord extractWord : dicWordList) {
			if (extractWord.isRemove()) {
				continue;
			}
			// A postposition at position 0 has nothing before it to attach to.
			if (extractWord.getStartIndex() == 0) {
				continue;
			}
			if (extractWord.getWordClass() != WordClass.POSTPOSITIONS) {
				continue;
			}
			// 그 다음단어가 조사면 처리 않함.
			int nextIndex = extractWord.getEndIndex() + 1;
			List<ExtractWord> nextWordList = positionMap.get(nextIndex);
			// Skipped when another postposition covers the next position and some word covering
			// this one's last position starts at a boundary; the postposition itself can satisfy
			// that second test.
			if (nextWordList != null) {
				ExtractWord nextPostpositions = null;
				for (ExtractWord nextWord : nextWordList) {
					if (nextWord.getWordClass() == WordClass.POSTPOSITIONS) {
						nextPostpositions = nextWord;
						break;
					}
				}
				if (nextPostpositions != null) {
					List<ExtractWord> nounCheckWordList = positionMap.get(extractWord.getEndIndex());
					if (nounCheckWordList != null) {
						ExtractWord nounCheckWord = null;
						for (ExtractWord word : nounCheckWordList) {
							if (spaceOrSpecialChIndexSet.contains(word.getStartIndex() - 1)) {
								nounCheckWord = word;
								break;
							}
						}
						if (nounCheckWord != null) {
							continue;
						}
					}
				}
			}
			int lastIndex = extractWord.getStartIndex() - 1;
			List<ExtractWord> positionWordList = positionMap.get(lastIndex);
			if (positionWordList == null) {
				continue;
			}
			int startIndex = -1;
			ExtractWord nounWord = null;
			for (ExtractWord positionWord : positionWordList) {
				if (positionWord.isRemove()) {
					continue;
				}
				// Only words ending exactly one position before the postposition count.
				if (lastIndex != positionWord.getEndIndex()) {
					continue;
				}
				if (!isNounType(positionWord)) {
					continue;
				}
				if (startIndex == -1) {
					startIndex = positionWord.getStartIndex();
					nounWord = positionWord;
					continue;
				}
				// Keeps the noun with the earliest start, which is the longest one ending here.
				if (startIndex > positionWord.getStartIndex()) {
					startIndex = positionWord.getStartIndex();
					nounWord = positionWord;
				}
			}
			if (startIndex == -1) {
				continue;
			}
			positionWordList = positionMap.get(extractWord.getStartIndex());
			int endIndex = extractWord.getEndIndex();
			ExtractWord postpositionsWord = extractWord;
			// Swaps in the longest live postposition that starts at the same position, if one ends
			// later.
			for (ExtractWord positionWord : positionWordList) {
				if (positionWord.isRemove()) {
					continue;
				}
				if (extractWord.getStartIndex() != positionWord.getStartIndex()) {
					continue;
				}
				if (positionWord.getWordClass() != WordClass.POSTPOSITIONS) {
					continue;
				}
				if (endIndex >= positionWord.getEndIndex()) {
					continue;
				}
				endIndex = positionWord.getEndIndex();
				postpositionsWord = positionWord;
			}

			// Both words are confirmed and enforced even when the postposition does not end at a
			// boundary.
			nounWord.setExtractValidation();
			postpositionsWord.setExtractValidation();
			overLapWordClassRemove(nounWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_NEXT_POSTPOSITIONS);
			overLapWordClassRemove(postpositionsWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_NEXT_POSTPOSITIONS);
		}
	}

	/**
	 * 명사 다음에 명사 또는 정도부사가 오는 경우 처리
	 * 
	 * @param dicWordList
	 *            단어 리스트
	 * @param spaceOrSpecialChIndexSet
	 *            공백 또는 특수문자가 있는 Set
	 * @param overLapIndexSet
	 *            겹치는 위치를 보관하는 Set
	 * @param positionMap
	 *            지금 포지션에 있는 단어를 보관하는 map
	 */
	private void nounToNounComplete(List<ExtractWord> dicWordList, Set<Integer> spaceOrSpecialChIndexSet, Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap,
			Set<Integer> spaceIndexSet) {
		// Pairs a noun of two or more syllables that starts at a boundary with a following noun or
		// degree adverb that starts right after it and ends at a boundary. The degree subclass may
		// come from the word itself or from its original word, and the follower also needs more
		// than one syllable.
		for (ExtractWord extractWord : dicWordList) {
			if (extractWord.isRemove()) {
				continue;
			}
			if (extractWord.getWordClass() != WordClass.NOUN) {
				continue;
			}
			if (!spaceOrSpecialChIndexSet.contains(extractWord.getStartIndex() - 1)) {
				continue;
			}
			if (extractWord.getSyllableValue().length() == 1) {
				continue;
			}

			List<ExtractWord> nextList = positionMap.get(extractWord.getEndIndex() + 1);
			if (nextList == null || nextList.size() == 0) {
				continue;
			}
			for (ExtractWord nextWord : nextList) {
				if (nextWord.isRemove()) {
					continue;
				}
				if (nextWord.getSyllableValue().length() == 1) {
					continue;
				}
				if (nextWord.getWordClass() != WordClass.NOUN) {
					if (nextWord.getWordClass() == WordClass.ADVERB) {
						if (!nextWord.getWord().getWordClassSubSet().contains(WordClassSub.DEGREE_ADVERB)) {
							if (!nextWord.getWord().isOriginal()) {
								Word oriWord = nextWord.getWord().getOriginalWord();
								if (oriWord != null) {
									if (!oriWord.getWordClassSubSet().contains(WordClassSub.DEGREE_ADVERB)) {
										continue;
									}
								} else {
									continue;
								}
							} else {
								continue;
							}
						}
					} else {
						continue;
					}
				}
				if (nextWord.getStartIndex() != extractWord.getEndIndex() + 1) {
					continue;
				}
				if (!spaceOrSpecialChIndexSet.contains(nextWord.getEndIndex() + 1)) {
					continue;
				}
				// The pair is accepted unless another split from the same start beats it. A split
				// wins with a first word of higher syllable score, or with an equal first score
				// and a higher-scoring second word. For example, scores 4 and 2 lose to 4 and 3,
				// and to any 5 with a valid follower.
				List<ExtractWord> compareList = positionMap.get(extractWord.getStartIndex());
				// 비교하는 부분
				if (compareList == null || compareList.size() == 0) {
					extractWord.setExtractValidation();
					nextWord.setExtractValidation();
					overLapWordClassRemove(extractWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_AND_NOUN_COMPLETE);
					overLapWordClassRemove(nextWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_AND_NOUN_COMPLETE);
					break;
				}

				boolean isComplete = true;

				// The list includes the noun itself, so a different follower of the same noun also
				// competes.
				for (ExtractWord compareWord : compareList) {
					if (!isComplete) {
						break;
					}
					List<ExtractWord> compareNextList = positionMap.get(compareWord.getEndIndex() + 1);
					if (compareNextList == null) {
						continue;
					}
					for (ExtractWord compareNext : compareNextList) {
						if (compareNext.isRemove()) {
							continue;
						}
						if (compareNext.getWordClass() != WordClass.NOUN) {
							if (compareNext.getWordClass() == WordClass.ADVERB) {
								if (!compareNext.getWord().getWordClassSubSet().contains(WordClassSub.DEGREE_ADVERB)) {
									if (!compareNext.getWord().isOriginal()) {
										Word oriWord = compareNext.getWord().getOriginalWord();
										if (oriWord != null) {
											if (!oriWord.getWordClassSubSet().contains(WordClassSub.DEGREE_ADVERB)) {
												continue;
											}
										} else {
											continue;
										}
									} else {
										continue;
									}
								}
							} else {
								continue;
							}
						}
						if (compareNext.getStartIndex() != compareWord.getEndIndex() + 1) {
							continue;
						}
						if (!spaceOrSpecialChIndexSet.contains(compareNext.getEndIndex() + 1)) {
							continue;
						}
						if (compareWord.getExtractDictionaryWord().getSyllableScore() > extractWord.getExtractDictionaryWord().getSyllableScore()) {
							isComplete = false;
							break;
						}
						if (compareWord.getExtractDictionaryWord().getSyllableScore() == extractWord.getExtractDictionaryWord().getSyllableScore()
								&& compareNext.getExtractDictionaryWord().getSyllableScore() > nextWord.getExtractDictionaryWord().getSyllableScore()) {
							isComplete = false;
							break;
						}
					}
				}
				// Only the first accepted follower is used for each noun.
				if (isComplete) {
					extractWord.setExtractValidation();
					nextWord.setExtractValidation();
					overLapWordClassRemove(extractWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_AND_NOUN_COMPLETE);
					overLapWordClassRemove(nextWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_AND_NOUN_COMPLETE);
					break;
				}
			}
		}
	}

	// 명사 - 동사 , 어미
	private void nounNextVerbOrAdjectiveEnding(List<ExtractWord> dicWordList, Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap,
			Set<Integer> spaceOrSpecialChIndexSet, Set<Integer> spaceIndexSet) {
		// Pairs a noun of two or more dictionary syllables that starts at a boundary with the
		// first live verb, adjective or ending that starts right after it and ends at a boundary.
		int size = dicWordList.size();
		if (size == 0) {
			return;
		}
		for (ExtractWord extractWord : dicWordList) {
			if (extractWord.isRemove()) {
				continue;
			}
			if (extractWord.getExtractDictionaryWord().getSyllable().length() < 2) {
				continue;
			}
			if (extractWord.getWordClass() != WordClass.NOUN) {
				continue;
			}
			if (!spaceOrSpecialChIndexSet.contains(extractWord.getStartIndex() - 1)) {
				continue;
			}
			List<ExtractWord> verbTypeList = positionMap.get(extractWord.getEndIndex() + 1);

			if (verbTypeList == null) {
				continue;
			}
			for (ExtractWord verbWord : verbTypeList) {
				if (verbWord.isRemove()) {
					continue;
				}

				if (verbWord.getWordClass() != WordClass.VERB && verbWord.getWordClass() != WordClass.ADJECTIVE) {
					if (verbWord.getWordClass() != WordClass.ENDING) {
						continue;
					}
				}

				if (verbWord.getStartIndex() != extractWord.getEndIndex() + 1) {
					continue;
				}
				if (!spaceOrSpecialChIndexSet.contains(verbWord.getEndIndex() + 1)) {
					continue;
				}
				extractWord.setExtractValidation();
				verbWord.setExtractValidation();
				overLapWordClassRemove(extractWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_NEXT_VERB_OR_ADJECTIVE_OR_ENDING);
				overLapWordClassRemove(verbWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_NEXT_VERB_OR_ADJECTIVE_OR_ENDING);
				break;
			}
		}
	}

	// 명사 + 파생 접미사 처리
	private void nounDeverbativeSuffix(List<ExtractWord> dicWordList, Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap, Set<Integer> spaceOrSpecialChIndexSet,
			Set<Integer> spaceIndexSet) {

		// Handles a noun followed by a DEVERBATIVE_SUFFIX word; the noun need not start at a
		// boundary. The chain is accepted at its first boundary, in one of three forms: noun +
		// suffix, noun + suffix + noun, or noun + suffix + noun + postposition. Every word in the
		// accepted chain is enforced.
		if (dicWordList.size() == 0) {
			return;
		}
		for (ExtractWord extractWord : dicWordList) {
			if (extractWord.isRemove()) {
				continue;
			}
			if (extractWord.getWordClass() != WordClass.NOUN) {
				continue;
			}
			int nextIndex = extractWord.getEndIndex() + 1;
			List<ExtractWord> nextWordList = positionMap.get(nextIndex);
			if (nextWordList == null || nextWordList.size() == 0) {
				continue;
			}
			for (ExtractWord nextWord : nextWordList) {
				if (nextWord.isRemove()) {
					continue;
				}
				if (nextWord.getStartIndex() != nextIndex) {
					continue;
				}
				// The suffix is recognised by its word subclass, not by its word class.
				if (!nextWord.getWord().getWordClassSubSet().contains(WordClassSub.DEVERBATIVE_SUFFIX)) {
					continue;
				}
				int nextNounIndex = nextWord.getEndIndex() + 1;
				// If the suffix already ends at a boundary, the two-word form is taken and no
				// longer form is tried.
				if (spaceOrSpecialChIndexSet.contains(nextNounIndex)) {
					extractWord.setExtractValidation();
					nextWord.setExtractValidation();
					overLapWordClassRemove(extractWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_DEVERBATIVE_SUFFIX);
					overLapWordClassRemove(nextWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_DEVERBATIVE_SUFFIX);
					break;

				}
				List<ExtractWord> nextNounWordList = positionMap.get(nextNounIndex);
				if (nextNounWordList == null || nextNounWordList.size() == 0) {
					continue;
				}
				boolean isSearch = false;
				for (ExtractWord nextNounWord : nextNounWordList) {
					if (nextNounWord.isRemove()) {
						continue;
					}
					if (nextNounWord.getStartIndex() != nextNounIndex) {
						continue;
					}
					if (nextNounWord.getWordClass() != WordClass.NOUN) {
						continue;
					}
					int nextPostpositionsIndex = nextNounWord.getEndIndex() + 1;
					if (spaceOrSpecialChIndexSet.contains(nextPostpositionsIndex)) {
						extractWord.setExtractValidation();
						nextWord.setExtractValidation();
						nextNounWord.setExtractValidation();
						overLapWordClassRemove(extractWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_DEVERBATIVE_SUFFIX);
						overLapWordClassRemove(nextWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_DEVERBATIVE_SUFFIX);
						overLapWordClassRemove(nextNounWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_DEVERBATIVE_SUFFIX);
						isSearch = true;
						break;
					}
					List<ExtractWord> nextPostpositionsWordList = positionMap.get(nextPostpositionsIndex);
					if (nextPostpositionsWordList == null || nextPostpositionsWordList.size() == 0) {
						continue;
					}
					for (ExtractWord nextPostpositionsWord : nextPostpositionsWordList) {
						if (nextPostpositionsWord.isRemove()) {
							continue;
						}
						if (nextPostpositionsWord.getStartIndex() != nextPostpositionsIndex) {
							continue;
						}
						if (nextPostpositionsWord.getWordClass() != WordClass.POSTPOSITIONS) {
							continue;
						}
						if (!spaceOrSpecialChIndexSet.contains(nextPostpositionsWord.getEndIndex() + 1)) {
							continue;
						}
						extractWord.setExtractValidation();
						nextWord.setExtractValidation();
						nextNounWord.setExtractValidation();
						nextPostpositionsWord.setExtractValidation();
						overLapWordClassRemove(extractWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_DEVERBATIVE_SUFFIX);
						overLapWordClassRemove(nextWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_DEVERBATIVE_SUFFIX);
						overLapWordClassRemove(nextNounWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_DEVERBATIVE_SUFFIX);
						overLapWordClassRemove(nextPostpositionsWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_DEVERBATIVE_SUFFIX);
						isSearch = true;
						break;
					}
					if (isSearch) {
						break;
					}
				}
				if (isSearch) {
					break;
				}
			}
		}
	}

	/**
	 * Pairs an unconfirmed adverb with a verb or adjective of two or more syllables that ends at a
	 * boundary. The verb must start right after the adverb, or one position later when a space or
	 * special character sits between them.
	 */
	private void adverbNextVerb(List<ExtractWord> dicWordList, Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap, Set<Integer> spaceOrSpecialChIndexSet,
			Set<Integer> spaceIndexSet) {

		if (dicWordList.size() == 0) {
			return;

		}
		for (ExtractWord extractWord : dicWordList) {
			if (extractWord.isRemove()) {
				continue;
			}
			// Adverbs already confirmed by an earlier pass are left as they are.
			if (extractWord.isExtractValidation()) {
				continue;
			}
			if (extractWord.getWordClass() != WordClass.ADVERB) {
				continue;
			}
			int nextIndex = extractWord.getEndIndex() + 1;
			// Only one boundary character is skipped; after two spaces the lookup lands on a space
			// and finds nothing.
			if (spaceOrSpecialChIndexSet.contains(nextIndex)) {
				nextIndex++;
			}
			List<ExtractWord> nextWordList = positionMap.get(nextIndex);
			if (nextWordList == null || nextWordList.size() == 0) {
				continue;
			}
			for (ExtractWord nextWord : nextWordList) {
				if (nextWord.isRemove()) {
					continue;
				}
				if (nextWord.getExtractDictionaryWord().getSyllable().length() < 2) {
					continue;
				}
				if (nextWord.getWordClass() != WordClass.VERB && nextWord.getWordClass() != WordClass.ADJECTIVE) {
					continue;
				}
				if (!spaceOrSpecialChIndexSet.contains(nextWord.getEndIndex() + 1)) {
					continue;
				}
				if (nextWord.getStartIndex() != nextIndex) {
					continue;
				}
				extractWord.setExtractValidation();
				nextWord.setExtractValidation();
				overLapWordClassRemove(extractWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.ADVERB_NEXT_END_VERB);
				overLapWordClassRemove(nextWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.ADVERB_NEXT_END_VERB);
				break;
			}
		}
	}

	// 형용사, 동사가 명사 + 동사의 사잇값일 경우 처리
	private void verbNextEndVerb(List<ExtractWord> dicWordList, Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap, Set<Integer> spaceOrSpecialChIndexSet,
			Set<Integer> spaceIndexSet) {

		// Handles verbs and adjectives of two or more syllables that end at a boundary. The word
		// is first vetoed when a stronger verb or adjective covers its last position and is itself
		// preceded by a boundary-started chain. Otherwise the word is paired with a preceding
		// boundary-started verb or adjective, or, failing that, a noun + verb + verb triple is
		// formed.
		if (dicWordList.size() == 0) {
			return;
		}
		for (ExtractWord extractWord : dicWordList) {
			if (extractWord.isRemove()) {
				continue;
			}
			int extractLength = extractWord.getExtractDictionaryWord().getSyllable().length();
			if (extractLength < 2) {
				continue;
			}
			if (extractWord.getWordClass() != WordClass.ADJECTIVE && extractWord.getWordClass() != WordClass.VERB) {
				continue;
			}
			if (!spaceOrSpecialChIndexSet.contains(extractWord.getEndIndex() + 1)) {
				continue;
			}
			List<ExtractWord> positionWordList = positionMap.get(extractWord.getEndIndex());
			boolean isValidNotVerb = false;
			// Stronger means a higher syllable score, or an equal score with longer text. The veto
			// applies when a verb or adjective of two or more syllables ends right before that
			// rival and either starts at a boundary or follows a noun that does.
			if (positionWordList != null && positionWordList.size() > 1) {
				// 같은 위치에서 끝나는 점수가 더 높은 형용사 또는 동사가 있고 그 앞에 형용사 또는 동사가 있으면 처리 안함
				for (ExtractWord overWord : positionWordList) {
					if (overWord.isRemove()) {
						continue;
					}
					if (overWord == extractWord) {
						continue;
					}
					if (overWord.getExtractDictionaryWord().getSyllable().length() < 2) {
						continue;
					}
					if (overWord.getWordClass() != WordClass.ADJECTIVE && overWord.getWordClass() != WordClass.VERB) {
						continue;
					}
					boolean isCheck = false;
					if (overWord.getExtractDictionaryWord().getSyllableScore() > extractWord.getExtractDictionaryWord().getSyllableScore()) {
						isCheck = true;
					} else if (overWord.getExtractDictionaryWord().getSyllableScore() == extractWord.getExtractDictionaryWord().getSyllableScore()) {
						if (overWord.getSyllableValue().length() > extractWord.getSyllableValue().length()) {
							isCheck = true;
						}
					}
					if (!isCheck) {
						continue;
					}
					List<ExtractWord> preWordList = positionMap.get(overWord.getStartIndex() - 1);
					if (preWordList == null || preWordList.size() == 0) {
						continue;
					}
					for (ExtractWord preWord : preWordList) {
						if (preWord.getWordClass() != WordClass.ADJECTIVE && preWord.getWordClass() != WordClass.VERB) {
							continue;
						}
						if (preWord.getExtractDictionaryWord().getSyllable().length() < 2) {
							continue;
						}
						if (preWord.getEndIndex() + 1 != overWord.getStartIndex()) {
							continue;
						}
						// A predecessor that starts at a boundary vetoes the word at once.
						if (spaceOrSpecialChIndexSet.contains(preWord.getStartIndex() - 1)) {
							isValidNotVerb = true;
							break;
						}
						List<ExtractWord> prepreWordList = positionMap.get(preWord.getStartIndex() - 1);
						if (prepreWordList == null || prepreWordList.size() == 0) {
							continue;
						}
						for (ExtractWord prepreWord : prepreWordList) {
							if (prepreWord.getEndIndex() + 1 != preWord.getStartIndex()) {
								continue;
							}
							if (prepreWord.getExtractDictionaryWord().getSyllable().length() < 2) {
								continue;
							}
							if (prepreWord.getWordClass() == WordClass.NOUN) {
								if (spaceOrSpecialChIndexSet.contains(prepreWord.getStartIndex() - 1)) {
									isValidNotVerb = true;
									break;
								}
							}
						}
						if (isValidNotVerb == true) {
							break;
						}
					}
					if (isValidNotVerb == true) {
						break;
					}
				}
			}
			if (isValidNotVerb) {
				continue;
			}

			// Both forms below look at the words covering the position just before this word and
			// keep only those ending exactly there.
			List<ExtractWord> preWordList = positionMap.get(extractWord.getStartIndex() - 1);
			if (preWordList == null || preWordList.size() == 0) {
				continue;
			}
			boolean isExtractEnd = false;

			for (ExtractWord preWord : preWordList) {
				if (preWord.getEndIndex() + 1 != extractWord.getStartIndex()) {
					continue;
				}
				if (preWord.getWordClass() != WordClass.ADJECTIVE && preWord.getWordClass() != WordClass.VERB) {
					continue;
				}
				if (preWord.getExtractDictionaryWord().getSyllable().length() < 2) {
					continue;
				}
				if (!spaceOrSpecialChIndexSet.contains(preWord.getStartIndex() - 1)) {
					continue;
				}
				extractWord.setExtractValidation();
				preWord.setExtractValidation();
				// An auxiliary (VX) followed by a VE word is marked so the two can be merged
				// later.
				if (preWord.getWordClassDetail() == WordClassDetail.VX && extractWord.getWordClassDetail() == WordClassDetail.VE) {
					preWord.setChangeMergeType(ExtractWord.ChangeMergeType.VE);
					preWord.setChangeMergeWord(extractWord);
				}
				preWord.setExtractValidation();
				extractWord.setExtractValidation();

				overLapWordClassRemove(extractWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.VERB_NEXT_END_VERB);
				overLapWordClassRemove(preWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.VERB_NEXT_END_VERB);
				isExtractEnd = true;
				break;
			}

			// 명사 + 동사/형용사 + 동사/형용사로 이어지는 경우 처리
			if (isExtractEnd) {
				continue;
			}

			// In the second form, the preceding verb need not start at a boundary, but it must
			// follow a noun of two or more syllables that does. Two VX words in a row are never
			// paired.
			for (ExtractWord preWord : preWordList) {

				if (preWord.getEndIndex() + 1 != extractWord.getStartIndex()) {
					continue;
				}
				if (preWord.getWordClass() != WordClass.ADJECTIVE && preWord.getWordClass() != WordClass.VERB) {
					continue;
				}
				if (preWord.getExtractDictionaryWord().getSyllable().length() < 2) {
					continue;
				}
				// 현재 단어와 이전 단어가 모두 VX 일 경우 막아야한다.
				if (extractWord.getWordClassDetail() == WordClassDetail.VX && preWord.getWordClassDetail() == WordClassDetail.VX) {
					continue;
				}
				List<ExtractWord> prepreWordList = positionMap.get(preWord.getStartIndex() - 1);
				if (prepreWordList == null || prepreWordList.size() == 0) {
					continue;
				}
				for (ExtractWord prepreWord : prepreWordList) {
					if (prepreWord.getEndIndex() + 1 != preWord.getStartIndex()) {
						continue;
					}
					if (prepreWord.getExtractDictionaryWord().getSyllable().length() < 2) {
						continue;
					}
					if (prepreWord.getWordClass() != WordClass.NOUN) {
						continue;
					}
					if (!spaceOrSpecialChIndexSet.contains(prepreWord.getStartIndex() - 1)) {
						continue;
					}

					if (preWord.getWordClassDetail() == WordClassDetail.VX && extractWord.getWordClassDetail() == WordClassDetail.VE) {
						preWord.setChangeMergeType(ExtractWord.ChangeMergeType.VE);
						preWord.setChangeMergeWord(extractWord);
					}
					extractWord.setExtractValidation();
					preWord.setExtractValidation();
					prepreWord.setExtractValidation();

					overLapWordClassRemove(extractWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.VERB_NEXT_END_VERB);
					overLapWordClassRemove(preWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.VERB_NEXT_END_VERB);
					overLapWordClassRemove(prepreWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.VERB_NEXT_END_VERB);
					isExtractEnd = true;

					break;
				}
				if (isExtractEnd) {
					break;
				}
			}

		}

	}

	/**
	 * Sorts scores from highest to lowest for the tie-break in wordArrayComplete.
	 */
	private static final Comparator<Long> LONG_DESC = (o1, o2) -> Long.compare(o2, o1);
	/**
	 * Caps the number of sequences collected per segment. makeWordCombiList checks the cap only on
	 * entry, so a segment can end up with more.
	 */
	private static final int MAX_COMBI_COUNT = 100;

	/**
	 * For each segment between consecutive space or special-character boundaries that contains an
	 * overlap, enumerates word sequences that begin with a noun-type word at the segment start. It
	 * then enforces the best sequence of two or more words that ends exactly at the segment end.
	 */
	private void wordArrayComplete(Integer[] spaceOrSpecialChSortArray, Map<Integer, List<ExtractWord>> positionMap, Set<Integer> spaceIndexSet, Set<Integer> spaceOrSpecialChIndexSet,
			Set<Integer> overLapIndexSet) {
		int last = spaceOrSpecialChSortArray.length - 1;
		for (int i = 0; i < last; i++) {
			// The segment starts one past a boundary, or at 0 through the -1 sentinel.
			int startIndex = spaceOrSpecialChSortArray[i] + 1;
			List<ExtractWord> startWordList = positionMap.get(startIndex);
			if (startWordList == null || startWordList.size() == 0) {
				continue;
			}
			int endIndex = spaceOrSpecialChSortArray[i + 1] - 1;
			// Segments without any overlap are already settled and are skipped.
			boolean isOverLap = false;
			for (int chi = startIndex; chi <= endIndex; chi++) {
				if (overLapIndexSet.contains(chi)) {
					isOverLap = true;
					break;
				}
			}
			if (!isOverLap) {
				continue;
			}

			List<List<ExtractWord>> wordCombiList = null;

			for (ExtractWord startWord : startWordList) {
				if (startWord.isRemove()) {
					continue;
				}
				// Sequences must start with a noun-type word; a segment without one is left to
				// later passes.
				if (!isNounType(startWord)) {
					continue;
				}
				if (startWord.getStartIndex() != startIndex) {
					continue;
				}
				int nextIndex = startWord.getEndIndex() + 1;

				// A start word that already reaches the segment end has no follower, so it never
				// forms a sequence here.
				if (endIndex < nextIndex) {
					continue;
				}

				List<ExtractWord> nextList = positionMap.get(nextIndex);
				if (nextList == null || nextList.size() == 0) {
					continue;
				}
				if (wordCombiList == null) {
					wordCombiList = new ArrayList<>();
				}
				List<ExtractWord> wordList = new LinkedList<>();
				wordList.add(startWord);
				wordCombiList.add(wordList);

				// wordList is registered before recursion because makeWordCombiList extends it in
				// place for the first follower and adds copies for the others.
				makeWordCombiList(nextIndex, endIndex, wordCombiList, nextList, wordList, positionMap, spaceOrSpecialChIndexSet);
				if (wordCombiList.size() >= MAX_COMBI_COUNT) {
					break;
				}
			}
			if (wordCombiList == null) {
				continue;
			}
			// Works from an array copy so that matching lists can be removed from wordCombiList
			// inside the loop.
			List<ExtractWord>[] checkArray = wordCombiList.toArray(new List[0]);
			boolean isAllStartOne = true;
			for (List<ExtractWord> check : checkArray) {
				if (check.get(0).getSyllableValue().length() > 1) {
					isAllStartOne = false;
					break;
				}
			}
			// If any sequence starts with a multi-syllable word, every sequence starting with a
			// one-syllable word is dropped.
			if (!isAllStartOne) {
				for (List<ExtractWord> check : checkArray) {
					if (check.get(0).getSyllableValue().length() == 1) {
						wordCombiList.remove(check);
					}
				}
			}

			List<ExtractWord> maxScoreList = null;

			for (List<ExtractWord> combiList : wordCombiList) {
				// A single word is not a split, so only sequences of two or more words are chosen.
				if (combiList.size() < 2) {
					continue;
				}
				if (combiList.get(combiList.size() - 1).getEndIndex() != endIndex) {
					continue;
				}
				// checkCombiInValid returns false when another sequence covers part of this one
				// with a single longer word that scores at least as well.
				if (!checkCombiInValid(wordCombiList, combiList)) {
					continue;
				}
				if (maxScoreList == null) {
					maxScoreList = combiList;
					continue;
				}

				// The first comparison ignores shared words. The highest long score among words
				// found only in the candidate is compared with the highest among words found only
				// in the current best, and the higher one wins.
				long combiScore = 0;
				for (ExtractWord combiWord : combiList) {
					if (maxScoreList.contains(combiWord)) {
						continue;
					}
					if (combiWord.getExtractDictionaryWord().getSyllableLongScore() > combiScore) {
						combiScore = combiWord.getExtractDictionaryWord().getSyllableLongScore();
					}
				}
				long maxScore = 0;
				for (ExtractWord maxWord : maxScoreList) {
					if (combiList.contains(maxWord)) {
						continue;
					}
					if (maxWord.getExtractDictionaryWord().getSyllableLongScore() > maxScore) {
						maxScore = maxWord.getExtractDictionaryWord().getSyllableLongScore();
					}
				}
				if (maxScore == combiScore) {
					if (maxScoreList.size() == 1 && combiList.size() == 1) {
						continue;
					}
					// On a tie, both full score lists are sorted in descending order and compared
					// index by index. The candidate takes over at the first index where its score
					// is higher, even if an earlier index favoured the current best; best [7, 2]
					// against candidate [7, 4] switches at index 1.
					Long[] maxArray = new Long[maxScoreList.size()];
					for (int j = 0; j < maxArray.length; j++) {
						maxArray[j] = maxScoreList.get(j).getExtractDictionaryWord().getSyllableLongScore();
					}
					Arrays.sort(maxArray, LONG_DESC);
					Long[] combiArray = new Long[combiList.size()];
					for (int j = 0; j < combiArray.length; j++) {
						combiArray[j] = combiList.get(j).getExtractDictionaryWord().getSyllableLongScore();
					}
					Arrays.sort(combiArray, LONG_DESC);
					int size = Math.min(maxArray.length, combiArray.length);
					boolean isChange = false;
					for (int j = 0; j < size; j++) {
						long max = maxArray[j];
						long com = combiArray[j];
						if (max < com) {
							// 현재 max가 combi보다 작다면
							isChange = true;
							maxScoreList = combiList;
							break;
						}

					}
					// If the candidate is higher nowhere, it still wins when it has fewer words,
					// so [5, 5, 1] loses to [5, 5].
					if (!isChange) {
						if (maxArray.length > combiArray.length) {
							maxScoreList = combiList;
						}
					}
					continue;
				}
				if (maxScore < combiScore) {
					maxScoreList = combiList;
				}
			}
			if (maxScoreList != null) {
				for (ExtractWord maxWord : maxScoreList) {
					maxWord.setExtractValidation();
					overLapWordClassRemove(maxWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.WORD_ARRAY);
				}
				// The chosen list has at least two words, so size - 2 is a valid index; a trailing
				// VX + VE pair is marked for merging.
				ExtractWord veWord = maxScoreList.get(maxScoreList.size() - 1);
				if (veWord.getWord().getWordClassDetail() == WordClassDetail.VE) {
					ExtractWord vxoWord = maxScoreList.get(maxScoreList.size() - 2);
					if (vxoWord.getWord().getWordClassDetail() == WordClassDetail.VX) {
						vxoWord.setChangeMergeType(ExtractWord.ChangeMergeType.VE);
						vxoWord.setChangeMergeWord(veWord);
					}
				}
			}
			// The list is rebuilt for each segment.
			wordCombiList.clear();
		}
	}

	/**
	 * For every other sequence, takes the words of combiList that it lacks. When such a word
	 * shares its start with a longer word of the other sequence, the method walks the adjacent
	 * lacking words up to that longer word's end. The split is rejected when the piece ending
	 * there is one syllable or scores no more than the longer word, unless the first piece is
	 * multi-syllable and outscores it. Pieces 0..0 and 1..2 against a word over 0..2 that scores
	 * at least as much as the 1..2 piece are rejected.
	 */
	private boolean checkCombiInValid(List<List<ExtractWord>> wordCombiList, List<ExtractWord> combiList) {
		for (List<ExtractWord> checkList : wordCombiList) {
			if (checkList == combiList) {
				continue;
			}
			Collection<ExtractWord> subtract = CollectionUtils.subtract(combiList, checkList);
			for (ExtractWord sub : subtract) {
				for (ExtractWord check : checkList) {
					if (sub.getStartIndex() != check.getStartIndex()) {
						continue;
					}
					if (check.getEndIndex() <= sub.getEndIndex()) {
						continue;
					}
					if (sub.getSyllableValue().length() > 1) {
						if (check.getExtractDictionaryWord().getSyllableScore() < sub.getExtractDictionaryWord().getSyllableScore()) {
							continue;
						}
					}
					ExtractWord next = sub;
					for (ExtractWord search : subtract) {
						if (next.getEndIndex() + 1 != search.getStartIndex()) {
							continue;
						}
						if (check.getEndIndex() == search.getEndIndex()) {
							if (search.getSyllableValue().length() <= 1
									|| check.getExtractDictionaryWord().getSyllableScore() >= search.getExtractDictionaryWord().getSyllableScore()) {
								return false;
							}
						}
						// Stops once the chain passes the longer word's end.
						if (search.getEndIndex() > check.getEndIndex()) {
							break;
						}
						next = search;
					}
				}
			}
		}
		return true;
	}

	/**
	 * 단어 조합들을 만드는 메서드
	 * 재귀함수로 처리된다.
	 * 
	 * 가능성이 있는 단어 조합들을 만든다.
	 * 
	 */
	private void makeWordCombiList(int startIndex, int endIndex, List<List<ExtractWord>> wordCombiList, List<ExtractWord> nextList, List<ExtractWord> wordList,
			Map<Integer, List<ExtractWord>> positionMap, Set<Integer> spaceOrSpecialChIndexSet) {
		// Extends wordList with every acceptable word that starts at startIndex. The first
		// accepted word is appended to wordList itself. Each further word gets a new entry in
		// wordCombiList: a copy of the first initSize words plus itself. Every branch then
		// recurses from the position after its word.
		if (wordCombiList.size() >= MAX_COMBI_COUNT) {
			return;
		}
		// initSize is the prefix shared by all branches created in this call.
		int initSize = wordList.size();
		List<ExtractWord> newList;
		int size = nextList.size();
		boolean isFirst = true;
		for (int i = 0; i < size; i++) {
			ExtractWord nextWord = nextList.get(i);
			if (nextWord.isRemove()) {
				continue;
			}
			if (nextWord.getStartIndex() != startIndex) {
				continue;
			}
			// A word that ends the segment must be a noun or postposition, or a non-VX verb or
			// adjective with no noun or postposition over the same span.
			if (nextWord.getEndIndex() == endIndex) {
				if (nextWord.getWordClass() != WordClass.NOUN && nextWord.getWordClass() != WordClass.POSTPOSITIONS) {
					if (nextWord.getWordClass() == WordClass.VERB || nextWord.getWordClass() == WordClass.ADJECTIVE) {
						if (nextWord.getWordClassDetail() != WordClassDetail.VX) {
							List<ExtractWord> overlapList = positionMap.get(nextWord.getStartIndex());
							if (overlapList != null && overlapList.size() > 1) {
								boolean isOverLap = false;
								for (ExtractWord overLap : overlapList) {
									if (overLap == nextWord) {
										continue;
									}
									if (overLap.getWordClass() == WordClass.NOUN || overLap.getWordClass() == WordClass.POSTPOSITIONS) {
										if (overLap.getStartIndex() == nextWord.getStartIndex() && overLap.getEndIndex() == nextWord.getEndIndex()) {
											isOverLap = true;
										}
									}
								}
								if (isOverLap) {
									continue;
								}
							}
						} else {
							continue;
						}
					} else {
						continue;
					}
				}
			} else if (nextWord.getWordClassDetail() == WordClassDetail.VX) {
				int nextIndex = nextWord.getEndIndex() + 1;
				if (endIndex < nextIndex) {
					continue;
				}
				List<ExtractWord> nextNextList = positionMap.get(nextIndex);
				if (nextNextList == null || nextNextList.size() == 0) {
					continue;
				}
				boolean isVo = false;
				for (ExtractWord nextNextWord : nextNextList) {
					if (nextNextWord.isRemove()) {
						continue;
					}
					if (nextNextWord.getStartIndex() != nextIndex) {
						continue;
					}
					if (nextNextWord.getEndIndex() == endIndex) {
						if (nextNextWord.getWordClass() == WordClass.VERB) {
							isVo = true;
							break;
						}
					}
				}
				if (!isVo) {
					continue;
				}
			} else {
				// Any other word inside the segment must be a noun.
				if (nextWord.getWordClass() != WordClass.NOUN) {
					continue;
				}
			}
			if (isFirst) {
				newList = wordList;
				wordList.add(nextWord);
				isFirst = false;
			} else {
				newList = new ArrayList<>();
				for (int k = 0; k < initSize; k++) {
					newList.add(wordList.get(k));
				}
				newList.add(nextWord);
				wordCombiList.add(newList);
			}

			int nextIndex = nextWord.getEndIndex() + 1;
			// A word that ends the segment closes this branch.
			if (endIndex < nextIndex) {
				continue;
			}
			List<ExtractWord> nextNextList = positionMap.get(nextIndex);
			if (nextNextList == null || nextNextList.size() == 0) {
				continue;
			}
			// Recursion depth grows with the number of words in the segment; the cap limits only
			// the number of lists.
			makeWordCombiList(nextIndex, endIndex, wordCombiList, nextNextList, newList, positionMap, spaceOrSpecialChIndexSet);
		}
	}

	/**
	 * 해당 단어를 삭제한다.
	 * overLap이 있는 단어를 삭제할 때 사용됩니다.(공백 위치는 처리하지 않습니다.)
	 * 
	 * 
	 * @param word
	 *            삭제할 단어
	 * @param spaceIndexSet
	 *            공백 위치가 있는 set
	 * @param overLapIndexSet
	 *            단어가 overLap이 걸린 위치가 있는 set
	 * @param positionMap
	 *            지금 포지션에 있는 단어를 보관하는 map
	 */
	private void wordRemove(ExtractWord word, Set<Integer> spaceIndexSet, Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap, RemoveCase removeCase) {
		// Removes word from every non-space position it covers and clears the overlap flag
		// wherever fewer than two candidates remain, then records the removal case on the word.
		// Every caller passes a word taken from positionMap or dicWordList, so each non-space
		// position in its span has a list.
		for (int nextIndex = word.getEndIndex() + 1, i = word.getStartIndex(); i < nextIndex; i++) {
			// 지금 포지션에 있는 해당 단어를 삭제한다.
			if (spaceIndexSet.contains(i)) {
				continue;
			}
			List<ExtractWord> positionDictionaryWordList = positionMap.get(i);
			positionDictionaryWordList.remove(word);
			if (positionDictionaryWordList.size() < 2) {
				overLapIndexSet.remove(i);
			}
		}
		word.remove(removeCase);
	}

	/**
	 * 띄어쓰기로 구분된 어절 전체와 일치하는 단어를, 같은 범위에 점수가 더 높은 단어가 없으면 추출로 확정한다.
	 * 
	 * @param dicWordList
	 *            단어 리스트
	 * @param overLapIndexSet
	 *            단어가 겹치는 위치가 있는 Set
	 * @param spaceIndexSet
	 *            원 문장의 띄어쓰기 위치가 있는 set
	 * @param positionMap
	 *            지금 포지션에 있는 단어를 보관하는 map
	 */
	private void splitComplete(List<ExtractWord> dicWordList, Set<Integer> overLapIndexSet, Set<Integer> spaceIndexSet, Map<Integer, List<ExtractWord>> positionMap) {
		// Only real spaces count as boundaries here. When the word's start is an overlap position,
		// the word is passed over if another live word with the same end has a syllable score
		// above this word's point value.
		for (ExtractWord dicWord : dicWordList) {
			if (dicWord.isRemove()) {
				continue;
			}
			if (!spaceIndexSet.contains(dicWord.getStartIndex() - 1)) {
				continue;
			}
			if (!spaceIndexSet.contains(dicWord.getEndIndex() + 1)) {
				continue;
			}

			// Without an overlap at its start, the word is confirmed directly.
			if (overLapIndexSet.contains(dicWord.getStartIndex())) {
				List<ExtractWord> overlapWordList = positionMap.get(dicWord.getStartIndex());
				if (overlapWordList == null) {
					continue;
				}
				double dicPoint = dicWord.getExtractDictionaryWord().getPoint();
				ExtractWord overWord = null;
				for (ExtractWord overLapWord : overlapWordList) {
					if (overLapWord.isRemove()) {
						continue;
					}
					if (dicWord.getEndIndex() != overLapWord.getEndIndex()) {
						continue;
					}
					if (overLapWord.getExtractDictionaryWord().getSyllableScore() > dicPoint) {
						overWord = overLapWord;
						break;
					}
				}
				if (overWord != null) {
					continue;
				}
			}
			// Confirmed words are enforced with the COMPLETE removal case, which clears every
			// rival over their span.
			dicWord.setExtractValidation();
			overLapWordClassRemove(dicWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.COMPLETE);
		}
	}

	/**
	 * 같은 범위에 있는 단어 중 점수가 더 낮은 단어를 삭제하는 메소드
	 * 
	 * @param overLapIndexSet
	 *            단어가 겹쳐진 위치를 가지고 있는 Set
	 * @param spaceIndexSet
	 *            원 문장의 띄어쓰기 위치가 있는 set
	 * @param positionMap
	 *            지금 포지션에 있는 단어를 보관하는 map
	 */
	private void syllableScore(Set<Integer> overLapIndexSet, Set<Integer> spaceIndexSet, Map<Integer, List<ExtractWord>> positionMap) {
		// For words with exactly the same span, removes each one whose point value is below
		// another's; equal points keep both.
		Integer[] overLapIndexArray = overLapIndexSet.toArray(new Integer[0]);
		for (int overLapIndex : overLapIndexArray) {
			if (!overLapIndexSet.contains(overLapIndex)) {
				continue;
			}
			List<ExtractWord> overlapWordList = positionMap.get(overLapIndex);
			if (overlapWordList != null) {
				ExtractWord[] overlapWordArray = overlapWordList.toArray(new ExtractWord[0]);
				// Pairs are compared only within this position's snapshot; words already removed
				// are skipped by their flag.
				searchLoop: for (ExtractWord searchWord : overlapWordArray) {
					if (searchWord.isRemove()) {
						continue;
					}
					double searchPoint = searchWord.getExtractDictionaryWord().getPoint();
					for (ExtractWord overLapWord : overlapWordArray) {
						if (overLapWord.isRemove()) {
							continue;
						}
						if (searchWord == overLapWord) {
							continue;
						}
						if (searchWord.getStartIndex() != overLapWord.getStartIndex()) {
							continue;
						}
						if (searchWord.getEndIndex() != overLapWord.getEndIndex()) {
							continue;
						}
						double overPoint = overLapWord.getExtractDictionaryWord().getPoint();
						if (searchPoint == overPoint) {
							continue;
						}
						if (overPoint > searchPoint) {
							wordRemove(searchWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.SYLLABLE_SCORE);
							// Stops this position as soon as it is no longer an overlap.
							if (!overLapIndexSet.contains(overLapIndex)) {
								break searchLoop;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Pairs an unconfirmed VX word with a VE word that ends at a boundary and starts right after
	 * it, or after one real space; the VX word is marked for merging. A VX that does not start at
	 * a boundary is accepted only when a noun or verb of two or more syllables ends right before
	 * it and starts at a boundary, and that word is enforced too.
	 */
	private void vxoVe(List<ExtractWord> dicWordList, Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap, Set<Integer> spaceOrSpecialChIndexSet,
			Set<Integer> spaceIndexSet) {

		for (ExtractWord vxoWord : dicWordList) {
			if (vxoWord.isRemove()) {
				continue;
			}
			// 이미 추출된 단어는 처리하지 않는다.
			if (vxoWord.isExtractValidation()) {
				continue;
			}
			if (vxoWord.getWordClassDetail() != WordClassDetail.VX) {
				continue;
			}
			// Stays null when the VX already starts at a boundary.
			ExtractWord firstWord = null;
			// 앞에 공백이 있어야 한다.
			if (!spaceOrSpecialChIndexSet.contains(vxoWord.getStartIndex() - 1)) {
				// 명사 + 동사인 경우 예외 처리
				int endIndex = vxoWord.getStartIndex() - 1;
				List<ExtractWord> leftNounWordList = positionMap.get(endIndex);
				if (leftNounWordList == null) {
					continue;
				}
				if (leftNounWordList.size() == 0) {
					continue;
				}
				// There is no break, so the last qualifying word in list order becomes firstWord.
				for (ExtractWord extractWord : leftNounWordList) {
					if (extractWord.isRemove()) {
						continue;
					}
					if (extractWord.getEndIndex() != endIndex) {
						continue;
					}
					if (extractWord.getWordClass() != WordClass.NOUN && extractWord.getWordClass() != WordClass.VERB) {
						continue;
					}
					if (extractWord.getSyllableValue().length() < 2) {
						continue;
					}
					if (spaceOrSpecialChIndexSet.contains(extractWord.getStartIndex() - 1)) {
						firstWord = extractWord;
					}
				}
				if (firstWord == null) {
					continue;
				}
			}

			int nextIndex = vxoWord.getEndIndex() + 1;
			// Only a real space is skipped here, not a special character.
			if (spaceIndexSet.contains(nextIndex)) {
				nextIndex++;
			}
			// Searches dicWordList, and every matching VE is paired; a later match replaces the
			// merge word set by an earlier one.
			for (ExtractWord veWord : dicWordList) {
				if (veWord.isRemove()) {
					continue;
				}
				if (veWord.getStartIndex() != nextIndex) {
					continue;
				}
				if (veWord.getWordClassDetail() != WordClassDetail.VE) {
					continue;
				}
				if (!spaceOrSpecialChIndexSet.contains(veWord.getEndIndex() + 1)) {
					continue;
				}
				vxoWord.setExtractValidation();
				vxoWord.setChangeMergeType(ExtractWord.ChangeMergeType.VE);
				vxoWord.setChangeMergeWord(veWord);
				veWord.setExtractValidation();
				overLapWordClassRemove(vxoWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.VXO_VE);
				overLapWordClassRemove(veWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.VXO_VE);
				if (firstWord != null) {
					firstWord.setExtractValidation();
					overLapWordClassRemove(firstWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.VXO_VE);
				}
			}
		}
	}

	// 명사 + VE
	private void nounVe(List<ExtractWord> dicWordList, Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap, Set<Integer> spaceOrSpecialChIndexSet,
			Set<Integer> spaceIndexSet) {

		// Pairs a noun that starts at a boundary with each VE word that starts right after it, or
		// after one real space, and ends at a boundary. Both are enforced, and no merge mark is
		// set.
		for (ExtractWord nounWord : dicWordList) {
			if (nounWord.isRemove()) {
				continue;
			}
			if (nounWord.getWordClass() != WordClass.NOUN) {
				continue;
			}
			// 앞에 공백이 있어야 한다.
			if (!spaceOrSpecialChIndexSet.contains(nounWord.getStartIndex() - 1)) {
				continue;
			}
			int nextIndex = nounWord.getEndIndex() + 1;
			if (spaceIndexSet.contains(nextIndex)) {
				nextIndex++;
			}
			for (ExtractWord veWord : dicWordList) {
				if (veWord.isRemove()) {
					continue;
				}
				if (veWord.getStartIndex() != nextIndex) {
					continue;
				}
				if (veWord.getWordClassDetail() != WordClassDetail.VE) {
					continue;
				}
				if (!spaceOrSpecialChIndexSet.contains(veWord.getEndIndex() + 1)) {
					continue;
				}
				nounWord.setExtractValidation();
				veWord.setExtractValidation();
				overLapWordClassRemove(nounWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_VE);
				overLapWordClassRemove(veWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.NOUN_VE);
			}
		}
	}

	/**
	 * Removes every unconfirmed VE word, except one that forms a whole space-delimited eojeol and
	 * follows a noun in dicWordList, removed or not, ending just before it across at most one
	 * space.
	 */
	private void removeVe(List<ExtractWord> dicWordList, Set<Integer> spaceIndexSet, Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap) {

		for (ExtractWord veWord : dicWordList) {
			if (veWord.isRemove()) {
				continue;
			}
			if (veWord.getWordClassDetail() != WordClassDetail.VE) {
				continue;
			}
			if (veWord.isExtractValidation()) {
				continue;
			}
			// A VE at position 0 has nothing to its left and is removed without the check.
			if (veWord.getStartIndex() != 0) {
				int nearLeftIndex = veWord.getStartIndex() - 1;
				if (spaceIndexSet.contains(nearLeftIndex)) {
					nearLeftIndex = nearLeftIndex - 1;
				}
				boolean isSkip = false;
				for (ExtractWord leftNearWord : dicWordList) {
					if (leftNearWord.getEndIndex() != nearLeftIndex) {
						continue;
					}
					if (leftNearWord.getWordClass() != WordClass.NOUN) {
						continue;
					}
					// These two tests depend only on the VE word, so any noun ending at
					// nearLeftIndex is enough once they hold.
					if (!spaceIndexSet.contains(veWord.getStartIndex() - 1)) {
						continue;
					}
					if (!spaceIndexSet.contains(veWord.getEndIndex() + 1)) {
						continue;
					}
					isSkip = true;
					break;
				}
				if (isSkip) {
					continue;
				}
			}
			wordRemove(veWord, spaceIndexSet, overLapIndexSet, positionMap, RemoveCase.VE);
		}
	}

	/**
	 * 추천 단어 리스트 중에서 규칙 이메일, 전화번호등 개인 정보 처리 해당하는 overLap 단어를 삭제한다.
	 * 
	 * 
	 * @param regexExtract
	 *            정규식을 사용해서 추출한다.
	 * @param type
	 *            타입
	 * @param wordElement
	 *            단어 속성
	 * @param removeCase
	 *            삭제 할 때 어떤 상태로 삭제하는지
	 * @param spaceIndexSet
	 *            공백 위치가 있는 set
	 * @param overLapIndexSet
	 *            단어가 overLap이 걸린 위치가 있는 set
	 * @param positionMap
	 *            지금 포지션에 있는 단어를 보관하는 map
	 * @param recommendWordList
	 *            추천 단어 리스트
	 * @param findComplete
	 *            완성된 형태로 가져오는것인지 판단한다.(true인 경우 완성형을 추출한다.)
	 */
	private void preprocessorRegexWord(RegexExtract regexExtract, PersonalRegex.Type type, WordElement wordElement, RemoveCase removeCase, Set<Integer> spaceIndexSet, Set<Integer> overLapIndexSet,
			Map<Integer, List<ExtractWord>> positionMap, List<ExtractWord> recommendWordList, boolean findComplete) {
		// Every regex word found is enforced over its whole span before being appended, so later
		// regex types and recognisers see positionMap already cleared for it.
		List<ExtractWord> regexWordList = regexExtract.getRegexWordList(type, wordElement, recommendWordList, findComplete);
		for (ExtractWord extractWord : regexWordList) {
			overLapWordClassRemove(extractWord, spaceIndexSet, overLapIndexSet, positionMap, removeCase);
		}
		recommendWordList.addAll(regexWordList);
	}

	/**
	 * Overrides dictionary candidates for a recognised word. positionMap rivals are removed only
	 * up to checkIndex. Space and compound words are removed whenever their start or end falls
	 * inside the word's span. For a word over 3..6, a space word over 5..9 is removed, but one
	 * over 2..8 is not, since neither of its ends lies inside.
	 */
	private void removeWordToSpaceWord(ExtractWord extractWord, int checkIndex, Set<Integer> spaceIndexSet, Set<Integer> overLapIndexSet, Map<Integer, List<ExtractWord>> positionMap,
			RemoveCase removeCase, List<ExtractWord> spaceWordList, List<ExtractWord> compoundWordList, List<ExtractWord> filterWordList, int end) {
		overLapWordClassRemove(extractWord, checkIndex, spaceIndexSet, overLapIndexSet, positionMap, removeCase);
		for (ExtractWord word : spaceWordList) {
			if (word.isRemove()) {
				continue;
			}
			if (extractWord.getStartIndex() <= word.getStartIndex() && extractWord.getEndIndex() >= word.getStartIndex()
					|| extractWord.getStartIndex() <= word.getEndIndex() && extractWord.getEndIndex() >= word.getEndIndex()) {
				word.remove(removeCase);
			}
		}
		for (ExtractWord word : compoundWordList) {
			if (word.isRemove()) {
				continue;
			}
			if (extractWord.getStartIndex() <= word.getStartIndex() && extractWord.getEndIndex() >= word.getStartIndex()
					|| extractWord.getStartIndex() <= word.getEndIndex() && extractWord.getEndIndex() >= word.getEndIndex()) {
				word.remove(removeCase);
			}
		}
		// filterWordList is the current min word list. Any word whose start or end lies between
		// the recognised word's start and end, exclusive of end, is barred from compounds.
		for (ExtractWord word : filterWordList) {
			if (word.isRemove()) {
				continue;
			}
			if (extractWord.getStartIndex() <= word.getStartIndex() && end > word.getStartIndex() || extractWord.getStartIndex() <= word.getEndIndex() && end > word.getEndIndex()) {
				word.setNotCompoundMake();
			}
		}
	}

	/**
	 * 조금 더 미세한 명사를 판별하기 위한 메서드
	 */
	private boolean isNounType(ExtractWord extractWord) {
		// Determiners whose text ends in "적" also count as nouns, so the passes that look for
		// noun-type words accept them.
		Word word = extractWord.getWord();
		if (word.getWordClass() == WordClass.NOUN) {
			return true;
		}
		if (word.getWordClass() == WordClass.DETERMINER && extractWord.getSyllableValue().endsWith("적")) {
			return true;
		}
		return false;
	}

	/*
	 * NNB에 대한 뒤 처리
	 * 
	 * @param eliminateWord 명사 + NNB의 사잇값
	 * 
	 * @return 완성된다면 true 아니라면 false
	 * 
	 * 예) 살면(VV) 살수록(NNB) + (다음어절) 하는것이(VV)
	 */
	private boolean isBoundNounValid(ExtractWord eliminateWord, Map<Integer, List<ExtractWord>> positionMap, Set<Integer> spaceOrSpecialChIndexSet) {

		// Accepts the bound noun when the word after it, skipping one boundary character, is a
		// multi-syllable noun that is not NNB and that either ends at a boundary or is followed
		// directly by a postposition that does.
		int nextIndex = eliminateWord.getEndIndex() + 1;
		// 공백이나 특수문자는 건너뛴다.
		if (spaceOrSpecialChIndexSet.contains(nextIndex)) {
			nextIndex = nextIndex + 1;
		}
		// No candidate at the next position, for example at the end of the text or after a second
		// space, rejects the bound noun.
		List<ExtractWord> positionList = positionMap.get(nextIndex);
		if (positionList == null || positionList.size() == 0) {
			return false;
		}
		for (ExtractWord nextWord : positionList) {
			if (nextWord.isRemove()) {
				continue;
			}
			if (nextWord.getStartIndex() != nextIndex) {
				continue;
			}
			if (nextWord.getWordClass() != WordClass.NOUN) {
				continue;
			}
			if (nextWord.getWordClassDetail() == WordClassDetail.NNB) {
				continue;
			}
			// 한음절 명사는 넘어간다.
			if (nextWord.getSyllableValue().length() == 1) {
				continue;
			}
			// A noun that ends at a boundary completes the phrase on its own.
			if (spaceOrSpecialChIndexSet.contains(nextWord.getEndIndex() + 1)) {
				return true;
			}
			// "은,이,가 처리"
			int checkNext = nextWord.getEndIndex() + 1;
			// Otherwise a postposition that starts right after the noun and ends at a boundary
			// also completes it.
			List<ExtractWord> checkList = positionMap.get(checkNext);
			if (checkList == null) {
				continue;
			}
			for (ExtractWord check : checkList) {
				if (check.isRemove()) {
					continue;
				}
				if (check.getStartIndex() != checkNext) {
					continue;
				}
				if (check.getWordClass() != WordClass.POSTPOSITIONS) {
					continue;
				}
				if (!spaceOrSpecialChIndexSet.contains(check.getEndIndex() + 1)) {
					continue;
				}
				return true;
			}
		}
		return false;
	}

	public static void main(String[] args) {

	}
}
