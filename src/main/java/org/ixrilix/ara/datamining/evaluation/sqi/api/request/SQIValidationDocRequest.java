package org.ixrilix.ara.datamining.evaluation.sqi.api.request;

/**
 * SQI API 의 요청(JSON, Gson 으로 읽는다): 분석할 통화 내용과 문서 유형, 통화 ID, 상담원, 부서, 기준일(yyyyMMdd), 평가할 SQI
 * 코드(하나 또는 쉼표로 여럿).
 */
public class SQIValidationDocRequest {
	private String VAL_ANALYSIS_CONTENTS;
	private String TP_DOC;
	private String ID_CALL;
	private String ID_ANSWER;
	private String ID_DEPT;
	private String YMD_BASE;
	private String CD_SIM;
	private String CD_SIM_LIST;

	public String getVAL_ANALYSIS_CONTENTS() {
		return VAL_ANALYSIS_CONTENTS;
	}
	public String getTP_DOC() {
		return TP_DOC;
	}
	public String getID_CALL() {
		return ID_CALL;
	}
	public String getID_ANSWER() {
		return ID_ANSWER;
	}
	public String getID_DEPT() {
		return ID_DEPT;
	}
	public String getYMD_BASE() {
		return YMD_BASE;
	}
	public String getCD_SIM() {
		return CD_SIM;
	}
	public String getCD_SIM_LIST() {
		return CD_SIM_LIST;
	}
}
