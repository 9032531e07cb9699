package org.ixrilix.common.data.database.jdbc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;
import org.ixrilix.common.data.database.annotation.Sequence;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.common.listener.CompleteListener;
import org.ixrilix.common.listener.ReceiveObjectListener;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads and writes value objects: a @Table class whose fields are named as the columns and are
 * reached through getX/setX. @PrimaryKeyColumn fields find the row of an update, @DateColumn Long
 * fields hold epoch milliseconds of a DATETIME column. Values always go in as statement
 * parameters; where conditions are SQL text given by the caller.
 * Errors are logged: a read then returns null, a write -1.
 */
public class JDBCVoUtil {

	private static final Logger logger = LoggerFactory.getLogger(JDBCVoUtil.class);

	/** One field of a value object with its accessors. */
	private static class VoColumn {
		String name;
		Method getter;
		Method setter;
		/** read and written directly when there is no setter or getter */
		Field field;

		Object get(Object vo) throws ReflectiveOperationException {
			return getter != null ? getter.invoke(vo) : field.get(vo);
		}
		boolean date;
		/** -1 when not a key column */
		int keySeq = -1;
		String sequence;
	}

	private static final Map<Class<?>, VoColumn[]> columnMap = new ConcurrentHashMap<Class<?>, VoColumn[]>();

	public static <T> List<T> getResultList(Class<T> voClass) {
		return getResultList(null, voClass, null, null, null, null);
	}

	public static <T> List<T> getResultList(Class<T> voClass, String where) {
		return getResultList(null, voClass, null, where, null, null);
	}

	public static <T> List<T> getResultList(Class<T> voClass, String where,
			Map<Integer, PrepareStatementData> prepareStatementDataMap) {
		return getResultList(null, voClass, null, where, prepareStatementDataMap, null);
	}

	/** orderBy is the whole clause, e.g. "ORDER BY PCT_TRAIN_CORRECT DESC". */
	public static <T> List<T> getResultList(Class<T> voClass, String where, String orderBy) {
		return getResultList(null, voClass, null, where, null, orderBy);
	}

	public static <T> List<T> getResultList(Connection conn, Class<T> voClass, String where) {
		return getResultList(conn, voClass, null, where, null, null);
	}

	/**
	 * Rows of the table as value objects. tableName null: the @Table name. where and orderBy may be
	 * null; the @Table where is added to every read, its orderBy used when orderBy is null.
	 */
	public static <T> List<T> getResultList(Connection conn, Class<T> voClass, String tableName, String where,
			Map<Integer, PrepareStatementData> prepareStatementDataMap, String orderBy) {
		String sql = selectSql(voClass, tableName, where, orderBy);
		try (PreparedStatement ps = connection(conn).prepareStatement(sql)) {
			bind(ps, prepareStatementDataMap);
			try (ResultSet rs = ps.executeQuery()) {
				return toVoList(rs, voClass);
			}
		} catch (Exception e) {
			logger.error(sql + "\n" + ExceptionUtil.getStackTrace(e));
			return null;
		}
	}

	/** The first row, or null when there is none. */
	public static <T> T getResultVo(Class<T> voClass, String where) {
		return getResultVo(null, voClass, null, where, null, null);
	}

	public static <T> T getResultVo(Connection conn, Class<T> voClass, String tableName, String where,
			Map<Integer, PrepareStatementData> prepareStatementDataMap, String orderBy) {
		List<T> list = getResultList(conn, voClass, tableName, where, prepareStatementDataMap, orderBy);
		return list == null || list.isEmpty() ? null : list.get(0);
	}

	/** Runs a whole SELECT and fills one value object per row by column label. */
	public static <T> List<T> getSqlResultList(Class<T> voClass, String sql) {
		return getSqlResultList(null, voClass, sql);
	}

	public static <T> List<T> getSqlResultList(Connection conn, Class<T> voClass, String sql) {
		try (Statement stmt = connection(conn).createStatement(); ResultSet rs = stmt.executeQuery(sql)) {
			return toVoList(rs, voClass);
		} catch (Exception e) {
			logger.error(sql + "\n" + ExceptionUtil.getStackTrace(e));
			return null;
		}
	}

	/**
	 * Sends the rows one by one to receiveListener, then tells completeListener. where is the
	 * condition on the @Table of voClass.
	 */
	public static void resultReceive(Class<?> voClass, String where, ReceiveObjectListener receiveListener,
			CompleteListener completeListener) {
		resultReceive(null, voClass, selectSql(voClass, null, where, null), null, receiveListener, completeListener);
	}

