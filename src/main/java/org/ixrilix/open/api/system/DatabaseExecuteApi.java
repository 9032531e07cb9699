package org.ixrilix.open.api.system;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DB000001: 내용의 SQL 이 RiskDaoImplFile 이 보내는 TB_RISK_SEQ 쓰기(이 달의 행 추가, 일련번호 갱신)이면
 * 이 엔진의 데이터베이스에서 실행한다. 갱신의 값은 파라미터로 넘기고, 다른 SQL 은 실행하지 않는다.
 * 성공하면 "DB500001SUCCESS" + 바뀐 행 수, 실패하면 "DB500001FAIL " + 오류로 답한다.
 */
public class DatabaseExecuteApi extends ApiMessage {
	private static final Logger logger = LoggerFactory.getLogger(DatabaseExecuteApi.class);

	public static final String CODE = "DB000001";
	public static final String RESULT_CODE = "DB500001";

	private static final Pattern INSERT_SEQ = Pattern.compile("INSERT INTO TB_RISK_SEQ SELECT TO_CHAR\\(SYSDATE, 'YYYYMM'\\) YM, '1' NO_SEQ FROM DUAL");
	private static final Pattern UPDATE_SEQ = Pattern.compile("UPDATE TB_RISK_SEQ SET NO_SEQ = '(\\d+)' +WHERE YM = '(\\d+)' AND NO_SEQ = '(\\d+)'");

	@Override
	public void execute(String message) {
		try {
			sendMessage(RESULT_CODE + "SUCCESS" + update(message));
		} catch (RuntimeException | SQLException e) {
			logger.error(e.getMessage());
			sendMessage(RESULT_CODE + "FAIL " + e.getMessage());
		}
	}

	private static int update(String sql) throws SQLException {
		if (INSERT_SEQ.matcher(sql).matches()) return JDBCUtil.execute(sql);
		Matcher matcher = UPDATE_SEQ.matcher(sql);
		if (!matcher.matches()) throw new IllegalArgumentException("not a TB_RISK_SEQ write");
		try (PreparedStatement pstmt = ApplicationConnectionPool.getInstance().getConnection().prepareStatement("UPDATE TB_RISK_SEQ SET NO_SEQ = ? WHERE YM = ? AND NO_SEQ = ?")) {
			for (int i = 1; i <= 3; i++) pstmt.setString(i, matcher.group(i));
			return pstmt.executeUpdate();
		}
	}
}
