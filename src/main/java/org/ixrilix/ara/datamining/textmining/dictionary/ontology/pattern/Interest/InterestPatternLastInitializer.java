/*
 * When the interest.pattern.use config flag is true, init touches the manager singleton, whose
 * creation loads the patterns from the database and registers the manager for later syncs.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.ontology.pattern.Interest;

import org.ixrilix.IxrilixInitializer;
import org.ixrilix.common.annotation.Priority;
import org.ixrilix.common.config.Config;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Priority(seq = Integer.MAX_VALUE)
public class InterestPatternLastInitializer implements IxrilixInitializer {
	private static final Logger logger = LoggerFactory.getLogger(InterestPatternLastInitializer.class);

	@Override
	public void init() {
		if (Config.getBoolean("interest.pattern.use", false)) {
			InterestPatternManager.getInstance();
			logger.debug("in memory init");
		}
	}
}
