package org.ixrilix.ara.classification.model;

import java.util.HashMap;

/**
 * One prediction of a model: "code" (category code), "probability" and what the model adds.
 */
public class PredictionDataMap extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;
}
