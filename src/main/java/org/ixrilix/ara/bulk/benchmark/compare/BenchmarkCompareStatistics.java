/*
 * Counts how often each syllable found by BenchmarkSyllableExtract appears in the analysed text,
 * then merges those counts with a passed-in BenchmarkCompareData. init must run first: it takes
 * statisticsData from the superclass and gives it a new map.
 */
package org.ixrilix.ara.bulk.benchmark.compare;

import java.util.HashMap;

import org.ixrilix.ara.bulk.job.executer.statistics.StatisticsAnalysis;
import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.ara.datamining.statistics.count.CodeCountUtil;

public class BenchmarkCompareStatistics extends StatisticsAnalysis {
	
	private BenchmarkSyllableExtract extract;
	private BenchmarkCompareData benchmarkCompareData;
	
	@Override
	public void init() {
		
		benchmarkCompareData = (BenchmarkCompareData)super.statisticsData;
		// A fresh map here drops any counts held from earlier use.
		benchmarkCompareData.syllableMap = new HashMap<>();
		
		extract = BenchmarkSyllableExtract.getInstance();
	}

	@Override
	public void analysis(String data) {
		
		String[] syllables = extract.extract(data);
		
		for(String syllable : syllables) {
			
			CodeCount codeCount = benchmarkCompareData.syllableMap.get(syllable);
			if(codeCount == null) {
				
				codeCount = new CodeCount(syllable);
				benchmarkCompareData.syllableMap.put(syllable, codeCount);
			}
			
			// A new entry is created first and then incremented just like an existing one.
			codeCount.plusCount();
		}
	}

	@Override
	public void statistics(Object statisticsData) {
		
		BenchmarkCompareData sumData = (BenchmarkCompareData)statisticsData;
		
		// Merges the two maps with CodeCountUtil, then empties the passed-in data's map.
		CodeCountUtil.sumCodeCountMap(benchmarkCompareData.syllableMap, sumData.syllableMap);
		
		sumData.syllableMap.clear();
	}
}
