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
					row = JDBCUtil.getResultOne("SELECT VAL_LOCATION || ',' || NO_RANK || ',' || CNT_LOCATION || ',' || CNT_RATING2 || CNT_RATING4 || CNT_RATING5 FROM TB_LOT_TRIP_RANK WHERE CD_COLLECT = 'R002'");
				}
				assertNotNull(row);
				// Plaza Hotel: one review of 3 against Lotte's 5, 2 and 4, so second of two hotels in 서울
				assertEquals("서울,2,2,000", row);
				assertEquals("서울,1,2,111", JDBCUtil.getResultOne("SELECT VAL_LOCATION || ',' || NO_RANK || ',' || CNT_LOCATION || ',' || CNT_RATING2 || CNT_RATING4 || CNT_RATING5 FROM TB_LOT_TRIP_RANK WHERE CD_COLLECT = 'R001' AND ROWNUM = 1"));
			} finally {
				scheduler.shutdown(true);
				Config.updateConfig(Map.of("moa.batch.job.rank.cron", ""));
			}
		}
	}
}
