package org.ixrilix.ara.taxonomy.exception;

/**
 * The score type of a taxonomy names no PT_ field of its word or ontology rows.
 */
public class NotPointFieldException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public NotPointFieldException(String fieldName) {
		super("no point field: " + fieldName);
	}
}
