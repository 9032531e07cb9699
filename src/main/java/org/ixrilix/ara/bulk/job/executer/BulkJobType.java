package org.ixrilix.ara.bulk.job.executer;

/**
 * Kind of a bulk job, stored by name in TP_BULK_JOB. BulkJobExecuterManager picks the work of
 * each type.
 */
public enum BulkJobType {
	/** runs the class named in implements.class.name over the documents */
	EXTRACT,
	/** runs the classes named in implements.class.name, data.class.name and data.handler.class.name */
	STATISTICS,
	TOPIC,
	PATTERN,
	NEOLOGISM_KO,
	COLLECT_DAILY_STATE,
	CLASSIFY_DAILY,
	INTEREST_KEYWORD_DAILY,
	SNA
}
