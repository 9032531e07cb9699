/*
 * Merges the partial SNA results that the other engines of a bulk job push back to this engine,
 * then ranks, stores and broadcasts the outcome. The constructor finds the job's other engines.
 * sumKeyword and then sumSna each poll JobReceiveDataManager for this job's receivers and fold
 * every finished one into the SnaWork's shared maps. They stop once all engines have reported an
 * end and the receivers taken cover every announced result. endEngine and plusReceiveCount feed
 * that check from other threads, stopWork makes the loops end the work, and with no other engines
 * only the local maps are used.
 */
package org.ixrilix.ara.bulk.job.executer.sna;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.bulk.job.executer.sna.vo.SnaDataVo;
import org.ixrilix.ara.bulk.job.executer.sna.vo.SnaKeywordVo;
import org.ixrilix.ara.bulk.job.executer.sna.vo.SnaYmdVo;
import org.ixrilix.ara.bulk.job.receive.JobReceiveData;
import org.ixrilix.ara.bulk.job.receive.JobReceiveDataManager;
import org.ixrilix.ara.bulk.util.BulkEngineUtil;
import org.ixrilix.ara.datamining.data.CountInt;
import org.ixrilix.ara.datamining.textmining.related.CategoryWordRelatedLatest;
import org.ixrilix.category.DictionaryCategoryNameManager;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.common.util.YmdUtil;
import org.ixrilix.engine.EngineCommunication;
import org.ixrilix.open.api.server.receive.MessageReceiver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SnaMaster {

	private static final Logger log = LoggerFactory.getLogger(SnaMaster.class);

	/**
	 * Codes of the job's engines other than this one; its size decides whether results are
	 * gathered at all, and its order matches communicationArray.
	 */
	private final List<String> engineCodeList;

	SnaMaster(SnaWork work) {
		this.work = work;

		jobId = work.getJobId();

		engineCodeList = JDBCUtil.getList("SELECT CD_ENGINE FROM TB_ARA_BULK_JOB_ENGINE WHERE ID_BULK_JOB='" + jobId.replace("'", "''") + "'");

		// Removing this engine's own code leaves only the peers whose results must be waited for
		// and to whom the chosen keywords are sent.
		engineCodeList.remove(work.getEngineCode());
		if (engineCodeList.size() > 0) {

			communicationArray = new EngineCommunication[engineCodeList.size()];
			for (int i = 0; i < communicationArray.length; i++) {
				communicationArray[i] = new EngineCommunication(engineCodeList.get(i));
				// Each peer is pushed to at its own address on the message-receive port that
				// BulkEngineUtil gives for its engine code.
				IpPort pushIpPort = new IpPort(communicationArray[i].getIpAddress(), BulkEngineUtil.getMessageReceivePort(communicationArray[i].getEngineCode()));
				communicationArray[i].setPushIpPort(pushIpPort);
			}
		}
	}

	/**
	 * Read by the gathering loops and by saveKeyword; volatile so a stopWork call from another
	 * thread is seen on the next pass.
	 */
	private volatile boolean isStop = false;


	/**
	 * Stays null when the job has no other engines, which is what skips the keyword broadcast in
	 * sumKeyword.
	 */
	private EngineCommunication[] communicationArray;

	private final String jobId;
	private final SnaWork work;

	/**
	 * Peers not yet reported as ended in the current gathering phase; filled from engineCodeList
	 * at the start of sumKeyword and sumSna.
	 */
	private Set<String> liveSet;

	private final Object liveLock = new Object();
	/**
	 * Ends reported before a gathering phase filled liveSet, so that such an engine is not waited
	 * for later.
	 */
	private List<String> endList;

	/**
	 * Called when a peer reports its end; both collections are created lazily because the call can
	 * come before sumKeyword sets them up. Example: if engine B ends first, B lands in endList,
	 * and sumKeyword then adds B to liveSet and removes it again.
	 */
	public void endEngine(String engineCode) {
		synchronized (liveLock) {
			if (liveSet == null) {
				liveSet = new HashSet<>();
			}

			if (endList == null) {
				endList = new LinkedList<>();
			}

			if (liveSet.contains(engineCode)) {
				liveSet.remove(engineCode);
			} else {
				endList.add(engineCode);
			}
		}
	}

	/**
	 * Number of results announced through plusReceiveCount; the end check needs at least this many
	 * receivers taken.
	 */
	private int receiveCount = 0;
	private final Object receiveLock = new Object();

	void plusReceiveCount(int receiveCount) {
		synchronized (receiveLock) {
			this.receiveCount += receiveCount;
		}
	}

	/**
	 * True when no peer is live and the checkCount receivers taken so far cover every announced
	 * result.
	 */
	private boolean isAllEnded(int checkCount) {
		synchronized (liveLock) {
			synchronized (receiveLock) {
				return liveSet.size() == 0 && checkCount >= receiveCount;
			}
		}
	}


	/**
	 * Gathers the peers' keyword counts into work.keywordMap, keeps the work.wordCount most
	 * frequent, stores them on a separate thread, sends their codes to every peer and starts the
	 * network phase with them.
	 */
	public void sumKeyword() throws InterruptedException {
		Map<String, SnaKeyword> keywordMap = work.keywordMap;

		if (engineCodeList.size() > 0) {

			List<SnaKeywordReceive> receiveList = new LinkedList<>();
			synchronized (liveLock) {
				if (liveSet == null) {
					liveSet = new HashSet<>();
				}

				if (endList == null) {
					endList = new LinkedList<>();
				}

				// Every peer is first assumed live, then those that already ended are dropped.
				liveSet.addAll(engineCodeList);
				if (endList.size() > 0) {
					for (String engineCode : endList) {
						liveSet.remove(engineCode);
					}
				}
			}

			// checkCount counts receivers taken from the manager; isCheck marks that the previous
			// pass already found everything ended.
			int checkCount = 0;
			boolean isCheck = false;

			JobReceiveDataManager jobDataReceiveManager = JobReceiveDataManager.getInstance();
			while (true) {
				if (isStop) {
					work.setEnd();
					return;
				}

				// At most one receiver is taken per pass, so several queued results drain one loop
				// iteration at a time.
				JobReceiveData jobDataReceive = jobDataReceiveManager.getDataReceive(jobId);
				if (jobDataReceive != null) {
					MessageReceiver messageReceiver = jobDataReceive.getReceiver();
					if (messageReceiver != null) {
						checkCount++;
						receiveList.add((SnaKeywordReceive) messageReceiver);
					}
				}

				if (receiveList.size() == 0) {
					// finish only after two consecutive idle passes with every engine done
					if (isAllEnded(checkCount)) {
						if (isCheck) {
							// Resetting the announced count and the early-end list lets the sumSna
							// gathering start from zero with them.
							receiveCount = 0;
							endList.clear();
							break;
						}
						// The confirming pass follows at once without sleeping; a receiver taken
						// in between is merged before the loop can finish.
						isCheck = true;
					} else {
						isCheck = false;
						log.debug("sleep... live server " + liveSet.size() + " receive count: " + receiveCount + " check count: " + checkCount);
						Thread.sleep(3000);
					}
				} else {
					// Collects only receivers whose data is complete; unfinished ones stay in
					// receiveList for a later pass. This local list shadows the endList field.
					List<SnaKeywordReceive> endList = null;

					for (SnaKeywordReceive keywordReceive : receiveList) {
						if (!keywordReceive.isEnd()) {
							continue;
						}

						if (endList == null) {
							endList = new ArrayList<>();
						}
						endList.add(keywordReceive);
					}

					if (endList != null) {
						// The loop runs over this separate list, so removing entries from
						// receiveList inside it does not disturb the iteration.
						for (SnaKeywordReceive receive : endList) {
							if (isStop) {
								work.setEnd();
								return;
							}

							// The latest document time across engines sets the date window that
							// saveKeyword uses later.
							work.maxTime = Math.max(receive.maxTime, work.maxTime);

							Map<String, SnaKeyword> sumMap = receive.keywordMap;
							Set<String> keywords = sumMap.keySet();

							// A keyword new to the local map takes the peer's object as is;
							// otherwise the peer's counts are added into the existing entry.
							for (String keyword : keywords) {
								SnaKeyword snaKeyword = keywordMap.get(keyword);
								SnaKeyword sumKeyword = sumMap.get(keyword);
								if (snaKeyword == null) {
									keywordMap.put(keyword, sumKeyword);
									continue;
								}

								snaKeyword.sum(sumKeyword);
							}
							// Once merged, the receiver's buffer and map are emptied so its data
							// is not held twice.
							receive.clear();
							receiveList.remove(receive);
						}
						endList.clear();
						endList = null;
					} else {
						log.debug("sleep... live server " + liveSet.size() + " receive count: " + receiveCount + " check count: " + checkCount);
						Thread.sleep(3000);
					}
				}
			}
		}


		// Example: with 250 merged keywords and work.wordCount 100, the array is sorted by count
		// from high to low and the first 100 are kept.
		SnaKeyword[] snaKeywords = keywordMap.values().toArray(new SnaKeyword[0]);
		Comparator<SnaKeyword> sort = (f1, f2) -> {
			return Integer.compare(f2.count, f1.count);
		};
		Arrays.sort(snaKeywords, sort);
		if (snaKeywords.length > work.wordCount) {
			SnaKeyword[] words = new SnaKeyword[work.wordCount];
			System.arraycopy(snaKeywords, 0, words, 0, words.length);
			snaKeywords = words;
		}

		// Stored on its own thread, so the broadcast and startNet go ahead without waiting for the
		// inserts.
		saveKeyword(snaKeywords);

		if (isStop) {
			work.setEnd();
			return;
		}

		StringBuilder sb = new StringBuilder();
		for (SnaKeyword snaKeyword : snaKeywords) {
			sb.append(",").append(snaKeyword.code);
		}

		if (communicationArray != null) {
			// sb starts with a comma, so the message is the prefix, the job id and ",code1,code2..." (",": none).
			String sendMessage = "BULK0314" + jobId + (sb.length() > 0 ? sb : ",");

			for (EngineCommunication engineCommunication : communicationArray) {
				String result = engineCommunication.sendToReceiveMessage(sendMessage);
				// Any peer reply that does not begin with SUCCESS aborts the phase with that reply
				// as the exception message, before startNet runs.
				if (!result.startsWith("SUCCESS")) {
					throw new RuntimeException(result);
				}
			}
		}


		// The keyword objects stay reachable through snaKeywords for the saving thread after the
		// map is emptied.
		work.keywordMap.clear();
		// substring(1) drops the leading comma; with no keyword an empty list is passed.
		work.startNet(sb.length() > 0 ? sb.substring(1) : "");
	}

	/**
	 * Writes the date window and one row per kept keyword; does nothing on an empty array or once
	 * stopped.
	 */
	void saveKeyword(SnaKeyword[] snaKeywords) {
		if (snaKeywords.length == 0) {
			return;
		}

		if (isStop) {
			work.setEnd();
			return;
		}

		new Thread(() -> {
			// work.maxTime is read when the thread runs, giving a window from 30 days before that
			// day up to it.
			String maxYmd = YmdUtil.getYmd(work.maxTime);
			List<String> ymdList = YmdUtil.getYmdList(YmdUtil.getYmd(maxYmd, -30), maxYmd);

			SnaYmdVo snaYmdVo = new SnaYmdVo();
			snaYmdVo.setID_BULK_JOB(jobId);
			StringBuilder sb = new StringBuilder();
			for (String ymd : ymdList) {
				sb.append(",").append(ymd);
			}
			// substring(1) drops the leading comma of the joined day list.
			snaYmdVo.setVAL_YMD(sb.substring(1));
			JDBCVoUtil.insert(snaYmdVo);

			sb.setLength(0);

			List<SnaKeywordVo> voList = new ArrayList<>();
			for (SnaKeyword snaKeyword : snaKeywords) {
				SnaKeywordVo vo = new SnaKeywordVo();
				vo.setID_BULK_JOB(jobId);
				vo.setCD_WORD(snaKeyword.code);
				vo.setTXT_WORD(snaKeyword.text);
				vo.setCNT_WORD(snaKeyword.count);

				// Each keyword gets a count per day of the window, 0 where it had none; for a
				// three-day window with 5 hits on the middle day the value is "0,5,0".
				sb = new StringBuilder();
				for (String ymd : ymdList) {
					CountInt countInt = snaKeyword.ymdCountMap.get(ymd);
					if (countInt == null) {
						sb.append(",0");
						continue;
					}

					sb.append(",").append(countInt.getCount());
				}

				vo.setVAL_YMD_COUNT(sb.substring(1));

				voList.add(vo);
			}

			JDBCVoUtil.insert(voList);
		}).start();
	}

	public void stopWork() {
		isStop = true;
	}

	/**
	 * Gathers the peers' relation maps into work.map the same way sumKeyword gathers keywords,
	 * then writes per-word daily counts in mode R and the strongest related words of each word in
	 * every mode.
	 */
	void sumSna() throws InterruptedException {
		log.debug("sum sna");

		Map<String, SnaRelation> map = work.map;

		if (engineCodeList.size() > 0) {
			List<SnaReceive> receiveList = new LinkedList<>();
			synchronized (liveLock) {
				if (liveSet == null) {
					liveSet = new HashSet<>();
				}

				if (endList == null) {
					endList = new LinkedList<>();
				}
				liveSet.addAll(engineCodeList);
				if (endList.size() > 0) {
					for (String engineCode : endList) {
						liveSet.remove(engineCode);
					}
				}

			}

			int checkCount = 0;
			boolean isCheck = false;

			JobReceiveDataManager jobDataReceiveManager = JobReceiveDataManager.getInstance();
			while (true) {
				if (isStop) {
					work.setEnd();
					return;
				}

				JobReceiveData jobDataReceive = jobDataReceiveManager.getDataReceive(jobId);
				if (jobDataReceive != null) {
					MessageReceiver messageReceiver = jobDataReceive.getReceiver();
					if (messageReceiver != null) {
						checkCount++;
						receiveList.add((SnaReceive) messageReceiver);
					}
				}

				if (receiveList.size() == 0) {
					if (isAllEnded(checkCount)) {
						if (isCheck) {
							// Unlike sumKeyword, this exit leaves receiveCount and endList as they
							// are.
							break;
						}
						isCheck = true;
					} else {
						isCheck = false;
						log.debug("sleep... live server " + liveSet.size() + " receive count: " + receiveCount + " check count: " + checkCount);
						Thread.sleep(3000);
					}
				} else {
					List<SnaReceive> endList = null;

					for (SnaReceive keywordReceive : receiveList) {
						if (!keywordReceive.isEnd()) {
							continue;
						}

						if (endList == null) {
							endList = new ArrayList<>();
						}
						endList.add(keywordReceive);
					}

					if (endList != null) {
						for (SnaReceive receive : endList) {
							if (isStop) {
								work.setEnd();
								return;
							}

							work.maxTime = Math.max(receive.maxTime, work.maxTime);

							Map<String, SnaRelation> sumMap = receive.map;
							Collection<SnaRelation> snaRelations = sumMap.values();

							for (SnaRelation sum : snaRelations) {
								// Relations are matched by code; the first peer relation for a
								// code is adopted whole and later ones are summed into it.
								SnaRelation snaRelation = map.get(sum.code);

								if (snaRelation == null) {
									map.put(sum.code, sum);
									continue;
								}

								snaRelation.sum(sum);
							}
							receive.clear();
							receiveList.remove(receive);
						}
						endList.clear();
						endList = null;
					} else {
						log.debug("sleep... live server " + liveSet.size() + " receive count: " + receiveCount + " check count: " + checkCount);
						Thread.sleep(3000);
					}
				}
			}
		}


		Collection<SnaRelation> snaRelations = map.values();

		// Mode R records a keyword row with per-day counts for every merged relation, using the
		// same 30-day window layout as saveKeyword.
		if (work.mode == SnaWork.Mode.R) {
			String maxYmd = YmdUtil.getYmd(work.maxTime);
			List<String> ymdList = YmdUtil.getYmdList(YmdUtil.getYmd(maxYmd, -30), maxYmd);

			SnaYmdVo snaYmdVo = new SnaYmdVo();
			snaYmdVo.setID_BULK_JOB(jobId);
			StringBuilder sb = new StringBuilder();
			for (String ymd : ymdList) {
				sb.append(",").append(ymd);
			}
			snaYmdVo.setVAL_YMD(sb.substring(1));
			JDBCVoUtil.insert(snaYmdVo);

			sb.setLength(0);

			List<SnaKeywordVo> voList = new ArrayList<>();
			for (SnaRelation snaRelation : snaRelations) {
				SnaKeywordVo vo = new SnaKeywordVo();
				vo.setID_BULK_JOB(jobId);
				vo.setCD_WORD(snaRelation.code);
				vo.setTXT_WORD(snaRelation.text);
				vo.setCNT_WORD(snaRelation.getCount());

				sb = new StringBuilder();
				for (String ymd : ymdList) {
					CountInt countInt = snaRelation.ymdCountMap.get(ymd);
					if (countInt == null) {
						sb.append(",0");
						continue;
					}

					sb.append(",").append(countInt.getCount());
				}

				vo.setVAL_YMD_COUNT(sb.substring(1));

				voList.add(vo);
			}
			if (voList.size() > 0) {
				JDBCVoUtil.insert(voList);
				voList.clear();
			}
		}


		List<SnaDataVo> voList = new ArrayList<>();
		DictionaryCategoryNameManager dictionaryCategoryNameManager = DictionaryCategoryNameManager.getInstance();
		// The category dictionary is synced before the relation names are looked up below.
		dictionaryCategoryNameManager.sync();

		CategoryWordRelatedLatest categoryWordRelatedLast = CategoryWordRelatedLatest.getInstance();

		for (SnaRelation snaRelation : snaRelations) {
			if (snaRelation.map.size() == 0) {
				continue;
			}

			// Example: a word with 12 related words and work.relationCount 5 gets rows for its 5
			// most counted related words.
			SanRelatedWordCount[] counts = snaRelation.map.values().toArray(new SanRelatedWordCount[0]);
			Arrays.sort(counts, CountInt.SORT_DESC);

			int length = work.relationCount;
			if (length > counts.length) {
				length = counts.length;
			}

			for (int i = 0; i < length; i++) {
				SanRelatedWordCount sanRelatedWordCount = counts[i];

				SnaDataVo dataVo = new SnaDataVo();
				dataVo.setID_BULK_JOB(jobId);
				dataVo.setCD_WORD(snaRelation.code);
				dataVo.setCD_REL_WORD(sanRelatedWordCount.code);
				dataVo.setTXT_WORD(snaRelation.text);
				dataVo.setTXT_REL_WORD(sanRelatedWordCount.text);
				dataVo.setCNT_REL(sanRelatedWordCount.getCount());

				String relText;
				// In mode W the label is looked up by the word's code with its left and right
				// codes, falling back to the related word's; other modes use the label stored when
				// the pair was first counted.
				if (work.mode == SnaWork.Mode.W) {
					relText = categoryWordRelatedLast.getName(snaRelation.code, snaRelation.leftCode, snaRelation.rightCode);
					if (relText == null) {
						relText = categoryWordRelatedLast.getName(sanRelatedWordCount.code, sanRelatedWordCount.leftCode, sanRelatedWordCount.rightCode);
					}
				} else {
					relText = sanRelatedWordCount.related;
				}
				dataVo.setTXT_REL(relText);
				voList.add(dataVo);

			}
			// Rows are inserted one word at a time, and the list is cleared for the next word.
			if (voList.size() > 0) {
				JDBCVoUtil.insert(voList);
				voList.clear();
			}

		}
	}
}
