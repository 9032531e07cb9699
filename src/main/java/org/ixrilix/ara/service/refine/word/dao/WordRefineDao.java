package org.ixrilix.ara.service.refine.word.dao;

import java.util.List;

import org.ixrilix.ara.service.refine.word.vo.CollectMstGroupVo;
import org.ixrilix.ara.service.refine.word.vo.MstAnalysisRefineVo;
import org.ixrilix.ara.service.refine.word.vo.MstChannelTopicVo;
import org.ixrilix.ara.service.refine.word.vo.MstChannelVo;
import org.ixrilix.ara.service.refine.word.vo.MstChnVo;
import org.ixrilix.ara.service.refine.word.vo.MstHotTopicVo;
import org.ixrilix.ara.service.refine.word.vo.MstSenWordCodeRefineVo;
import org.ixrilix.ara.service.refine.word.vo.MstSenWordRelationRefineVo;
import org.ixrilix.ara.service.vo.mst.CollectDataMstVo;

/**
 * What the word refine services read (collected documents of a time window, where the last
 * window ended, hot and disuse words, group ids) and write (channel topics, hot topics, refined
 * words and relations, analysis groups).
 */
public interface WordRefineDao {
	/** End of the last refined window, null when nothing was refined yet. */
	Long getLastEndTime();

	void updateLastEndTime(long lastEndTime);

	/** The earliest data time of the collected documents, null without any. */
	Long getMstMinTime();

	List<CollectDataMstVo> getCollectDataMstList(long startTime, long endTime);

	List<String> getHotWordList();

	List<String> getDisuseWordCodeList();

	String getChannelGroupId();

	String getAnaslsGroupId();

	int inseratChannelTopic(List<MstChannelTopicVo> voList);

	int insertMstChannelVo(MstChannelVo vo);

	int insertMstChnVo(List<MstChnVo> voList);

	int insertMstAnalysis(List<MstAnalysisRefineVo> voList);

	int insertSenWordCode(List<MstSenWordCodeRefineVo> voList);

	int insertSetWordRelation(List<MstSenWordRelationRefineVo> voList);

	int insertCollectMstGroup(CollectMstGroupVo vo);

	int insertHotTopic(List<MstHotTopicVo> voList);
}
