package org.ixrilix.ara.storage.ha;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.common.handler.EndHandler;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Restores a storage from a backup copy: the engine of the restore node, which keeps a copy of the
 * whole storage, becomes its only holder (TB_ARA_STORAGE_ENGINE gets that engine with the copy's
 * folder, in place of the engines that held the storage), and the copy is no longer a spare.
 * Runs in its own thread and tells the end handler Boolean.TRUE or Boolean.FALSE.
 */
public class StorageRestore {

	private static final Logger logger = LoggerFactory.getLogger(StorageRestore.class);

	private final String storageId;

	private StorageServerNode restoreNode;

	private EndHandler endHandler;

	public StorageRestore(String storageId) {
		this.storageId = storageId;
	}

	public void setRestoreNode(StorageServerNode restoreNode) {
		this.restoreNode = restoreNode;
	}

	public void setEndHandler(EndHandler endHandler) {
		this.endHandler = endHandler;
	}

	public void restore() {
		new Thread(() -> endHandler.end(Boolean.valueOf(moveToCopy())), "storage-restore-" + storageId).start();
	}

	private boolean moveToCopy() {
		Connection conn = null;
		try {
			logger.info("storage restore: " + storageId + " -> engine " + restoreNode.getEngineCode() + " " + restoreNode.getPath());
			conn = ApplicationConnectionPool.getInstance().getConnection();
			conn.setAutoCommit(false);
			try (PreparedStatement ps = conn.prepareStatement("DELETE FROM TB_ARA_STORAGE_ENGINE WHERE ID_STORAGE = ?")) {
				ps.setString(1, storageId);
				ps.executeUpdate();
			}
			try (PreparedStatement ps = conn.prepareStatement("INSERT INTO TB_ARA_STORAGE_ENGINE (ID_STORAGE, CD_ENGINE, PATH_STORAGE) VALUES (?, ?, ?)")) {
				ps.setString(1, storageId);
				ps.setString(2, restoreNode.getEngineCode());
				ps.setString(3, restoreNode.getPath());
				ps.executeUpdate();
			}
			try (PreparedStatement ps = conn.prepareStatement("DELETE FROM TB_ARA_STORAGE_COPY WHERE ID_STORAGE = ? AND CD_ENGINE = ?")) {
				ps.setString(1, storageId);
				ps.setString(2, restoreNode.getEngineCode());
				ps.executeUpdate();
			}
			conn.commit();
			return true;
		}
		catch(Exception e) {
			logger.error("storage restore fail: " + storageId + "\n" + ExceptionUtil.getStackTrace(e));
			try {
				if(conn != null) conn.rollback();
			}
			catch(SQLException rollbackException) {
				logger.error(ExceptionUtil.getStackTrace(rollbackException));
			}
			return false;
		}
		finally {
			try {
				if(conn != null) conn.setAutoCommit(true);
			}
			catch(SQLException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
	}
}
