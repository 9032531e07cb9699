/*
 * Merges topic rows from finer windows into one coarser window, keyed by word code. The first row
 * for a word is relabelled with this window's group id, dates and date type, then kept. Each later
 * row for that word only adds its CNT_ fields into the kept row. sourceGroupMap records the
 * original analysis groups so getDocIdSet can ask the DAO for documents later. makeMstChannelVo
 * reports the document count gathered by plusDoucment, and destroy empties both maps.
 */
package org.ixrilix.ara.service.refine.word;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.statistics.rank.Rank;
import org.ixrilix.ara.service.refine.word.dao.WordChannelDao;
import org.ixrilix.ara.service.refine.word.vo.MstChannelTopicVo;
import org.ixrilix.ara.service.refine.word.vo.MstChannelVo;

/**
 * The topics of one channel, category and sentiment over a day (D), week (W) or month (M), made
 * from the topics of its finer windows: a word's counts (CNT_) are summed, and the words kept are
 * the WordRefineService.EXTRACT_COUNT best ranked (by documents) and the hot words.
 */
public class WordChannelTopic {
	private final String analysisGroupId;
	private final String collectCode;
	private final String category1;
	private final String category3;
	private final long startTime;
	private final long endTime;
	private final char dateType;
	private final WordChannelDao channelDao;
	private int documentCount = 0;
	private final Map<String, MstChannelTopicVo> topicMap = new LinkedHashMap<String, MstChannelTopicVo>();
	private final Map<String, Set<String>> sourceGroupMap = new LinkedHashMap<String, Set<String>>();

	public WordChannelTopic(String analysisGroupId, String collectCode, String category1, String category3, long startTime, long endTime,
			char dateType, WordChannelDao channelDao) {
		this.analysisGroupId = analysisGroupId;
		this.collectCode = collectCode;
		this.category1 = category1;
		this.category3 = category3;
		this.startTime = startTime;
		this.endTime = endTime;
		this.dateType = dateType;
		this.channelDao = channelDao;
	}

	public void plusDoucment(int count) {
		documentCount += count;
	}

	public void addMstChannelTopicVo(MstChannelTopicVo vo) {
		// The source group is recorded before the first row is relabelled, so the set holds the
		// finer group id, not this window's id.
		sourceGroupMap.computeIfAbsent(vo.getCD_WORD(), word -> new LinkedHashSet<String>()).add(vo.getID_ANALYSIS_GROUP());
		MstChannelTopicVo topic = topicMap.get(vo.getCD_WORD());
		if (topic == null) {
			// The incoming object itself is kept and changed, not copied, so the caller's row is
			// altered too.
			vo.setID_ANALYSIS_GROUP(analysisGroupId);
			vo.setDT_MST_START(startTime);
			vo.setDT_MST_END(endTime);
			vo.setTP_DATE(String.valueOf(dateType));
			topicMap.put(vo.getCD_WORD(), vo);
			return;
		}
		try {
			for (Field field : MstChannelTopicVo.class.getDeclaredFields()) {
				// Only Integer fields declared on MstChannelTopicVo whose names start with CNT_
				// are summed. For example, 3 then 4 gives 7. A null in the incoming row leaves the
				// sum unchanged, and a null in the kept row counts as 0.
				if (field.getType() != Integer.class || !field.getName().startsWith("CNT_")) continue;
				field.setAccessible(true);
				Integer sum = (Integer) field.get(topic);
				Integer add = (Integer) field.get(vo);
				if (add != null) field.set(topic, (sum == null ? 0 : sum) + add);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public Collection<MstChannelTopicVo> getTopicVoValues(Set<String> hotWordCodeSet) {
		List<MstChannelTopicVo> resultList = new ArrayList<MstChannelTopicVo>();
		// Rank.getRankIndex is called with EXTRACT_COUNT and 0. Its lists are walked in order and
		// rows are taken until EXTRACT_COUNT is reached, so rows of a list that crosses the limit
		// are left out.
		for (List<MstChannelTopicVo> rankList : Rank.getRankIndex(topicMap.values(), WordRefineService.EXTRACT_COUNT, 0).values()) {
			for (MstChannelTopicVo vo : rankList) {
				if (resultList.size() < WordRefineService.EXTRACT_COUNT) resultList.add(vo);
			}
		}
		// Hot words found in this window are appended even past EXTRACT_COUNT, and rows already
		// taken are skipped. A hot word missing from topicMap is ignored.
		for (String hotWordCode : hotWordCodeSet) {
			MstChannelTopicVo vo = topicMap.get(hotWordCode);
			if (vo != null && !resultList.contains(vo)) resultList.add(vo);
		}
		return resultList;
	}

	/** The documents the word was found in, in the finer windows. */
	public Set<String> getDocIdSet(String wordCode) {
		Set<String> docIdSet = new LinkedHashSet<String>();
		Set<String> groupIdSet = sourceGroupMap.get(wordCode);
		if (groupIdSet == null) return docIdSet;
		// Makes one DAO call per source group. The LinkedHashSet merges ids found in several
		// groups and keeps first-seen order, and a word with no source groups yields an empty set.
		for (String groupId : groupIdSet) docIdSet.addAll(channelDao.getDocIdList(groupId, wordCode));
		return docIdSet;
	}

	public MstChannelVo makeMstChannelVo(long runningTime) {
		MstChannelVo vo = new MstChannelVo();
		vo.setID_ANALYSIS_GROUP(analysisGroupId);
		vo.setCD_COLLECT(collectCode);
		vo.setCD_CATEGORY1(category1);
		vo.setCD_CATEGORY3(category3);
		vo.setDT_MST_START(startTime);
		vo.setDT_MST_END(endTime);
		// The document total is the sum of all plusDoucment calls, so those must come before this
		// call. runningTime is stored in SEC_ANALYSIS unchanged.
		vo.setCNT_MST(documentCount);
		vo.setSEC_ANALYSIS(runningTime);
		vo.setTP_DATE(String.valueOf(dateType));
		return vo;
	}

	/**
	 * Empties both maps, after which getDocIdSet returns empty sets. documentCount is not reset.
	 */
	public void destroy() {
		topicMap.clear();
		sourceGroupMap.clear();
	}
}
