/*
 * Merges count maps in place into the source map. Entries missing from the source are adopted as
 * they are, and matching entries have their counts added. sumParentsMap does this per outer key
 * and hands the inner maps to sumCodeCountMap; a null map on either side makes either method do
 * nothing.
 */
package org.ixrilix.ara.datamining.statistics.count;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class CodeCountUtil {
	//상위 Map을 추가한다. 없을경우 저장, 있을경우 콤바이너
	public static void sumParentsMap(Map<String, Map<String, CodeCount>> sourceMap, Map<String, Map<String, CodeCount>> sumMap) {
		if (sourceMap == null || sumMap == null) {
			return;
		}
		
		Map<String, CodeCount> sourceCountMap;
		Set<String> sumKeys = sumMap.keySet();
		for (String sumKey : sumKeys) {
			sourceCountMap = sourceMap.get(sumKey);
			if (sourceCountMap == null) {
				// The inner map object itself is stored, so later merges into this key also change
				// the map reachable from sumMap.
				sourceMap.put(sumKey, sumMap.get(sumKey));
				continue;
			}
			sumCodeCountMap(sourceCountMap, sumMap.get(sumKey));
		}
	}
	
	//기준 키가 없을 경우 기준 값이 저장, 있을경우 합 진행
	public static void sumCodeCountMap(Map<String, CodeCount> sourceMap, Map<String, CodeCount> sumMap) {
		if (sourceMap == null || sumMap == null) {
			return;
		}
		
		CodeCount codeCount;
		Collection<CodeCount> sumCollection = sumMap.values();
		for (CodeCount sumCount : sumCollection) {
			// Looked up by the entry's own code rather than by its map key, so the two must match
			// for sums to land on the right entry.
			codeCount = sourceMap.get(sumCount.getCode());
			if (codeCount == null) {
				// Stores the same CodeCount instance, so later plusCount calls through sourceMap
				// also change what sumMap holds.
				sourceMap.put(sumCount.getCode(), sumCount);
				continue;
			}
			codeCount.plusCount(sumCount.getCount());
		}
	}
}
