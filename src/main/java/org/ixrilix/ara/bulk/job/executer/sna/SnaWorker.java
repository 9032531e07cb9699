/*
 * Base class for SNA worker threads; SnaWork.workComplete reads each worker's getRelationMap and
 * merges its relations by code.
 */
package org.ixrilix.ara.bulk.job.executer.sna;

import java.util.Map;

import org.ixrilix.ara.bulk.job.executer.BulkJobWork;
import org.ixrilix.ara.bulk.job.executer.BulkJobWorker;
import org.ixrilix.ara.storage.StorageLoad;

public abstract class SnaWorker  extends BulkJobWorker {
    public SnaWorker(BulkJobWork work, StorageLoad storageLoad) {
        super(work, storageLoad);
    }
    public  abstract Map<String, SnaRelation> getRelationMap();
}
