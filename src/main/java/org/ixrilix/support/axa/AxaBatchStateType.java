package org.ixrilix.support.axa;

/**
 * AXA 유사도 배치(TB_AXA_BATCH_SIMILARITY.TP_STATE)의 상태.
 */
public enum AxaBatchStateType {
	/** 벌크 작업 실행중 */
	BULK_START,
	/** 완료, 결과 파일 복사됨 */
	BULK_END,
	/** 완료, 결과 파일(RESULT.data) 복사 실패 */
	BULK_FILE_COPY_ERROR,
	/** 벌크 작업 실패 */
	BULK_ENDJOB_ERROR,
	/** 작업 중 종료 지시(EXIT0001) */
	EXIT;

	public String getCode() {
		return name();
	}
}
