/*
 * Runs work() again and again on the thread that Service.start creates, and logs any exception so
 * that the loop keeps going.
 */
package org.ixrilix.common.service;

import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 상태가 START 인 동안 work() 를 돌리고, 한 번 돌 때마다 cycleMilleSecond 만큼 쉰다.
 */
public abstract class IxrilixService extends Service {
	private static final Logger logger = LoggerFactory.getLogger(IxrilixService.class);

	/**
	 * Volatile, so a change made from another thread is seen at the next pause; a value of zero or
	 * less skips the sleep.
	 */
	private volatile long cycleMilleSecond = 1000;

	public IxrilixService(String serviceId) {
		super(serviceId);
	}

	public void setCycleMilleSecond(long cycleMilleSecond) {
		this.cycleMilleSecond = cycleMilleSecond;
	}

	public abstract void work();

	@Override
	public void run() {
		while (state == State.START) {
			try {
				work();
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
			try {
				if (cycleMilleSecond > 0) Thread.sleep(cycleMilleSecond);
			} catch (InterruptedException e) {
				// stopService interrupts this sleep, so the loop ends at once instead of waiting
				// out the cycle.
				return;
			}
		}
	}
}
