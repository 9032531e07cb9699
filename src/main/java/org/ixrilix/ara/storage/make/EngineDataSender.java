package org.ixrilix.ara.storage.make;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.ixrilix.ara.bulk.util.BulkEngineUtil;
import org.ixrilix.common.network.socket.communication.StringPush;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.engine.EngineUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends one engine its share of a storage being made: the records the distributors add are
 * pushed, as they come, in one push to the engine's message receive port (StorageDataReceiver,
 * id "storageId:flags"), which ends once every record has been handed out (SEND_COMPLETED) and
 * sent. The share is the engine's bulk.benchmark.point over the sum of all the engines' points.
 * isCopy: the engine keeps the records as a copy of the storage; isAppend: they are added to what
 * the engine already keeps.
 */
public class EngineDataSender extends Thread {

	private static final Logger logger = LoggerFactory.getLogger(EngineDataSender.class);

	private final AtomicReference<StorageMakeStatus> status;

	private final String engineCode;

	private final double benchmarkPoint;

	private final String storageId;

	private final boolean isCopy;

	private final boolean isAppend;

	private final String serverIp;

	private double benchmarkPercent = 1;

	private long distributeCount = 0;

	private final LinkedBlockingQueue<String> dataQueue = new LinkedBlockingQueue<String>(10000);

	private volatile boolean isEnd = false;

	private volatile boolean isError = false;

	public EngineDataSender(AtomicReference<StorageMakeStatus> status, String engineCode, double benchmarkPoint, String storageId, boolean isCopy, boolean isAppend) {
		super("engine-data-sender-" + engineCode);
		this.status = status;
		this.engineCode = engineCode;
		this.benchmarkPoint = benchmarkPoint;
		this.storageId = storageId;
		this.isCopy = isCopy;
		this.isAppend = isAppend;
		this.serverIp = EngineUtil.getApiIpPort(engineCode).getIpAddress();
	}

	public void setBenchmarkPercent(double benchmarkPointSum) {
		this.benchmarkPercent = benchmarkPoint / benchmarkPointSum;
	}

	public double getBenchmarkPercent() {
		return benchmarkPercent;
	}

	/**
	 * Records handed to this sender so far; read and raised under the distributors' lock.
	 */
	long getDistributeCount() {
		return distributeCount;
	}

	void plusDistributeCount() {
		distributeCount++;
	}

	void add(String data) throws InterruptedException {
		while(!isEnd && !dataQueue.offer(data, 100, TimeUnit.MILLISECONDS));
	}

	@Override
	public void run() {
		StringPush push = null;
		try {
			push = new StringPush(serverIp, BulkEngineUtil.getMessageReceivePort(engineCode));
			push.connect();
			push.sendMessage(StorageDataReceiver.class.getName() + "," + storageId + ":" + (isCopy ? "C" : "P") + (isAppend ? "A" : "N") + ",");
			StringBuilder sb = new StringBuilder();
			while(true) {
				String data = dataQueue.poll(100, TimeUnit.MILLISECONDS);
				if(data == null) {
					StorageMakeStatus currStatus = status.get();
					if(currStatus == StorageMakeStatus.FAILED) break;
					if(StorageMakeStatus.isNextStatus(currStatus, StorageMakeStatus.SEND_COMPLETED) && dataQueue.isEmpty()) break;
					continue;
				}
				sb.append(data);
				for(int i=0;i<1000 && (data = dataQueue.poll()) != null;i++) sb.append(data);
				push.sendMessage(sb.toString());
				sb.setLength(0);
			}
		}
		catch(Exception e) {
			logger.error(engineCode + " storage data send fail: " + storageId + "\n" + ExceptionUtil.getStackTrace(e));
			isError = true;
		}
		finally {
			try {
				if(push != null) push.disConnect();
			}
			catch(Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				isError = true;
			}
			isEnd = true;
		}
	}

	public String getEngineCode() {
		return engineCode;
	}

	public String getServerIp() {
		return serverIp;
	}

	public boolean isError() {
		return isError;
	}

	public boolean isEnd() {
		return isEnd;
	}
}
