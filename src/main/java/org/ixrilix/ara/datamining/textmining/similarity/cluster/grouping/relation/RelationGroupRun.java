/*
 * Groups documents in stages. grouping() starts threadCount RelationGroupRunner threads, which
 * claim document indexes through getIndex and fill simDocRelations. The last runner to call
 * complete() builds the groups by chaining through links at or above minPercent, so documents
 * connected only indirectly still share a group. If isGroupRelation is set, it then builds lookup
 * maps and starts GroupRelationMaker threads. The end callback fires when the last of those
 * threads reports, or right after grouping when relations are off or the run was stopped. The
 * setters must be called before grouping().
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.relation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.GroupingRun;
import org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.SimilarityDocumentGroup;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;

/**
 * 比對相關群組分類
 * 
 * <br> 透過文章物件比對大於最低相關門檻的文章群組將視為同一群組
 *
 * 
 */
public class RelationGroupRun  extends GroupingRun{


	SimilarityDocument[] simDocArray;

	private int threadCount;

	double minPercent;
	double relationMinPercent;
	boolean isGroupRelation;

	/**
	 * Indexed by document position; each runner fills the entry for the indexes it claims.
	 */
	SimDocRelation[] simDocRelations;

	public void setGroupRelation(boolean groupRelation) {
		this.isGroupRelation = groupRelation;
	}

	public void setSimDocArray(SimilarityDocument[] simDocArray) {
		this.simDocArray = simDocArray;
		this.simDocRelations = new SimDocRelation[simDocArray.length];
	}

	public void setMinPercent(double minPercent) {
		this.minPercent = minPercent;
	}

	public void setRelationMinPercent(double relationMinPercent) {
		this.relationMinPercent = relationMinPercent;
	}

	public void setThreadCount(int threadCount) {
		this.threadCount = threadCount;
	}

	/**
	 * Shared by getIndex and getGroupIndex; each hands out sequential indexes until its array is
	 * used up.
	 */
	private final Object indexLock = new Object();
	private int index = 0;
	int getIndex(){
		synchronized (indexLock) {
			// With three documents, the calls return 0, 1 and 2, and every later call returns -1.
			if(index >= simDocArray.length) return -1;
			int result = index;
			index++;
			return result;
		}
	}

	@Override
	public void grouping() {			

		simDocRelations = new SimDocRelation[simDocArray.length];

		for (int i = 0; i < threadCount; i++) {
			new RelationGroupRunner(this).start();
		}
	}

	@Override
	public SimilarityDocumentGroup[] getGroups() {
		return groups;
	}

	private final Object completeLock = new Object();
	private int completeCount = 0;

	SimilarityDocumentGroup[] groups; 
	Map<SimilarityDocument, Integer>  documentIndexMap;
	Map<Integer, SimilarityDocumentGroup>  indexGroupMap;

