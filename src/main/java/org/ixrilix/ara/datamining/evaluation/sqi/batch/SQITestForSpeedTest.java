/*
 * Scores one speed-test document the same way as SQITest. It mines a Document built from the
 * document's contents and type, then turns each SQI model validation result into a row. Only the
 * labelling of the rows differs: they are filled from the document id rather than from taxonomy
 * codes.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.batch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.ixrilix.ara.datamining.evaluation.sqi.SQIQualityEvaluation;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQISpeedTestVo;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQITestResultVo;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIModelValidationResult;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;

public class SQITestForSpeedTest {
	public List<SQITestResultVo> test(SQISpeedTestVo testDocVo) {
		List<SQITestResultVo> resultVoList = new ArrayList<SQITestResultVo>();
		
		Document document = new Document();
		document.setContents(testDocVo.getVAL_CONTENTS());
		document.setDocType(testDocVo.getTP_DOC());
		document.setRegDataDateTime(System.currentTimeMillis());
		
		JSONObject documentData = new JSONObject();
        document.setData(documentData.toString());
		
		TextMining.mining(document);
		
		SQIDocument sqiDocument = new SQIDocument();
		sqiDocument.setDocument(document);

		List<SQIModelValidationResult> sqiModelValidationResultList = SQIQualityEvaluation.getModelValidationResultList(sqiDocument);
		
		for(SQIModelValidationResult sqiModelValidationResult : sqiModelValidationResultList) {
			SQITestResultVo sqiTestResultVo = new SQITestResultVo();
			// The document id goes into the taxonomy field, which SQISpeedTestThread logs as the
			// first column.
			sqiTestResultVo.setCD_TAXONOMY(testDocVo.getID_DOC());
			// A fixed literal fills this field; these rows are only returned to the caller, not
			// inserted here.
			sqiTestResultVo.setCD_TAXONOMY_MAKE_DOC("CD_TAXONOMY_MAKE_DOC");
			sqiTestResultVo.setCD_SIM(sqiModelValidationResult.getSqiCode());
			sqiTestResultVo.setPT_SCORE(sqiModelValidationResult.getScore());
			
			resultVoList.add(sqiTestResultVo);
		}
		return resultVoList;
	}
}
