/*
 * Holds one document's links by position: indexPercentSet for strong links used in grouping, and
 * indexRelationList for weaker links used in group ranking. Both stay null until their first link,
 * and size() and sizeRelation() report 0 in that case.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.relation;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class SimDocRelation{
	
	
	//排序 相關文章數 多到少
	public static Comparator<SimDocRelation> SORT_DESC =  new Comparator<SimDocRelation>(){
		
		public int compare(SimDocRelation o1, SimDocRelation o2) {

			int o1Size = o1.indexPercentSet == null? 0 : o1.indexPercentSet.size();
			int o2Size = o2.indexPercentSet == null? 0 : o2.indexPercentSet.size();
			return Integer.compare(o2Size, o1Size);
		}
	};
	
	
	
	
	SimDocRelation(){
		
	}
	
	
	int size(){
		if(this.indexPercentSet == null) return 0;
		return this.indexPercentSet.size();
	}
	
	/**
	 * The set must not be null; callers check size() first.
	 */
	IndexPercent[] getSortIndexes(){
		IndexPercent[] sortIndexes = this.indexPercentSet.toArray( new IndexPercent[0] );
		Arrays.sort(sortIndexes, IndexPercent.SORT_DESC); 
		return sortIndexes;
	}
	
	int index;
	//相關比較Set
	Set<IndexPercent> indexPercentSet = null;
	
	
	//比較相關(不同群組/群)
	List<IndexPercent> indexRelationList = null;
	

	
	int sizeRelation(){
		if(indexRelationList == null) return 0;
		return indexRelationList.size();
	}
}
