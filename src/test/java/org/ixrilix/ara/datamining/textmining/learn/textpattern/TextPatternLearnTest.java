package org.ixrilix.ara.datamining.textmining.learn.textpattern;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Text patterns through TextPatternWorkManager's maker and worker rounds. */
class TextPatternLearnTest {

	@BeforeAll
	static void loadMeta() {
		Ixrilix.initMeta();
	}

	static List<Document> documents(String... contents) {
		List<Document> list = new ArrayList<Document>();
		for (String value : contents) {
			Document document = new Document();
			document.setDocType("SNS");
			document.setLangCode("KO");
			document.setContents(value);
			list.add(document);
		}
		return list;
	}

	@Test
	void patternsRepeatedAcrossSentencesAreLearnedAndTheirLongerCoversDropped() throws Exception {
		TextPatternLearn learn = new TextPatternLearn(documents("카드를 분실해서 신고했어요", "어제 카드를 분실했어요", "카드 분실 신고는 어디서 하나요", "배송이 너무 늦어요"),
				documents("오늘 날씨가 아주 좋았다", "배송이 늦어요"));
		List<TextPattern> patterns = learn.learn(null);
		// 카드 .. 분실 .. 하다 in three sentences; the pairs inside it are dropped by the filter
		assertEquals("WORD:SK10002 WORD:SK10003 WORD:SK20118", patterns.get(0).getKey());
		assertEquals(3, patterns.get(0).getCount());
		assertEquals(4, patterns.size());
		for (TextPattern pattern : patterns) {
			assertEquals(3, pattern.getLevel());
		}
		// learned again, it waits for its own workers and gives the same patterns
		assertEquals(patterns.stream().map(TextPattern::getKey).toList(), learn.learn(null).stream().map(TextPattern::getKey).toList());
	}
}
