/*
 * Each worker thread repeatedly claims a group index from the shared RelationGroupRun and ranks
 * the other groups that the group's documents link to through their weaker links
 * (indexRelationList). The score for another group is the sum of the percents of those links, and
 * setRelationGroups receives the groups sorted highest score first. It reads groups,
 * simDocRelations, documentIndexMap and indexGroupMap, which complete() fills before starting
 * these threads. For example, links to group B at 0.3 and 0.2 and to group C at 0.4 give B 0.5 and
 * C 0.4, so the result is [B, C].
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.relation;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.SimilarityDocumentGroup;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 群集之间 相關 產生器
 * 
 *
 */
public class GroupRelationMaker extends Thread{


	private static final Logger logger = LoggerFactory.getLogger(GroupRelationMaker.class);


	private RelationGroupRun relationGroupRun;
	GroupRelationMaker(RelationGroupRun relationGroupRun) {
		this.relationGroupRun = relationGroupRun;
	}

	public void run(){

		Map<SimilarityDocument, Integer>  documentIndexMap;
		Map<Integer, SimilarityDocumentGroup>  indexGroupMap;

		try {

			SimilarityDocumentGroup[] groups = relationGroupRun.groups;
			SimDocRelation[] simDocRelations = relationGroupRun.simDocRelations;

			documentIndexMap = relationGroupRun.documentIndexMap;
			indexGroupMap = relationGroupRun.indexGroupMap;


			int groupIndex;
			while( (groupIndex = relationGroupRun.getGroupIndex()) != -1 ){

				// getGroupIndex hands out each index once across all threads, so no two threads
				// write relation groups to the same group.
				SimilarityDocumentGroup group = groups[groupIndex];

				//  檢查 相關 群組Map
				Map<SimilarityDocumentGroup, GroupScore> groupScoreMap = new HashMap<SimilarityDocumentGroup, GroupScore>();

				SimilarityDocument[] documents = group.getDocumentArray();
				for(SimilarityDocument similarityDocument : documents){

					// Every grouped document came from simDocArray, and complete() mapped each of
					// them to its position.
					int index = documentIndexMap.get(similarityDocument);
					SimDocRelation simDocRelation = simDocRelations[index];


					if(simDocRelation.sizeRelation() != 0){

						List<IndexPercent> indexPercents = simDocRelation.indexRelationList;
						for(IndexPercent indexPercent : indexPercents){

							// Linked documents fall below minPercent, yet chaining through other
							// documents can still put them in this same group, so links back
							// into this group are skipped.
							SimilarityDocumentGroup similarityDocumentGroup = indexGroupMap.get(indexPercent.index);
							if(group.equals(similarityDocumentGroup)){
								continue;
							}

							// One GroupScore per target group collects the percents of all links
							// from this group's documents to that group.
							GroupScore groupScore = groupScoreMap.get(similarityDocumentGroup);
							if(groupScore == null){
								groupScore = new GroupScore();
								groupScore.group = similarityDocumentGroup;

								groupScoreMap.put(similarityDocumentGroup, groupScore);
							}
							groupScore.score += indexPercent.percent;
						}
					}

				}


				GroupScore[] groupScores = groupScoreMap.values().toArray(new GroupScore[0]);
				Arrays.sort(groupScores, GROUP_SORT);

				SimilarityDocumentGroup[] relationGroups = new SimilarityDocumentGroup[groupScores.length];
				for (int i = 0; i < groupScores.length; i++) {
					relationGroups[i] = groupScores[i].group;
				}

				group.setRelationGroups(relationGroups);


				groupScoreMap.clear();
			}

		}catch (Exception e) {
			// The failure is logged and the thread still reports completion below, so the count of
			// finished threads can still reach threadCount and fire the end callback.
			logger.error( ExceptionUtil.getStackTrace(e) );
		}

		relationGroupRun.groupRelationComplete();
	}

	/**
	 * Sorts by score in descending order, so the most strongly linked group comes first.
	 */
	private static final Comparator<GroupScore> GROUP_SORT = (o1,o2)-> Double.compare(o2.score , o1.score);
	private class GroupScore{
		SimilarityDocumentGroup group;
		double score = 0;
	}
}
