/*
 * Runs a multi-threaded learning loop over the documents of a TextPatternLearn, in rounds. In each
 * round, threadCount TextPatternMaker threads pull sentences one by one through getSentence and
 * submit candidate element arrays to addWorkPattern, which drops keys already queued, remembered
 * in the history or accepted. When every maker has called makeComplete, the candidates go to the
 * TextPatternStore and threadCount TextPatternWoker threads start; each judged pattern returns
 * through completeWork. When every worker has called complete, either a new round of makers starts
 * or, once sentences have run out, the learner is told; filter then prunes patterns covered by
 * others.
 */
package org.ixrilix.ara.datamining.textmining.learn.textpattern.work;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.ixrilix.ara.datamining.textmining.learn.textpattern.PatternDocument;
import org.ixrilix.ara.datamining.textmining.learn.textpattern.PatternSentence;
import org.ixrilix.ara.datamining.textmining.learn.textpattern.TextPattern;
import org.ixrilix.ara.datamining.textmining.learn.textpattern.TextPatternElement;
import org.ixrilix.ara.datamining.textmining.learn.textpattern.TextPatternLearn;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TextPatternWorkManager {
	/**
	 * Sets both how many makers and workers run per round and the count that makeComplete and
	 * complete wait for before moving to the next phase.
	 */
	private int threadCount = 7;
	
	private static Logger logger = LoggerFactory.getLogger(TextPatternWorkManager.class);
	/**
	 * Once the history holds more than this many keys, completeWork keeps only its newest quarter.
	 */
	private int historyMaxCount = 1000000;
	private int workPatternMaxCount = 1000000;
	
	private Object workLock = new Object();
	
	private List<PatternDocument> patternDocumentList;
	private Object patternDocumentLock = new Object();
	
	private TextPatternLearn textPatternLearn;
	
	private Object completeLock = new Object();
	
	private Map<String, TextPattern> textPatternMap;
	
	/**
	 * Insertion order matters: trimming keeps the keys added last, and completeWork adds every
	 * judged key, valid or not, so addWorkPattern never queues it again.
	 */
	private LinkedHashSet<String> histroyKeySet;
	/**
	 * Concurrent because makers insert into it in parallel; it holds only the current round's
	 * candidates and is emptied once they are handed to the store.
	 */
	private Map<String, TextPattern> workTextPatternMap;
	
	private Set<String> standardWordCodeSet;

	public void setStandardWordCodeSet(Set<String> standardWordCodeSet) {
		this.standardWordCodeSet = standardWordCodeSet;
	}
	
	private TextPatternStore textPatternStore;

	/**
	 * Zero right after makeComplete has moved the round's candidates into the store.
	 */
	public int workPatternSize(){
		return workTextPatternMap.size();
	}
	
	private TextPatternMaker[] textPatternMakerArray;
	private TextPatternWoker[] textPatternWokerArray;
	
	private int maxSpace = 7;
	private int patternMaxLevel = 5;
	private int patternMinCount = 2;
	
	/**
	 * Each setting below falls back to its field default when reading or parsing it throws; the
	 * error is logged and construction continues.
	 */
	public TextPatternWorkManager(TextPatternLearn textPatternLearn){
		this.textPatternLearn = textPatternLearn;
		
		this.patternDocumentList = textPatternLearn.getDocumentList();
		histroyKeySet = new LinkedHashSet<String>();
		
		textPatternMap = new HashMap<String, TextPattern>();
		workTextPatternMap = new ConcurrentHashMap<String, TextPattern>();
		textPatternStore = new TextPatternStore();
		
		try{
			historyMaxCount = Integer.parseInt(Config.getConfig("learn.text.history.max"));
		}catch(Exception e){
			logger.error(ExceptionUtil.getStackTrace(e));;
		}
		
		try{
			workPatternMaxCount = Integer.parseInt(Config.getConfig("learn.text.work.pattern.max"));
		}catch(Exception e){
			logger.error(ExceptionUtil.getStackTrace(e));;
		}
		
		try{
			threadCount = Integer.parseInt(Config.getConfig("learn.text.thread.count"));
		}catch(Exception e){
			logger.error(ExceptionUtil.getStackTrace(e));;
		}
		
		try{
			maxSpace = Integer.parseInt(Config.getConfig("learn.text.space.max"));
		}catch(Exception e){
			logger.error(ExceptionUtil.getStackTrace(e));;
		}
		
		try{
			patternMaxLevel = Integer.parseInt(Config.getConfig("learn.text.pattern.level.max"));
		}catch(Exception e){
			logger.error(ExceptionUtil.getStackTrace(e));;
		}
		
		try{
			patternMinCount = Integer.parseInt(Config.getConfig("learn.text.pattern.min.count"));
		}catch(Exception e){
			logger.error(ExceptionUtil.getStackTrace(e));;
		}
	}
	
	public int getMinCount(){
		return patternMinCount;
	}
	
	public void learn(){
		// The worker slots stay empty here and are filled only once every maker has reported
		// through makeComplete; they exist before the makers start, which may all report at once.
		textPatternWokerArray = new TextPatternWoker[threadCount];
		textPatternMakerArray = new TextPatternMaker[threadCount];
		for(int i=0;i<threadCount;i++){
			textPatternMakerArray[i] = new TextPatternMaker(this);
			textPatternMakerArray[i].setStandardWordCodeSet(standardWordCodeSet);
			textPatternMakerArray[i].setMaxPatternLevel(patternMaxLevel);
			textPatternMakerArray[i].start();
		}
		
	}
	
	public int getMaxSpace() {
		return maxSpace;
	}
	public void setMaxSpace(int maxSpace) {
		this.maxSpace = maxSpace;
	}
	
	public int getWorkPatternMaxCount() {
		return workPatternMaxCount;
	}

	public List<PatternDocument> getPatternDocumentList(){
		return textPatternLearn.getDocumentList();
	}
	
	public List<PatternDocument> getComparisonGroupDocumentList(){
		return textPatternLearn.getComparisonGroupDocumentList();
	}
	
	/**
	 * Appends to the list getSentence walks, so the new document is reached once the cursor gets
	 * to it.
	 */
	void addPatternDocument(PatternDocument patternDocument){
		patternDocumentList.add(patternDocument);
	}
	private boolean isPatternSentence = false;
	
	private int documentIndex = 0;
	private int sentenceIndex = 0;
	/**
	 * Walks a cursor (documentIndex, sentenceIndex) across all documents under
	 * patternDocumentLock, so concurrent makers never get the same sentence. With documents of 2
	 * and 1 sentences, calls return (0,0), (0,1), (1,0), then null. The cursor is never reset
	 * here, so each round continues where the previous one stopped, and the first null sets the
	 * flag that complete reads to end learning.
	 */
	public PatternSentence getSentence(){
		synchronized(patternDocumentLock){
			int lastIndex = patternDocumentList.size()-1;
			if(documentIndex > lastIndex){
				logger.trace("Pattern Sentence null...");
				isPatternSentence = true;
				return null;
			}
			
			PatternDocument patternDocument = patternDocumentList.get(documentIndex);
			PatternSentence[]  patternSentenceArray = patternDocument.getPatternSentenceArray();
			PatternSentence patternSentence = patternSentenceArray[sentenceIndex];
			
			sentenceIndex++;
			if(sentenceIndex>=patternSentenceArray.length){
				documentIndex++;
				sentenceIndex = 0;
			}
			
			return patternSentence;
		}
	}
	
	private Object workPatternPutLock = new Object();
	/**
	 * Rejected arrays have every slot set to null, so callers must not reuse an array after
	 * passing it in.
	 */
	public void addWorkPattern(TextPatternElement[] textPatternElementArray){
		String key = TextPattern.makeKey(textPatternElementArray);
		if(workTextPatternMap.containsKey(key)){
			for(int i=0;i<textPatternElementArray.length;i++){
				textPatternElementArray[i] = null;
			}
			return;
		}else if(histroyKeySet.contains(key)){
			for(int i=0;i<textPatternElementArray.length;i++){
				textPatternElementArray[i] = null;
			}
			return;
		}else if(textPatternMap.containsKey(key)){
			for(int i=0;i<textPatternElementArray.length;i++){
				textPatternElementArray[i] = null;
			}
			return;
		}
		
		// The lock-free checks above can let two makers reach this point with the same key;
		// re-checking under the lock lets only the first insert it.
		synchronized(workPatternPutLock){
			if(workTextPatternMap.containsKey(key)){
				for(int i=0;i<textPatternElementArray.length;i++){
					textPatternElementArray[i] = null;
				}
				return;
			}
			TextPattern textPattern = new TextPattern(textPatternElementArray);
			textPattern.setKey(key);
			workTextPatternMap.put(key, textPattern);
		}
	}
	
	private int makeComplteCount = 0;
	
	
	/**
	 * Only the last of threadCount makers does the hand-off. The worker counter is reset before
	 * the workers start so complete counts only this round's workers, and the candidates are
	 * stored and the map cleared before any worker runs.
	 */
	void makeComplete(){
		synchronized(completeLock){
			makeComplteCount++;
			if(threadCount == makeComplteCount){
				completeWorkerCount = 0;
				
				textPatternStore.addTextPattern(workTextPatternMap.values());
				workTextPatternMap.clear();
				
				
				for(int i=0;i<textPatternWokerArray.length;i++){
					textPatternWokerArray[i] = new TextPatternWoker(this, textPatternStore);
					textPatternWokerArray[i].start();
				}
				
				logger.info("Pattern Make Complete");
			}
		}
	}
	
	
	/**
	 * Valid patterns are kept and the learner is asked to search again; invalid ones are
	 * destroyed. All changes to textPatternMap and the history happen under workLock.
	 */
	public void completeWork(TextPattern textPattern){
		if(isKill) return;
		
		synchronized(workLock){
			if(textPattern.isValid()){
				textPatternMap.put(textPattern.getKey(), textPattern);
				
				this.textPatternLearn.searchValidPattern();
				
				logger.trace("search ValidPattern: "+textPattern+" "+textPattern.getCount());
			}else{
				// Keeps keys from index (size/4)*3 onward: with 1,000,001 keys that is index
				// 750,000 to the end, leaving the 250,001 most recently added.
				if(histroyKeySet.size() > historyMaxCount) {
					logger.info("history clear :"+histroyKeySet.size());;
					
					int size = histroyKeySet.size();
					String[] saveArray = histroyKeySet.toArray(new String[size]);
					histroyKeySet.clear();
					
					for(int i = (size/4)*3;i<size;i++){
						histroyKeySet.add(saveArray[i]);
					}
					
					for(int i=0;i<saveArray.length;i++){
						saveArray[i] = null;
					}
					saveArray = null;
					logger.info("history clear complete:"+histroyKeySet.size());
				}
				
				textPattern.destroy();
			}
			
			histroyKeySet.add(textPattern.getKey());
		}
	}
	
	private int completeWorkerCount = 0;
	/**
	 * Counts finished workers under completeLock; the last one either reports completion to the
	 * learner, if getSentence has already returned null, or starts a fresh round of makers.
	 * Returns without counting after kill.
	 */
	void complete(){
		if(isKill) return;
		
		synchronized(completeLock){
			completeWorkerCount++;
			if(threadCount == completeWorkerCount){
				if(isPatternSentence){
					textPatternLearn.workComplete();
					logger.info("Worker All Complete");
				}else{
					// Reset before the makers start, because they may call makeComplete as soon as
					// they run.
					makeComplteCount = 0;
					for(int i=0;i<threadCount;i++){
						textPatternMakerArray[i] = new TextPatternMaker(this);
						textPatternMakerArray[i].setStandardWordCodeSet(standardWordCodeSet);
						textPatternMakerArray[i].setMaxPatternLevel(patternMaxLevel);
						textPatternMakerArray[i].start();
					}
				}
				logger.info("Worker  Complete");
			}
		}
	}
	
	/**
	 * Groups patterns by level and visits levels from highest to lowest. Each still-valid pattern
	 * collects every other valid pattern for which isSub is true, among its own and lower levels,
	 * or all levels if it holds a SYLLABLE element. If every such pattern's sentence lines are a
	 * subset of its own, they are all marked not valid with its key; otherwise it is itself marked
	 * not valid with the first one that is not.
	 */
	public void filter(){
		if(isKill) return;
		
		textPatternLearn.startFilter();
		
		Map<Integer, List<TextPattern>> levelMap = new HashMap<Integer, List<TextPattern>>();
		TextPattern[] patternArray = textPatternMap.values().toArray(new TextPattern[textPatternMap.size()]);
		List<TextPattern> levelList = null;
		for(TextPattern textPattern : patternArray){
			levelList = levelMap.get(textPattern.getLevel());
			if(levelList == null){
				levelList = new ArrayList<TextPattern>();
				levelMap.put(textPattern.getLevel(), levelList);
			}
			levelList.add(textPattern);
		}
		
		Integer[] levelArray = levelMap.keySet().toArray(new Integer[levelMap.size()]);
		// i indexes this sorted array, not the level value; with levels {11, 5, 2} sorted to {2,
		// 5, 11}, a pattern at level 11 is compared with all three and one at level 5 with 5 and
		// 2.
		Arrays.sort(levelArray);
		
		
		boolean isSub;
		List<TextPattern> subList;
		TextPatternElement[] elementArray;
		for(int i=levelArray.length-1;i>-1;i--){
			levelList = levelMap.get(levelArray[i]);
			for(TextPattern textPattern : levelList){
				if(!textPattern.isValid()) continue;
				
				int maxLevel = i;
				elementArray = textPattern.getElementArray();
				for(TextPatternElement textPatternElement : elementArray){
					if(textPatternElement.getType() == TextPatternElement.Type.SYLLABLE){
						maxLevel = levelArray.length-1;
						break;
					}
				}
				
				subList = null;
				// 하위 패턴이 발견되었을 경우는 초성 중성 종성으로 구성된 패턴이 아닐 경우는 최상위를 비교범위로 지정한다
				for(int j=maxLevel;j>-1;j--){
					List<TextPattern> compareList = levelMap.get(levelArray[j]);
					for(TextPattern comparePattern : compareList){
						if(comparePattern == textPattern) continue;
						if(!comparePattern.isValid()) continue;
						isSub = textPattern.isSub(comparePattern);
						if(isSub){
							if(subList == null) subList = new ArrayList<TextPattern>();
							subList.add(comparePattern);
						}
					}
				}
				if(subList != null){
					Set<String> sentenceLineSet = textPattern.getSentenceLineSet();
					
					boolean isPattern = true;
					TextPattern removePattern = null;
					// 최상위 패턴이 가진 문장중에 하위패턴이 가진 문장이 최상위 패턴이 가진 문장의 부분문장이 아닐경우 하위패턴의 유일성에 의하여 살아남는다
					for(TextPattern subPattern : subList){
						if(!isPattern) break;
						Set<String> subLineSet = subPattern.getSentenceLineSet();
						
						// A larger line set cannot be a subset, so the element-by-element check is
						// skipped.
						if(subLineSet.size()>sentenceLineSet.size()){
							removePattern = subPattern;
							isPattern = false;
						}else{
							for(String subLine : subLineSet){
								if(!sentenceLineSet.contains(subLine)){
									removePattern = subPattern;
									isPattern = false;
									break;
								}
							}
						}
					}
					
					if(isPattern){
						for(TextPattern subPattern : subList){
							subPattern.setNotValid(textPattern.getKey());
						}
					}else{
						textPattern.setNotValid(removePattern.getKey());
					}
					
					subList.clear();
					subList = null;
				}
			}
		}
		
		// Only the grouping lists are emptied; the patterns themselves remain in textPatternMap
		// with their validity marks.
		Collection<List<TextPattern>> levelCollection = levelMap.values();
		for(List<TextPattern> subList2 : levelCollection){
			subList2.clear();
		}
		levelMap.clear();
		levelMap = null;
	}
	
	public Map<String, TextPattern> getTextPatternMap() {
		return textPatternMap;
	}
	
	private volatile boolean isKill = false;

	public boolean isKill() {
		return isKill;
	}

	/**
	 * The volatile flag is set first so completeWork, complete and filter stop reacting; then each
	 * thread is interrupted. Per-slot exceptions are swallowed, which covers worker slots that are
	 * still null because makeComplete never ran.
	 */
	public void kill(){
		isKill = true;
		
		if(textPatternMakerArray != null){
			try{
				for(int i=0;i<textPatternMakerArray.length;i++){
					try{
						textPatternMakerArray[i].interrupt();
						textPatternMakerArray[i]=null;
					}catch(Exception e){}
				}
			
				textPatternMakerArray = null;
			}catch(Exception e){}
		}
		
		if(textPatternWokerArray != null){
			try{
				for(int i=0;i<textPatternWokerArray.length;i++){
					try{
						textPatternWokerArray[i].interrupt();
						textPatternWokerArray[i] = null;
					}catch(Exception e){}
				}
				
				textPatternWokerArray = null;
			}catch(Exception e){}
		}
	}
	
	/**
	 * Leaves the history keys, the sentence cursor and the round counters as they are.
	 */
	public void clear(){
		patternDocumentList.clear();
		workTextPatternMap.clear();
		textPatternMap.clear();
	}
	
	/**
	 * Prints 11, 5, 2: the same high-to-low walk over sorted levels that filter uses.
	 */
	public static void main(String[] args){
		Integer[] levelArray = new Integer[3];
		levelArray[0] = 5;
		levelArray[1] = 11;
		levelArray[2] = 2;
		Arrays.sort(levelArray);
		
		for(int i=levelArray.length-1;i>-1;i--){
			System.out.println(levelArray[i]);
		}
	}
}
