/*
 * Ranking thread that keeps taking the next CollectMainWord from the work and ranks its related
 * words, keeping collect.word.relation.rank (10 if unset) per main word, until the work returns
 * null. Several rankers can share the work's queue. Each one calls workRelationRankComplete
 * whether it finished or failed, and a failure first calls setError on the work.
 */
package org.ixrilix.ara.bulk.job.executer.collect.daily;

import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 수집원별 주요 단어의 연관 단어 순위를 매긴다 (collect.word.relation.rank, 기본 10위까지). 수집원은 작업에서 하나씩 받는다.
 */
public class CollectDailyStateRelationRanker extends Thread {

	private static final Logger logger = LoggerFactory.getLogger(CollectDailyStateRelationRanker.class);

	private final CollectDailyStateWork work;

	CollectDailyStateRelationRanker(CollectDailyStateWork work) {
		this.work = work;
	}

	@Override
	public void run() {
		try {
			String rankValue = work.getConfig("collect.word.relation.rank");
			int rankCount = rankValue == null ? 10 : Integer.parseInt(rankValue.trim());
			CollectMainWord collectMainWord;
			while((collectMainWord = work.getCollectMainWord()) != null) {
				// rank writes into the map created by initRank, so initRank must already have run
				// on each object.
				collectMainWord.rank(rankCount);
			}
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			work.setError(false);
		}
		work.workRelationRankComplete();
	}
}
