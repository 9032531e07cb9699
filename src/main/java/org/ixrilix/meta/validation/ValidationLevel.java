package org.ixrilix.meta.validation;

/** 검증 결과. */
public enum ValidationLevel {
	SUCCESS, FAIL
}
