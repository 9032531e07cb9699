/*
 * Connects ObjectRealizeManager to the meta-data refresh: init() runs a full load, update()
 * reloads only after row changes, and @Priority sets its order.
 */
package org.ixrilix.ara.datamining.textmining.object;

import org.ixrilix.common.annotation.Priority;
import org.ixrilix.meta.MetaDataSynchronizer;

/**
 * Loads the objects before the ontology and taxonomy.
 */
@Priority(seq = 9)
public class ObjectRealizeMetaDataSynchronizer implements MetaDataSynchronizer {

	@Override
	public void init() {
		ObjectRealizeManager.getInstance().load();
	}

	@Override
	public void update() {
		ObjectRealizeManager.getInstance().update();
	}
}
