/*
 * Unchecked, so callers need not declare it; carries only a message.
 */
package org.ixrilix.ara.classification.model;

public class ModelLoadException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public ModelLoadException(String message) {
		super(message);
	}
}
