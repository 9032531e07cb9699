package org.ixrilix.ara.bulk.job;

import java.io.Serializable;

/**
 * Told when any bulk job ends. BulkJobManager keeps the listeners it is given in
 * TB_ARA_BULK_END_OBSERVER as serialized objects, so a listener must be serializable.
 */
public interface BulkJobEndListener extends Serializable {

	void endJob(BulkJobEnd bulkJobEnd);
}
