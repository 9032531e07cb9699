/*
 * Collects the folder paths of the storage's engine parts and backup copies, deletes each folder
 * from disk, then deletes those rows and, when isInfoDelete, flags the storage row with FG_DEL =
 * 'Y'. A folder that fails to delete is logged and makes the result false, yet the row deletes
 * still run; an SQLException stops at once and returns false.
 */
package org.ixrilix.ara.storage;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Deletes a storage's documents: the folders of its parts (TB_ARA_STORAGE_ENGINE) and copies
 * (TB_ARA_STORAGE_COPY), as seen from this host, and those rows; the storage row itself is
 * marked deleted only when isInfoDelete.
 */
public class StorageDelete {

	private static final Logger logger = LoggerFactory.getLogger(StorageDelete.class);

	public static boolean delete(String storageId, boolean isInfoDelete) {
		boolean isDelete = true;
		try {
			Connection conn = ApplicationConnectionPool.getInstance().getConnection();
			List<String> pathList = new ArrayList<String>();
			// The first query falls back to the storage's own PATH_STORAGE when an engine row has
			// none; both queries add to one list, so a path found by both is listed twice.
			for(String sql : new String[] {"SELECT NVL(E.PATH_STORAGE, S.PATH_STORAGE) FROM TB_ARA_STORAGE_ENGINE E, TB_ARA_STORAGE S WHERE E.ID_STORAGE = ? AND S.ID_STORAGE = E.ID_STORAGE",
					"SELECT PATH_STORAGE FROM TB_ARA_STORAGE_COPY WHERE ID_STORAGE = ?"}) {
				try (PreparedStatement ps = conn.prepareStatement(sql)) {
					ps.setString(1, storageId);
					try (ResultSet rs = ps.executeQuery()) {
						while(rs.next()) pathList.add(rs.getString(1));
					}
				}
			}
			for(String path : pathList) {
				// A null path is skipped and not counted as a failure.
				if(path != null && !FileUtil.delete(path)) {
					logger.error("storage folder delete fail: " + path);
					isDelete = false;
				}
			}
			List<String> sqlList = new ArrayList<String>();
			sqlList.add("DELETE FROM TB_ARA_STORAGE_ENGINE WHERE ID_STORAGE = ?");
			sqlList.add("DELETE FROM TB_ARA_STORAGE_COPY WHERE ID_STORAGE = ?");
			if(isInfoDelete) sqlList.add("UPDATE TB_ARA_STORAGE SET FG_DEL = 'Y' WHERE ID_STORAGE = ?");
			for(String sql : sqlList) {
				try (PreparedStatement ps = conn.prepareStatement(sql)) {
					ps.setString(1, storageId);
					ps.executeUpdate();
				}
			}
		}
		catch(SQLException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			return false;
		}
		return isDelete;
	}
}
