/*
 * Tests CodeCountUtil's map sums and CodeCount's count changes and ordering, on maps built by
 * map(), which keys each count by its code.
 */
package org.ixrilix.ara.datamining.statistics.count;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CodeCountTest {

	/**
	 * A later count with the same code replaces an earlier one in the map.
	 */
	static Map<String, CodeCount> map(CodeCount... counts) {
		Map<String, CodeCount> map = new HashMap<String, CodeCount>();
		for (CodeCount count : counts) map.put(count.getCode(), count);
		return map;
	}

	@Test
	void sumAddsByCodeAndKeepsTheObjectOfANewCode() {
		Map<String, CodeCount> source = map(new CodeCount("은행", 2));
		CodeCount added = new CodeCount("서울", 1);
		Map<String, CodeCount> sum = map(new CodeCount("은행", 3), added);
		// a count stored under another key is looked up by its own code
		sum.put("다른키", new CodeCount("은행", 1));

		// 은행 is expected to reach 2 + 3 + 1 = 6, with the count under 다른키 matched by its code. 서울,
		// absent from source, is stored as the same object. A null sum map leaves the source at
		// two entries.
		CodeCountUtil.sumCodeCountMap(source, sum);

		assertEquals(6, source.get("은행").getCount());
		assertSame(added, source.get("서울"));
		CodeCountUtil.sumCodeCountMap(source, null);
		assertEquals(2, source.size());
	}

	@Test
	void parentsSumStoresMissingParentsAndSumsTheOthers() {
		Map<String, Map<String, CodeCount>> source = new HashMap<>();
		source.put("A", map(new CodeCount("x", 1)));
		Map<String, Map<String, CodeCount>> sum = new HashMap<>();
		sum.put("A", map(new CodeCount("x", 4)));
		Map<String, CodeCount> parentB = map(new CodeCount("y", 1));
		sum.put("B", parentB);

		// A is summed to 1 + 4 = 5. B, absent from source, is stored as the inner map object
		// itself.
		CodeCountUtil.sumParentsMap(source, sum);

		assertEquals(5, source.get("A").get("x").getCount());
		assertSame(parentB, source.get("B"));
	}

	@Test
	void rankingScoreIsTheCountAndSortIsByCountDescending() {
		CodeCount a = new CodeCount("a", 1);
		CodeCount b = new CodeCount("b", 5);
		// b becomes 5 − 2 = 3 and a becomes 1 + 1 = 2. c, made without a count, sorts last, giving
		// b,a,c. The ranking score is b's count, 3.0, and its ranking stays 0 since no ranking
		// ran.
		b.plusCount(-2);
		a.plusCount();
		CodeCount[] counts = { a, b, new CodeCount("c") };
		Arrays.sort(counts, CodeCount.SORT_DESC);
		assertEquals("b,a,c", counts[0].getCode() + "," + counts[1].getCode() + "," + counts[2].getCode());
		assertEquals(3.0, b.getRankingScore());
		assertEquals(0, b.getRanking());
	}
}
