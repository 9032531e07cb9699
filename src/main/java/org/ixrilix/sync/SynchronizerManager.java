/*
 * A single shared service keeps the registered Synchronizer objects and, on each work cycle, calls
 * sync on them in priority order. add re-sorts the list under the object lock. work copies the
 * list under the same lock, so a registration made during a cycle takes effect on the next one. A
 * failing sync is logged with its stack trace and the remaining ones still run.
 */
package org.ixrilix.sync;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.ixrilix.IxrilixClasses;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.service.IxrilixService;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 등록된 Synchronizer 를 @Priority(seq) 순서로(없으면 마지막) 주기마다 sync 한다.
 * 주기는 synchronizer.cycle.millisecond(기본 60000).
 */
public class SynchronizerManager extends IxrilixService {
	private static final Logger logger = LoggerFactory.getLogger(SynchronizerManager.class);

	private static final SynchronizerManager instance = new SynchronizerManager();

	public static SynchronizerManager getInstance() {
		return instance;
	}

	private final List<Synchronizer> synchronizerList = new ArrayList<Synchronizer>();

	private SynchronizerManager() {
		super("SynchronizerManager");
		setCycleMilleSecond(Config.getLong("synchronizer.cycle.millisecond", 60000L));
	}

	public synchronized void add(Synchronizer synchronizer) {
		synchronizerList.add(synchronizer);
		// List.sort is stable, so synchronizers with equal priority keep the order they were added
		// in.
		synchronizerList.sort(Comparator.comparingInt(s -> IxrilixClasses.getPriority(s.getClass())));
	}

	@Override
	public void work() {
		Synchronizer[] synchronizers;
		synchronized (this) {
			synchronizers = synchronizerList.toArray(new Synchronizer[0]);
		}
		for (Synchronizer synchronizer : synchronizers) {
			try {
				synchronizer.sync();
			} catch (Exception e) {
				logger.error(synchronizer.getClass().getName() + " sync error " + ExceptionUtil.getStackTrace(e));
			}
		}
	}
}
