/*
 * Runs one bulk job as a thread. run marks the job started in the database, resolves the job's
 * storages and engines, starts the local executor as master and asks the other engines to run the
 * same job through BulkJobCommunication. stopCheck then polls until the engines finish, fail, time
 * out or are stopped. When ha.use.flag is on, setEngineCodes first pings the engines and chains
 * storage restores through restore before it rebuilds the engine list. isStop, isEnd and stateType
 * are shared between the job thread and callers of stopJob and endJob, and each path through run
 * reports its final state to BulkJobManager.end once.
 */
package org.ixrilix.ara.bulk.job;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.bulk.job.BulkJobCommunication.EndType;
import org.ixrilix.ara.bulk.job.executer.BulkJobExecuterManager;
import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.ara.bulk.job.executer.BulkJobType;
import org.ixrilix.ara.bulk.job.receive.JobReceiveDataManager;
import org.ixrilix.ara.bulk.job.receive.JobReceiveMessageManager;
import org.ixrilix.ara.bulk.job.vo.BulkJobEngineVo;
import org.ixrilix.ara.bulk.job.vo.BulkJobVo;
import org.ixrilix.ara.storage.ha.StorageRestore;
import org.ixrilix.ara.storage.ha.StorageRestoreCopyNode;
import org.ixrilix.ara.storage.ha.StorageServerNode;
import org.ixrilix.ara.storage.ha.StorageSourceFileManager;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.handler.EndHandler;
import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.common.string.Check;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.engine.IxrilixEngine;
import org.ixrilix.open.api.system.PingApi;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JOB 수행
 */
public class BulkJob extends Thread {

	private static final Logger logger = LoggerFactory.getLogger(BulkJob.class);

	/**
	 * 최대 복구 시도 수
	 */
	public static final int MAX_RETRY_COUNT = 3;

	/**
	 * TB_ARA_BULK_JOB 데이터
	 */
	private BulkJobVo bulkJobVo;

	/**
	 * JOB ID
	 */
	private String jobId;

	/**
	 * 매니저
	 */
	private BulkJobManager bulkJobManager;

	/**
	 * 결과 상태
	 */
	private BulkJobStateType stateType = BulkJobStateType.WAIT;

	/**
	 * 복구 호출 카운트
	 */
	int retryCount = 0;

	/**
	 * Job stop flag
	 */
	private volatile boolean isStop = false;

	/**
	 * Job end flag
	 */
	private volatile boolean isEnd = false;

	/**
	 * Job executer
	 */
	private BulkJobExecutor masterEngineExecuter = null;

	/**
	 * 하위 통신
	 */
	private BulkJobCommunication[] communicationArray = null;

	/**
	 * 수행 중인 Engine list
	 */
	private List<BulkJobCommunication> liveCommunicationList;

	/**
	 * 대기 없는 JOB
	 */
	private boolean isNoWaitJob = false;

	public void setNoWaitJob(boolean noWaitJob) {
		this.isNoWaitJob = noWaitJob;
	}

	public boolean isNoWaitJob() {
		return this.isNoWaitJob;
	}

	/**
	 * 생성자
	 *
	 * @param bulkJobVo JOB 정보
	 * @param bulkJobManager JOB 매니저
	 */
	BulkJob(BulkJobVo bulkJobVo, BulkJobManager bulkJobManager) {
		this.bulkJobVo = bulkJobVo;

		this.jobId = bulkJobVo.getID_BULK_JOB();
		this.bulkJobManager = bulkJobManager;
	}

	public String getJobId() {
		return this.jobId;
	}

	BulkJobVo getJobVo() {
		return bulkJobVo;
	}

	/**
	 * 제한 시간 제한 값(ms)
	 */
	private Long timeOut = null;

	/**
	 * Wall-clock start in ms, with -1 meaning unset, so run records it only on its first pass; the
	 * timeout checks in run, setEngineCodes and stopCheck all measure from this value.
	 */
	long startTime = -1;

	/**
	 * Code of the local IxrilixEngine, set in run just before the master executor starts.
	 */
	private String masterEngineCode;

	/**
	 * Codes of the non-local engines that were asked to run the job; it stays null when the job
	 * runs only locally or ends before that point.
	 */
	private String[] slaveEngineCodeArray;

