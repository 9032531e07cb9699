package org.ixrilix.ara.taxonomy;

import org.ixrilix.common.annotation.Priority;
import org.ixrilix.meta.MetaDataSynchronizer;

/**
 * Loads the taxonomy dictionary right after the ontology dictionary.
 */
@Priority(seq = 11)
public class TaxonomyMetaDataSynchronizer implements MetaDataSynchronizer {

	@Override
	public void init() {
		TaxonomyDictionary.getInstance().load();
	}

	@Override
	public void update() {
		TaxonomyDictionary.getInstance().update();
	}
}
