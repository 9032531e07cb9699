/*
 * Model types recognised by name; only COMPARE_LEARNING gets a model built.
 */
package org.ixrilix.ara.classify.model;

public enum ClassifyModelType{
	COMPARE_LEARNING, //문서 비교
	UNDEFINED
}
