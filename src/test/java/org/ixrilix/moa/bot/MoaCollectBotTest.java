package org.ixrilix.moa.bot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.moa.vo.BotStatusVo;
import org.junit.jupiter.api.Test;

class MoaCollectBotTest {

	/**
	 * Shorthand for a single-value query on the default connection, returned as a string.
	 */
	private static String one(String sql) {
		return JDBCUtil.getResultOne(sql);
	}

	@Test
	void botRunsTheCollectorsOfTwoRowsAndStoresWhatTheyParsed() throws Exception {
		try (StandInSite site = new StandInSite()) {
			List<BotStatusVo> bots = new MoaCollectBot().collect("M001", "M003");
			assertEquals(2, bots.size());

			// Naver news: two articles with their comments; the page without a title leaves an error row
			BotStatusVo naver = bots.get(0);
			// The same status code '7' is later checked on the stored bot row of the booking run.
			assertEquals("7", naver.getCD_STATUS());
			assertEquals(2, naver.getCNT_DATA());
			assertEquals(1, naver.getCNT_ERROR());
			assertEquals("연합뉴스", one("SELECT WRITER FROM TB_MOA_COLLECT_DATA_MST WHERE SUBJECT = '서울 호텔 예약 연말에 크게 늘어'"));
			assertEquals("2", one("SELECT COUNT(*) FROM TB_MOA_COLLECT_DATA_SUB S, TB_MOA_COLLECT_DATA_MST M WHERE S.ID_COLLECT_DATA_MST = M.ID_COLLECT_DATA_MST AND M.CD_COLLECT = 'M001'"));
			assertEquals("12", one("SELECT S.CNT_POSITIVE FROM TB_MOA_COLLECT_DATA_SUB S WHERE S.CONTEXT = '연말 호텔 가격이 너무 비싸요'"));
			// The error row is tied to this run by its bot id and found by the article id at the
			// end of its URL.
			assertEquals("Data Subject Length Zero", one("SELECT NM_ERROR_FACT FROM TB_MOA_COLLECT_ERROR WHERE NM_ERROR_URL LIKE '%aid=0000290003' AND ID_MOABOT = '" + naver.getID_MOABOT() + "'"));

			// Booking reviews: both blocks of a review joined, the hotel's reply as sub data, the country as add data
			BotStatusVo booking = bots.get(1);
			assertEquals(2, booking.getCNT_DATA());
			// The two text blocks of a review are concatenated with no separator between them.
			assertEquals("직원들이 매우 친절하고 방이 깨끗했어요주차비가 비쌉니다", one("SELECT CONTEXT FROM TB_MOA_COLLECT_DATA_MST WHERE DATA_URL = 'https://www.booking.com/281923/bk-r1'"));
			assertEquals("9.2", one("SELECT SC_EVALUATION FROM TB_MOA_COLLECT_DATA_MST WHERE DATA_URL = 'https://www.booking.com/281923/bk-r1'"));
			// The review date carries no time of day, so the stored value reads as midnight.
			assertEquals("2019-05-02 00:00:00", one("SELECT TO_CHAR(DT_DATA_REG, 'YYYY-MM-DD HH24:MI:SS') FROM TB_MOA_COLLECT_DATA_MST WHERE DATA_URL = 'https://www.booking.com/281923/bk-r1'"));
			assertEquals("소중한 후기 감사합니다", one("SELECT S.CONTEXT FROM TB_MOA_COLLECT_DATA_SUB S, TB_MOA_COLLECT_DATA_MST M WHERE S.ID_COLLECT_DATA_MST = M.ID_COLLECT_DATA_MST AND M.DATA_URL = 'https://www.booking.com/281923/bk-r1'"));
			assertEquals("대한민국", one("SELECT A.VAL_ADDITION_DATA FROM TB_MOA_MST_ADD_DATA A, TB_MOA_COLLECT_DATA_MST M WHERE A.ID_COLLECT_DATA_MST = M.ID_COLLECT_DATA_MST AND M.DATA_URL = 'https://www.booking.com/281923/bk-r2'"));
			// Checks the bot row stored in the database, not only the status object returned.
			assertEquals("7", one("SELECT CD_STATUS FROM TB_MOA_BOT WHERE ID_MOABOT = '" + booking.getID_MOABOT() + "'"));

			// a second run finds every review already stored
			assertEquals(0, new MoaCollectBot().collect("M003").get(0).getCNT_DATA());
		}
	}
}
