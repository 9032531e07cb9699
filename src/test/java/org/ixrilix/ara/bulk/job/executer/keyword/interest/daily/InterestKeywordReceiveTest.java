/*
 * Feeds InterestKeywordReceive a slave's records in two chunks, cut in the middle of a word code,
 * and checks the keywords that end() builds. Each record is code,count followed by related
 * code,count pairs, and records are separated by ‡.
 */
package org.ixrilix.ara.bulk.job.executer.keyword.interest.daily;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class InterestKeywordReceiveTest {

	@Test
	void aSlavesKeywordsAreReadWithTheirRankedRelations() {
		InterestKeywordReceive receive = new InterestKeywordReceive();
		// as InterestKeywordDailySlave writes them, the second keyword without related words
		receive.receiveData("SK10002,3,SK10003,2\nSK10004,1‡SK100");
		// This chunk completes SK100 into SK10021, so receiveData must hold a partial record until
		// the rest arrives.
		receive.receiveData("21,1,");
		// end() closes the last record, the one without relations that array[1] checks.
		receive.end();
		InterestKeyword[] array = receive.getInterestKeywordArray();
		assertEquals(2, array.length);
		assertEquals(3, array[0].getCount());
		assertEquals(2, array[0].getRelationCountMap().get("SK10003").getCount());
		assertEquals(1, array[0].getRelationCountMap().get("SK10004").getCount());
		assertEquals("SK10021", array[1].getWordCode());
		assertEquals(0, array[1].getRelationCountMap().size());
	}
}
