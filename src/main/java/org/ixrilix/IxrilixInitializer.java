package org.ixrilix;

/**
 * 엔진이 시작할 때 @Priority(seq) 순서로(없으면 마지막) 만들어 init() 을 부른다.
 */
public interface IxrilixInitializer {
	void init();
}
