package org.ixrilix.common.service;

/**
 * 자기 스레드에서 도는 서비스. setState(State.START) 후 start() 로 시작하고, 상태가 STOP 이 되면 끝난다.
 */
public abstract class Service implements Runnable {
	public enum State {
		START,
		STOP
	}

	private final String serviceId;
	protected volatile State state = State.STOP;
	private Thread thread;

	public Service(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setState(State state) {
		this.state = state;
	}

	public void start() {
		thread = new Thread(this, serviceId);
		thread.start();
	}

	/**
	 * 상태를 STOP 으로 두고, 대기 중인 서비스 스레드를 깨운다.
	 */
	public void stopService() {
		state = State.STOP;
		if (thread != null) thread.interrupt();
	}
}
