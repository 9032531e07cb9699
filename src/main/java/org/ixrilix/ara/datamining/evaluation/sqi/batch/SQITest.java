/*
 * Scores one stored test document with the SQI models. It wraps the document's contents and type
 * in a text-mining Document, runs the mining step, then asks SQIQualityEvaluation for the model
 * validation results and turns each one into a result row. SQITestThread calls it once per
 * document and buffers the rows for batch insert.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.batch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.ixrilix.ara.datamining.evaluation.sqi.SQIQualityEvaluation;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQITestDocVo;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQITestResultVo;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIModelValidationResult;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;

public class SQITest {
	public List<SQITestResultVo> test(SQITestDocVo testDocVo) {
		List<SQITestResultVo> resultVoList = new ArrayList<SQITestResultVo>();
		
		Document document = new Document();
		document.setContents(testDocVo.getVAL_CONTENTS());
		document.setDocType(testDocVo.getTP_DOC());
		// The registration time is the moment of scoring, not a value taken from the test
		// document.
		document.setRegDataDateTime(System.currentTimeMillis());
		
		JSONObject documentData = new JSONObject();
        // The extra data field is set to the text of an empty JSON object.
        document.setData(documentData.toString());
		
		TextMining.mining(document);
		
		SQIDocument sqiDocument = new SQIDocument();
		sqiDocument.setDocument(document);

		List<SQIModelValidationResult> sqiModelValidationResultList = SQIQualityEvaluation.getModelValidationResultList(sqiDocument);
		
		// One row per validation result, so an empty result list gives an empty row list.
		for(SQIModelValidationResult sqiModelValidationResult : sqiModelValidationResultList) {
			SQITestResultVo sqiTestResultVo = new SQITestResultVo();
			sqiTestResultVo.setCD_TAXONOMY(testDocVo.getCD_TAXONOMY());
			sqiTestResultVo.setCD_TAXONOMY_MAKE_DOC(testDocVo.getCD_TAXONOMY_MAKE_DOC());
			sqiTestResultVo.setCD_SIM(sqiModelValidationResult.getSqiCode());
			sqiTestResultVo.setPT_SCORE(sqiModelValidationResult.getScore());
			
			resultVoList.add(sqiTestResultVo);
		}
		return resultVoList;
	}
}