	void complete(){

		synchronized (completeLock) {

			// completeCount shares completeLock with groupRelationCompleteCount, so only the last
			// runner sees the count equal threadCount and builds the groups once.
			completeCount++;

			if(completeCount == threadCount){ //最後一筆執行完成後將做下面動作
				
				if(isStop){

					if(endCallBack != null) endCallBack.callback();

					return;
				}
				

				List<SimilarityDocumentGroup> groupList = new ArrayList<SimilarityDocumentGroup>();
				Set<Integer> indexOverCheckSet = new HashSet<Integer>();

				int groupSeq = 1; //群組編號 seq  (1~N)

				// Works on a copy so that simDocRelations stays indexed by document position for
				// the lookups inside the chaining loop.
				SimDocRelation[] sortArray = simDocRelations.clone();
				// Documents with more strong links seed groups first. The object sort is stable,
				// so ties keep their document order.
				Arrays.sort(sortArray, SimDocRelation.SORT_DESC);  //有相關文章多的 先排序（相同關係文章群組化）

				for (int i = 0; i < sortArray.length; i++) {

					// A document already absorbed into an earlier group does not start a new one.
					if( indexOverCheckSet.contains( sortArray[i].index ) ) continue;  //檢查過的就不檢查
	
					indexOverCheckSet.add( sortArray[i].index ); //加入檢查Set

					SimilarityDocumentGroup similarityDocumentGroup = 
							new SimilarityDocumentGroup(groupSeq++);
					
					similarityDocumentGroup.addDocument(simDocArray[ sortArray[i].index ]); //把檢查的當作主要群組資料
					groupList.add(similarityDocumentGroup); //加入群組列表

					SimDocRelation simDocRelation = sortArray[i];

					if(simDocRelation.size() == 0){
						continue;

					}else{

						List<Integer> lastList = new ArrayList<Integer>();
						
						lastList.add( sortArray[i].index ); //最後一次與相關文章比對完後的列表，需與相關文章結果比對完後，在與相關文章結果比較
						
						List<Integer> nextList; //比對傳遞列表

						// Breadth-first expansion. If document 0 links to 1 and 1 links to 2, all
						// three join one group even when 0 and 2 are not directly linked. The loop
						// ends when a round adds no new document, which leaves nextList null.
						while( lastList != null  ){

							int size = lastList.size();

							nextList = null;

							for (int j = 0; j < size; j++) {

								SimDocRelation relation = simDocRelations[ lastList.get(j) ]; //最後文章 與 其他文章 "相關比較Set"
								if(relation.size() == 0) continue;

								IndexPercent[] sortIndexes = relation.getSortIndexes(); //比較 相關度 高->低 排序
								// Within each document, stronger links are added to the group
								// first.
								for (IndexPercent indexPercent : sortIndexes) { //高分數的先放入


									if( indexOverCheckSet.contains( indexPercent.index ) ) continue; //已檢查

									indexOverCheckSet.add( indexPercent.index ); //加入

									similarityDocumentGroup.addDocument( simDocArray[indexPercent.index] ); //放入群組

									if(nextList == null) nextList = new ArrayList<Integer>();
									
									nextList.add( indexPercent.index ); //索引放入傳遞列表
								}
							}

							lastList.clear(); //清除

							lastList = nextList; //接續傳遞下去

						} //loop

					} //if
				}

				this.groups = groupList.toArray(new SimilarityDocumentGroup[0]);

				if(isGroupRelation){

					// Maps each document to its position so that a group's documents can be turned
					// back into simDocRelations indexes.
					documentIndexMap = new HashMap<SimilarityDocument, Integer>();
					for (int i = 0; i < simDocArray.length; i++) { //文章索引

						documentIndexMap.put(simDocArray[i], i);
					}

					// Maps each document position to the group that holds it. GroupRelationMaker
					// uses it to find the group on the far end of a link.
					indexGroupMap = new HashMap<Integer, SimilarityDocumentGroup>();
					for (SimilarityDocumentGroup group : this.groups) {

						SimilarityDocument[] documents = group.getDocumentArray();
						for(SimilarityDocument similarityDocument : documents){

							int index = documentIndexMap.get(similarityDocument);
							indexGroupMap.put(index, group);
						}
					}

					//  建立 群組 與 群組(相關) ---

					for (int i = 0; i < threadCount; i++) {
						new GroupRelationMaker(this).start();
					}

				}else{

					if(endCallBack != null) endCallBack.callback(); 
				}


			}
		}

	}


	private int groupIndex = 0;
	int getGroupIndex(){
		synchronized (indexLock) {
			// Becomes valid only after groups is built; returns -1 once every group has been
			// claimed.
			if(groupIndex == groups.length) return -1;
			return groupIndex++;
		}
	}
	
	int groupRelationCompleteCount = 0;
	/**
	 * Counts GroupRelationMaker threads under the same lock as complete(); the last one fires the
	 * end callback.
	 */
	void groupRelationComplete(){
		synchronized (completeLock) {
			groupRelationCompleteCount++;
			if(groupRelationCompleteCount == threadCount){
				if(endCallBack != null) endCallBack.callback(); 
			}
		}
	} 

}
