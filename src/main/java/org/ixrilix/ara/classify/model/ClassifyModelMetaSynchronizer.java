package org.ixrilix.ara.classify.model;

import org.ixrilix.common.annotation.Priority;
import org.ixrilix.meta.MetaDataSynchronizer;

/**
 * Loads the compare-learning models of TB_ARA_CLASSIFY_MODEL (ClassifyModelMetaManager) after the
 * category dictionary, and applies the changed rows on each sync.
 */
@Priority(seq = 14)
public class ClassifyModelMetaSynchronizer implements MetaDataSynchronizer {

	@Override
	public void init() {
		ClassifyModelMetaManager.getInstance().metaUpdate();
	}

	@Override
	public void update() {
		ClassifyModelMetaManager.getInstance().metaUpdate();
	}
}
