/*
 * Registers a bulk storage record in the database, then asks the master engine over one ApiClient
 * connection to build it from a file and, for BULK0008 and BULK0011, to run a job. Every method
 * first inserts a MakeStorageInfoVo with the given id, the ITCTLD format and the path
 * "bulk/storage/<id>". It then resolves the master engine from the database, sends one command and
 * returns the reply after disconnecting. The overloads differ only in the command code (BULK0007,
 * BULK0008 by label, BULK0011 by id) and in which trailing fields come from the caller rather than
 * the NONE and org.ixrilix defaults.
 */
package org.ixrilix.ara.bulk.console;

import org.ixrilix.ara.storage.format.StorageFileFormat;
import org.ixrilix.ara.storage.make.vo.MakeStorageInfoVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.engine.node.MasterNode;
import org.ixrilix.open.api.client.ApiClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BulkExcelConsole {

	private static final Logger logger = LoggerFactory.getLogger(BulkExcelConsole.class);
	
	/**
	 * Sent in the config field when the caller gives no config JSON, so BULK0008 and BULK0011
	 * messages always carry four fields after the command code.
	 */
	public final static String NULL_CONFIG_JSON_STR = "NONE"; 
	/**
	 * Sent in the completion-class field when the caller gives none, so that field is never left
	 * empty by the shorter overloads.
	 */
	public final static String NULL_OUTPUT_SEND_COMPLETE_CLASS = "org.ixrilix"; 

	
	public static final String makeStorage(String storageId, String filePath) {
		MakeStorageInfoVo infoVo = new MakeStorageInfoVo();
		infoVo.setID_STORAGE(storageId);
		infoVo.setTP_FILE_FORMAT(StorageFileFormat.ITCTLD.toString());
		// The storage path comes from the id alone, so id "s1" is stored at "bulk/storage/s1"
		// whatever filePath is given.
		infoVo.setPATH_STORAGE("bulk/storage/" + storageId);
		// The insert runs before any connection is opened. If the later lookup or send throws,
		// nothing here removes the inserted row.
		JDBCVoUtil.insert(infoVo);
		
		String storageMakeCode = MasterNode.getMasterEngineCodeToDb();
		IpPort ipPort = EngineUtil.getApiIpPort(storageMakeCode);
		logger.debug("make storage using excel, storage id : " + storageId);
		logger.debug("filePath : " + filePath);
		
		ApiClient apiClient = new ApiClient(ipPort.getIpAddress(), ipPort.getPort());
		String result = apiClient.sendToReceiveMessage("BULK0007" + storageId + "," + filePath);
		apiClient.disConnect();
		return result;
	}
	
		
	
	/**
	 * Registers the storage the same way as makeStorage, then sends BULK0008 with both optional
	 * fields filled by the constants above. For example, id "s1" and path "/data/a.xlsx" send
	 * "BULK0008s1‡/data/a.xlsx‡org.ixrilix‡NONE".
	 */
	public static String makeStorageAndJobExecuteByLabel(String storageId, String filePath) {
		MakeStorageInfoVo infoVo = new MakeStorageInfoVo();
		infoVo.setID_STORAGE(storageId);
		infoVo.setTP_FILE_FORMAT(StorageFileFormat.ITCTLD.toString());
		infoVo.setPATH_STORAGE("bulk/storage/" + storageId);
		JDBCVoUtil.insert(infoVo);
		
		String storageMakeCode = MasterNode.getMasterEngineCodeToDb();
		IpPort ipPort = EngineUtil.getApiIpPort(storageMakeCode);
		ApiClient apiClient = new ApiClient(ipPort.getIpAddress(), ipPort.getPort());
		logger.debug("make storage and execute job using excel, storage id : " + storageId);
		logger.debug("filePath : " + filePath);
		
		// fields after the command code are separated by '\u2021'
		String result = apiClient.sendToReceiveMessage("BULK0008" + storageId + "\u2021" + filePath + "\u2021" + NULL_OUTPUT_SEND_COMPLETE_CLASS + "\u2021" + NULL_CONFIG_JSON_STR);
		apiClient.disConnect();
		return result;
	}
	
	

	/**
	 * Same as the two-argument form, but the caller's completion class is sent as the third field.
	 * The config field still falls back to NULL_CONFIG_JSON_STR.
	 */
	public static final String makeStorageAndJobExecuteByLabel(String storageId, String filePath, String outputSendCompleteClass) {
		MakeStorageInfoVo infoVo = new MakeStorageInfoVo();
		infoVo.setID_STORAGE(storageId);
		infoVo.setTP_FILE_FORMAT(StorageFileFormat.ITCTLD.toString());
		infoVo.setPATH_STORAGE("bulk/storage/" + storageId);
		JDBCVoUtil.insert(infoVo);
		
		String storageMakeCode = MasterNode.getMasterEngineCodeToDb();
		IpPort ipPort = EngineUtil.getApiIpPort(storageMakeCode);
		ApiClient apiClient = new ApiClient(ipPort.getIpAddress(), ipPort.getPort());
		logger.debug("make storage and execute job using excel, storage id : " + storageId);
		logger.debug("filePath : " + filePath);
		logger.debug("outputSendCompleteClass : " + outputSendCompleteClass);
		String result = apiClient.sendToReceiveMessage("BULK0008" + storageId + "\u2021" + filePath + "\u2021" + outputSendCompleteClass + "\u2021" + NULL_CONFIG_JSON_STR);
		apiClient.disConnect();
		return result;
	}
	
	/**
	 * Fills all four fields from the arguments. A null configJsonStr is concatenated as the text
	 * "null" rather than replaced by NONE.
	 */
	public static String makeStorageAndJobExecuteByLabel(String storageId, String filePath, String outputSendCompleteClass, String configJsonStr) {
		MakeStorageInfoVo infoVo = new MakeStorageInfoVo();
		infoVo.setID_STORAGE(storageId);
		infoVo.setTP_FILE_FORMAT(StorageFileFormat.ITCTLD.toString());
		infoVo.setPATH_STORAGE("bulk/storage/" + storageId);
		JDBCVoUtil.insert(infoVo);
		
		String storageMakeCode = MasterNode.getMasterEngineCodeToDb();
		IpPort ipPort = EngineUtil.getApiIpPort(storageMakeCode);
		ApiClient apiClient = new ApiClient(ipPort.getIpAddress(), ipPort.getPort());
		logger.debug("make storage and execute job using excel, storage id : " + storageId);
		logger.debug("filePath : " + filePath);
		logger.debug("outputSendCompleteClass : " + outputSendCompleteClass);
		logger.debug("nlpConfig : " + configJsonStr);
		
		String result = apiClient.sendToReceiveMessage("BULK0008" + storageId + "\u2021" + filePath + "\u2021" + outputSendCompleteClass + "\u2021" + configJsonStr);
		apiClient.disConnect();
		return result;
	}
	
	/**
	 * Registers the storage the same way as the label variants but sends BULK0011, with both
	 * optional fields set to the class defaults.
	 */
	public static final String makeStorageAndJobExecuteById(String storageId, String filePath) {
		MakeStorageInfoVo infoVo = new MakeStorageInfoVo();
		infoVo.setID_STORAGE(storageId);
		infoVo.setTP_FILE_FORMAT(StorageFileFormat.ITCTLD.toString());
		infoVo.setPATH_STORAGE("bulk/storage/" + storageId);
		JDBCVoUtil.insert(infoVo);
		
		String storageMakeCode = MasterNode.getMasterEngineCodeToDb();
		IpPort ipPort = EngineUtil.getApiIpPort(storageMakeCode);
		ApiClient apiClient = new ApiClient(ipPort.getIpAddress(), ipPort.getPort());
		logger.debug("make storage and execute job using excel, storage id : " + storageId);
		logger.debug("filePath : " + filePath);
		String result = apiClient.sendToReceiveMessage("BULK0011" + storageId + "\u2021" + filePath + "\u2021" +  NULL_OUTPUT_SEND_COMPLETE_CLASS + "\u2021" + NULL_CONFIG_JSON_STR);
		apiClient.disConnect();
		return result;
	}
	
	/**
	 * Sends the caller's completion class as the third field and defaults the config to NONE.
	 */
	public static final String makeStorageAndJobExecuteById(String storageId, String filePath, String outputSendCompleteClass) {
		MakeStorageInfoVo infoVo = new MakeStorageInfoVo();
		infoVo.setID_STORAGE(storageId);
		infoVo.setTP_FILE_FORMAT(StorageFileFormat.ITCTLD.toString());
		infoVo.setPATH_STORAGE("bulk/storage/" + storageId);
		JDBCVoUtil.insert(infoVo);
		
		String storageMakeCode = MasterNode.getMasterEngineCodeToDb();
		IpPort ipPort = EngineUtil.getApiIpPort(storageMakeCode);
		ApiClient apiClient = new ApiClient(ipPort.getIpAddress(), ipPort.getPort());
		logger.debug("make storage and execute job using excel, storage id : " + storageId);
		logger.debug("filePath : " + filePath);
		logger.debug("outputSendCompleteClass : " + outputSendCompleteClass);
		
		String result = apiClient.sendToReceiveMessage("BULK0011" + storageId + "\u2021" + filePath + "\u2021" + outputSendCompleteClass + "\u2021" + NULL_CONFIG_JSON_STR);
		apiClient.disConnect();
		return result;
	}
	
	/**
	 * Sends all four caller-supplied fields under BULK0011. Storage id "s1", path "/d/a.xlsx",
	 * class "c.X" and config "{}" give "BULK0011s1‡/d/a.xlsx‡c.X‡{}".
	 */
	public static final String makeStorageAndJobExecuteById(String storageId, String filePath, String outputSendCompleteClass, String configJsonStr) {
		MakeStorageInfoVo infoVo = new MakeStorageInfoVo();
		infoVo.setID_STORAGE(storageId);
		infoVo.setTP_FILE_FORMAT(StorageFileFormat.ITCTLD.toString());
		infoVo.setPATH_STORAGE("bulk/storage/" + storageId);
		JDBCVoUtil.insert(infoVo);
		
		String storageMakeCode = MasterNode.getMasterEngineCodeToDb();
		IpPort ipPort = EngineUtil.getApiIpPort(storageMakeCode);
		ApiClient apiClient = new ApiClient(ipPort.getIpAddress(), ipPort.getPort());
		logger.debug("make storage and execute job using excel, storage id : " + storageId);
		logger.debug("filePath : " + filePath);
		logger.debug("outputSendCompleteClass : " + outputSendCompleteClass);
		logger.debug("nlpConfig : " + configJsonStr);
		
		String result = apiClient.sendToReceiveMessage("BULK0011" + storageId + "\u2021" + filePath + "\u2021" + outputSendCompleteClass + "\u2021" + configJsonStr);
		apiClient.disConnect();
		return result;
	}
	
	
}
