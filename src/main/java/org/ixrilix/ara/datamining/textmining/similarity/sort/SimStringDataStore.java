package org.ixrilix.ara.datamining.textmining.similarity.sort;

import java.util.LinkedList;

/**
 * 유사성 정렬할 문서 줄들의 묶음. get 은 기다리지 않고, 남은 묶음이 없으면 null 이다.
 */
public class SimStringDataStore {
	private final LinkedList<IndexStringData[]> dataList = new LinkedList<IndexStringData[]>();

	public synchronized void add(IndexStringData[] dataArray) {
		dataList.add(dataArray);
	}

	public synchronized IndexStringData[] get() {
		return dataList.poll();
	}
}
