package org.ixrilix.meta.validation;

/**
 * 설치된 상태를 기준 파일과 맞춰 보는 검증. 엔진이 시작할 때 ValidationInitializer 가 기준 파일이 있는
 * 검증을 돌린다(validate, showValidationResult). makeValidation 은 지금 상태로 기준 파일을 만든다.
 */
public interface IxrilixValidator {

	boolean makeValidation();

	boolean possibleValidation();

	void validate();

	void showValidationResult();

	ValidationLevel getValidationResult();
}