	/** Same for a whole SELECT, mapped into voClass by column label. */
	public static void resultReceive(Connection conn, Class<?> voClass, String sql,
			Map<Integer, PrepareStatementData> prepareStatementDataMap, ReceiveObjectListener receiveListener,
			CompleteListener completeListener) {
		try (PreparedStatement ps = connection(conn).prepareStatement(sql)) {
			bind(ps, prepareStatementDataMap);
			ps.setFetchSize(1000);
			try (ResultSet rs = ps.executeQuery()) {
				RowReader reader = new RowReader(rs, voClass);
				while (rs.next()) {
					receiveListener.receive(reader.read(rs));
				}
			}
			completeListener.complete();
		} catch (Exception e) {
			logger.error(sql + "\n" + ExceptionUtil.getStackTrace(e));
		}
	}

	/**
	 * Inserts the value object and returns the rows inserted. When the program does not execute
	 * database writes (Config.isDbExecute), the row goes to the export file instead.
	 */
	public static int insert(Object vo) {
		return insert(Collections.singletonList(vo));
	}

	public static int insert(List<?> voList) {
		if (!Config.isDbExecute()) return insertFile(voList);
		return insert(null, voList);
	}

	public static int insert(Connection conn, Object vo) {
		return insert(conn, Collections.singletonList(vo));
	}

	/** One batch; all objects are of the class of the first. */
	public static int insert(Connection conn, List<?> voList) {
		if (voList.isEmpty()) return 0;
		Class<?> voClass = voList.get(0).getClass();
		VoColumn[] columns = getColumns(voClass, true);
		StringBuilder names = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		for (VoColumn column : columns) {
			names.append(',').append(column.name);
			marks.append(",?");
		}
		String sql = "INSERT INTO " + tableName(voClass, null) + " (" + names.substring(1) + ") VALUES ("
				+ marks.substring(1) + ")";
		try {
			Connection c = connection(conn);
			try (PreparedStatement ps = c.prepareStatement(sql)) {
				for (Object vo : voList) {
					for (int i = 0; i < columns.length; i++) {
						Object value = columns[i].get(vo);
						if (value == null && columns[i].sequence != null) {
							value = nextVal(c, columns[i].sequence, columns[i].getter != null ? columns[i].getter.getReturnType() : columns[i].field.getType());
							if (columns[i].setter != null) columns[i].setter.invoke(vo, value);
							else columns[i].field.set(vo, value);
						}
						setParameter(ps, i + 1, value, columns[i].date);
					}
					ps.addBatch();
				}
				ps.executeBatch();
			}
			return voList.size();
		} catch (Exception e) {
			logger.error(sql + "\n" + ExceptionUtil.getStackTrace(e));
			return -1;
		}
	}

	/**
	 * Updates the row found by the @PrimaryKeyColumn fields and returns the rows matched.
	 * isNullUpdate true writes null fields as NULL; false leaves their columns as they are.
	 */
	public static int update(Object vo, boolean isNullUpdate) {
		if (!Config.isDbExecute()) return 0;
		return update(null, vo, isNullUpdate);
	}

	public static int update(List<?> voList, boolean isNullUpdate) {
		int count = 0;
		for (Object vo : voList) {
			int result = update(vo, isNullUpdate);
			if (result < 0) return result;
			count += result;
		}
		return count;
	}

	public static int update(Connection conn, Object vo, boolean isNullUpdate) {
		Class<?> voClass = vo.getClass();
		List<VoColumn> keys = new ArrayList<VoColumn>();
		List<VoColumn> sets = new ArrayList<VoColumn>();
		List<Object> setValues = new ArrayList<Object>();
		String sql = null;
		try {
			for (VoColumn column : getColumns(voClass, true)) {
				if (column.keySeq >= 0) {
					keys.add(column);
					continue;
				}
				Object value = column.get(vo);
				if (value == null && !isNullUpdate) continue;
				sets.add(column);
				setValues.add(value);
			}
			if (keys.isEmpty()) {
				logger.error(voClass.getName() + " has no @PrimaryKeyColumn, not updated");
				return -1;
			}
			if (sets.isEmpty()) {
				sets.add(keys.get(0));
				setValues.add(keys.get(0).get(vo));
			}
			keys.sort(Comparator.comparingInt(column -> column.keySeq));
			StringBuilder sb = new StringBuilder("UPDATE ").append(tableName(voClass, null)).append(" SET ");
			for (int i = 0; i < sets.size(); i++) {
				sb.append(i == 0 ? "" : ", ").append(sets.get(i).name).append(" = ?");
			}
			for (int i = 0; i < keys.size(); i++) {
				sb.append(i == 0 ? " WHERE " : " AND ").append(keys.get(i).name).append(" = ?");
			}
			sql = sb.toString();
			try (PreparedStatement ps = connection(conn).prepareStatement(sql)) {
				int index = 1;
				for (int i = 0; i < sets.size(); i++) {
					setParameter(ps, index++, setValues.get(i), sets.get(i).date);
				}
				for (VoColumn key : keys) {
					setParameter(ps, index++, key.get(vo), key.date);
				}
				return ps.executeUpdate();
			}
		} catch (Exception e) {
			logger.error(sql + "\n" + ExceptionUtil.getStackTrace(e));
			return -1;
		}
	}

