/*
 * Base for summary modules: parses the module's info JSON into channel prefixes and document types
 * that decide whether a document qualifies, and keeps the data JSON for subclasses to interpret in
 * getSummary.
 */
package org.ixrilix.ara.datamining.textmining.summary.module;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ixrilix.ara.datamining.textmining.document.Document;

public abstract class SummaryModule {
    protected String id;
    protected JSONObject summaryModuleInfo = null;
    protected JSONObject summaryModuleData = null;

    List<String> channelIdList = new ArrayList<>();
    List<String> deptIdList = new ArrayList<>();
    List<String> userTypeList = new ArrayList<>();
    List<String> docTypeList = new ArrayList<>();

    /**
     * The info text must be a JSON object with an info object holding channel and doc_type arrays;
     * any missing key throws and the module is not built. Array items are stored in their string
     * form.
     */
    protected SummaryModule(String id, String info, String data){
        this.id = id;
        this.summaryModuleInfo = new JSONObject(info);
        JSONObject jsonSummaryInfo = summaryModuleInfo.getJSONObject("info");
        JSONArray channelJsonArray = jsonSummaryInfo.getJSONArray("channel");
        JSONArray docTypeJsonArray = jsonSummaryInfo.getJSONArray("doc_type");
        for (int i = 0; i < channelJsonArray.length(); i++) {
            Object channelObject = channelJsonArray.get(i);
            channelIdList.add(channelObject.toString());
        }
        for (int i = 0; i < docTypeJsonArray.length(); i++) {
            Object docTypeObject = docTypeJsonArray.get(i);
            docTypeList.add(docTypeObject.toString());
        }
        this.summaryModuleData = new JSONObject(data);
    }

    public abstract String getSummary(Document document);

    /**
     * Accepts a document when its collect code starts with any channel entry, for example channel
     * CH with collect code CH01, or when its doc type is listed; with both lists empty it returns
     * false.
     */
    public boolean checkSummaryExecution(Document document){
        for (String channelId : channelIdList) {
            if (document.getCollectCode().startsWith(channelId)) {
                return true;
            }
        }
        if(docTypeList.size() > 0){
            if(docTypeList.contains(document.getDocType())){
                return true;
            }
        }
        return false;
    }
}
