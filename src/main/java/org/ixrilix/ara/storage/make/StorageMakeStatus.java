package org.ixrilix.ara.storage.make;

/**
 * Steps of making a storage, in order; FAILED stands apart.
 */
public enum StorageMakeStatus {
	NEW,
	STARTING,
	/** every input record is in the store */
	IN_COMPLETED,
	/** every record is handed to an engine sender */
	SEND_COMPLETED,
	COMPLETED,
	FAILED;

	/**
	 * @return true when status has reached target (FAILED reaches nothing and is reached by nothing)
	 */
	public static boolean isNextStatus(StorageMakeStatus status, StorageMakeStatus target) {
		if(status == FAILED || target == FAILED) return false;
		return status.ordinal() >= target.ordinal();
	}
}
