/*
 * Each worker thread claims document indexes and compares that document with every other
 * document's Document through SimilarityDocumentCompare, using the maximum percent. Links at or
 * above minPercent go into indexPercentSet and drive grouping. When isGroupRelation is set, weaker
 * links at or above relationMinPercent go into indexRelationList for group ranking. Each pair is
 * compared once from each side, because each document is claimed separately. When its loop ends,
 * the thread reports to complete().
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.relation;

import java.util.ArrayList;
import java.util.HashSet;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentCompare;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentResult;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityPercent;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;

/**
 * 與文章群組 相關
 * 
 * 約定門檻比例
 * 這個確認相關與不相關
 * 取最相關的分數為最終相關
 * 
 * 
 *
 */
public class RelationGroupRunner extends Thread{

	
	private RelationGroupRun relationGroupRun;
	RelationGroupRunner(RelationGroupRun relationGroupRun){
		this.relationGroupRun = relationGroupRun;
	}
	
	public void run(){
		
		
		int index;
		final SimilarityDocument[] similarityDocumentArray = relationGroupRun.simDocArray;
		
		while( (index = relationGroupRun.getIndex()) != -1 ){
			
			// A stop leaves the loop, but the thread still calls complete(), so the finished count
			// reaches threadCount.
			if(relationGroupRun.isStop()) break; //中斷
			
			SimilarityDocument similarityDocument = similarityDocumentArray[index];
			
			SimDocRelation simDocRelation = new SimDocRelation();
			simDocRelation.index = index;
			// getIndex hands out each index once, so only this thread writes this slot.
			relationGroupRun.simDocRelations[index] = simDocRelation;
			
			//檢查相關
			for (int i = 0; i < similarityDocumentArray.length; i++) {
				
				if(i == index) continue; //自己就不用比較
				
				SimilarityDocument compareSimilarity = similarityDocumentArray[i];
				Document compareDocument = compareSimilarity.getDocument(); //比較文章

				SimilarityDocumentResult similarityDocumentResult = SimilarityDocumentCompare.compare(similarityDocument, compareDocument);
				if( similarityDocumentResult.isResult() ){

					SimilarityPercent similarityPercent = similarityDocumentResult.getMaxPercent();
					double percent = similarityPercent.getPercent();
					
					// An infinite percent becomes 1 and NaN becomes 0, so the threshold checks
					// always compare finite numbers.
					if(Double.isInfinite(percent)){
						
						percent = 1d;
						
					}else if(Double.isNaN(percent)){
						
						percent = 0d;
						
					}
					
					// With minPercent 0.6 and relationMinPercent 0.3, a percent of 0.7 goes into
					// the set, 0.4 goes into the list, and 0.2 is dropped.
					if( percent >= relationGroupRun.minPercent ){ //相關
						if(simDocRelation.indexPercentSet == null ) simDocRelation.indexPercentSet = new HashSet<IndexPercent>();
												
						IndexPercent indexPercent = new IndexPercent();
						indexPercent.index = i;
						indexPercent.percent = percent;
						
						simDocRelation.indexPercentSet.add(indexPercent);
					
					}else if( relationGroupRun.isGroupRelation && percent >= relationGroupRun.relationMinPercent ){
						if(simDocRelation.indexRelationList == null ) simDocRelation.indexRelationList = new ArrayList<IndexPercent>();
						
						IndexPercent indexPercent = new IndexPercent();
						indexPercent.index = i;
						indexPercent.percent = percent;
						
						simDocRelation.indexRelationList.add(indexPercent);
					}
				}
				
			}
			
			
		} //loop
		
		
		relationGroupRun.complete(); //完成 call back
	} 
}
