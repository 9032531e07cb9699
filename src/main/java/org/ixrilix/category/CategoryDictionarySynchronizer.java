package org.ixrilix.category;

import org.ixrilix.common.annotation.Priority;
import org.ixrilix.meta.MetaDataSynchronizer;

/**
 * Loads the category dictionary at start and applies the changed category rows on each cycle. It
 * runs before the classification models (seq 13), which classify with the categories.
 */
@Priority(seq = 12)
public class CategoryDictionarySynchronizer implements MetaDataSynchronizer {

	@Override
	public void init() {
		CategoryDictionary.getInstance();
	}

	@Override
	public void update() {
		CategoryDictionary.getInstance().update();
	}
}
