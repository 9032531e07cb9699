/*
 * Implements WordChannelDao on the application database: the three insert methods pass their lists
 * to JDBCVoUtil.insert and return its count, and getDocIdList reads MstChnVo rows by group and
 * word and keeps only their document ids.
 */
package org.ixrilix.ara.service.refine.word.jdbc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.service.refine.word.dao.WordChannelDao;
import org.ixrilix.ara.service.refine.word.vo.MstChannelTopicVo;
import org.ixrilix.ara.service.refine.word.vo.MstChannelVo;
import org.ixrilix.ara.service.refine.word.vo.MstChnVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;

/**
 * WordChannelDao on the application database (application.dashboard.run.db.type DEFAULT).
 */
public class WordChannelDaoImpl implements WordChannelDao {

	@Override
	public int insrtMstChnVo(List<MstChnVo> voList) {
		return JDBCVoUtil.insert(voList);
	}

	@Override
	public int insrtMstChannelTopic(List<MstChannelTopicVo> voList) {
		return JDBCVoUtil.insert(voList);
	}

	@Override
	public int insrtMstChannelVo(List<MstChannelVo> voList) {
		return JDBCVoUtil.insert(voList);
	}

	@Override
	public List<String> getDocIdList(String analysisGroupId, String wordCode) {
		// Parameter indexes 1 and 2 follow the order of the two placeholders in the where clause
		// below: group id first, then word code.
		Map<Integer, PrepareStatementData> parameterMap = new HashMap<Integer, PrepareStatementData>();
		PrepareStatementData group = new PrepareStatementData();
		group.setData(analysisGroupId);
		parameterMap.put(1, group);
		PrepareStatementData word = new PrepareStatementData();
		word.setData(wordCode);
		parameterMap.put(2, word);
		List<String> docIdList = new ArrayList<String>();
		// Each matching row adds its ID_COLLECT_DATA_MST in result order, so a document id appears
		// twice if two rows of the same group and word carry it.
		for (MstChnVo vo : JDBCVoUtil.getResultList(MstChnVo.class, "ID_ANALYSIS_GROUP = ? AND CD_WORD = ?", parameterMap)) {
			docIdList.add(vo.getID_COLLECT_DATA_MST());
		}
		return docIdList;
	}
}
