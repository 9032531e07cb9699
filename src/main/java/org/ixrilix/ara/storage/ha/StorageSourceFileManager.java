/*
 * Picks, for each storage id, a live engine holding its backup copy: copy rows are read in
 * engine-code order and each engine's API address is pinged until one answers. The result array
 * matches the input order, one entry per id, with a null node where no engine answered.
 */
package org.ixrilix.ara.storage.ha;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.open.api.system.PingApi;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The backup copies of the storages' files (TB_ARA_STORAGE_COPY).
 */
public class StorageSourceFileManager {

	private static final Logger logger = LoggerFactory.getLogger(StorageSourceFileManager.class);

	/**
	 * For each storage, the first engine (by engine code) that keeps a copy of it and answers a
	 * ping; the node is null when there is none.
	 */
	public static StorageRestoreCopyNode[] getRestoreCopyNodes(String[] storageIds) {
		String sql = "SELECT CD_ENGINE, PATH_STORAGE FROM TB_ARA_STORAGE_COPY WHERE ID_STORAGE = ? ORDER BY CD_ENGINE";

		StorageRestoreCopyNode[] copyNodes = new StorageRestoreCopyNode[storageIds.length];
		try (PreparedStatement ps = ApplicationConnectionPool.getInstance().getConnection().prepareStatement(sql)) {
			for(int i=0;i<storageIds.length;i++) {
				StorageServerNode serverNode = null;
				ps.setString(1, storageIds[i]);
				try (ResultSet rs = ps.executeQuery()) {
					// Stops reading rows once a node is found, so later engines are not pinged.
					while(serverNode == null && rs.next()) {
						String engineCode = rs.getString(1);
						IpPort ipPort = EngineUtil.getApiIpPort(engineCode);
						if(PingApi.ping(ipPort.getIpAddress(), ipPort.getPort())) {
							serverNode = new StorageServerNode(engineCode, rs.getString(2));
						}
					}
				}
				copyNodes[i] = new StorageRestoreCopyNode(storageIds[i], serverNode);
			}
		}
		catch(SQLException e) {
			// On a database error, ids already resolved keep their node and the rest get a null
			// node, so callers still receive a full array with no null entries.
			logger.error(sql + "\n" + ExceptionUtil.getStackTrace(e));
			for(int i=0;i<storageIds.length;i++) {
				if(copyNodes[i] == null) copyNodes[i] = new StorageRestoreCopyNode(storageIds[i], null);
			}
		}
		return copyNodes;
	}
}
