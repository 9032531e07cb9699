package org.ixrilix.ara.storage.ha;

/**
 * An engine that keeps a backup copy of a storage, and the folder of the copy on that engine
 * (a row of TB_ARA_STORAGE_COPY).
 */
public class StorageServerNode {

	private final String engineCode;

	private final String path;

	public StorageServerNode(String engineCode, String path) {
		this.engineCode = engineCode;
		this.path = path;
	}

	public String getEngineCode() {
		return engineCode;
	}

	public String getPath() {
		return path;
	}
}
