package org.ixrilix.ara.bulk.api;

import java.io.File;
import java.util.Locale;

import org.ixrilix.ara.bulk.benchmark.BulkBenchmarkDataOut;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.common.util.ThreadCount;
import org.ixrilix.engine.IxrilixEngine;
import org.ixrilix.engine.vo.EngineConfigVo;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Order to a bulk engine: measure it on the benchmark documents (bulk.benchmark.data.path, by
 * default config/benchmark.data) and keep the documents it analyses a second (at least 1) as its
 * bulk.benchmark.point, by which storages are spread over the engines. Replies "SUCCESS" and the
 * point, or FAIL and why.
 */
public class BULK0002 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0002.class);

	@Override
	public void execute(String message) {
		try {
			File dataFile = new File(Config.getConfig("bulk.benchmark.data.path", "config/benchmark.data"));
			if(!dataFile.isFile()) {
				communication.sendMessage("FAIL benchmark data not found: " + dataFile);
				return;
			}
			double perSecond = new BulkBenchmarkDataOut().benchmark(dataFile, ThreadCount.getAutoThreadCount());
			String point = String.format(Locale.ROOT, "%.2f", Math.max(1d, perSecond));
			EngineConfigVo configVo = new EngineConfigVo();
			configVo.setCD_ENGINE(IxrilixEngine.getInstance().getCode());
			configVo.setCD_CONFIG("bulk.benchmark.point");
			configVo.setVAL_CONFIG(point);
			if(JDBCVoUtil.insertOrUpdate(configVo, false) < 0) throw new IllegalStateException("engine config write fail: bulk.benchmark.point");
			communication.sendMessage("SUCCESS" + point);
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
