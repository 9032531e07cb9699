package org.ixrilix.common.retry;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * retry() 가 true 를 반환할 때까지 주어진 간격으로 반복 호출한다.
 */
public abstract class Retryer {

	private static final Logger logger = LoggerFactory.getLogger(Retryer.class);

	/**
	 * 한 번 시도한다.
	 * @return 완료되었으면 true, 다시 시도해야 하면 false
	 */
	protected abstract boolean retry();

	/**
	 * retry() 가 true 를 반환할 때까지 interval(timeUnit 단위)만큼 쉬며 반복한다.
	 * 대기 중 인터럽트되면 인터럽트 상태를 남기고 멈춘다.
	 */
	public void call(TimeUnit timeUnit, long interval) {
		while (!retry()) {
			try {
				timeUnit.sleep(interval);
			} catch (InterruptedException e) {
				logger.error("retry interrupted");
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
