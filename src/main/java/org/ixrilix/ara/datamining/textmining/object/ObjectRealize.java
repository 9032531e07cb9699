package org.ixrilix.ara.datamining.textmining.object;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.object.vo.ObjectRealizeVo;
import org.ixrilix.common.position.PositionData;
import org.ixrilix.common.position.PositionIndex;

/**
 * Finds one object in the analysis contents of a document with its regular expression. Positions
 * are inclusive indexes into Document.getAnalysisContents().
 */
public class ObjectRealize {
	private static final Pattern VARIABLE_PATTERN = Pattern.compile("\\$\\{([^}]+)\\}");

	private final String code;
	private final String name;
	private final String parentsCode;
	private final String regex;
	private final boolean isMasking;
	private final boolean isAutoAnalysis;
	/**
	 * null when the expression holds ${KEY} variables: it is compiled per call from the data map.
	 */
	private final Pattern pattern;

	ObjectRealize(ObjectRealizeVo objectRealizeVo) {
		code = objectRealizeVo.getCD_OBJECT();
		name = objectRealizeVo.getNM_OBJECT() == null ? "" : objectRealizeVo.getNM_OBJECT();
		parentsCode = objectRealizeVo.getCD_OBJECT_UP();
		regex = objectRealizeVo.getVAL_REGEX();
		isMasking = "Y".equals(objectRealizeVo.getFG_MASKING());
		isAutoAnalysis = "Y".equals(objectRealizeVo.getFG_AUTO_ANALYSIS());
		if (VARIABLE_PATTERN.matcher(regex).find()) {
			pattern = null;
		} else {
			pattern = Pattern.compile(regex);
		}
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getParentsCode() {
		return parentsCode;
	}

	boolean isMasking() {
		return isMasking;
	}

	boolean isAutoAnalysis() {
		return isAutoAnalysis;
	}

	/**
	 * Objects whose expression needs variables find nothing here.
	 */
	public PositionData getResult(Document document) {
		if (pattern == null) {
			return PositionData.NULL_DATA;
		}
		return find(pattern, document.getAnalysisContents());
	}

	/**
	 * Fills each ${KEY} of the expression with the quoted text of dataMap's KEY value, e.g. ${NAME}
	 * with "홍길동" finds that name. A variable without a value finds nothing.
	 */
	public PositionData getResult(Document document, Map<String, Object> dataMap) {
		if (pattern != null) {
			return find(pattern, document.getAnalysisContents());
		}
		Matcher matcher = VARIABLE_PATTERN.matcher(regex);
		StringBuilder builder = new StringBuilder();
		int lastIndex = 0;
		while (matcher.find()) {
			Object value = dataMap == null ? null : dataMap.get(matcher.group(1));
			if (value == null || value.toString().isEmpty()) {
				return PositionData.NULL_DATA;
			}
			builder.append(regex, lastIndex, matcher.start()).append(Pattern.quote(value.toString()));
			lastIndex = matcher.end();
		}
		builder.append(regex.substring(lastIndex));
		return find(Pattern.compile(builder.toString()), document.getAnalysisContents());
	}

	private static PositionData find(Pattern pattern, String contents) {
		List<PositionIndex> indexList = new ArrayList<PositionIndex>();
		Matcher matcher = pattern.matcher(contents);
		while (matcher.find()) {
			if (matcher.end() == matcher.start()) {
				continue;
			}
			indexList.add(new PositionIndex(matcher.start(), matcher.end() - 1));
		}
		if (indexList.isEmpty()) {
			return PositionData.NULL_DATA;
		}
		return new PositionData(indexList);
	}
}
