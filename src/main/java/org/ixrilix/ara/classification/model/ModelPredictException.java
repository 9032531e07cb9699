/*
 * Checked, unlike ModelLoadException, so callers must catch or declare it.
 */
package org.ixrilix.ara.classification.model;

public class ModelPredictException extends Exception {
	private static final long serialVersionUID = 1L;

	public ModelPredictException(String message) {
		super(message);
	}
}
