package org.ixrilix.engine;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.ixrilix.Ixrilix;
import org.ixrilix.IxrilixClasses;
import org.ixrilix.IxrilixInitializer;
import org.ixrilix.ara.bulk.job.BulkJobManager;
import org.ixrilix.ara.bulk.util.BulkEngineUtil;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.service.Service;
import org.ixrilix.engine.node.MasterNode;
import org.ixrilix.engine.vo.EngineConfigVo;
import org.ixrilix.open.api.server.ApiServer;
import org.ixrilix.open.api.server.receive.MessageReceiveServer;
import org.ixrilix.sync.Synchronization;
import org.ixrilix.sync.Synchronizer;
import org.ixrilix.sync.SynchronizerManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Ixrilix 엔진 프로세스. 엔진 코드(TB_IXRILIX_ENGINE.CD_ENGINE)로 시작하며, 그 엔진의 설정은
 * TB_IXRILIX_ENGINE_CONFIG 에서 읽는다.
 */
public class IxrilixEngine {
	private static final Logger logger = LoggerFactory.getLogger(IxrilixEngine.class);

	private static volatile IxrilixEngine instance = null;

	/**
	 * 이 프로세스의 엔진. 엔진으로 시작하지 않았으면 null.
	 */
	public static IxrilixEngine getInstance() {
		return instance;
	}

	private final String code;
	private final Map<String, String> configMap;

	private IxrilixEngine(String code) {
		this.code = code;
		Map<String, String> map = new HashMap<String, String>();
		for (EngineConfigVo configVo : EngineUtil.getVoList(EngineConfigVo.class, "CD_ENGINE = ?", code))
			map.put(configVo.getCD_CONFIG(), configVo.getVAL_CONFIG());
		this.configMap = Collections.unmodifiableMap(map);
	}

	public String getCode() {
		return code;
	}

	/**
	 * 이 엔진의 설정값(TB_IXRILIX_ENGINE_CONFIG). 없으면 null.
	 */
	public String getConfig(String key) {
		return configMap.get(key);
	}

	public Map<String, String> getConfigMap() {
		return configMap;
	}

	/**
	 * 엔진을 시작한다. args[0]: 엔진 코드, args[1]: 설정 파일(기본 config/config.xml).<br>
	 * 설정과 메타를 올리고(Ixrilix.init), API 포트와 메시지 수신 포트를 열고, @Synchronization 동기화를 등록해
	 * 주기 동기화를 시작하고, 초기화(IxrilixInitializer)를 @Priority 순서로 돌린 뒤, 마스터 엔진이면
	 * BulkJobManager 를 만든다(남은 job 을 다시 올린다).
	 */
	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.err.println("usage: IxrilixEngine <engine code> [config path]");
			System.exit(1);
		}
		String code = args[0];
		if (args.length > 1) Config.setConfigPath(args[1]);
		Config.reLoad();

		int apiPort = EngineUtil.getApiIpPort(code).getPort();
		instance = new IxrilixEngine(code);
		Ixrilix.init();

		new ApiServer(apiPort).start();
		new MessageReceiveServer(BulkEngineUtil.getMessageReceivePort(code)).start();

		SynchronizerManager synchronizerManager = SynchronizerManager.getInstance();
		for (Synchronizer synchronizer : IxrilixClasses.newInstances(Synchronizer.class, Synchronization.class))
			synchronizerManager.add(synchronizer);
		synchronizerManager.setState(Service.State.START);
		synchronizerManager.start();

		for (IxrilixInitializer initializer : IxrilixClasses.newInstances(IxrilixInitializer.class, null)) {
			logger.info("initializer: " + initializer.getClass().getName());
			initializer.init();
		}

		if (code.equals(MasterNode.getMasterEngineCode())) BulkJobManager.getInstance();
		logger.info("ixrilix engine start: " + code + ", api port: " + apiPort);
	}
}
