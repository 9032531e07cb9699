/*
 * Keeps a process-wide registry of running SQITestThread instances keyed by test storage code. One
 * lock guards it, so callers can tell whether a test for a code is already in progress.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.batch;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class SQITestBatchManager {
	public static final String SUCCESS = "SUCCESS";
	public static final String ALREADY = "ALREADY";
	
	/**
	 * The holder class creates the single instance on the first getInstance() call, relying on JVM
	 * class initialization.
	 */
	private static class SingletonHolder {
        public static SQITestBatchManager INSTANCE = new SQITestBatchManager();
    }
	public static SQITestBatchManager getInstance() {
        return SingletonHolder.INSTANCE;
    }
	private SQITestBatchManager() {
	}

	private Map<String, SQITestThread> docThreadMap = new HashMap<String, SQITestThread>();
	private ReentrantLock lock = new ReentrantLock();
	
	/**
	 * Returns SUCCESS when no thread is registered for the code and ALREADY when one is. The lock
	 * is released before returning, so a check and a later registration are two separate steps.
	 */
	public String getTestStatus(String docCode) {
		SQITestThread testThread;
		
		this.lock.lock();
    	try {
    		testThread = docThreadMap.get(docCode);
		} finally {
			this.lock.unlock();
		}
    	
		if (null == testThread) {
			return SQITestBatchManager.SUCCESS;
		} else {
			return SQITestBatchManager.ALREADY;
		}
	}
	
	public void setTestStatus(String docCode, SQITestThread sqiTestThread) {
		this.lock.lock();
    	try {
    		docThreadMap.put(docCode, sqiTestThread);
		} finally {
			this.lock.unlock();
		}
	}
	
	
	
	public void removeTestStatus(String docCode) {
		this.lock.lock();
    	try {
    		docThreadMap.remove(docCode);
		} finally {
			this.lock.unlock();
		}
	}
}
