package org.ixrilix.ara.bulk.api;

/**
 * Order to the master engine: BULK0008 (a storage from an Excel file and an EXTRACT job over it),
 * the job known by its id: replies "SUCCESS&lt;jobId&gt;", or FAIL and why.
 */
public class BULK0011 extends BULK0008 {

	@Override
	protected String reply(String storageId, String jobId) {
		return jobId;
	}
}
