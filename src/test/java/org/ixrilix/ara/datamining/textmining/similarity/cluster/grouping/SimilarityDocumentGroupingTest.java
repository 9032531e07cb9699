/*
 * Groups a directory of JSON document files and checks the groups handed to the end callback. The
 * test writes a.md with six documents and skip.txt with one. It sets the rates, relation grouping
 * and two threads, then waits on a CompletableFuture that the callback completes. The ids and
 * group helpers find a group by a member's id, so the checks do not rest on the order of the
 * returned array.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Grouping of JSON document files: relation runs, groups and relation groups. */
class SimilarityDocumentGroupingTest {

	@BeforeAll
	static void loadMeta() {
		Ixrilix.initMeta();
	}

	/**
	 * Returns the group's document ids sorted, so comparisons do not depend on the order inside
	 * the group.
	 */
	static List<String> ids(SimilarityDocumentGroup group) {
		List<String> ids = new ArrayList<String>();
		for (SimilarityDocument document : group.getDocumentArray()) ids.add(document.getDocument().getId());
		ids.sort(null);
		return ids;
	}

	static SimilarityDocumentGroup group(SimilarityDocumentGroup[] groups, String id) {
		// findFirst().get() throws when no group holds the id, which fails the test.
		return Arrays.stream(groups).filter(group -> ids(group).contains(id)).findFirst().get();
	}

	@Test
	void similarDocumentsFormGroupsAndLooselyRelatedGroupsShareARelationNumber(@TempDir Path dir) throws Exception {
		Files.write(dir.resolve("a.md"), Arrays.asList(
				"{\"id\":\"n1\",\"contents\":\"카드를 분실해서 고객센터에 신고했어요\"}",
				"{\"id\":\"n2\",\"contents\":\"주문한 상품 배송이 늦어서 환불 요청합니다\"}",
				"{\"id\":\"n3\",\"contents\":\"어제 카드를 분실해서 고객센터에 신고했어요\"}",
				"{\"id\":\"n4\",\"contents\":\"주문한 상품 배송이 너무 늦어요 환불 요청합니다\"}",
				"{\"id\":\"n5\",\"contents\":\"오늘 날씨가 아주 좋았다\"}",
				"{\"id\":\"n6\",\"contents\":\"카드 분실\"}"), StandardCharsets.UTF_8);
		// The card line in skip.txt ends up in no group: the four groups asserted below hold only
		// n1 to n6.
		Files.write(dir.resolve("skip.txt"), Arrays.asList("{\"id\":\"x\",\"contents\":\"카드 분실\"}"), StandardCharsets.UTF_8);

		SimilarityDocumentGrouping grouping = new SimilarityDocumentGrouping();
		// 0.7 is the rate a document needs to join a group, and 0.2 the lower rate for relating
		// groups.
		grouping.setMinRate(0.7);
		grouping.setMinGroupRelationRate(0.2);
		grouping.setGroupRelation(true);
		grouping.setThreadCount(2);
		CompletableFuture<SimilarityDocumentGroup[]> result = new CompletableFuture<>();
		grouping.setEndCallback(obj -> result.complete((SimilarityDocumentGroup[]) obj));
		grouping.grouping(dir.toString());
		SimilarityDocumentGroup[] groups = result.get(60, TimeUnit.SECONDS);
		assertEquals(4, groups.length);
		SimilarityDocumentGroup card = group(groups, "n1"), delivery = group(groups, "n2");
		assertEquals(Arrays.asList("n1", "n3"), ids(card));
		assertEquals(Arrays.asList("n2", "n4"), ids(delivery));
		// "카드 분실" is below the group rate but above the relation rate: its own group, related to the card group
		SimilarityDocumentGroup short_ = group(groups, "n6");
		assertEquals(Arrays.asList("n6"), ids(short_));
		assertEquals(card.getRelationGroupNumber(), short_.getRelationGroupNumber());
		// A group with no related group keeps its own id as its relation group number.
		assertEquals(group(groups, "n5").getGroupId(), group(groups, "n5").getRelationGroupNumber());
		assertEquals(delivery.getGroupId(), delivery.getRelationGroupNumber());

		// a missing directory ends with no groups
		CompletableFuture<SimilarityDocumentGroup[]> none = new CompletableFuture<>();
		grouping.setEndCallback(obj -> none.complete((SimilarityDocumentGroup[]) obj));
		// The same grouping object is reused, with a new callback, on a path that does not exist.
		grouping.grouping(dir.resolve("none").toString());
		assertEquals(0, none.get(10, TimeUnit.SECONDS).length);
	}
}
