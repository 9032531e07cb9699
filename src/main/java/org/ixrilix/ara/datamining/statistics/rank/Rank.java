package org.ixrilix.ara.datamining.statistics.rank;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 순위. 값이 큰 것이 1위이고 같은 값은 같은 순위를 받으며 다음 순위는 그만큼 건너뛴다(1, 1, 3).
 */
public class Rank {

	/**
	 * getRankIndex(index) 값으로 매긴 순위 중 rankSize 위까지를 순위 순서대로 돌려준다.
	 */
	public static <T extends RankIndex> LinkedHashMap<Integer, List<T>> getRankIndex(Collection<T> collection, int rankSize,
			int index) {
		List<T> sortList = new ArrayList<>(collection);
		sortList.sort(Comparator.comparingDouble((T t) -> t.getRankIndex(index)).reversed());
		LinkedHashMap<Integer, List<T>> rankMap = new LinkedHashMap<>();
		int rank = 0;
		double lastValue = 0;
		for (int i = 0; i < sortList.size(); i++) {
			T t = sortList.get(i);
			double value = t.getRankIndex(index);
			if (i == 0 || value != lastValue) {
				rank = i + 1;
				lastValue = value;
			}
			if (rank > rankSize) {
				break;
			}
			rankMap.computeIfAbsent(rank, r -> new ArrayList<>()).add(t);
		}
		return rankMap;
	}

	/**
	 * getRankIndex 와 같다.
	 */
	public static <T extends RankIndex> LinkedHashMap<Integer, List<T>> getRank(Collection<T> collection, int rankSize, int index) {
		return getRankIndex(collection, rankSize, index);
	}
}
