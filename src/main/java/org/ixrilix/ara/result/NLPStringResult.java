/*
 * Static entry points that run Korean or other text through the text-mining pipeline and render
 * the results as strings, most of them hand-built JSON-like text with Korean keys. Every method
 * except sentence, sentenceList and splitSentence first requires the WordDictionary singleton to
 * be COMPLETE; sentence and sentenceList require it only for one document type. When its state is
 * NULL, the method starts a background load and returns a notice string instead of a result. The
 * analysing methods then fill a Document with type, contents and language, run either the
 * Processing chain or TextMining.mining, and walk the resulting sentences, extracted phrases,
 * words or ontology results into a StringBuilder. The NLU methods also load code-to-name maps from
 * database tables through JDBCUtil on each call.
 */
package org.ixrilix.ara.result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.data.ChangeDataPositionIndex;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.DetailResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysisResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.analysis.OntologyAnalysisDataResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.analysis.component.AnalysisData;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.Phrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseClass;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseIntentionElement;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseObject;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseSummaryResult;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.PhraseExtractResult;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.util.PhraseUtil;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.SentenceDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.AnalysisGroup;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassDetail;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassSub;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ChangeDataWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.NumberWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.PersonalInformationNumberWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElementAssign;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbAttribute;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.document.sentence.SplitSentence;
import org.ixrilix.ara.datamining.textmining.numeric.NumericInfo;
import org.ixrilix.ara.datamining.textmining.processing.Processing;
import org.ixrilix.ara.datamining.textmining.processing.ProcessingManager;
import org.ixrilix.ara.datamining.textmining.recognition.PersonalInformationNumberIndex;
import org.ixrilix.ara.datamining.textmining.summary.util.SummaryUtil;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.sort.QuickSortList;
import org.ixrilix.common.string.Remove;

/**
 * Holds no fields; every method is static, and each call builds its own Document and
 * StringBuilder, so calls share only the singletons they reach (dictionaries, processing and
 * database access).
 */
public class NLPStringResult {

	/**
	 * Splits contents into sentences by way of the Processing chosen for the document and returns
	 * one block per sentence with its line number, user type and text, each followed by a blank
	 * line. The language is always set to KO here, whatever the contents are.
	 */
	public static String sentence(String contents, String documentType) {
		Document document = new Document();

		// Only the CALL_SILENT_SPACE type waits for the word dictionary; any other type goes
		// straight on even while the dictionary is loading. A null documentType throws
		// NullPointerException from equals.
		if (documentType.equals("CALL_SILENT_SPACE")
				&& WordDictionary.getState() != WordDictionary.State.COMPLETE) {
			// Only the NULL state starts a loader, so a request made while the dictionary is in
			// any other non-COMPLETE state just gets the notice again.
			if (WordDictionary.getState() == WordDictionary.State.NULL) {
				// The load runs on its own thread so this request returns the notice at once
				// instead of blocking until WordDictionary.getInstance() finishes.
				new Thread() {
					public void run() {
						WordDictionary.getInstance();
					}
				}.start();
			}
			// The notice says that this document type uses the word dictionary in its pre- and
			// post-processing and can be used once the dictionary is ready; the current state and
			// WordDictionary.getTimeString() are appended.
			return "해당문서 타입의 전후처리 과정에서 단어사전이 사용됩니다. 단어사전이 준비된 후에 사용할 수 있습니다.  "
					+ WordDictionary.getState().toString() + " "
					+ WordDictionary.getTimeString();
		}

		document.setDocType(documentType);
		document.setContents(contents);
		document.setLangCode("KO");

		// The Processing is chosen from the Document, after its type, contents and language have
		// been set above.
		Processing processing = ProcessingManager.getProcessing(document);

		// These four steps read and fill the same Document: sentence pre-extraction is stored
		// first, then SentenceDictionary extracts on it, then word pre-extraction, then
		// post-processing, so each step sees the results stored by the steps before it.
		document.setPreProcessingSentenceExtractResult(processing
				.preSentenceExtract(document));
		SentenceDictionary.getInstance().extract(document);
		document.setPreProcessingWordExtractResult(processing
				.preWordExtract(document));
		document.setPostProcessingResult(processing.post(document));

		StringBuilder sb = new StringBuilder();
		// The list is read only after post-processing has run, so the text printed is the sentence
		// value as the whole chain left it.
		List<Sentence> sentenceList = document.getSentenceList();
		for (Sentence sentence : sentenceList) {
			sb.append("라인: " + sentence.getLine() + ", 유저: "
					+ sentence.getUserType() + ", 내용: " + sentence.getValue()
					+ "\n\n");
		}

		return sb.toString();
	}

	/**
	 * Runs the same chain as sentence but returns only each sentence's value. When the dictionary
	 * is not ready, the notice comes back as the single element of the list, so a caller cannot
	 * tell it from a one-sentence result by the return type alone.
	 */
	public static List<String> sentenceList(String contents, String documentType) {
		Document document = new Document();

		List<String> answer = new ArrayList<String>();

		if (documentType.equals("CALL_SILENT_SPACE")
				&& WordDictionary.getState() != WordDictionary.State.COMPLETE) {
			if (WordDictionary.getState() == WordDictionary.State.NULL) {
				new Thread() {
					public void run() {
						WordDictionary.getInstance();
					}
				}.start();
			}
			answer.add("해당문서 타입의 전후처리 과정에서 단어사전이 사용됩니다. 단어사전이 준비된 후에 사용할 수 있습니다.  "
					+ WordDictionary.getState().toString() + " "
					+ WordDictionary.getTimeString());
			return answer;
		}

		document.setDocType(documentType);
		document.setContents(contents);
		document.setLangCode("KO");

		Processing processing = ProcessingManager.getProcessing(document);

		document.setPreProcessingSentenceExtractResult(processing
				.preSentenceExtract(document));
		SentenceDictionary.getInstance().extract(document);
		document.setPreProcessingWordExtractResult(processing
				.preWordExtract(document));
		document.setPostProcessingResult(processing.post(document));

		List<Sentence> sentenceList = document.getSentenceList();
		for (Sentence sentence : sentenceList) {
			answer.add(sentence.getValue());
		}

		return answer;
	}

