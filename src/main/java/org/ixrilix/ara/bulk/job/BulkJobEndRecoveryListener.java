package org.ixrilix.ara.bulk.job;

/**
 * An end listener that chooses whether BulkJobManager keeps it in TB_ARA_BULK_END_OBSERVER, to
 * be registered again when the master engine restarts.
 */
public interface BulkJobEndRecoveryListener extends BulkJobEndListener {

	/**
	 * @return true: stored and restored at restart, false: kept in memory only
	 */
	boolean isRecoveryAdd();
}
