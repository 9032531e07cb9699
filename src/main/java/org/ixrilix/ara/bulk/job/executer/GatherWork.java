package org.ixrilix.ara.bulk.job.executer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.ixrilix.ara.bulk.util.BulkEngineUtil;
import org.ixrilix.ara.bulk.job.vo.BulkJobEngineVo;
import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.engine.EngineCommunication;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.engine.node.MasterNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The work of the EXTRACT and STATISTICS jobs: workers run over this engine's documents; when
 * they have all ended, an engine other than the master pushes its results to the master
 * (GatherReceiver, then BULK0305 and BULK0304), and the master, once every engine of the job has
 * ended and every push has arrived, writes the job's results and ends the job.
 */
public abstract class GatherWork implements BulkJobCommunicationWork {

	private static final Logger logger = LoggerFactory.getLogger(GatherWork.class);

	protected final BulkJobExecutor executor;

	private final List<BulkJobWorker> workerList = new ArrayList<BulkJobWorker>();

	private int runCount = 0;

	private boolean isLoadComplete = false;

	private boolean isEnding = false;

	private volatile boolean isStop = false;

	private boolean isMaster = false;

	private final Set<String> endEngineSet = new HashSet<String>();

	private int receiveCount = 0;

	private int receivedCount = 0;

	protected GatherWork(BulkJobExecutor executor) {
		this.executor = executor;
	}

	/**
	 * A new worker of this work (not started).
	 */
	protected abstract BulkJobWorker newWorker() throws Exception;

	/**
	 * Called once the workers have all ended: the payloads an engine other than the master pushes
	 * to it; on the master, the results are to be kept for finish.
	 */
	protected abstract List<String> endLocal() throws Exception;

	/**
	 * A payload pushed by another engine (on the master).
	 */
	protected abstract void receive(String payload) throws Exception;

	/**
	 * Every engine's results are in (on the master): writes the job's results.
	 */
	protected abstract void finish() throws Exception;

	public String getConfig(String key) {
		return executor.getConfig(key);
	}

	@Override
	public void workStart() {
		startWorkers(executor.getOutThreadCount());
	}

	private void startWorkers(int count) {
		try {
			for(int i=0;i<count;i++) {
				BulkJobWorker worker = newWorker();
				synchronized(this) {
					// the documents have all been read and the end has begun
					if(isEnding) return;
					workerList.add(worker);
					runCount++;
				}
				worker.start();
			}
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			executor.setError();
			stopWork();
		}
	}

	@Override
	public void loadComplete(int loadThreadCount) {
		synchronized(this) {
			isLoadComplete = true;
		}
		startWorkers(loadThreadCount);
		checkEnd();
	}

	@Override
	public void workComplete(BulkJobWorker bulkJobWorker) {
		if(bulkJobWorker.isError()) executor.setError();
		synchronized(this) {
			runCount--;
		}
		checkEnd();
	}

	private void checkEnd() {
		synchronized(this) {
			if(isEnding || runCount > 0 || (!isLoadComplete && !isStop)) return;
			isEnding = true;
		}
		new Thread(this::end, "gather-end-" + getJobId()).start();
	}

	private void end() {
		try {
			List<String> payloadList = endLocal();
			if(isMaster) {
				waitEngines();
				if(!isStop) finish();
			}
			else {
				sendToMaster(payloadList);
			}
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			executor.setError();
		}
		executor.setEnd();
	}

	private void sendToMaster(List<String> payloadList) throws IOException {
		String masterCode = MasterNode.getMasterEngineCode();
		EngineCommunication communication = new EngineCommunication(masterCode);
		communication.setPushIpPort(new IpPort(communication.getIpAddress(), BulkEngineUtil.getMessageReceivePort(masterCode)));
		try {
			if(!isStop && !executor.isError() && payloadList.size() > 0) {
				String result = communication.sendToReceiveMessage("BULK0305" + getJobId() + "," + payloadList.size());
				if(!result.startsWith("SUCCESS")) throw new IllegalStateException(result);
				for(String payload : payloadList) {
					communication.push(GatherReceiver.class.getName() + "," + getJobId() + "," + payload);
				}
			}
		}
		finally {
			String result = communication.sendToReceiveMessage("BULK0304" + getJobId() + "," + getEngineCode());
			if(!result.startsWith("SUCCESS")) logger.error("engine end notice fail job id: " + getJobId() + " " + result);
		}
	}

	/**
	 * Waits until the other engines of the job (TB_ARA_BULK_JOB_ENGINE) have ended and all their
	 * pushes have arrived.
	 */
	private void waitEngines() throws InterruptedException {
		List<String> engineCodeList = new ArrayList<String>();
		for(BulkJobEngineVo engineVo : EngineUtil.getVoList(BulkJobEngineVo.class, "ID_BULK_JOB = ?", getJobId())) {
			if(!engineVo.getCD_ENGINE().equals(getEngineCode())) engineCodeList.add(engineVo.getCD_ENGINE());
		}
		while(!isStop) {
			synchronized(this) {
				if(endEngineSet.containsAll(engineCodeList) && receivedCount >= receiveCount) return;
			}
			Thread.sleep(200);
		}
	}

	void received(String payload) throws Exception {
		synchronized(this) {
			try {
				receive(payload);
			}
			catch(Exception e) {
				// a payload that is not merged leaves the results incomplete: the job ends as an error
				executor.setError();
				throw e;
			}
			finally {
				receivedCount++;
			}
		}
	}

	@Override
	public synchronized void endEngine(String engineCode) {
		endEngineSet.add(engineCode);
	}

	@Override
	public synchronized void plusReceiveCount(int receiveCount) {
		this.receiveCount += receiveCount;
	}

	@Override
	public void stopWork() {
		isStop = true;
		synchronized(this) {
			for(BulkJobWorker worker : workerList) worker.stopWork();
		}
		checkEnd();
	}

	public boolean isStop() {
		return isStop;
	}

	@Override
	public void setMaster() {
		isMaster = true;
	}

	@Override
	public String getJobId() {
		return executor.getJobId();
	}

	@Override
	public String getEngineCode() {
		return executor.getEngineCode();
	}

	@Override
	public BulkJobExecutor getBulkJobExecutor() {
		return executor;
	}
}
