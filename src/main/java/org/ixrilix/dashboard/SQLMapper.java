package org.ixrilix.dashboard;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Properties;

/**
 * 대시보드 배치 쿼리. config/dashboard-sql.xml(작업 폴더 기준, XML properties)에서 키로 쿼리를 찾고
 * ${이름} 을 params 의 값으로 바꾼다. 값의 따옴표 처리는 부르는 쪽(DashboardDaoImpl)이 한다.
 */
public class SQLMapper {

	public static final String SQL_FILE = "config/dashboard-sql.xml";

	private static Properties queries;

	private static synchronized Properties queries() {
		if (queries == null) {
			Properties props = new Properties();
			try (InputStream in = new FileInputStream(SQL_FILE)) {
				props.loadFromXML(in);
			} catch (IOException e) {
				throw new UncheckedIOException(SQL_FILE, e);
			}
			queries = props;
		}
		return queries;
	}

	public static String getQuery(String key, Map<String, String> params) {
		String sql = queries().getProperty(key);
		if (sql == null) throw new IllegalArgumentException("no dashboard query: " + key);
		for (Map.Entry<String, String> param : params.entrySet())
			sql = sql.replace("${" + param.getKey() + "}", String.valueOf(param.getValue()));
		return sql;
	}
}