	/** Updates the row, or inserts it when no row has its key. */
	public static int insertOrUpdate(Object vo, boolean isNullUpdate) {
		int result = update(vo, isNullUpdate);
		if (result != 0) return result;
		return insert(vo);
	}

	/**
	 * Appends the value objects as tab separated lines to <table>.<extension> in the VO export
	 * folder (Config application.vo.export.file.*). Nothing is written when VO file export is off.
	 */
	public static int insertFile(List<?> voList) {
		if (voList.isEmpty() || !Config.isVoFileExport()) return 0;
		Class<?> voClass = voList.get(0).getClass();
		VoColumn[] columns = getColumns(voClass, true);
		String extension = Config.getVoFileExportExtension();
		File file = new File(Config.getVoFileExportLocation(),
				tableName(voClass, null) + "." + (extension == null ? "txt" : extension.replaceFirst("^\\.", "")));
		String dateFormat = Config.getVoFileExportDateFomatter();
		SimpleDateFormat format = new SimpleDateFormat(dateFormat == null ? "yyyy-MM-dd HH:mm:ss" : dateFormat);
		String charset = Config.getVoFileExportCharset();
		try {
			StringBuilder sb = new StringBuilder();
			for (Object vo : voList) {
				for (int i = 0; i < columns.length; i++) {
					Object value = columns[i].get(vo);
					if (i > 0) sb.append('\t');
					if (value == null) continue;
					if (columns[i].date && value instanceof Number) {
						sb.append(format.format(new Date(((Number) value).longValue())));
					} else {
						sb.append(value.toString().replaceAll("[\t\r\n]", " "));
					}
				}
				sb.append('\n');
			}
			synchronized (JDBCVoUtil.class) {
				if (file.getParentFile() != null) file.getParentFile().mkdirs();
				try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true),
						charset == null ? StandardCharsets.UTF_8.name() : charset)) {
					writer.write(sb.toString());
				}
			}
			return voList.size();
		} catch (Exception e) {
			logger.error(file + "\n" + ExceptionUtil.getStackTrace(e));
			return -1;
		}
	}

	/**
	 * Field declarations of a value object for the table, one "private <Type> <COLUMN>;" line per
	 * column; date columns are Long fields marked @DateColumn.
	 */
	public static String makeFiledValue(String tableName) {
		return makeFiledValue(null, tableName);
	}

	public static String makeFiledValue(Connection conn, String tableName) {
		StringBuilder sb = new StringBuilder();
		try (Statement stmt = connection(conn).createStatement();
				ResultSet rs = stmt.executeQuery("SELECT * FROM " + tableName + " WHERE 1 = 0")) {
			ResultSetMetaData meta = rs.getMetaData();
			for (int i = 1; i <= meta.getColumnCount(); i++) {
				int type = meta.getColumnType(i);
				String javaType;
				if (isDateType(type)) {
					sb.append("\t@DateColumn\n");
					javaType = "Long";
				} else if (type == Types.INTEGER || type == Types.SMALLINT || type == Types.TINYINT) {
					javaType = "Integer";
				} else if (type == Types.BIGINT) {
					javaType = "Long";
				} else if (type == Types.DECIMAL || type == Types.NUMERIC) {
					javaType = meta.getScale(i) > 0 ? "Double" : meta.getPrecision(i) > 9 ? "Long" : "Integer";
				} else if (type == Types.DOUBLE || type == Types.FLOAT || type == Types.REAL) {
					javaType = "Double";
				} else if (type == Types.BLOB || type == Types.BINARY || type == Types.VARBINARY
						|| type == Types.LONGVARBINARY) {
					javaType = "byte[]";
				} else {
					javaType = "String";
				}
				sb.append("\tprivate ").append(javaType).append(' ').append(meta.getColumnLabel(i).toUpperCase())
						.append(";\n");
			}
		} catch (SQLException e) {
			throw new IllegalStateException(tableName + ": " + e.getMessage(), e);
		}
		return sb.toString();
	}

	/** The instance fields of the class, superclass fields first, in declaration order. */
	public static Field[] getFieldArray(Class<?> voClass) {
		List<Field> fieldList = new ArrayList<Field>();
		for (Class<?> c = voClass; c != null && c != Object.class; c = c.getSuperclass()) {
			List<Field> classFields = new ArrayList<Field>();
			for (Field field : c.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) classFields.add(field);
			}
			fieldList.addAll(0, classFields);
		}
		return fieldList.toArray(new Field[fieldList.size()]);
	}

	/** Columns of the value object; withGetter: only fields that can be read (for writes). */
	private static VoColumn[] getColumns(Class<?> voClass, boolean withGetter) {
		VoColumn[] columns = columnMap.get(voClass);
		if (columns == null) {
			List<VoColumn> list = new ArrayList<VoColumn>();
			for (Field field : getFieldArray(voClass)) {
				VoColumn column = new VoColumn();
				column.name = field.getName();
				column.getter = findMethod(voClass, "get" + column.name, null);
				column.setter = findMethod(voClass, "set" + column.name, field.getType());
				// a field without accessors is a column only when it is a key
				if (column.getter == null && column.setter == null && !field.isAnnotationPresent(PrimaryKeyColumn.class)) continue;
				if (column.setter == null || column.getter == null) {
					field.setAccessible(true);
					column.field = field;
				}
				column.date = field.isAnnotationPresent(DateColumn.class);
				PrimaryKeyColumn key = field.getAnnotation(PrimaryKeyColumn.class);
				if (key != null) column.keySeq = key.seq();
				Sequence sequence = field.getAnnotation(Sequence.class);
				if (sequence != null) column.sequence = sequence.name();
				list.add(column);
			}
			columns = list.toArray(new VoColumn[list.size()]);
			columnMap.put(voClass, columns);
		}
		if (!withGetter) return columns;
		return Arrays.stream(columns).filter(column -> column.getter != null || column.field != null).toArray(VoColumn[]::new);
	}

	/** parameterType null: the getter (no parameter); else a setter, preferably taking that type. */
	private static Method findMethod(Class<?> voClass, String name, Class<?> parameterType) {
		Method found = null;
		for (Method method : voClass.getMethods()) {
			if (!method.getName().equals(name)) continue;
			if (parameterType == null) {
				if (method.getParameterCount() == 0) return method;
			} else if (method.getParameterCount() == 1) {
				if (method.getParameterTypes()[0] == parameterType) return method;
				found = method;
			}
		}
		return found;
	}

	/** Maps the columns of a result set to the setters of a value object class, by label. */
	private static class RowReader {
		private final Constructor<?> constructor;
		private final VoColumn[] columns;
		private final int[] types;

		RowReader(ResultSet rs, Class<?> voClass) throws SQLException, NoSuchMethodException {
			constructor = voClass.getDeclaredConstructor();
			constructor.setAccessible(true);
			Map<String, VoColumn> byName = new HashMap<String, VoColumn>();
			for (VoColumn column : getColumns(voClass, false)) {
				if (column.setter != null || column.field != null) byName.put(column.name.toUpperCase(), column);
			}
			ResultSetMetaData meta = rs.getMetaData();
			columns = new VoColumn[meta.getColumnCount()];
			types = new int[columns.length];
			for (int i = 0; i < columns.length; i++) {
				columns[i] = byName.get(meta.getColumnLabel(i + 1).toUpperCase());
				types[i] = meta.getColumnType(i + 1);
			}
		}

		Object read(ResultSet rs) throws Exception {
			Object vo = constructor.newInstance();
			for (int i = 0; i < columns.length; i++) {
				if (columns[i] == null) continue;
				Method setter = columns[i].setter;
				Class<?> type = setter != null ? setter.getParameterTypes()[0] : columns[i].field.getType();
				Object value = readValue(rs, i + 1, types[i], type);
				if (value == null && type.isPrimitive()) continue;
				if (setter != null) setter.invoke(vo, value);
				else columns[i].field.set(vo, value);
			}
			return vo;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> List<T> toVoList(ResultSet rs, Class<T> voClass) throws Exception {
		List<T> list = new ArrayList<T>();
		RowReader reader = new RowReader(rs, voClass);
		while (rs.next()) {
			list.add((T) reader.read(rs));
		}
		return list;
	}

	// ---- shared with JdbcObjects ----

	static Object nextVal(Connection conn, String sequence, Class<?> type) throws SQLException {
		try (Statement stmt = conn.createStatement();
				ResultSet rs = stmt.executeQuery("SELECT " + sequence + ".NEXTVAL FROM DUAL")) {
			rs.next();
			return convert(rs.getObject(1), type);
		}
	}

	static Connection connection(Connection conn) throws SQLException {
		return conn != null ? conn : ApplicationConnectionPool.getInstance().getConnection();
	}

	static String tableName(Class<?> voClass, String tableName) {
		if (tableName != null) return tableName;
		Table table = voClass.getAnnotation(Table.class);
		return table == null || table.name().isEmpty() ? voClass.getSimpleName() : table.name();
	}

	/** SELECT * of the table with the @Table where and the caller's where. */
	static String selectSql(Class<?> voClass, String tableName, String where, String orderBy) {
		StringBuilder sql = new StringBuilder("SELECT * FROM ").append(tableName(voClass, tableName));
		Table table = voClass.getAnnotation(Table.class);
		String tableWhere = table == null ? "" : table.where();
		boolean hasWhere = where != null && !where.trim().isEmpty();
		if (!tableWhere.isEmpty() && hasWhere) {
			sql.append(" WHERE (").append(tableWhere).append(") AND (").append(where).append(")");
		} else if (!tableWhere.isEmpty()) {
			sql.append(" WHERE ").append(tableWhere);
		} else if (hasWhere) {
			sql.append(" WHERE ").append(where);
		}
		if (orderBy != null) {
			sql.append(' ').append(orderBy);
		} else if (table != null && !table.orderBy().isEmpty()) {
			sql.append(" ORDER BY ").append(table.orderBy());
		}
		return sql.toString();
	}

	static void bind(PreparedStatement ps, Map<Integer, PrepareStatementData> prepareStatementDataMap)
			throws SQLException {
		if (prepareStatementDataMap == null) return;
		for (Map.Entry<Integer, PrepareStatementData> entry : prepareStatementDataMap.entrySet()) {
			setParameter(ps, entry.getKey(), entry.getValue().data, entry.getValue().dateTime);
		}
	}

	/** dateTime: a number is epoch milliseconds, bound as a timestamp. */
	static void setParameter(PreparedStatement ps, int index, Object value, boolean dateTime) throws SQLException {
		if (value == null) {
			ps.setNull(index, Types.NULL);
		} else if (dateTime && value instanceof Number) {
			ps.setTimestamp(index, new Timestamp(((Number) value).longValue()));
		} else if (value instanceof byte[]) {
			ps.setBytes(index, (byte[]) value);
		} else {
			ps.setObject(index, value);
		}
	}

	static boolean isDateType(int sqlType) {
		return sqlType == Types.DATE || sqlType == Types.TIME || sqlType == Types.TIMESTAMP
				|| sqlType == Types.TIMESTAMP_WITH_TIMEZONE || sqlType == Types.TIME_WITH_TIMEZONE;
	}

	/** The column value as the given Java type; date columns as epoch milliseconds. */
	static Object readValue(ResultSet rs, int index, int sqlType, Class<?> type) throws SQLException {
		if (type == byte[].class) return rs.getBytes(index);
		if (isDateType(sqlType) && type != String.class) {
			Timestamp timestamp = rs.getTimestamp(index);
			return timestamp == null ? null : convert(timestamp.getTime(), type);
		}
		return convert(rs.getObject(index), type);
	}

	static Object convert(Object value, Class<?> type) {
		if (value == null) return null;
		if (type.isInstance(value)) return value;
		if (type == String.class) {
			return value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : value.toString();
		}
		if (type == Boolean.class || type == boolean.class) {
			if (value instanceof Number) return ((Number) value).intValue() != 0;
			String flag = value.toString().trim();
			return "Y".equalsIgnoreCase(flag) || "true".equalsIgnoreCase(flag) || "1".equals(flag);
		}
		if (value instanceof Date) value = ((Date) value).getTime();
		if (value instanceof String && ((String) value).trim().isEmpty()) return null;
		Number number = value instanceof Number ? (Number) value : new BigDecimal(value.toString().trim());
		if (type == Integer.class || type == int.class) return number.intValue();
		if (type == Long.class || type == long.class) return number.longValue();
		if (type == Double.class || type == double.class) return number.doubleValue();
		if (type == Float.class || type == float.class) return number.floatValue();
		if (type == Short.class || type == short.class) return number.shortValue();
		if (type == BigDecimal.class) return new BigDecimal(number.toString());
		return value;
	}
}
