package org.ixrilix.meta;

import org.ixrilix.sync.Synchronizer;

/**
 * 메타 적재. Ixrilix.initMeta 가 @Priority(seq) 순서로 init() 을 부르고 SynchronizerManager 에 등록하며,
 * 그 뒤로는 주기마다 update() 가 불린다.
 */
public interface MetaDataSynchronizer extends Synchronizer {
	void init();

	void update();

	@Override
	default void sync() {
		update();
	}
}
