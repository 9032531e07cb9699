package org.ixrilix.ara.datamining.textmining.dictionary.ontology;

import org.ixrilix.common.annotation.Priority;
import org.ixrilix.meta.MetaDataSynchronizer;

/**
 * Loads the ontology dictionary after the word and sentence dictionaries and before the taxonomy
 * dictionary, whose ontology scores point at its analyses.
 */
@Priority(seq = 10)
public class OntologyMetaDataSynchronizer implements MetaDataSynchronizer {

	@Override
	public void init() {
		OntologyDictionary.getInstance().load();
	}

	@Override
	public void update() {
		OntologyDictionary.getInstance().update();
	}
}
