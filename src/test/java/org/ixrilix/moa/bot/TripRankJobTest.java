package org.ixrilix.moa.bot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Map;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.junit.jupiter.api.Test;
import org.quartz.Scheduler;

class TripRankJobTest {

	@Test
	void scheduledTripRankWorkerStoresTheRankReadFromTheHotelPage() throws Exception {
		try (StandInSite site = new StandInSite()) {
			Config.updateConfig(Map.of("moa.batch.job.rank.cron", "* * * * * ?"));
			Scheduler scheduler = new MoaCollectBot().schedule();
			try {
				String row = null;
				for (int i = 0; i < 100 && row == null; i++) {
					Thread.sleep(200);
					// Concatenates location, rank, number of ranked hotels and three rating
					// counts, so '서울,2,2,000' is rank 2 of 2 in 서울 with zero in each of the three
					// rating counts.
					row = JDBCUtil.getResultOne("SELECT VAL_LOCATION || ',' || NO_RANK || ',' || CNT_LOCATION || ',' || CNT_RATING2 || CNT_RATING4 || CNT_RATING5 FROM TB_LOT_TRIP_RANK WHERE CD_COLLECT = 'R002'");
				}
				assertNotNull(row);
				// Plaza Hotel: one review of 3 against Lotte's 5, 2 and 4, so second of two hotels in 서울
				assertEquals("서울,2,2,000", row);
				// ROWNUM = 1 takes one R001 row, since the job may already have run and stored
				// several.
				assertEquals("서울,1,2,111", JDBCUtil.getResultOne("SELECT VAL_LOCATION || ',' || NO_RANK || ',' || CNT_LOCATION || ',' || CNT_RATING2 || CNT_RATING4 || CNT_RATING5 FROM TB_LOT_TRIP_RANK WHERE CD_COLLECT = 'R001' AND ROWNUM = 1"));
			} finally {
				scheduler.shutdown(true);
				Config.updateConfig(Map.of("moa.batch.job.rank.cron", ""));
			}
		}
	}

	@Test
	void aHotelWhoseRankIsNotFoundSkipsOnlyItsOwnRow() throws Exception {
		try (StandInSite site = new StandInSite()) {
			// A collect row of type RANK whose hotel page URL is expected to yield no rank.
			JDBCUtil.execute("INSERT INTO TB_MOA_COLLECT (CD_COLLECT, NM_COLLECT, NM_COLLECT_URL, CNT_DELAY, TP_COLLECT, CD_COLLECT_TYPE, FG_USE, FG_DEL) VALUES "
					+ "('R000', '없는 호텔 순위', 'https://www.tripadvisor.co.kr/Hotel_Review-g294197-d306100-Reviews-No_Hotel-Seoul.html', 100, 'RANK', 'C', 'Y', 'N')");
			// Clears earlier rows, so the poll sees only this run's R002 rows and the zero count
			// for R000 holds for this run.
			JDBCUtil.execute("DELETE FROM TB_LOT_TRIP_RANK WHERE CD_COLLECT IN ('R000', 'R002')");
			Config.updateConfig(Map.of("moa.batch.job.rank.cron", "* * * * * ?"));
			Scheduler scheduler = new MoaCollectBot().schedule();
			try {
				String row = null;
				for (int i = 0; i < 100 && row == null; i++) {
					Thread.sleep(200);
					row = JDBCUtil.getResultOne("SELECT NO_RANK FROM TB_LOT_TRIP_RANK WHERE CD_COLLECT = 'R002' AND ROWNUM = 1");
				}
				assertEquals("2", row);
				assertEquals("0", JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_LOT_TRIP_RANK WHERE CD_COLLECT = 'R000'"));
			} finally {
				scheduler.shutdown(true);
				Config.updateConfig(Map.of("moa.batch.job.rank.cron", ""));
				// Removes the extra collect row, so later rank runs in other tests do not meet it.
				JDBCUtil.execute("DELETE FROM TB_MOA_COLLECT WHERE CD_COLLECT = 'R000'");
			}
		}
	}
}
