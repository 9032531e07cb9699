package org.ixrilix.sync;

/**
 * 메모리에 올린 메타를 DB 와 맞춘다. SynchronizerManager 에 등록되면 주기마다 sync() 가 불린다.
 */
public interface Synchronizer {
	void sync();
}
