/*
 * Maps @Column fields of plain objects to SQL built at run time, using JDBCVoUtil for the
 * connection, table name, SELECT text, parameter binding and value reading. getColumns reads a
 * class's annotations once into a cached ObjColumn array, and every operation works from that
 * array, so the field order from JDBCVoUtil.getFieldArray sets the column order of INSERT and SET
 * lists. Values go out through setParameter and come back through getObjList, which fills new
 * instances field by field. insertOrUpdate depends on the count from update to tell whether the
 * row exists.
 */
package org.ixrilix.common.data.database.jdbc;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ixrilix.common.data.database.annotation.Column;
import org.ixrilix.common.data.database.annotation.DateTime;
import org.ixrilix.common.data.database.annotation.FlagBoolean;
import org.ixrilix.common.data.database.annotation.PrimaryKey;
import org.ixrilix.common.data.database.annotation.Sequence;

/**
 * Reads and writes objects of a @Table class whose fields carry @Column; the fields are used
 * directly. @PrimaryKey columns find the row of an update, a null @Sequence field takes the next
 * value of its sequence on insert, @DateTime fields hold epoch milliseconds of a DATETIME column and
 * @FlagBoolean booleans are stored as 'Y'/'N'. A database error is thrown as IllegalStateException.
 */
public class JdbcObjects {

	private static class ObjColumn {
		Field field;
		String name;
		/** -1 when not a key column */
		int keySeq = -1;
		String sequence;
		boolean dateTime;
		boolean flag;
	}

	/**
	 * Per-class column arrays shared by all threads, filled lazily by getColumns and never
	 * cleared.
	 */
	private static final Map<Class<?>, ObjColumn[]> columnMap = new ConcurrentHashMap<Class<?>, ObjColumn[]>();

	public static int insert(Object object) {
		return insert(Collections.singletonList(object));
	}

	/** One batch; all objects are of the class of the first. Returns the rows inserted. */
	public static int insert(List<?> objects) {
		// Returns before objects.get(0), so an empty list runs no SQL.
		if (objects.isEmpty()) return 0;
		Class<?> objClass = objects.get(0).getClass();
		// Columns come from the first object's class, and every later object is read through those
		// Field handles, so the list must hold one class.
		ObjColumn[] columns = getColumns(objClass);
		StringBuilder names = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		for (ObjColumn column : columns) {
			names.append(',').append(column.name);
			marks.append(",?");
		}
		String sql = "INSERT INTO " + JDBCVoUtil.tableName(objClass, null) + " (" + names.substring(1) + ") VALUES ("
				+ marks.substring(1) + ")";
		try {
			Connection conn = JDBCVoUtil.connection(null);
			try (PreparedStatement ps = conn.prepareStatement(sql)) {
				for (Object object : objects) {
					for (int i = 0; i < columns.length; i++) {
						// A null @Sequence field is filled from its sequence before binding and
						// keeps that value, so after the insert the caller's object holds the new
						// key.
						if (columns[i].sequence != null && columns[i].field.get(object) == null) {
							columns[i].field.set(object, JDBCVoUtil.nextVal(conn, columns[i].sequence, columns[i].field.getType()));
						}
						setParameter(ps, i + 1, object, columns[i]);
					}
					ps.addBatch();
				}
				ps.executeBatch();
			}
			// The result is the list size, not the per-row counts that executeBatch returns.
			return objects.size();
		} catch (Exception e) {
			// Any failure, reflection or SQL, is rethrown with the statement text appended.
			throw new IllegalStateException(e.getMessage() + " [" + sql + "]", e);
		}
	}

