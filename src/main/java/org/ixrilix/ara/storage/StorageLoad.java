package org.ixrilix.ara.storage;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.common.listener.CompleteListener;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.engine.IxrilixEngine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads this engine's part of the job's storages. The part of a storage is the folder that
 * TB_ARA_STORAGE_ENGINE gives this engine (its PATH_STORAGE, or else TB_ARA_STORAGE.PATH_STORAGE);
 * every file in it holds one document per line as a JSON object (id, title, contents, docType,
 * langCode, collectCode, regDataDateTime in ms, data: the document's own data). The in threads read the files, make each line a
 * text-mined Document and queue it; the workers take them with getDocument. When every in thread
 * has finished, the complete listener is told.
 */
public class StorageLoad {

	private static final Logger logger = LoggerFactory.getLogger(StorageLoad.class);

	/**
	 * Documents read and not yet taken; the in threads wait while it is full.
	 */
	private static final int QUEUE_SIZE = 1000;

	private final String[] storageIdArray;

	private final int inThreadCount;

	private final BlockingQueue<Document> documentQueue = new LinkedBlockingQueue<Document>(QUEUE_SIZE);

	private volatile CompleteListener completeListener;

	private volatile boolean isComplete = false;

	private int readerCount = 0;

	public StorageLoad(String[] storageIdArray, int inThreadCount) {
		this.storageIdArray = storageIdArray;
		this.inThreadCount = inThreadCount;
	}

	public String[] getStorageIdArray() {
		return storageIdArray;
	}

	/**
	 * Told at the end of each load (and reload).
	 */
	public void setCompleteListener(CompleteListener completeListener) {
		this.completeListener = completeListener;
	}

	/**
	 * Finds the files of this engine's parts and starts the in threads; returns at once.
	 * @throws IllegalStateException when a part's folder is not there or the database fails
	 */
	public void load() {
		Queue<StorageFile> fileQueue = new ConcurrentLinkedQueue<StorageFile>(getStorageFiles());
		logger.debug("storage load file count: " + fileQueue.size() + ", thread count: " + inThreadCount);

		synchronized(this) {
			isComplete = false;
			readerCount = inThreadCount;
		}
		for(int i=0;i<inThreadCount;i++) {
			Thread reader = new Thread(() -> read(fileQueue), "storage-load-" + i);
			reader.setDaemon(true);
			reader.start();
		}
	}

	/**
	 * Reads the storages again from the start, for a work's second pass over the documents.
	 */
	public void reload() {
		load();
	}

	/**
	 * The next document; waits while the in threads are still reading.
	 * @return null when every document has been taken
	 */
	public Document getDocument() {
		try {
			while(true) {
				// Read before the poll: every document is queued before the load is marked complete.
				boolean isLoadEnd = isComplete;
				Document document = documentQueue.poll(100, TimeUnit.MILLISECONDS);
				if(document != null) return document;
				if(isLoadEnd) return null;
			}
		}
		catch(InterruptedException e) {
			Thread.currentThread().interrupt();
			return null;
		}
	}

	private List<StorageFile> getStorageFiles() {
		String engineCode = IxrilixEngine.getInstance().getCode();
		String sql = "SELECT NVL(E.PATH_STORAGE, S.PATH_STORAGE) FROM TB_ARA_STORAGE_ENGINE E, TB_ARA_STORAGE S "
				+ "WHERE E.ID_STORAGE = ? AND E.CD_ENGINE = ? AND S.ID_STORAGE = E.ID_STORAGE AND S.FG_DEL = 'N'";

		List<StorageFile> fileList = new ArrayList<StorageFile>();
		try (PreparedStatement ps = ApplicationConnectionPool.getInstance().getConnection().prepareStatement(sql)) {
			for(String storageId : storageIdArray) {
				ps.setString(1, storageId);
				ps.setString(2, engineCode);
				String path = null;
				try (ResultSet rs = ps.executeQuery()) {
					if(rs.next()) path = rs.getString(1);
				}
				// This engine holds no part of the storage.
				if(path == null) continue;

				File[] files = new File(path).listFiles();
				if(files == null) throw new IllegalStateException("storage folder not found: " + path + ", storage id: " + storageId);
				Arrays.sort(files);
				for(File file : files) {
					if(file.isFile()) fileList.add(new StorageFile(storageId, file));
				}
			}
		}
		catch(SQLException e) {
			throw new IllegalStateException(sql, e);
		}
		return fileList;
	}

	/**
	 * An in thread: reads files until none is left. A line that cannot be read as a document is
	 * logged and skipped.
	 */
	private void read(Queue<StorageFile> fileQueue) {
		try {
			StorageFile storageFile;
			while((storageFile = fileQueue.poll()) != null) {
				try (BufferedReader reader = Files.newBufferedReader(storageFile.file.toPath(), StandardCharsets.UTF_8)) {
					String line;
					while((line = reader.readLine()) != null) {
						if(line.isEmpty()) continue;
						Document document;
						try {
							document = toDocument(storageFile.storageId, line);
							TextMining.mining(document);
						}
						catch(RuntimeException e) {
							logger.error(storageFile.file + "\n" + ExceptionUtil.getStackTrace(e));
							continue;
						}
						documentQueue.put(document);
					}
				}
				catch(IOException e) {
					logger.error(storageFile.file + "\n" + ExceptionUtil.getStackTrace(e));
				}
			}
		}
		catch(InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		finally {
			readEnd();
		}
	}

	private void readEnd() {
		synchronized(this) {
			readerCount--;
			if(readerCount > 0) return;
			isComplete = true;
		}
		logger.debug("storage load complete");
		CompleteListener listener = completeListener;
		if(listener != null) listener.complete();
	}

	private static Document toDocument(String storageId, String line) {
		JsonObject jsonObject = JsonParser.parseString(line).getAsJsonObject();

		Document document = new Document();
		document.setStorageId(storageId);
		document.setId(getString(jsonObject, "id"));
		document.setTitle(getString(jsonObject, "title"));
		document.setContents(getString(jsonObject, "contents"));
		document.setCollectCode(getString(jsonObject, "collectCode"));
		String docType = getString(jsonObject, "docType");
		if(docType != null) document.setDocType(docType);
		String langCode = getString(jsonObject, "langCode");
		if(langCode != null) document.setLangCode(langCode);
		JsonElement timeElement = jsonObject.get("regDataDateTime");
		if(timeElement != null && !timeElement.isJsonNull()) document.setRegDataDateTime(timeElement.getAsLong());
		JsonElement dataElement = jsonObject.get("data");
		if(dataElement != null && !dataElement.isJsonNull()) document.setData(dataElement.isJsonPrimitive() ? dataElement.getAsString() : dataElement.toString());
		return document;
	}

	private static String getString(JsonObject jsonObject, String key) {
		JsonElement element = jsonObject.get(key);
		if(element == null || element.isJsonNull()) return null;
		return element.getAsString();
	}

	private static class StorageFile {

		private final String storageId;

		private final File file;

		private StorageFile(String storageId, File file) {
			this.storageId = storageId;
			this.file = file;
		}
	}
}
