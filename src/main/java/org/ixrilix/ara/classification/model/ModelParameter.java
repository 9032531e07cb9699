/*
 * String keys; values may be of any type or null.
 */
package org.ixrilix.ara.classification.model;

import java.util.HashMap;

/**
 * Parameters of one prediction.
 */
public class ModelParameter extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;
}
