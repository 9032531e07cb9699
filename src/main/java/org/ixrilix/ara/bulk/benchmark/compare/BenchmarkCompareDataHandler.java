/*
 * Writes the merged syllable counts to the file named by result.out.file.path, one "code,count"
 * line per syllable, ordered by CodeCount.SORT_DESC. setConfigMap must run before putData, or
 * outPath is null.
 */
package org.ixrilix.ara.bulk.benchmark.compare;

import java.util.Arrays;
import java.util.Map;

import org.ixrilix.ara.bulk.job.executer.statistics.StatisticsDataHandler;
import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.common.data.file.FileUtil;

public class BenchmarkCompareDataHandler implements StatisticsDataHandler {

	private String outPath;
	
	@Override
	public void setConfigMap(Map<String, String> configMap) {
		
		outPath = configMap.get("result.out.file.path");
	}
	
	@Override
	public void putData(Object data) {
		
		Map<String, CodeCount> sumMap = ((BenchmarkCompareData) data).syllableMap;
		CodeCount[] values = sumMap.values().toArray(new CodeCount[0]);
		Arrays.sort(values, CodeCount.SORT_DESC);
		
		StringBuilder sb = new StringBuilder();
		for(CodeCount codeCount : values) {
			// Each entry gives a line such as "ab,12"; every line, including the last, ends with
			// "\n".
			sb.append(codeCount.getCode()).append(",").append(codeCount.getCount()).append("\n");
		}
		
		FileUtil.fileOutput(sb.toString(), outPath, false);
	}
}
