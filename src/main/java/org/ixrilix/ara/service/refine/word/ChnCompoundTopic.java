/*
 * Pairs a channel topic row with its Word so the two can be ranked together. Ranking reads only
 * the topic row.
 */
package org.ixrilix.ara.service.refine.word;

import org.ixrilix.ara.datamining.statistics.rank.RankIndex;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.service.refine.word.vo.MstChannelTopicVo;

/**
 * A topic of a channel with its word, ranked as its topic row.
 */
public class ChnCompoundTopic implements RankIndex {
	private MstChannelTopicVo mstChannelTopicVo;
	private Word word;

	public MstChannelTopicVo getMstChannelTopicVo() {
		return mstChannelTopicVo;
	}
	public void setMstChannelTopicVo(MstChannelTopicVo mstChannelTopicVo) {
		this.mstChannelTopicVo = mstChannelTopicVo;
	}
	public Word getWord() {
		return word;
	}
	public void setWord(Word word) {
		this.word = word;
	}

	/**
	 * Every rank index is delegated to the topic row, so mstChannelTopicVo must be set before
	 * ranking, or this throws a NullPointerException.
	 */
	@Override
	public double getRankIndex(int index) {
		return mstChannelTopicVo.getRankIndex(index);
	}
}
