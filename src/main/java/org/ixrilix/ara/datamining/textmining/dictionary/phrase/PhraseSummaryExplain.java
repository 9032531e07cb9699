/*
 * Loads the explanation rows of one SYS_CODE category once, on the first getInstance call, and
 * groups them into lists keyed by the explained code, each list in CODE order. getExplainCodeMap
 * hands out the same mutable map every time, so a change a caller makes is seen by all later
 * callers.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.phrase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;

/**
 * 요약 설명: explanation texts per summary code, from the SYS_CODE rows of category
 * PT_SUMMARY_EXPLAIN (CODE_NAME = the explained code, CODE_DS = one explanation, CODE orders them).
 */
public class PhraseSummaryExplain {

	/**
	 * The holder class is loaded only when getInstance first runs, so the query runs then, and the
	 * JVM's class initialisation lets it run only once even with concurrent callers.
	 */
	private static class Holder {
		public static final PhraseSummaryExplain INSTANCE = new PhraseSummaryExplain();
	}

	public static PhraseSummaryExplain getInstance() {
		return Holder.INSTANCE;
	}

	private Map<String, List<String>> explainCodeMap = new HashMap<String, List<String>>();

	private PhraseSummaryExplain() {
		List<Map<String, String>> resultList = JDBCUtil.getResultList(
				"SELECT CODE_NAME, CODE_DS FROM SYS_CODE WHERE CODE_CATEGORY_ID = 'PT_SUMMARY_EXPLAIN' ORDER BY CODE");
		for (Map<String, String> result : resultList) {
			// Rows sharing a CODE_NAME go into one list. For example, two rows for one name with
			// CODE 01 and 02 give a two-entry list in that order. A null CODE_NAME becomes a
			// HashMap key like any other.
			List<String> explainList = explainCodeMap.get(result.get("CODE_NAME"));
			if (explainList == null) {
				explainList = new ArrayList<String>();
				explainCodeMap.put(result.get("CODE_NAME"), explainList);
			}
			explainList.add(result.get("CODE_DS"));
		}
	}

	public Map<String, List<String>> getExplainCodeMap() {
		return explainCodeMap;
	}
}
