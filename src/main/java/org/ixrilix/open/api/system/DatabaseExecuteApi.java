package org.ixrilix.open.api.system;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DB000001: 내용의 SQL 을 이 엔진의 데이터베이스에서 실행한다(RiskDaoImplFile 이 쓰기를 보낸다).
 * 성공하면 "DB500001SUCCESS" + 바뀐 행 수, 실패하면 "DB500001FAIL " + 오류로 답한다.
 */
public class DatabaseExecuteApi extends ApiMessage {
	private static final Logger logger = LoggerFactory.getLogger(DatabaseExecuteApi.class);

	public static final String CODE = "DB000001";
	public static final String RESULT_CODE = "DB500001";

	@Override
	public void execute(String message) {
		try {
			sendMessage(RESULT_CODE + "SUCCESS" + JDBCUtil.execute(message));
		} catch (RuntimeException e) {
			logger.error(e.getMessage());
			sendMessage(RESULT_CODE + "FAIL " + e.getMessage());
		}
	}
}
