/*
 * Registers new analysis contents for a call and runs the stored analysis on them. execute builds
 * a Korean Document keyed by the call id, with answer id, department id and an empty REC_KEY in
 * its data. Its registration time comes from the request's base date. The document is mined and
 * passed to CallDataAnalysis.deleteAndAnalysisDoc, and the reply is SUCCESS, or FAIL plus the
 * exception message.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.api;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;
import org.ixrilix.ara.datamining.evaluation.call.CallDocumentAttribute;
import org.ixrilix.ara.datamining.evaluation.call.extract.CallDataAnalysis;
import org.ixrilix.ara.datamining.evaluation.sqi.api.request.SQIValidationDocRequest;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.open.api.ApiMessage;

public class SQIRegisterAnalysisContentsApi extends ApiMessage {

    @Override
    public void execute(String message){
        try {

            SQIValidationDocRequest request = new Gson().fromJson(message, SQIValidationDocRequest.class);

            Document document = new Document();

            String callId = request.getID_CALL();

            document.setId(callId);
            document.setContents(request.getVAL_ANALYSIS_CONTENTS());
            document.setLangCode("KO");

            String docType = request.getTP_DOC();

            if (docType == null || docType.equals("null")) {
                docType = "JSON";
            }

            document.setDocType(docType);

            // This timestamp is replaced below once YMD_BASE has been parsed.
            document.setRegDataDateTime(System.currentTimeMillis());

            JSONObject documentData = new JSONObject();
            try {
                documentData.put(CallDocumentAttribute.ANSWER_ID.getJSONKey(),
                        request.getID_ANSWER());
                documentData.put(CallDocumentAttribute.DEPT_NO.getJSONKey(),
                        request.getID_DEPT());
                documentData.put(CallDocumentAttribute.REC_KEY.getJSONKey(),
                        "");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            document.setData(documentData.toString());

            // YMD_BASE must be in yyyyMMdd form and is read as midnight in the JVM's default time
            // zone; a null or unparsable value throws, and the request answers FAIL before
            // anything is analysed.
            long regDate = new SimpleDateFormat("yyyyMMdd").parse(request.getYMD_BASE()).getTime();

            document.setRegDataDateTime(regDate);

            TextMining.mining(document);

            SQIDocument sqiDocument = new SQIDocument();
            sqiDocument.setDocument(document);

            // Called with one argument, unlike the reanalysis path, which also passes true.
            CallDataAnalysis.deleteAndAnalysisDoc(document);

            sendMessage("SUCCESS");

        } catch (Exception e) {
            e.printStackTrace();
            sendMessage("FAIL" + e.getMessage());
        }

    }
}
