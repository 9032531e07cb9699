package org.ixrilix.common.data.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds VOs that are to be written to export files instead of the database, grouped by VO class
 * in arrival order, until FileExportService takes them.
 */
public class FileExportDataStore {

	private static final FileExportDataStore instance = new FileExportDataStore();

	private Map<Class<?>, List<Object>> voMap = new LinkedHashMap<Class<?>, List<Object>>();

	public static FileExportDataStore getInstance() {
		return instance;
	}

	/**
	 * Stores one VO. Returns the number of VOs stored (1).
	 */
	public synchronized int add(Object vo) {
		List<Object> voList = voMap.get(vo.getClass());
		if (voList == null) {
			voList = new ArrayList<Object>();
			voMap.put(vo.getClass(), voList);
		}
		voList.add(vo);
		return 1;
	}

	/**
	 * Stores every VO of the list. Returns the number of VOs stored.
	 */
	public synchronized int add(List<?> voList) {
		int count = 0;
		for (Object vo : voList) {
			count += add(vo);
		}
		return count;
	}

	/**
	 * Hands over everything stored so far and empties the store.
	 */
	public synchronized Map<Class<?>, List<Object>> take() {
		Map<Class<?>, List<Object>> result = voMap;
		voMap = new LinkedHashMap<Class<?>, List<Object>>();
		return result;
	}
}
