/*
 * Scores analysis text against several quality codes at once and returns one score per code.
 * execute builds a Korean Document from the request with only the answer id in its data. It then
 * runs text mining and SQIQualityEvaluation for the comma-separated code list. Finally it reads
 * each code's score from the SQIDocument's result map into a JSON array sent back through
 * sendMessage.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.api;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ixrilix.ara.datamining.evaluation.call.CallDocumentAttribute;
import org.ixrilix.ara.datamining.evaluation.sqi.SQIQualityEvaluation;
import org.ixrilix.ara.datamining.evaluation.sqi.api.request.SQIValidationDocRequest;
import org.ixrilix.ara.datamining.evaluation.sqi.api.response.SQIValidationDocResponse;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.open.api.ApiMessage;

public class SQIModelValidateApi extends ApiMessage {

    @Override
    public void execute(String message){


        try {
            SQIValidationDocRequest request = new Gson().fromJson(message, SQIValidationDocRequest.class);

            Document document = new Document();
            document.setContents(request.getVAL_ANALYSIS_CONTENTS());
            document.setLangCode("KO");

            String docType = request.getTP_DOC();

            if (docType == null || docType.equals("null")) {
                docType = "JSON";
            }

            document.setDocType(docType);

            document.setRegDataDateTime(System.currentTimeMillis());

            JSONObject documentData = new JSONObject();

            try {
                documentData.put(CallDocumentAttribute.ANSWER_ID.getJSONKey(),
                        request.getID_ANSWER());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            document.setData(documentData.toString());

            TextMining.mining(document);

            SQIDocument sqiDocument = new SQIDocument();
            sqiDocument.setDocument(document);

            // The limit -1 keeps trailing empty strings, so "A,B," yields A, B and an empty code,
            // each of which is evaluated and reported; a null CD_SIM_LIST throws and the request
            // is answered with FAIL.
            String[] codes = request.getCD_SIM_LIST().split(",", -1);

            List<String> validCodeList = new ArrayList<>(Arrays.asList(codes));

            SQIQualityEvaluation.qualityEvaluation(sqiDocument, validCodeList, null, null, false);

            JSONArray result = new JSONArray();

            for(String code: validCodeList) {
                // A code with no score entry gets null, and org.json drops a key put with null, so
                // that array entry then holds only the code.
                Double score = sqiDocument.getSqiResult().getSqiCodeResultMap().get(code);
                JSONObject resultObj = new JSONObject();

                resultObj.put(SQIValidationDocResponse.CD_SIM.getJSONKey(), code);
                resultObj.put(SQIValidationDocResponse.AI_EVAL_SCORE.getJSONKey(), score);

                result.put(resultObj);
            }

            if(result.length() > 0) {
                sendMessage(result.toString());
            } else {
                sendMessage("FAIL:NO_RESULT");
            }

        } catch (Exception e) {
            // Errors reply with FAIL joined directly to the exception message.
            e.printStackTrace();
            sendMessage("FAIL" + e.getMessage());
        }
    }
}
