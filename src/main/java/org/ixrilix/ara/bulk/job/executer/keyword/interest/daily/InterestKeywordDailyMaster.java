/*
 * Merges interest-keyword relation counts on the master engine and stores the merged result. The
 * constructor loads the peer engines registered for the job and picks mart or BMT tables.
 * startRelation starts from the local keyword array. When peers exist, it polls the job's
 * receivers, folds each finished receiver into a per-word map, and exits once no peer is live and
 * enough receivers have been taken. It then ranks relation words per keyword, broadcasts that
 * ranking to the peers, inserts keyword and relation rows, and hands a sentence-search map to the
 * work. The liveSet and endList fields are shared with endEngine under liveLock, and the isStop
 * flag set by stopWork ends the run early.
 */
package org.ixrilix.ara.bulk.job.executer.keyword.interest.daily;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.bulk.job.executer.keyword.interest.daily.vo.BmtKeywordRelationMartVo;
import org.ixrilix.ara.bulk.job.executer.keyword.interest.daily.vo.BmtKeywordVo;
import org.ixrilix.ara.bulk.job.executer.keyword.interest.daily.vo.KeywordMartVo;
import org.ixrilix.ara.bulk.job.executer.keyword.interest.daily.vo.KeywordRelationMartVo;
import org.ixrilix.ara.bulk.job.receive.JobReceiveData;
import org.ixrilix.ara.bulk.job.receive.JobReceiveDataManager;
import org.ixrilix.ara.bulk.util.BulkEngineUtil;
import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.ara.datamining.statistics.ranking.Ranking;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.engine.EngineCommunication;
import org.ixrilix.open.api.server.receive.MessageReceiver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InterestKeywordDailyMaster {

	private final static Logger logger = LoggerFactory.getLogger(InterestKeywordDailyMaster.class);
	
	private InterestKeywordDailyWork work;
	private List<String> engineCodeList;
	private volatile boolean isStop = false;
	private EngineCommunication[] communicationArray;
	private String jobId;
	private boolean isMart = true;
	
	/**
	 * Takes the job id from the work, so the engine query and every outgoing message use the same
	 * id.
	 */
	InterestKeywordDailyMaster(InterestKeywordDailyWork work) {
		this.work = work;
		this.jobId = work.getJobId();
		
		// 엔진 코드 리스트 설정
		engineCodeList = JDBCUtil.getList("SELECT CD_ENGINE FROM TB_ARA_BULK_JOB_ENGINE " +
				"WHERE ID_BULK_JOB='"+jobId+"'");
		// The list is left holding only peer engines; an empty list means a single-engine run that
		// skips both collection and broadcast.
		engineCodeList.remove(work.getEngineCode());
	
		if(engineCodeList.size() > 0) {
			// Each peer gets a push address built from its own IP and the message-receive port for
			// its engine code.
			communicationArray = new EngineCommunication[engineCodeList.size()];
			for(int i = 0; i < communicationArray.length; i++) {
				communicationArray[i] = new EngineCommunication(engineCodeList.get(i));
				IpPort pushIpPort = new IpPort(communicationArray[i].getIpAddress(), 
						BulkEngineUtil.getMessageReceivePort(communicationArray[i].getEngineCode()));
				communicationArray[i].setPushIpPort(pushIpPort);
			}
		}
		
		// Only the exact value "Y" switches output to the BMT tables; null or any other value
		// keeps the mart tables.
		String bmtFlag = work.getConfig("fg.bmt");
		if (bmtFlag != null && bmtFlag.equals("Y")) {
			isMart = false;
		}
	}

	/**
	 * Running total added through plusReceiveCount, compared against checkCount to decide when
	 * collection is complete.
	 */
	private volatile int receiveCount = 0;
	private Object receiveLock = new Object();
	/**
	 * liveSet holds peers still expected; endList records ends that arrive before startRelation
	 * has filled liveSet.
	 */
	private Set<String> liveSet;
	private List<String> endList;
	
	/**
	 * The addition is done under a lock because += on a volatile field is a read and a write, not
	 * one atomic step.
	 */
	void plusReceiveCount(int receiveCount) {
		synchronized (receiveLock) {
			this.receiveCount = this.receiveCount + receiveCount;
		}
	}

	private Object liveLock = new Object();
	
	/**
	 * A peer already in liveSet is removed; otherwise its code is queued in endList. For example,
	 * if B ends before collection starts, endList becomes [B], and filling liveSet with {A, B}
	 * later leaves {A}.
	 */
	public void endEngine(String engineCode) {
		synchronized (liveLock) {
			if(liveSet == null) {
				liveSet = new HashSet<String>();
			}
			if(endList == null) {
				endList = new LinkedList<String>();
			}
			if(liveSet.contains(engineCode)) 
				liveSet.remove(engineCode);
			else
				endList.add(engineCode);
		}
	}

	/**
	 * Assumes liveSet was created; the only callers run after startRelation has initialised it.
	 */
	private int liveCount() {
		synchronized (liveLock) {
			return liveSet.size();
		}
	}

	/**
	 * 작업 프로세스
	 */
	public void startRelation() throws InterruptedException {
		
		/* 1. 관심 단어 리스트 설정 */
		// key: 단어코드
		// value: InterestKeyword
		Map<String, InterestKeyword> interestKeywordMap = new HashMap<String, InterestKeyword>();
		
		InterestKeyword[] interestkeywordArray = work.getInterestKeywordArray();
		for(InterestKeyword interestKeyword: interestkeywordArray) {
			// Copies any earlier ranked relation entries back into the relation map, so peer maps
			// are summed onto them.
			interestKeyword.setRankMap();
			interestKeywordMap.put(interestKeyword.getWordCode(), interestKeyword);
		}
		
		// 엔진이 2대 이상일 경우 결과 값 취합
		if(engineCodeList.size() > 0) {
			List<InterestKeywordReceive> receiveList = new LinkedList<InterestKeywordReceive>();

			// Filling liveSet and subtracting early ends under the same lock as endEngine means no
			// end is lost between the two steps.
			synchronized (liveLock) {
				if(liveSet == null) {
					liveSet = new HashSet<String>();
				}
				if(endList == null) {
					endList = new LinkedList<String>();
				}
				
				for(String engineCode: engineCodeList) {
					liveSet.add(engineCode);
				}
				if(endList.size() > 0) {
					for(String engineCode : endList) {
						liveSet.remove(engineCode);
					}
				}
			}
			
			// checkCount counts receivers taken; isCheck makes the exit condition hold on two
			// passes in a row.
			int checkCount = 0;
			boolean isCheck = false;
			while(!isStop) {
				JobReceiveDataManager jobDataReceiveManager = JobReceiveDataManager.getInstance();
				JobReceiveData jobDataReceive = jobDataReceiveManager.getDataReceive(jobId);
				if(jobDataReceive != null) {
					MessageReceiver messageReceiver = jobDataReceive.getReceiver();
					if(messageReceiver != null) {
						checkCount++;
						// Assumes every receiver registered under this job id is an
						// InterestKeywordReceive.
						receiveList.add((InterestKeywordReceive)messageReceiver);
					}
				}
				if(receiveList.size() != 0) {
					// Finished receivers are gathered first, so receiveList is not changed while
					// it is being iterated.
					List<InterestKeywordReceive> endList = null;
					for(InterestKeywordReceive keywordReceive: receiveList) {
						if(!keywordReceive.isEnd()) {
							continue;
						}
						if(endList == null) {
							endList = new ArrayList<InterestKeywordReceive>();
						}
						endList.add(keywordReceive);
					}
					
					if(endList != null) {
						for(InterestKeywordReceive codeReceive: endList) {
							if(isStop) {
								work.setEnd();
								return;
							}
							InterestKeyword[] interestKeywordArray = codeReceive.getInterestKeywordArray();
							for(InterestKeyword checkKeyword: interestKeywordArray) {
								InterestKeyword interestKeyword = interestKeywordMap.get(checkKeyword.getWordCode());
								 // A word not yet seen is adopted as is; a known word gets its
								 // relation map and mention count added.
								 if(interestKeyword == null) {
									 interestKeywordMap.put(checkKeyword.getWordCode(), checkKeyword);
								 }
								 else {
									interestKeyword.sumMap(checkKeyword.getRelationCountMap()); 
									interestKeyword.plusCount(checkKeyword.getCount());
								 }
							}
							
							// Clearing and removing the receiver means it is merged only once.
							codeReceive.clear();
							receiveList.remove(codeReceive);
						}
						
						endList.clear();
						endList = null;
						
						// After merging, the loop polls again without sleeping.
						continue;
					}
					
					// Receivers are pending but none has finished, so the loop waits 3 seconds
					// before polling again.
					logger.debug("sleep... live server " + liveCount() + " receive count: " 
							+ receiveCount 
							+ " check count: " 
							+ checkCount);
					Thread.sleep(3000);
					continue;
				}
				
				// With no live peer and checkCount at or above receiveCount, the first pass only
				// sets isCheck and polls once more without sleeping. A second clean pass exits;
				// any unmet check resets isCheck.
				if (liveCount() == 0 && checkCount >= receiveCount) {
					if(isCheck) {
						break;
					}
					isCheck = true;
				}
				else {
					isCheck = false;
					logger.debug("sleep... live server " + liveCount() + " receive count: " 
							+ receiveCount 
							+ " check count: " 
							+ checkCount);
					Thread.sleep(3000);
				}
			}
		}
		
		// A stop during collection leaves the loop here and ends the work without ranking or
		// inserting.
		if(isStop) {
			work.setEnd();
			return;
		}
		
		Collection<InterestKeyword> interestKeywordColl = interestKeywordMap.values();
		for(InterestKeyword interestKeyword: interestKeywordColl) {
			if(isStop) {
				work.setEnd();
				return;
			}
			
			// 2. 언급수 순위를 구한다.
			Collection<CodeCount> values = interestKeyword.values();
			// Keywords with no relation counts keep their current rank list and are skipped by the
			// broadcast.
			if(values.size() == 0) {
				continue;
			}
			CodeCount[] array = values.toArray(new CodeCount[values.size()]);
			// Relation counts are ranked with a limit of 30, and the result is stored on the
			// keyword for broadcast and insert.
			List<CodeCount> rankRelationList = Ranking.getRankingList(array, 30);
			interestKeyword.setRankRelationList(rankRelationList);
		}

		String ymd = work.getDocumentYmd();
		
		// 다른 엔진으로 관심 단어별 연관 단어 순위 결과를 전송한다.
		if(engineCodeList.size() > 0) {
			// 작업 아이디, 일자와 관심 단어별 연관 단어 코드를 기록한다.
			StringBuilder sb = new StringBuilder();
			// The payload is a header line "jobId,ymd", then one line per keyword,
			// "word,rel1,rel2,...", for example "J1,20xx\nW1,R1,R2".
			sb.append(jobId);
			sb.append(","+ymd);

			for(InterestKeyword interestKeyword: interestKeywordColl) {
				if(isStop) {
					work.setEnd();
					return;
				}
				
				// 연관 단어가 없는 관심 단어는 제외한다.
				Collection<CodeCount> values = interestKeyword.values();
				if(values.size() == 0) {
					continue;
				}
				sb.append("\n"+interestKeyword.getWordCode());
				for(CodeCount codeCount: interestKeyword.getRankRelationList()) {
					sb.append(","+codeCount.getCode());
				}
			}

			// Sending runs on a separate thread, so the inserts below do not wait on peers; a
			// non-SUCCESS reply is only logged.
			if(communicationArray != null) {
				new Thread() {
					@Override
					public void run() {
						for(EngineCommunication comm: communicationArray) {
							String result = comm.sendToReceiveMessage("BULK0306" + sb.toString());
							if(!result.equals("SUCCESS")) {
								logger.error(result);
							}
						}
					}
				}.start();
			}
		}
		
		// Syllable text for every row is looked up in the dictionary with "KO".
		WordDictionary wordDictionary = WordDictionary.getInstance();
		
		List<KeywordMartVo> keywordVoList = null;
		List<KeywordRelationMartVo> keywordRelationVoList = null;
		List<BmtKeywordVo> bmtKeywordVoList = null;
		List<BmtKeywordRelationMartVo> bmtKeywordRelationMartVoList = null;
		
		// Only one pair of lists is created, matching isMart; BMT rows also carry the job id.
		if (isMart) {
			keywordVoList = new ArrayList<KeywordMartVo>();
			keywordRelationVoList = new ArrayList<KeywordRelationMartVo>();
		}
		else {
			bmtKeywordVoList = new ArrayList<BmtKeywordVo>();
			bmtKeywordRelationMartVoList = new ArrayList<BmtKeywordRelationMartVo>();
		}
		
		Map<String, InterestKeywordSentence> interestKeywordSentenceMap = new HashMap<String, InterestKeywordSentence>();
		
		// The ymd sent to peers is also stored on the work before rows are written.
		work.setYmd(ymd);
		
		for(InterestKeyword interestKeyword: interestKeywordColl) {
			
			// 키워드 
			if (isMart) {
				KeywordMartVo keywordMartVo = new KeywordMartVo();
				keywordMartVo.setYMD_STATE(ymd);
				keywordMartVo.setCD_WORD(interestKeyword.getWordCode());
				keywordMartVo.setWORD_SYLLABLE(wordDictionary.getSyllableValue(interestKeyword.getWordCode(), "KO"));
				keywordMartVo.setCNT_WORD(interestKeyword.getCount());
				keywordVoList.add(keywordMartVo);
			}
			else {
				BmtKeywordVo bmtKeywordVo = new BmtKeywordVo();
				bmtKeywordVo.setYMD_STATE(ymd);
				bmtKeywordVo.setID_BULK_JOB(jobId);
				bmtKeywordVo.setCD_WORD(interestKeyword.getWordCode());
				bmtKeywordVo.setWORD_SYLLABLE(wordDictionary.getSyllableValue(interestKeyword.getWordCode(), "KO"));
				bmtKeywordVo.setCNT_WORD(interestKeyword.getCount());
				bmtKeywordVoList.add(bmtKeywordVo);
			}
			
			// 등장 문장의 검색을 위하여 인스턴스를 생성한다.
			List<CodeCount> rankRelationList = interestKeyword.getRankRelationList();
			// Keywords without ranked relations still get a keyword row, but no sentence-search
			// entry and no relation rows.
			if(rankRelationList == null || rankRelationList.size() == 0) {
				continue;
			}
			InterestKeywordSentence interestKeywordSentence = new InterestKeywordSentence(interestKeyword.getWordCode());
			interestKeywordSentenceMap.put(interestKeyword.getWordCode(), interestKeywordSentence);
			
			// 연관 키워드
			for(CodeCount codeCount: rankRelationList) {
				// 문장 검색을 위한 연관 단어를 추가한다.
				interestKeywordSentence.addRelationWord(codeCount.getCode());
				if (isMart) {
					KeywordRelationMartVo keywordRelationMartVo = new KeywordRelationMartVo();
					keywordRelationMartVo.setYMD_STATE(ymd);
					keywordRelationMartVo.setCD_WORD(interestKeyword.getWordCode());
					keywordRelationMartVo.setCD_WORD_REL(codeCount.getCode());
					keywordRelationMartVo.setWORD_SYLLABLE(wordDictionary.getSyllableValue(codeCount.getCode(), "KO"));
					keywordRelationMartVo.setCNT_WORD(codeCount.getCount());
					keywordRelationVoList.add(keywordRelationMartVo);
					// Relation rows are inserted in batches of 10000 to bound memory; keyword rows
					// are inserted once after the loop.
					if(keywordRelationVoList.size() >= 10000) {
						JDBCVoUtil.insert(keywordRelationVoList);
						keywordRelationVoList.clear();
					}
				}
				else {
					BmtKeywordRelationMartVo keywordRelationMartVo = new BmtKeywordRelationMartVo();
					keywordRelationMartVo.setID_BULK_JOB(jobId);
					keywordRelationMartVo.setYMD_STATE(ymd);
					keywordRelationMartVo.setCD_WORD(interestKeyword.getWordCode());
					keywordRelationMartVo.setCD_WORD_REL(codeCount.getCode());
					keywordRelationMartVo.setWORD_SYLLABLE(wordDictionary.getSyllableValue(codeCount.getCode(), "KO"));
					keywordRelationMartVo.setCNT_WORD(codeCount.getCount());
					bmtKeywordRelationMartVoList.add(keywordRelationMartVo);
					if(bmtKeywordRelationMartVoList.size() >= 10000) {
						JDBCVoUtil.insert(bmtKeywordRelationMartVoList);
						bmtKeywordRelationMartVoList.clear();
					}
				}
			}
		}
		if (isMart) {
			if(keywordVoList.size() > 0) {
				JDBCVoUtil.insert(keywordVoList);
				keywordVoList.clear();
			}
		}
		else {
			if(bmtKeywordVoList.size() > 0) {
				JDBCVoUtil.insert(bmtKeywordVoList);
				bmtKeywordVoList.clear();
			}
		}
		
		// Inserts relation rows left below the 10000 batch size.
		if (isMart) {
			if(keywordRelationVoList.size() > 0) {
				JDBCVoUtil.insert(keywordRelationVoList);
				keywordRelationVoList.clear();
			}
		}
		else {
			if(bmtKeywordRelationMartVoList.size() > 0) {
				JDBCVoUtil.insert(bmtKeywordRelationMartVoList);
				bmtKeywordRelationMartVoList.clear();
			}
		}

		// Sentence search starts only after every row has been inserted.
		work.searchSentence(interestKeywordSentenceMap);
	}

	/**
	 * The flag is checked between steps of startRelation, which then calls work.setEnd and
	 * returns.
	 */
	public void stopWork() {
		isStop = true;
	}
}
