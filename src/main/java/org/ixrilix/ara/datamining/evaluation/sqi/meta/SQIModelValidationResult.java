/*
 * Pairs an SQI code with a score. Both values start as an empty code and 0.0, and either can be
 * changed through its setter.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta;

public class SQIModelValidationResult {

	String sqiCode = "";
	Double score = 0.0;
	
	public SQIModelValidationResult(String sqiCode, Double score) {
		this.sqiCode = sqiCode;
		this.score = score;
	}
	
	public String getSqiCode() {
		return sqiCode;
	}
	public void setSqiCode(String sqiCode) {
		this.sqiCode = sqiCode;
	}
	public Double getScore() {
		return score;
	}
	public void setScore(Double score) {
		this.score = score;
	}
}
