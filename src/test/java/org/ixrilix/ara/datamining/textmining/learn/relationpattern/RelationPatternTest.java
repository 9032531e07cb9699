/*
 * Learns near-by patterns from four short Korean sentences, with 분실 as the target word, once
 * without and once with an exception word. Metadata is loaded once for the class. The helper
 * builds the documents, and patterns are read from the map that learn returns, keyed by position
 * and elements joined with ‡.
 */
package org.ixrilix.ara.datamining.textmining.learn.relationpattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.learn.relationpattern.work.RelationNearByPattern;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Near-by patterns of a word through RelationNearByPatternManager's maker and workers. */
class RelationPatternTest {

	@BeforeAll
	static void loadMeta() {
		Ixrilix.initMeta();
	}

	static List<Document> documents(String... contents) {
		List<Document> documents = new ArrayList<Document>();
		for (String value : contents) {
			Document document = new Document();
			document.setDocType("SNS");
			document.setLangCode("KO");
			document.setContents(value);
			documents.add(document);
		}
		return documents;
	}

	@Test
	void theElementsAroundATargetWordBecomePatternsUnlessAnExceptionWordHasThemToo() throws Exception {
		String[] contents = { "카드를 분실해서 신고했어요", "어제 카드를 분실했어요", "카드를 분실 신고합니다", "카드를 신고했어요" };
		// 분실 (SK10003) follows 카드 (SK10002) three times
		Map<String, RelationNearByPattern> patterns = new RelationPattern(documents(contents), Set.of("SK10003"), null, null).learn();
		assertEquals(3, patterns.get("FRONT‡WORD:SK10002").getCount());
		// A FRONT_BACK key lists the word before the target, then the word after it.
		assertEquals(RelationNearByPattern.Position.FRONT_BACK, patterns.get("FRONT_BACK‡WORD:SK10002‡WORD:SK10004").getPosition());
		// 카드 comes before the exception word 신고 (SK10004) too
		patterns = new RelationPattern(documents(contents), Set.of("SK10003"), null, Set.of("SK10004")).learn();
		assertFalse(patterns.containsKey("FRONT‡WORD:SK10002"));
	}
}
