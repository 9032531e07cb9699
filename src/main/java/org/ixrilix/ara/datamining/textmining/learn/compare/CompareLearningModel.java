/*
 * Keeps an in-memory index from word code to the compare-learning topics of every registered
 * classification model, and scores documents against it per model. update splits the model value
 * into compare-learning ids, loads each id's category mappings and the topic rows of each
 * mapping's storage group, and adds one CompareLearningTopic per row under its word code. It also
 * records which word codes belong to the model and the model's result limit. remove takes the
 * model's topics out again by model id and category code. predict collects every topic hit by the
 * document's words into one HierarchicalLimitScoreResult per model and asks each for its limited
 * result. Both update and remove end by calling memoryUpdate on every manager.
 */
package org.ixrilix.ara.datamining.textmining.learn.compare;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.ixrilix.ara.classify.model.ClassifyModel;
import org.ixrilix.ara.classify.model.vo.ClassifyModelVo;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.learn.compare.vo.CompareLearningTopicVo;
import org.ixrilix.category.CategoryDictionary;
import org.ixrilix.category.element.Category;
import org.ixrilix.category.element.CategoryCompareLearningTopicManager;
import org.ixrilix.category.learn.CompareLearningTopic;
import org.ixrilix.category.learn.vo.CategoryCompareLearnMapVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;

public class CompareLearningModel implements ClassifyModel {
	/**
	 * Word code to the manager of all topics indexed under that word, across every model.
	 */
	private final Map<String,CategoryCompareLearningTopicManager> indexedCompareLearningTopicMap = new HashMap<String,CategoryCompareLearningTopicManager>();
	
	/**
	 * Model id to CNT_LIMIT; predict skips topics of any model whose id is not a key here, and
	 * reads the limit for the remaining ones.
	 */
	private final Map<String,Integer> limitByModelMap = new ConcurrentHashMap<>();
	
	/**
	 * Model id to the word codes its topics were indexed under, so remove knows which managers to
	 * visit.
	 */
	private final Map<String,Set<String>> topicByModelMap = new HashMap<String,Set<String>>();
	
	@Override
	public void update(ClassifyModelVo classifyModelVo) {
		
		String classifyModelId = classifyModelVo.getID_CLASSIFY_MODEL();
		
		String compareLearningIdValue = classifyModelVo.getVAL_CLASSIFY_MODEL();
		// The -1 limit keeps trailing empty strings, so "A,B," gives "A", "B" and "", and the
		// empty id is still queried.
		String[] compareLearningIdArray = compareLearningIdValue.split(",", -1);
		for ( String compareLearningId : compareLearningIdArray ) {
			// Each id is passed through quoteLiteral before it is put into the condition.
			List<CategoryCompareLearnMapVo> categoryCompareLearnMapVoList = JDBCVoUtil.getResultList(CategoryCompareLearnMapVo.class, "ID_CL = '" + quoteLiteral(compareLearningId) + "'");
			for ( CategoryCompareLearnMapVo categoryCompareLearnMapVo : categoryCompareLearnMapVoList ) {
				
				String categoryCode = categoryCompareLearnMapVo.getCD_CATEGORY();
				
				String storageGroupKey = categoryCompareLearnMapVo.getKEY_STORAGE_GP();
				
				// Topic rows are limited to this compare-learning id and this mapping's storage
				// group key.
				List<CompareLearningTopicVo> compareLearningTopicVoList = JDBCVoUtil.getResultList(CompareLearningTopicVo.class, "ID_CL = '" + quoteLiteral(compareLearningId) + "' AND KEY_STORAGE_GP = '" + quoteLiteral(storageGroupKey) + "'");
				for ( CompareLearningTopicVo compareLearningTopicVo : compareLearningTopicVoList ) {
					
					String wordCode = compareLearningTopicVo.getCD_WORD();
					
					CategoryCompareLearningTopicManager categoryCompareLearningTopicManager = indexedCompareLearningTopicMap.get(wordCode);
					if ( categoryCompareLearningTopicManager == null ) {
						categoryCompareLearningTopicManager = new CategoryCompareLearningTopicManager();
						indexedCompareLearningTopicMap.put(wordCode, categoryCompareLearningTopicManager);
					}
					
					// The category supplies level, parent code and parent flag; each topic gets
					// the range 0 to Double.MAX_VALUE.
					Category category = CategoryDictionary.getInstance().getCategory(categoryCode);
					
					categoryCompareLearningTopicManager.add(new CompareLearningTopic(classifyModelId, category.getLevel(), categoryCode, compareLearningTopicVo.getSC_CL(), category.getParentsCode(),category.isParents(), 0d, Double.MAX_VALUE));
					
					Set<String> topicWordCodeSet = topicByModelMap.get(classifyModelId);
					if ( topicWordCodeSet == null ) {
						topicWordCodeSet = new HashSet<>();
						topicByModelMap.put(classifyModelId, topicWordCodeSet);
					}
					
					topicWordCodeSet.add(wordCode);
				}
			}
		}
		
		// Only the first limit seen for a model is kept; a later update with another CNT_LIMIT
		// leaves it until remove drops the key.
		if ( !limitByModelMap.containsKey(classifyModelId) ) {
			limitByModelMap.put(classifyModelId, classifyModelVo.getCNT_LIMIT());
		}
		
		memoryUpdate();
	}
	
