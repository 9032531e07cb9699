package org.ixrilix.ara.classification.model;

/**
 * Kind of a classification model, stored by name in TB_ARA_CLASSIFY_MODEL.TP_CLASSIFY_MODEL.
 */
public enum LearningModelType {
	/** user-defined word rules (TB_ARA_CLS_MDL_WORD) */
	WORD,
	/** a CNN trained and served by the ML server (TB_ARA_CLS_MDL_CNN) */
	CNN
}