	/**
	 * Extracts the words of one sentence and returns a text block per word with its syllables,
	 * word class, codes, analysis groups, elements, positions and type-specific extras.
	 * wordClassArray, when not null, keeps only words whose class name matches an entry; isRemove
	 * also lists dictionary words that were dropped, with the reason; isDisuseRemove is passed on
	 * to the extractor.
	 */
	public static String word(String sentence, String langCode, String docType,
			String[] wordClassArray, boolean isRemove, boolean isDisuseRemove) {
		if (WordDictionary.getState() != WordDictionary.State.COMPLETE) {
			if (WordDictionary.getState() == WordDictionary.State.NULL) {
				new Thread() {
					public void run() {
						WordDictionary.getInstance();
					}
				}.start();
			}
			return "WordDictionary is not ready";
		}
		// The null check comes before Remove.spaceContinue so that call never receives null.
		if (sentence == null) {
			return "Sentence is empty";
		}

		// After trim, input made only of whitespace becomes length 0 and is rejected just below.
		sentence = Remove.spaceContinue(sentence).trim();

		// Unlike the other methods, which reject fewer than 2 characters, a single-character
		// sentence is accepted here.
		if (sentence.length() < 1) {
			return "Sentence is empty";
		}

		WordDictionary wordDic = WordDictionary.getInstance();

		// Only docType gets a default; langCode is passed to the extractor as given.
		if (docType == null)
			docType = "SNS";

		WordExtractResult wordExtractResult = wordDic.getWordExtractResult(
				sentence, langCode, docType, isDisuseRemove);
		// Runs on every call with the full minimum word list, before the class filter, so it
		// happens even when the output below ends up empty.
		WordElementAssign.actionLearn(wordExtractResult.getMinWordList());
		List<ExtractWord> resultWordList = new ArrayList<ExtractWord>();
		List<ExtractWord> wordlist = wordExtractResult.getExtractWordList();

		// A word is kept when its class's toString equals any entry; the break adds it only once
		// even if the array repeats a class, e.g. {"X","X"} still yields one copy.
		if (wordClassArray == null) {
			resultWordList.addAll(wordlist);
		} else {
			for (ExtractWord dictionaryWord : wordlist) {
				for (String wordClass : wordClassArray) {
					if (wordClass.equals(dictionaryWord.getWordClass()
							.toString())) {
						resultWordList.add(dictionaryWord);
						break;
					}
				}
			}
		}

		// Removed words are taken from the dictionary word list, not the extract list, and pass
		// through the same class filter as the extracted words.
		if (isRemove) {
			List<ExtractWord> dicWordList = wordExtractResult
					.getDictionaryWordList();
			for (ExtractWord dictionaryWord : dicWordList) {
				if (!dictionaryWord.isRemove())
					continue;

				// Marking the word as extract-original sends it down the first output branch
				// below, which prints its own syllable value instead of a dictionary lookup.
				dictionaryWord.setExtractOriginal();
				if (wordClassArray == null) {
					resultWordList.add(dictionaryWord);
				} else {
					for (String wordClass : wordClassArray) {
						if (wordClass.equals(dictionaryWord.getWordClass()
								.toString())) {
							resultWordList.add(dictionaryWord);
							break;
						}
					}

				}
			}
		}

		// numArray holds each kept word's start index at the same position as the word in
		// resultWordList; these are the keys the sort uses.
		int[] numArray = new int[resultWordList.size()];

		for (int i = 0; i < numArray.length; i++) {
			ExtractWord dictionaryWord = resultWordList.get(i);
			numArray[i] = dictionaryWord.getStartIndex();
		}

		// The check comes after the key array is built, so an empty result yields a zero-length
		// array and then the empty string.
		if (resultWordList.size() < 1) {
			return "";
		}

		// sorts resultWordList by start index
		if (resultWordList.size() > 1) {
			new QuickSortList(resultWordList, numArray);
		}

		StringBuilder sb = new StringBuilder();

		// The loop runs from the last sorted position down to 0, so words are printed from the end
		// of the sentence toward its start; start indexes 0, 3 and 7 print in the order 7, 3, 0.
		for (int i = numArray.length - 1; i > -1; i--) {
			ExtractWord extractWord = resultWordList.get(i);
			// The removal flag and cause are printed for every word when isRemove is true,
			// including words that were not removed.
			if (isRemove) {
				sb.append("[삭제여부: " + extractWord.isRemove());
				sb.append(", 삭제원인: " + extractWord.getRemoveCase().toString()
						+ "] ");
			}
			// Two layouts: words marked extract-original or removed print their own syllable
			// value; every other word prints the dictionary's syllable for its code in langCode,
			// followed by the syllable, code and analysis groups of the word it was originally
			// extracted as.
			if (extractWord.isExtractOriginal() || extractWord.isRemove()) {
				sb.append("{단어음절: " + extractWord.getSyllableValue()
						+ ", 단어품사: " + extractWord.getWordClass() + ", ");
				WordClassDetail wordClassDetail = extractWord.getWord()
						.getWordClassDetail();
				sb.append("상세품사: " + wordClassDetail.toString() + ", ");
				sb.append("단어코드: " + extractWord.getWordCode() + ", ");
				sb.append("복합단어: "
						+ (extractWord.getWord().isCompound() ? "Y" : "N")
						+ ", ");
				// Removed words show no analysis groups; only kept extract-original words do in
				// this branch.
				if (!extractWord.isRemove()) {
					Set<AnalysisGroup> analysisGroupSet = extractWord.getWord()
							.getAnalysisGroupSet();
					if (analysisGroupSet.size() > 0) {
						sb.append("분석그룹: [");
						// j counts the elements written so far, so a separator follows every
						// element except the last; a set of a, b and c prints as "a, b, c".
						int j = 0;
						for (AnalysisGroup analysisGroup : analysisGroupSet) {
							j++;
							if (j == analysisGroupSet.size()) {
								sb.append(analysisGroup.toString());
							} else {
								sb.append(analysisGroup.toString() + ", ");
							}
						}
						sb.append("], ");
					}
				}
			} else {

				// The syllable is looked up again from the dictionary by word code and langCode
				// instead of being taken from the extracted word.
				sb.append("{단어음절: "
						+ WordDictionary.getInstance()
								.getSyllableValue(extractWord.getWordCode(),
										langCode) + ", 단어품사: "
						+ extractWord.getWordClass() + ", ");
				
				WordClassDetail wordClassDetail = extractWord.getWord()
						.getWordClassDetail();
				sb.append("상세품사: " + wordClassDetail.toString() + ", ");
				sb.append("단어코드: " + extractWord.getWordCode() + ", ");
				sb.append("복합단어: "
						+ (extractWord.getWord().isCompound() ? "Y" : "N")
						+ ", ");
				Set<AnalysisGroup> analysisGroupSet = extractWord.getWord()
						.getAnalysisGroupSet();
				if (analysisGroupSet.size() > 0) {
					sb.append("분석그룹: [");
					int j = 0;
					for (AnalysisGroup analysisGroup : analysisGroupSet) {
						j++;
						if (j == analysisGroupSet.size()) {
							sb.append(analysisGroup.toString());
						} else {
							sb.append(analysisGroup.toString() + ", ");
						}
					}
					sb.append("], ");
				}
				// The fields labelled as original come from getExtractDictionaryWord and
				// getExtractWord, the entry the word was first extracted as before any change.
				sb.append("원 단어음절: "
						+ extractWord.getExtractDictionaryWord().getSyllable()
						+ ", ");
				sb.append("원 단어코드: " + extractWord.getExtractWordCode() + ", ");
				analysisGroupSet = extractWord
						.getExtractWord().getAnalysisGroupSet();
				if (analysisGroupSet.size() > 0) {
					sb.append("원 분석그룹: [");
					int j = 0;
					for (AnalysisGroup analysisGroup : analysisGroupSet) {
						j++;
						if (j == analysisGroupSet.size()) {
							sb.append(analysisGroup.toString());
						} else {
							sb.append(analysisGroup.toString() + ", ");
						}
					}
					sb.append("]");
				}

			}
			// Both branches take the score from the extract dictionary word, not from getWord().
			sb.append("단어점수: " + extractWord.getExtractDictionaryWord().getPoint()
					+ ", ");

			// Elements, sub-classes, extract type, extract flag, positions and disuse flag are
			// printed for every word in both layouts.
			Set<WordElement> wordElementSet = extractWord.getElementSet();
			if (wordElementSet.size() > 0) {
				sb.append("단어요소: [");
				int j = 0;
				for (WordElement wordElement : wordElementSet) {
					j++;
					if (j == wordElementSet.size()) {
						sb.append(wordElement.toString());
					} else {
						sb.append(wordElement.toString() + ", ");
					}
				}
				sb.append("], ");
			}
			Word word = extractWord.getWord();
			if (word.getWordClassSubSet().size() > 0) {
				Set<WordClassSub> wordSubClassSet = word.getWordClassSubSet();
				sb.append("보조품사: [");
				int j = 0;
				for (WordClassSub wordClassSub : wordSubClassSet) {
					j++;
					if (j == wordSubClassSet.size())
						sb.append(wordClassSub.toString());
					else
						sb.append(wordClassSub.toString() + ", ");
				}
				sb.append("], ");
			}

			sb.append("단어추출유형: " + extractWord.getExtractType() + ", ");

			sb.append("추출 여부: " + extractWord.getWord().isExtract() + ", ");

			sb.append("[단어 시작 위치: " + extractWord.getStartIndex()
					+ ", 단어 끝 위치: " + extractWord.getEndIndex() + "]");

			sb.append("[불용 단어 여부: " + extractWord.getWord().isDisuse() + "]");

			// Only the first matching case adds extras: the number, personal-information and
			// change-data subclasses are tested first, and merge details appear only for a word of
			// none of these types whose merge type is VE.
			if (extractWord instanceof NumberWord) {
				NumberWord numberWord = (NumberWord) extractWord;
				NumericInfo numericInfo = numberWord.getNumericInfo();
				// Shows the number type text, the converted number value and the unit value from
				// the word's NumericInfo.
				sb.append("[숫자영역: " + numericInfo.getNumberTypeText()
						+ ", 숫자변환: " + numericInfo.getNumberValue()
						+ ", 숫자단위: " + numericInfo.getUnitValue() + "]");
			} else if (extractWord instanceof PersonalInformationNumberWord) {
				// Shows the detected personal-information type and the value it was changed to.
				PersonalInformationNumberWord personalInformationNumberWord = (PersonalInformationNumberWord) extractWord;
				PersonalInformationNumberIndex personalInformationNumberIndex = personalInformationNumberWord
						.getPersonalInformationNumberIndex();
				sb.append("[개인정보: "
						+ personalInformationNumberIndex.getType().toString()
						+ ", 변환값: "
						+ personalInformationNumberIndex.getChangeValue() + "]");
			} else if (extractWord instanceof ChangeDataWord) {
				// Shows the changed value held in the word's ChangeDataPositionIndex.
				ChangeDataWord changeDataWord = (ChangeDataWord) extractWord;
				ChangeDataPositionIndex changeDataPositionIndex = changeDataWord
						.getChangeDataPositionIndex();
				sb.append("[변환값: " + changeDataPositionIndex.getChangeValue()
						+ "]");
			} else if (extractWord.getChangeMergeType() == ExtractWord.ChangeMergeType.VE) {
				// Shows the merge type and the code and syllable value of the word it was merged
				// with.
				sb.append("[병합유형: " + extractWord.getChangeMergeType()
						+ ", 병합단어코드: "
						+ extractWord.getChangeMergeWord().getWordCode()
						+ ", 병합단어음절: "
						+ extractWord.getChangeMergeWord().getSyllableValue()
						+ "]");
			}

			sb.append("} \n\n");
		}

		return sb.toString();
	}

