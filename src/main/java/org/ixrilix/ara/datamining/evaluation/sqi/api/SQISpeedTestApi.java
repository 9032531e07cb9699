package org.ixrilix.ara.datamining.evaluation.sqi.api;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.ixrilix.ara.datamining.evaluation.sqi.batch.SQISpeedTestThread;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.dao.SQISpeedTestDao;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQISpeedTestVo;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.open.api.ApiMessage;

/**
 * SQI 속도 테스트: 속도 테스트 문서(SQISpeedTestDao)를 메시지의 수(없으면 1)만큼의 SQISpeedTestThread 에 나눠 평가하게 하고,
 * 모두 끝나면 "SUCCESS:문서 수:걸린 밀리초"로 답한다. 스레드는 getDoc 으로 문서를 하나씩 받고, 문서가 떨어진 뒤 멈춘다.
 */
public class SQISpeedTestApi extends ApiMessage {
	private final ConcurrentLinkedQueue<SQISpeedTestVo> docQueue = new ConcurrentLinkedQueue<SQISpeedTestVo>();

	@Override
	public void execute(String message) {
		try {
			int threadCount = message == null || message.trim().isEmpty() ? 1 : Integer.parseInt(message.trim());
			List<SQISpeedTestVo> docList = JDBCDaoFactory.getDao(SQISpeedTestDao.class).getTestDocList();
			docQueue.addAll(docList);
			long startTime = System.currentTimeMillis();
			SQISpeedTestThread[] threads = new SQISpeedTestThread[threadCount];
			for (int i = 0; i < threadCount; i++) {
				threads[i] = new SQISpeedTestThread(this);
				threads[i].start();
			}
			for (SQISpeedTestThread thread : threads) {
				while (thread.isAlive() && !docQueue.isEmpty()) {
					Thread.sleep(10);
				}
				thread.stops();
			}
			for (SQISpeedTestThread thread : threads) {
				thread.join();
			}
			sendMessage("SUCCESS:" + docList.size() + ":" + (System.currentTimeMillis() - startTime));
		} catch (Exception e) {
			sendMessage("FAIL" + e.getMessage());
		}
	}

	/**
	 * 다음 문서, 없으면 null.
	 */
	public SQISpeedTestVo getDoc() {
		return docQueue.poll();
	}
}
