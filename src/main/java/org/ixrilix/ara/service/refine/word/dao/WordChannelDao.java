package org.ixrilix.ara.service.refine.word.dao;

import java.util.List;

import org.ixrilix.ara.service.refine.word.vo.MstChannelTopicVo;
import org.ixrilix.ara.service.refine.word.vo.MstChannelVo;
import org.ixrilix.ara.service.refine.word.vo.MstChnVo;

/**
 * The channel topics of a day, week or month made from the finer ones (WordChannelTopicBatch).
 */
public interface WordChannelDao {
	int insrtMstChnVo(List<MstChnVo> voList);

	int insrtMstChannelTopic(List<MstChannelTopicVo> voList);

	int insrtMstChannelVo(List<MstChannelVo> voList);

	/** The documents a word was found in, in an analysis group. */
	List<String> getDocIdList(String analysisGroupId, String wordCode);
}
