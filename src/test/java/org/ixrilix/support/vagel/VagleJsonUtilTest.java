package org.ixrilix.support.vagel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.ixrilix.Ixrilix;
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
		Files.writeString(file, "{\"rec_key\":\"TEST-VAGLE-1\",\"start_date\":\"20261216\",\"start_time\":\"093000\",\"end_date\":\"20261216\",\"end_time\":\"093130\","
				+ "\"agent_id\":\"AGT001\","
				+ "\"words\":[{\"speaker\":\"agent\",\"event\":[{\"start\":0.0,\"length\":0.6,\"text\":\"안녕하세요\"},{\"start\":0.7,\"length\":0.5,\"text\":\"고객님\"},"
				+ "{\"start\":8.0,\"length\":0.8,\"text\":\"카드\"},{\"start\":8.9,\"length\":0.9,\"text\":\"분실신고\"},{\"start\":9.9,\"length\":0.7,\"text\":\"도와드리겠습니다\"}]},"
				+ "{\"speaker\":\"customer\",\"event\":[{\"start\":2.0,\"length\":0.5,\"text\":\"카드를\"},{\"start\":2.6,\"length\":0.6,\"text\":\"잃어버렸어요\"}]}]}");
		Document document = VagleJsonUtil.getDocument(file.toString());
		if (!document.isTextMining()) TextMining.mining(document);
		JDBCUtil.execute("DELETE FROM TB_CQM_CALL_CONTENTS WHERE ID_CALL = '" + document.getId() + "'");
		JDBCUtil.execute("DELETE FROM TB_CQM_VOICE_SPEAKER_INFO WHERE ID_CALL = '" + document.getId() + "'");

		JDBCVoUtil.insert(CallDataAnalysis.getCallContentsVo(document));
		JDBCVoUtil.insert(CallDataAnalysis.getCallVoiceSpeakerInfoVoList(document));

		assertEquals("1", JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_CQM_CALL_CONTENTS WHERE ID_CALL = '" + document.getId() + "' AND VAL_ANALYSIS_CONTENTS LIKE '%분실신고%'"));
		// the agent's words make two sentences (3.5 s of speech), the customer's one (1.1 s)
		assertEquals("A 2 3500,Q 1 1100", JDBCUtil.getResultOne("SELECT GROUP_CONCAT(CONCAT(TP_SPEAKER, ' ', CNT_SENTENCE, ' ', LTH_STT) ORDER BY TP_SPEAKER) FROM TB_CQM_VOICE_SPEAKER_INFO WHERE ID_CALL = '" + document.getId() + "'"));
	}
}
