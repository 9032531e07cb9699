package org.ixrilix.common.integer;

import java.util.ArrayList;
import java.util.List;

/**
 * int 배열 조합.
 */
public class IntCombination {

	/**
	 * array 에서 count 개를 고르는 모든 조합을 원래 순서를 유지한 배열로 반환한다.
	 * 예: ({0,1,2}, 2) -> {0,1}, {0,2}, {1,2}
	 */
	public static List<int[]> getCombinationList(int[] array, int count) {
		List<int[]> combinationList = new ArrayList<>();
		addCombination(array, new int[count], 0, 0, combinationList);
		return combinationList;
	}

	private static void addCombination(int[] array, int[] selected, int start, int depth, List<int[]> combinationList) {
		if (depth == selected.length) {
			combinationList.add(selected.clone());
			return;
		}
		for (int i = start; i <= array.length - (selected.length - depth); i++) {
			selected[depth] = array[i];
			addCombination(array, selected, i + 1, depth + 1, combinationList);
		}
	}
}
