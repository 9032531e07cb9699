package org.ixrilix.ara.datamining.textmining.api.document;

/**
 * The keys of a document in JSON (a storage record, as StorageLoad reads it).
 */
public enum DocumentStandardKey {
	ID("id"),
	TITLE("title"),
	CONTENTS("contents"),
	DOC_TYPE("docType"),
	LANG_CODE("langCode"),
	COLLECT_CODE("collectCode"),
	REG_DATA_DATE_TIME("regDataDateTime");

	private final String key;

	DocumentStandardKey(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}