	@Override
	public void run() {
		if(startTime == -1) {
			startTime = System.currentTimeMillis();
		}

		try {
			// Marks the row as started before any check, so a failure below still leaves a start
			// time and state in TB_ARA_BULK_JOB.
			bulkJobVo.setDT_START(Database.getDateTime());
			bulkJobVo.setTP_STATE(BulkJobStateType.START.toString());
			JDBCVoUtil.update(bulkJobVo, false);

			logger.debug("start job: " + jobId);

			Set<String> engineCodeSet = new HashSet<String>();
			Map<String, IpPort> ipPortMap = new HashMap<String, IpPort>();

			List<String> storageIdList = JDBCUtil.getList("SELECT ID_STORAGE FROM TB_ARA_BULK_JOB_STORAGE WHERE ID_BULK_JOB='" + jobId + "'");
			// No storage rows means there is nothing to run, so the job ends as ERROR without
			// registering an executor.
			if(storageIdList.size() == 0) {
				logger.error("storage set not");
				setStateType(BulkJobStateType.ERROR);
				this.bulkJobManager.end(this, this.stateType);
				isEnd = true;
				return ;
			}

			logger.debug("storage length: " + storageIdList.size());

			String[] storageIdArray = storageIdList.toArray(new String[0]);

			// Registers the executor that runs the job on this engine; a null return ends the job
			// as ERROR.
			masterEngineExecuter = BulkJobExecuterManager.getInstance().addJobExecuter(jobId, bulkJobVo.getTP_BULK_JOB(), storageIdArray);

			if(masterEngineExecuter == null) {
				logger.error("job execute fail");
				setStateType(BulkJobStateType.ERROR);
				this.bulkJobManager.end(this, this.stateType);
				isEnd = true;
				return ;
			}

			// The limit in seconds comes from the executor's job.time.out.second first, else from
			// the global bulk.job.default.time.out.second; either value is multiplied by 1000, so
			// 600 becomes 600000 ms, and an absent or unparsable value leaves timeOut null,
			// meaning no limit.
			String timeOutSecondValue = masterEngineExecuter.getConfig("job.time.out.second");

			if(timeOutSecondValue != null) {
				try {
					timeOut = Long.parseLong(timeOutSecondValue) * 1000;
				} catch(Exception e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					timeOut = null;
				}
			} else {
				timeOutSecondValue = Config.getConfig("bulk.job.default.time.out.second");

				if(timeOutSecondValue != null && Check.isNumber(timeOutSecondValue.trim()) == true) {
					try {
						timeOut = Long.parseLong(timeOutSecondValue.trim()) * 1000;

					} catch(Exception e) {
						logger.error(ExceptionUtil.getStackTrace(e));
						timeOut = null;
					}

				} else {
					timeOut = null;
				}
			}

			// Fills engineCodeSet with the engines that hold the storages; under HA it may block
			// while restores run, which is why the time limit is checked again right after.
			setEngineCodes(engineCodeSet, ipPortMap, storageIdArray);

			// retryCount above zero means setEngineCodes went through restores, so the storage ids
			// are passed to the executor once more.
			if(retryCount > 0) {
				masterEngineExecuter.setStorageIdArray(storageIdArray);
			}

			// 제한시간을 확인한다.
			long runTime = System.currentTimeMillis() - startTime;

			if(timeOut != null && runTime > timeOut) {
				logger.error("time out");
				this.setStateType(BulkJobStateType.TIME_OUT);
				this.bulkJobManager.end(this, this.stateType);
				isEnd = true;
				return ;
			}

			// An empty set means no storage has an engine row, so the job ends as ERROR.
			if(engineCodeSet.size() == 0) {
				logger.error("storage set");
				this.setStateType(BulkJobStateType.ERROR);
				this.bulkJobManager.end(this, this.stateType);
				isEnd = true;
				return ;
			}

			logger.debug("engine count: " + engineCodeSet.size());

			List<BulkJobEngineVo> engineVoList = new ArrayList<BulkJobEngineVo>();

			for(String engineCode : engineCodeSet) {
				BulkJobEngineVo engineVo = new BulkJobEngineVo();

				engineVo.setID_BULK_JOB(jobId);
				engineVo.setCD_ENGINE(engineCode);

				engineVoList.add(engineVo);
			}

			// Inserts one BulkJobEngineVo row per participating engine, the local one included,
			// before any engine starts.
			JDBCVoUtil.insert(engineVoList);

			IxrilixEngine ixrilixEngine = IxrilixEngine.getInstance();
			if(ixrilixEngine == null) {
				logger.error("engine is null");
				this.setStateType(BulkJobStateType.ERROR);
				this.bulkJobManager.end(this, this.stateType);
				isEnd = true;
				return ;
			}

			masterEngineCode = ixrilixEngine.getCode();

			if(isStop) {
				this.setStateType(BulkJobStateType.STOP);
				this.bulkJobManager.end(this, this.stateType);
				isEnd = true;
				return ;
			}

			// The local engine runs the job through the master executor, so only the remaining
			// codes become remote slaves.
			engineCodeSet.remove(ixrilixEngine.getCode());

			masterEngineExecuter.setMaster();
			masterEngineExecuter.start();

			if(engineCodeSet.size() > 0) {
				this.liveCommunicationList = new LinkedList<BulkJobCommunication>();

				int index = 0;
				communicationArray = new BulkJobCommunication[engineCodeSet.size()];
				slaveEngineCodeArray = engineCodeSet.toArray(new String[engineCodeSet.size()]);

				for(String engineCode : engineCodeSet) {
					// Each constructor resolves the engine's API address and isConnect pings it; a
					// single unreachable engine ends the whole job as CONNECT_FAIL after the
					// already started master is stopped.
					communicationArray[index] = new BulkJobCommunication(engineCode, jobId, bulkJobVo.getTP_BULK_JOB(), storageIdArray);

					// 연결 오류
					if(communicationArray[index].isConnect() == false) {
						logger.error("engine connect fail: " + engineCode);
						this.setStateType(BulkJobStateType.CONNECT_FAIL);
						this.bulkJobManager.end(this, this.stateType);
						if(masterEngineExecuter != null) {
							masterEngineExecuter.stopJob();
						}
						isEnd = true;
						return ;
					}

					index++;
				}

				if(isEnd) return ;
				// A stop requested while connecting ends the job before any slave is told to run.
				if(isStop) {
					this.setStateType(BulkJobStateType.STOP);
					this.bulkJobManager.end(this, this.stateType);
					isEnd = true;
					return ;
				}

				// 연결 후 동작 시키기
				for(int i=0; i<communicationArray.length; i++) {
					// 구동에 에러가 발생하면 여기서 끝낸다.
					if(communicationArray[i].executeJob() == false) {
						// 에러 처리
						logger.error("job execute fail engine code: " + communicationArray[i].getEngineCode());
						this.setStateType(BulkJobStateType.ERROR);

						// Only slaves up to index i were asked to execute, so only they receive a
						// stop, and the master is stopped as well.
						for(int j=0; j<=i; j++) {
							communicationArray[j].stopJob();
						}

						if(masterEngineExecuter != null) {
							masterEngineExecuter.stopJob();
						}

						// stopCheck then waits with its usual polling until the master and the
						// slaves already in the live list report an end.
						stopCheck();
						this.bulkJobManager.end(this, this.stateType);
						isEnd = true;
						return ;
					}

					// Additions go through liveCommLock because endJob may remove entries while
					// this loop is still adding.
					synchronized(this.liveCommLock) {
						// 성공하면 수행 리스트에 추가한다.
						liveCommunicationList.add(communicationArray[i]);
					}

				}
			}

			// Blocks until the master and the live slaves have ended, a time limit or error is
			// hit, or a stop is requested.
			stopCheck();

		} catch(Exception ex) {
			// Any exception ends the wait; ERROR then survives the COMPLETE below because
			// setStateType keeps failure states.
			logger.error(ExceptionUtil.getStackTrace(ex));
			this.setStateType(BulkJobStateType.ERROR);
		}

		// setStateType ignores both calls once a failure or STOP is set, so COMPLETE is reported
		// only when nothing went wrong; for example, a TIME_OUT set in stopCheck stays TIME_OUT.
		if(isStop == true) {
			this.setStateType(BulkJobStateType.STOP);
		} else {
			this.setStateType(BulkJobStateType.COMPLETE);
		}

		// 종료 전달
		this.bulkJobManager.end(this, this.stateType);

		// Clears the per-job receive message and data entries once the end has been reported.
		JobReceiveMessageManager.getInstance().remove(jobId);
		JobReceiveDataManager.getInstance().remove(jobId);

		// Set last, so callers of isEnd see true only after the manager has been notified.
		isEnd = true;
	}

