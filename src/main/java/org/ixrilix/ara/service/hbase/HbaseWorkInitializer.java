package org.ixrilix.ara.service.hbase;

import org.ixrilix.IxrilixInitializer;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.service.Service;

/**
 * Starts HbaseWorkService on an engine whose setting hbase.work.service.use is Y: it analyses the
 * collected documents in HBase that are not analysed yet (HbaseAnalysisDataStore).
 */
public class HbaseWorkInitializer implements IxrilixInitializer {

	@Override
	public void init() {
		if (!"Y".equals(Config.getConfig("hbase.work.service.use"))) return;
		HbaseWorkService hbaseWorkService = new HbaseWorkService("HbaseWorkService", new HbaseAnalysisDataStore());
		hbaseWorkService.setState(Service.State.START);
		hbaseWorkService.start();
	}
}
