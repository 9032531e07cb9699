package org.ixrilix.ara.storage.ha;

/**
 * A storage and the node whose copy can restore it; the node is null when no live engine keeps a
 * copy.
 */
public class StorageRestoreCopyNode {

	private final String storageId;

	private final StorageServerNode storageServerNode;

	public StorageRestoreCopyNode(String storageId, StorageServerNode storageServerNode) {
		this.storageId = storageId;
		this.storageServerNode = storageServerNode;
	}

	public String getStorageId() {
		return storageId;
	}

	public StorageServerNode getStorageServerNode() {
		return storageServerNode;
	}
}
