package org.ixrilix;

import org.ixrilix.common.config.Config;
import org.ixrilix.engine.IxrilixEngine;
import org.ixrilix.meta.MetaDataSynchronizer;
import org.ixrilix.sync.SynchronizerManager;

/**
 * 설정과 메타를 올린다. 엔진과, 엔진 없이 도는 main 들이 부른다.
 */
public class Ixrilix {

	/**
	 * 설정을 다시 읽고(엔진이 있으면 엔진 설정을 덧씌움) 메타를 올린다.
	 */
	public static void init() {
		Config.reLoad();
		IxrilixEngine engine = IxrilixEngine.getInstance();
		if (engine != null) Config.putEngineConfig(engine.getConfigMap());
		initMeta();
	}

	/**
	 * 메타를 올리는 유일한 곳: MetaDataSynchronizer 들을 @Priority(seq) 순서로 init 하고 SynchronizerManager 에 등록한다.
	 */
	public static void initMeta() {
		for (MetaDataSynchronizer synchronizer : IxrilixClasses.newInstances(MetaDataSynchronizer.class, null)) {
			synchronizer.init();
			SynchronizerManager.getInstance().add(synchronizer);
		}
	}
}
