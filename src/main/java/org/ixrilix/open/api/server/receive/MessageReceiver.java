package org.ixrilix.open.api.server.receive;

/**
 * push 메시지("receiverClass,id,내용")를 받는 쪽. 수신 서버가 receiverClass 이름으로 만들고 id 를 넣은 뒤
 * 내용을 읽는 대로 receiveData 로 넘기며, 다 받으면 end 를 부른다.
 */
public abstract class MessageReceiver {
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public abstract void receiveData(String data);

	public abstract void end();
}