	/**
	 * Engine code 구하기
	 *
	 * @param engineCodeSet Engine code set
	 * @param ipPortMap Engine code 별 api 주소
	 * @param storageIdArray Job 대상 저장소 id list
	 *
	 * stop condition
	 * 1. retryCount >= 3 -> 성공 이력이 없는 장애가 3째 발생했을 때 stop
	 * 2. 요청 시작 이후 범위 설정 [job.time.out.second 또는 bulk.job.default.time.out.second 값] 가 넘었을 때 stop
	 * 3. 하나의 저장소 노드라도 장애가 발생되었을 때 분석으로 들어가지만, 그 중에 저장소의 복구할 곳이 없으면 stop
	 * 4. 복구가 실패하면 stop
	 * 5. isEnd -> job 이 종료되면 다음 저장소 복구를 하지 않고 stop
	 */
	private void setEngineCodes(Set<String> engineCodeSet, Map<String, IpPort> ipPortMap, String[] storageIdArray) throws InterruptedException {
		// Cleared first because the method calls itself after restores and must rebuild the set
		// from fresh engine rows; a code shared by several storages appears once in the set.
		engineCodeSet.clear();

		for(String storageId: storageIdArray) {
			List<String> engineCodeList = JDBCUtil.getList("SELECT CD_ENGINE FROM TB_ARA_STORAGE_ENGINE WHERE ID_STORAGE='" + storageId + "'");

			engineCodeSet.addAll(engineCodeList);

			engineCodeList.clear();
		}


		// Without HA the engine list is returned as read, with no ping check.
		boolean useHa = Config.getBoolean("ha.use.flag", false);

		if(useHa == false) return ;

		// 두 가지 경우는 그냥 반환한다.
		if(retryCount >= MAX_RETRY_COUNT) return ;

		// 제한시간을 확인한다.
		long runTime = System.currentTimeMillis() - startTime;

		// Past the time limit no ping or restore is attempted; run detects the timeout itself.
		if(timeOut != null && runTime > timeOut) {
			return ;
		}

		// Ping을 통해 ara engine을 검사한다.
		List<String> failEngineList = null;

		for(String engineCode : engineCodeSet) {
			// ipPortMap caches each engine's API address across the recursive calls, so an address
			// is resolved once per run.
			IpPort ipPort = ipPortMap.get(engineCode);

			if(ipPort == null) {
				ipPort = EngineUtil.getApiIpPort(engineCode);

				ipPortMap.put(engineCode, ipPort);
			}

			// Engines that do not answer a ping are collected; the list stays null when all of
			// them respond.
			if(PingApi.ping(ipPort.getIpAddress(), ipPort.getPort()) == false) {
				if(failEngineList == null) {
					failEngineList = new ArrayList<String>();
				}
				failEngineList.add(engineCode);
			}
		}

		// 중지한 engine이 없으면 종료한다.
		if(failEngineList == null) return ;

		String whereValue;

		// 중지한 engine이 있으면 재동기화를 해야하므로
		// 우선 중지한 engine을 동기화하고 있었는지 검사한다.
		if(failEngineList.size() == 1) {
			// Builds a filter on the failed engines: one engine A gives CD_ENGINE='A', and engines
			// A and B give CD_ENGINE IN ('A', 'B').
			whereValue = "AND CD_ENGINE='" + failEngineList.get(0) + "'";
		} else {
			StringBuilder inBuilder = new StringBuilder();

			inBuilder.append("AND CD_ENGINE IN ('");
			inBuilder.append(failEngineList.get(0)).append("'");

			for(int i=1; i<failEngineList.size(); i++) {
				inBuilder.append(", '").append(failEngineList.get(i)).append("'");
			}

			inBuilder.append(")");

			whereValue = inBuilder.toString();
		}

		// 재동기화하고 있지 않았다면 종료한다.
		List<String> errorStorageList = new ArrayList<String>();

		for(String storageId: storageIdArray) {
			String sql = "SELECT DISTINCT(ID_STORAGE) FROM TB_ARA_STORAGE_ENGINE " +
					"WHERE ID_STORAGE = '" + storageId + "' " + whereValue;

			// A storage counts as affected when any of its engine rows names a failed engine.
			if(JDBCUtil.isRowData(sql) == true) {
				errorStorageList.add(storageId);
			}
		}

		// Failed engines that hold none of the job's storages need no restore.
		if(errorStorageList.size() == 0) return ;

		// 재동기화하고 있었다면 재동기화를 시작한다.
		String[] restoreArray = errorStorageList.toArray(new String[0]);

		// storageNodes and restoreIndex are fields because restore and its end handler read them
		// while this method is waiting below.
		this.storageNodes = StorageSourceFileManager.getRestoreCopyNodes(restoreArray);

		for(StorageRestoreCopyNode restoreCopyNode: storageNodes) {
			StorageServerNode storageServerNode = restoreCopyNode.getStorageServerNode();

			// If a storage has no server node to restore from, the method returns without starting
			// any restore, leaving the engine set as read above.
			if(storageServerNode == null) {
				logger.error("storage restore fail backup file does not exist -> " + restoreCopyNode.getStorageId());
				return ;
			}
		}

		// 재동기화가 완료될 때까지 기다린다.
		retrySync = true;
		// Restores run one storage at a time, starting from the first node, and each end handler
		// starts the next one.
		restoreIndex = 0;

		this.restore();

		logger.debug("job ha start analysis retry");

		// Polls every 3 seconds until the restore chain clears retrySync, returning early if the
		// time limit passes while waiting.
		while(retrySync) {
			runTime = System.currentTimeMillis() - startTime;

			if(timeOut != null && runTime > timeOut) {
				return ;
			}

			logger.debug("storage restore wait: " + storageNodes[restoreIndex].getStorageId());

			Thread.sleep(3000);
		}

		// Failed restores add to the same retryCount as this recursion, so MAX_RETRY_COUNT (3)
		// counted failures end the HA retries.
		if(retryCount >= MAX_RETRY_COUNT) return ;

		// 재동기화가 더 이상 없다면 재검색
		retryCount++;

		// Recurses to re-read the engine rows and ping again; retryCount grows by one per pass and
		// is checked on entry, so the recursion stops at MAX_RETRY_COUNT.
		setEngineCodes(engineCodeSet, ipPortMap, storageIdArray);
	}

