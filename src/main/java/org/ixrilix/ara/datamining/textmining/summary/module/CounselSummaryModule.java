/*
 * Builds a counsel summary sentence from a document by running an ordered set of extraction rules
 * read from the module's data JSON. The constructor turns each element of the list under the data
 * key into a SummaryData rule and sorts the rules by order. getSummary extracts phrases from the
 * document once and lets each rule pick and rank intention phrases for its talkers. It then drops
 * fragments already used by earlier rules and joins the surviving outputs, each wrapped in its own
 * start text and either its continue or end text.
 */
package org.ixrilix.ara.datamining.textmining.summary.module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseIntentionElement;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseObjectElement;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.util.PhraseSummaryUtil;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.util.PhraseUtil;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.summary.meta.SummaryDataJsonKey;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CounselSummaryModule extends SummaryModule{
    private static final Logger logger = LoggerFactory.getLogger(CounselSummaryModule.class);


    /**
     * One rule parsed from a data entry: which talkers and phrase intentions to look for, which
     * intentions to exclude, how many values to keep, how to order and prune them, and the
     * sentence pieces placed around its result.
     */
    private class SummaryData {
        Integer order;
        List<String> talkerList = new ArrayList<>();
        String startSentence;
        String endSentence;
        String continueSentence;
        List<PhraseIntentionElement> exceptPhraseIntentionList = new ArrayList<>();
        PhraseIntentionElement[] phraseIntentionList;
        int maxCount;
        String removeType;
        String orderType;
        String noaOrderType;
        String noaType;
        boolean noaStringUse;
        boolean includeWordRemove;
    }

    List<SummaryData> summaryDataList = new ArrayList<>();

    public CounselSummaryModule(String id, String info, String data){
        super(id, info, data);

        // Every key is read with a strict getter, so a missing key or a wrong value type throws
        // from org.json and the module is not built; intention names must match enum constants
        // exactly or valueOf throws.
        JSONArray jsonSummaryDataArray = summaryModuleData.getJSONArray(SummaryDataJsonKey.getListKey());
        for(Object o : jsonSummaryDataArray)
        {
            JSONObject jsonSummaryData = (JSONObject) o;
            SummaryData summaryData = new SummaryData();
            summaryData.order = jsonSummaryData.getInt(SummaryDataJsonKey.ord_data.name());
            JSONArray talkerJsonArray = jsonSummaryData.getJSONArray(SummaryDataJsonKey.talker.name());
            for (int i = 0; i < talkerJsonArray.length(); i++) {
                Object talkerObject = talkerJsonArray.get(i);
                summaryData.talkerList.add(talkerObject.toString());
            }
            summaryData.startSentence = jsonSummaryData.getString(SummaryDataJsonKey.start_sen.name());
            summaryData.endSentence = jsonSummaryData.getString(SummaryDataJsonKey.end_sen.name());
            summaryData.continueSentence = jsonSummaryData.getString(SummaryDataJsonKey.continue_sen.name());
            JSONArray piJsonArray = jsonSummaryData.getJSONArray(SummaryDataJsonKey.phrase_intention.name());
            summaryData.removeType = jsonSummaryData.getString(SummaryDataJsonKey.remove_type.name());
            summaryData.orderType = jsonSummaryData.getString(SummaryDataJsonKey.order_type.name());
            summaryData.noaOrderType = jsonSummaryData.getString(SummaryDataJsonKey.noa_order_type.name());
            summaryData.phraseIntentionList = new PhraseIntentionElement[piJsonArray.length()];
            for (int i = 0; i < piJsonArray.length(); i++) {
                summaryData.phraseIntentionList[i] = PhraseIntentionElement.valueOf(piJsonArray.getString(i));
            }
            JSONArray exceptPiJsonArray = jsonSummaryData.getJSONArray(SummaryDataJsonKey.except_phrase_intention.name());
            for(int i = 0 ; i < exceptPiJsonArray.length(); i++) {
                summaryData.exceptPhraseIntentionList.add(PhraseIntentionElement.valueOf(exceptPiJsonArray.get(i).toString()));
            }
            summaryData.maxCount = jsonSummaryData.getInt(SummaryDataJsonKey.max_count.name());
            summaryData.noaType = jsonSummaryData.getString(SummaryDataJsonKey.noa_type.name());
            summaryData.includeWordRemove = jsonSummaryData.getBoolean(SummaryDataJsonKey.include_word_remove.name());

            summaryDataList.add(summaryData);
        }
        // Sorting is stable, so entries with equal order keep their JSON order. Each entry
        // keeps its own slot in summaryValueMap, keyed by its position in this list.
        Collections.sort(summaryDataList, Comparator.comparing(o -> o.order));
    }

    @Override
    public String getSummary(Document document){
        StringBuilder summary = new StringBuilder();

        List<ExtractPhrase> extractPhraseList = PhraseUtil.getExtractPhraseList(document);
        // Maps a rule's position in summaryDataList to its cleaned text; only rules that produced
        // non-empty text get an entry.
        Map<Integer, String> summaryValueMap = new HashMap<>();
        // Shared across all rules, so a fragment emitted by an earlier rule is dropped from every
        // later one; for example, outputs a/b then b/c leave the second rule with just c.
        Set<String> duplSet = new HashSet<>();
        for(SummaryData summaryData : summaryDataList){
            // Talker names are concatenated without a separator, so talkers A and B are passed as
            // AB.
            String userType = "";
            for(String talker : summaryData.talkerList){
                userType += talker;
            }
            HashMap<String,Double> phraseSummaryValueMap = PhraseSummaryUtil.getIntentionSummary(
                    PhraseObjectElement.valueOf(summaryData.noaType), new ArrayList<>(), extractPhraseList, null,
                    userType, summaryData.exceptPhraseIntentionList, summaryData.phraseIntentionList);

            boolean summaryFinded = false;
            if(phraseSummaryValueMap.size() > 0){
                summaryFinded = true;
            }
            // Turns the scored phrase map into one string, which the code below treats as
            // slash-separated fragments, using the rule's max count and its order, remove and noa
            // order types; each type string must name a constant of the matching PhraseSummaryUtil
            // enum or valueOf throws.
            String summaryValue = PhraseSummaryUtil.getSummaryValueByKeyMap(phraseSummaryValueMap, summaryData.maxCount, PhraseSummaryUtil.OrderType.valueOf(summaryData.orderType), PhraseSummaryUtil.RemoveType.valueOf(summaryData.removeType), summaryData.includeWordRemove, PhraseSummaryUtil.NoaOrderType.valueOf(summaryData.noaOrderType));
            summaryValue = PhraseSummaryUtil.removeAttribute(summaryValue);
            // Null after attribute removal means this rule has nothing to report.
            if(summaryValue == null)
            {
                continue;
            }
            // The -1 limit keeps trailing empty fragments; an empty fragment is handled like any
            // other and is kept only the first time it appears.
            String[] summaryValueArr = summaryValue.split("/", -1);
            StringBuilder removedSummary = new StringBuilder();
            for(String summarySplitValue : summaryValueArr) {
                if(duplSet.contains(summarySplitValue)){
                    continue;
                }
                duplSet.add(summarySplitValue);
                removedSummary.append(summarySplitValue).append("/");
            }

            if(removedSummary.length() > 0)
            {
                removedSummary.setLength(removedSummary.length() - 1);
            }
            summaryValue = removedSummary.toString();

            // Repairs slashes left by empty fragments: a//b becomes a/b, and a leading or trailing
            // slash is stripped.
            summaryValue = summaryValue.replace("//", "/");
            if(summaryValue.startsWith("/")) {
                summaryValue = summaryValue.substring(1);
            }
            if(summaryValue.endsWith("/")) {
                summaryValue = summaryValue.substring(0, summaryValue.length() - 1);
            }

            if(summaryValue.length() == 0) {
                continue;
            }
            // A rule whose intention lookup returned nothing is skipped even if the formatting
            // step produced text.
            if(!summaryFinded) {
                continue;
            }

            summaryValueMap.put(summaryDataList.indexOf(summaryData), summaryValue);
        }

        // 생성된 문자 처리
        boolean isFirst = true;
        // Walks the rules in sorted order, so sections appear in ascending order value.
        for(SummaryData summaryData : summaryDataList){
            String summaryValue = summaryValueMap.get(summaryDataList.indexOf(summaryData));
            if(summaryValue == null || summaryValue == null || summaryValue.equals("")){
                continue;
            }
            // Uses continueSentence if any later entry produced text. The map holds only
            // non-empty values, so the last producing entry gets endSentence.
            boolean nextFinded = false;
            for (Integer findedOrder : summaryValueMap.keySet()) {
                if(summaryDataList.indexOf(summaryData) < findedOrder){
                    nextFinded = true;
                }
            }
            // Sections are separated by a single space; with output x from rule 0 and y from rule
            // 2, the result is start0 'x' continue0 start2 'y' end2.
            if(!isFirst){
                summary.append(" ");
            }
            summary.append(summaryData.startSentence);
            summary.append(" '").append(summaryValue).append("' ");
            if(nextFinded) {
                summary.append(summaryData.continueSentence);
            }else{
                summary.append(summaryData.endSentence);
            }
            isFirst = false;
        }

        return summary.toString();
    }
}
