package org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.condition;

/**
 * 문장분리 조건 하나(TB_ARA_SEN_CONDITION 한 행). 조건 문자열(STRING) 또는 문자열그룹(STRING_GROUP)이 나온 곳의 앞
 * 글자와 뒤 글자가 frontType, backType 에 맞으면 분리한다.
 */
public class ConditionData {

	/**
	 * 앞뒤 글자 검사. 글자가 없다는 것은 텍스트의 처음이나 끝이라는 뜻이다.
	 */
	public enum CharType {
		/** 무엇이든 */
		ALL,
		/** 공백, 줄바꿈이거나 글자 없음 */
		SPACE,
		/** 한글 음절 */
		KOREAN,
		/** 숫자가 아니거나 글자 없음 */
		NOT_NUMBER;

		boolean isMatch(String text, int index) {
			boolean isChar = index >= 0 && index < text.length();
			char c = isChar ? text.charAt(index) : ' ';
			switch (this) {
			case SPACE:
				return !isChar || Character.isWhitespace(c);
			case KOREAN:
				return isChar && c >= '가' && c <= '힣';
			case NOT_NUMBER:
				return !isChar || !Character.isDigit(c);
			default:
				return true;
			}
		}
	}

	private final String conditionType;
	private final String conditionValue;
	private final boolean isInclude;
	private final CharType frontType;
	private final CharType backType;
	private final boolean isCompare;

	/**
	 * @param isInclude
	 *            조건 문자열을 앞 문장에 넣을지(아니면 뒤 문장의 시작이 된다)
	 * @param isCompare
	 *            앞뒤가 맞을 때 대조문 조건도 볼지
	 */
	public ConditionData(String conditionType, String conditionValue, boolean isInclude, CharType frontType,
			CharType backType, boolean isCompare) {
		this.conditionType = conditionType;
		this.conditionValue = conditionValue;
		this.isInclude = isInclude;
		this.frontType = frontType;
		this.backType = backType;
		this.isCompare = isCompare;
	}

	public String getConditionType() {
		return conditionType;
	}

	public String getConditionValue() {
		return conditionValue;
	}

	public boolean isInclude() {
		return isInclude;
	}

	/**
	 * text 의 [start, end) 에 조건 문자열이 있을 때 분리 여부.
	 */
	public ConditionResult getResult(String text, int start, int end) {
		if (!frontType.isMatch(text, start - 1) || !backType.isMatch(text, end)) {
			return ConditionResult.NOT_EXTRACT;
		}
		return isCompare ? ConditionResult.COMMON_COMPARE_CHECK : ConditionResult.EXTRACT;
	}
}
