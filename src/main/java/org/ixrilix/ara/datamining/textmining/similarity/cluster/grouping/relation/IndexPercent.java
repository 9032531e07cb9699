/*
 * Pairs a document's position in simDocArray with its similarity percent; SORT_DESC puts the
 * highest percent first.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.relation;

import java.util.Comparator;

/**
 * 索引與比例
 * 
 *
 */
class IndexPercent{
	int index;
	double percent;


	//排序 高->低
	public static final Comparator<IndexPercent> SORT_DESC = (o1,o2) -> Double.compare(o2.percent , o1.percent);
}
