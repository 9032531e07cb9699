package org.ixrilix.common.service;

import java.util.Calendar;

import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 상태가 START 인 동안 정해진 시각에 scheduleWork() 를 돌린다. hours 를 정하면 하루 한 번 hours:minutes 에,
 * 정하지 않으면 매시 minutes 분에 돈다.
 */
public abstract class IxrilixScheduleService extends Service {
	private static final Logger logger = LoggerFactory.getLogger(IxrilixScheduleService.class);

	private int hours = -1;
	private int minutes = 0;

	public IxrilixScheduleService(String serviceId) {
		super(serviceId);
	}

	public void setHours(int hours) {
		this.hours = hours;
	}

	public void setMinutes(int minutes) {
		this.minutes = minutes;
	}

	public abstract void scheduleWork();

	@Override
	public void run() {
		while (state == State.START) {
			try {
				Thread.sleep(nextTime() - System.currentTimeMillis());
			} catch (InterruptedException e) {
				return;
			}
			if (state != State.START) return;
			try {
				scheduleWork();
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
	}

	/**
	 * 지금 이후 처음 오는 실행 시각(밀리초).
	 */
	private long nextTime() {
		Calendar next = Calendar.getInstance();
		next.set(Calendar.MINUTE, minutes);
		next.set(Calendar.SECOND, 0);
		next.set(Calendar.MILLISECOND, 0);
		if (hours >= 0) next.set(Calendar.HOUR_OF_DAY, hours);
		if (next.getTimeInMillis() <= System.currentTimeMillis()) next.add(hours >= 0 ? Calendar.DATE : Calendar.HOUR_OF_DAY, 1);
		return next.getTimeInMillis();
	}
}
