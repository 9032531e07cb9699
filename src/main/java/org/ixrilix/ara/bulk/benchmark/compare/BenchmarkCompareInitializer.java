/*
 * At startup, when an engine instance exists and bulk.benchmark.compare.init.flag is true, touches
 * the BenchmarkSyllableExtract singleton so its syllable file is read then.
 */
package org.ixrilix.ara.bulk.benchmark.compare;

import org.ixrilix.IxrilixInitializer;
import org.ixrilix.common.config.Config;
import org.ixrilix.engine.IxrilixEngine;

public class BenchmarkCompareInitializer implements IxrilixInitializer {

	@Override
	public void init() {
		
		IxrilixEngine engine = IxrilixEngine.getInstance();
		if(engine == null) {
			
			return;
		}
		
		if(Config.getBoolean("bulk.benchmark.compare.init.flag", false)) {
			
			BenchmarkSyllableExtract.getInstance();
		}
	}
}
