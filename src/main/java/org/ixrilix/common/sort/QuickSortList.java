package org.ixrilix.common.sort;

import java.util.Collections;
import java.util.List;

/**
 * Sorts a list in place by the int keys given for its elements (keys[i] belongs to list.get(i)),
 * ascending, with quick sort. The key array is sorted along with the list. The work is done in the
 * constructor.
 */
public class QuickSortList {

	public <T> QuickSortList(List<T> list, int[] keys) {
		sort(list, keys, 0, keys.length - 1);
	}

	private static <T> void sort(List<T> list, int[] keys, int low, int high) {
		while (low < high) {
			int pivot = keys[(low + high) >>> 1];
			int i = low;
			int j = high;
			while (i <= j) {
				while (keys[i] < pivot) {
					i++;
				}
				while (keys[j] > pivot) {
					j--;
				}
				if (i <= j) {
					swap(list, keys, i, j);
					i++;
					j--;
				}
			}
			// The smaller part is sorted by recursion and the larger one by the loop, so the stack
			// stays shallow.
			if (j - low < high - i) {
				sort(list, keys, low, j);
				low = i;
			} else {
				sort(list, keys, i, high);
				high = j;
			}
		}
	}

	private static <T> void swap(List<T> list, int[] keys, int i, int j) {
		int key = keys[i];
		keys[i] = keys[j];
		keys[j] = key;
		Collections.swap(list, i, j);
	}
}
