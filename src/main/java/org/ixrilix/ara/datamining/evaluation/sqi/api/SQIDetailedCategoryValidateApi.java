/*
 * Evaluates one piece of analysis text against a single quality code and reports, for each rule
 * group, which rule models held. execute parses the JSON request and builds a Korean Document. The
 * document's data JSON carries the answer id and, when the call record is found, its thirty custom
 * fields and counsel code. Text mining and SQIQualityEvaluation then run on it. The overall score
 * is read back from the SQIDocument's result map, and each rule group result becomes a JSON object
 * with its score, counts, flags and rule model ids sorted into three lists; the response, or FAIL
 * text on any exception, goes out through sendMessage.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.api;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ixrilix.ara.datamining.evaluation.call.CallDocumentAttribute;
import org.ixrilix.ara.datamining.evaluation.call.CallInfoAttribute;
import org.ixrilix.ara.datamining.evaluation.call.dao.CallAverageDao;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallInfoVo;
import org.ixrilix.ara.datamining.evaluation.sqi.SQIQualityEvaluation;
import org.ixrilix.ara.datamining.evaluation.sqi.api.request.SQIValidationDocRequest;
import org.ixrilix.ara.datamining.evaluation.sqi.api.response.SQIValidationDocResponse;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIRuleGroupValidationResult;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModelValidationResult;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.log.IxrilixLogger;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;

public class SQIDetailedCategoryValidateApi extends ApiMessage {

    private static final Logger logger = IxrilixLogger.getLogger(SQIDetailedCategoryValidateApi.class);

    /**
     * Obtained once per instance from the factory and used only to look up the call record for the
     * request's call id.
     */
    private CallAverageDao callAverageDao = JDBCDaoFactory.getDao(CallAverageDao.class);

    @Override
    public void execute(String message){
        try {
            // Gson maps request fields by name and leaves absent ones null, so the optional values
            // below treat both Java null and the literal string "null" as missing.
            SQIValidationDocRequest request = new Gson().fromJson(message, SQIValidationDocRequest.class);

            Document document = new Document();
            document.setContents(request.getVAL_ANALYSIS_CONTENTS());
            document.setLangCode("KO");

            String docType = request.getTP_DOC();

            // A missing type falls back to JSON; any other value is passed to the document without
            // checking.
            if (docType == null || docType.equals("null")) {
                docType = "JSON";
            }

            document.setDocType(docType);

            // The registration time is the current clock time, not a date taken from the request.
            document.setRegDataDateTime(System.currentTimeMillis());

            JSONObject documentData = new JSONObject();

            String callId = request.getID_CALL();
            // Call info is optional: with no call id, an id the DAO does not find, or a JSON error
            // while copying fields, evaluation still runs with only the answer id in the data.
            if(callId != null && !callId.equals("null")) {

                CallInfoVo infoVo = callAverageDao.getCallInfo(callId);

                if(infoVo != null) {

                    try {
                        JSONObject callInfoObject = new JSONObject();

                        // All thirty custom fields are copied under the keys CallInfoAttribute
                        // defines; org.json removes a key when it is put with null, so empty
                        // fields are simply absent rather than stored as null.
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_01.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_01());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_02.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_02());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_03.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_03());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_04.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_04());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_05.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_05());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_06.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_06());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_07.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_07());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_08.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_08());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_09.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_09());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_10.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_10());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_11.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_11());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_12.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_12());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_13.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_13());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_14.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_14());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_15.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_15());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_16.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_16());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_17.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_17());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_18.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_18());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_19.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_19());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_20.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_20());

                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_21.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_21());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_22.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_22());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_23.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_23());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_24.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_24());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_25.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_25());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_26.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_26());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_27.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_27());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_28.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_28());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_29.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_29());
                        callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_30.getJSONKey(), infoVo.getVAL_CUSTOM_DATA_30());

                        // The custom fields go in as one nested object under the list key, with
                        // the counsel code beside it at the top level.
                        documentData.put(CallInfoAttribute.getJSONListKey(), callInfoObject);
                        documentData.put(CallDocumentAttribute.COUNSEL_CODE.getJSONKey(), infoVo.getCD_COUNSEL());

                    } catch (JSONException e) {
                        logger.error(ExceptionUtil.getStackTrace(e));
                    }
                }
            }
            // The answer id is added whether or not call info was found, and a failure here is
            // only logged so evaluation still proceeds.
            try {
                documentData.put(CallDocumentAttribute.ANSWER_ID.getJSONKey(),
                        request.getID_ANSWER());
            } catch (JSONException e) {
                logger.error(ExceptionUtil.getStackTrace(e));
            }

            // The data JSON is serialized into the document before TextMining.mining and the
            // evaluation read it.
            document.setData(documentData.toString());

            TextMining.mining(document);
            SQIDocument sqiDocument = new SQIDocument();
            sqiDocument.setDocument(document);

            // Only the single code from CD_SIM is evaluated, and the score lookup below uses that
            // same code.
            List<String> validCodeList = new ArrayList<>();
            validCodeList.add(request.getCD_SIM());

            // The call fills sqiDocument's SQI result, which is read below for the score and the
            // calculable group list, and returns the per-rule-group results that the loop turns
            // into the response array.
            List<SQIRuleGroupValidationResult> sqiRuleGroupValidationResults = SQIQualityEvaluation.qualityEvaluation(sqiDocument, validCodeList, null, null, false);

            JSONObject result = new JSONObject();
            JSONArray ruleGroupResultArr = new JSONArray();

            // If the code has no entry the score is null, and putting null into a JSONObject
            // removes the key, so the response then has no score field at all.
            Double score = sqiDocument.getSqiResult().getSqiCodeResultMap().get(request.getCD_SIM());

            result.put(SQIValidationDocResponse.SCORE.getJSONKey(), score);

            // A rule group whose id is in this list gets CALCULATE true in its entry below; every
            // other group is still reported, with the flag false.
            List<String> calculableRuleGroupIdList = sqiDocument.getSqiResult().getCalculableRuleGroupIdList();

            for(SQIRuleGroupValidationResult sqiRuleGroupValidationResult : sqiRuleGroupValidationResults) {

                JSONObject ruleGroupResult = new JSONObject();

                String ruleGroupId = sqiRuleGroupValidationResult.getRuleGroupId();
                Double ruleGroupScore = sqiRuleGroupValidationResult.getValidationScore();
                int matchedCount = sqiRuleGroupValidationResult.getMatchedCount();
                int compareCount = sqiRuleGroupValidationResult.getCompareCount();
                Map<String, SQIRuleModelValidationResult> ruleModelResultMap = sqiRuleGroupValidationResult.getRuleModelResultMap();
                Map<String, SQIRuleModelValidationResult> ruleModelResultMapBefore = sqiRuleGroupValidationResult.getRuleModelResultMapBefore();

                StringBuilder validRuleModelIds = new StringBuilder();
                StringBuilder partiallyValidRuleModelIds = new StringBuilder();
                StringBuilder invalidRuleModelIds = new StringBuilder();


                // Each rule model in the before map lands in exactly one list: valid if it
                // validated and still appears in the after map, partially valid if it validated
                // but is missing from the after map, and invalid otherwise. For example, before
                // {r1 passed, r2 passed, r3 failed} with after {r1} gives valid r1, partially
                // valid r2 and invalid r3. Ids found only in the after map are never reported.
                for (String ruleId : ruleModelResultMapBefore.keySet()) {

                    SQIRuleModelValidationResult sqiRuleModelValidationResult = ruleModelResultMapBefore.get(ruleId);

                    if (sqiRuleModelValidationResult.isValidate()) {
                        if (ruleModelResultMap.containsKey(ruleId)) {
                            validRuleModelIds.append(ruleId + ",");
                        } else {
                            partiallyValidRuleModelIds.append(ruleId + ",");
                        }
                    } else {
                        invalidRuleModelIds.append(ruleId + ",");
                    }
                }

                // Each id was appended with a trailing comma, so dropping the last character turns
                // "r1,r2," into "r1,r2".
                removeLastCharacter(validRuleModelIds);
                removeLastCharacter(partiallyValidRuleModelIds);
                removeLastCharacter(invalidRuleModelIds);

                ruleGroupResult.put(SQIValidationDocResponse.VALID_RULE_MODEL.getJSONKey(), validRuleModelIds);
                ruleGroupResult.put(SQIValidationDocResponse.PARTIALLY_VALID_RULE_MODEL.getJSONKey(), partiallyValidRuleModelIds);
                ruleGroupResult.put(SQIValidationDocResponse.INVALID_RULE_MODEL.getJSONKey(), invalidRuleModelIds);
                ruleGroupResult.put(SQIValidationDocResponse.ID_RULE_GROUP.getJSONKey(), ruleGroupId);
                ruleGroupResult.put(SQIValidationDocResponse.SCORE_RULE_GROUP.getJSONKey(), ruleGroupScore);
                ruleGroupResult.put(SQIValidationDocResponse.MATCHED_COUNT.getJSONKey(), matchedCount);
                ruleGroupResult.put(SQIValidationDocResponse.COMPARE_COUNT.getJSONKey(), compareCount);
                ruleGroupResult.put(SQIValidationDocResponse.VALIDATE.getJSONKey(), sqiRuleGroupValidationResult.isValidate());
                ruleGroupResult.put(SQIValidationDocResponse.CALCULATE.getJSONKey(), (calculableRuleGroupIdList.contains(ruleGroupId)));

                ruleGroupResultArr.put(ruleGroupResult);
            }

            result.put(SQIValidationDocResponse.RULE_GROUP.getJSONKey(), ruleGroupResultArr);

            if(result.length() > 0) {
                sendMessage(result.toString());
            } else {
                sendMessage("FAIL:NO_RESULT");
            }
        } catch (Exception e) {
            // Any exception ends the request with FAIL immediately followed by the exception
            // message, with no separator, and no partial result is sent.
            e.printStackTrace();
            sendMessage("FAIL" + e.getMessage());
        }
    }

    /**
     * Trims the trailing separator in place; an empty builder, from a rule group with no ids in
     * that category, is left empty.
     */
    private void removeLastCharacter(StringBuilder stringBuilder) {

        if(stringBuilder.length() > 0) {
            stringBuilder.setLength(stringBuilder.length() - 1);
        }
    }
}
