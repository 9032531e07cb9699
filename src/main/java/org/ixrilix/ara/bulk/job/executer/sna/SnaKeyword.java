package org.ixrilix.ara.bulk.job.executer.sna;

import java.util.HashMap;
import java.util.Map;

import org.ixrilix.ara.datamining.data.CountInt;

/**
 * A keyword of an SNA job (mode W): the number of documents it appears in, in all and per day
 * (yyyyMMdd).
 */
public class SnaKeyword {

	String code;
	String text;
	int count = 0;
	Map<String, CountInt> ymdCountMap = new HashMap<>();

	void plus(String ymd) {
		CountInt countInt = ymdCountMap.get(ymd);
		if (countInt == null) {
			countInt = new CountInt();
			ymdCountMap.put(ymd, countInt);
		}
		countInt.plus();
	}

	/**
	 * Adds the other engine's or worker's counts of the same keyword.
	 */
	void sum(SnaKeyword sumKeyword) {
		count += sumKeyword.count;
		for (Map.Entry<String, CountInt> entry : sumKeyword.ymdCountMap.entrySet()) {
			CountInt countInt = ymdCountMap.get(entry.getKey());
			if (countInt == null) {
				ymdCountMap.put(entry.getKey(), entry.getValue());
				continue;
			}
			countInt.plus(entry.getValue().getCount());
		}
	}
}
