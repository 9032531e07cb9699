package org.ixrilix.ara.datamining.textmining.dictionary.sentence.attribute;

/**
 * 문장 속성. 문장이 속성과 같은 이름의 문자열그룹(TB_ARA_SEN_GROUP_STRING.CD_GROUP) 중 하나로 시작하면 붙는다.
 */
public enum SenAttribute {
	/** 결론 문장(결국, 결론적으로 ...) */
	FINAL,
	/** 예외 문장(다만, 단 ...) */
	EXCEPTION,
	/** 반전 문장(그러나, 하지만 ...) */
	REVERSE,
	/** 기본 문장 */
	BASE,
	/** 판단 문장 */
	JUDGMENT,
	/** 상품이 나오는 문장 */
	PRODUCT,
	/** 요청 문장 */
	REQUEST,
	/** 의지 문장 */
	WILL
}
