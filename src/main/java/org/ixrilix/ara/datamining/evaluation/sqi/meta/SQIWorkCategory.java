/*
 * Decides whether a call document belongs to a work category and lists the SQI codes to evaluate
 * for it. isMatch reads the document's JSON data through SQIRuleModel.getDocumentData and applies
 * each condition in turn, returning false at the first one that fails. An empty list, empty map or
 * absent range leaves that condition unchecked. Conditions are filled with the add methods after
 * construction.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.evaluation.call.CallDocumentAttribute;
import org.ixrilix.ara.datamining.evaluation.sqi.SQIMeta;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.json.JSONObject;

/**
 * 업무 분류: 통화가 이 분류에 드는 조건(상담원, 부서와 그 하위 부서, 상담 유형, 수집 코드, 통화 정보 값, 상담 시각 HHmm-HHmm,
 * 통화 길이 최소-최대, 날짜 yyyyMMdd-yyyyMMdd)과 이 분류에서 평가할 SQI 코드. 빈 조건은 따지지 않는다.
 */
public class SQIWorkCategory {
	private final String code;
	private final String name;
	/**
	 * Each range is a min-max string parsed by inRange on every isMatch call; sttLenRange and
	 * dateRange work the same way.
	 */
	private final String timeRange;
	private final String sttLenRange;
	private final String dateRange;
	private final List<String> userList = new ArrayList<String>();
	private final List<String> simList = new ArrayList<String>();
	private final List<String> deptList = new ArrayList<String>();
	private final List<String> counselList = new ArrayList<String>();
	private final List<String> collectList = new ArrayList<String>();
	/**
	 * Info meta conditions: each call info key must hold exactly the mapped string value.
	 */
	private final Map<String, String> infoMetaMap = new HashMap<String, String>();

	public SQIWorkCategory(String code, String name, String timeRange, String sttLenRange, String dateRange) {
		this.code = code;
		this.name = name;
		this.timeRange = timeRange;
		this.sttLenRange = sttLenRange;
		this.dateRange = dateRange;
	}

	/**
	 * Runs the conditions in the order user, department, counsel, collect code, call info, start
	 * time, call length, then registration date.
	 */
	public boolean isMatch(Document document) {
		JSONObject data = SQIRuleModel.getDocumentData(document);
		// A missing answer id becomes null, which fails any non-empty user list.
		String answerId = data.optString(CallDocumentAttribute.ANSWER_ID.getJSONKey(), null);
		if (!userList.isEmpty() && !userList.contains(answerId)) {
			return false;
		}
		String deptId = data.optString(CallDocumentAttribute.DEPT_NO.getJSONKey(), null);
		if (!deptList.isEmpty()) {
			// The department's hierarchical path comes from SQIMeta. A listed id matches when it
			// equals the document's department or appears anywhere in that path string, so parent
			// departments match their children.
			String deptPath = SQIMeta.getInstance().getDeptHierarchicalMap().get(deptId);
			boolean finded = false;
			for (String dept : deptList) {
				finded |= dept.equals(deptId) || (deptPath != null && deptPath.contains(dept));
			}
			if (!finded) {
				return false;
			}
		}
		if (!counselList.isEmpty()) {
			// The counsel value is a comma list; one trimmed code in the list is enough. For
			// example, "C1, C2" matches a list holding C2. A missing value splits to a single
			// empty string.
			String counsel = data.optString(CallDocumentAttribute.COUNSEL_CODE.getJSONKey(), "");
			boolean finded = false;
			for (String counselCode : counsel.split(",")) {
				finded |= counselList.contains(counselCode.trim());
			}
			if (!finded) {
				return false;
			}
		}
		if (!collectList.isEmpty() && !collectList.contains(document.getCollectCode())) {
			return false;
		}
		// Any info meta entry fails the match when the call info object is absent or its value is
		// missing or different.
		for (Map.Entry<String, String> entry : infoMetaMap.entrySet()) {
			JSONObject callInfo = data.optJSONObject(org.ixrilix.ara.datamining.evaluation.call.CallInfoAttribute.getJSONListKey());
			if (callInfo == null || !entry.getValue().equals(callInfo.optString(entry.getKey(), null))) {
				return false;
			}
		}
		// Characters 8 to 11 of the start time are read as HHmm. For example, 1430 passes
		// "0900-1800". Values shorter than 12 characters skip the time check.
		String startTime = data.optString(CallDocumentAttribute.START_TIME.getJSONKey(), "");
		if (startTime.length() >= 12 && !inRange(timeRange, Long.parseLong(startTime.substring(8, 12)))) {
			return false;
		}
		// The call length is tested only when its key is present in the data.
		if (data.has(CallDocumentAttribute.STT_LENGTH.getJSONKey())
				&& !inRange(sttLenRange, data.optLong(CallDocumentAttribute.STT_LENGTH.getJSONKey()))) {
			return false;
		}
		// The registration time is formatted in the JVM default time zone to yyyyMMdd and compared
		// as a number, which keeps calendar order.
		if (document.getRegDataDateTime() != null
				&& !inRange(dateRange, Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date(document.getRegDataDateTime()))))) {
			return false;
		}
		return true;
	}

	/**
	 * "최소-최대" 범위에 값이 드는지. 범위가 없거나 읽을 수 없으면 든다.
	 */
	private static boolean inRange(String range, long value) {
		// The pattern needs a dash with optional digits on each side, so "0900-1800", "-100" and
		// "5-" are read as ranges, while text such as "abc" passes every value.
		if (range == null || !range.matches("\\s*\\d*\\s*-\\s*\\d*\\s*")) {
			return true;
		}
		// The copy pads the split result to two elements; an empty side is an open bound, so "-"
		// accepts everything and "5-" accepts 5 and above.
		String[] bounds = Arrays.copyOf(range.split("-", 2), 2);
		return (bounds[0].trim().isEmpty() || value >= Long.parseLong(bounds[0].trim()))
				&& (bounds[1].trim().isEmpty() || value <= Long.parseLong(bounds[1].trim()));
	}

	public String getCode() {
		return code;
	}
	public String getName() {
		return name;
	}
	/**
	 * Returns the live list of SQI codes that addSim appends to; duplicates are kept.
	 */
	public List<String> getSimList() {
		return simList;
	}
	public void addUser(String userId) {
		userList.add(userId);
	}
	public void addSim(String simCode) {
		simList.add(simCode);
	}
	public void addDept(String deptId) {
		deptList.add(deptId);
	}
	public void addCounsel(String counselCode) {
		counselList.add(counselCode);
	}
	public void addCollect(String collectCode) {
		collectList.add(collectCode);
	}
	public void addInfoMeta(String metaCode, String value) {
		infoMetaMap.put(metaCode, value);
	}
}
