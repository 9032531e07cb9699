/*
 * Sorts seven indexed lines, six JSON documents and one broken line, into similarity groups and
 * checks the groups the end callback delivers. Each line is added to the store as its own
 * one-element array. The sort runs with two processes, and the test waits up to 60 seconds for the
 * callback.
 */
package org.ixrilix.ara.datamining.textmining.similarity.sort.group;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.sort.IndexStringData;
import org.ixrilix.ara.datamining.textmining.similarity.sort.SimStringDataStore;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Sorting lines into similarity groups: seeds in line order, groups by size. */
class StringDataSimilaritySortTest {

	@BeforeAll
	static void loadMeta() {
		Ixrilix.initMeta();
	}

	@Test
	void linesFallIntoTheGroupOfTheFirstSimilarLineAndGroupsComeLargestFirst() throws Exception {
		String[] contents = { "오늘 날씨가 아주 좋았다", "카드를 분실해서 고객센터에 신고했어요", "주문한 상품 배송이 늦어서 환불 요청합니다",
				"어제 카드를 분실해서 고객센터에 신고했어요", "주문한 상품 배송이 너무 늦어요 환불 요청합니다", "카드를 분실해서 고객센터에 신고합니다" };
		SimStringDataStore dataStore = new SimStringDataStore();
		for (int i = 0; i < contents.length; i++) {
			IndexStringData data = new IndexStringData();
			data.setIndex(i);
			// Ids s0 to s5 follow the array index, which the expected groups below use.
			data.setData("{\"id\":\"s" + i + "\",\"contents\":\"" + contents[i] + "\"}");
			dataStore.add(new IndexStringData[] { data });
		}
		// a line that is not a document is left out
		IndexStringData broken = new IndexStringData();
		broken.setIndex(6);
		broken.setData("not json");
		dataStore.add(new IndexStringData[] { broken });

		CompletableFuture<SimilaritySort> result = new CompletableFuture<>();
		StringDataSimilaritySort sort = new StringDataSimilaritySort(dataStore);
		sort.setProcessCount(2);
		sort.setEndCallback(obj -> result.complete((SimilaritySort) obj));
		sort.sort();
		List<List<String>> groups = new ArrayList<>();
		for (SimilaritySortGroup group : result.get(60, TimeUnit.SECONDS).getSortGroups()) {
			List<String> ids = new ArrayList<>();
			for (Document document : group.getDocumentList()) ids.add(document.getId());
			groups.add(ids);
		}
		// s0 matches no other line, so it stays a group of one and comes last. The card group of
		// three comes before the delivery group of two.
		assertEquals(List.of(List.of("s1", "s3", "s5"), List.of("s2", "s4"), List.of("s0")), groups);
	}
}
