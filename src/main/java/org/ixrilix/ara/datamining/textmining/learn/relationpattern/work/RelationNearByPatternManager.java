/*
 * Coordinates near-by relation pattern learning between one producer thread and five worker
 * threads through a shared queue. The producer passes front and back element lists to
 * addRelationNearByPattern, which filters them, builds a text key, drops keys already queued,
 * excluded or saved, and appends a work item. Workers take items in FIFO order from
 * getRelationNearByPatternWorkInfo, report each through learnComplete, and call workComplete when
 * they finish. The queue and the three key sets are guarded by workLockObject. The expected order
 * is constructor, then learn, and kill and clear afterwards.
 */
package org.ixrilix.ara.datamining.textmining.learn.relationpattern.work;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.learn.relationpattern.RelationPattern;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RelationNearByPatternManager {

	private static Logger logger = LoggerFactory.getLogger(RelationNearByPatternManager.class);
	
	/**
	 * Separates elements inside a key; KEY_DELIMITER separates an element's type from its value,
	 * and the position prefix is joined with '‡'.
	 */
	public static final char ELEMENT_DELIMITER = '∀';
	public static final char KEY_DELIMITER = ':';
	
	/** 학습을 완료한 패턴 : key -> RelationNearByPattern */
	private Map<String, RelationNearByPattern> saveRelationNearByPatternMap;
	/** 학습할 패턴 리스트 */
	private List<RelationNearByPatternWorkInfo> workList;
	/** 학습할 패턴에 대한 key */
	private Set<String> learnKeySet;
	/** 제외시켜야할 패턴 리스트 */
	private Set<String> exceptionLearnKeySet;
	/** 근접 관계 패턴 학습 시 제외시켜야할 단어 리스트 */
	private Set<String> exceptionWordCodeSet;
	/** 작업 리스트 완료 여부  */
	private boolean isListComplete = false;
	/**	작업 쓰레드간 동기화 객체 */
	private Object workLockObject = new Object();
	
	private RelationNearByPatternMaker relationNearByPatternMaker;
	private RelationNearByPatternWoker[] relationNearByPatternWokerArray;
	
	private RelationPattern relationPattern;
	
	/**
	 * All six threads get the same document list from relationPattern, and none of them runs until
	 * learn is called.
	 */
	public RelationNearByPatternManager(RelationPattern relationPattern) {
		saveRelationNearByPatternMap = new HashMap<String, RelationNearByPattern>();
		workList = new LinkedList<RelationNearByPatternWorkInfo>();
		this.relationPattern = relationPattern;
		
		learnKeySet = new HashSet<String>();
		exceptionLearnKeySet = new HashSet<String>();
		
		relationNearByPatternMaker = new RelationNearByPatternMaker(this, relationPattern.getDocumentList());
		relationNearByPatternWokerArray = new RelationNearByPatternWoker[5];
		
		for(int i=0; i<5; i++) {
			relationNearByPatternWokerArray[i] = new RelationNearByPatternWoker(this, relationPattern.getDocumentList());
		}
		
		exceptionWordCodeSet = relationPattern.getExceptionWordCodeSet();
		
	}
	
	/**
	 * Stops the producer first and then each worker, polling isAlive every 200 ms so each thread
	 * has ended before its reference is nulled. Exceptions, including interruption of the sleep,
	 * are swallowed, and afterwards learn can no longer be used because both references are null.
	 */
	public void kill() {
		
		if(relationNearByPatternMaker != null) {
			try {
				relationNearByPatternMaker.kill();
				relationNearByPatternMaker.interrupt();
				
				while(relationNearByPatternMaker != null && relationNearByPatternMaker.isAlive()) {
					Thread.sleep(200);
				}
				
				relationNearByPatternMaker = null;
			} catch (Exception e) {
			}
		}
		
		if(relationNearByPatternWokerArray != null) {
			for(int i=0; i<relationNearByPatternWokerArray.length; i++) {
				try {
					relationNearByPatternWokerArray[i].kill();
					relationNearByPatternWokerArray[i].interrupt();
					
					while(relationNearByPatternWokerArray[i] != null && relationNearByPatternWokerArray[i].isAlive()) {
						Thread.sleep(200);
					}
						
					relationNearByPatternWokerArray[i] = null;
				} catch (Exception e) {
				}
			}
			
			relationNearByPatternWokerArray = null;
		}
		
	}

	/**
	 * Empties the queue, the key sets and the saved map but leaves the threads untouched.
	 */
	public void clear() {
		try {
			saveRelationNearByPatternMap.clear();
			workList.clear();
			learnKeySet.clear();
			exceptionLearnKeySet.clear();
		} catch (Exception e) {
		}
	}
	
	boolean isExceptionWordCode(String wordCode) {
		return exceptionWordCodeSet.contains(wordCode);
	}

	public Set<String> getWordCodeSet() {
		return relationPattern.getWordCodeSet();
	}
	
	public Set<WordClass> getWordClassSet() {
		return relationPattern.getWordClassSet();
	}
	
	/**
	 * 패턴 추가
	 * @param wordCode
	 * @param documentIndex
	 * @param frontElementList
	 * @param backElementList
	 */
	public void addRelationNearByPattern(String wordCode, int documentIndex, List<RelationNearByPatternElement> frontElementList, List<RelationNearByPatternElement> backElementList) {
		
		// A pattern needs at least one side, and a null list means that side is absent rather than
		// empty.
		if(frontElementList == null && backElementList == null) {
			/* 근접 패턴에 아무런 요소가 없기에 */
			return;
		}
		
		/** 1글자인 경우 패턴에서 제외한다. */
		if(frontElementList != null && frontElementList.size() == 1) {
			// Only a side with exactly one element is filtered: it is skipped if its view text is
			// one character or if it is an analysis group whose value ends in POSTPOSITIONS.
			// Longer lists pass unchecked.
			RelationNearByPatternElement relationNearByPatternElement = frontElementList.get(0);
			if(relationNearByPatternElement.getElementViewValue().length() == 1) {
				return;
			}
			
			if(relationNearByPatternElement.getType() == RelationNearByPatternElement.Type.ANALYSIS_GROUP && relationNearByPatternElement.getElementValue().endsWith("POSTPOSITIONS")) {
				/** 근접단어가 교착어로 끝나는 경우 해당 근접 패턴에서 제외시킨다. */
				return;
			}		
		}
		
		if(backElementList != null && backElementList.size() == 1) {
			RelationNearByPatternElement relationNearByPatternElement = backElementList.get(0);
			if(relationNearByPatternElement.getElementViewValue().length() == 1) {
				return;
			}
			
			if(relationNearByPatternElement.getType() == RelationNearByPatternElement.Type.ANALYSIS_GROUP && relationNearByPatternElement.getElementValue().endsWith("POSTPOSITIONS")) {
				/** 근접단어가 교착어로 끝나는 경우 해당 근접 패턴에서 제외시킨다. */
				return;
			}
		}
		
		// Example: front elements [e0, e1] with a null back list give "FRONT‡T1:v1∀T0:v0". The
		// front side is written in reverse so the element nearest the word comes last.
		StringBuilder keyBuilder = new StringBuilder();
		if(frontElementList != null && backElementList != null) {
			keyBuilder.append(RelationNearByPattern.Position.FRONT_BACK.toString() + '‡' + getFrontPatternKey(frontElementList) + '‡' + getPatternKey(backElementList));
		} else if(frontElementList == null) {
			keyBuilder.append(RelationNearByPattern.Position.BACK.toString() + '‡' + getPatternKey(backElementList));
		} else {
			keyBuilder.append(RelationNearByPattern.Position.FRONT.toString() + '‡' + getFrontPatternKey(frontElementList));
		} 
		
		
		// A key is skipped while it is being learned, after it has been excluded, or once it has
		// been saved.
		synchronized (workLockObject) {
		if(learnKeySet.contains(keyBuilder.toString())) {
			/** 학습 리스트에 해당 키가 존재하면 */
			return;
		}
		
		if(exceptionLearnKeySet.contains(keyBuilder.toString())) {
			/** 학습이 제외되어야할 패턴 키 */
			return;
		}
		
		if(saveRelationNearByPatternMap.containsKey(keyBuilder.toString())) {
			return;
		}
		}
		
		// Back-pressure: the producer sleeps in 500 ms steps while more than 100000 items wait.
		// The size check runs outside the lock, and the item is added in a separate locked block
		// below.
		while(workList.size() > 100000) {
			try {
				Thread.sleep(500);
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
		
		// The key goes into learnKeySet in the same locked block that queues the item, so an
		// identical key arriving later is rejected until learnComplete removes it.
		synchronized (workLockObject) {
			learnKeySet.add(keyBuilder.toString());
			RelationNearByPattern relationNearByPattern = new RelationNearByPattern(keyBuilder.toString(), frontElementList, backElementList);
			RelationNearByPatternWorkInfo relationNearByPatternWorkInfo = new RelationNearByPatternWorkInfo(relationNearByPattern, documentIndex);
		
			workList.add(relationNearByPatternWorkInfo);
		}
	}

	/**
	 * Returns null when the queue is momentarily empty, which does not by itself mean the producer
	 * has finished.
	 */
	public RelationNearByPatternWorkInfo getRelationNearByPatternWorkInfo() {
		
		synchronized (workLockObject) {
			if(workList.size() > 0) {
				RelationNearByPatternWorkInfo relationNearByPatternWorkInfo = workList.get(0);
				workList.remove(0);
				return relationNearByPatternWorkInfo;
			} else {
				return null;
			}
		}
	}

	/**
	 * Excluded patterns are recorded by key and destroyed. Others are saved only when their count
	 * is above zero, so a pattern with count zero is simply dropped.
	 */
	public void learnComplete(RelationNearByPatternWorkInfo relationNearByPatternWorkInfo) {
		
		RelationNearByPattern relationNearByPattern = relationNearByPatternWorkInfo.getRelationNearByPattern();
		
		if( relationNearByPattern.isException() ) {
			/** 학습이 제외되어야할 패턴 키 */
			addExceptionKey(relationNearByPattern.getKey());
			relationNearByPattern.destroy();
		} else {
			if(relationNearByPattern.getCount() > 0) {
				relationNearByPattern.setSave();
				synchronized (workLockObject) {
					saveRelationNearByPatternMap.put(relationNearByPattern.getKey(), relationNearByPattern);
				}
			}
		}

		// Runs on every path, so a key dropped for a zero count can be queued again by a later
		// call.
		synchronized (workLockObject) {
			learnKeySet.remove(relationNearByPattern.getKey());
		}
	}

	public void addExceptionKey(String key) {
		synchronized (workLockObject) {
			exceptionLearnKeySet.add(key);
		}
	}
	
	/**
	 * Walks the list from last to first, so [e0, e1] yields "T1:v1∀T0:v0". substring(1) strips the
	 * leading delimiter, so the list must not be empty.
	 */
	public String getFrontPatternKey(List<RelationNearByPatternElement> frontElementList) {
		
		StringBuilder sb = new StringBuilder();
		int count = frontElementList.size();
		
		for(int i=count-1; i>-1; i--) {
			RelationNearByPatternElement relationNearByPatternElement = frontElementList.get(i);
			sb.append(ELEMENT_DELIMITER + relationNearByPatternElement.getType().toString() + KEY_DELIMITER + relationNearByPatternElement.getElementValue());
		}
		
		return sb.substring(1);
	}
	
	public String getPatternKey(List<RelationNearByPatternElement> elementList) {
		
		StringBuilder sb = new StringBuilder();
		int count = elementList.size();
		
		for(int i=0; i<count; i++) {
			RelationNearByPatternElement relationNearByPatternElement = elementList.get(i);
			sb.append(ELEMENT_DELIMITER + relationNearByPatternElement.getType().toString() + KEY_DELIMITER + relationNearByPatternElement.getElementValue());
		}
		
		return sb.substring(1);
	}
	
	/**
	 * Display form of the front side in the same reversed order, e.g. "{T1:v1} {T0:v0}".
	 * substring(1) removes the first space.
	 */
	public String getFrontPatternValue(List<RelationNearByPatternElement> frontElementList) {
		
		StringBuilder sb = new StringBuilder();
		int count = frontElementList.size();
		
		for(int i=count-1; i>-1; i--) {
			RelationNearByPatternElement relationNearByPatternElement = frontElementList.get(i);
			sb.append(" {" + relationNearByPatternElement.getType().toString() + KEY_DELIMITER + relationNearByPatternElement.getElementViewValue() + "}");
		}
		
		return sb.substring(1);
	}
	
	/**
	 * Uses view values only, without types, e.g. "{ v0 v1 }". An empty list gives "{ }".
	 */
	public String getPatternValue(List<RelationNearByPatternElement> elementList) {
		
		StringBuilder sb = new StringBuilder();
		int count = elementList.size();
		
		sb.append("{");
		for(int i=0; i<count; i++) {
			RelationNearByPatternElement relationNearByPatternElement = elementList.get(i);
			sb.append(" " + relationNearByPatternElement.getElementViewValue());
		}
		sb.append(" }");
		
		return sb.toString();
	}
	
	/**
	 * Formats an element array the same way getPatternValue formats a list.
	 */
	public static String getPatternView(RelationNearByPatternElement[] relationNearByPatternElementArray) {
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		for(int i=0; i<relationNearByPatternElementArray.length; i++) {
			sb.append(" " + relationNearByPatternElementArray[i].getElementViewValue());
		}
		sb.append(" }");
		
		return sb.toString();
	}

	/**
	 * Only sets the flag that isListComplete reports, and logs it.
	 */
	public void listComplete() {
		isListComplete = true;
		logger.info("RelationNearByPatternWorkList list complete");
		
	}

	public boolean isListComplete() {
		return isListComplete;
	}

	/**
	 * Starts the producer and the five workers. Each call on a started thread object goes to that
	 * object's start method again.
	 */
	public void learn() {
		relationNearByPatternMaker.start();
		
		for(int i=0; i<5; i++) {
			relationNearByPatternWokerArray[i].start();
		}
	}

	/**
	 * Counts workComplete calls; the method is synchronized on this instance rather than on
	 * workLockObject.
	 */
	private int workComplteCount = 0;
	public synchronized void workComplete() {
		workComplteCount++;
		
		if(isComplete()) {
			relationPattern.relationNearByPatternComplete(saveRelationNearByPatternMap);
		}
	}
	
	public Map<String, RelationNearByPattern> getRelationNearByPatternMap() {
		return saveRelationNearByPatternMap;
	}

	/**
	 * Compares with exactly 5, the worker count, so the saved map is handed to relationPattern
	 * only on the fifth workComplete call and not on any later one.
	 */
	public boolean isComplete() {
		if(workComplteCount == 5) {
			return true;
		} else {
			return false;
		}
	}

}
