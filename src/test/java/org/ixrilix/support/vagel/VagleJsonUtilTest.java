/*
 * Builds Documents from speech JSON files with VagleJsonUtil. The first test maps a document
 * through CallDataAnalysis into contents and speaker rows and inserts them directly; the second
 * runs VagleJsonUtil.main twice on one file and checks that each call table holds a single row for
 * the call, along with the SQI score of each code. Each file gives a record key, start and end
 * date and time, an agent id and, for each speaker, word events with start and length in seconds.
 */
package org.ixrilix.support.vagel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.evaluation.sqi.SQIMeta;
import org.ixrilix.ara.datamining.evaluation.call.extract.CallDataAnalysis;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.junit.jupiter.api.Test;

/** A Vagle speech JSON file becomes a call document and its call rows, as VagleJsonUtil's main makes them. */
class VagleJsonUtilTest {

	@Test
	void aSpeechFileBecomesTheCallRowsOfItsSpeakers() throws Exception {
		Config.reLoad();
		Ixrilix.initMeta();
		Path file = Files.createTempFile("vagle", ".json");
		// The agent's events break at the gap between 1.2 s and 8.0 s, and the customer speaks
		// inside that gap.
		Files.writeString(file, "{\"rec_key\":\"TEST-VAGLE-1\",\"start_date\":\"20261216\",\"start_time\":\"093000\",\"end_date\":\"20261216\",\"end_time\":\"093130\","
				+ "\"agent_id\":\"AGT001\","
				+ "\"words\":[{\"speaker\":\"agent\",\"event\":[{\"start\":0.0,\"length\":0.6,\"text\":\"안녕하세요\"},{\"start\":0.7,\"length\":0.5,\"text\":\"고객님\"},"
				+ "{\"start\":8.0,\"length\":0.8,\"text\":\"카드\"},{\"start\":8.9,\"length\":0.9,\"text\":\"분실신고\"},{\"start\":9.9,\"length\":0.7,\"text\":\"도와드리겠습니다\"}]},"
				+ "{\"speaker\":\"customer\",\"event\":[{\"start\":2.0,\"length\":0.5,\"text\":\"카드를\"},{\"start\":2.6,\"length\":0.6,\"text\":\"잃어버렸어요\"}]}]}");
		// The returned document may already be mined; mining runs only when isTextMining is false.
		Document document = VagleJsonUtil.getDocument(file.toString());
		if (!document.isTextMining()) TextMining.mining(document);
		// Rows of a previous run are cleared by the document id before the inserts.
		JDBCUtil.execute("DELETE FROM TB_CQM_CALL_CONTENTS WHERE ID_CALL = '" + document.getId() + "'");
		JDBCUtil.execute("DELETE FROM TB_CQM_VOICE_SPEAKER_INFO WHERE ID_CALL = '" + document.getId() + "'");

		JDBCVoUtil.insert(CallDataAnalysis.getCallContentsVo(document));
		// Speaker lengths are the sums of event lengths in ms: agent 0.6+0.5+0.8+0.9+0.7 = 3.5 s
		// gives 3500, customer 0.5+0.6 = 1.1 s gives 1100.
		JDBCVoUtil.insert(CallDataAnalysis.getCallVoiceSpeakerInfoVoList(document));

		// One contents row for the call, holding the agent's loss-report word.
		assertEquals("1", JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_CQM_CALL_CONTENTS WHERE ID_CALL = '" + document.getId() + "' AND VAL_ANALYSIS_CONTENTS LIKE '%분실신고%'"));
		// the agent's words make two sentences (3.5 s of speech), the customer's one (1.1 s)
		assertEquals("A 2 3500,Q 1 1100", JDBCUtil.getResultOne("SELECT GROUP_CONCAT(CONCAT(TP_SPEAKER, ' ', CNT_SENTENCE, ' ', LTH_STT) ORDER BY TP_SPEAKER) FROM TB_CQM_VOICE_SPEAKER_INFO WHERE ID_CALL = '" + document.getId() + "'"));
	}

	@Test
	void theMainReplacesTheCallRowsAndScoresEachSpeakersLines() throws Exception {
		// The stored row turns SQI analysis on; reLoad reads it, and SQIMeta.update reloads the
		// codes before main runs.
		JDBCUtil.execute("INSERT IGNORE INTO TB_IXRILIX_COMMON_CONFIG (CD_CONFIG, VAL_CONFIG, FG_DEL) VALUES ('application.sqi.analysis.use', 'Y', 'N')");
		Config.reLoad();
		SQIMeta.getInstance().update();
		Path file = Files.createTempFile("vagle", ".json");
		Files.writeString(file, "{\"rec_key\":\"TEST-VAGLE-2\",\"start_date\":\"20261215\",\"start_time\":\"101000\",\"end_date\":\"20261215\",\"end_time\":\"101130\",\"agent_id\":\"AGT001\","
				+ "\"words\":[{\"speaker\":\"agent\",\"event\":[{\"start\":0.0,\"length\":0.6,\"text\":\"안녕하세요\"},{\"start\":0.7,\"length\":0.5,\"text\":\"고객센터입니다\"}]},"
				+ "{\"speaker\":\"customer\",\"event\":[{\"start\":2.0,\"length\":0.5,\"text\":\"결제가\"},{\"start\":2.6,\"length\":0.6,\"text\":\"짜증나요\"}]}]}");
		// a second run deletes the rows of the first
		VagleJsonUtil.main(new String[] {file.toString()});
		VagleJsonUtil.main(new String[] {file.toString()});
		// The call id is rec_key, start date and agent id joined by underscores.
		String call = "ID_CALL = 'TEST-VAGLE-2_20261215_AGT001'";
		// One row in each table after two runs shows that the second run replaced the first run's
		// rows.
		for (String table : new String[] {"TB_CQM_CALL_CONTENTS", "TB_CQM_VOICE_INFO", "TB_CQM_QLT_EVL_RESULT", "TB_CQM_SQI_CALL_ABNORMAL"}) {
			assertEquals("1", JDBCUtil.getResultOne("SELECT COUNT(*) FROM " + table + " WHERE " + call), table);
		}
		// the file's agent answered the call
		assertEquals("AGT001", JDBCUtil.getResultOne("SELECT ID_ANSWER FROM TB_CQM_QLT_EVL_RESULT WHERE " + call));
		// the agent's greeting and the customer's complaint, each on its speaker's line
		assertEquals("SQI001 10,SQI002 0,SQI003 10,SQI004 0", JDBCUtil.getResultOne("SELECT GROUP_CONCAT(CONCAT(CD_TA_APPRAISAL, ' ', PT_TA_APPRAISAL) ORDER BY CD_TA_APPRAISAL) FROM TB_CQM_CALL_QLT_ANALYSIS WHERE " + call));
	}
}