	/**
	 * True while a restore chain runs; it is volatile, so the waiting loop in setEngineCodes sees
	 * the handler setting it to false.
	 */
	private volatile boolean retrySync;
	/**
	 * Index into storageNodes of the restore currently in progress.
	 */
	private int restoreIndex;
	private StorageRestoreCopyNode[] storageNodes;

	/**
	 * Starts restoring storageNodes[restoreIndex], and its end handler decides what happens next
	 * from the Boolean result. A false result retries the same node while retryCount is below
	 * MAX_RETRY_COUNT, adding one each time, and otherwise clears retrySync. A true result on the
	 * last node, or after the job has ended, clears retrySync; any other true result advances to
	 * the next node. With two nodes that both succeed, the chain is node 0, then node 1, then
	 * retrySync false.
	 */
	private void restore() {
		StorageRestoreCopyNode storageRestoreCopyNode = storageNodes[restoreIndex];

		EndHandler endHandler = new EndHandler() {
			@Override
			public void end(Object obj) {
				if(((Boolean)obj).booleanValue() == false) {

					if(retryCount >= MAX_RETRY_COUNT) {
						retrySync = false;
						return ;
					}

					restore();
					retryCount++;
					return ;
				}

				// 마지막이면 종료한다.
				if(isEnd == true || restoreIndex == storageNodes.length - 1) {
					retrySync = false;
				} else {
					restoreIndex++;

					restore();
				}
			}
		};

		StorageRestore storageRestore = new StorageRestore(storageRestoreCopyNode.getStorageId());

		storageRestore.setRestoreNode(storageRestoreCopyNode.getStorageServerNode());

		storageRestore.setEndHandler(endHandler);

		storageRestore.restore();
	}

