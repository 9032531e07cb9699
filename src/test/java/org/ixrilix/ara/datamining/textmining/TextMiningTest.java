/*
 * Runs the Korean mining pipeline on the seed dictionaries. mined() sets the type, language,
 * contents and phrase extraction on a Document and calls TextMining.mining, and the tests read
 * sentences, words, phrases, categories, taxonomy and ontology from it. Other tests call the
 * sentence splitter, the NLP string results, the NLU API and PhraseSummaryUtil directly. initMeta
 * runs once before all tests. The summary test adds its own meta row and reloads SummaryMeta,
 * undoing both in finally.
 */
package org.ixrilix.ara.datamining.textmining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.api.nlu.NluApi;
import org.ixrilix.ara.result.NLPStringResult;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.util.PhraseSummaryUtil;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.SentenceDataManager;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.SenExtract;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.condition.ConditionData;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.NumberWord;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.summary.meta.SummaryMeta;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Mining on the Korean seed of config/schema-*.sql. */
class TextMiningTest {

	@BeforeAll
	static void loadMeta() {
		Ixrilix.initMeta();
	}

	/**
	 * Phrase extraction is switched on so getPhraseExtractResult is filled, and the language is
	 * fixed to KO.
	 */
	static Document mined(String contents, String docType) {
		Document document = new Document();
		document.setDocType(docType);
		document.setLangCode("KO");
		document.setContents(contents);
		document.setPhraseExtract(true);
		TextMining.mining(document);
		return document;
	}

	/**
	 * Renders each word not marked removed as its KO dictionary syllable and its class, for
	 * example 카드/NOUN, so expected words can be compared as strings.
	 */
	static List<String> words(Sentence sentence) {
		return sentence.getWordExtractResult().getExtractWordList().stream().filter(w -> !w.isRemove())
				.map(w -> WordDictionary.getInstance().getSyllableValue(w.getWordCode(), "KO") + "/" + w.getWordClass())
				.collect(Collectors.toList());
	}

	@Test
	void miningSplitsSentencesThenExtractsWordsAndPhrasesOnce() {
		Document document = mined("고객님 카드를 분실해서 신고하려고 합니다. 카드 환불 요청합니다.", "DEFAULT");
		List<Sentence> sentences = document.getSentenceList();
		assertEquals(2, sentences.size());
		assertEquals(1, sentences.get(1).getLine());
		assertEquals(sentences.get(1).getLine(), sentences.get(1).getLineNumber());
		assertTrue(words(sentences.get(0)).containsAll(List.of("고객/NOUN", "카드/NOUN", "분실/NOUN", "신고/NOUN", "하다/VERB")));
		assertFalse(sentences.get(1).getPhraseExtractResult().getResultPhraseList().isEmpty());

		// a mined document is left as it is
		Sentence first = sentences.get(0);
		// Mining an already mined document must not rebuild its sentences, so assertSame checks
		// that the first sentence is the same object.
		TextMining.mining(document);
		assertSame(first, document.getSentenceList().get(0));
	}

	@Test
	void wordExtractionTakesBaseFormsTopicsAndKoreanNumbers() {
		Sentence sentence = mined("카드를 분실해서 신고했습니다", "DEFAULT").getSentenceList().get(0);
		List<ExtractWord> extracted = sentence.getWordExtractResult().getExtractWordList();
		// A word of class RECOMMEND_STOPIC is expected with the value 카드*분실*신고, the three nouns
		// joined by *.
		assertTrue(extracted.stream().anyMatch(w -> w.getWordClass() == WordClass.RECOMMEND_STOPIC && w.getSyllableValue().equals("카드*분실*신고")));
		// a conjugated form is extracted as its base verb
		assertTrue(words(sentence).contains("하다/VERB"), words(sentence).toString());

		// Korean numerals are read as values: 삼만오천원 is 3 × 10000 + 5 × 1000 = 35000, held in the
		// NumberWord's numeric info.
		List<ExtractWord> numbers = mined("삼만오천원 결제", "DEFAULT").getSentenceList().get(0).getWordExtractResult().getExtractWordList();
		NumberWord price = (NumberWord) numbers.stream().filter(w -> w.getSyllableValue().equals("삼만오천원")).findFirst().get();
		assertEquals("35000", price.getNumericInfo().getNumberValue());
	}

