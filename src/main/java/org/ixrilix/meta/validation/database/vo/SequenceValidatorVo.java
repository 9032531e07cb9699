/*
 * Holds one sequence name, filled from the SEQUENCE_NAME column of the sequence query.
 */
package org.ixrilix.meta.validation.database.vo;

/** 시퀀스 하나 */
public class SequenceValidatorVo {

	private String SEQUENCE_NAME;

	public String getSEQUENCE_NAME() {
		return SEQUENCE_NAME;
	}

	public void setSEQUENCE_NAME(String sEQUENCE_NAME) {
		SEQUENCE_NAME = sEQUENCE_NAME;
	}
}
