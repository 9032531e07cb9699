package org.ixrilix.ara.bulk.job;

/**
 * Outcome of an order to BulkJobManager: success, or failure with the reason.
 */
public class BulkOrderResult {

	private boolean isSuccess = false;

	private String errorMessage;

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
