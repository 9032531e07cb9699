package org.ixrilix.ara.datamining.evaluation.call;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;

/**
 * 상담원(SYS_USER) 메타: 상담원 아이디로 부서 번호를 찾는다. 처음 쓸 때 읽는다.
 */
public class CallAgentMetaStore {

	private static class SingleTonHolder {
		private static final CallAgentMetaStore INSTANCE = new CallAgentMetaStore();
	}

	public static CallAgentMetaStore getInstance() {
		return SingleTonHolder.INSTANCE;
	}

	private final Map<String, String> deptIdMap = new HashMap<String, String>();

	private CallAgentMetaStore() {
		List<Map<String, String>> rowList = JDBCUtil.getResultList("SELECT USER_ID, DEPT_ID FROM SYS_USER");
		for (Map<String, String> row : rowList) {
			deptIdMap.put(row.get("USER_ID"), row.get("DEPT_ID"));
		}
	}

	/**
	 * 상담원의 부서 번호. 모르는 상담원은 null.
	 */
	public String getDeptId(String answerId) {
		return deptIdMap.get(answerId);
	}
}
