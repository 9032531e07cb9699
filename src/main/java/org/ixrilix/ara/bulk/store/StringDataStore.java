package org.ixrilix.ara.bulk.store;

import java.util.LinkedList;

/**
 * Batches of string records handed from the in threads (DataIn) to the out threads. get does not
 * wait: it gives null when nothing is queued. With max on (the default), add waits while
 * MAX_SIZE batches are queued.
 */
public class StringDataStore {

	public static final int MAX_SIZE = 100;

	private final LinkedList<String[]> dataList = new LinkedList<String[]>();

	private boolean isMax = true;

	public void setMax(boolean isMax) {
		this.isMax = isMax;
	}

	public synchronized void add(String[] dataArray) throws InterruptedException {
		while(isMax && dataList.size() >= MAX_SIZE) {
			wait(100);
		}
		dataList.add(dataArray);
	}

	/**
	 * @return the oldest batch, or null when none is queued
	 */
	public synchronized String[] get() {
		String[] dataArray = dataList.poll();
		if(dataArray != null) notifyAll();
		return dataArray;
	}

	public synchronized int size() {
		return dataList.size();
	}
}