	@Override
	public void remove(ClassifyModelVo classifyModelVo) {
		String compareLearningIdValue = classifyModelVo.getVAL_CLASSIFY_MODEL();
		String[] compareLearningIdArray = compareLearningIdValue.split(",", -1);
		
		// Category codes from all of the model's compare-learning ids, re-read from the database.
		Set<String> categoryCodeSet = new HashSet<>();
		
		for ( String compareLearningId : compareLearningIdArray ) {
			List<CategoryCompareLearnMapVo> categoryCompareLearnMapVoList = JDBCVoUtil.getResultList(CategoryCompareLearnMapVo.class, "ID_CL = '" + quoteLiteral(compareLearningId) + "'");
			for ( CategoryCompareLearnMapVo categoryCompareLearnMapVo : categoryCompareLearnMapVoList ) {
				categoryCodeSet.add(categoryCompareLearnMapVo.getCD_CATEGORY());
			}
		}
		
		Set<String> topicWordCodeSet = topicByModelMap.get(classifyModelVo.getID_CLASSIFY_MODEL());
		// With no word codes recorded for the model this returns here, so the limit entry and
		// memoryUpdate are not reached.
		if ( topicWordCodeSet == null || topicWordCodeSet.isEmpty() ) return;
		
		for ( String wordCode : topicWordCodeSet ) {
			CategoryCompareLearningTopicManager learningTopicManager = indexedCompareLearningTopicMap.get(wordCode);
			if ( learningTopicManager == null ) {
				continue;
			}
			
			// Removal is keyed by this model's id and the category codes mapped to its
			// compare-learning ids, so another model's topics of the same category stay.
			for ( String categoryCode : categoryCodeSet ) {
				learningTopicManager.remove(classifyModelVo.getID_CLASSIFY_MODEL(), categoryCode);
			}
			
			// An empty manager is dropped so predict treats that word as unindexed.
			if ( learningTopicManager.size() == 0 ) {
				indexedCompareLearningTopicMap.remove(wordCode);
			}
		}
		
		limitByModelMap.remove(classifyModelVo.getID_CLASSIFY_MODEL());
		
		memoryUpdate();
	}
	
	/**
	 * Doubles single quotes for an SQL literal, e.g. O'K becomes O''K; null stays null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	private void memoryUpdate() {
		for ( CategoryCompareLearningTopicManager learningTopicManager : indexedCompareLearningTopicMap.values() ) {
			learningTopicManager.memoryUpdate();
		}
	}
	
	@Override
	public Map<String,CompareLearningResult> predict(Document document) {
		return predict(document, limitByModelMap, indexedCompareLearningTopicMap);
	}
	
	/**
	 * Takes the limit and index maps as arguments; a non-null limit map filters model ids and
	 * supplies each model's limit.
	 */
	public Map<String,CompareLearningResult> predict(Document document, Map<String,Integer> limitByModelMap, Map<String,CategoryCompareLearningTopicManager> indexedCompareLearningTopicMap) {
		Map<String,CompareLearningResult> compareLearningResultMap = null;
		
		List<Sentence> sentences = document.getSentenceList();
		
		Map<String,HierarchicalLimitScoreResult> compareLearningModelResultMap = new HashMap<String,HierarchicalLimitScoreResult>();
		// A word in several sentences passes its topics to addCompareLearningTopic once per such
		// sentence, since only each sentence's word set is deduplicated.
		for ( Sentence sentence : sentences ) {
			Set<String> wordCodeSet = sentence.getWordCodeSet();
			for ( String wordCode : wordCodeSet ) {
				
				CategoryCompareLearningTopicManager compareLearningTopicManager = indexedCompareLearningTopicMap.get(wordCode);
				if ( compareLearningTopicManager == null ) {
					continue;
				}
				
				CompareLearningTopic[] compareLearningTopicArray = compareLearningTopicManager.getCompareLearningTopicArray();
				if ( compareLearningTopicArray == null ) {
					continue;
				}
				
				for ( CompareLearningTopic compareLearningTopic : compareLearningTopicArray  ) {
					String modelId = compareLearningTopic.getModelId();
					
					if ( limitByModelMap != null && !limitByModelMap.containsKey(modelId) ) continue;
					
					HierarchicalLimitScoreResult compareLearningModelResult = compareLearningModelResultMap.get(modelId);
					if ( compareLearningModelResult == null ) {
						compareLearningModelResult = new HierarchicalLimitScoreResult();
						compareLearningModelResultMap.put(modelId, compareLearningModelResult);
					}
					
					compareLearningModelResult.addCompareLearningTopic(compareLearningTopic);
				}
			}
		}
		
		for ( String modelId : compareLearningModelResultMap.keySet() ) {
			HierarchicalLimitScoreResult compareLearningModelResult = compareLearningModelResultMap.get(modelId);
			// 0.2 is the fall rate passed on; HierarchicalLimitScoreResult.calculateScore does not
			// read it.
			CompareLearningResult compareLearningResult = compareLearningModelResult.calculateScore(limitByModelMap.get(modelId),0.2d);
			
			if ( compareLearningResult != null ) {
				if ( compareLearningResultMap == null ) {
					compareLearningResultMap = new HashMap<String,CompareLearningResult>();
				}
				
				compareLearningResultMap.put(modelId,compareLearningResult);
			}
		}
		
		// An empty map is returned instead of null when no model gave a result.
		if ( compareLearningResultMap == null ) return Collections.emptyMap();
		
		return compareLearningResultMap;
	}
	
}
