/*
 * Counts non-removed nouns per word code across the job's documents on each engine, merges other
 * engines' counts on the master, and turns the totals into database rows. Workers call the
 * synchronized add once per document, so wordCountMap, docCount and nounCount change only under
 * this object's lock. endLocal writes them as one text payload, receive parses that same format
 * back in, and finish reads the final totals.
 */
package org.ixrilix.ara.bulk.job.executer.topic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.ara.bulk.job.executer.BulkJobWorker;
import org.ixrilix.ara.bulk.job.executer.GatherWork;
import org.ixrilix.ara.bulk.job.executer.topic.vo.TopicTotalVo;
import org.ixrilix.ara.classification.model.topic.vo.TopicLearningStorageGroupVo;
import org.ixrilix.ara.classification.model.topic.vo.TopicLearningWordVo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.engine.EngineUtil;

/**
 * The work of a TOPIC job: counts the nouns of the job's documents (occurrences and documents per
 * word code). The master writes the totals (TB_ARA_TOPIC_TOTAL) and, for the topic learning whose
 * storage group ran as this job (TB_ARA_TL_STORAGE_GP.ID_TOPIC_JOB), its topic words
 * (TB_ARA_TL_TOPIC) with SC_CWDTF = word share of the nouns x document share of the documents.
 */
public class TopicWork extends GatherWork {

	/** word code -> {occurrences, documents} */
	private final Map<String, long[]> wordCountMap = new HashMap<String, long[]>();
	/**
	 * Counts every analyzed document, including one with no nouns, because add raises it even for
	 * an empty word map.
	 */
	private long docCount = 0;
	/**
	 * Kept equal to the sum of all occurrence counts in wordCountMap by both add and receive.
	 */
	private long nounCount = 0;

	public TopicWork(BulkJobExecutor executor) {
		super(executor);
	}

	@Override
	protected BulkJobWorker newWorker() {
		return new BulkJobWorker(this, executor.getStorageLoad()) {
			@Override
			public void analysisDocument(Document document) {
				// Counting per document first lets a word seen many times in one document add just
				// one to its document count; for example, nouns A, B, A give {A=2, B=1}.
				Map<String, Long> documentWordMap = new HashMap<String, Long>();
				for (Sentence sentence : document.getSentenceList()) {
					for (ExtractWord extractWord : sentence.getWordExtractResult().getExtractWordList()) {
						if (!extractWord.isRemove() && extractWord.getWordClass() == WordClass.NOUN) {
							documentWordMap.merge(extractWord.getWordCode(), 1L, Long::sum);
						}
					}
				}
				// With {A=2, B=1}, add raises docCount by 1, A to {2,1}, B to {1,1} and nounCount
				// by 3.
				add(1, documentWordMap, 1);
			}
		};
	}

	private synchronized void add(long documents, Map<String, Long> wordMap, long documentPerWord) {
		docCount += documents;
		for (Map.Entry<String, Long> entry : wordMap.entrySet()) {
			// An unseen word starts at {0,0}.
			long[] counts = wordCountMap.computeIfAbsent(entry.getKey(), k -> new long[2]);
			counts[0] += entry.getValue();
			counts[1] += documentPerWord;
			nounCount += entry.getValue();
		}
	}

	/**
	 * One payload: "docCount" then a line "wordCode\toccurrences\tdocuments" per word.
	 */
	@Override
	protected synchronized List<String> endLocal() {
		// For example, 10 documents in which word A occurred 6 times across 3 documents give
		// "10\nA\t6\t3"; with no words the payload is the document count alone.
		StringBuilder payload = new StringBuilder().append(docCount);
		for (Map.Entry<String, long[]> entry : wordCountMap.entrySet()) {
			payload.append('\n').append(entry.getKey()).append('\t').append(entry.getValue()[0]).append('\t').append(entry.getValue()[1]);
		}
		List<String> payloadList = new ArrayList<String>();
		payloadList.add(payload.toString());
		return payloadList;
	}

	@Override
	protected synchronized void receive(String payload) {
		// Parses exactly the format endLocal builds: lines[0] is the document count and each later
		// line is code, occurrences and documents; a malformed number throws
		// NumberFormatException.
		String[] lines = payload.split("\n");
		docCount += Long.parseLong(lines[0]);
		for (int i = 1; i < lines.length; i++) {
			String[] parts = lines[i].split("\t");
			long[] counts = wordCountMap.computeIfAbsent(parts[0], k -> new long[2]);
			counts[0] += Long.parseLong(parts[1]);
			counts[1] += Long.parseLong(parts[2]);
			nounCount += Long.parseLong(parts[1]);
		}
	}

	@Override
	protected synchronized void finish() {
		TopicTotalVo topicTotalVo = new TopicTotalVo();
		topicTotalVo.setID_BULK_JOB(getJobId());
		topicTotalVo.setCNT_DOC_TOTAL(docCount);
		topicTotalVo.setCNT_NOUN_TOTAL(nounCount);
		JDBCVoUtil.insertOrUpdate(topicTotalVo, false);

		// Each storage group whose ID_TOPIC_JOB is this job gets its own full set of word rows;
		// with no such group, only the totals row is written.
		for (TopicLearningStorageGroupVo groupVo : EngineUtil.getVoList(TopicLearningStorageGroupVo.class, "ID_TOPIC_JOB = ?", getJobId())) {
			List<TopicLearningWordVo> wordVoList = new ArrayList<TopicLearningWordVo>();
			double totalScore = 0;
			for (Map.Entry<String, long[]> entry : wordCountMap.entrySet()) {
				TopicLearningWordVo wordVo = new TopicLearningWordVo();
				wordVo.setID_TL(groupVo.getID_TL());
				wordVo.setKEY_STORAGE_GP(groupVo.getKEY_STORAGE_GP());
				wordVo.setCD_WORD(entry.getKey());
				wordVo.setWORD_CLASS(WordClass.NOUN.toString());
				wordVo.setCNT_WORD(entry.getValue()[0]);
				wordVo.setCNT_DOC(entry.getValue()[1]);
				// The cast comes first so the division is not done in integers. For a word with 6
				// occurrences among 200 nouns, found in 3 of 10 documents: 6/200 = 0.03, times 3 =
				// 0.09, divided by 10 = 0.009.
				double score = (double) entry.getValue()[0] / nounCount * entry.getValue()[1] / docCount;
				wordVo.setSC_CWDTF(score);
				wordVo.setSYL_WORD_KO(WordDictionary.getInstance().getSyllableValue(entry.getKey(), "KO"));
				totalScore += score;
				wordVoList.add(wordVo);
			}
			// The insert is skipped when no noun was counted.
			if (!wordVoList.isEmpty()) JDBCVoUtil.insert(wordVoList);
			groupVo.setCNT_DOC_TOTAL(docCount);
			groupVo.setCNT_NOUN_TOTAL(nounCount);
			// SC_CWDTF_TOTAL is the sum of this group's word scores.
			groupVo.setSC_CWDTF_TOTAL(totalScore);
			JDBCVoUtil.update(groupVo, false);
		}
	}
}