	/**
	 * Keeps the first terminal state: once ERROR, CONNECT_FAIL, TIME_OUT, ABNORMAL_END or STOP is
	 * set, later calls are ignored, so a STOP after an ERROR still reports ERROR. stopCheck and
	 * endJob assign stateType directly when they must replace such a state.
	 */
	private void setStateType(BulkJobStateType stateType) {
		if(this.stateType == BulkJobStateType.ERROR) return ;
		if(this.stateType == BulkJobStateType.CONNECT_FAIL) return ;
		if(this.stateType == BulkJobStateType.TIME_OUT) return ;
		if(this.stateType == BulkJobStateType.ABNORMAL_END) return ;
		if(this.stateType == BulkJobStateType.STOP) return ;

		this.stateType = stateType;
	}

	/**
	 * Guards additions to and removals from liveCommunicationList; readers take an array snapshot
	 * instead of locking.
	 */
	private final Object liveCommLock = new Object();


	/**
	 * job 종료 체크
	 *
	 * @param engineCode Engine code
	 * @param endType 종료 상태
	 */
	public void endJob(String engineCode, EndType endType) {
		// Records whether this engine's ERROR or CONNECT_FAIL end should stop the whole job.
		boolean isStopJob = false;

		// Searches a snapshot so concurrent additions do not disturb it; only the first entry with
		// the engine code is removed.
		BulkJobCommunication[] bulkJobCommunicationArray = liveCommunicationList.toArray(new BulkJobCommunication[liveCommunicationList.size()]);

		for(BulkJobCommunication bulkJobCommunication : bulkJobCommunicationArray) {
			if(bulkJobCommunication.getEngineCode().equals(engineCode) == false) continue ;

			synchronized(liveCommLock) {
				liveCommunicationList.remove(bulkJobCommunication);
			}

			break;
		}

		// interupt
		if(EndType.ERROR == endType
				|| EndType.CONNECT_FAIL == endType) {
			// The end type maps onto the state of the same name, so ERROR becomes
			// BulkJobStateType.ERROR; the direct assignment can replace an earlier state.
			this.stateType = BulkJobStateType.valueOf(endType.toString());

			if(isStop == false) {
				isStopJob = true;
			}
		}

		try {
			// When the last slave has left and the master has ended, setting isEnd lets stopCheck
			// leave its loop; otherwise a failure stops the master and the remaining slaves
			// through stopJob.
			if(liveCommunicationList.size() == 0 && masterEngineExecuter.isEnd()) {
				isEnd = true;

			} else if(isStopJob == true) {
				stopJob();

			}

		} catch(Exception ex) {
			logger.error(ExceptionUtil.getStackTrace(ex));
		}
	}

