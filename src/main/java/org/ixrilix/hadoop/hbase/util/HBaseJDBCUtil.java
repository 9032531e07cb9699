package org.ixrilix.hadoop.hbase.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes HBase rows through the HBase SQL connection (Config.getHbaseConnection): a cell is
 * "FAMILY.COLUMN" of table IXRILIX.TABLE, the row is found by ROW_KEY, every value is text.
 * UPSERT INTO writes the given cells of a row (the others stay), DELETE FROM ... WHERE ROW_KEY = ?
 * removes a row. Errors are logged and give -1.
 */
public class HBaseJDBCUtil {
	private static final Logger logger = LoggerFactory.getLogger(HBaseJDBCUtil.class);
	public static final String SCHEMA = "IXRILIX.";
	private static final String ROW_KEY = "ROW_KEY";

	/** One cell. */
	public static int insertOrUpdate(String rowKey, String tableName, String family, String column, String value) {
		List<String> columns = new ArrayList<String>();
		List<String> values = new ArrayList<String>();
		columns.add(column);
		values.add(value);
		return upsert(tableName, family, rowKey, columns, values);
	}

	/** The rows of value objects into the table of their @Table. */
	public static int insertMultipleRowkeyData(Collection<?> voList, String rowKeyColumn, String family) {
		return insertMultipleRowkeyData(voList, rowKeyColumn, family, null);
	}

	/**
	 * Each value object is a row: its row key is the rowKeyColumn field, or with null its ROW_KEY
	 * field, or else its @PrimaryKeyColumn fields in seq order (HBaseUtil.makeRowKey). The other
	 * fields that are not null are its cells (a @DateColumn as yyyy-MM-dd HH:mm:ss).
	 */
	public static int insertMultipleRowkeyData(Collection<?> voList, String rowKeyColumn, String family, String tableName) {
		int count = 0;
		if (voList == null) return count;
		for (Object vo : voList) {
			try {
				Class<?> voClass = vo.getClass();
				String table = tableName;
				if (table == null) {
					Table tableAnnotation = voClass.getAnnotation(Table.class);
					table = tableAnnotation != null && tableAnnotation.name().length() > 0 ? tableAnnotation.name() : voClass.getSimpleName();
				}
				String keyColumn = rowKeyColumn != null ? rowKeyColumn : (hasGetter(voClass, ROW_KEY) ? ROW_KEY : null);
				TreeMap<Integer, String> keyParts = new TreeMap<Integer, String>();
				String rowKey = null;
				List<String> columns = new ArrayList<String>();
				List<String> values = new ArrayList<String>();
				for (Field field : JDBCVoUtil.getFieldArray(voClass)) {
					String name = field.getName();
					if (!hasGetter(voClass, name)) continue;
					Object value = voClass.getMethod("get" + name).invoke(vo);
					PrimaryKeyColumn key = field.getAnnotation(PrimaryKeyColumn.class);
					if (key != null && value != null) keyParts.put(key.seq(), value.toString());
					if (name.equals(keyColumn)) {
						rowKey = value == null ? null : value.toString();
						if (name.equals(ROW_KEY)) continue;
					}
					if (value == null) continue;
					if (field.isAnnotationPresent(DateColumn.class) && value instanceof Long) {
						value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((Long) value));
					}
					columns.add(name);
					values.add(value.toString());
				}
				if (rowKey == null) rowKey = HBaseUtil.makeRowKey(keyParts.values().toArray(new String[keyParts.size()]));
				if (upsert(table, family, rowKey, columns, values) > 0) count++;
			} catch (ReflectiveOperationException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
		return count;
	}

	public static int deleteRow(String rowKey, String tableName) {
		String sql = "DELETE FROM " + SCHEMA + tableName + " WHERE ROW_KEY = ?";
		try (PreparedStatement pstmt = connection().prepareStatement(sql)) {
			pstmt.setString(1, rowKey);
			return pstmt.executeUpdate();
		} catch (SQLException e) {
			logger.error(sql + " " + ExceptionUtil.getStackTrace(e));
			return -1;
		}
	}

	private static int upsert(String tableName, String family, String rowKey, List<String> columns, List<String> values) {
		StringBuilder sql = new StringBuilder("UPSERT INTO " + SCHEMA + tableName + " (ROW_KEY");
		StringBuilder marks = new StringBuilder("?");
		for (String column : columns) {
			sql.append(", ").append(family).append('.').append(column);
			marks.append(", ?");
		}
		sql.append(") VALUES (").append(marks).append(')');
		try (PreparedStatement pstmt = connection().prepareStatement(sql.toString())) {
			pstmt.setString(1, rowKey);
			for (int i = 0; i < values.size(); i++) pstmt.setString(i + 2, values.get(i));
			return pstmt.executeUpdate();
		} catch (SQLException e) {
			logger.error(sql + " " + ExceptionUtil.getStackTrace(e));
			return -1;
		}
	}

	private static boolean hasGetter(Class<?> voClass, String name) {
		for (Method method : voClass.getMethods()) {
			if (method.getName().equals("get" + name) && method.getParameterCount() == 0) return true;
		}
		return false;
	}

	private static Connection connection() {
		return Config.getHbaseConnection();
	}
}
