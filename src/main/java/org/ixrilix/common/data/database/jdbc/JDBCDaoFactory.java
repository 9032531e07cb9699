package org.ixrilix.common.data.database.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;

/**
 * Finds the implementation of a DAO interface: for interface p.dao.X it creates p.jdbc.XImpl
 * followed by the suffix with its first letter in upper case (Mariadb, File, Hbase), or p.jdbc.XImpl
 * when no class has that suffix.
 */
public class JDBCDaoFactory {

	public static <T> T getDao(Class<T> daoInterface) {
		return getDao(daoInterface, "");
	}

	public static <T> T getDao(Class<T> daoInterface, String suffix) {
		try {
			return daoInterface.cast(implementation(daoInterface, suffix).getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("dao implementation error: " + daoInterface.getName(), e);
		}
	}

	/**
	 * The implementation is created with the connection it is to use; one that takes a connection pool
	 * (setConnectionPool) is given a pool of the connection's database.
	 */
	public static <T> T getDao(Class<T> daoInterface, String suffix, Connection conn) {
		try {
			Class<?> implementation = implementation(daoInterface, suffix);
			try {
				return daoInterface.cast(implementation.getDeclaredConstructor(Connection.class).newInstance(conn));
			} catch (NoSuchMethodException e) {
				T dao = daoInterface.cast(implementation.getDeclaredConstructor().newInstance());
				implementation.getMethod("setConnectionPool", ApplicationConnectionPool.class).invoke(dao, new ApplicationConnectionPool(conn.getCatalog()));
				return dao;
			}
		} catch (ReflectiveOperationException | SQLException e) {
			throw new IllegalArgumentException("dao implementation error: " + daoInterface.getName(), e);
		}
	}

	private static Class<?> implementation(Class<?> daoInterface, String suffix) throws ClassNotFoundException {
		String packageName = daoInterface.getPackage().getName();
		if (packageName.endsWith(".dao")) packageName = packageName.substring(0, packageName.length() - 4);
		String implName = packageName + ".jdbc." + daoInterface.getSimpleName() + "Impl";
		if (suffix != null && !suffix.isEmpty()) {
			try {
				return Class.forName(implName + Character.toUpperCase(suffix.charAt(0)) + suffix.substring(1));
			} catch (ClassNotFoundException e) {
			}
		}
		return Class.forName(implName);
	}
}