	/**
	 * 종료 될 때까지 대기하며 체크
	 *
	 * @throws InterruptedException 대기 중 인터럽트
	 */
	private void stopCheck() throws InterruptedException {

		Thread.sleep(500);

		// Polling starts with 1-second sleeps and queries the slaves every 30 passes; after the
		// first slave query it switches to 5-second sleeps and every 6 passes, so slaves are
		// queried about every 30 seconds throughout.
		long endCheckSleepTime = 1000;
		int pollCheckCount = 0;
		int pollMaxCount = 30;
		boolean isErrorCheck = false;
		boolean isFirst = true;

		// Each pass sleeps once unless it returns, so the loop ends when stopJob sets isStop,
		// endJob sets isEnd, or one of the returns below is taken.
		while(isStop == false && isEnd == false) {
			if(timeOut != null) {
				long runTime = System.currentTimeMillis() - startTime;

				if(runTime > timeOut) {
					// Assigned directly so TIME_OUT replaces any earlier state, and the
					// setStateType(STOP) inside stopJob then leaves it unchanged.
					stateType = BulkJobStateType.TIME_OUT;
					stopJob();
					return ;
				}
			}


			// A master executor error ends the job as ERROR, stopping it and then removing it on
			// the engines.
			if(masterEngineExecuter != null && masterEngineExecuter.isError() == true && isErrorCheck == false) {
				isErrorCheck = true;
				stateType = BulkJobStateType.ERROR;
				stopJob();
				removeJob();
				return ;
			}

			if(++pollCheckCount >= pollMaxCount) {

				if(isFirst) {
					isFirst = false;

					endCheckSleepTime = 5000;
					pollMaxCount = 6;
				}

				pollCheckCount = 0;

				if(liveCommunicationList != null && liveCommunicationList.size() != 0) {
					logger.trace("slave stop check polling");

					boolean isNotEnd = false;

					boolean isError = false;

					// 종료 체크를 동기화한다.
					if(isStop == true || isEnd == true) return ;

					logger.trace("slave live size " + liveCommunicationList.size() + " job id " + jobId);

					// Snapshot of the live list; checkEnd contacts each slave unless that slave
					// already reported a final state.
					BulkJobCommunication[] bulkJobCommunicationArray = liveCommunicationList.toArray(new BulkJobCommunication[liveCommunicationList.size()]);

					for(BulkJobCommunication bulkJobCommunication: bulkJobCommunicationArray) {
						EndType endType = bulkJobCommunication.checkEnd();

						logger.trace(bulkJobCommunication.getEngineCode() + " " + endType.toString());

						// Only the first failing slave is handled per poll, by removing it and
						// ending the scan; while a stop is in progress, a failure only updates
						// stateType.
						if(endType == EndType.ERROR || endType == EndType.CONNECT_FAIL) {
							if(endType == EndType.CONNECT_FAIL) {
								stateType = BulkJobStateType.CONNECT_FAIL;
							} else {
								stateType = BulkJobStateType.ERROR;
							}

							if(isStop == false) {
								isError = true;

								synchronized(liveCommLock) {
									liveCommunicationList.remove(bulkJobCommunication);
								}

								break;
							}
						} else if(endType == EndType.LIVE) {
							isNotEnd = true;
						}
					}

					if(isError == true && isErrorCheck == false) {
						isErrorCheck = true;
						stopJob();
						removeJob();
					}

					// While any slave is still LIVE, the master check below is skipped for this
					// pass.
					if(isNotEnd == true) {
						Thread.sleep(endCheckSleepTime);
						continue ;
					}
				}
			}

			// The master executor must end before the slave list decides whether the wait is over.
			if(masterEngineExecuter != null && masterEngineExecuter.isEnd() == false) {
				logger.trace("master wait job id " + jobId);
				Thread.sleep(endCheckSleepTime);
				continue ;
			}

			// A slave that reported END through checkEnd stays in the list, so this return depends
			// on endJob or a failure above removing it.
			if(liveCommunicationList == null || liveCommunicationList.size() <= 0) return ;

			logger.trace("slave wait " + liveCommunicationList.size() + " job id " + jobId);
			Thread.sleep(endCheckSleepTime);
		}
	}

