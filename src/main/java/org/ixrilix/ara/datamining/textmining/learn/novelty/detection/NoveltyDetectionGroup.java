/*
 * Holds one group's documents as chunks that worker threads take under a lock, counting taken
 * chunks until their word statistics are merged back. Once no chunk remains and every taken chunk
 * is merged, the group marks itself ended and removes itself from NoveltyDetection.
 */
package org.ixrilix.ara.datamining.textmining.learn.novelty.detection;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.document.Document;

public class NoveltyDetectionGroup {
	private NoveltyDetection noveltyDetection;
	private List<Document[]> documentsList;
	
	private Map<Word, GroupWord> wordStatsMap = null; 
	NoveltyDetectionGroup(NoveltyDetection noveltyDetection, List<Document[]> documentsList) {
		this.noveltyDetection = noveltyDetection;
		this.documentsList = documentsList;
	}
	
	private final Object lock = new Object();
	// 가져갔으나 아직 병합되지 않은 청크 수
	private int takenCount = 0;
	/**
	 * Takes chunks from the head; takenCount rises only when a chunk is actually returned, so an
	 * empty list yields null without changing it.
	 */
	Document[] getDocuments() {
		synchronized(this.lock) {
			if(this.documentsList.size() == 0) {
				return(null);
			}
			this.takenCount++;
			return(this.documentsList.remove(0));
		}
	}
	
	private boolean isEnd = false;
	/**
	 * The unlocked isEnd check is a fast exit; endGroup is called outside the lock.
	 */
	void makeRule() {
		if(this.isEnd) {
			return;
		}
		synchronized(this.lock) {
			// isEnd is checked again under the lock so that only one caller finishes the group and
			// calls endGroup, and only once every taken chunk has been merged.
			if(this.isEnd || this.takenCount > 0) {
				return;
			}
			if(this.wordStatsMap != null) {
				Collection<GroupWord> groupWordCollection = this.wordStatsMap.values();
				for(GroupWord word: groupWordCollection) {
					
				}
			}
		
			this.isEnd = true;
		}
		
		this.noveltyDetection.endGroup(this);
	}

	
	// 다른 스레드에서 집계한 단어 통계를 병합
	public void putWordStatsMap(Map<Word, GroupWord> putStatsMap) {
		synchronized(this.lock) {
			this.takenCount--;
			if(this.wordStatsMap == null) {
				wordStatsMap = putStatsMap;
				return;
			}
	
			Set<Word> putWordSet = putStatsMap.keySet();
			
			for(Word putWord : putWordSet ) {
				GroupWord putGroupWord = putStatsMap.get(putWord);
				GroupWord groupWord = wordStatsMap.get(putWord);
				
				if(groupWord == null) {
					wordStatsMap.put(putWord, putGroupWord);
					continue;
				}
				
				List<Integer> wordsPerDocumentList = putGroupWord.getWordsPerDocumentList();
				for(int wordsPerDocument : wordsPerDocumentList) {
					groupWord.addWordsPerDocument(wordsPerDocument);
				}
				putGroupWord.clear();
			}
		}
		
		putStatsMap.clear();
	}
}