	/**
	 * Mines contents with phrase extraction on and returns a JSON-like array with one object per
	 * sentence: line, user and escaped text; the intention categories whose ontology results
	 * matched, with each matching phrase's text with its matched spans wrapped in <b> tags and its
	 * start and end-plus-one positions; summed positive and negative points with a verdict; and
	 * one sense label per phrase.
	 */
	public static String nluSentence(String contents, String langCode,
			String docType) {
		if (WordDictionary.getState() != WordDictionary.State.COMPLETE) {
			if (WordDictionary.getState() == WordDictionary.State.NULL) {
				new Thread() {
					public void run() {
						WordDictionary.getInstance();
					}
				}.start();
			}
			return "WordDictionary is not ready";
		}
		// Same guard order as word: null first, then whitespace cleanup, then a minimum of 2
		// characters.
		if (contents == null) {
			return "Sentence is empty";
		}

		contents = Remove.spaceContinue(contents).trim();

		if (contents.length() < 2) {
			return "Sentence is empty";
		}

		Document doc = new Document();
		doc.setDocType(docType);
		doc.setContents(contents);
		doc.setLangCode(langCode);
		// Phrase extraction must be switched on before mining, since the loop below reads each
		// sentence's PhraseExtractResult.
		doc.setPhraseExtract(true);

		TextMining.mining(doc);
		List<Sentence> sentenceList = doc.getSentenceList();

		// The array opens with "[\n"; each sentence object later ends with "}\n," and the final
		// comma is cut before "\n]" is added.
		StringBuilder sb = new StringBuilder("[\n");

		PhraseUtil.getExtractPhraseList(doc);

		// sttNluCodeMap maps intention ontology codes to names, from category rows that are not
		// deleted, not parents, and whose code matches the LIKE prefix in the query; senseCodeMap
		// maps taxonomy code names to their descriptions. Both are reloaded from the database on
		// every call.
		Map<String, String> sttNluCodeMap = new HashMap<String, String>();
		Map<String, String> senseCodeMap = new HashMap<String, String>();

		List<Map<String, String>> nluReasonMapList = JDBCUtil
				.getResultList("SELECT CD_ONTOLOGY , NM_ONTOLOGY FROM TB_ARA_ONTOLOGY_CATEGORY WHERE FG_DEL = 'N' AND FG_PARENTS = 'N' AND CD_ONTOLOGY LIKE 'O000006007%'");
		for (Map<String, String> nluReasonMap : nluReasonMapList) {
			sttNluCodeMap.put(nluReasonMap.get("CD_ONTOLOGY"),
					nluReasonMap.get("NM_ONTOLOGY"));
		}

		// This key set is the only gate for which ontology results are reported: codes missing
		// from the category query are skipped below.
		Set<String> nluReasonKeySet = sttNluCodeMap.keySet();

		List<Map<String, String>> senseReasonMapList = JDBCUtil
				.getResultList("SELECT CODE_NAME , CODE_DS FROM SYS_CODE WHERE CODE_CATEGORY_ID = 'PT_PHRASE_TAXO' ");
		for (Map<String, String> senseReasonMap : senseReasonMapList) {
			senseCodeMap.put(senseReasonMap.get("CODE_NAME"),
					senseReasonMap.get("CODE_DS"));
		}

		for (Sentence sentence : sentenceList) {
			PhraseExtractResult phraseExtractResult = sentence
					.getPhraseExtractResult();
			List<ExtractPhrase> extractPhraseList = phraseExtractResult
					.getResultPhraseList();

			Set<PhraseIntentionElement> sentenceElementSet = new HashSet<PhraseIntentionElement>();

			// Scores, the per-code result map and the sense list are recreated for each sentence,
			// so every object reports only its own sentence.
			double positiveScore = 0.0;
			double negativeScore = 0.0;

			Map<String, List<String>> ontologyCodeNluResultMap = new HashMap<String, List<String>>();

			// Backslashes are doubled before quotes are escaped, so the backslashes added for
			// quotes are not doubled again; a"b\ becomes a\"b\\. The line and user type are
			// written as they are.
			sb.append("	{\"라인\": \"" + sentence.getLine() + "\", \"유저\": \""
					+ sentence.getUserType() + "\", \"내용\": \""
					+ sentence.getValue().replace("\\", "\\\\").replace("\"", "\\\"") + "\"");

			List<String> senseResultList = new ArrayList<String>();

			for (ExtractPhrase extractPhrase : extractPhraseList) {
				Phrase phrase = extractPhrase.getPhrase();
				String phraseValue = phrase.getPhraseValue();

				// Only phrases of class DEFAULT contribute scores, sense labels and intention
				// results.
				if (!phrase.getPhraseClass().equals(PhraseClass.DEFAULT))
					continue;

				Set<PhraseIntentionElement> phraseElementSet = phrase
						.getPhraseIntentionElementList();
				sentenceElementSet.addAll(phraseElementSet);

				positiveScore += extractPhrase.getPositivePoint();
				negativeScore += extractPhrase.getNegativePoint();

				Set<String> phraseTaxKeySet = extractPhrase.getTaxPointMap()
						.keySet();
				// Picks the taxonomy code with the highest point for this phrase; the start value
				// -9999.0 lets the first real point win, and the strict greater-than keeps the
				// earlier key on ties. With points A=0.5 and B=0.8, B's description is chosen.
				Double maxTaxPoint = -9999.0;
				String maxTaxName = "";
				for (String phraseTax : phraseTaxKeySet) {
					String phraseTaxName = senseCodeMap.get(phraseTax);
					Double phraseTaxPoint = extractPhrase.getTaxPointMap()
							.get(phraseTax);
					if (phraseTaxPoint > maxTaxPoint) {
						maxTaxPoint = phraseTaxPoint;
						maxTaxName = phraseTaxName;
					}
				}
				// The name is null when the winning code has no row in senseCodeMap, and empty
				// when the phrase has no taxonomy points; either way the phrase adds no label.
				if (maxTaxName != null && !maxTaxName.equals(""))
					senseResultList.add(maxTaxName);

				// Ontology results come from the phrase's own document, and their indexes are used
				// to cut phraseValue below, so they are positions within the phrase text, not
				// within the sentence.
				Document phraseDocument = phrase.getPhraseDocument();
				Map<String, OntologyResult> ontologyResultMap = phraseDocument
						.getOntologyResultMap();
				Collection<OntologyResult> ontologyResultColl = ontologyResultMap
						.values();
				for (OntologyResult ontologyResult : ontologyResultColl) {
					String ontologyCode = ontologyResult.getOntologyCode();
					if (!nluReasonKeySet.contains(ontologyCode))
						continue;

					// The two lists stay parallel while spans are collected: the start and end at
					// the same position form one span.
					List<Integer> startIndexList = new ArrayList<Integer>();
					List<Integer> endIndexList = new ArrayList<Integer>();

					List<OntologyAnalysisResult> oarList = ontologyResult
							.getOntologyAnalysisResultList();
					for (OntologyAnalysisResult oar : oarList) {
						List<Integer> sentenceLineList = oar
								.getStartSentenceLineList();

						for (int line : sentenceLineList) {
							DetailResult detailResult = oar
									.getDetailResult(line);
							// A line without a detail result contributes nothing.
							if (detailResult == null)
								continue;
							Map<String, OntologyAnalysisDataResult> dataResultMap = detailResult
									.getDataResultMap();
							Collection<OntologyAnalysisDataResult> dataResultColl = dataResultMap
									.values();
							for (OntologyAnalysisDataResult dataResult : dataResultColl) {
								List<AnalysisData> dataList = dataResult
										.getDataList();
								for (AnalysisData data : dataList) {
									boolean dupl = false;
									// Spans whose start index equals their end index are skipped.
									if (data.getStartIndex() == data
											.getEndIndex())
										continue;
									// skip spans overlapping an already collected span
									for (int i = 0; i < startIndexList.size(); i++) {
										int startIndex = startIndexList.get(i);
										int endIndex = endIndexList.get(i);
										// A new span is dropped if it shares a start or an end
										// with a kept span, if its start or end falls inside a
										// kept span (ends inclusive), or if it encloses a kept
										// span. The first span kept wins: with [2,5] kept, [4,8]
										// and [0,9] are dropped and [6,8] is kept.
										if (startIndex == data.getStartIndex()
												|| endIndex == data.getEndIndex()) {
											dupl = true;
											break;
										} else if ((startIndex <= data
												.getStartIndex() && endIndex >= data
												.getStartIndex())
												|| (startIndex <= data
														.getEndIndex() && endIndex >= data
														.getEndIndex())) {
											dupl = true;
											break;
										} else if (startIndex >= data
												.getStartIndex()
												&& endIndex <= data
														.getEndIndex()) {
											dupl = true;
											break;
										}
									}

									if (!dupl) {
										startIndexList.add(data
												.getStartIndex());
										endIndexList
												.add(data.getEndIndex());
									}
								}
							}
						}
					}

					// The kept spans never overlap, so sorting starts and ends separately still
					// leaves the i-th start paired with the i-th end.
					Collections.sort(startIndexList, new Comparator<Integer>() {

						@Override
						public int compare(Integer o1, Integer o2) {
							return o1.compareTo(o2);
						}
					});

					Collections.sort(endIndexList, new Comparator<Integer>() {

						@Override
						public int compare(Integer o1, Integer o2) {
							return o1.compareTo(o2);
						}
					});

					// wrap each matched span of the phrase in <b> tags
					int lastStartIdx = 0;
					// lastStartIdx starts at 0, so the builder starts empty; afterward it marks
					// the first character not yet copied.
					StringBuilder ontologyResultSentence = new StringBuilder(
							phraseValue.substring(0, lastStartIdx));
					// For phraseValue "abcdefgh" with spans [1,2] and [5,6]: "a" is copied,
					// "<b>bc</b>" added and lastStartIdx set to 3; then "de" is copied and
					// "<b>fg</b>" added with lastStartIdx 7; the tail adds "h", giving
					// "a<b>bc</b>de<b>fg</b>h".
					for (Integer startIndex : startIndexList) {
						String startSentence = phraseValue.substring(
								lastStartIdx, startIndex);
						ontologyResultSentence.append(startSentence);
						for (Integer endIndex : endIndexList) {
							// The end index is inclusive, hence endIndex + 1 in the cut; a kept
							// span always has end above start, so the first remaining end is
							// normally its own.
							if (endIndex > startIndex) {
								String endSentence = phraseValue.substring(
										startIndex, endIndex + 1);
								ontologyResultSentence.append("<b>")
										.append(endSentence).append("</b>");
								lastStartIdx = endIndex + 1;
								break;
							}
						}
						// Dropping the head end after each start keeps the next start lined up
						// with its own end; the removal comes after the inner loop has ended, so
						// it does not disturb that iteration.
						endIndexList.remove(0);
					}
					ontologyResultSentence.append(phraseValue.substring(
							lastStartIdx, phraseValue.length()));

					// Entries for one ontology code accumulate across all phrases of the sentence;
					// each ends with a comma that is cut when the list is written out.
					List<String> ontologyResultSentenceList = ontologyCodeNluResultMap
							.get(ontologyCode);
					if (ontologyResultSentenceList == null)
						ontologyResultSentenceList = new ArrayList<String>();
					ontologyResultSentenceList
							.add("{\"변경값\":\""
									+ ontologyResultSentence.toString()
											
									+ "\",\"변경시작위치\":\""
									+ extractPhrase.getStartIndex()
									+ "\",\"변경종료위치\":\""
									+ (extractPhrase.getEndIndex() + 1) + "\"},");
					ontologyCodeNluResultMap.put(ontologyCode,
							ontologyResultSentenceList);
				}

			}

			// The intention key is written only when at least one allowed ontology code matched in
			// this sentence.
			if (ontologyCodeNluResultMap.size() > 0) {
				sb.append(", \"구문의도\": [");
				for (String ontologyCode : ontologyCodeNluResultMap.keySet()) {
					sb.append("{");
					String ontologyName = sttNluCodeMap.get(ontologyCode);
					List<String> ontologyCodeNluResultList = ontologyCodeNluResultMap
							.get(ontologyCode);
					sb.append("\"구문의도코드\":\"" + ontologyCode
							+ "\",\"구문의도명\":\"" + ontologyName
							+ "\",\"변경문자열\":[");
					for (String ontologyCodeNluResult : ontologyCodeNluResultList) {
						sb.append(ontologyCodeNluResult);
					}
					// The first cut removes the comma after the last entry in the list; the cut
					// after the loop removes the comma after the last "]}".
					sb.setLength(sb.length() - 1);
					sb.append("]},");
				}
				sb.setLength(sb.length() - 1);
				sb.append("]");
			}

			// A verdict needs more than double the other score: positive 3 and negative 1 gives 긍정
			// (3 > 2), positive 3 and negative 2 gives 중립 (3 > 4 and 2 > 6 both fail), and two
			// zero scores give 중립.
			String posinega = "중립";

			if (positiveScore > negativeScore * 2)
				posinega = "긍정";
			else if (negativeScore > positiveScore * 2)
				posinega = "부정";

			sb.append(",\"긍정값\":\"" + positiveScore + "\",\"부정값\":\""
					+ negativeScore + "\",\"긍부정여부\":\"" + posinega + "\"");

			// Labels are listed once per phrase, so the same label can appear more than once.
			if (senseResultList.size() > 0) {
				sb.append(",\"감성\":[");
				for (String senseResult : senseResultList) {
					sb.append("\"" + senseResult + "\",");
				}
				sb.setLength(sb.length() - 1);
				sb.append("]");
			}

			sb.append("}\n,");
		}
		// With no sentences, this cut removes the newline of the opening "[\n", so the result is
		// "[" followed by "\n]".
		sb.setLength(sb.length() - 1);

		return sb.toString() + "\n]";
	}

