package org.ixrilix.ara.bulk.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.engine.IxrilixEngine;
import org.ixrilix.engine.vo.EngineConfigVo;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Order to a bulk engine: give this engine the bulk settings it has not got
 * (TB_IXRILIX_ENGINE_CONFIG): bulk.engine.flag Y, bulk.benchmark.point 1, bulk.job.path bulk/job.
 * Replies "SUCCESS" and the codes set (comma separated, none when all were there), or FAIL.
 */
public class BULK0001 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0001.class);

	@Override
	public void execute(String message) {
		try {
			Map<String, String> defaultMap = new LinkedHashMap<String, String>();
			defaultMap.put("bulk.engine.flag", "Y");
			defaultMap.put("bulk.benchmark.point", "1");
			defaultMap.put("bulk.job.path", "bulk/job");
			String engineCode = IxrilixEngine.getInstance().getCode();
			List<String> setList = new ArrayList<String>();
			for(Map.Entry<String, String> entry : defaultMap.entrySet()) {
				if(!EngineUtil.getVoList(EngineConfigVo.class, "CD_ENGINE = ? AND CD_CONFIG = ?", engineCode, entry.getKey()).isEmpty()) continue;
				EngineConfigVo configVo = new EngineConfigVo();
				configVo.setCD_ENGINE(engineCode);
				configVo.setCD_CONFIG(entry.getKey());
				configVo.setVAL_CONFIG(entry.getValue());
				if(JDBCVoUtil.insert(configVo) < 0) throw new IllegalStateException("engine config insert fail: " + entry.getKey());
				setList.add(entry.getKey());
			}
			communication.sendMessage("SUCCESS" + String.join(",", setList));
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}
}
