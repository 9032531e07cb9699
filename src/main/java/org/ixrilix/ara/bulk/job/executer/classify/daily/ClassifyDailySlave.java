/*
 * Sends this engine's daily classification results to the master as pushed texts, each of which
 * the master's take counts as this engine's answer to the current step. The sums go out when
 * startSum is called; the topic and relation parts are computed by ClassifyDailyWork and pushed
 * from its callback. Each text is newline-separated comma lines that ClassifyDailyMaster parses,
 * and after stopWork nothing more is pushed.
 */
package org.ixrilix.ara.bulk.job.executer.classify.daily;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.bulk.job.receive.JobTextReceiver;
import org.ixrilix.ara.bulk.util.BulkEngineUtil;
import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.engine.EngineCommunication;
import org.ixrilix.engine.node.MasterNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 일별 분류 작업의 마스터가 아닌 엔진: 이 엔진의 결과를 마스터(ClassifyDailyMaster)로 보낸다 (JobTextReceiver).
 * 합계는 작업이 끝나면 바로 보내고, 온톨로지 분석 코드와 카테고리 주제어·연관 단어는 마스터가 요청할 때 보낸다 (BULK0307).
 */
public class ClassifyDailySlave {

	private static final Logger logger = LoggerFactory.getLogger(ClassifyDailySlave.class);

	private final ClassifyDailyWork work;
	private final String jobId;
	private final EngineCommunication masterCommunication;
	private volatile boolean isStop = false;

	ClassifyDailySlave(ClassifyDailyWork work) {
		this.work = work;
		this.jobId = work.getJobId();
		String masterCode = MasterNode.getMasterEngineCode();
		masterCommunication = new EngineCommunication(masterCode);
		// Pushes go to the master's IP on its bulk message receive port.
		masterCommunication.setPushIpPort(new IpPort(masterCommunication.getIpAddress(), BulkEngineUtil.getMessageReceivePort(masterCode)));
	}

	/**
	 * Lines "C,collectCode,count" and "K,categoryCode,count".
	 */
	void startSum(Map<String, CodeCount> collectCountMap, Map<String, CodeCount> categoryCountMap) throws IOException {
		work.setCategoryCodeSet();
		StringBuilder sb = new StringBuilder();
		for(CodeCount codeCount : collectCountMap.values()) {
			// A null collect code is written as an empty field, which the master turns back into
			// null.
			sb.append("C,").append(codeCount.getCode() == null ? "" : codeCount.getCode()).append(",").append(codeCount.getCount()).append("\n");
		}
		for(CodeCount codeCount : categoryCountMap.values()) {
			sb.append("K,").append(codeCount.getCode()).append(",").append(codeCount.getCount()).append("\n");
		}
		push(sb);
	}

	void startOntologyAnalysis(Set<String> ontologyAnalysisCodeSet) throws IOException {
		// An empty set still pushes a text with no lines, so the master receives an answer from
		// this engine.
		push(new StringBuilder(String.join("\n", ontologyAnalysisCodeSet)));
	}

	/**
	 * Lines "wordCode,count".
	 */
	@SuppressWarnings("unchecked")
	void startCategoryTopic(String categoryCode) {
		work.startCategoryTopic(categoryCode, result -> {
			StringBuilder sb = new StringBuilder();
			if(result != null) {
				for(CodeCount codeCount : ((Map<String, CodeCount>)result).values()) sb.append(codeCount.getCode()).append(",").append(codeCount.getCount()).append("\n");
			}
			// A null result still pushes an empty text, so the master still gets one answer from
			// this engine.
			pushAnswer(sb);
		});
	}

	/**
	 * Lines "wordCode,relationCode,count".
	 */
	@SuppressWarnings("unchecked")
	void startCategoryRelation(String categoryCode, String rankCodeArrayValue) {
		work.startCategoryRelation(categoryCode, rankCodeArrayValue, result -> {
			StringBuilder sb = new StringBuilder();
			if(result != null) {
				for(Map.Entry<String, Map<String, CodeCount>> entry : ((Map<String, Map<String, CodeCount>>)result).entrySet()) {
					for(CodeCount codeCount : entry.getValue().values()) sb.append(entry.getKey()).append(",").append(codeCount.getCode()).append(",").append(codeCount.getCount()).append("\n");
				}
			}
			pushAnswer(sb);
		});
	}

	private void pushAnswer(StringBuilder sb) {
		try {
			push(sb);
		}
		catch(IOException e) {
			// A failed push is only logged; the master then gets no answer from this engine for
			// that request.
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}

	private void push(StringBuilder sb) throws IOException {
		if(isStop) return;
		// The receiver class name and job id lead the text, so the master hands it to
		// JobTextReceiver for this job.
		masterCommunication.push(JobTextReceiver.class.getName() + "," + jobId + "," + sb);
	}

	void stopWork() {
		isStop = true;
	}
}
