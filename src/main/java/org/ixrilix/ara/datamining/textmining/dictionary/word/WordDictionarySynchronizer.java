package org.ixrilix.ara.datamining.textmining.dictionary.word;

import org.ixrilix.common.annotation.Priority;
import org.ixrilix.meta.MetaDataSynchronizer;

/**
 * Loads the word dictionary first among the meta (the sentence, ontology, taxonomy and category
 * dictionaries read words), then reloads it whenever the word tables change.
 */
@Priority(seq = 1)
public class WordDictionarySynchronizer implements MetaDataSynchronizer {

	@Override
	public void init() {
		WordDictionary.getInstance();
	}

	@Override
	public void update() {
		WordDictionary.update();
	}
}