	/**
	 * Updates the row found by the @PrimaryKey columns and returns the rows matched. isNullUpdate
	 * true writes null fields as NULL; false leaves their columns as they are.
	 */
	public static int update(Object object, boolean isNullUpdate) {
		Class<?> objClass = object.getClass();
		List<ObjColumn> keys = new ArrayList<ObjColumn>();
		List<ObjColumn> sets = new ArrayList<ObjColumn>();
		String sql = null;
		try {
			// Each column goes into exactly one list, and a key column never goes into SET, so
			// update cannot change key values.
			for (ObjColumn column : getColumns(objClass)) {
				if (column.keySeq >= 0) {
					keys.add(column);
				} else if (isNullUpdate || column.field.get(object) != null) {
					sets.add(column);
				}
			}
			if (keys.isEmpty()) throw new IllegalStateException(objClass.getName() + " has no @PrimaryKey");
			// WHERE order follows @PrimaryKey seq, not field order; the sort is stable, so equal
			// seq values keep field order.
			keys.sort(Comparator.comparingInt(column -> column.keySeq));
			// With nothing to SET, the UPDATE is replaced by a SELECT COUNT(*) with the same
			// WHERE, so the result still counts matching rows. Example: key ID and only a null
			// NAME with isNullUpdate false gives SELECT COUNT(*) FROM T WHERE ID = ?, which
			// returns 1 when the row exists.
			StringBuilder sb = new StringBuilder(sets.isEmpty() ? "SELECT COUNT(*) FROM " : "UPDATE ")
					.append(JDBCVoUtil.tableName(objClass, null)).append(sets.isEmpty() ? "" : " SET ");
			for (int i = 0; i < sets.size(); i++) {
				sb.append(i == 0 ? "" : ", ").append(sets.get(i).name).append(" = ?");
			}
			for (int i = 0; i < keys.size(); i++) {
				sb.append(i == 0 ? " WHERE " : " AND ").append(keys.get(i).name).append(" = ?");
			}
			sql = sb.toString();
			try (PreparedStatement ps = JDBCVoUtil.connection(null).prepareStatement(sql)) {
				// SET columns are bound first, then keys, in the same order that the SQL text
				// lists their placeholders.
				int index = 1;
				for (ObjColumn column : sets) {
					setParameter(ps, index++, object, column);
				}
				for (ObjColumn column : keys) {
					setParameter(ps, index++, object, column);
				}
				if (sets.isEmpty()) {
					try (ResultSet rs = ps.executeQuery()) {
						return rs.next() ? rs.getInt(1) : 0;
					}
				}
				return ps.executeUpdate();
			}
		} catch (IllegalStateException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e.getMessage() + " [" + sql + "]", e);
		}
	}

	/** Updates the row, or inserts it when no row has its key. */
	public static int insertOrUpdate(Object object, boolean isNullUpdate) {
		// The insert runs only on a zero count. Because of the SELECT COUNT(*) path in update,
		// this works even when no column would be set.
		int result = update(object, isNullUpdate);
		if (result != 0) return result;
		return insert(object);
	}

	public static <T> List<T> getObjList(Class<T> objClass, String where) {
		return getObjList(objClass, where, null);
	}

	/**
	 * Rows of the @Table of objClass matching where (may be null), with the @Table where and
	 * orderBy applied.
	 */
	public static <T> List<T> getObjList(Class<T> objClass, String where,
			Map<Integer, PrepareStatementData> prepareStatementDataMap) {
		String sql = JDBCVoUtil.selectSql(objClass, null, where, null);
		try (PreparedStatement ps = JDBCVoUtil.connection(null).prepareStatement(sql)) {
			JDBCVoUtil.bind(ps, prepareStatementDataMap);
			try (ResultSet rs = ps.executeQuery()) {
				Map<String, ObjColumn> byName = new HashMap<String, ObjColumn>();
				for (ObjColumn column : getColumns(objClass)) {
					// Names are upper-cased on both sides, so result labels match @Column names
					// regardless of case; if two fields share a name, the later field wins.
					byName.put(column.name.toUpperCase(), column);
				}
				ResultSetMetaData meta = rs.getMetaData();
				ObjColumn[] columns = new ObjColumn[meta.getColumnCount()];
				for (int i = 0; i < columns.length; i++) {
					// A result column with no matching @Column field maps to null and is skipped
					// for every row.
					columns[i] = byName.get(meta.getColumnLabel(i + 1).toUpperCase());
				}
				// A no-argument constructor is required, and a private one is allowed; without
				// one, the NoSuchMethodException is wrapped below.
				Constructor<T> constructor = objClass.getDeclaredConstructor();
				constructor.setAccessible(true);
				List<T> list = new ArrayList<T>();
				while (rs.next()) {
					T object = constructor.newInstance();
					for (int i = 0; i < columns.length; i++) {
						if (columns[i] == null) continue;
						Class<?> type = columns[i].field.getType();
						Object value = JDBCVoUtil.readValue(rs, i + 1, meta.getColumnType(i + 1), type);
						// A SQL NULL is not written into a primitive field, which keeps its
						// default (0 or false), because Field.set would reject null there.
						if (value != null || !type.isPrimitive()) columns[i].field.set(object, value);
					}
					list.add(object);
				}
				return list;
			}
		} catch (Exception e) {
			throw new IllegalStateException(e.getMessage() + " [" + sql + "]", e);
		}
	}

	private static ObjColumn[] getColumns(Class<?> objClass) {
		ObjColumn[] columns = columnMap.get(objClass);
		if (columns != null) return columns;
		List<ObjColumn> list = new ArrayList<ObjColumn>();
		for (Field field : JDBCVoUtil.getFieldArray(objClass)) {
			Column column = field.getAnnotation(Column.class);
			if (column == null) continue;
			field.setAccessible(true);
			ObjColumn objColumn = new ObjColumn();
			objColumn.field = field;
			objColumn.name = column.name();
			PrimaryKey key = field.getAnnotation(PrimaryKey.class);
			if (key != null) objColumn.keySeq = key.seq();
			Sequence sequence = field.getAnnotation(Sequence.class);
			if (sequence != null) objColumn.sequence = sequence.name();
			objColumn.dateTime = field.isAnnotationPresent(DateTime.class);
			objColumn.flag = field.isAnnotationPresent(FlagBoolean.class);
			list.add(objColumn);
		}
		columns = list.toArray(new ObjColumn[list.size()]);
		columnMap.put(objClass, columns);
		return columns;
	}

	private static void setParameter(PreparedStatement ps, int index, Object object, ObjColumn column)
			throws Exception {
		Object value = column.field.get(object);
		// Only @FlagBoolean fields are converted, and their value must be a Boolean; a null value
		// is not converted.
		if (column.flag && value != null) value = ((Boolean) value) ? "Y" : "N";
		JDBCVoUtil.setParameter(ps, index, value, column.dateTime);
	}
}
