/*
 * Gathers the compare-learning topics one model hit in a document into a category tree and picks
 * up to a limit of leaf categories, sharing the limit among root categories by score.
 * addCompareLearningTopic merges all scores of a category into one CLTopicResult, records level-2
 * categories as roots and files level-3 and deeper ones under their parent code. calculateScore
 * sorts roots by score descending, gives each in-range root an extract count proportional to its
 * share of the total root score, then walks its children depth-first in score order, adding leaves
 * that are not parents. clear empties the maps so the object can be refilled.
 */
package org.ixrilix.ara.datamining.textmining.learn.compare;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.ixrilix.ara.classification.model.cl.CompareLearningScoreResult;
import org.ixrilix.category.element.CLTopicResult;
import org.ixrilix.category.learn.CompareLearningTopic;

public class HierarchicalLimitRootScoreResult implements CompareLearningScoreResult {
	/**
	 * Parent code to its child categories by code, holding the same objects as topicResultMap.
	 */
	private Map<String,Map<String,CLTopicResult>> childCategoryMap = null;
	private Map<String,CLTopicResult> topicResultMap = null;
	/**
	 * Level-2 roots; sharing objects with topicResultMap means later scores added to a category
	 * show here too.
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
			// Min and max come from the first topic of a category; later topics only add score.
			clTopicResult = new CLTopicResult(categoryCode,compareLearningTopic.isParent());
			
			clTopicResult.setMinScore(compareLearningTopic.getMinScore());
			clTopicResult.setMaxScore(compareLearningTopic.getMaxScore());
			topicResultMap.put(categoryCode, clTopicResult);
		}
		clTopicResult.addScore(score);
		
		// Categories below level 2 stay only in topicResultMap and are never reached from a root.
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
		
		// rootTopicResult is created lazily, so with no level-2 topic added the result is empty.
		if ( rootTopicResult == null ) {
			return compareLearningResult;
		}
		List<CLTopicResult> entryList = new LinkedList<CLTopicResult>(rootTopicResult.values());
		
		Collections.sort(entryList, new Comparator<CLTopicResult>() {
			@Override
			public int compare(CLTopicResult o1, CLTopicResult o2) {
				// Descending order by score.
				return o2.getScore().compareTo(o1.getScore());
			}
		});
		
		double summaryScore = 0d;
		for ( CLTopicResult topicResult : entryList ) {
			summaryScore += topicResult.getScore();
		}
		
		int len = entryList.size();
		for ( int i = 0; i < len; i++ ) {
			CLTopicResult topicResult = entryList.get(i);
			
			boolean extractNextRoot = false;
			
			// when the next root's score is close enough, cap this root's extraction so the next one gets a share
			if ( i+1 != len ) {
				CLTopicResult next = entryList.get(i+1);
				double nextScore = next.getScore();
				
				// E.g. scores 10 and 8.5 give (10 - 8.5) / 10 = 0.15, at most 0.2, so this root
				// stops at its extract count; 10 and 5 give 0.5, so it may fill up to the overall
				// limit.
				double fallRate = (topicResult.getScore() - nextScore) / topicResult.getScore();
				
				if ( fallRate <= extractFallRate ) {
					extractNextRoot = true;
				}
			}
			
			if ( topicResult.checkScoreRange() ) {
				
				
				// E.g. score 6 of a total of 10 with limit 5 gives ceil(3.0) = 3; score 1 gives
				// ceil(0.5) = 1.
				int extractCount = (int) Math.ceil(topicResult.getScore() / summaryScore * limit);
				
				// A count of 1 becomes 2 while at least two slots remain.
				if ( extractCount == 1 && limit - compareLearningResult.size() > 1 ) {
					extractCount += 1;
				}
				
				// A fresh counter per root, shared by the whole recursion under it.
				AtomicInteger counter = new AtomicInteger(0);
				
				findChildCLTopicList(topicResult, compareLearningResult, limit, extractCount,childCategoryMap,counter,extractNextRoot);
				if ( compareLearningResult.size() >= limit ) {
					return compareLearningResult;
				}
			}
		}
		return compareLearningResult;
	}
	
	private void findChildCLTopicList(CLTopicResult topicResult, CompareLearningResult compareLearningResult, int limit, int extractCount,Map<String,Map<String,CLTopicResult>> childCategoryMap,AtomicInteger counter,boolean extractNextRoot) {
		
		// The per-root count stops the walk only when the next root was close; otherwise only the
		// overall limit does.
		if( extractNextRoot && counter.get() == extractCount ) return;
		
		// Checked on each call, so one leaf at a time is added and the total stays within the
		// limit.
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
				
				if ( clTopicResult.checkScoreRange() ) {
					findChildCLTopicList(clTopicResult, compareLearningResult, limit, extractCount,childCategoryMap,counter,extractNextRoot);
				}
			}
			
			return;
		}
		
		// A node with no children is a leaf; one flagged as parent adds nothing, and the counter
		// rises only on an add.
		if ( !topicResult.isParent() ) {
			compareLearningResult.addClassifyScore(topicResult.getCategoryCode(), topicResult.getScore());
			
			counter.addAndGet(1);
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
