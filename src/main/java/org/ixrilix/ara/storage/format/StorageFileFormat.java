package org.ixrilix.ara.storage.format;

/**
 * Format of a storage's input records (TB_ARA_STORAGE.TP_FILE_FORMAT).
 */
public enum StorageFileFormat {
	/** records are taken as they are */
	ALL,
	/**
	 * one JSON document a record with the DocumentStandardKey keys (id, title, contents, docType,
	 * langCode, regDataDateTime); its contents may not hold the record separator. An Excel file
	 * gives them in its columns in this order (BULK0007).
	 */
	ITCTLD
}
