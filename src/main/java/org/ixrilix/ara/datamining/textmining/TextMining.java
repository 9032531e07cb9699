package org.ixrilix.ara.datamining.textmining;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.PhraseExtractResult;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ko.PhraseExtract_KO;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.SentenceDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtract;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.processing.Processing;
import org.ixrilix.ara.datamining.textmining.processing.ProcessingManager;

/**
 * 문서 분석(텍스트 마이닝).
 */
public class TextMining {

	/**
	 * 문서를 분석한다. 이미 분석한 문서는 그대로 둔다. 순서: 단어사전(문서의 것, 없으면 올려진 것), 문서 유형의 전처리, 문장
	 * 추출(SentenceDictionary), 단어 추출 전처리, 문장별 단어 추출(WordDictionary.getWordExtractResult, 분석 제외 문장은
	 * 빈 결과, 이미 결과가 있는 문장은 그대로), 문서 단어 통계, 구문 추출(document.isPhraseExtract 일 때), 후처리.
	 */
	public static void mining(Document document) {
		if (document.isTextMining()) {
			return;
		}
		WordDictionary wordDictionary = document.getWordDictionary();
		if (wordDictionary == null) {
			wordDictionary = WordDictionary.getInstance();
			document.setWordDictionary(wordDictionary);
		}
		Processing processing = ProcessingManager.getProcessing(document);
		document.setPreProcessingSentenceExtractResult(processing.preSentenceExtract(document));
		SentenceDictionary.getInstance().extract(document);
		List<Sentence> sentenceList = document.getSentenceList();
		// 문장이 주어진 문서에서 사용자 유형이 없는 문장은 문서의 기본 사용자 유형을 쓴다.
		for (Sentence sentence : sentenceList) {
			if (sentence.getUserType() == null) {
				sentence.setUserType(document.getDefaultUserType());
			}
		}
		document.setPreProcessingWordExtractResult(processing.preWordExtract(document));

		for (Sentence sentence : sentenceList) {
			if (sentence.getWordExtractResult() != null) {
				continue;
			}
			if (sentence.isNotAnalysis()) {
				sentence.setWordExtractResult(WordExtract.NULL_OBJECT);
			} else {
				sentence.setWordExtractResult(wordDictionary.getWordExtractResult(sentence.getValue(),
						document.getLangCode(), document.getDocType(), document.isDisuseRemove()));
			}
		}
		document.getDocumentStatistics().setStatistics();

		if (document.isPhraseExtract()) {
			for (Sentence sentence : sentenceList) {
				sentence.setPhraseExtractResult(extractPhrase(document, sentence));
			}
		}
		document.setPostProcessingResult(processing.post(document));
		document.setIsTextMining();
	}

	/**
	 * 단어를 추출한 문장의 구문을 추출한다. 한국어(KO) 문서만 추출하고, 그 밖과 분석 제외 문장은 빈 결과다.
	 */
	public static PhraseExtractResult extractPhrase(Document document, Sentence sentence) {
		if (sentence.isNotAnalysis() || !"KO".equals(document.getLangCode())) {
			return new PhraseExtractResult();
		}
		return new PhraseExtract_KO().extract(sentence.getValue(), document.getDocType(), document.getWordDictionary(),
				sentence.getWordExtractResult(), document, sentence);
	}
}
