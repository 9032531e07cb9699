package org.ixrilix.ara.datamining.evaluation.call;

/**
 * 통화 문서의 데이터(Document.setData 의 JSON)에 담는 값의 키. 키는 상수 이름을 소문자로 쓴 것이다.
 */
public enum CallDocumentAttribute {
	REC_KEY, // 녹취 키
	ANSWER_ID, // 상담원 ID
	DEPT_NO, // 상담원 부서
	START_TIME, // 상담 시작 (yyyyMMddHHmmss)
	END_TIME, // 상담 종료 (yyyyMMddHHmmss)
	WORK_CATEGORY, // 업무 분류
	STT_LENGTH, // 통화 길이
	COUNSEL_CODE; // 상담 유형 코드 (쉼표로 여럿)

	public String getJSONKey() {
		return name().toLowerCase();
	}
}
