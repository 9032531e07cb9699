package org.ixrilix.ara.classification.model;

import java.lang.reflect.Array;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The categories one rule key (a word code) points to, by category code. add and remove change the
 * map; memoryUpdate publishes it as the array that predictions read.
 */
public class AbstractCategoryManager<T> {
	private final Class<T> type;
	private final Map<String, T> categoryMap = new LinkedHashMap<>();
	private volatile T[] abstractCategoryArray;

	public AbstractCategoryManager(Class<T> type) {
		this.type = type;
		this.abstractCategoryArray = newArray(0);
	}

	@SuppressWarnings("unchecked")
	private T[] newArray(int size) {
		return (T[]) Array.newInstance(type, size);
	}

	public synchronized void add(String categoryCode, T category) {
		categoryMap.put(categoryCode, category);
	}

	public synchronized void remove(String categoryCode) {
		categoryMap.remove(categoryCode);
	}

	public synchronized void memoryUpdate() {
		abstractCategoryArray = categoryMap.values().toArray(newArray(categoryMap.size()));
	}

	public T[] getAbstractCategoryArray() {
		return abstractCategoryArray;
	}
}