	/**
	 * Same mining, lookups, span highlighting and scoring as nluSentence, but the results are
	 * merged over the whole document into one object: one intention list per ontology code with
	 * highlighted phrase texts only (no positions), document-wide positive and negative totals
	 * with a verdict, and all sense labels.
	 */
	public static String nluTopic(String contents, String langCode,
			String docType) {
		if (WordDictionary.getState() != WordDictionary.State.COMPLETE) {
			if (WordDictionary.getState() == WordDictionary.State.NULL) {
				new Thread() {
					public void run() {
						WordDictionary.getInstance();
					}
				}.start();
			}
			return "WordDictionary is not ready";
		}
		if (contents == null) {
			return "Sentence is empty";
		}

		contents = Remove.spaceContinue(contents).trim();

		if (contents.length() < 2) {
			return "Sentence is empty";
		}

		Document doc = new Document();
		doc.setDocType(docType);
		doc.setContents(contents);
		doc.setLangCode(langCode);
		doc.setPhraseExtract(true);

		TextMining.mining(doc);
		List<Sentence> sentenceList = doc.getSentenceList();

		StringBuilder sb = new StringBuilder("{\n");

		PhraseUtil.getExtractPhraseList(doc);

		Map<String, String> sttNluCodeMap = new HashMap<String, String>();
		Map<String, String> senseCodeMap = new HashMap<String, String>();

		List<Map<String, String>> nluReasonMapList = JDBCUtil
				.getResultList("SELECT CD_ONTOLOGY , NM_ONTOLOGY FROM TB_ARA_ONTOLOGY_CATEGORY WHERE FG_DEL = 'N' AND FG_PARENTS = 'N' AND CD_ONTOLOGY LIKE 'O000006007%'");
		for (Map<String, String> nluReasonMap : nluReasonMapList) {
			sttNluCodeMap.put(nluReasonMap.get("CD_ONTOLOGY"),
					nluReasonMap.get("NM_ONTOLOGY"));
		}

		Set<String> nluReasonKeySet = sttNluCodeMap.keySet();

		List<Map<String, String>> senseReasonMapList = JDBCUtil
				.getResultList("SELECT CODE_NAME , CODE_DS FROM SYS_CODE WHERE CODE_CATEGORY_ID = 'PT_PHRASE_TAXO' ");
		for (Map<String, String> senseReasonMap : senseReasonMapList) {
			senseCodeMap.put(senseReasonMap.get("CODE_NAME"),
					senseReasonMap.get("CODE_DS"));
		}

		// These accumulators sit outside the sentence loop, which is what makes the scores, labels
		// and intention entries cover the whole document.
		double positiveScore = 0.0;
		double negativeScore = 0.0;

		List<String> senseResultList = new ArrayList<String>();
		Map<String, List<String>> ontologyCodeNluResultMap = new HashMap<String, List<String>>();

		for (Sentence sentence : sentenceList) {
			PhraseExtractResult phraseExtractResult = sentence
					.getPhraseExtractResult();
			List<ExtractPhrase> extractPhraseList = phraseExtractResult
					.getResultPhraseList();

			Set<PhraseIntentionElement> sentenceElementSet = new HashSet<PhraseIntentionElement>();
			for (ExtractPhrase extractPhrase : extractPhraseList) {
				Phrase phrase = extractPhrase.getPhrase();
				String phraseValue = phrase.getPhraseValue();

				if (!phrase.getPhraseClass().equals(PhraseClass.DEFAULT))
					continue;

				Set<PhraseIntentionElement> phraseElementSet = phrase
						.getPhraseIntentionElementList();
				sentenceElementSet.addAll(phraseElementSet);

				positiveScore += extractPhrase.getPositivePoint();
				negativeScore += extractPhrase.getNegativePoint();

				Set<String> phraseTaxKeySet = extractPhrase.getTaxPointMap()
						.keySet();
				Double maxTaxPoint = -9999.0;
				String maxTaxName = "";
				for (String phraseTax : phraseTaxKeySet) {
					String phraseTaxName = senseCodeMap.get(phraseTax);
					Double phraseTaxPoint = extractPhrase.getTaxPointMap()
							.get(phraseTax);
					if (phraseTaxPoint > maxTaxPoint) {
						maxTaxPoint = phraseTaxPoint;
						maxTaxName = phraseTaxName;
					}
				}
				if (maxTaxName != null && !maxTaxName.equals(""))
					senseResultList.add(maxTaxName);

				Document phraseDocument = phrase.getPhraseDocument();
				Map<String, OntologyResult> ontologyResultMap = phraseDocument
						.getOntologyResultMap();
				Collection<OntologyResult> ontologyResultColl = ontologyResultMap
						.values();
				for (OntologyResult ontologyResult : ontologyResultColl) {
					String ontologyCode = ontologyResult.getOntologyCode();
					if (!nluReasonKeySet.contains(ontologyCode))
						continue;

					List<Integer> startIndexList = new ArrayList<Integer>();
					List<Integer> endIndexList = new ArrayList<Integer>();

					List<OntologyAnalysisResult> oarList = ontologyResult
							.getOntologyAnalysisResultList();
					for (OntologyAnalysisResult oar : oarList) {
						List<Integer> sentenceLineList = oar
								.getStartSentenceLineList();

						for (int line : sentenceLineList) {
							DetailResult detailResult = oar
									.getDetailResult(line);
							if (detailResult == null)
								continue;
							Map<String, OntologyAnalysisDataResult> dataResultMap = detailResult
									.getDataResultMap();
							Collection<OntologyAnalysisDataResult> dataResultColl = dataResultMap
									.values();
							for (OntologyAnalysisDataResult dataResult : dataResultColl) {
								List<AnalysisData> dataList = dataResult
										.getDataList();
								for (AnalysisData data : dataList) {
									boolean dupl = false;
									if (data.getStartIndex() == data
											.getEndIndex())
										continue;
									// skip spans overlapping an already collected span
									for (int i = 0; i < startIndexList.size(); i++) {
										int startIndex = startIndexList.get(i);
										int endIndex = endIndexList.get(i);
										if (startIndex == data.getStartIndex()
												|| endIndex == data.getEndIndex()) {
											dupl = true;
											break;
										} else if ((startIndex <= data
												.getStartIndex() && endIndex >= data
												.getStartIndex())
												|| (startIndex <= data
														.getEndIndex() && endIndex >= data
														.getEndIndex())) {
											dupl = true;
											break;
										} else if (startIndex >= data
												.getStartIndex()
												&& endIndex <= data
														.getEndIndex()) {
											dupl = true;
											break;
										}
									}

									if (!dupl) {
										startIndexList.add(data
												.getStartIndex());
										endIndexList
												.add(data.getEndIndex());
									}
								}
							}
						}
					}

					Collections.sort(startIndexList, new Comparator<Integer>() {

						@Override
						public int compare(Integer o1, Integer o2) {
							return o1.compareTo(o2);
						}
					});

					Collections.sort(endIndexList, new Comparator<Integer>() {

						@Override
						public int compare(Integer o1, Integer o2) {
							return o1.compareTo(o2);
						}
					});

					// wrap each matched span of the phrase in <b> tags
					int lastStartIdx = 0;
					StringBuilder ontologyResultSentence = new StringBuilder(
							phraseValue.substring(0, lastStartIdx));
					for (Integer startIndex : startIndexList) {
						String startSentence = phraseValue.substring(
								lastStartIdx, startIndex);
						ontologyResultSentence.append(startSentence);
						for (Integer endIndex : endIndexList) {
							if (endIndex > startIndex) {
								String endSentence = phraseValue.substring(
										startIndex, endIndex + 1);
								ontologyResultSentence.append("<b>")
										.append(endSentence).append("</b>");
								lastStartIdx = endIndex + 1;
								break;
							}
						}
						endIndexList.remove(0);
					}
					ontologyResultSentence.append(phraseValue.substring(
							lastStartIdx, phraseValue.length()));

					List<String> ontologyResultSentenceList = ontologyCodeNluResultMap
							.get(ontologyCode);
					if (ontologyResultSentenceList == null)
						ontologyResultSentenceList = new ArrayList<String>();
					// Quotes and commas are stripped from the highlighted text, and positions are
					// not included, unlike in nluSentence.
					ontologyResultSentenceList.add("\""
							+ ontologyResultSentence.toString()
									.replace("\"", "").replace(",", "") + "\",");
					ontologyCodeNluResultMap.put(ontologyCode,
							ontologyResultSentenceList);
				}

			}

		}

		if (ontologyCodeNluResultMap.size() > 0) {
			sb.append("	\"구문의도\": [");
			for (String ontologyCode : ontologyCodeNluResultMap.keySet()) {
				sb.append("{");
				String ontologyName = sttNluCodeMap.get(ontologyCode);
				List<String> ontologyCodeNluResultList = ontologyCodeNluResultMap
						.get(ontologyCode);
				sb.append("\"구문의도코드\":\"" + ontologyCode
						+ "\",\"구문의도명\":\"" + ontologyName + "\",\"내용\":[");
				for (String ontologyCodeNluResult : ontologyCodeNluResultList) {
					sb.append(ontologyCodeNluResult);
				}
				sb.setLength(sb.length() - 1);
				sb.append("]},");
			}
			// After the last "]}," is trimmed, "]," is written so the score fields that follow sit
			// after a separator.
			sb.setLength(sb.length() - 1);
			sb.append("],");
		}

		String posinega = "중립";

		if (positiveScore > negativeScore * 2)
			posinega = "긍정";
		else if (negativeScore > positiveScore * 2)
			posinega = "부정";

		// With no intentions, the object starts directly with these score fields after "{\n".
		sb.append("\n	\"긍정값\":\"" + positiveScore + "\",\"부정값\":\""
				+ negativeScore + "\",\"긍부정여부\":\"" + posinega + "\"");

		if (senseResultList.size() > 0) {
			sb.append(",\n	\"감성\":[");

			for (String senseResult : senseResultList) {
				sb.append("\"" + senseResult + "\",");
			}
			sb.setLength(sb.length() - 1);
			sb.append("]");
		}
		sb.append("\n}");

		return sb.toString();
	}

