package org.ixrilix.meta.validation;

import org.ixrilix.IxrilixClasses;
import org.ixrilix.IxrilixInitializer;
import org.ixrilix.common.config.Config;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 엔진 시작 때 기준 파일이 있는 IxrilixValidator 를 모두 돌려 결과를 로그에 남긴다.
 * main 은 지금 상태로 기준 파일들을 만든다(makeValidation).
 */
public class ValidationInitializer implements IxrilixInitializer {
	private static final Logger logger = LoggerFactory.getLogger(ValidationInitializer.class);

	@Override
	public void init() {
		for (IxrilixValidator validator : IxrilixClasses.newInstances(IxrilixValidator.class, null)) {
			if (!validator.possibleValidation()) continue;
			validator.validate();
			validator.showValidationResult();
			logger.info(validator.getClass().getSimpleName() + ": " + validator.getValidationResult());
		}
	}

	public static void main(String[] args) {
		Config.getConfig("");
		for (IxrilixValidator validator : IxrilixClasses.newInstances(IxrilixValidator.class, null))
			logger.info(validator.getClass().getSimpleName() + " make: " + validator.makeValidation());
	}
}
