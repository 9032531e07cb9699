/*
 * Runs on each engine of the daily collect-state job other than the master and pushes two texts to
 * the master. The first holds the local per-collect document and word counts; the second holds the
 * ranked related words. Each text is prefixed with the JobTextReceiver class name and the job id
 * so the master's take can match it to this job. Once stopWork is called, later pushes are
 * skipped.
 */
package org.ixrilix.ara.bulk.job.executer.collect.daily;

import java.io.IOException;
import java.util.List;

import org.ixrilix.ara.bulk.job.receive.JobTextReceiver;
import org.ixrilix.ara.bulk.util.BulkEngineUtil;
import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.engine.EngineCommunication;

/**
 * 일별 수집 현황 작업의 마스터가 아닌 엔진: 수집원별 현황과, 마스터가 주요 단어를 보낸 뒤(BULK0310) 센 연관 단어 순위를
 * 마스터(CollectDailyStateMaster)로 보낸다 (JobTextReceiver).
 */
public class CollectDailyStateSlave {

	private final CollectDailyStateWork work;
	private final List<CollectInfo> collectInfoList;
	private final String jobId;
	private final EngineCommunication masterCommunication;
	private volatile boolean isStop = false;
	/**
	 * Set after the first push, so callers can tell the word counts have been sent.
	 */
	private volatile boolean isWordSend = false;

	CollectDailyStateSlave(CollectDailyStateWork work, List<CollectInfo> collectInfoList, String masterCode) {
		this.work = work;
		this.collectInfoList = collectInfoList;
		this.jobId = work.getJobId();
		masterCommunication = new EngineCommunication(masterCode);
		// Pushes go to the master's IP address at the message-receive port for the master's engine
		// code.
		masterCommunication.setPushIpPort(new IpPort(masterCommunication.getIpAddress(), BulkEngineUtil.getMessageReceivePort(masterCode)));
	}

	/**
	 * For each collect code "‡collectCode,documentCount" then "wordCode,count" lines.
	 */
	void wordStart() throws IOException {
		StringBuilder sb = new StringBuilder();
		for(CollectInfo collectInfo : collectInfoList) {
			// Every collect code gets a block even when it has no words, for example "‡C1,5"
			// alone, so the master still adds its document count.
			sb.append("‡").append(collectInfo.getCollectCode()).append(",").append(collectInfo.getDocumentCount());
			String wordValue = work.getCollectInfoWordValue(collectInfo);
			// Word lines, in the "wordCode,count" form the master's wordStart parses, follow the
			// header only when there are any.
			if(wordValue.length() > 0) sb.append("\n").append(wordValue);
		}
		push(sb);
		isWordSend = true;
	}

	boolean isWordSend() {
		return isWordSend;
	}

	/**
	 * Lines "collectCode,mainWordCode,wordCode,count" of the ranked related words.
	 */
	void relationStart() throws IOException {
		StringBuilder sb = new StringBuilder();
		for(CollectMainWord collectMainWord : work.getStatisticsWordList()) {
			for(String mainWordCode : collectMainWord.getMainWordCodeSet()) {
				for(CodeCount codeCount : collectMainWord.getRankList(mainWordCode)) {
					// One line per ranked related word, for example "C1,W1,W7,4"; the master skips
					// lines that do not split into four fields.
					sb.append(collectMainWord.getCollectCode()).append(",").append(mainWordCode).append(",").append(codeCount.getCode()).append(",").append(codeCount.getCount()).append("\n");
				}
			}
		}
		push(sb);
	}

	private void push(StringBuilder sb) throws IOException {
		if(isStop) return;
		masterCommunication.push(JobTextReceiver.class.getName() + "," + jobId + "," + sb);
	}

	void stopWork() {
		isStop = true;
	}
}