	@Test
	void sentencesSplitAtEndingsButNotInsideNumbersOrAddresses() {
		List<String> values = mined("원주율은 3.14 입니다. 메일은 abc@naver.com 으로 보내요 바다가 좋다", "DEFAULT").getSentenceList()
				.stream().map(s -> s.getValue().trim()).collect(Collectors.toList());
		// The dot in 3.14 and the dot in the mail address do not end a sentence, while 보내요 ends
		// one without punctuation.
		assertEquals(List.of("원주율은 3.14 입니다.", "메일은 abc@naver.com 으로 보내요", "바다가 좋다"), values);

		// In STT documents the letter before the colon sets each sentence's user type, A or Q.
		List<Sentence> stt = mined("A:안녕하세요 상담사입니다\nQ:카드를 분실했어요", "STT").getSentenceList();
		assertEquals("A", stt.get(0).getUserType());
		assertEquals("Q", stt.get(stt.size() - 1).getUserType());
	}

	@Test
	void aConditionThatStartsTheNextSentenceSplitsBeforeIt() {
		// A bare SenExtract with a new SentenceDataManager and one STRING condition for 그리고.
		// assertTimeoutPreemptively aborts after 10 seconds, so a split that never finishes fails
		// the test instead of hanging it.
		SenExtract senExtract = new SenExtract();
		senExtract.setSentenceDataManager(new SentenceDataManager());
		senExtract.putConditonData(new ConditionData("STRING", "그리고", false, ConditionData.CharType.ALL, ConditionData.CharType.ALL, false));
		List<String> values = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> senExtract.extractSentenceList("그리고 밥을 먹었다 그리고 잤다", "N"))
				.stream().map(s -> s.getValue().trim()).collect(Collectors.toList());
		assertEquals(List.of("그리고 밥을 먹었다", "그리고 잤다"), values);
	}

	@Test
	void aDocumentMatchingTheSeedGetsCategoryTaxonomyAndOntology() {
		// Category 001, ontology O000006007001 and taxonomy T000001 come from the seed data. The
		// second document matches none of it and must not get them.
		Document document = mined("카드 환불 요청합니다. 대출 금리가 올랐다.", "DEFAULT");
		assertTrue(document.getCategoryDocumentResult().getCategorySet().contains("001"));
		assertTrue(document.getOntologyResultMap().containsKey("O000006007001"));
		assertTrue(document.getTaxonomyResultMap().containsKey("T000001"));

		Document other = mined("날씨가 좋다.", "DEFAULT");
		assertFalse(other.getCategoryDocumentResult().getCategorySet().contains("001"));
		assertFalse(other.getTaxonomyResultMap().containsKey("T000001"));
	}

	@Test
	void theStringResultsAndTheNluApiReportWhatTheSeedGives() throws Exception {
		// The string results are labelled Korean text. The NLU API takes a JSON request and
		// answers JSON whose phraseIntentionCode is the seed's ontology code.
		assertTrue(NLPStringResult.sentence("카드 환불 요청합니다. 대출 금리가 올랐다.", "DEFAULT").contains("라인: 1, 유저: N, 내용: 대출 금리가 올랐다."));
		assertTrue(NLPStringResult.word("카드 환불", "KO", "DEFAULT", null, false, false).contains("단어음절: 환불, 단어품사: NOUN"));
		String nlu = NluApi.extractNluSentence("{\"contents\":\"카드 환불 요청합니다.\",\"langCode\":\"KO\",\"documentType\":\"DEFAULT\"}");
		assertTrue(nlu.contains("\"phraseIntentionCode\":\"O000006007001\""), nlu);
		// Quotes in the content must appear escaped as \" in the output.
		String sentence = NLPStringResult.nluSentence("고객이 \"카드 환불\" 요청합니다.", "KO", "DEFAULT");
		assertTrue(sentence.contains("\"내용\": \"고객이 \\\"카드 환불\\\" 요청합니다.\""), sentence);
	}

	@Test
	void eachSpeakerOfAnNluSummaryGetsTheSummaryOfItsOwnLines() {
		// A COUNSEL summary for STT talkers Q and A that starts with 설명 and ends with 입니다.
		// memoryUpdate reloads the summary meta so that this row is used.
		JDBCUtil.execute("INSERT INTO TB_ARA_SUMMARY_MST (ID_SUMMARY_MST, TP_SUMMARY_MST, VAL_JSON_SUMMARY_INFO, VAL_JSON_SUMMARY_DATA) VALUES ('S90', 'COUNSEL', "
				+ "'{\"info\":{\"channel\":[],\"doc_type\":[\"STT\"]}}', '{\"data\":[{\"ord_data\":1,\"talker\":[\"Q\",\"A\"],\"start_sen\":\"설명\",\"end_sen\":\"입니다\","
				+ "\"continue_sen\":\"이고\",\"phrase_intention\":[\"EXPLAIN\"],\"except_phrase_intention\":[],\"remove_type\":\"NONE\",\"order_type\":\"NONE\","
				+ "\"noa_order_type\":\"LINE_ASC\",\"max_count\":5,\"noa_type\":\"HOW\",\"include_word_remove\":false}]}')");
		SummaryMeta.getInstance().memoryUpdate();
		try {
			String summary = NLPStringResult.nluSummary("Q:카드를 분실해서 신고하려고 합니다\nA:네 분실 신고 접수해 드리겠습니다", "KO", "STT");
			// Each speaker's summary is built only from that speaker's own line, so Q and A differ
			// in the quoted part.
			assertTrue(summary.contains("{\"화자\":\"Q\",\"요약\":\"설명 '합' 입니다\""), summary);
			assertTrue(summary.contains("{\"화자\":\"A\",\"요약\":\"설명 '해' 입니다\""), summary);
		} finally {
			JDBCUtil.execute("DELETE FROM TB_ARA_SUMMARY_MST WHERE ID_SUMMARY_MST = 'S90'");
			SummaryMeta.getInstance().memoryUpdate();
		}
	}

	@Test
	void aSummaryKeepsEveryAttributeOfOnePhraseInLineOrder() {
		HashMap<String, Double> summaryPointMap = new HashMap<>();
		summaryPointMap.put("$분실‡1", 0.8);
		summaryPointMap.put("#카드‡1", 0.5);
		summaryPointMap.put("#환불‡0", 0.3);
		assertEquals("#환불(0.3)/#카드(0.5)/$분실(0.8)", PhraseSummaryUtil.getSummaryValueByKeyMap(summaryPointMap, 5,
				PhraseSummaryUtil.OrderType.NONE, PhraseSummaryUtil.RemoveType.NONE, false, PhraseSummaryUtil.NoaOrderType.LINE_ASC));
	}

	@Test
	void aCustomSortKeepsKeysOfOneLineAndPutsEndingsLast() {
		HashMap<String, Double> map = new HashMap<>();
		map.put("#카드‡2", 1.0);
		map.put("#환불‡2", 1.0);
		map.put("$분실‡0", 1.0);
		map.put("고객 #요청‡1", 1.0);
		assertEquals(List.of("고객 #요청‡1", "#카드‡2", "#환불‡2", "$분실‡0"), new ArrayList<>(PhraseSummaryUtil.sortMapByCustom(map, false).keySet()));
	}

	@Test
	void aValueSortedSummaryMapFindsEveryKeyOfAnEqualValue() {
		HashMap<String, Double> map = new HashMap<>();
		map.put("#카드‡0", 1.0);
		map.put("#환불‡1", 1.0);
		map.put("$분실‡2", 1.0);
		map.put("#요청‡3", 2.0);
		// The map is ordered by value descending and must still hold all three keys with value
		// 1.0, so equal values are not merged into one entry.
		TreeMap<String, Double> sorted = PhraseSummaryUtil.sortMapByValue(map);
		assertEquals(List.of(2.0, 1.0, 1.0, 1.0), sorted.keySet().stream().map(sorted::get).collect(Collectors.toList()));
	}
}
