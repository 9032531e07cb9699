/*
 * Serializable holder for syllable counts keyed by syllable text, filled and merged by
 * BenchmarkCompareStatistics.
 */
package org.ixrilix.ara.bulk.benchmark.compare;

import java.io.Serializable;
import java.util.Map;

import org.ixrilix.ara.datamining.statistics.count.CodeCount;

public class BenchmarkCompareData implements Serializable {

	Map<String, CodeCount> syllableMap;
	
	public BenchmarkCompareData() {}
}
