/*
 * Drives one remote engine's copy of a bulk job over that engine's API. The constructor resolves
 * the engine's address and isConnect pings it; executeJob, stopJob, checkEnd and removeJob each
 * open a short ApiClient connection, send a command carrying the job id, and treat a reply
 * starting with SUCCESS as success. checkEnd caches the last reported EndType, and once that state
 * is END, ERROR or CONNECT_FAIL, neither checkEnd nor removeJob contacts the engine again.
 */
package org.ixrilix.ara.bulk.job;

import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.open.api.client.ApiClient;
import org.ixrilix.open.api.system.PingApi;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 다른 서버와 통신
 */
public class BulkJobCommunication {

	private static final Logger logger = LoggerFactory.getLogger(BulkJobCommunication.class);

	private String engineCode;

	private String jobId;

	private String jobType;

	private String[] storageIdArray;

	private IpPort ipPort;

	public static enum EndType {
		END,
		LIVE,
		ERROR,
		CONNECT_FAIL
	}

	/**
	 * Last known state of the remote job; it starts as LIVE until checkEnd learns otherwise.
	 */
	private EndType endType = EndType.LIVE;

	/**
	 * 생성자
	 *
	 * @param engineCode 대상 Engine code
	 * @param jobId JOB ID
	 * @param jobType JOB 타입
	 * @param storageIdArray 대상 저장소 id 배열
	 */
	BulkJobCommunication(String engineCode, String jobId, String jobType, String[] storageIdArray) {
		this.engineCode = engineCode;
		this.jobId = jobId;
		this.jobType = jobType;
		this.storageIdArray = storageIdArray;

		ipPort = EngineUtil.getApiIpPort(engineCode);
	}

	/**
	 * 연결 체크
	 *
	 * @return true: 성공, false: 실패
	 */
	boolean isConnect() {
		return PingApi.ping(ipPort.getIpAddress(), ipPort.getPort());
	}

	/**
	 * job 구동
	 *
	 * @return true: 성공, false: 실패
	 */
	boolean executeJob() {
		// Storage ids are appended with a leading comma each, so job J1 of type T on storages S1
		// and S2 sends BULK0200J1,T,S1,S2.
		StringBuilder sb = new StringBuilder();

		for(String storageId: storageIdArray) {
			sb.append(",").append(storageId);
		}

		ApiClient apiClient = new ApiClient(ipPort.getIpAddress(), ipPort.getPort());

		String result = apiClient.sendToReceiveMessage("BULK0200" + jobId + "," + jobType + sb.toString());

		apiClient.disConnect();

		if(result.startsWith("SUCCESS") == true) {
			return true;
		}

		logger.error(result);

		return false;
	}

	/**
	 * job 중지
	 */
	void stopJob() {
		ApiClient apiClient = new ApiClient(ipPort.getIpAddress(), ipPort.getPort());

		String result = apiClient.sendToReceiveMessage("BULK0202" + jobId);

		apiClient.disConnect();

		if(result.startsWith("SUCCESS") == true) {
			return ;
		}

		logger.error(result);
	}

	void removeJob() {
		// Only a job still LIVE is asked to remove itself.
		if(endType == EndType.END) return ;
		if(endType == EndType.ERROR) return ;
		if(endType == EndType.CONNECT_FAIL) return ;

		ApiClient apiClient = new ApiClient(ipPort.getIpAddress(), ipPort.getPort());

		String result = apiClient.sendToReceiveMessage("BULK0203" + jobId);

		apiClient.disConnect();

		if(result.startsWith("SUCCESS") == true) {
			return ;
		}

		logger.error(result);
	}

	/**
	 * job 종료 체크
	 * 
	 * @return EndType
	 */
	EndType checkEnd() {
		if(endType == EndType.END
				|| endType == EndType.ERROR
				|| endType == EndType.CONNECT_FAIL) return endType;

		ApiClient apiClient = new ApiClient(ipPort.getIpAddress(), ipPort.getPort());

		String result = apiClient.sendToReceiveMessage("BULK0201" + jobId);

		apiClient.disConnect();

		if(result.startsWith("SUCCESS") == true) {
			// A reply such as SUCCESS END is cut to END and mapped by name; a name outside EndType
			// makes valueOf throw.
			result = result.substring("SUCCESS".length());

			result = result.trim();

			EndType resultEndType = EndType.valueOf(result);

			this.endType = resultEndType;

			return resultEndType;
		}

		logger.error(result);

		// Any non-success reply is recorded as CONNECT_FAIL, so later checkEnd calls return that
		// state without contacting the engine.
		this.endType = EndType.CONNECT_FAIL;

		return this.endType;
	}

	String getEngineCode() {
		return engineCode;
	}
}
