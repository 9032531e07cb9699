/*
 * Gathers the compare-learning topics one model hit in a document into a category tree and picks
 * up to a limit of leaf categories, taking roots strictly by score order. Topics are merged per
 * category, level-2 categories become roots and deeper ones are filed under their parent code,
 * exactly as addCompareLearningTopic builds them. calculateScore visits roots from highest score
 * down and fills the result depth-first through their children until the limit is reached, with no
 * share per root and no use of extractFallRate.
 */
package org.ixrilix.ara.datamining.textmining.learn.compare;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.classification.model.cl.CompareLearningScoreResult;
import org.ixrilix.category.element.CLTopicResult;
import org.ixrilix.category.learn.CompareLearningTopic;

public class HierarchicalLimitScoreResult implements CompareLearningScoreResult {
	private Map<String,Map<String,CLTopicResult>> childCategoryMap = null;
	private Map<String,CLTopicResult> topicResultMap = null;
	/**
	 * Level-2 roots, the same objects as in topicResultMap.
	 */
	private Map<String,CLTopicResult> rootTopicResult = null;
	
	@Override
	public void addCompareLearningTopic(CompareLearningTopic compareLearningTopic) {
		String categoryCode = compareLearningTopic.getCategoryCode();
		
		Double score = compareLearningTopic.getScore();
		
		if ( topicResultMap == null ) {
			topicResultMap = new HashMap<String,CLTopicResult>();
		}
		
		if ( childCategoryMap == null ) {
			childCategoryMap = new HashMap<String,Map<String,CLTopicResult>>();
		}
		
		CLTopicResult clTopicResult = topicResultMap.get(categoryCode);
		if ( clTopicResult == null ) {
			// Min and max come from the first topic seen for the category.
			clTopicResult = new CLTopicResult(categoryCode,compareLearningTopic.isParent());
			
			clTopicResult.setMinScore(compareLearningTopic.getMinScore());
			clTopicResult.setMaxScore(compareLearningTopic.getMaxScore());
			topicResultMap.put(categoryCode, clTopicResult);
		}
		clTopicResult.addScore(score);
		
		// Categories below level 2 are kept in topicResultMap only and never reached from a root.
		if ( compareLearningTopic.getLevel() == 2 ) {
			if ( rootTopicResult == null ) {
				rootTopicResult = new HashMap<String,CLTopicResult>();
			}
			
			if ( !rootTopicResult.containsKey(categoryCode) ) {
				rootTopicResult.put(categoryCode, clTopicResult);
			}
		}
		
		if ( compareLearningTopic.getLevel() >= 3 ) {
			
			String parentCode = compareLearningTopic.getParentCode();
			
			Map<String,CLTopicResult> childCategorySet = childCategoryMap.get(parentCode);
			if ( childCategorySet == null ) {
				childCategorySet = new HashMap<String,CLTopicResult>();
				childCategoryMap.put(parentCode, childCategorySet);
			}
			childCategorySet.put(categoryCode, clTopicResult);
		}
	}
	
	@Override
	public CompareLearningResult calculateScore(int limit, double extractFallRate) {
		CompareLearningResult compareLearningResult = new CompareLearningResult();
		
		// rootTopicResult is created lazily; without any level-2 topic the result is empty.
		if ( rootTopicResult == null ) {
			return compareLearningResult;
		}
		List<CLTopicResult> entryList = new LinkedList<CLTopicResult>(rootTopicResult.values());
		
		Collections.sort(entryList, new Comparator<CLTopicResult>() {
			@Override
			public int compare(CLTopicResult o1, CLTopicResult o2) {
				return o2.getScore().compareTo(o1.getScore());
			}
		});
		
		Iterator<CLTopicResult> iterator = entryList.iterator();
		
		int resultCount = 0;
		while ( iterator.hasNext() ) {
			CLTopicResult next = iterator.next();
			
			if ( next.checkScoreRange() ) {
				// resultCount stays 0, so every root's walk gets the full limit, and the shared
				// result's size bounds it; e.g. with limit 2, if the top root yields one leaf the
				// next root can add one more.
				findChildCLTopicList(next, compareLearningResult, limit - resultCount,childCategoryMap);
				if ( compareLearningResult.size() >= limit ) {
					break;
				}
			}
		}
		
		return compareLearningResult;
	}
	
	private void findChildCLTopicList(CLTopicResult topicResult, CompareLearningResult compareLearningResult, int limit,Map<String,Map<String,CLTopicResult>> childCategoryMap) {
		// Checked on entry to every call, so leaves are added one at a time up to the limit.
		if ( compareLearningResult.size() >= limit ) return;
		
		Map<String,CLTopicResult> clTopicResults = childCategoryMap.get(topicResult.getCategoryCode());
		
		if ( clTopicResults != null && !clTopicResults.isEmpty() ) {
			List<CLTopicResult> entryList = new LinkedList<CLTopicResult>(clTopicResults.values());
			
			Collections.sort(entryList, new Comparator<CLTopicResult>() {
				@Override
				public int compare(CLTopicResult o1, CLTopicResult o2) {
					return o2.getScore().compareTo(o1.getScore());
				}
			});
			
			Iterator<CLTopicResult> topicResultIterator = entryList.iterator();
			while( topicResultIterator.hasNext() ) {
				CLTopicResult clTopicResult = topicResultIterator.next();
				
				// Children whose score range check fails are skipped with their whole subtree.
				if ( clTopicResult.checkScoreRange() ) {
					findChildCLTopicList(clTopicResult, compareLearningResult, limit,childCategoryMap);
				}
			}
			return;
		}
		
		// Only a node with no children and not flagged as parent is added.
		if ( !topicResult.isParent() ) {
			compareLearningResult.addClassifyScore(topicResult.getCategoryCode(), topicResult.getScore());
		}
	}
	
	public void clear() {
		if ( childCategoryMap != null ) {
			childCategoryMap.clear();
		}
		
		if ( topicResultMap != null ) {
			topicResultMap.clear();
		}
		
		if ( rootTopicResult != null ) {
			rootTopicResult.clear();
		}
	}
}
