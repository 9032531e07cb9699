package org.ixrilix.ara.bulk.job.preprocessing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;

import org.ixrilix.ara.bulk.set.BulkJobTypeConfigSet;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.junit.jupiter.api.Test;

class NerDurationPreprocessingTest {

	/**
	 * The preprocessing that the SNA seed names for every job (SnaWork loads it for its workers)
	 * writes the document's dates in the standard form.
	 */
	@Test
	void theSnaSeedsPreprocessingConvertsTheDatesOfADocument() throws Exception {
		BulkJobTypeConfigSet.sna();
		String className = JDBCUtil.getResultOne("SELECT VAL_CONFIG FROM TB_IXRILIX_COMMON_CONFIG WHERE CD_CONFIG='job.preprocessing.class.name'");
		JobPreprocessing preprocessing = (JobPreprocessing) Class.forName(className).getDeclaredConstructor().newInstance();
		Document document = new Document("2026/12/16에 카드를 분실했어요", "KO", true);
		document.setTitle("분실 신고 2026.12.17");
		preprocessing.process(document);
		assertEquals("2026-12-16에 카드를 분실했어요", document.getContents());
		assertEquals("분실 신고 2026-12-17", document.getTitle());
		// a relative time with a space before its suffix
		Document visit = new Document("2주 뒤 방문", "KO", true);
		preprocessing.process(visit);
		assertEquals(LocalDate.now().plusDays(14) + " 방문", visit.getContents());
	}
}
