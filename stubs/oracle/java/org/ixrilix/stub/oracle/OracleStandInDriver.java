package org.ixrilix.stub.oracle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Oracle database the program's SQL is written for (application.database.driver.class /
 * application.database.url). Not Oracle: a JDBC driver for URLs "jdbc:oracle:<mariadb url without jdbc:>",
 * e.g. jdbc:oracle:mariadb://127.0.0.1:3306/ixrilix?sessionVariables=sql_mode=ORACLE, that hands every
 * statement (Statement and PreparedStatement) to MariaDB's driver, whose sql_mode=ORACLE takes most of
 * Oracle's SQL, and rewrites only these Oracle forms that MariaDB refuses or reads otherwise:
 * - DELETE table [WHERE ...] without FROM: DELETE FROM table [WHERE ...];
 * - date arithmetic in days, date + n/24, date - n/24, date + (n/24): date + INTERVAL n HOUR;
 * - PERCENTILE_DISC(p) WITHIN GROUP (ORDER BY x) as an aggregate of a SELECT without GROUP BY: the same
 *   percentile over the same FROM as a window function, in a scalar subquery (NULL when there are no rows,
 *   as in the one row Oracle gives);
 * - a window whose ORDER BY names its own alias (ROW_NUMBER() OVER (... ORDER BY SEQ) SEQ): MariaDB takes
 *   the bare name for the alias, COALESCE(SEQ) reaches the column.
 * Quoted values are left as they are.
 */
public class OracleStandInDriver implements Driver {
	private static final String PREFIX = "jdbc:oracle:";

	private static final Pattern DELETE = Pattern.compile("(?is)^(\\s*DELETE\\s++)(?!FROM\\b)");
	private static final Pattern DAYS = Pattern.compile("([+-])\\s*(?:\\(\\s*(\\d+)\\s*/\\s*24\\s*\\)|(\\d+)\\s*/\\s*24\\b)");
	private static final Pattern PERCENTILE = Pattern
			.compile("(?i)PERCENTILE_DISC\\s*\\([^()]*\\)\\s*WITHIN\\s+GROUP\\s*\\(\\s*ORDER\\s+BY\\s[^()]*\\)(?!\\s*OVER\\b)");
	private static final Pattern WINDOW = Pattern.compile("(?i)\\bOVER\\s*\\([^()]*\\bORDER\\s+BY\\s([^()]*)\\)\\s*(?:AS\\s+)?(\\w+)");

	static {
		try {
			DriverManager.registerDriver(new OracleStandInDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX) && url.substring(PREFIX.length()).matches("\\w+:.*");
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) return null;
		Connection conn = DriverManager.getConnection("jdbc:" + url.substring(PREFIX.length()), info);
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
				new Handler(conn));
	}

	/** Oracle SQL to MariaDB SQL: the four forms above, the rest as it stands. */
	static String translate(String sql) {
		if (sql == null) return null;
		String s = DELETE.matcher(sql).replaceFirst("$1FROM ");
		// the forms are looked for outside the quoted values only
		StringBuilder out = new StringBuilder();
		String[] parts = s.split("'", -1);
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) out.append('\'');
			if (i % 2 == 1) {
				out.append(parts[i]);
				continue;
			}
			Matcher m = DAYS.matcher(parts[i]);
			StringBuffer part = new StringBuffer();
			while (m.find()) m.appendReplacement(part, m.group(1) + " INTERVAL " + (m.group(2) != null ? m.group(2) : m.group(3)) + " HOUR");
			m.appendTail(part);
			m = WINDOW.matcher(part.toString());
			part = new StringBuffer();
			while (m.find()) {
				String order = m.group(1).replaceAll("(?i)(^|,)(\\s*)" + m.group(2) + "(\\s*)(?=,|$)", "$1$2COALESCE(" + m.group(2) + ")$3");
				m.appendReplacement(part, Matcher.quoteReplacement(m.group().substring(0, m.start(1) - m.start()) + order + m.group().substring(m.end(1) - m.start())));
			}
			m.appendTail(part);
			out.append(part);
		}
		return percentile(out.toString());
	}

	/** The aggregate PERCENTILE_DISC becomes (SELECT PERCENTILE_DISC ... OVER () FROM <the same FROM> LIMIT 1). */
	static String percentile(String sql) {
		Matcher m = PERCENTILE.matcher(sql);
		int start = 0;
		while (m.find(start)) {
			String from = fromClause(sql, m.end());
			start = m.end();
			if (from == null) continue;
			String window = "(SELECT " + m.group() + " OVER () " + from + " LIMIT 1)";
			sql = sql.substring(0, m.start()) + window + sql.substring(m.end());
			start = m.start() + window.length();
			m = PERCENTILE.matcher(sql);
		}
		return sql;
	}

	/** FROM ... of the SELECT at the level of index, to the end of that level; null without one or with GROUP BY. */
	static String fromClause(String sql, int index) {
		int depth = 0;
		int from = -1;
		boolean quoted = false;
		for (int i = index; i < sql.length(); i++) {
			char c = sql.charAt(i);
			if (c == '\'') quoted = !quoted;
			if (quoted) continue;
			if (c == '(') depth++;
			else if (c == ')' && --depth < 0) return from < 0 ? null : sql.substring(from, i);
			else if (depth == 0 && from < 0 && sql.regionMatches(true, i, "FROM", 0, 4) && boundary(sql, i, 4)) from = i;
			else if (depth == 0 && from >= 0 && sql.regionMatches(true, i, "GROUP", 0, 5) && boundary(sql, i, 5)) return null;
		}
		return from < 0 ? null : sql.substring(from);
	}

	private static boolean boundary(String sql, int i, int length) {
		return (i == 0 || !Character.isLetterOrDigit(sql.charAt(i - 1)) && sql.charAt(i - 1) != '_')
				&& (i + length == sql.length() || !Character.isLetterOrDigit(sql.charAt(i + length)) && sql.charAt(i + length) != '_');
	}

	/** Rewrites the SQL of prepareStatement and of the Statement's execute and addBatch calls. */
	private static class Handler implements InvocationHandler {
		private final Object target;

		Handler(Object target) {
			this.target = target;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			String name = method.getName();
			if ((name.equals("prepareStatement") || name.startsWith("execute") || name.equals("addBatch"))
					&& args != null && args.length > 0 && args[0] instanceof String) {
				args = args.clone();
				args[0] = translate((String) args[0]);
			}
			try {
				Object result = method.invoke(target, args);
				if (name.equals("createStatement")) {
					return Proxy.newProxyInstance(Statement.class.getClassLoader(), new Class<?>[] { Statement.class }, new Handler(result));
				}
				return result;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
