/*
 * Checks that IxrilixClasses discovers implementations without any registration and returns them
 * sorted by priority.
 */
package org.ixrilix.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.ixrilix.IxrilixClasses;
import org.ixrilix.IxrilixInitializer;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionarySynchronizer;
import org.ixrilix.meta.MetaDataSynchronizer;
import org.junit.jupiter.api.Test;

class PriorityOrderTest {

	@Test
	void metaAndInitializersAreFoundWithoutRegistrationInPriorityOrder() {
		List<MetaDataSynchronizer> synchronizers = IxrilixClasses.newInstances(MetaDataSynchronizer.class, null);
		assertTrue(synchronizers.size() >= 5);
		// WordDictionarySynchronizer must come first among the metadata synchronizers.
		assertEquals(WordDictionarySynchronizer.class, synchronizers.get(0).getClass());
		// Each neighbouring pair must be in non-decreasing priority, so an equal priority between
		// two classes is allowed.
		for (int i = 1; i < synchronizers.size(); i++)
			assertTrue(IxrilixClasses.getPriority(synchronizers.get(i - 1).getClass()) <= IxrilixClasses.getPriority(synchronizers.get(i).getClass()));

		List<IxrilixInitializer> initializers = IxrilixClasses.newInstances(IxrilixInitializer.class, null);
		// The initializer is matched by simple name, so the test does not need to import it.
		assertTrue(initializers.stream().anyMatch(i -> i.getClass().getSimpleName().equals("InterestPatternLastInitializer")));
	}
}
