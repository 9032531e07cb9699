package org.ixrilix.engine.node;

/**
 * 마스터 엔진에서만 할 수 있는 일을 다른 엔진에서 하려 할 때.
 */
public class NotMasterNodeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public NotMasterNodeException() {
		super("not master node");
	}
}