	boolean isEnd() {
		return this.isEnd;
	}

	/**
	 * 구동 중지
	 */
	public void stopJob() {
		// A second call returns at once, so endJob, stopCheck and outside callers can each call
		// it.
		if(isStop) return ;

		isStop = true;
		setStateType(BulkJobStateType.STOP);

		if(masterEngineExecuter != null) {
			masterEngineExecuter.stopJob();
		}

		if(liveCommunicationList == null || liveCommunicationList.size() == 0) return ;

		// Stops the slaves from a snapshot and logs each failure, so one unreachable engine does
		// not keep the rest running.
		BulkJobCommunication[] bulkJobCommunicationArray = liveCommunicationList.toArray(new BulkJobCommunication[liveCommunicationList.size()]);

		for(BulkJobCommunication bulkJobCommunication: bulkJobCommunicationArray) {
			try {
				bulkJobCommunication.stopJob();

			} catch(Exception ex) {
				logger.error(ExceptionUtil.getStackTrace(ex));
			}
		}
	}

	/**
	 * job 을 삭제 한다.
	 *
	 */
	private void removeJob() {
		// Drops the local executor, then asks each created slave, not only the live ones, to
		// remove the job; BulkJobCommunication.removeJob itself skips slaves whose last known
		// state is final.
		BulkJobExecuterManager.getInstance().removeJob(jobId);

		if(communicationArray == null) return ;

		for(int i = 0; i < communicationArray.length; i++) {
			try {
				communicationArray[i].removeJob();

			} catch(Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
	}

	/**
	 * JOB 타입 구하기
	 * 
	 * @return TP_BULK_JOB
	 */
	public String getJobType() {
		return bulkJobVo.getTP_BULK_JOB();
	}

	/**
	 * Bulk job type
	 * @return bulk job type
	 */
	public BulkJobType getBulkJobType() {
		// Delegates to the executor assigned in run, so it depends on run having reached that
		// point.
		return masterEngineExecuter.getBulkJobType();
	}

	public BulkJobExecutor getBulkJobExecuter() {
		return masterEngineExecuter;
	}

	public String getMasterEngineCode() {
		return masterEngineCode;
	}

	public String[] getSlaveEngineCodeArray() {
		return slaveEngineCodeArray;
	}
}
