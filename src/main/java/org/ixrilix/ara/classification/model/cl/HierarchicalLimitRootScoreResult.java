/*
 * Builds one score record per category from word-level topic scores, then walks the category tree
 * from its level-2 roots and emits predictions for leaf categories whose scores pass their range
 * check. addCompareLearningTopic must be called for every topic before calculateScore. It fills
 * three maps that share the same CLTopicResult objects: every category by code, level-2 roots, and
 * level-3-or-deeper children grouped under their parent code. calculateScore visits roots in
 * descending probability order and recurses through findChildCLTopicList. clear empties the maps
 * so the instance can be reused for the next document.
 */
package org.ixrilix.ara.classification.model.cl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.classification.model.ClassificationPredictProcessor;
import org.ixrilix.ara.classification.model.PredictionDataMap;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.category.element.CLTopicResult;

public class HierarchicalLimitRootScoreResult implements CompareLearningScoreResult {
    /**
     * Outer key is the parent category code, inner key the child code; only topics of level 3 or
     * deeper are placed here.
     */
    private Map<String, Map<String, CLTopicResult>> childCategoryMap = null;
    private Map<String, CLTopicResult> topicResultMap = null;
    /**
     * Only level-2 topics are placed here; they are the starting points of the tree walk.
     */
    private Map<String, CLTopicResult> rootTopicResult = null;

    @Override
    public void addCompareLearningTopic(CompareLearningTopic compareLearningTopic, int wordCount, int count) {
        String categoryCode = compareLearningTopic.getCategoryCode();
        Double score = compareLearningTopic.getScore();

        if (topicResultMap == null) {
            topicResultMap = new HashMap<>();
        }

        if (childCategoryMap == null) {
            childCategoryMap = new HashMap<>();
        }

        // Only the first topic seen for a code creates the record, so that topic alone supplies
        // wordCount and the min/max score limits.
        CLTopicResult clTopicResult = topicResultMap.get(categoryCode);

        if (clTopicResult == null) {
            clTopicResult = new CLTopicResult(categoryCode, compareLearningTopic.isParent(), wordCount);
            clTopicResult.setMinScore(compareLearningTopic.getMinScore());
            clTopicResult.setMaxScore(compareLearningTopic.getMaxScore());

            topicResultMap.put(categoryCode, clTopicResult);
        }

        // Scales the score down when the word occurred less often than average, e.g. score 0.8,
        // count 2, average 4 gives 0.8 * 2 / 4 = 0.4; counts at or above average leave it
        // unchanged.
        if (count < compareLearningTopic.getAverageCount()) {
            score = score * count / compareLearningTopic.getAverageCount();
        }

        // A zero maximum would make the division below undefined, so such words add no score to
        // the category.
        if (compareLearningTopic.getMaxWordScore() != 0.0) {
            // 단어 점수를 최대 단어 점수로 나눈 값을 저장
            clTopicResult.addScore(compareLearningTopic.getWordCode(), score / compareLearningTopic.getMaxWordScore());
        }

        if (compareLearningTopic.getLevel() == 2) {
            if (rootTopicResult == null) {
                rootTopicResult = new HashMap<>();
            }

            // The first record stored for a code is kept; later topics of the same code already
            // update that same object.
            if (!rootTopicResult.containsKey(categoryCode)) {
                rootTopicResult.put(categoryCode, clTopicResult);
            }
        }

        if (compareLearningTopic.getLevel() >= 3) {
            String parentCode = compareLearningTopic.getParentCode();
            Map<String, CLTopicResult> childCategorySet = childCategoryMap.get(parentCode);

            if (childCategorySet == null) {
                childCategorySet = new HashMap<>();
                childCategoryMap.put(parentCode, childCategorySet);
            }

            // Re-putting the same code stores the same shared object again, so repeated topics do
            // not create extra children.
            childCategorySet.put(categoryCode, clTopicResult);
        }
    }

    @Override
    public void calculateScore(CompareLearningModel model, Document document, ClassificationPredictProcessor predictProcessor) {
        // If no level-2 topic was added, no walk starts and no prediction is emitted.
        if (rootTopicResult == null) {
            return;
        }

        List<CLTopicResult> entryList = new LinkedList<>(rootTopicResult.values());
        // Descending probability order decides the order in which predictProcessor receives
        // results.
        entryList.sort((o1, o2) -> Double.compare(o2.getProbability(), o1.getProbability()));
        double totalScore = 0.0;

        for (CLTopicResult topicResult : entryList) {
            totalScore += topicResult.getProbability();
        }

        int len = entryList.size();

        for (int i = 0; i < len; i++) {
            CLTopicResult topicResult = entryList.get(i);

            // A root that fails its range check prunes its whole subtree.
            if (topicResult.checkScoreRange()) {
                findChildCLTopicList(topicResult, childCategoryMap, model, document, predictProcessor);
            }
        }
    }

    private void findChildCLTopicList(CLTopicResult topicResult, Map<String, Map<String, CLTopicResult>> childCategoryMap, CompareLearningModel model, Document document, ClassificationPredictProcessor predictProcessor) {
        // Child lookup uses the category code as the parent key written by
        // addCompareLearningTopic.
        Map<String, CLTopicResult> clTopicResults = childCategoryMap.get(topicResult.getCategoryCode());

        // With no children the category ends the walk; a category flagged as a parent still emits
        // nothing here.
        if (clTopicResults == null || clTopicResults.isEmpty()) {
            // 하위 카테고리가 없는 말단 카테고리만 예측 결과로 전달
            if (!topicResult.isParent()) {
                PredictionDataMap dataMap = new PredictionDataMap();

                dataMap.put("code", topicResult.getCategoryCode());
                dataMap.put("probability", topicResult.getProbability());
                dataMap.put("topicCodes", String.join(",", topicResult.getWordCodes()));

                predictProcessor.processPredict(document, model.getContext(), dataMap);
            }
            return;
        }

        List<CLTopicResult> entryList = new LinkedList<>(clTopicResults.values());
        entryList.sort((o1, o2) -> Double.compare(o2.getProbability(), o1.getProbability()));
        Iterator<CLTopicResult> topicResultIterator = entryList.iterator();
        CLTopicResult clTopicResult;

        while (topicResultIterator.hasNext()) {
            clTopicResult = topicResultIterator.next();

            // Children are filtered the same way as roots, recursing depth-first in descending
            // probability order.
            if (clTopicResult.checkScoreRange()) {
                findChildCLTopicList(clTopicResult, childCategoryMap, model, document, predictProcessor);
            }
        }

    }

    /**
     * Keeps the map instances and only empties them, so later adds reuse the same maps.
     */
    public void clear() {
        if (childCategoryMap != null) {
            childCategoryMap.clear();
        }

        if (topicResultMap != null) {
            topicResultMap.clear();
        }

        if (rootTopicResult != null) {
            rootTopicResult.clear();
        }
    }
}
