package org.ixrilix.ara.storage.make;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.engine.IxrilixEngine;
import org.ixrilix.open.api.server.receive.MessageReceiver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Takes this engine's share of a storage being made (pushed by EngineDataSender, id
 * "storageId:flags") and writes it to a new file in the engine's folder of the storage: the part
 * folder, or the copy folder when the flags say C; the folder is emptied first unless they say A.
 * BULK0003 to BULK0005 ask about the last share received, and BULK0005 records the folder.
 * The part folder is bulk.storage.path/storageId when the engine's settings name
 * bulk.storage.path, else TB_ARA_STORAGE.PATH_STORAGE/engineCode; the copy folder is
 * bulk.storage.copy.path/storageId, else TB_ARA_STORAGE.PATH_STORAGE/copy_engineCode.
 */
public class StorageDataReceiver extends MessageReceiver {

	private static final Logger logger = LoggerFactory.getLogger(StorageDataReceiver.class);

	private static final Map<String, StorageDataReceiver> receiverMap = new ConcurrentHashMap<String, StorageDataReceiver>();

	private String storageId;

	private boolean isCopy;

	private String path;

	private Writer writer;

	private volatile boolean isEnd = false;

	private volatile boolean isError = false;

	@Override
	public void setId(String id) {
		super.setId(id);
		int index = id.lastIndexOf(':');
		storageId = id.substring(0, index);
		isCopy = id.charAt(index + 1) == 'C';
		receiverMap.put(storageId, this);
		try {
			path = isCopy ? getCopyPath(storageId) : getPartPath(storageId);
			File dir = new File(path);
			if(id.charAt(index + 2) != 'A') FileUtil.delete(dir);
			dir.mkdirs();
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(dir, System.currentTimeMillis() + ".data")), StandardCharsets.UTF_8));
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			isError = true;
		}
	}

	@Override
	public void receiveData(String data) {
		if(isError) return;
		try {
			writer.write(data);
		}
		catch(IOException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			isError = true;
		}
	}

	@Override
	public void end() {
		try {
			if(writer != null) writer.close();
		}
		catch(IOException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			isError = true;
		}
		isEnd = true;
	}

	/**
	 * The last share received for the storage, or null.
	 */
	public static StorageDataReceiver getReceiver(String storageId) {
		return receiverMap.get(storageId);
	}

	public static StorageDataReceiver removeReceiver(String storageId) {
		return receiverMap.remove(storageId);
	}

	public boolean isEnd() {
		return isEnd;
	}

	public boolean isError() {
		return isError;
	}

	public boolean isCopy() {
		return isCopy;
	}

	public String getPath() {
		return path;
	}

	public static String getPartPath(String storageId) throws SQLException {
		return getPath(storageId, Config.getConfig("bulk.storage.path"), "");
	}

	public static String getCopyPath(String storageId) throws SQLException {
		return getPath(storageId, Config.getConfig("bulk.storage.copy.path"), "copy_");
	}

	private static String getPath(String storageId, String basePath, String prefix) throws SQLException {
		if(basePath != null) return basePath + File.separator + storageId;
		try (PreparedStatement ps = ApplicationConnectionPool.getInstance().getConnection().prepareStatement("SELECT PATH_STORAGE FROM TB_ARA_STORAGE WHERE ID_STORAGE = ?")) {
			ps.setString(1, storageId);
			try (ResultSet rs = ps.executeQuery()) {
				if(!rs.next() || rs.getString(1) == null) throw new IllegalStateException("storage path not set: " + storageId);
				return rs.getString(1) + File.separator + prefix + IxrilixEngine.getInstance().getCode();
			}
		}
	}

	/**
	 * Records that this engine holds a part (TB_ARA_STORAGE_ENGINE) or a copy (TB_ARA_STORAGE_COPY)
	 * of the storage in the folder.
	 */
	public static void register(String storageId, boolean isCopy, String path) throws SQLException {
		String table = isCopy ? "TB_ARA_STORAGE_COPY" : "TB_ARA_STORAGE_ENGINE";
		String engineCode = IxrilixEngine.getInstance().getCode();
		Connection conn = ApplicationConnectionPool.getInstance().getConnection();
		try (PreparedStatement ps = conn.prepareStatement("DELETE FROM " + table + " WHERE ID_STORAGE = ? AND CD_ENGINE = ?")) {
			ps.setString(1, storageId);
			ps.setString(2, engineCode);
			ps.executeUpdate();
		}
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO " + table + " (ID_STORAGE, CD_ENGINE, PATH_STORAGE) VALUES (?, ?, ?)")) {
			ps.setString(1, storageId);
			ps.setString(2, engineCode);
			ps.setString(3, path);
			ps.executeUpdate();
		}
	}
}
