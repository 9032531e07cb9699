/*
 * Checks isPosition of the shared CategoryWordRelatedLatest instance on word tokens placed by
 * start and end offsets.
 */
package org.ixrilix.ara.datamining.textmining.related;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CategoryWordRelatedLatestTest {

	private static RelatedToken token(String code, int start, int end) {
		return new RelatedToken(RelatedToken.Type.WORD, code, code, start, end);
	}

	@Test
	void wordsAreNearWithinTenCharactersOnEitherSide() {
		CategoryWordRelatedLatest related = CategoryWordRelatedLatest.getInstance();
		RelatedToken word = token("A", 0, 1);
		// B starting at 12 is near A at 0 to 1, B starting at 13 is not, and swapping the two
		// tokens gives the same answer.
		assertTrue(related.isPosition(word, token("B", 12, 13)));
		assertFalse(related.isPosition(word, token("B", 13, 14)));
		assertTrue(related.isPosition(token("B", 12, 13), word));
		// A token with the word's own code is not near, even three characters away.
		assertFalse(related.isPosition(word, token("A", 3, 4)));
	}
}
