/*
 * Registers the classification model cache for metadata synchronization with priority seq 13. init
 * and update both call modelMetaSync, whose first call performs the full load.
 */
package org.ixrilix.ara.classify.model;

import org.ixrilix.common.annotation.Priority;
import org.ixrilix.meta.MetaDataSynchronizer;

@Priority(seq=13)
public class ClassificationModelMetaSynchronizer implements MetaDataSynchronizer {

	@Override
	public void init() {
		ClassificationModelMetaManager.getInstance().modelMetaSync();
	}

	@Override
	public void update() {
		ClassificationModelMetaManager.getInstance().modelMetaSync();
	}

}
