/*
 * Turns text-mining word results into phrase objects, summaries and intention marks.
 * makePhraseObjectList runs independent passes over one phrase's words. Each pass gathers a run by
 * word class or analysis group into a labelled PhraseObject whose syllables carry markers such as
 * "#", "$" and "%". makeNOAList merges NO and NA objects into scored NOA objects and sums them up
 * to each closing phrase. makeNOAQList turns NOA values into NOA_Q, NOA_Q_PHRASE and NOA_Q_HTML
 * objects, carrying marked words between phrases of one user type. checkFirstBusiness and
 * checkCallReasonInduce read NOA_CLOSE_SUM_DELETED objects, such as those makeNOAList adds.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.phrase.util;

import java.util.ArrayList;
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

import org.ixrilix.ara.datamining.evaluation.sqi.SQIQualityEvaluation;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyResult;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.Index;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.Phrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseClass;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseIntentionElement;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseIntentionElementGroup;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseObject;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseObjectElement;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseWord;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.PhraseExtractResult;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.AnalysisGroup;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassDetail;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbAttribute;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbConnectType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbHighlightType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbNatureType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbOpinionType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbSenseType;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.DocumentWord;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.category.CategoryDictionary;
import org.ixrilix.category.CategoryDocument;
import org.ixrilix.category.element.CategoryAllCodeManager;
import org.ixrilix.common.dev.HotSwapSupport;
import org.ixrilix.common.log.IxrilixLogger;
import org.slf4j.Logger;

public class PhraseUtil {
	private static final Logger logger = IxrilixLogger.getLogger(PhraseUtil.class);
	/**
	 * Order points that makePhraseWordByExtractWord gives to words in a business group, ranked
	 * target 4, process 3, whole target 2, whole process 1. A word in none of these groups keeps
	 * 0, and combinePhraseObject leaves such words out of NOA_CLOSE_SUM_DELETED values.
	 */
	private static final int WORD_POINT_TARGET = 4;
	private static final int WORD_POINT_WHOLE_TARGET = 2;
	private static final int WORD_POINT_PROCESS = 3;
	private static final int WORD_POINT_WHOLE_PROCESS = 1;
	
	/**
	 * Marker prefixes written in front of syllables so that later string passes can classify words
	 * from the text alone. A business marker (#, #^, $ or $^) comes first, then at most one of %,
	 * * or @. For example, a BUSINESS_TARGET word that is also PHRASE_NO_PRODUCT becomes "#%" plus
	 * its syllable.
	 */
	public static final String ADD_PRODUCT_TARGET = "%";
	public static final String ADD_PHRASE_PRODUCT_TARGET = "!";
	public static final String ADD_SPEC_TARGET = "*";
	public static final String ADD_SERVICE_TARGET = "@";
	public static final String ADD_SYLLABLE_TARGET = "#";
	/**
	 * The whole-variant markers share their first character with "#" and "$", so code that must
	 * tell them apart also tests for the "^", as checkFirstBusiness and checkCallReasonInduce do.
	 */
	public static final String ADD_SYLLABLE_WHOLE_TARGET = "#^";
	public static final String ADD_SYLLABLE_PROCESS = "$";
	public static final String ADD_SYLLABLE_WHOLE_PROCESS = "$^";
	
	/**
	 * Cap on how many phrases receive FIRST_BUSINESS: per user type in
	 * checkFirstBusiness(Document), and per call in the list overload.
	 */
	private static final int DEFAULT_BUSINESS_MAKE_COUNT = 2;
	
	/**
	 * Overlap test used by removeOverlabWord. It is true when the spans share a start or an end,
	 * or when the source start or source end falls inside the target span, bounds included. It is
	 * not symmetric: source 0..10 against target 3..5 gives false, while source 3..5 against
	 * target 0..10 gives true.
	 */
	public static boolean indexContains(int sourceStartIdx, int sourceEndIdx, int targetStartIdx, int targetEndIdx) {
		if (sourceStartIdx == targetStartIdx || sourceEndIdx == targetEndIdx) {
			return true;
		}
		
		if (sourceStartIdx >= targetStartIdx && sourceStartIdx <= targetEndIdx) {
			return true;
		}

		if (sourceEndIdx >= targetStartIdx && sourceEndIdx <= targetEndIdx) {
			return true;
		}
		
		return false;
	}
	
	//phrase element만들기
	private static PhraseObject makePhraseObject(List<ExtractWord> resultList, PhraseObjectElement phraseObjectElement, int startIndex, int endIndex, int lineNum) {
		// Overload without document words, so every word point and the summary point stay 0.
		return makePhraseObject(resultList, phraseObjectElement, startIndex, endIndex, null, lineNum);
	}
	
	//DocumentWord 는 문서에 대한 분석결과
	private static PhraseWord makePhraseWordByExtractWord(ExtractWord extractWord, Collection<DocumentWord> documentWordCollection) {
		// Builds one PhraseWord. It picks a business marker and order point from the word's
		// analysis groups, adds a product, spec or service marker, and looks up the word's
		// sentence point among the document words. At most one of the four business flags can end
		// up true.
		Word word = extractWord.getWord();
		String syllable = extractWord.getSyllableValue();
		String addedSyllable = "";
		int phraseWordPoint = 0;
		int phraseOrderPoint = 0; 
		boolean isBusiness = false;
		boolean isWholeBusiness = false;		
		boolean isTarget = false;
		boolean isWholeTarget = false;
		
		Set<AnalysisGroup> analysisGroupSet = word.getAnalysisGroupSet();
		// The nested checks set a fixed priority. A word in both BUSINESS_TARGET and
		// BUSINESS_PROCESS is treated as a target only: marker "#", order point 4, isTarget true.
		if (analysisGroupSet.contains(AnalysisGroup.BUSINESS_TARGET)) { 
			addedSyllable = ADD_SYLLABLE_TARGET;
			phraseOrderPoint = WORD_POINT_TARGET;
			isTarget = true;
		} else {
			if (analysisGroupSet.contains(AnalysisGroup.BUSINESS_WHOLE_TARGET)) { 
				addedSyllable = ADD_SYLLABLE_WHOLE_TARGET;
				phraseOrderPoint = WORD_POINT_WHOLE_TARGET;
				isWholeTarget = true;
			} else {
				if (analysisGroupSet.contains(AnalysisGroup.BUSINESS_PROCESS)) { 
					addedSyllable = ADD_SYLLABLE_PROCESS;
					phraseOrderPoint = WORD_POINT_PROCESS;
					isBusiness = true;
				} else {
					if (analysisGroupSet.contains(AnalysisGroup.BUSINESS_WHOLE_PROCESS)) { 
						addedSyllable = ADD_SYLLABLE_WHOLE_PROCESS;
						phraseOrderPoint = WORD_POINT_WHOLE_PROCESS;
						isWholeBusiness = true;
					}			
				}
			}
		}
		
		// The second marker is appended after the business marker, with first-match priority
		// product, spec, service. A word with no business group can therefore get "%" alone.
		if (analysisGroupSet.contains(AnalysisGroup.PHRASE_NO_PRODUCT)) { 
			addedSyllable = addedSyllable + PhraseUtil.ADD_PRODUCT_TARGET;
		} else {
			if (analysisGroupSet.contains(AnalysisGroup.PHRASE_NO_SPEC)) { 
				addedSyllable = addedSyllable + PhraseUtil.ADD_SPEC_TARGET;
			} else {
				if (analysisGroupSet.contains(AnalysisGroup.PHRASE_NO_SERVICE)) { 
					addedSyllable = addedSyllable + PhraseUtil.ADD_SERVICE_TARGET;
				}			
			}
		}
		
		// Takes the sentence point of the first document word with the same syllable. With a null
		// collection or no match, the point stays 0.
		if (documentWordCollection != null) {
			for (DocumentWord documentWord : documentWordCollection) {
				if (syllable.equals(documentWord.getSyllableValue())) {
					phraseWordPoint += documentWord.getSenntenceSumPoint();
					break;
				}
			}						
		}
		
		// The stored syllable carries the markers, for example "$*" plus the text for a process
		// word with PHRASE_NO_SPEC. Every string pass in this class relies on that prefix.
		PhraseWord phraseWord = new PhraseWord(extractWord, phraseWordPoint, phraseOrderPoint, addedSyllable + syllable, isBusiness, isWholeBusiness, isTarget, isWholeTarget);
		return phraseWord;
	}
	
	/**
	 * Walks the collected words from last to first, keeps only the first occurrence of each
	 * syllable in that walk, and joins their marked syllables with spaces. The summary point adds
	 * the sentence point of each kept syllable, which is the same total as the kept words' own
	 * points. Example: words A, B, A give the value "A B" and one PhraseWord each for A and B.
	 */
	private static PhraseObject makePhraseObject(List<ExtractWord> extractWordList, PhraseObjectElement phraseObjectElement, int startIndex, int endIndex, Collection<DocumentWord> documentWordCollection, int lineNumber) {
		StringBuilder sb = new StringBuilder();
		double summaryPoint = 0;
		
		List<PhraseWord> phraseWordList = new ArrayList<>();
		List<String> alreadyList = new ArrayList<>();
		
		// Passes that run after the descending sort in makePhraseObjectList collect their list
		// from the highest start index down, so this backward walk emits those words in ascending
		// start order.
		for (int i = extractWordList.size() - 1; i >= 0; i--) {
			ExtractWord extractWord = extractWordList.get(i);
			String syllable = extractWord.getSyllableValue();
			if (!alreadyList.contains(syllable)) {
				PhraseWord phraseWord = makePhraseWordByExtractWord(extractWord, documentWordCollection);
				sb.append(phraseWord.getSyllable()).append(" ");
				alreadyList.add(syllable);
					
				if (documentWordCollection != null) {
					for (DocumentWord documentWord : documentWordCollection) {
						if (syllable.equals(documentWord.getSyllableValue())) {
							summaryPoint += documentWord.getSenntenceSumPoint();
							break;
						}
					}						
				}
				
				phraseWordList.add(phraseWord);
			}
		}
		
		return new PhraseObject(sb.toString().trim(), startIndex, endIndex, phraseObjectElement, summaryPoint, phraseWordList, lineNumber);
	}

	
	
	/**
	 * Splits one phrase's words into labelled PhraseObjects by running independent passes over the
	 * same filtered word list, each pass with its own start and continue tests. Most passes keep
	 * only their first run, while NA and NO emit every run. Passes from LAST_PREDICATE on see the
	 * list in descending start order, and the result is finally sorted by line, start and end
	 * index.
	 */
	public static List<PhraseObject> makePhraseObjectList(List<ExtractWord> extractWordList, ExtractPhrase extractPhrase, Collection<DocumentWord> documentWordCollection) {
		int lineNumber = extractPhrase.getLineNumber();
		CategoryDocument categoryDocument = CategoryDictionary.getInstance().getCategoryDocument();
		List<ExtractWord> removeList = new ArrayList<>();

		// Keeps non-RECOMMEND words whose start is not inside [lastStart, lastEnd) of the last
		// kept word. Example: after a kept word at 0..4, a word at 2..3 is skipped and one at 4..6
		// is kept. Only the last kept word is compared, so overlaps are caught when the input is
		// ordered by start index.
		int lastStartIndex = -1;
		int lastEndIndex = -1;

		for (ExtractWord extractWord : extractWordList) {
			if (!extractWord.getWordClassValue().startsWith("RECOMMEND")) {
				if (lastStartIndex <= extractWord.getStartIndex() && lastEndIndex > extractWord.getStartIndex()) {
					continue;
				} else {
					removeList.add(extractWord);

					lastStartIndex = extractWord.getStartIndex();
					lastEndIndex = extractWord.getEndIndex();
				}
			}
		}

		// From here on the method works on this new list, so the later sort does not reorder the
		// caller's list.
		extractWordList = removeList;

		List<PhraseObject> phraseObjectList = new ArrayList<>();
		// objectFinded marks that a run has started. elementFinded marks that the run holds a word
		// of the pass's own kind and not only connecting postpositions.
		boolean objectFinded = false;
		boolean elementFinded = false;
		List<ExtractWord> resultList = new ArrayList<>();

		int startIndex = 0;
		int endIndex = 0;

		/*** WHERE ***/
		for (ExtractWord extractWord : extractWordList) {
			Word word = extractWord.getWord();
			Set<AnalysisGroup> analysisGroupSet = word.getAnalysisGroupSet();

			// WHERE pass: the first PLACE word starts the run, and PLACE words and conjunction
			// postpositions extend it. The first other word ends the scan, so at most one WHERE
			// object is made.
			if (!objectFinded) {
				if (analysisGroupSet.contains(AnalysisGroup.PLACE)) {
					elementFinded = true;
					objectFinded = true;

					resultList.add(extractWord);
					startIndex = extractWord.getStartIndex();
				}
			} else {
				if (!analysisGroupSet.contains(AnalysisGroup.PLACE) && !analysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
					break;
				} else {
					if (analysisGroupSet.contains(AnalysisGroup.PLACE)) {
						elementFinded = true;
					}
					resultList.add(extractWord);
					endIndex = extractWord.getEndIndex();
				}
			}
		}
		if (resultList.size() > 0 && elementFinded) {
			phraseObjectList.add(makePhraseObject(resultList, PhraseObjectElement.WHERE, startIndex, endIndex, documentWordCollection, lineNumber));
		}

		/*** HOW ***/
		resultList = new ArrayList<>();
		startIndex = 0;
		endIndex = 0;
		objectFinded = false;
		elementFinded = false;
		// HOW pass: same shape as WHERE, keyed on the extract word's class being VERB or
		// ADJECTIVE.
		for (ExtractWord extractWord : extractWordList) {
			Word word = extractWord.getWord();
			Set<AnalysisGroup> analysisGroupSet = word.getAnalysisGroupSet();

			if (!objectFinded) {
				if (extractWord.getWordClass() == WordClass.VERB || extractWord.getWordClass() == WordClass.ADJECTIVE) {
					elementFinded = true;
					objectFinded = true;

					resultList.add(extractWord);
					startIndex = extractWord.getStartIndex();
				}
			} else {
				if (extractWord.getWordClass() != WordClass.VERB && extractWord.getWordClass() != WordClass.ADJECTIVE && !analysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
					break;
				} else {
					if (extractWord.getWordClass() == WordClass.VERB || extractWord.getWordClass() == WordClass.ADJECTIVE) {
						elementFinded = true;
					}

					resultList.add(extractWord);
					endIndex = extractWord.getEndIndex();
				}
			}
		}
		if (resultList.size() > 0 && elementFinded) {
			phraseObjectList.add(makePhraseObject(resultList, PhraseObjectElement.HOW, startIndex, endIndex, documentWordCollection, lineNumber));
		}

		/*** LAST_PREDICATE ***/
		// 역순으로 변경
		Collections.sort(extractWordList, new Comparator<ExtractWord>() {
			@Override
			public int compare(ExtractWord o1, ExtractWord o2) {
				Integer o1Index = o1.getStartIndex();
				Integer o2Index = o2.getStartIndex();
				// Orders the list by descending start index, so every pass below scans from the
				// end of the phrase toward its start.
				return o2Index.compareTo(o1Index);
			}
		});

		resultList = new ArrayList<>();
		startIndex = 0;
		endIndex = 0;
		objectFinded = false;
		elementFinded = false;
		ExtractWord lastWord = null;
		boolean predicateFinded = false;

		// Words after the last predicate are skipped until a verb or adjective is met. Consecutive
		// predicates are then collected, and the first non-predicate stops the scan. Example, in
		// descending order: a non-predicate, a verb, an adjective, a noun gives the verb and the
		// adjective, and startIndex ends at the adjective's start.
		for (ExtractWord extractWord : extractWordList) {
			Word word = extractWord.getWord();

			if (word.getWordClass() == WordClass.VERB || word.getWordClass() == WordClass.ADJECTIVE) {
				elementFinded = true;
				startIndex = extractWord.getStartIndex();

				resultList.add(extractWord);
				predicateFinded = true;
			} else {
				if (predicateFinded) {
					break;
				}
			}
		}

		if (elementFinded) {
			phraseObjectList.add(makePhraseObject(resultList, PhraseObjectElement.LAST_PREDICATE, startIndex, endIndex, documentWordCollection, lineNumber));
		}

		/*** NA - ACTION_WORD */
		resultList = new ArrayList<>();
		startIndex = 0;
		endIndex = 0;
		objectFinded = false;
		elementFinded = false;

		for (ExtractWord extractWord : extractWordList) {
			Word word = extractWord.getWord();
			// categoryCnt is the number of category codes for the word, or 0 when it has no code
			// manager. A count of exactly 1 marks a job, person or place word tied to a single
			// category.
			CategoryAllCodeManager codeManager = categoryDocument.getAllWordCodeManager(word.getWordCode());
			int categoryCnt = 0;
			if (codeManager != null) {
				String[] categoryCodeList = codeManager.getCategoryCodeAllArray();
				categoryCnt = categoryCodeList.length;
			}

			Set<AnalysisGroup> analysisGroupSet = word.getAnalysisGroupSet();
			// Skips PHRASE_DISUSE_WORD words. It also skips job, person or place words with
			// exactly one category, unless PHRASE_USE_WORD keeps them. Skipped words neither join
			// nor end a run.
			if (analysisGroupSet.contains(AnalysisGroup.PHRASE_DISUSE_WORD) || (!analysisGroupSet.contains(AnalysisGroup.PHRASE_USE_WORD) && (analysisGroupSet.contains(AnalysisGroup.JOB) || analysisGroupSet.contains(AnalysisGroup.PERSON) || analysisGroupSet.contains(AnalysisGroup.PLACE)) && categoryCnt == 1)) {
				continue;
			}
			
			// NA runs are nouns in the ACTION_WORD group, and any other counted word closes the
			// current run into an NA object, so one phrase can give several NA objects. Because
			// the list runs backwards, the first word sets endIndex and each added word lowers
			// startIndex, so the pair spans the run.
			if (objectFinded) {
				if (!analysisGroupSet.contains(AnalysisGroup.ACTION_WORD) || extractWord.getWordClass() != WordClass.NOUN) {
					phraseObjectList.add(makePhraseObject(resultList, PhraseObjectElement.NA, startIndex, endIndex, documentWordCollection, lineNumber));

					resultList = new ArrayList<>();
					objectFinded = false;
				} else {
					resultList.add(extractWord);
					startIndex = extractWord.getStartIndex();
				}
			} else {
				if (word.getWordClass() == WordClass.NOUN && analysisGroupSet.contains(AnalysisGroup.ACTION_WORD)) {
					resultList.add(extractWord);

					objectFinded = true;
					startIndex = extractWord.getStartIndex();
					endIndex = extractWord.getEndIndex();
				}
			}
		}
		// Emits the run still open when the list ends.
		if (resultList.size() > 0) {
			phraseObjectList.add(makePhraseObject(resultList, PhraseObjectElement.NA, startIndex, endIndex, documentWordCollection, lineNumber));
		}

		/*** NO */
		resultList = new ArrayList<>();
		startIndex = 0;
		endIndex = 0;
		objectFinded = false;
		elementFinded = false;

		String preWord = "";
		for (int i = 0; i < extractWordList.size(); i++) {
			ExtractWord extractWord = extractWordList.get(i);
			ExtractWord preExtractWord = null;
			ExtractWord nextExtractWord = null;
			
			// The list is in descending order here, so the entry at i - 1 follows the current word
			// in the text and is named next, while the entry at i + 1 precedes it.
			if (i > 0) {
				nextExtractWord = extractWordList.get(i - 1);
			}
			
			if (i < extractWordList.size() - 1) {
				preExtractWord = extractWordList.get(i + 1);
			}
			
			String syllable = extractWord.getSyllableValue();
			Word word = extractWord.getWord();
			Set<AnalysisGroup> analysisGroupSet = word.getAnalysisGroupSet();
			CategoryAllCodeManager codeManager = categoryDocument.getAllWordCodeManager(word.getWordCode());
			int categoryCnt = 0;

			if (codeManager != null) {
				String[] categoryCodeList = codeManager.getCategoryCodeAllArray();
				categoryCnt = categoryCodeList.length;
			}

			if (analysisGroupSet.contains(AnalysisGroup.PHRASE_DISUSE_WORD)) {
				continue;
			}

			// Ordinary words are dropped, unless PHRASE_USE_WORD keeps them, when they are a job,
			// person or place word with one category, a noun with detail NP, or a one-character
			// syllable without PHRASE_NO_ONE_NOUN. Example: a one-character noun without that
			// group is skipped and does not end an open run.
			if (!analysisGroupSet.contains(AnalysisGroup.SUBSTAN_ONE_LETTER_ALL) && !analysisGroupSet.contains(AnalysisGroup.SUBSTAN_ONE_LETTER_BK) && !analysisGroupSet.contains(AnalysisGroup.SUBSTAN_ONE_LETTER_FR) && !analysisGroupSet.contains(AnalysisGroup.PHRASE_QUESTION_STEM_EXT) && !word.getWordClass().equals(WordClass.NUMERAL)) {
				if (!analysisGroupSet.contains(AnalysisGroup.PHRASE_USE_WORD) && (analysisGroupSet.contains(AnalysisGroup.PHRASE_DISUSE_WORD) || ((analysisGroupSet.contains(AnalysisGroup.JOB) || analysisGroupSet.contains(AnalysisGroup.PERSON) || analysisGroupSet.contains(AnalysisGroup.PLACE)) && categoryCnt == 1) || word.getWordClassDetail().equals(WordClassDetail.NP) && word.getWordClass().equals(WordClass.NOUN) || (syllable.length() <= 1 && !analysisGroupSet.contains(AnalysisGroup.PHRASE_NO_ONE_NOUN) ) ) ) {
					continue;
				}
			} else {
				// One-letter substantive, question stem and numeral words are added to the current
				// word list when one of the tests below matches, without starting or ending a run;
				// continue also leaves preWord unchanged. A word that matches none of these tests
				// falls through to the run logic below.
				if ((analysisGroupSet.contains(AnalysisGroup.SUBSTAN_ONE_LETTER_ALL) && nextExtractWord != null && nextExtractWord.getWordClass().equals(WordClass.NOUN)) || (preExtractWord != null && preExtractWord.getWordClass().equals(WordClass.NOUN))) {
					resultList.add(extractWord);
					startIndex = extractWord.getStartIndex();
					continue;
				}

				if (analysisGroupSet.contains(AnalysisGroup.SUBSTAN_ONE_LETTER_BK) && preExtractWord != null && preExtractWord.getWordClass().equals(WordClass.NOUN)) {
					resultList.add(extractWord);
					startIndex = extractWord.getStartIndex();
					continue;
				}

				if (analysisGroupSet.contains(AnalysisGroup.SUBSTAN_ONE_LETTER_ALL) && nextExtractWord != null && nextExtractWord.getWordClass().equals(WordClass.NOUN)) {
					resultList.add(extractWord);
					startIndex = extractWord.getStartIndex();
					continue;
				}

				if (analysisGroupSet.contains(AnalysisGroup.PHRASE_QUESTION_STEM_EXT) || word.getWordClass().equals(WordClass.NUMERAL)) {
					resultList.add(extractWord);
					startIndex = extractWord.getStartIndex();
					continue;
				}
			}

			// An open NO run ends on a repeated syllable, an ACTION_WORD, or a word that is
			// neither a noun, a conjunction postposition nor a symbol. Nouns are added to the run,
			// while conjunction postpositions and symbols keep it open without being added.
			if (objectFinded) {
				if (preWord.equals(syllable) || analysisGroupSet.contains(AnalysisGroup.ACTION_WORD) || (extractWord.getWordClass() != WordClass.NOUN && !analysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS) && word.getWordClass() != WordClass.SYMBOL)) {
					phraseObjectList.add(makePhraseObject(resultList, PhraseObjectElement.NO, startIndex, endIndex, documentWordCollection, lineNumber));

					resultList = new ArrayList<>();
					objectFinded = false;
				} else {
					if (word.getWordClass() == WordClass.NOUN) {
						resultList.add(extractWord);
						startIndex = extractWord.getStartIndex();
					}
				}
			} else {
				// Because && binds tighter than || here, a run starts on a noun or numeral that is
				// not an ACTION_WORD and differs from the previous syllable, or on any conjunction
				// postposition or question stem word.
				if (!preWord.equals(syllable) && (word.getWordClass() == WordClass.NOUN || word.getWordClass().equals(WordClass.NUMERAL)) && !analysisGroupSet.contains(AnalysisGroup.ACTION_WORD) || analysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS) || analysisGroupSet.contains(AnalysisGroup.PHRASE_QUESTION_STEM_EXT)) {
					resultList.add(extractWord);

					objectFinded = true;
					startIndex = extractWord.getStartIndex();
					endIndex = extractWord.getEndIndex();
				}
			}
			// preWord holds the previous word that reached this point, so a syllable equal to the
			// one before it neither starts a run nor continues one.
			preWord = syllable;
		}
		// Emits the run still open at the end of the list.
		if (resultList.size() > 0) {
			phraseObjectList.add(makePhraseObject(resultList, PhraseObjectElement.NO, startIndex, endIndex, documentWordCollection, lineNumber));
		}

		/*** WHAT */
		resultList = new ArrayList<>();
		startIndex = 0;
		endIndex = 0;
		objectFinded = false;
		elementFinded = false;

		// WHAT pass: a noun or determiner that is not a place, person or job starts the run, and
		// conjunction and determiner postpositions also extend it. It uses the overload without
		// document words, so the WHAT object's points are 0.
		for (ExtractWord extractWord : extractWordList) {
			Word word = extractWord.getWord();

			Set<AnalysisGroup> analysisGroupSet = word.getAnalysisGroupSet();

			if (!objectFinded) {
				if ((word.getWordClass() == WordClass.NOUN || word.getWordClass() == WordClass.DETERMINER) && !analysisGroupSet.contains(AnalysisGroup.PLACE) && !analysisGroupSet.contains(AnalysisGroup.PERSON) && !analysisGroupSet.contains(AnalysisGroup.JOB)) {
					elementFinded = true;
					objectFinded = true;

					resultList.add(extractWord);
					startIndex = extractWord.getStartIndex();
				}
			} else {
				if ((word.getWordClass() != WordClass.NOUN && word.getWordClass() != WordClass.DETERMINER || analysisGroupSet.contains(AnalysisGroup.PLACE) || analysisGroupSet.contains(AnalysisGroup.PERSON) || analysisGroupSet.contains(AnalysisGroup.JOB)) && !analysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS) && !analysisGroupSet.contains(AnalysisGroup.DETERMINER_POSTPOSITIONS)) {
					break;
				} else {
					if ((word.getWordClass() == WordClass.NOUN || word.getWordClass() == WordClass.DETERMINER) && !analysisGroupSet.contains(AnalysisGroup.PLACE) && !analysisGroupSet.contains(AnalysisGroup.PERSON) && !analysisGroupSet.contains(AnalysisGroup.JOB)) {
						elementFinded = true;
					}

					resultList.add(extractWord);
					endIndex = extractWord.getEndIndex();
				}
			}
		}
		if (resultList.size() > 0 && elementFinded) {
			phraseObjectList.add(makePhraseObject(resultList, PhraseObjectElement.WHAT, startIndex, endIndex, lineNumber));
		}

		/*** WHO ***/ 
		resultList = new ArrayList<>();
		startIndex = 0;
		endIndex = 0;
		objectFinded = false;
		elementFinded = false;

		// WHO pass: a word in SUBJECTIVE_POSTPOSITIONS opens the run without being added. Scanning
		// backwards, the words after it are those before the postposition in the text, and person,
		// job and conjunction words are collected until another word appears.
		for (ExtractWord extractWord : extractWordList) {
			Word word = extractWord.getWord();
			Set<AnalysisGroup> analysisGroupSet = word.getAnalysisGroupSet();

			if (!objectFinded) {
				if (analysisGroupSet.contains(AnalysisGroup.SUBJECTIVE_POSTPOSITIONS)) {
					objectFinded = true;
					startIndex = extractWord.getStartIndex();
				}
			} else {
				if (!analysisGroupSet.contains(AnalysisGroup.PERSON) && !analysisGroupSet.contains(AnalysisGroup.JOB) && !analysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
					break;
				} else {
					if (analysisGroupSet.contains(AnalysisGroup.PERSON) || analysisGroupSet.contains(AnalysisGroup.JOB)) {
						elementFinded = true;
					}

					resultList.add(extractWord);
					endIndex = extractWord.getEndIndex();
				}
			}
		}

		if (resultList.size() > 0 && elementFinded) {
			phraseObjectList.add(makePhraseObject(resultList, PhraseObjectElement.WHO, startIndex, endIndex, lineNumber));
		}

		/*** SUBJECT 주어 */
		resultList = new ArrayList<>();
		startIndex = 0;
		endIndex = 0;
		objectFinded = false;
		elementFinded = false;

		// SUBJECT pass: like WHO, but it collects the nouns and conjunction postpositions found
		// before the subjective postposition in the text.
		for (ExtractWord extractWord : extractWordList) {
			Word word = extractWord.getWord();
			Set<AnalysisGroup> analysisGroupSet = word.getAnalysisGroupSet();

			if (!objectFinded) {
				if (analysisGroupSet.contains(AnalysisGroup.SUBJECTIVE_POSTPOSITIONS)) {
					objectFinded = true;
					startIndex = extractWord.getStartIndex();
				}
			} else {
				if (word.getWordClass() != WordClass.NOUN && !analysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
					break;
				} else {
					if (word.getWordClass() == WordClass.NOUN) {
						elementFinded = true;
					}

					resultList.add(extractWord);
					endIndex = extractWord.getEndIndex();
				}
			}
		}
		if (resultList.size() > 0 && elementFinded) {
			phraseObjectList.add(makePhraseObject(resultList, PhraseObjectElement.SUBJECT, startIndex, endIndex, lineNumber));
		}

		/*** OBJECT 목적 */
		resultList = new ArrayList<>();
		startIndex = 0;
		endIndex = 0;
		objectFinded = false;
		elementFinded = false;

		// OBJECT pass: collects the nouns and conjunction postpositions that precede an objective
		// postposition in the text.
		for (ExtractWord extractWord : extractWordList) {
			Word word = extractWord.getWord();
			Set<AnalysisGroup> analysisGroupSet = word.getAnalysisGroupSet();

			if (!objectFinded) {
				if (analysisGroupSet.contains(AnalysisGroup.OBJECTIVE_POSTPOSITIONS)) {
					objectFinded = true;
					startIndex = extractWord.getStartIndex();
				}
			} else {
				if (word.getWordClass() != WordClass.NOUN && !analysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
					break;
				} else {
					if (word.getWordClass() == WordClass.NOUN) {
						elementFinded = true;
					}

					resultList.add(extractWord);
					endIndex = extractWord.getEndIndex();
				}
			}
		}
		if (resultList.size() > 0 && elementFinded) {
			phraseObjectList.add(makePhraseObject(resultList, PhraseObjectElement.OBJECT, startIndex, endIndex, lineNumber));
		}

		/*** PREDICATE 서술 */
		resultList = new ArrayList<>();
		startIndex = 0;
		endIndex = 0;
		objectFinded = false;
		elementFinded = false;

		// PREDICATE pass: uses the same start and continue tests as the OBJECT pass and stores the
		// run under PREDICATE.
		for (ExtractWord extractWord : extractWordList) {
			Word word = extractWord.getWord();
			Set<AnalysisGroup> analysisGroupSet = word.getAnalysisGroupSet();

			if (!objectFinded) {
				if (analysisGroupSet.contains(AnalysisGroup.OBJECTIVE_POSTPOSITIONS)) {
					objectFinded = true;
					startIndex = extractWord.getStartIndex();
				}
			} else {
				if (word.getWordClass() != WordClass.NOUN && !analysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
					break;
				} else {
					if (word.getWordClass() == WordClass.NOUN) {
						elementFinded = true;
					}

					resultList.add(extractWord);
					endIndex = extractWord.getEndIndex();
				}
			}
		}
		if (resultList.size() > 0 && elementFinded) {
			phraseObjectList.add(makePhraseObject(resultList, PhraseObjectElement.PREDICATE, startIndex, endIndex, lineNumber));
		}

		/*** PERSON 사람 */
		resultList = new ArrayList<>();
		startIndex = 0;
		endIndex = 0;
		objectFinded = false;
		elementFinded = false;

		// PERSON pass: the first PERSON word in the descending scan starts the run, so the result
		// is the last person run in text order.
		for (ExtractWord extractWord : extractWordList) {
			Word word = extractWord.getWord();
			Set<AnalysisGroup> analysisGroupSet = word.getAnalysisGroupSet();

			if (!objectFinded) {
				if (analysisGroupSet.contains(AnalysisGroup.PERSON)) {
					elementFinded = true;
					objectFinded = true;

					resultList.add(extractWord);
					startIndex = extractWord.getStartIndex();
				}
			} else {
				if (!analysisGroupSet.contains(AnalysisGroup.PERSON) && !analysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
					break;
				} else {
					if (analysisGroupSet.contains(AnalysisGroup.PERSON)) {
						elementFinded = true;
					}

					resultList.add(extractWord);
					endIndex = extractWord.getEndIndex();
				}
			}
		}
		if (resultList.size() > 0 && elementFinded) {
			phraseObjectList.add(makePhraseObject(resultList, PhraseObjectElement.PERSON, startIndex, endIndex, lineNumber));
		}

		/*** PLACE 장소 */
		resultList = new ArrayList<>();
		startIndex = 0;
		endIndex = 0;
		objectFinded = false;
		elementFinded = false;

		// PLACE pass: same tests as WHERE, but over the descending list. WHERE therefore holds the
		// first place run in input order, and PLACE holds the last one in start order.
		for (ExtractWord extractWord : extractWordList) {
			Word word = extractWord.getWord();
			Set<AnalysisGroup> analysisGroupSet = word.getAnalysisGroupSet();

			if (!objectFinded) {
				if (analysisGroupSet.contains(AnalysisGroup.PLACE)) {
					elementFinded = true;
					objectFinded = true;

					resultList.add(extractWord);
					startIndex = extractWord.getStartIndex();
				}
			} else {
				if (!analysisGroupSet.contains(AnalysisGroup.PLACE) && !analysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
					break;
				} else {
					if (analysisGroupSet.contains(AnalysisGroup.PLACE)) {
						elementFinded = true;
					}

					resultList.add(extractWord);
					endIndex = extractWord.getEndIndex();
				}
			}
		}
		if (resultList.size() > 0 && elementFinded) {
			phraseObjectList.add(makePhraseObject(resultList, PhraseObjectElement.PLACE, startIndex, endIndex, lineNumber));
		}

		/*** JOB 직업 */
		resultList = new ArrayList<>();
		startIndex = 0;
		endIndex = 0;
		objectFinded = false;
		elementFinded = false;

		// JOB pass: collects the last run of JOB words and conjunction postpositions in start
		// order.
		for (ExtractWord extractWord : extractWordList) {
			Word word = extractWord.getWord();
			Set<AnalysisGroup> analysisGroupSet = word.getAnalysisGroupSet();

			if (!objectFinded) {
				if (analysisGroupSet.contains(AnalysisGroup.JOB)) {
					elementFinded = true;
					objectFinded = true;

					resultList.add(extractWord);
					startIndex = extractWord.getStartIndex();
				}
			} else {
				if (!analysisGroupSet.contains(AnalysisGroup.JOB) && !analysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
					break;
				} else {
					if (analysisGroupSet.contains(AnalysisGroup.JOB)) {
						elementFinded = true;
					}

					resultList.add(extractWord);
					endIndex = extractWord.getEndIndex();
				}
			}
		}
		if (resultList.size() > 0 && elementFinded) {
			phraseObjectList.add(makePhraseObject(resultList, PhraseObjectElement.JOB, startIndex, endIndex, lineNumber));
		}

		// Passes add objects in pass order, not text order; this sort puts them into line, start
		// and end order.
		sortPhraseObjectByIndex(phraseObjectList);
		return phraseObjectList;
	}
	
	/**
	 * For each user type Q, A and N and each mark "#" and "$", walks that type's sentences. It
	 * adds FIRST_BUSINESS to phrases whose NOA_CLOSE_SUM_DELETED value holds a word starting with
	 * the mark. At most DEFAULT_BUSINESS_MAKE_COUNT phrases per user type are counted over both
	 * marks.
	 */
	public static void checkFirstBusiness(Document document) {
		List<Sentence> sentenceList = document.getSentenceList();
		Map<String, Integer> userTypeCntMap = new HashMap<>();
		userTypeCntMap.put("Q", 0);
		userTypeCntMap.put("A", 0);
		userTypeCntMap.put("N", 0);
		
		List<String> markList = new ArrayList<>();
		markList.add(ADD_SYLLABLE_TARGET);
		markList.add(ADD_SYLLABLE_PROCESS);
		
		// typeCnt is a local copy read once per user type and shared by both mark passes. Because
		// the intention list is a Set, a phrase marked in the "#" pass that also matches "$" adds
		// nothing new but still uses one of the two slots.
		for (String userType : userTypeCntMap.keySet()) {
			int typeCnt = userTypeCntMap.get(userType);
			for (String mark : markList) {
		
				for (Sentence sentence : sentenceList) {
					if (!userType.equals(sentence.getUserType())) {
						continue;
					}
					
					PhraseExtractResult per = sentence.getPhraseExtractResult(); 
					List<ExtractPhrase> extractPhraseList = per.getResultPhraseList();
					for (int i = 0; i < extractPhraseList.size(); i++) {
						ExtractPhrase extractPhrase = extractPhraseList.get(i);
						Phrase phrase = extractPhrase.getPhrase();
						List<PhraseObject> phraseObjectList = phrase.getPhraseObjectList();
						if (phraseObjectList != null) {
							boolean businessFinded = false;
							for (PhraseObject phraseObject : phraseObjectList) {
								PhraseObjectElement phraseObjectElement = phraseObject.getObjectElement();
								String noaSumValue = phraseObject.getAttributeValue();
								
								if (phraseObjectElement.equals(PhraseObjectElement.NOA_CLOSE_SUM_DELETED)) {
									String[] splitNoaSumList = noaSumValue.split(" ", -1);
									for (String splitNoaSum : splitNoaSumList) {
										// A token like "#abc" or "#%abc" counts for mark "#",
										// while "#^abc" does not.
										if (splitNoaSum.startsWith(mark) && !splitNoaSum.startsWith(mark + "^")) {
											businessFinded = true;
										} 
									}
								}								
							}
							
							// The increment is evaluated only when a business word was found, so
							// phrases without one do not use up a slot.
							if (businessFinded && typeCnt++ < DEFAULT_BUSINESS_MAKE_COUNT) {
								phrase.getPhraseIntentionElementList().add(PhraseIntentionElement.FIRST_BUSINESS);
							}
						}
					}	
				}
			}
		}		
	}

	/**
	 * List variant: marks at most DEFAULT_BUSINESS_MAKE_COUNT phrases whose NOA_CLOSE_SUM_DELETED
	 * value contains "#" anywhere. Whole-target "#^" words therefore count here too.
	 */
	public static void checkFirstBusiness(List<ExtractPhrase> extractPhraseList) {
		int insertCnt = 0;
		for (int i = 0; i < extractPhraseList.size(); i++) {
			ExtractPhrase extractPhrase = extractPhraseList.get(i);
			Phrase phrase = extractPhrase.getPhrase();
			List<PhraseObject> phraseObjectList = phrase.getPhraseObjectList();
			if (phraseObjectList != null) {
				boolean businessFinded = false;
				for (PhraseObject phraseObject : phraseObjectList) {
					PhraseObjectElement phraseObjectElement = phraseObject.getObject();
					String noaSumValue = phraseObject.getAttributeValue();
					
					if (phraseObjectElement.equals(PhraseObjectElement.NOA_CLOSE_SUM_DELETED) && noaSumValue.contains("#")) {
						businessFinded = true;
						break;
					}
				}
				
				if (businessFinded && insertCnt++ < DEFAULT_BUSINESS_MAKE_COUNT) {
					phrase.getPhraseIntentionElementList().add(PhraseIntentionElement.FIRST_BUSINESS);
				}
			}
		}
	}

	/**
	 * Orders by line number, then start index, and by end index only when starts are equal.
	 * Example: objects on one line at 3..5, 3..4 and 1..9 sort as 1..9, 3..4, 3..5.
	 */
	private static void sortPhraseObjectByIndex(List<PhraseObject> phraseObjectList) {
		Collections.sort(phraseObjectList, new Comparator<PhraseObject>() {
			@Override
			public int compare(PhraseObject ep1, PhraseObject ep2) {
				Integer ep1L = ep1.getLineNumber();
				Integer ep2L = ep2.getLineNumber();
				Integer ep1S = ep1.getStartIndex();
				Integer ep2S = ep2.getStartIndex();
				Integer ep1E = ep1.getEndIndex();
				Integer ep2E = ep2.getEndIndex();

				if (!ep1L.equals(ep2L)) {
					return ep1L.compareTo(ep2L);
				} else if (ep1S.equals(ep2S)) {
					return ep1E.compareTo(ep2E);
				} else {
					return ep1S.compareTo(ep2S);
				}
			}
		});
	}
	
	/**
	 * The type "B" makes makeNOAQList build values for every user type found in the document.
	 */
	public static void makeNOAQList(Document document) {
		makeNOAQList(document, "B");
	}
	
	/**
	 * Groups sentences by user type, keeping document order inside each group. It then walks each
	 * group's phrases, carrying lastNOValue, the space-separated marked words gathered so far,
	 * from phrase to phrase. Each NOA object feeds that buffer, and question phrases turn it into
	 * NOA_Q objects plus their phrase-text and HTML forms, which are appended to the phrase's own
	 * object list.
	 */
	public static void makeNOAQList(Document document, String exportUserType) {
		List<Sentence> sentenceList = document.getSentenceList();
		
		Map<String, List<Sentence>> userSentenceListMap = new HashMap<>();
		// Sentences are grouped in a HashMap, so the order in which user types are processed is
		// not fixed, but each type's state starts fresh.
		for (Sentence sentence : sentenceList) {
			String userType = sentence.getUserType();
			

			List<Sentence> userSentenceList = userSentenceListMap.get(userType);
			if (userSentenceList == null) {
				userSentenceList = new ArrayList<>();
			}
			userSentenceList.add(sentence);
			userSentenceListMap.put(userType, userSentenceList);
		}
		
		for (String sentenceUserType : userSentenceListMap.keySet()) {
			//NOAQList를 추출하는 대상이 전체이면 문서에서 조합이 되는 모든 user에 대해서 조합을 함.			
			if (! exportUserType.equals("B")) {
				if (sentenceUserType.equals(exportUserType)) {
					
				} else {
					continue;
				}
			} 

			
			List<Sentence> userSentenceList = userSentenceListMap.get(sentenceUserType);
			
			//앞에서 조합된 NOA 리스트 값을 현재 Sentence에 포함하기 위함.
			boolean isNACombined = false;
			// These two flags and the buffer persist across all sentences of one user type. They
			// reset only when the type changes or when the rules below clear them.
			boolean isPreQuestion = false;
			StringBuilder lastNOValue = new StringBuilder();
			
	
	    	for (int sentenceIdx = 0; sentenceIdx < userSentenceList.size(); sentenceIdx++) {		
				Sentence sentence = userSentenceList.get(sentenceIdx);
				boolean lastExplain = false; 
				boolean lastUserTypeIsMe = false;	
				// Per-sentence sets. subObSet holds subject and object words and the nouns right
				// before them. forceSet holds numerals and one-letter or question stem words that
				// enter the buffer even without a marker. forceIntentRemoveSet holds the
				// non-numeral part of forceSet, which is removed again from NOA_Q values.
				Set<String> subObSet = new HashSet<>();
				Set<String> forceSet = new HashSet<>();
				Set<String> forceIntentRemoveSet = new HashSet<>();
				WordExtractResult wordExtractResult = sentence.getWordExtractResult();
				List<ExtractWord> extractWordList = wordExtractResult.getExtractWordList();
				
				// removeOverlabWord deletes entries from the list it is given and returns that
				// same list.
				extractWordList = PhraseUtil.removeOverlabWord(extractWordList); 	
				for (int i = 0; i < extractWordList.size(); i++) {
					ExtractWord extractWord = extractWordList.get(i);
					
					if (extractWord.getElementSet().contains(WordElement.SUBJECTIVE) || extractWord.getElementSet().contains(WordElement.OBJECTIVE)) {
						subObSet.add(extractWord.getSyllableValue());
					
						// Walks back from a subject or object word, adding nouns, passing over
						// CHOICE_PART words and stopping at anything else. Example: noun N1, a
						// choice word, noun N2, subject word S adds S, N2 and N1.
						for (int j = i - 1; j >= 0 ; j--) {
							ExtractWord preExtractWord = extractWordList.get(j);
							if (preExtractWord.getWordClass().equals(WordClass.NOUN)) {
								subObSet.add(preExtractWord.getSyllableValue());
							} else {
								if (preExtractWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.CHOICE_PART)) {
								} else {
									break;
								}
							}
						}
					}
					
					if (extractWord.getWordClass().equals(WordClass.NUMERAL) || extractWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.PHRASE_QUESTION_STEM_EXT) || extractWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.SUBSTAN_ONE_LETTER_FR) || extractWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.SUBSTAN_ONE_LETTER_BK) || extractWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.SUBSTAN_ONE_LETTER_ALL)) {
						if (extractWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.PHRASE_QUESTION_STEM_EXT) || extractWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.SUBSTAN_ONE_LETTER_FR) || extractWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.SUBSTAN_ONE_LETTER_BK) || extractWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.SUBSTAN_ONE_LETTER_ALL)) {
							forceIntentRemoveSet.add(extractWord.getSyllableValue());
						}
						forceSet.add(extractWord.getSyllableValue());
					}
				}
	
				// Looks up the previous sentence in the whole document list by getLine() - 1, not
				// in the per-type list. lastUserTypeIsMe then tells whether that sentence had the
				// same user type, and lastExplain whether its last phrase is explanatory according
				// to isExplain.
				if (sentence.getLine() > 1) {
					Sentence preSentence = sentenceList.get(sentence.getLine() - 1);
					
					PhraseExtractResult prePhraseExtractResult = preSentence.getPhraseExtractResult();
					List<ExtractPhrase> preExtractResultList = prePhraseExtractResult.getResultPhraseList();
					
					if (preExtractResultList.size() > 0) {
						ExtractPhrase preLastExtractPhrase = preExtractResultList.get(preExtractResultList.size() - 1);
						if (isExplain(preLastExtractPhrase)) {
							lastExplain = true;
						}				
					}
					
					lastUserTypeIsMe = sentence.getUserType().equals(preSentence.getUserType());
				}
				
				int sentenceLineNumber = sentence.getLineNumber();		
				PhraseExtractResult phraseExtractResult = sentence.getPhraseExtractResult();
				List<ExtractPhrase> extractPhraseList = phraseExtractResult.getResultPhraseList();
				for (int i = 0; i < extractPhraseList.size(); i++) {
					// Snapshot of the buffer before this phrase. It is restored when a question
					// phrase has no NOA object, so that question reuses the earlier words.
					StringBuilder nonRemoveLastNOValue = new StringBuilder(lastNOValue); 
					
					ExtractPhrase extractPhrase = extractPhraseList.get(i);
					Phrase phrase = extractPhrase.getPhrase();
					
					
					List<PhraseObject> phraseObjectList = phrase.getPhraseObjectList();			
					List<PhraseObject> resultPhraseObjectList = new ArrayList<>();
					
					boolean isQuestion = false;
					boolean isChoice = false;
				
					if (phrase.getPhraseIntentionElementList().contains(PhraseIntentionElement.QUESTION)) {
						isQuestion = true;
					}
					
					if (phrase.getPhraseIntentionElementList().contains(PhraseIntentionElement.CHOICE)) {
						isChoice = true;
					}
					
					
					// Leaving a run of questions starts a fresh buffer for the statement that
					// follows.
					if (isPreQuestion && ! isQuestion) {
						lastNOValue = new StringBuilder();
						isNACombined = false;
					}		
										
					// When this phrase and the next are both questions, or this question follows a
					// question, removeNonCombineWord trims the buffer to product and spec words if
					// it holds any product word.
					if ((i + 1) != extractPhraseList.size()) {
						ExtractPhrase nextExtractPhrase = extractPhraseList.get(i + 1); 
						Phrase nextPhrase = nextExtractPhrase.getPhrase();
						
						if (phrase.getPhraseIntentionElementList().contains(PhraseIntentionElement.QUESTION) && nextPhrase.getPhraseIntentionElementList().contains(PhraseIntentionElement.QUESTION)) {						
							lastNOValue = removeNonCombineWord(lastNOValue);				
						}
					}
	
					if (isQuestion && isPreQuestion) {
						lastNOValue = removeNonCombineWord(lastNOValue);
					}
					
					String fwohAdd = "";
					String fwohHtmlAdd = "";
					// Collects the names of FWOH intention elements. For elements X and Y, fwohAdd
					// becomes " (X,Y)", which is appended to NOA_Q values and later drawn as fwoh
					// spans by makeNOAQHtmlStr.
					for (PhraseIntentionElement phraseIntentionElement : phrase.getPhraseIntentionElementList()) {
						if (PhraseIntentionElementGroup.FWOH.contains(phraseIntentionElement)) {
							fwohAdd += phraseIntentionElement.name() + ",";
						}						
					}
	
					if (fwohAdd.length() > 0) {
						fwohAdd = fwohAdd.substring(0, fwohAdd.length() - 1);
						fwohAdd = " (" + fwohAdd + ")";
					}
					
	
					boolean noaFinded = false;
					
					for (PhraseObject phraseObject : phraseObjectList) {
						String noaValue = phraseObject.getAttributeValue();
						
						if (phraseObject.getObjectElement().equals(PhraseObjectElement.NOA)) {
							noaFinded = true;
							String[] itemList = noaValue.split(" ");
					
							boolean productHas = false;
							for (String item : itemList) {
								// A "#" item in this NOA right after a question empties the buffer
								// before items are added, so the carried words are replaced rather
								// than extended.
								if (item.startsWith("#")) {
									productHas = true;
								}
							}
							
							if (productHas && isPreQuestion) {
								lastNOValue = new StringBuilder();
							}
						
							for (int j = 0; j < itemList.length; j++) {
								String item = itemList[j];
								
									
								// An item equal to a forced syllable, and so carrying no marker,
								// becomes "#" plus the syllable. Any other item needs a "#" or "$"
								// prefix to be used.
								if (forceSet.contains(item)) {
									item = "#" +  item;
								} else {
									if (! item.startsWith("#") && ! item.startsWith("$")) {
										continue;
									}
								}
								
								// Items without "%" or "$" whose plain text is a subject or object
								// word are re-marked with "!" after the first character. For
								// example, "#*abc" becomes "#!abc" when "abc" is in subObSet,
								// since nomalizeNoaqString drops the "*".
								if (! item.contains("%") && ! item.contains("$") && ! item.contains("%")) {
									String plainItem = PhraseUtil.nomalizeNoaqString(item);
									if (subObSet.contains(plainItem)) {
										item = item.substring(0, 1) + "!" + plainItem;
									}
								}
								
								 
								// A "#" item clears the buffer when isNACombined is set. It also
								// clears it when the item carries "%", is the first item of the
								// first phrase, the previous sentence had another user type, and
								// that sentence ended with an explanation. The duplicate test is a
								// substring check on the whole buffer, so "#ab" is not added when
								// "#abc" is already there.
								if (item.startsWith("#")) {
									if (isNACombined || (item.contains(PhraseUtil.ADD_PRODUCT_TARGET) && ! lastUserTypeIsMe && lastExplain && i == 0 && j == 0)) {
										lastNOValue= new StringBuilder();
										isNACombined = false;
									}
									
									if (! lastNOValue.toString().contains(item))  {								
										lastNOValue.append(item).append(" ");
									}
								} else {
									// "$" items are kept only in questions or when they are not
									// whole-process words, and they are appended without a
									// duplicate check.
									if (isQuestion || (item.contains("$") && ! item.contains("$^"))) {
										lastNOValue.append(item).append(" ");
									}
								}							
							}		
							
							// Only question phrases produce objects here. A plain question gives
							// one NOA_Q and one NOA_Q_PHRASE from the whole buffer. A choice
							// question gives one pair per choice from choiceProcess, with the
							// phrase text cut after the last choice.
							if (! isNACombined && lastNOValue.length() > 0 ) {	
								
								if (isQuestion && ! isChoice) {								
									PhraseObject NOAQObject = new PhraseObject(lastNOValue.toString() + fwohAdd, -1, -1, PhraseObjectElement.NOA_Q, 0.0, null, sentenceLineNumber);
									resultPhraseObjectList.add(NOAQObject);										
									
									PhraseObject NOAQPhraseObject = new PhraseObject(makeNoaqPhrase(lastNOValue.toString(), phrase.getPhraseValue()), -1, -1, PhraseObjectElement.NOA_Q_PHRASE, 0.0, null, sentenceLineNumber);
									resultPhraseObjectList.add(NOAQPhraseObject);										
								} else {
									// When no buffered word matches a choice, one pair is still
									// made from the whole buffer, with the phrase text cut at
									// lastChoiceIndex.
									if (isQuestion && isChoice) {
										List<String> choiceNOValueList = choiceProcess(resultPhraseObjectList, phrase, lastNOValue);
										int lastChoiceIndex = PhraseUtil.getLastChoiceIndex(resultPhraseObjectList, extractPhrase, lastNOValue);  
										if (choiceNOValueList.size() == 0) {
											PhraseObject NOAQObject = new PhraseObject(lastNOValue.toString() + fwohAdd, -1, -1, PhraseObjectElement.NOA_Q, 0.0, null, sentenceLineNumber);
											resultPhraseObjectList.add(NOAQObject);										
											
											PhraseObject NOAQPhraseObject = new PhraseObject(makeNoaqPhrase(lastNOValue.toString(), phrase.getPhraseValue(), lastChoiceIndex), -1, -1, PhraseObjectElement.NOA_Q_PHRASE, 0.0, null, sentenceLineNumber);
											resultPhraseObjectList.add(NOAQPhraseObject);
										} else {
											for (String choiceNOValue : choiceNOValueList) {
												PhraseObject NOAQObject = new PhraseObject(choiceNOValue + fwohAdd, -1, -1, PhraseObjectElement.NOA_Q, 0.0, null, sentenceLineNumber);
												resultPhraseObjectList.add(NOAQObject);										
												
												PhraseObject NOAQPhraseObject = new PhraseObject(makeNoaqPhrase(choiceNOValue, phrase.getPhraseValue(), lastChoiceIndex), -1, -1, PhraseObjectElement.NOA_Q_PHRASE, 0.0, null, sentenceLineNumber);
												resultPhraseObjectList.add(NOAQPhraseObject);										
											}
										}
									}
								}
							}
						}
					}
					
					// A question with no NOA object restores the buffer saved before the phrase
					// and builds its NOA_Q and NOA_Q_PHRASE from it.
					if (! noaFinded && isQuestion) {
						lastNOValue = nonRemoveLastNOValue;
						PhraseObject NOAQObject = new PhraseObject(lastNOValue.toString() + fwohAdd, -1, -1, PhraseObjectElement.NOA_Q, 0.0, null, sentenceLineNumber);
						resultPhraseObjectList.add(NOAQObject);
						
						PhraseObject NOAQPhraseObject = new PhraseObject(makeNoaqPhrase(lastNOValue.toString(), phrase.getPhraseValue()), -1, -1, PhraseObjectElement.NOA_Q_PHRASE, 0.0, null, sentenceLineNumber);
						resultPhraseObjectList.add(NOAQPhraseObject);
					}
					
					//NOA_Q 값에서 forceIntentRemoveSet 단어 제거
					for (PhraseObject phraseObject : resultPhraseObjectList) {
						if (phraseObject.getObjectElement().equals(PhraseObjectElement.NOA_Q)) {
							String attributeValue = phraseObject.getAttributeValue();
							String[] itemArr = attributeValue.split(" ");
							StringBuilder removedNoaQ = new StringBuilder();
							for (String item : itemArr) {
								String checkPlainText = nomalizeNoaqString(item);
								if (! forceIntentRemoveSet.contains(checkPlainText)) {
									removedNoaQ.append(item).append(" ");
								}
							}
							
							if (removedNoaQ.length() > 0 ) {
								removedNoaQ.setLength(removedNoaQ.length() - 1);
							}
							phraseObject.setAttributeValue(removedNoaQ.toString()); 
						}
					}
					
					// Keeps only maximal values. An object is skipped when every part of its value
					// occurs in another object whose value is longer, empty values are skipped,
					// and equal values are added once. Example: "#a" is dropped next to "#a #b".
					// The comparison runs over NOA_Q and NOA_Q_PHRASE objects alike.
					List<String> alreadyList = new ArrayList<>();
					if (resultPhraseObjectList.size() > 0) {
						for (PhraseObject phraseObject : resultPhraseObjectList) { 
							boolean largeFinded = false;
							String[] noaqPartList = phraseObject.getAttributeValue().split(" ", -1);
							for (PhraseObject loopPhraseObject : resultPhraseObjectList) {
								String[] loopNoaqPartList = loopPhraseObject.getAttributeValue().split(" ", -1);
								if (phraseObject.equals(loopPhraseObject)) {
									continue;
								} else {
									boolean conflict = true;
									for (String noaqPart : noaqPartList) {
										boolean isIn = false;
										for (String loopNoaqPart : loopNoaqPartList) {
											if (loopNoaqPart.equals(noaqPart)) {
												isIn = true;
												break;
											}
										}
										
										if (! isIn) {
											conflict = false;
										}
									}
									
									// conflict stays true only when every part is found in the
									// other value, and only a strictly longer value wins. Two
									// objects with the same parts and the same length therefore
									// both reach the alreadyList test.
									if (conflict && (phraseObject.getAttributeValue().length() < loopPhraseObject.getAttributeValue().length())) {
										largeFinded = true;
										break;
									}
								}
							}
							
	
							if (!largeFinded && phraseObject.getAttributeValue().length() != 0 && ! alreadyList.contains(phraseObject.getAttributeValue())) {
								
								alreadyList.add(phraseObject.getAttributeValue());
								String noaqHtmlValue = makeNOAQHtmlStr(phraseObject.getAttributeValue());
								
								PhraseObject noaQHtmlObject = new PhraseObject(noaqHtmlValue, -1, -1, PhraseObjectElement.NOA_Q_HTML, 0.0, null, sentenceLineNumber);
								phrase.getPhraseObjectList().add(phraseObject);
									
								// Only NOA_Q objects get an HTML companion.
								if (phraseObject.getObjectElement().equals(PhraseObjectElement.NOA_Q)) {
									phrase.getPhraseObjectList().add(noaQHtmlObject);
								}
							}
						}
					}
	
					
					// Records whether this phrase was a question, which drives the resets and
					// trims at the top of the next phrase.
					if (phrase.getPhraseIntentionElementList().contains(PhraseIntentionElement.QUESTION)) {
						isPreQuestion = true;
					} else {
						isPreQuestion = false;
					}
				}
	    	}
		}
	}

	/**
	 * If any buffered item carries the product marker "%", returns a new buffer holding only items
	 * with "%" or "*". Otherwise it returns the same builder untouched. Example: "#a #%b $c #*d "
	 * becomes "#%b #*d ".
	 */
	private static StringBuilder removeNonCombineWord(StringBuilder combineWord) {
		// fwoh 시스템 코드, 제품명을 추가한후. 현재. 제품명까지만 반응하도록 제거.
		String[] lastNOValueList = combineWord.toString().split(" ");
		
		boolean productFinded = false;
		for (String lastNOValue : lastNOValueList) {
			if (lastNOValue.contains(PhraseUtil.ADD_PRODUCT_TARGET)) {
				productFinded = true;
				break;
			}
		}
		
		if (! productFinded) {
			return combineWord;
		}
		
		StringBuilder result = new StringBuilder();
		for (String lastNOValue : lastNOValueList) {
			if (lastNOValue.contains(PhraseUtil.ADD_PRODUCT_TARGET) || lastNOValue.contains(PhraseUtil.ADD_SPEC_TARGET)) {
				result.append(lastNOValue).append(" ");
			}
		}
		
		return result;
	}

	/**
	 * Returns the offset just past the word that follows the last CHOICE_PART word, measured from
	 * the phrase start. It returns -1 if no CHOICE_PART word has a successor. Example: phrase
	 * start 10 and successor end 17 give 8, which is used as the cut point into the phrase text.
	 */
	private static int getLastChoiceIndex(List<PhraseObject> resultPhraseObjectList, ExtractPhrase extactPhrase, StringBuilder lastNOValue) {
		Phrase phrase = extactPhrase.getPhrase();
		List<ExtractWord> extractWordList = phrase.getExtractWordList();
		int lastChoiceIndex = -1; 
		for (int k = 0; k < extractWordList.size(); k++) {
			ExtractWord extractWord = extractWordList.get(k);
			if (extractWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.CHOICE_PART)) {
				try {
					ExtractWord nextExtractWord = extractWordList.get(k + 1);
					int endIndex = nextExtractWord.getEndIndex() - extactPhrase.getStartIndex();  
					lastChoiceIndex = endIndex + 1;
				} catch (IndexOutOfBoundsException e) {
				}									
			}
		}
		return lastChoiceIndex;
	}

	/**
	 * -1 means the phrase text is used without a cut.
	 */
	private static String makeNoaqPhrase(String noaq, String phraseValue) {
		return makeNoaqPhrase(noaq, phraseValue, -1);
	}

	/**
	 * Strips marker characters from the first two characters of each space-separated item and
	 * keeps the rest; items of one character or less are dropped. Example: "#%abc $x" becomes "abc
	 * x", and a lone "a" disappears.
	 */
	public static String nomalizeNoaqString(String noaq) {
		StringBuilder result = new StringBuilder();
		String[] itemArr = noaq.split(" ", -1); 
		for (String item : itemArr) {
			if (item.length() > 1) {
				String header = item.substring(0, 2);
				String tail = item.substring(2);
				header = header.replaceAll("[#%@\\*\\^$\\(\\)!]", "");
				
				result.append(header).append(tail).append(" ");
			}
		}
	
		return result.toString().trim();
	}

	/**
	 * Builds the question phrase text: the plain buffer words followed by the part of the phrase
	 * after the last buffer word. The search runs on the phrase with spaces removed, and the found
	 * index is mapped back by counting spaces. Example: buffer "ab cd" and phrase "x cd ef" give
	 * "ab cd ef". If the last word is not in the phrase, the whole phrase is appended.
	 */
	private static String makeNoaqPhrase(String noaq, String phraseValue, int subStrIndex) {
		noaq = nomalizeNoaqString(noaq);		
		if (phraseValue == null || phraseValue.equals("")) {
			return noaq;
		}
		
		phraseValue = phraseValue.trim();
		// A cut index past the end of the phrase throws inside the try, which leaves the phrase
		// uncut.
		if (subStrIndex != -1) {
			try {
				phraseValue = phraseValue.substring(subStrIndex);
			} catch (Exception e)  {
			}
		}
		
		String[] noaqItemList = noaq.split(" ");
		String noaQitem = noaqItemList[noaqItemList.length - 1];
		
		String indexFindPhraseValue = phraseValue.replace(" ", "");
		// lastIndexOf picks the last occurrence, so when the word repeats, the tail starts after
		// its final appearance.
		int lastIndex = indexFindPhraseValue.lastIndexOf(noaQitem);
		if (lastIndex == -1) {
			return noaq + " " + phraseValue;
		}
	
		//공백을 처리하여야 하기 대문에...
		Set<Integer> spaceIndexSet = new LinkedHashSet<>();
		// Each space at or before the current head length shifts lastIndex by one and lengthens
		// the head. This turns the index in the spaceless text into one in the spaced text. For "x
		// cd ef" and last word "cd", spaces at 1 and 4 move lastIndex from 1 to 3, and the tail
		// starts at 5, giving "ef".
		for (int i = 0; i < phraseValue.length(); i++) {
			if (phraseValue.charAt(i) == ' ') {
				spaceIndexSet.add(i);
			}
		}
		Integer[] spaceSortArray = spaceIndexSet.toArray(new Integer[spaceIndexSet.size()]);
	
		String headValue = indexFindPhraseValue.substring(0, lastIndex + noaQitem.length());
		for (Integer spaceIndex : spaceSortArray) {
			if (spaceIndex <= headValue.length()) {
				headValue = headValue + " ";
				lastIndex++; 
			}
		}
		
		return noaq + " " + phraseValue.substring(lastIndex + noaQitem.length());
	}

	/**
	 * True when the verb nature is E or the connect type is CL or DF.
	 */
	private static boolean isExplain(ExtractPhrase extractPhrase) {
		if (! extractPhrase.getPhrase().getVerbAttribute().getVerbNatureType().equals(VerbNatureType.E) && ! extractPhrase.getPhrase().getVerbAttribute().getVerbConnectType().equals(VerbConnectType.CL) && ! extractPhrase.getPhrase().getVerbAttribute().getVerbConnectType().equals(VerbConnectType.DF)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Splits the buffer into one value per choice, where the choices are the syllables next to
	 * CHOICE_PART words. Buffer items before the first choice form a shared prefix, each distinct
	 * choice item starts a value, and later non-choice items are added to every value. Example:
	 * buffer "#a #b #c #d" with choices b and c gives "#a #b #d " and "#a #c #d ".
	 */
	private static List<String> choiceProcess(List<PhraseObject> resultPhraseObjectList, Phrase phrase, StringBuilder lastNOValue) {
		List<ExtractWord> extractWordList = phrase.getExtractWordList();
		extractWordList = PhraseUtil.removeOverlabWord(extractWordList); 				
		List<String> choicePartList = new ArrayList<>(); 
		for (int k = 0; k < extractWordList.size(); k++) {
			ExtractWord extractWord = extractWordList.get(k);
			if (extractWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.CHOICE_PART)) {
				try {
					ExtractWord preExtractWord = extractWordList.get(k - 1);
					choicePartList.add(preExtractWord.getSyllableValue());
				} catch (IndexOutOfBoundsException e) {
				}
				
				try {
					ExtractWord nextExtractWord = extractWordList.get(k + 1);
					choicePartList.add(nextExtractWord.getSyllableValue());
				} catch (IndexOutOfBoundsException e) {
				}
			}
		}
		
		String[] lastNOValuePartList = lastNOValue.toString().trim().split(" ", -1);
		StringBuilder nonChoicePart = new StringBuilder();
		List<String> processChoicePart = new ArrayList<>();
		List<String> choiceNOValueList = new ArrayList<>();
		
		for (String lastNOValuePart : lastNOValuePartList) {
			// Markers are stripped from every position and matched by suffix, so "#%xb" matches
			// the choice "b".
			String compareLastNOValuePart = lastNOValuePart.replaceAll("[#%@\\*\\^$]", "");
			boolean isChoicePart = false;
		
			for (String choicePart : choicePartList) {
				if (compareLastNOValuePart.endsWith(choicePart)) {
					isChoicePart = true;
					break; 
				}
			}
			
			if (isChoicePart) {
				if (! processChoicePart.contains(lastNOValuePart)) {
					processChoicePart.add(lastNOValuePart);
					
					choiceNOValueList.add(nonChoicePart.toString() + lastNOValuePart + " ");
				}
			} else {
				if (choiceNOValueList.size() == 0) {
					nonChoicePart.append(lastNOValuePart).append(" ");
				} else {
					for (int l = 0; l <choiceNOValueList.size(); l++) {
						String choiceNOValue = choiceNOValueList.get(l);
						choiceNOValue = choiceNOValue + lastNOValuePart + " "; 
						choiceNOValueList.set(l, choiceNOValue);				
					}
				}
			}
		}
		
		return choiceNOValueList;
	}

	/**
	 * Renders a NOA_Q value as spans. An item in parentheses becomes one fwoh span per
	 * comma-separated name. Every other item gets a noa_q span around its plain text: bold for
	 * "#", italic for "$", and a colour and title taken from the first of "%", "*", "@" or "!" it
	 * contains.
	 */
	private static String makeNOAQHtmlStr(String attributeValue) {
		String[] itemList = attributeValue.split(" ");
		StringBuilder html = new StringBuilder();
		
		for (String item : itemList) {
			if (item.startsWith("(")) {
				item = item.replaceAll("[\\(\\)]", "");
				String[] fwohArr = item.split(",", -1);
				
				for (String fwoh : fwohArr) {
					html.append("<span class='fwoh'>").append(fwoh).append("</span>");
				}
			} else {
				StringBuilder altAttr = new StringBuilder("<span class='noa_q");

			
				 if (item.contains("#")) {
					altAttr.append(" bold'"); 
				} else {
					if (item.contains("$")) {
						altAttr.append(" italic'");
					}
				}
				
				
				if (item.contains("%")) {
					altAttr.append(" color='red' title='시스템 주제어'");
				} else {
					if (item.contains("*")) {
						altAttr.append(" color='blue' title='연결주제'");
					} else {
						if (item.contains("@")) {
							altAttr.append(" color='green' title='비연결주제'");
						} else {
							if (item.contains("!")) {
								altAttr.append(" color='red' title='일반 주제어'");
							}
						}
					}
				}
				
				item = PhraseUtil.nomalizeNoaqString(item);
				
				altAttr.append(">").append(item).append("</span>");
				html.append(altAttr);
			} 
		}

		
		return html.toString();
	}
	
	/**
	 * Builds NOA objects per phrase and NOA sums per closing group, with sentences grouped by user
	 * type. The first loop merges each phrase's NO and NA objects into one scored NOA. The second
	 * loop gathers intention elements and NOA objects into groups that end at a closing phrase. A
	 * final pass adds NOA_CLOSE_SUM and NOA_CLOSE_SUM_DELETED objects to each group's closing
	 * phrase.
	 */
	public static void makeNOAList(Document document) {
		List<Sentence> sentenceList = document.getSentenceList();
		// closeGroupId numbers the groups across all user types and keys both maps below. It
		// advances at each user type and after each closing phrase.
		int closeGroupId = -1;
		Map<Integer, List<PhraseObject>> phraseObjectListMap = new HashMap<>();
		Map<Integer, ExtractPhrase> closeGroupPhraseMap = new HashMap<>();
		Map<String, List<Sentence>> userSentenceListMap = new HashMap<>();

		for (Sentence sentence : sentenceList) {
			String userType = sentence.getUserType();
			
			List<Sentence> userSentenceList = userSentenceListMap.get(userType);
			if (userSentenceList == null) {
				userSentenceList = new ArrayList<>();
			}
			userSentenceList.add(sentence);
			userSentenceListMap.put(userType, userSentenceList);
		}
		
		for (String userType : userSentenceListMap.keySet()) {
			closeGroupId++;
			List<Sentence> userSentenceList = userSentenceListMap.get(userType);
			
			for (int sentenceIdx = 0; sentenceIdx < userSentenceList.size(); sentenceIdx++) {
				Sentence sentence = userSentenceList.get(sentenceIdx);
				PhraseExtractResult phraseExtractResult = sentence.getPhraseExtractResult();
				List<ExtractPhrase> extractPhraseList = phraseExtractResult.getResultPhraseList();
				ExtractWord sentenceLastProduct = null;
				// Finds the product word from the nearest earlier sentence of the same type that
				// has one. It is used when the current phrase has no earlier product in its own
				// sentence.
				if (sentenceIdx > 0) {
					for (int i = sentenceIdx - 1; i >= 0; i--) {
						Sentence preSentence = userSentenceList.get(i);
						PhraseExtractResult prePhraseExtractResult = preSentence.getPhraseExtractResult();
						List<ExtractPhrase> preExtractPhraseList = prePhraseExtractResult.getResultPhraseList();
					
						ExtractWord lastSentenceProduct = findLastProduct(preExtractPhraseList, preExtractPhraseList.size());
						if (lastSentenceProduct != null) {
							sentenceLastProduct = lastSentenceProduct;
							break;
						}
					}
				}
				
				for (int i = 0; i < extractPhraseList.size(); i++) {
					ExtractPhrase extractPhrase = extractPhraseList.get(i);
					Phrase phrase = extractPhrase.getPhrase();
					List<ExtractWord> extractWordList = phrase.getExtractWordList();
					
					// A demonstrative pronoun in the phrase allows the last product word to be
					// inserted into its NOA.
					boolean demonstrativePronounsFinded = false;  
					for (ExtractWord extractWord : extractWordList) {
						if (extractWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.PHRASE_DEMONSTRATIVE_NP)) {
							demonstrativePronounsFinded = true;
							break;
						}
					}
					
					// Searches earlier phrases of this sentence, nearest first, then falls back to
					// the product from previous sentences.
					ExtractWord lastProduct = PhraseUtil.findLastProduct(extractPhraseList, i);
					if (lastProduct == null) {
						lastProduct = sentenceLastProduct;
					}
					
					List<PhraseObject> noaList = new ArrayList<>();
					List<PhraseObject> phraseObjectList = phrase.getPhraseObjectList();
					if (phraseObjectList != null) {
						
						// Collects the non-removed NO, NA and ONTOLOGY_NA objects into lists keyed
						// by noaCnt; each list becomes one NOA.
						Map<Integer, List<PhraseObject>> noaListMap = new HashMap<>();
						PhraseObject prePhraseObject = null;
						Integer noaCnt = 0;
						for (PhraseObject phraseObject : phraseObjectList) {
							PhraseObjectElement phraseObjectElement = phraseObject.getObject();
				
							if (!phraseObject.isRemoved()) {
								if (phraseObjectElement.equals(PhraseObjectElement.NO) || phraseObjectElement.equals(PhraseObjectElement.NA) || phraseObjectElement.equals(PhraseObjectElement.ONTOLOGY_NA)) {
									if (prePhraseObject == null) {
										noaCnt++;
									}
									
									List<PhraseObject> noaPartList = noaListMap.get(noaCnt);
									if (noaPartList == null) {
										noaPartList = new ArrayList<>();
									}
									
									noaPartList.add(phraseObject);
									prePhraseObject = phraseObject;
									noaListMap.put(noaCnt, noaPartList);
								}
							}
						}
				
						
						for (Integer noaKey : noaListMap.keySet()) {
							List<PhraseObject> noaPartList = noaListMap.get(noaKey);
							boolean productFinded = false;
							for (PhraseObject phraseObject : noaPartList) {
								if (phraseObject.getAttributeValue().contains(PhraseUtil.ADD_PRODUCT_TARGET)) {
									productFinded = true;
								}
							}
							
							
							// When a list has no product word, a product is known and the phrase
							// has a demonstrative pronoun, a NO object for that product is put
							// first so the NOA names it. It is built without document words, which
							// gives it points of 0 and the sentence index as its line number.
							if (! productFinded && lastProduct != null && demonstrativePronounsFinded) {
								List<ExtractWord> extractWords = new ArrayList<>();
								extractWords.add(lastProduct);
								
								PhraseObject phraseObject = PhraseUtil.makePhraseObject(extractWords, PhraseObjectElement.NO, 0, 0, sentenceIdx);
								noaPartList.add(0, phraseObject);
							}
							
							// Returns null for a list holding a single NA object with order point
							// 0, so such a phrase gets no NOA.
							PhraseObject noa = PhraseUtil.combinePhraseObject(noaPartList, PhraseObjectElement.NOA, false);
							if (noa != null) {
								noaList.add(noa);
							}
						}
						
			
						// Raises the summed part score, cast to int, by verb attributes and
						// intentions. The bonuses are: question or counter-question nature 5 each,
						// assertive opinion 10, highlight S 5, negative sense 5, any SUBJECT
						// object 10, important question 10, important request 10, important Q or A
						// 5. Example: base score 3 in a question-nature phrase with a SUBJECT
						// object becomes 18.
						VerbAttribute va = phrase.getVerbAttribute();
						for (PhraseObject noa : noaList) {
							int noaScore = (int)noa.getObjectScore(); 
							StringBuilder noaReason =new StringBuilder("구문점수" + noaScore);
							
							if (va.getVerbNatureType().equals(VerbNatureType.Q)) {
								noaReason.append("질문형5").append(",");
								noaScore += 5;
							}
							
							if (va.getVerbNatureType().equals(VerbNatureType.CQ)) {
								noaReason.append("반문형5").append(",");
								noaScore += 5;
							}
							
							if (va.getVerbOpinionType().equals(VerbOpinionType.A)) {
								noaReason.append("확신10").append(",");
								noaScore += 10;
							}
							
							if (va.getVerbHighlightType().equals(VerbHighlightType.S)) {
								noaReason.append("강조상5").append(",");
								noaScore += 5;
							}
							
							if (va.getVerbSenseType().equals(VerbSenseType.NT)) {
								noaReason.append("감성부정5").append(",");
								noaScore += 5;
							}
							
			
							boolean subjectFinded = false;
							for (PhraseObject po : phraseObjectList) {
								if (po.getObject().equals(PhraseObjectElement.SUBJECT)) {
									subjectFinded = true;
								}
							}
			
							if (subjectFinded) {
								noaReason.append("주격10").append(",");
								noaScore += 10;
							}
							
							
							if (phrase.getPhraseIntentionElementList().contains(PhraseIntentionElement.IMPORTANT_QUESTION)) {
								noaReason.append("*문의10").append(",");
								noaScore += 10;
							}
							
							if (phrase.getPhraseIntentionElementList().contains(PhraseIntentionElement.IMPORTANT_REQUEST)) {
								noaReason.append("*요청10").append(",");
								noaScore += 10;
							}
							
							if (phrase.getPhraseIntentionElementList().contains(PhraseIntentionElement.IMPORTANT_Q) || phrase.getPhraseIntentionElementList().contains(PhraseIntentionElement.IMPORTANT_A)) {
								noaReason.append("화자별주요문장5").append(",");
								noaScore += 5;
							}
			
							// Scores of 0 or below are not written back.
							if (noaScore > 0) {
								noa.setObjectScore(noaScore);
							}
						}
						
						if (noaList.size() > 0) {
							phrase.getPhraseObjectList().addAll(noaList);
						}
					}
				}
			
				
				// Gathers intention elements phrase by phrase, clearing each phrase's own set,
				// until a closing phrase receives the whole union. Example: P1 with {X} followed
				// by P2 with connect type CL and {Y} leaves P1 empty and gives P2 {X, Y}. Phrases
				// marked NONE are skipped and keep their elements.
				Set<PhraseIntentionElement> phraseIntentionElementList = new HashSet<>();
				for (int i = 0; i < extractPhraseList.size(); i++) {
					ExtractPhrase extractPhrase = extractPhraseList.get(i);
					Phrase phrase = extractPhrase.getPhrase();
					if (phrase.getPhraseIntentionElementList().contains(PhraseIntentionElement.NONE)) {
						continue;
					}
					
					List<PhraseObject> loopPhraseObjectList = phrase.getPhraseObjectList(); 
					
					phraseIntentionElementList.addAll(phrase.getPhraseIntentionElementList()); 
					phrase.getPhraseIntentionElementList().clear(); 
			
					for (PhraseObject phraseObject : loopPhraseObjectList) {
						if (! phraseObject.getObjectElement().equals(PhraseObjectElement.NOA)) {
							continue;
						}
						
						// Every NOA object of the phrase joins the current group's list.
						List<PhraseObject> phraseObjectList = phraseObjectListMap.get(closeGroupId);
						if (phraseObjectList == null) {
							phraseObjectList = new ArrayList<>();
						}
						phraseObjectList.add(phraseObject);
						
						phraseObjectListMap.put(closeGroupId, phraseObjectList);
					}
	
					// A phrase closes the group when its connect type is CL or I, or when it is
					// the last phrase of the sentence.
					if (phrase.getVerbAttribute().getVerbConnectType().equals(VerbConnectType.CL) 
								|| phrase.getVerbAttribute().getVerbConnectType().equals(VerbConnectType.I)
								|| (i + 1) == extractPhraseList.size()) {
						phrase.getPhraseIntentionElementList().addAll(phraseIntentionElementList);
						phraseIntentionElementList = new HashSet<>();
						closeGroupPhraseMap.put(closeGroupId, extractPhrase);
						closeGroupId++;
					}
				}			
			}
		}
	
		// Ids that never got a closing phrase are skipped. NOA_CLOSE_SUM joins all the group's
		// words, while NOA_CLOSE_SUM_DELETED keeps only words with a business order point. The
		// deleted variant that is actually added is built again through the two-argument overload.
		for (int i = 0; i < closeGroupId; i++) {
			List<PhraseObject> phraseObjectList = phraseObjectListMap.get(i);
			ExtractPhrase extractPhrase = closeGroupPhraseMap.get(i);
			if (extractPhrase == null) {
				continue;
			}
			
			Phrase phrase = extractPhrase.getPhrase();
			if (phraseObjectList != null) {
				sortPhraseObjectByIndex(phraseObjectList);
		
				PhraseObject noaCloseSum = combinePhraseObject(phraseObjectList, PhraseObjectElement.NOA_CLOSE_SUM, false);
				PhraseObject noaCloseSumDeleted = combinePhraseObject(phraseObjectList, PhraseObjectElement.NOA_CLOSE_SUM_DELETED, false);
				if (noaCloseSum != null) {
					phrase.getPhraseObjectList().add(noaCloseSum);
				}
				
				
				if (noaCloseSumDeleted != null) {
					phrase.getPhraseObjectList().add(PhraseUtil.combinePhraseObject(phraseObjectList, PhraseObjectElement.NOA_CLOSE_SUM_DELETED));
				}
			}
		}
	}

	/**
	 * Scans the phrases before index i, nearest first, for an object value part containing "%". It
	 * returns the first word of that phrase whose syllable equals the part's plain text, so a part
	 * "#%abc" returns the word "abc". It returns null when no phrase qualifies.
	 */
	private static ExtractWord findLastProduct(List<ExtractPhrase> extractPhraseList, int i) {
		for (int j = i - 1; j >= 0; j--) {
			ExtractPhrase preExtractPhrase = extractPhraseList.get(j);
			Phrase prePhrase = preExtractPhrase.getPhrase();
		
			List<ExtractWord> extractWordList = prePhrase.getExtractWordList();
			for (PhraseObject phraseObject : prePhrase.getPhraseObjectList()) {
				String phraseValue = phraseObject.getAttributeValue();
		
				String[] phraseValueParts = phraseValue.split(" ", -1);
		
				for (String phraseValuePart : phraseValueParts) {
					if (phraseValuePart.contains("%")) {
						for (ExtractWord extractWord : extractWordList) {
							if (extractWord.getSyllableValue().equals(PhraseUtil.nomalizeNoaqString(phraseValuePart))) {
								return extractWord;
							}
						}
					}
				}
			}
		}
		
		return null;
	}

	/**
	 * Same as the three-argument form with sorted set to true.
	 */
	private static PhraseObject combinePhraseObject(List<PhraseObject> partList, PhraseObjectElement phraseObjectElement) {
		return combinePhraseObject(partList, phraseObjectElement, true);
	}
	
	/**
	 * Merges parts into one object. Parts whose value equals or is a substring of another part's
	 * value are dropped first, so parts "#a b" and "b" keep only "#a b". The span runs from the
	 * smallest start to the largest end, the line number comes from the part with the largest end,
	 * and the score is the sum of the part scores.
	 */
	private static PhraseObject combinePhraseObject(List<PhraseObject> partList, PhraseObjectElement phraseObjectElement, boolean sorted) {
		if (partList.size() == 1 && phraseObjectElement.equals(PhraseObjectElement.NOA)) {
			PhraseObject phraseObject = partList.get(0);
			if (phraseObject.getObjectElement().equals(PhraseObjectElement.NA) && phraseObject.getObjectOrderPoint() == 0) {
				return null;
			}
		}
		
		Set<PhraseObject> removeList = new HashSet<>();
		for (PhraseObject phraseObject : partList) {
			if (removeList.contains(phraseObject)) {
				continue;
			}
			
			String objectValue = phraseObject.getAttributeValue();
			for (PhraseObject loopPhraseObject : partList) {
				if (phraseObject == loopPhraseObject) {
					continue;
				}
				
				String loopObjectValue = loopPhraseObject.getAttributeValue();
				if (loopObjectValue.equals(objectValue) || objectValue.contains(loopObjectValue)) {
					removeList.add(loopPhraseObject);
				}
			}
		}
		
		List<PhraseObject> phraseCombineList = new ArrayList<>();
		// With an empty part list nothing updates these, so the result has an empty value, start
		// 9999999, end -1 and line -1.
		int maxStartIndex = 9999999; 
		int maxEndIndex = -1;
		int maxLineNum = -1;
		double noaScore = 0;
	
		for (PhraseObject phraseObject : partList) {
			if (removeList.contains(phraseObject)) {
				continue;
			}
			
			int naStartIdx = phraseObject.getStartIndex();
			int naEndIdx = phraseObject.getEndIndex();
					
			if (maxEndIndex < naEndIdx) {
				maxEndIndex = naEndIdx;
				maxLineNum = phraseObject.getLineNumber();
			}
			
			if (maxStartIndex > naStartIdx) {
				maxStartIndex = naStartIdx;
			}
			
			
			phraseCombineList.add(phraseObject);
			noaScore += phraseObject.getObjectScore();
		}
	
		List<PhraseWord> phraseWordCombineList = new ArrayList<>();
		StringBuilder combineSyllable = new StringBuilder();
		for (int i = 0; i < phraseCombineList.size(); i++) {
			PhraseObject phraseCombine = phraseCombineList.get(i);
			List<PhraseWord> phraseWordList = phraseCombine.getPhraseWordList();
			int phraseWordSize = phraseWordList.size();
			double point = 0;
			for (PhraseWord phraseWord : phraseWordList) {
				point += phraseWord.getPhraseWordPoint();
			}
			
			for (PhraseWord phraseWord : phraseWordList) {
				String syllable = phraseWord.getSyllable();			
				// For NOA_CLOSE_SUM_DELETED, words with order point 0, that is words in no
				// business group, are left out.
				if (phraseObjectElement.equals(PhraseObjectElement.NOA_CLOSE_SUM_DELETED)) {
					if (phraseWord.getPhraseOrderPoint() == 0) {
						continue;
					}
				}
				
				boolean isDuplicate = false;
				phraseSearch: for (int j = 0; j < phraseCombineList.size(); j++) {
					if (i == j) {
						continue;
					}
					
					PhraseObject loopPhraseCombine = phraseCombineList.get(j);
					List<PhraseWord> loopPhraseWordList = loopPhraseCombine.getPhraseWordList();
	
					int loopPhraseWordSize = loopPhraseWordList.size();
					double loopPoint = 0;
					for (PhraseWord loopPhraseWord : loopPhraseWordList) {
						loopPoint += loopPhraseWord.getPhraseWordPoint();
					}
					
					for (PhraseWord loopPhraseWord : loopPhraseWordList) {
						String loopSyllable = loopPhraseWord.getSyllable();
						// A word is dropped when the same marked syllable appears in another part
						// that has more words, or the same word count and a higher point total, or
						// the same word count, an equal point total and a later position. Example
						// with all points 0: parts "#A C" and "C D E" combine to "#A C D E",
						// because C goes to the longer part.
						if (loopSyllable.equals(syllable) && ((loopPhraseWordSize > phraseWordSize) || (loopPhraseWordSize == phraseWordSize && loopPoint > point) || (loopPhraseWordSize == phraseWordSize && loopPoint == point && j > i))) {
							isDuplicate = true;
							break phraseSearch;
						}
					}
				}
				
				if (isDuplicate) {
					continue;
				}
				
				phraseWordCombineList.add(phraseWord);
				combineSyllable.append(syllable).append(" ");
			}
		}
		
		return new PhraseObject(combineSyllable.toString().trim(), maxStartIndex, maxEndIndex, phraseObjectElement, noaScore, phraseWordCombineList, maxLineNum);
	}

	
	
	/**
	 * Builds an important ExtractPhrase over the span [wordStartIndex, wordEndIndex] from the
	 * ordered word list, joining the kept syllables with spaces. It returns null when no word
	 * qualifies or when any step throws.
	 */
	public static ExtractPhrase makeExtractPhrase(
			 PhraseClass wordClass
			,int wordStartIndex
			,int wordEndIndex
			,String preSyllable
			,String originalSyllable
			,List<WordClass> ignoreWordClass
			,List<ExtractWord> orderedDictionaryWordList
	) {
		int dictionaryWordListSize = orderedDictionaryWordList.size();
		
		List<ExtractWord> phraseWordList = new LinkedList<>();
		
		try {
			StringBuilder sb = new StringBuilder();
			Index lastIndex = null;
	
			for (int i = 0; i < dictionaryWordListSize; i++) {
				ExtractWord extractWord = orderedDictionaryWordList.get(i);
	
				// Words partly outside the span are skipped, as are removed words and, except for
				// numerals, RECOMMEND and FWOH words.
				if (extractWord.getStartIndex() < wordStartIndex) {
					continue;
				}
				
				if (extractWord.getEndIndex() > wordEndIndex) {
					continue;
				}
				
				if (extractWord.isRemove()) {
					continue;
				}
				
				Index loopIndex = new Index(extractWord.getStartIndex(), extractWord.getEndIndex()); 
				if (!extractWord.getWordClass().equals(WordClass.NUMERAL)) {
					if (extractWord.getWordClassValue().startsWith("RECOMMEND") || extractWord.getWordClassValue().startsWith("FWOH")) {
						continue;
					}
				} 
				
				// A word with the same span as the last kept word is skipped. Only the last kept
				// word is compared, so exact duplicates are caught when they lie next to each
				// other in the list.
				if (lastIndex != null && lastIndex.START_INDEX == loopIndex.START_INDEX && lastIndex.END_INDEX == loopIndex.END_INDEX) {
					continue;
				}
				
				if (ignoreWordClass != null) {
					if (ignoreWordClass.contains(extractWord.getWordClass())) {
						continue;
					}
				}
				
				lastIndex = loopIndex;
				sb.append(" " + extractWord.getSyllableValue());
				phraseWordList.add(extractWord);			
			}
			
			String fwoHSyllable = sb.toString().trim();
			if (fwoHSyllable == null || fwoHSyllable.length() < 1) {
				return null;
			}
			
			// Replaces the trailing preSyllable-length characters with originalSyllable, so text
			// "ab cd" with preSyllable "cd" and originalSyllable "cde" gives "ab cde". A
			// preSyllable longer than the text makes substring throw, and the method returns null.
			if (preSyllable != null && originalSyllable != null) {
				fwoHSyllable = fwoHSyllable.substring(0, fwoHSyllable.length() - preSyllable.length()) + originalSyllable;
			}
			
			Phrase phrase = new Phrase(PhraseClass.valueOf(wordClass.name()), fwoHSyllable, phraseWordList);
			ExtractPhrase extractPhrase = new ExtractPhrase();
			extractPhrase.setStartIndex(wordStartIndex);
			extractPhrase.setEndIndex(wordEndIndex);
			extractPhrase.setImportant(true);
			extractPhrase.setPhrase(phrase);
			
			return extractPhrase;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Runs over every phrase of the document, mining it first if needed. A call-reason exception
	 * removes both call-reason marks. A phrase holding none of the listed STT elements gets
	 * STT_NEVER_CONTAINS; since the exception is itself in that list, such a phrase never gets it.
	 */
	public static void checkIntentionCustomList(Document document) {
		List<ExtractPhrase> extractPhraseList = getExtractPhraseList(document);
	
		for (ExtractPhrase extractPhrase : extractPhraseList) { 
			Phrase phrase = extractPhrase.getPhrase();
			Set<PhraseIntentionElement> resultList = phrase.getPhraseIntentionElementList();
	
			if (resultList.contains(PhraseIntentionElement.STT_A_CALL_REASON_EXCEPT)) {
				resultList.remove(PhraseIntentionElement.STT_A_CALL_REASON);
				resultList.remove(PhraseIntentionElement.STT_C_CALL_REASON);
			}
			
			if ( ! resultList.contains(PhraseIntentionElement.STT_A_CALL_REASON)
					&& ! resultList.contains(PhraseIntentionElement.STT_A_PERSONAL_CHECK)
					&& ! resultList.contains(PhraseIntentionElement.STT_A_COMMON_CHECK)
					&& ! resultList.contains(PhraseIntentionElement.STT_A_BUSINESS_INQUIRY)
					&& ! resultList.contains(PhraseIntentionElement.STT_A_ANOTHER_QUESTION)
					&& ! resultList.contains(PhraseIntentionElement.STT_A_SITUATION_CHECK)
					&& ! resultList.contains(PhraseIntentionElement.STT_A_RECALL_ADVICE)
					&& ! resultList.contains(PhraseIntentionElement.STT_A_STORE_ADVICE)
					&& ! resultList.contains(PhraseIntentionElement.STT_A_CALL_REASON_EXCEPT)
					&& ! resultList.contains(PhraseIntentionElement.STT_C_CALL_REASON)
					&& ! resultList.contains(PhraseIntentionElement.STT_A_CALL_REASON_INDUCE)
					&& ! resultList.contains(PhraseIntentionElement.STT_A_CALL_INDUCE_REASON)
				){ 
					resultList.add(PhraseIntentionElement.STT_NEVER_CONTAINS);					
			}
		}
	}
	
	/**
	 * Mines the value as a Korean document with phrase extraction off, then returns whether the
	 * ontology dictionary matches it to the given code.
	 */
	public static boolean isOntologyPhraseElement(String value, String ontologyCode) {	
		Document exDoc = new Document(value, "KO", false);
		exDoc.setPhraseExtract(false);
		TextMining.mining(exDoc);
		OntologyDictionary ontologyDictionary = OntologyDictionary.getInstance();
		OntologyResult or = ontologyDictionary.getOntologyResult(exDoc, ontologyCode);
		return or.isOntology();
	} 

	/**
	 * Wraps the document for SQI evaluation and runs its phrase intent step.
	 */
	public static void checkSQIPhraseIntent(Document document) {
		SQIDocument sqiDocument = new SQIDocument();
		sqiDocument.setDocument(document);
		
		SQIQualityEvaluation.phraseIntentEvaluation(sqiDocument);
	}
	
	/**
	 * Mines the document first if it has not been mined, then returns every phrase of every
	 * sentence in sentence order as a new list.
	 */
	public static List<ExtractPhrase> getExtractPhraseList(Document document) {
		List<ExtractPhrase> resultList = new ArrayList<>();
		if (!document.isTextMining()) {
			TextMining.mining(document);
		}
		
		List<Sentence> sentenceList = document.getSentenceList();
		for (Sentence sentence : sentenceList) {
			List<ExtractPhrase> extractPhraseLst = sentence.getPhraseExtractResult().getResultPhraseList();
			resultList.addAll(extractPhraseLst);
		}
		
		return resultList;
	}

	/**
	 * Walks all sentences in document order. An STT_A_CALL_REASON_INDUCE mark sets a flag that
	 * lasts across phrases and sentences until a Q phrase has a business word in its
	 * NOA_CLOSE_SUM_DELETED value; that phrase gets STT_A_CALL_INDUCE_REASON and the flag is
	 * cleared. Sentences that are not Q also lose STT_C_CALL_REASON.
	 */
	public static void checkCallReasonInduce(Document document) {
		List<Sentence> sentenceList = document.getSentenceList();
		boolean induceFinded = false;
		for (Sentence sentence : sentenceList) {
			PhraseExtractResult per = sentence.getPhraseExtractResult(); 
			List<ExtractPhrase> extractPhraseList = per.getResultPhraseList();
			for (int i = 0; i < extractPhraseList.size(); i++) {
				ExtractPhrase extractPhrase = extractPhraseList.get(i);
				Phrase phrase = extractPhrase.getPhrase();
				List<PhraseObject> phraseObjectList = phrase.getPhraseObjectList();
				if (phraseObjectList != null) {
					boolean businessFinded = false;
					Set<PhraseIntentionElement> phraseIntentionElementSet = phrase.getPhraseIntentionElementList(); 
					
					if (! sentence.getUserType().equals("Q")) {
						if (phraseIntentionElementSet.contains(PhraseIntentionElement.STT_C_CALL_REASON)) {
							phraseIntentionElementSet.remove(PhraseIntentionElement.STT_C_CALL_REASON);
						}
					}
					
					// The flag is set before the business test, so one Q phrase can both set it
					// and use it.
					if (phraseIntentionElementSet.contains(PhraseIntentionElement.STT_A_CALL_REASON_INDUCE)) {
						induceFinded = true;
					}
					

					
					for (PhraseObject phraseObject : phraseObjectList) {
						PhraseObjectElement phraseObjectElement = phraseObject.getObject();
						String noaSumValue = phraseObject.getAttributeValue();
						
						if (phraseObjectElement.equals(PhraseObjectElement.NOA_CLOSE_SUM_DELETED)) {
							String[] splitNoaSumList = noaSumValue.split(" ", -1);
							for (String splitNoaSum : splitNoaSumList) {
								// A token counts if it contains "#" without "#^", or "$" without
								// "$^", so "#%abc" counts and "#^abc" does not.
								if (splitNoaSum.contains(PhraseUtil.ADD_SYLLABLE_TARGET) && ! splitNoaSum.contains(PhraseUtil.ADD_SYLLABLE_WHOLE_TARGET)) {
									businessFinded = true;
								}
								
								if (splitNoaSum.contains(PhraseUtil.ADD_SYLLABLE_PROCESS) && ! splitNoaSum.contains(PhraseUtil.ADD_SYLLABLE_WHOLE_PROCESS)) {
									businessFinded = true;
								}
							}
						}								
					}
					
					if (businessFinded && induceFinded && sentence.getUserType().equals("Q")) {
						phrase.getPhraseIntentionElementList().add(PhraseIntentionElement.STT_A_CALL_INDUCE_REASON);
						induceFinded = false;
					}
				}
			}	
		}		
	}
	
	/**
	 * Copies each sentence's user type onto its phrases and shifts every phrase object's indexes
	 * by the total length of the earlier sentences' values. This turns sentence offsets into
	 * document offsets: after sentences of length 10 and 8, indexes in the third sentence grow by
	 * 18. Each call adds the shift again.
	 */
	public static void checkPhraseUserTypeAndIndex(Document doc) {
		List<Sentence> sentenceList = doc.getSentenceList();
		int lineAdd = 0;
		for (Sentence sentence : sentenceList) {
			
			PhraseExtractResult per = sentence.getPhraseExtractResult();
			List<ExtractPhrase> epl = per.getResultPhraseList();
		
			for (ExtractPhrase ep : epl) {
				ep.setUserType(sentence.getUserType());
				
				List<PhraseObject> phraseObjectList = ep.getPhrase().getPhraseObjectList();
				for (PhraseObject phraseObject : phraseObjectList) {
					phraseObject.setStartIndex(phraseObject.getStartIndex() + lineAdd);
					phraseObject.setEndIndex(phraseObject.getEndIndex() + lineAdd);
				}
			}
				
			// The offset adds each sentence's raw value length, with nothing counted between
			// sentences.
			lineAdd += sentence.getValue().length();
		}
	}

	/**
	 * Development entry point that mines one sample Korean STT document with phrase extraction on,
	 * inside a HotSwapSupport test body.
	 */
	public static void main(String[] args) {
		new HotSwapSupport() {
			@Override
			public void test() {
				Document document = new Document();
				document.setContents("2019년3월25일 이자받아서 30% 대출내고 이천삼백만원 빠졌어요.");
				document.setDocType("STT");
				document.setLangCode("KO");
				document.setPhraseExtract(true);
				TextMining.mining(document);
			}
		}.run();
	}

	/**
	 * Keeps the shorter of overlapping words. Removed, RECOMMEND, INTEREST_TOPIC and NUMERAL words
	 * are themselves taken out of the list. For each other word, any overlapping word whose
	 * syllable is at least as long is removed, and earlier words in list order win ties. Example:
	 * "ab" at 0..2 and "abc" at 0..3 leave "ab". The given list is edited and returned.
	 */
	public static List<ExtractWord> removeOverlabLargeWord(List<ExtractWord> orderedDictionaryWordList) {
		List<ExtractWord> removeList = new ArrayList<>();
		
		for (ExtractWord orderedDictionaryWord : orderedDictionaryWordList) {
			if (orderedDictionaryWord.isRemove() || removeList.contains(orderedDictionaryWord) || orderedDictionaryWord.getWordClassValue().startsWith("RECOMMEND") || orderedDictionaryWord.getWordClass().equals(WordClass.INTEREST_TOPIC) || orderedDictionaryWord.getWordClass().equals(WordClass.NUMERAL)) {
				removeList.add(orderedDictionaryWord);
				continue;
			}
		
			for (ExtractWord loopOrderedDictionaryWord : orderedDictionaryWordList) {
				if (orderedDictionaryWord == loopOrderedDictionaryWord) {
					continue;
				}
				
				// Overlap here means the other word's start or end falls inside this word's span,
				// bounds included.
				if (
					(orderedDictionaryWord.getStartIndex() > loopOrderedDictionaryWord.getStartIndex() || orderedDictionaryWord.getEndIndex() < loopOrderedDictionaryWord.getStartIndex())
					&& 
					(orderedDictionaryWord.getStartIndex() > loopOrderedDictionaryWord.getEndIndex() || orderedDictionaryWord.getEndIndex() < loopOrderedDictionaryWord.getEndIndex())			
					) {
					continue;
				}
				
				if (loopOrderedDictionaryWord.getSyllableValue().length() < orderedDictionaryWord.getSyllableValue().length()) {
					continue;
				}
				
				if (removeList.contains(loopOrderedDictionaryWord)) {
					continue;
				}
				
				removeList.add(loopOrderedDictionaryWord);
			}
		}
		
		if (removeList.size() > 0) {
			for (ExtractWord remove : removeList) {
				orderedDictionaryWordList.remove(remove);
			}
		}
		
		return orderedDictionaryWordList;
	}
	
	/**
	 * Works in two phases. First, each BUSINESS_TARGET or BUSINESS_PROCESS word removes
	 * overlapping non-business words whose syllable is at least as long, so business words survive
	 * longer rivals. Then each remaining ordinary word removes overlapping words whose syllable is
	 * no longer than its own. Example: business "ab" at 0..2 removes "abcd" at 0..4, while plain
	 * "abc" at 0..3 removes "bc" at 1..3. The given list is edited and returned.
	 */
	public static List<ExtractWord> removeOverlabWord(List<ExtractWord> orderedDictionaryWordList) {
		List<ExtractWord> removeList = new ArrayList<>();
		
		for (ExtractWord orderedDictionaryWord : orderedDictionaryWordList) {
			boolean businessTarget = orderedDictionaryWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.BUSINESS_TARGET);
			boolean businessProcess = orderedDictionaryWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.BUSINESS_PROCESS);
			
			if (! businessTarget && ! businessProcess) {
				continue;
			}
			for (ExtractWord loopOrderedDictionaryWord : orderedDictionaryWordList) {
				if (orderedDictionaryWord == loopOrderedDictionaryWord) {
					continue;
				}			
				
				if (loopOrderedDictionaryWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.BUSINESS_TARGET)
						|| loopOrderedDictionaryWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.BUSINESS_PROCESS)) {
					continue;
				}

				if (! PhraseUtil.indexContains(orderedDictionaryWord.getStartIndex(), orderedDictionaryWord.getEndIndex(), loopOrderedDictionaryWord.getStartIndex(), loopOrderedDictionaryWord.getEndIndex())) {
					continue;
				}
				
				if (loopOrderedDictionaryWord.getSyllableValue().length() < orderedDictionaryWord.getSyllableValue().length()) {
					continue;
				}
				
				if (removeList.contains(loopOrderedDictionaryWord)) {
					continue;
				}
				
				removeList.add(loopOrderedDictionaryWord);
			}
		}
		
		// Words skipped by this test stay in the list unless another word removes them. Unlike in
		// removeOverlabLargeWord, they are not dropped because of their class.
		for (ExtractWord orderedDictionaryWord : orderedDictionaryWordList) {
			if (orderedDictionaryWord.isRemove() || removeList.contains(orderedDictionaryWord)) {
				continue;
			}
		
			if (orderedDictionaryWord.getWordClassValue().startsWith("RECOMMEND") || orderedDictionaryWord.getWordClass().equals(WordClass.INTEREST_TOPIC) || orderedDictionaryWord.getWordClass().equals(WordClass.NUMERAL)) {
				continue;
			}
		
			for (ExtractWord loopOrderedDictionaryWord : orderedDictionaryWordList) {
				if (orderedDictionaryWord == loopOrderedDictionaryWord) {
					continue;
				}
				
				if (
					(orderedDictionaryWord.getStartIndex() > loopOrderedDictionaryWord.getStartIndex() || orderedDictionaryWord.getEndIndex() < loopOrderedDictionaryWord.getStartIndex())
					&& 
					(orderedDictionaryWord.getStartIndex() > loopOrderedDictionaryWord.getEndIndex() || orderedDictionaryWord.getEndIndex() < loopOrderedDictionaryWord.getEndIndex())			
					) {
					continue;
				}
				
				if (loopOrderedDictionaryWord.getSyllableValue().length() > orderedDictionaryWord.getSyllableValue().length()) {
					continue;
				}
				
				if (removeList.contains(loopOrderedDictionaryWord)) {
					continue;
				}
				
				removeList.add(loopOrderedDictionaryWord);
			}
		}		
		
		if (removeList.size() > 0) {
			for (ExtractWord remove : removeList) {
				orderedDictionaryWordList.remove(remove);
			}
		}
		
		return orderedDictionaryWordList;
	}

	/**
	 * Joins every NOA_Q value of the document with single spaces, mining the document first if
	 * needed, and returns an empty string when there is none.
	 */
	public static String getNoaQValue(Document document) {
		StringBuilder result = new StringBuilder();
		List<ExtractPhrase> extractPhraseList = getExtractPhraseList(document);
		for (ExtractPhrase extractPhrase : extractPhraseList) {
			Phrase phrase = extractPhrase.getPhrase();
			List<PhraseObject> phraseObjectList = phrase.getPhraseObjectList();
			for (PhraseObject phraseObject : phraseObjectList) {
				if (phraseObject.getObjectElement().equals(PhraseObjectElement.NOA_Q)) {
					result.append(phraseObject.getAttributeValue()).append(" ");
				}
			}
		}
		
		if (result.length() > 0) {
			result.setLength(result.length() - 1);			
		}
		
		return result.toString();
	}
}
