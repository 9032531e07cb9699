package org.ixrilix.ara.classification.evaluation;

/**
 * The evaluation of a classification model (TB_ARA_CLASSIFY_EVAL).
 */
public class ClassificationEvaluation {
	public enum EvaluationState {
		STARTING
	}
}
