package org.ixrilix.ara.datamining.textmining.similarity;

import org.ixrilix.common.annotation.Priority;
import org.ixrilix.meta.MetaDataSynchronizer;

/**
 * Loads the similarity categories and learned documents after the dictionaries and objects they are
 * learned with, then follows their changes on each sync.
 */
@Priority(seq = 14)
public class SimilarityMetaDataSynchronizer implements MetaDataSynchronizer {

	@Override
	public void init() {
		SimilarityMetaManager.getInstance().update();
	}

	@Override
	public void update() {
		SimilarityMetaManager.getInstance().update();
	}
}
