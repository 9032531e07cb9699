package org.ixrilix.ara.datamining.wordmining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.wordmining.topic.TopicWordStatistics;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Word statistics over documents of the Korean seed words. */
class WordMiningTest {

	@BeforeAll
	static void loadMeta() {
		Ixrilix.initMeta();
	}

	static Document document(String id, String contents) {
		Document document = new Document();
		document.setId(id);
		document.setDocType("SNS");
		document.setLangCode("KO");
		document.setContents(contents);
		return document;
	}

	@Test
	void countsDocumentsRelationsAndTopics() {
		WordMining wordMining = new WordMining();
		wordMining.analysis(document("d1", "카드를 분실해서 카드 분실 신고를 했어요"));
		wordMining.analysis(document("d2", "카드 분실 신고는 고객센터에 전화하세요"));
		wordMining.analysis(document("d3", "주문한 상품 배송이 늦어요. 언제 도착하나요?"));
		wordMining.analysis(document("d3", "이미 분석한 문서는 다시 세지 않는다"));

		// 카드: 3 times in 2 of the 3 documents (d3 is not counted twice)
		WordStatistics card = wordMining.getWordStatistics("SK10002");
		assertEquals(3, card.getCount());
		assertEquals(2, card.getDocumentCount());
		assertEquals(3, wordMining.getTotalDocumentCount());
		// d3 has two sentences
		assertEquals(4, wordMining.getTotalSentenceCount());
		// a word of fewer documents weighs more: 주문 (1 document) over 카드 (2)
		assertTrue(wordMining.getWordStatistics("SK10015").getIDF() > card.getIDF());

		// the nouns of a sentence pair up; 분실 is 카드's closest relation
		wordMining.makeRelation();
		WordStatisticsRelation[] relations = card.getRelationArray(3);
		assertEquals("SK10003", relations[0].getWordStatistics().getWordCode());
		assertEquals(3, relations[0].getCount());

		// topics by score; the compound 고객센터 forms one with its parts 고객 and 센터
		List<TopicWordStatistics> topics = wordMining.makeTopic();
		assertTrue(Set.of("SK10002", "SK10003").contains(topics.get(0).getWordCode()));
		TopicWordStatistics center = topics.stream().filter(t -> t.getWordCode().equals("SK10021")).findFirst().get();
		assertEquals(3, center.getTopicLevel());
		assertEquals(3, center.getTotalCount());
	}
}
