package org.ixrilix.ara.datamining.textmining.dictionary.word.extract;

/**
 * 문서 안에서 추출 단어가 가진 요소(문법 역할, 이웃 단어, 인식된 정보의 종류).
 * The constants after CAR_VIN carry the names of NumericUnitType, so NumericExtract can give a
 * number word the element of its unit (WordElement.valueOf(numericUnitType.toString())).
 */
public enum WordElement {
	/** 주격 */
	SUBJECTIVE,
	/** 서술격 */
	DESCRIPTION,
	/** 관형격 */
	DETERMINER,
	/** 목적격 */
	OBJECTIVE,
	/** 보격 */
	SUB,
	/** 호격 */
	APPELLATION,
	/** 부사격 */
	ADVERBIAL,
	/** 인용격 */
	QUOTATION,
	/** 습관 */
	HABIT,
	/** 어절 첫 명사 */
	FIRST_NOUN,
	/** 바로 뒤에 동사가 붙은 단어 */
	VERB_NEAR,
	/** 바로 뒤에 조사가 붙은 단어 */
	POSTPOSITIONS_NEAR,
	/** 바로 뒤에 형용사가 붙은 단어 */
	ADJECTIVE_NEAR,
	/** 하다/되다/시키다가 붙어 행위어로 학습할 단어 */
	ACTION_LEARN,
	/** 행위어로 끝나는 복합어 */
	ACTION_COMPOUND,
	/** 검색 주제어 */
	SEARCH_TOPIC,
	EMAIL,
	RESIDENT_REGISTRATION_NUMBER,
	CARD_NUMBER,
	DRIVERS_LICENSE_NUMBER,
	ACCOUNT_NUMBER,
	PHONE_NUMBER,
	TEL_NUMBER,
	CAR_LICENSE_PLATE_NUMBER,
	CAR_VIN,
	PRICE,
	PERCENT,
	AGE,
	DISPLACEMENT,
	DISTANCE,
	SEATER,
	WEIGHT,
	YEAR,
	YEAR_MODEL,
	MONTH,
	WEEK,
	DAY,
	TIME,
	COUNT,
	ADDRESS,
	DATA_SIZE,
	SPEED
}
