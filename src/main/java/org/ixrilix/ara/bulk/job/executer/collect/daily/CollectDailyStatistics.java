/*
 * Statistics thread that takes collect codes from the work one at a time. It builds each
 * CollectInfo by adding every worker's document count and in-memory word counts, then the
 * "wordCode,count" lines any worker flushed to that code's file. Several threads can share the
 * queue, and each calls statisticsComplete when the queue is empty, it is stopped, or an error
 * occurs.
 */
package org.ixrilix.ara.bulk.job.executer.collect.daily;

import java.io.File;
import java.util.Map;

import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 수집원별 현황(CollectInfo)을 만든다: 모든 워커와 수집원 파일의 문서 수와 단어 수를 합한다. 수집원은 작업에서 하나씩 받는다.
 */
public class CollectDailyStatistics extends Thread {

	private static final Logger logger = LoggerFactory.getLogger(CollectDailyStatistics.class);

	private final CollectDailyStateWork work;
	private volatile boolean isStop = false;

	CollectDailyStatistics(CollectDailyStateWork work) {
		this.work = work;
	}

	@Override
	public void run() {
		try {
			String collectCode;
			while(isStop == false && (collectCode = work.getCollectCode()) != null) {
				CollectInfo collectInfo = new CollectInfo(collectCode);
				for(CollectDailyStateWorker worker : work.getWorkerArray()) {
					collectInfo.plusDocumentCount(worker.getDocumentCount(collectCode));
					Map<String, CodeCount> wordCountMap = worker.getWordCountMap(collectCode);
					// A worker that never saw this collect code has no word map and adds no words.
					if(wordCountMap == null) continue;
					for(CodeCount codeCount : wordCountMap.values()) collectInfo.plusWord(codeCount.getCode(), codeCount.getCount());
				}
				if(work.isCollectFile(collectCode)) {
					for(String line : FileUtil.getFileContentsList(new File(CollectDailyStateWorker.getFilePath(work.getJobPath(), collectCode)), "UTF-8")) {
						String[] values = line.split(",");
						// Only lines with exactly two fields are counted; any other line is
						// skipped.
						if(values.length == 2) collectInfo.plusWord(values[0], Long.parseLong(values[1]));
					}
				}
				work.addCollectInfo(collectInfo);
			}
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			work.setError(false);
		}
		work.statisticsComplete();
	}

	void stopWork() {
		isStop = true;
	}
}
