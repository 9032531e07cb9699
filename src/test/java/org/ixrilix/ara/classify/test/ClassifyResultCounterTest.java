/*
 * Checks ClassifyResultCounter: every count call adds a document, only the exact string "Y" adds a
 * correct one, and merging adds the other counter's totals while leaving that counter unchanged.
 */
package org.ixrilix.ara.classify.test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ClassifyResultCounterTest {

	@Test
	void countsOnlyTheExactFlagYAsCorrectAndAddsAnotherCounter() {
		ClassifyResultCounter counter = new ClassifyResultCounter();
		counter.count("Y");
		counter.count("y");
		counter.count(null);
		counter.count("N");

		ClassifyResultCounter other = new ClassifyResultCounter();
		other.count("Y");
		counter.updateWithAnotherCounter(other);

		// Four of its own plus one merged gives 5 documents, and 1 + 1 gives 2 correct.
		assertEquals(5, counter.getDocCount());
		assertEquals(2, counter.getCorrectCount());
		assertEquals(1, other.getDocCount());
	}
}
