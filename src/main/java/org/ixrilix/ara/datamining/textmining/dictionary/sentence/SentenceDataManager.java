/*
 * Holds string groups keyed by group code. load fills the map from the undeleted table rows, and
 * getStringGroup reads it.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.sentence;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.compare.StringGroup;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;

/**
 * 문장추출에 쓰는 데이터(문자열그룹, TB_ARA_SEN_GROUP_STRING)를 가진다.
 */
public class SentenceDataManager {
	private final Map<String, StringGroup> stringGroupMap = new HashMap<>();

	void load() {
		List<Map<String, String>> rowList = JDBCUtil
				.getResultList("SELECT CD_GROUP, VAL_STRING FROM TB_ARA_SEN_GROUP_STRING WHERE FG_DEL = 'N'");
		for (Map<String, String> row : rowList) {
			// Rows that share a code go into one group, which is created on that code's first row.
			// Repeated strings collapse in the group's set.
			stringGroupMap.computeIfAbsent(row.get("CD_GROUP"), code -> new StringGroup()).add(row.get("VAL_STRING"));
		}
	}

	/**
	 * 그룹코드의 문자열그룹, 없으면 null.
	 */
	public StringGroup getStringGroup(String groupCode) {
		return stringGroupMap.get(groupCode);
	}
}
