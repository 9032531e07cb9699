/*
 * Builds per-document word statistics in passes over sentences that are not excluded and have an
 * extraction result. setCount counts each extracted word under its word code and per word class.
 * setStatistics then adds each word's sentence points, sentence links and title mark.
 * setWordClassTotalPoint sums those points per class, so the calls go setCount, setStatistics,
 * then setWordClassTotalPoint.
 */
package org.ixrilix.ara.datamining.textmining.document;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.document.sentence.SentenceWord;

/**
 * 문서의 단어코드별 DocumentWord 와 품사별 출현수. 분석 제외 문장은 세지 않는다.
 */
public class DocumentStatistics {
	private final Document document;
	/**
	 * A LinkedHashMap keeps words in the order they were first found, so values() lists them in
	 * order of first appearance.
	 */
	private final Map<String, DocumentWord> documentWordMap = new LinkedHashMap<>();
	private final Map<WordClass, Integer> wordClassCountMap = new HashMap<>();
	private boolean isStatistics = false;

	public DocumentStatistics(Document document) {
		this.document = document;
	}

	/**
	 * 출현수를 처음부터 다시 센다. 처음 나온 단어는 DocumentWord 를 만든다; 중요 표시와 점수는 그대로 둔다.
	 */
	public void setCount() {
		for (DocumentWord documentWord : documentWordMap.values()) {
			// Counts are reset rather than the map cleared, so a word no longer found stays in the
			// map with its count reset.
			documentWord.resetCount();
		}
		wordClassCountMap.clear();
		WordDictionary wordDictionary = document.getWordDictionary();
		for (Sentence sentence : document.getSentenceList()) {
			if (sentence.isNotAnalysis() || sentence.getWordExtractResult() == null) {
				continue;
			}
			for (ExtractWord extractWord : sentence.getWordExtractResult().getExtractWordList()) {
				DocumentWord documentWord = documentWordMap.get(extractWord.getWordCode());
				if (documentWord == null) {
					// The first ExtractWord seen for a code supplies the DocumentWord's word and
					// written form. Later ones only add to its count.
					documentWord = new DocumentWord(extractWord, getSyllableValue(wordDictionary, extractWord));
					documentWordMap.put(extractWord.getWordCode(), documentWord);
				}
				documentWord.plusCount();
				// One is added per occurrence: two OBJECT words and one POSTPOSITIONS word give
				// OBJECT=2 and POSTPOSITIONS=1.
				wordClassCountMap.merge(extractWord.getWordClass(), 1, Integer::sum);
			}
		}
	}

	/**
	 * 원형 추출이 아닌 단어는 단어코드의 사전 음절을 쓴다.
	 */
	private String getSyllableValue(WordDictionary wordDictionary, ExtractWord extractWord) {
		if (extractWord.isExtractOriginal() || wordDictionary == null) {
			return extractWord.getSyllableValue();
		}
		String syllableValue = wordDictionary.getSyllableValue(extractWord.getWordCode(), document.getLangCode());
		// Falls back to the extracted text when the dictionary has no form for the code in the
		// document's language.
		return syllableValue == null ? extractWord.getSyllableValue() : syllableValue;
	}

	/**
	 * 문장 통계를 모은다(한 번만): 문장별 단어 점수의 합과 제목 단어 표시. setCount 뒤에 부른다.
	 */
	public void setStatistics() {
		if (isStatistics) {
			return;
		}
		// The flag is set before the loop, so a second call returns at once even if the first one
		// threw partway through.
		isStatistics = true;
		for (Sentence sentence : document.getSentenceList()) {
			if (sentence.isNotAnalysis() || sentence.getWordExtractResult() == null) {
				continue;
			}
			for (SentenceWord sentenceWord : sentence.getSentenceStatistics().values()) {
				DocumentWord documentWord = documentWordMap.get(sentenceWord.getWordCode());
				// Sentence words whose code setCount did not record are skipped, which is why
				// setCount must run first.
				if (documentWord == null) {
					continue;
				}
				documentWord.plusSentenceSumPoint(sentenceWord.getPoint());
				documentWord.plusSentenceWord(sentenceWord, sentence);
				if (sentence.isTitle()) {
					documentWord.setTitleWord();
				}
			}
		}
	}

	public DocumentWord getDocumentWord(String wordCode) {
		return documentWordMap.get(wordCode);
	}

	public Collection<DocumentWord> values() {
		return documentWordMap.values();
	}

	/**
	 * 품사의 출현수, 없으면 null.
	 */
	public Integer getWordCount(WordClass wordClass) {
		return wordClassCountMap.get(wordClass);
	}

	public Document getDocument() {
		return document;
	}

	/**
	 * Filled only by setWordClassTotalPoint. Until then, getWordClassTotalPoint returns 0 for
	 * every class.
	 */
	private final Map<WordClass, Double> wordClassTotalPointMap = new HashMap<>();

	/**
	 * 품사별로 단어들의 문장 점수 합을 더한다.
	 */
	public void setWordClassTotalPoint() {
		wordClassTotalPointMap.clear();
		for (DocumentWord documentWord : documentWordMap.values()) {
			// Each word's sum comes from setStatistics, so running this before setStatistics adds
			// nothing but zeros.
			wordClassTotalPointMap.merge(documentWord.getWord().getWordClass(), documentWord.getSenntenceSumPoint(), Double::sum);
		}
	}

	/**
	 * 품사의 점수 합, 없으면 0.
	 */
	public double getWordClassTotalPoint(WordClass wordClass) {
		return wordClassTotalPointMap.getOrDefault(wordClass, 0d);
	}
}
