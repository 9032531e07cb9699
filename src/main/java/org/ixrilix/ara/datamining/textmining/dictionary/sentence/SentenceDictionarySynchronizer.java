package org.ixrilix.ara.datamining.textmining.dictionary.sentence;

import org.ixrilix.common.annotation.Priority;
import org.ixrilix.meta.MetaDataSynchronizer;

/**
 * 문장사전을 시작할 때 올리고 주기마다 테이블에서 다시 읽는다. 단어사전 다음에 올린다.
 */
@Priority(seq = 2)
public class SentenceDictionarySynchronizer implements MetaDataSynchronizer {

	@Override
	public void init() {
		SentenceDictionary.getInstance();
	}

	@Override
	public void update() {
		SentenceDictionary.getInstance().load();
	}
}