	/**
	 * Collects the phrase objects of every extracted phrase, with no phrase-class filter, and
	 * returns an object that maps a Korean label for each known object element to the list of its
	 * values, in the order found across all sentences.
	 */
	public static String nluSentencePhraseObject(String contents,
			String langCode, String docType) {
		if (WordDictionary.getState() != WordDictionary.State.COMPLETE) {
			if (WordDictionary.getState() == WordDictionary.State.NULL) {
				new Thread() {
					public void run() {
						WordDictionary.getInstance();
					}
				}.start();
			}
			return "WordDictionary is not ready";
		}
		if (contents == null) {
			return "Sentence is empty";
		}

		contents = Remove.spaceContinue(contents).trim();

		if (contents.length() < 2) {
			return "Sentence is empty";
		}

		// The Document is built through its three-argument constructor here instead of through the
		// setters used by the other methods.
		Document doc = new Document(contents, langCode, false);
		doc.setDocType(docType);
		doc.setPhraseExtract(true);

		TextMining.mining(doc);
		List<Sentence> sentenceList = doc.getSentenceList();

		StringBuilder sb = new StringBuilder("{\n");

		PhraseUtil.getExtractPhraseList(doc);

		Map<String, List<String>> phraseObjectMap = new HashMap<String, List<String>>();

		for (Sentence sentence : sentenceList) {
			PhraseExtractResult phraseExtractResult = sentence
					.getPhraseExtractResult();

			sentence.getPhraseExtractResult();

			List<ExtractPhrase> extractPhraseList = phraseExtractResult
					.getResultPhraseList();

			for (ExtractPhrase extractPhrase : extractPhraseList) {
				Phrase phrase = extractPhrase.getPhrase();

				List<PhraseObject> phraseObjectList = phrase
						.getPhraseObjectList();
				for (PhraseObject phraseObject : phraseObjectList) {
					// Quotes are removed from each value so it can sit inside the quoted output
					// unchanged.
					String value = phraseObject.getAttributeValue().replace(
							"\"", "");
					String object = phraseObject.getObjectElement().name();
					// The switch works on the element's enum name; a name not listed reaches
					// default, whose continue moves on to the next phrase object, so that value is
					// not recorded.
					switch (object) {
					case "OBJECT":
						object = "목적어";
						break;
					case "SUBJECT":
						object = "주어";
						break;

					case "PERSON":
						object = "인물";
						break;
					case "PLACE":
						object = "장소";
						break;
					case "JOB":
						object = "직업";
						break;
					case "NA":
						object = "행위명사(NA)";
						break;
					case "NO":
						object = "목적명사(NO)";
						break;
					case "NOA":
						object = "행위+목적(NOA)";
						break;
					case "NOA_CLOSE_SUM_DELETED":
						object = "행위+목적+업무제외";
						break;
					case "LAST_PREDICATE":
						object = "마지막용언";
						break;
					case "SENSE_POSITIVE":
						object = "긍정값";
						break;
					case "SENSE_NEGATIVE":
						object = "부정값";
						break;
					default:
						continue;
					}

					// Values are grouped by their Korean label, kept in order and with duplicates.
					List<String> phraseObjectValueList = phraseObjectMap
							.get(object);
					if (phraseObjectValueList == null)
						phraseObjectValueList = new ArrayList<String>();
					phraseObjectValueList.add(value);
					phraseObjectMap.put(object, phraseObjectValueList);
				}

			}

		}
		sb.append("\n");
		// Labels come out in HashMap iteration order, not in the order they were first seen.
		for (String key : phraseObjectMap.keySet()) {
			List<String> phraseObjectValueList = phraseObjectMap.get(key);
			sb.append("\"" + key + "\" : [");

			for (String phraseObjectValue : phraseObjectValueList) {
				sb.append("\"").append(phraseObjectValue).append("\",");
			}
			// Each label has at least one value, so this cut always removes the comma after the
			// last value.
			sb.setLength(sb.length() - 1);
			sb.append("],");
		}
		// Removes the comma after the last "]". When no values were collected, it removes the
		// newline appended just above instead, so the result is "{\n}".
		sb.setLength(sb.length() - 1);
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Runs the same readiness and input checks as the other methods, then returns a fixed marker
	 * string without analysing the text.
	 */
	public static String phrase(String sentence, String langCode,
			String docType, String[] wordClassArray, boolean isRemove,
			boolean isDisuseRemove) {
		if (WordDictionary.getState() != WordDictionary.State.COMPLETE) {
			if (WordDictionary.getState() == WordDictionary.State.NULL) {
				new Thread() {
					public void run() {
						WordDictionary.getInstance();
					}
				}.start();
			}
			return "WordDictionary is not ready";
		}
		if (sentence == null) {
			return "Sentence is empty";
		}

		sentence = Remove.spaceContinue(sentence).trim();

		if (sentence.length() < 2) {
			return "Sentence is empty";
		}

		return "DEPERECATED";
	}

	/**
	 * Mines contents with phrase extraction on and writes one JSON-like object per extracted
	 * phrase, in sentence order, each followed by a blank line instead of a comma: line, user,
	 * phrase text, class, seven verb attribute values, intention elements, phrase tags, positions,
	 * group id, scores and sequence.
	 */
	public static String documentPhrase(String contents, String langCode,
			String docType) {
		if (WordDictionary.getState() != WordDictionary.State.COMPLETE) {
			if (WordDictionary.getState() == WordDictionary.State.NULL) {
				new Thread() {
					public void run() {
						WordDictionary.getInstance();
					}
				}.start();
			}
			return "WordDictionary is not ready";
		}
		if (contents == null) {
			return "Sentence is empty";
		}

		contents = Remove.spaceContinue(contents).trim();

		if (contents.length() < 2) {
			return "Sentence is empty";
		}

		Document doc = new Document();
		doc.setDocType(docType);
		doc.setContents(contents);
		doc.setLangCode(langCode);
		doc.setPhraseExtract(true);

		TextMining.mining(doc);
		List<Sentence> sentenceList = doc.getSentenceList();

		StringBuilder sb = new StringBuilder();

		PhraseUtil.getExtractPhraseList(doc);

		for (Sentence sentence : sentenceList) {
			PhraseExtractResult phraseExtractResult = sentence
					.getPhraseExtractResult();
			List<ExtractPhrase> extractPhraseList = phraseExtractResult
					.getResultPhraseList();

			for (ExtractPhrase extractPhrase : extractPhraseList) {
				Phrase phrase = extractPhrase.getPhrase();
				String phraseValue = phrase.getPhraseValue();
				String phraseClass = phrase.getPhraseClass().name();
				int phraseStartIndex = extractPhrase.getStartIndex();
				int phraseEndIndex = extractPhrase.getEndIndex();
				Set<PhraseIntentionElement> phraseElementSet = phrase
						.getPhraseIntentionElementList();

				// Quotes are removed from the phrase text before it is quoted.
				sb.append("{\"문장번호\":\"" + sentence.getLine()
						+ "\", \"유저\":\"" + sentence.getUserType() + "\" ,\"구문\":\""
						+ phraseValue.replace("\"", "") + "\"");
				sb.append(", \"구문품사\":\"" + phraseClass + "\"");

				// Each of the seven VerbAttribute types is written through its getValue.
				VerbAttribute va = phrase.getVerbAttribute();
				sb.append(", \"접속유형\": \""
						+ va.getVerbConnectType().getValue() + "\"");
				sb.append(", \"강조유형\": \""
						+ va.getVerbHighlightType().getValue() + "\"");
				sb.append(", \"성격유형\": \""
						+ va.getVerbNatureType().getValue() + "\"");
				sb.append(", \"의견유형\": \""
						+ va.getVerbOpinionType().getValue() + "\"");
				sb.append(", \"감성유형\": \""
						+ va.getVerbSenseType().getValue() + "\"");
				sb.append(", \"상황유형\": \""
						+ va.getVerbSituationType().getValue() + "\"");
				sb.append(", \"존대유형\": \""
						+ va.getVerbHonorificType().getValue() + "\"");

				// Intention elements are joined with commas into one string value; the cut
				// afterward drops the final comma.
				if (phraseElementSet.size() > 0) {
					sb.append(", \"구문속성\": \"");
					for (PhraseIntentionElement phraseElement : phraseElementSet) {
						sb.append(phraseElement.name() + ",");
					}
					sb.setLength(sb.length() - 1);
					sb.append("\"");
				}
				List<PhraseObject> phraseObjectList = phrase
						.getPhraseObjectList();
				if (phraseObjectList.size() > 0) {
					sb.append(", \"구문태그\": [");
					// NA, NO and NOA values are gathered and written as one entry each, joined
					// with "/"; each new value is put in front, so NO values x then y give "y/x/",
					// printed as "y/x". Other elements are written one entry per object straight
					// away, so they come before the joined entries.
					String naObject = "";
					String noObject = "";
					String noaObject = "";

					for (PhraseObject phraseObject : phraseObjectList) {
						String value = phraseObject.getAttributeValue()
								.replace("\"", "");
						String object = phraseObject.getObjectElement().name();

						if (object.equals("NO"))
							noObject = value + "/" + noObject;
						else if (object.equals("NA"))
							naObject = value + "/" + naObject;
						else if (object.equals("NOA"))
							noaObject = value + "/" + noaObject;
						else
							sb.append("{\"" + object + "\":\"" + value + "\"},");
					}

					// substring drops the trailing "/" left by the last value put in front.
					if (!naObject.equals(""))
						sb.append("{\"NA\":\""
								+ naObject.substring(0, naObject.length() - 1)
								+ "\"},");
					if (!noObject.equals(""))
						sb.append("{\"NO\":\""
								+ noObject.substring(0, noObject.length() - 1)
								+ "\"},");
					if (!noaObject.equals(""))
						sb.append("{\"NOA\":\""
								+ noaObject.substring(0, noaObject.length() - 1)
								+ "\"},");

					// The list is not empty and every object either writes an entry or feeds a
					// joined one, so there is always a trailing comma to cut.
					sb.setLength(sb.length() - 1);
					sb.append("]");
				}

				sb.append(",\"구문 시작 위치\":\"" + phraseStartIndex + "\"");
				sb.append(",\"구문 끝 위치\":\"" + phraseEndIndex + "\"");
				sb.append(",\"구문 그룹 번호\":\"" + extractPhrase.getPhraseGroupId()
						+ "\"");
				sb.append(",\"구문 긍정 점수\":\""
						+ extractPhrase.getPositivePoint() + "\"");
				sb.append(",\"구문 부정 점수\":\""
						+ extractPhrase.getNegativePoint() + "\"");
				// Because one branch is the int 0, the conditional has type double, so %.1f always
				// receives a Double; a score of 2.35 prints with one decimal, and a null score
				// prints as 0.0.
				sb.append(",\"구문 점수\":\""
						+ String.format(
								"%.1f",
								(extractPhrase.getPhrase().getPhraseScore() == null ? 0
										: extractPhrase.getPhrase()
												.getPhraseScore())) + "\"");
				sb.append(",\"구문 순번\":\"" + extractPhrase.getPhraseSequence()
						+ "\"}\n\n");
			}
		}

		return sb.toString();
	}

	/**
	 * Writes the same per-phrase objects as documentPhrase, but only for the trailing run of
	 * phrases whose user type matches the user type of the document's last sentence.
	 */
	public static String lastDocumentPhrase(String contents, String langCode,
			String docType) {
		if (WordDictionary.getState() != WordDictionary.State.COMPLETE) {
			if (WordDictionary.getState() == WordDictionary.State.NULL) {
				new Thread() {
					public void run() {
						WordDictionary.getInstance();
					}
				}.start();
			}
			return "WordDictionary is not ready";
		}
		if (contents == null) {
			return "Sentence is empty";
		}

		contents = Remove.spaceContinue(contents).trim();

		if (contents.length() < 2) {
			return "Sentence is empty";
		}

		Document doc = new Document();
		doc.setDocType(docType);
		doc.setContents(contents);
		doc.setLangCode(langCode);
		doc.setPhraseExtract(true);

		TextMining.mining(doc);
		List<Sentence> sentenceList = doc.getSentenceList();

		StringBuilder sb = new StringBuilder();

		PhraseUtil.getExtractPhraseList(doc);

		// At least one sentence is required here; an empty list would throw
		// IndexOutOfBoundsException.
		Sentence sentence = sentenceList.get(sentenceList.size() - 1);
		String lastUserType = sentence.getUserType();

		List<ExtractPhrase> extractPhraseList = PhraseUtil
				.getExtractPhraseList(doc);

		// collect the trailing phrases spoken by the last sentence's user
		List<String> phraseIdList = new ArrayList<String>();
		// The scan walks back from the last phrase and stops at the first one from another user;
		// for phrase users Q, A, A with the last sentence from A, the last two are collected.
		for (int i = extractPhraseList.size() - 1; i >= 0; i--) {
			ExtractPhrase extractPhrase = extractPhraseList.get(i);
			if (!extractPhrase.getUserType().equals(lastUserType))
				break;
			// Phrases are matched by UUID, so the second pass writes the collected phrases in
			// their forward order.
			phraseIdList.add(extractPhrase.getPhrase().getUUID());
		}

		for (ExtractPhrase extractPhrase : extractPhraseList) {
			if (!phraseIdList.contains(extractPhrase.getPhrase().getUUID()))
				continue;
			Phrase phrase = extractPhrase.getPhrase();
			String phraseValue = phrase.getPhraseValue();
			String phraseClass = phrase.getPhraseClass().name();
			int phraseStartIndex = extractPhrase.getStartIndex();
			int phraseEndIndex = extractPhrase.getEndIndex();
			Set<PhraseIntentionElement> phraseElementSet = phrase
					.getPhraseIntentionElementList();

			// The line number and user written in each object are taken from the last sentence,
			// for every phrase printed.
			sb.append("{\"문장번호\":\"" + sentence.getLine() + "\", \"유저\":\""
					+ sentence.getUserType() + "\" ,\"구문\":\""
					+ phraseValue.replace("\"", "") + "\"");
			sb.append(", \"구문품사\":\"" + phraseClass + "\"");

			VerbAttribute va = phrase.getVerbAttribute();
			sb.append(", \"접속유형\": \""
					+ va.getVerbConnectType().getValue() + "\"");
			sb.append(", \"강조유형\": \""
					+ va.getVerbHighlightType().getValue() + "\"");
			sb.append(", \"성격유형\": \"" + va.getVerbNatureType().getValue()
					+ "\"");
			sb.append(", \"의견유형\": \"" + va.getVerbOpinionType().getValue()
					+ "\"");
			sb.append(", \"감성유형\": \"" + va.getVerbSenseType().getValue()
					+ "\"");
			sb.append(", \"상황유형\": \""
					+ va.getVerbSituationType().getValue() + "\"");
			sb.append(", \"존대유형\": \""
					+ va.getVerbHonorificType().getValue() + "\"");

			if (phraseElementSet.size() > 0) {
				sb.append(", \"구문속성\": \"");
				for (PhraseIntentionElement phraseElement : phraseElementSet) {
					sb.append(phraseElement.name() + ",");
				}
				sb.setLength(sb.length() - 1);
				sb.append("\"");
			}
			List<PhraseObject> phraseObjectList = phrase.getPhraseObjectList();
			if (phraseObjectList.size() > 0) {
				sb.append(", \"구문태그\": [");
				String naObject = "";
				String noObject = "";
				String noaObject = "";

				for (PhraseObject phraseObject : phraseObjectList) {
					String value = phraseObject.getAttributeValue().replace(
							"\"", "");
					String object = phraseObject.getObjectElement().name();

					if (object.equals("NO"))
						noObject = value + "/" + noObject;
					else if (object.equals("NA"))
						naObject = value + "/" + naObject;
					else if (object.equals("NOA"))
						noaObject = value + "/" + noaObject;
					else
						sb.append("{\"" + object + "\":\"" + value + "\"},");
				}

				if (!naObject.equals(""))
					sb.append("{\"NA\":\""
							+ naObject.substring(0, naObject.length() - 1)
							+ "\"},");
				if (!noObject.equals(""))
					sb.append("{\"NO\":\""
							+ noObject.substring(0, noObject.length() - 1)
							+ "\"},");
				if (!noaObject.equals(""))
					sb.append("{\"NOA\":\""
							+ noaObject.substring(0, noaObject.length() - 1)
							+ "\"},");

				sb.setLength(sb.length() - 1);
				sb.append("]");
			}

			sb.append(",\"구문 시작 위치\":\"" + phraseStartIndex + "\"");
			sb.append(",\"구문 끝 위치\":\"" + phraseEndIndex + "\"");
			sb.append(",\"구문 그룹 번호\":\"" + extractPhrase.getPhraseGroupId()
					+ "\"");
			sb.append(",\"구문 긍정 점수\":\"" + extractPhrase.getPositivePoint()
					+ "\"");
			sb.append(",\"구문 부정 점수\":\"" + extractPhrase.getNegativePoint()
					+ "\"");
			sb.append(",\"구문 점수\":\""
					+ String.format(
							"%.1f",
							(extractPhrase.getPhrase().getPhraseScore() == null ? 0
									: extractPhrase.getPhrase().getPhraseScore()))
					+ "\"");
			sb.append(",\"구문 순번\":\"" + extractPhrase.getPhraseSequence()
					+ "\"}\n\n");
		}

		return sb.toString();
	}

	/**
	 * Runs the readiness checks and mining with phrase extraction on, and returns the empty string
	 * once mining finishes.
	 */
	public static String documentSummary(String contents, String langCode,
			String docType) {
		if (WordDictionary.getState() != WordDictionary.State.COMPLETE) {
			if (WordDictionary.getState() == WordDictionary.State.NULL) {
				new Thread() {
					public void run() {
						WordDictionary.getInstance();
					}
				}.start();
			}
			return "WordDictionary is not ready";
		}
		if (contents == null) {
			return "Sentence is empty";
		}

		contents = Remove.spaceContinue(contents).trim();

		if (contents.length() < 2) {
			return "Sentence is empty";
		}

		Document doc = new Document();
		doc.setDocType(docType);
		doc.setContents(contents);
		doc.setLangCode(langCode);
		doc.setPhraseExtract(true);

		TextMining.mining(doc);

		StringBuilder sb = new StringBuilder();

		return sb.toString();
	}

	/**
	 * Mines contents, then for the speakers Q, A and N in turn summarizes only that speaker's
	 * sentences and scores that speaker's phrases, and finally adds a summary of the whole
	 * document under the speaker ALL. The result is an object whose list holds one entry per
	 * speaker and then the ALL entry.
	 */
	public static String nluSummary(String contents, String langCode,
			String docType) {
		if (WordDictionary.getState() != WordDictionary.State.COMPLETE) {
			if (WordDictionary.getState() == WordDictionary.State.NULL) {
				new Thread() {
					public void run() {
						WordDictionary.getInstance();
					}
				}.start();
			}
			return "WordDictionary is not ready";
		}
		if (contents == null) {
			return "Sentence is empty";
		}

		contents = Remove.spaceContinue(contents).trim();

		if (contents.length() < 2) {
			return "Sentence is empty";
		}

		Document doc = new Document();
		doc.setDocType(docType);
		doc.setContents(contents);
		doc.setLangCode(langCode);
		doc.setPhraseExtract(true);

		TextMining.mining(doc);

		// Only the taxonomy descriptions are needed here; no intention categories are loaded.
		Map<String, String> senseCodeMap = new HashMap<String, String>();
		List<Map<String, String>> senseReasonMapList = JDBCUtil
				.getResultList("SELECT CODE_NAME , CODE_DS FROM SYS_CODE WHERE CODE_CATEGORY_ID = 'PT_PHRASE_TAXO' ");
		for (Map<String, String> senseReasonMap : senseReasonMapList) {
			senseCodeMap.put(senseReasonMap.get("CODE_NAME"),
					senseReasonMap.get("CODE_DS"));
		}
		StringBuilder sb = new StringBuilder("{\"요약\":[");

		List<String> userTypeList = new ArrayList<String>();

		// The speaker codes are fixed; sentences with any other user type appear only in the ALL
		// summary, and a listed speaker with no sentences still gets an entry.
		userTypeList.add("Q");
		userTypeList.add("A");
		userTypeList.add("N");

		StringBuilder allSummary = new StringBuilder();

		List<Sentence> sentenceList = doc.getSentenceList();
		for (String userType : userTypeList) {
			// Only this user's sentences are summarized, in a document of their own (already mined).
			Document userDoc = new Document();
			userDoc.setDocType(docType);
			userDoc.setIsTextMining();
			for (Sentence sentence : sentenceList)
				if (sentence.getUserType().equals(userType))
					userDoc.getSentenceList().add(sentence);
			// The speaker's summary is written into the output as returned by SummaryUtil.
			String summary = SummaryUtil.getSummary(userDoc);
			sb.append("{");
			sb.append("\"화자\":\"" + userType + "\",");
			sb.append("\"요약\":\"" + summary + "\"");

			double positiveScore = 0.0;
			double negativeScore = 0.0;

			// Unlike nluSentence, one label is chosen per speaker: the highest taxonomy point over
			// all of that speaker's phrases, with no phrase-class filter.
			Double maxTaxPoint = -9999.0;
			String maxTaxName = "";

			for (Sentence sentence : sentenceList) {
				if (!sentence.getUserType().equals(userType))
					continue;
				PhraseExtractResult phraseExtractResult = sentence
						.getPhraseExtractResult();
				List<ExtractPhrase> extractPhraseList = phraseExtractResult
						.getResultPhraseList();

				for (ExtractPhrase extractPhrase : extractPhraseList) {
					positiveScore += extractPhrase.getPositivePoint();
					negativeScore += extractPhrase.getNegativePoint();

					Set<String> phraseTaxKeySet = extractPhrase
							.getTaxPointMap().keySet();
					for (String phraseTax : phraseTaxKeySet) {
						String phraseTaxName = senseCodeMap.get(phraseTax);
						Double phraseTaxPoint = extractPhrase.getTaxPointMap()
								.get(phraseTax);
						if (phraseTaxPoint > maxTaxPoint) {
							maxTaxPoint = phraseTaxPoint;
							maxTaxName = phraseTaxName;
						}
					}
				}
			}

			// Same rule as in nluSentence: a verdict needs more than double the other score,
			// otherwise it is 중립.
			String posinega = "중립";

			if (positiveScore > negativeScore * 2)
				posinega = "긍정";
			else if (negativeScore > positiveScore * 2)
				posinega = "부정";

			sb.append(",\"긍정값\":\"" + positiveScore + "\",\"부정값\":\""
					+ negativeScore + "\",\"긍부정여부\":\"" + posinega + "\"");

			if (maxTaxName != null && !maxTaxName.equals(""))
				sb.append(",\"감성\":\"" + maxTaxName + "\"");

			// Every speaker entry ends with a comma because the ALL entry always follows, so no
			// trailing cut is needed before "]".
			sb.append("}\n\n,");

			allSummary.append(summary);
		}

		sb.append("{");
		sb.append("\"화자\":\"ALL\",");
		// The ALL summary is computed from the full mined document, not from the per-speaker
		// summaries.
		sb.append("\"요약\":\"" + SummaryUtil.getSummary(doc) + "\"");
		sb.append("}\n\n]");

		return sb.toString() + "}";
	}

	/**
	 * Builds a Sentence straight from sentenceValue with language KO, without a Document or a
	 * mining call, and lists its split sentences one per line. Each line is followed by the
	 * intention elements in brackets and the summary in braces of the last phrase lying entirely
	 * inside that split.
	 */
	public static String splitSentence(String sentenceValue) {
		// Echoes the input to standard output on every call.
		System.out.println("sentenceValue : " + sentenceValue);
		Sentence sentence = new Sentence(sentenceValue);
		sentence.setLangCode("KO");
		StringBuilder sb = new StringBuilder();
		List<SplitSentence> splitList = sentence.getSplitSentenceList();
		PhraseExtractResult phraseExtractResult = sentence
				.getPhraseExtractResult();
		List<ExtractPhrase> extractPhraseList = phraseExtractResult.getResultPhraseList();
		
		// Each split is preceded by a newline, and the final substring(1) removes the first one,
		// so lines are separated without a leading blank.
		for(int i=0;i<splitList.size();i++) {
			SplitSentence splitSentence = splitList.get(i);
			sb.append("\n");
			sb.append(splitSentence.getValue());
			
			// last phrase lying entirely inside this split sentence
			ExtractPhrase extractPhrase = null;
			// Containment is inclusive at both ends, and a later match overwrites an earlier one,
			// so the last contained phrase in list order is used.
			for(ExtractPhrase phrase : extractPhraseList) {
				if(splitSentence.getStartIndex() <= phrase.getStartIndex() && splitSentence.getEndIndex() >= phrase.getEndIndex())
					extractPhrase = phrase;
			}
			
			if(extractPhrase != null) {
				Set<PhraseIntentionElement> phraseElementSet = extractPhrase.getPhrase().getPhraseIntentionElementList();
				if(phraseElementSet.size() > 0) {
					sb.append("[");
					// isFirst puts a comma before every element except the first.
					boolean isFirst = true;
					for(PhraseIntentionElement phraseElement : phraseElementSet) {
						if(!isFirst) sb.append(",");
						
						isFirst = false;
						sb.append(phraseElement.toString());
					}
					sb.append("]");
				}
				PhraseSummaryResult phraseSummary = extractPhrase.getPhraseSummary();
				if(phraseSummary != null) {
					sb.append("{");
					sb.append(phraseSummary.getSummary());
					sb.append("}");
				}
			}
		}
		
		// No splits leaves the builder empty, and substring(1) on it would throw, hence the early
		// return.
		if(sb.length() == 0) return "";
		return sb.substring(1);
	}
	
	/**
	 * Initializes metadata, runs word on a sample sentence with no class filter and both flags
	 * false, and prints the result; if the word dictionary is not COMPLETE at that point, the
	 * printed text is the not-ready notice.
	 */
	public static void main(String[] args) {
		Ixrilix.initMeta();
		
		String answer = word("21.3.21.1500-1600 동해를 이륙한 훈련기 2대 (AS-121 2대: 동체번호 C-134)가 고도 약 400-750m, 속도 약 400Km로 위치(동해 기지/부근)에서 야간 점검비행을 실시하였음.\n", "KO", "SNS", null, false, false);
		System.out.println(answer);
	}

}
