package org.ixrilix.ara.classification.model;

import org.ixrilix.common.annotation.Priority;
import org.ixrilix.meta.MetaDataSynchronizer;

/**
 * Hands the changed rule rows of TB_ARA_CLS_MDL_* to the registered models on each sync. The
 * models read their rules when they register (ClassificationModelMetaSynchronizer), so init only
 * takes the rows changed since.
 */
@Priority(seq = 14)
public class UserDefinedModelMetaSynchronizer implements MetaDataSynchronizer {

	@Override
	public void init() {
		UserDefinedModelMetaManager.getInstance().updateModel();
	}

	@Override
	public void update() {
		UserDefinedModelMetaManager.getInstance().updateModel();
	}
}
