package org.ixrilix.ara.datamining.textmining.processing.preprocessing.module;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.ixrilix.common.util.DateUtil;
import org.junit.jupiter.api.Test;

/** Dates and times of a text written as yyyy-MM-dd HH:mm. */
class DateConvertModuleTest {

	@Test
	void aTimeEndingIn에IsTodaysTime() {
		String today = DateUtil.getDateYmd(System.currentTimeMillis(), "yyyy-MM-dd");
		assertEquals("약속은 " + today + " 09:30 합니다", new DateConvertModule().execute("약속은 9시 30에 합니다"));
	}
}
