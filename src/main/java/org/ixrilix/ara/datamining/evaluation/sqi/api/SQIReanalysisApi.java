/*
 * Re-runs the stored analysis for one call or for every stored call. execute reads the call id
 * from the request and rejects null. "ALL" loads every call contents record from CallAverageDao,
 * and any other id loads a single record. Each record goes through reanalysis, which rebuilds the
 * Document from the stored record and call info, mines it and hands it to
 * CallDataAnalysis.deleteAndAnalysisDoc with true.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.api;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.ixrilix.ara.datamining.evaluation.call.CallDocumentAttribute;
import org.ixrilix.ara.datamining.evaluation.call.dao.CallAverageDao;
import org.ixrilix.ara.datamining.evaluation.call.extract.CallDataAnalysis;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallContentsVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallInfoVo;
import org.ixrilix.ara.datamining.evaluation.sqi.api.request.SQIValidationDocRequest;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.open.api.ApiMessage;

@SuppressWarnings("Duplicates")
public class SQIReanalysisApi extends ApiMessage {

    private CallAverageDao callAverageDao = JDBCDaoFactory.getDao(CallAverageDao.class);

    @Override
    public void execute(String message) {
        try {
            Gson gson = new Gson();
            SQIValidationDocRequest request = gson.fromJson(message, SQIValidationDocRequest.class);
            String callId = request.getID_CALL();
            List<CallContentsVo> callContentsVoList = null;

            if (callId == null) {
                // A missing call id is answered with a fixed failure text, and no reanalysis runs.
                sendMessage("FAILjava.lang.NullPointerException");
                return;
            }

            // The id is matched case-sensitively. Records are processed one by one, so an
            // exception stops the loop, leaves earlier calls already reanalysed and sends FAIL
            // instead of SUCCESS.
            if(callId.equals("ALL")) {
                callContentsVoList = callAverageDao.getCallContents();

                for(CallContentsVo callContentsVo : callContentsVoList) {
                    reanalysis(callContentsVo);
                }
            } else {

                // If this lookup returns null, reanalysis throws on the null record and the catch
                // block answers FAIL.
                CallContentsVo callContentsVo = callAverageDao.getCallContents(callId);
                reanalysis(callContentsVo);
            }

            sendMessage("SUCCESS");

        } catch (Exception e) {
            e.printStackTrace();
            sendMessage("FAIL" + e.getMessage());
        }
    }

    /**
     * Expects a non-null record; unlike the request-driven APIs, the doc type and registration
     * date come from the stored record, with no JSON default.
     */
    public void reanalysis(CallContentsVo callContentsVo) {

        String callId = callContentsVo.getID_CALL();

        Document document = new Document();
        SQIDocument sqiDocument = new SQIDocument();
        document.setId(callId);
        document.setContents(callContentsVo.getVAL_ANALYSIS_CONTENTS());
        document.setLangCode("KO");
        document.setDocType(callContentsVo.getTP_DOC());

        JSONObject documentData = new JSONObject();

        try {
            // Answer and department ids stay empty strings when no call info exists, and REC_KEY
            // is always written empty.
            String answerId = "";
            String deptId = "";
            String recKey = "";

            CallInfoVo callInfoDummyVo = callAverageDao.getCallInfo(callId);

            if (callInfoDummyVo != null) {
                answerId = callInfoDummyVo.getID_ANSWER();
                deptId = callInfoDummyVo.getID_DEPT();
            }

            documentData.put(CallDocumentAttribute.ANSWER_ID.getJSONKey(), answerId);
            documentData.put(CallDocumentAttribute.DEPT_NO.getJSONKey(), deptId);
            documentData.put(CallDocumentAttribute.REC_KEY.getJSONKey(), "");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        document.setData(documentData.toString());
        document.setRegDataDateTime(callContentsVo.getYMD_BASE());
        TextMining.mining(document);
        sqiDocument.setDocument(document);
        // The true flag is passed only on this path; the registration API calls the one-argument
        // form.
        CallDataAnalysis.deleteAndAnalysisDoc(document, true);
    }
}
