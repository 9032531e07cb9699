package org.ixrilix.open.api;

/**
 * API 코드 하나에 대한 처리. API 서버가 코드(8자)에 맞는 클래스를 만들어 communication 을 넣고
 * 코드 뒤의 내용으로 execute 를 부른다. 응답은 communication 으로 보낸다.
 */
public abstract class ApiMessage {
	protected ApiCommunication communication;

	public abstract void execute(String message);

	public void setCommunication(ApiCommunication communication) {
		this.communication = communication;
	}

	protected void sendMessage(String message) {
		communication.sendMessage(message);
	}
}
