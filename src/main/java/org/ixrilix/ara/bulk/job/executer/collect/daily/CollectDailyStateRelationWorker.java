/*
 * Per-worker counter of related words: for each document it looks up the main words of the
 * document's collect code and, in each sentence holding one of them, counts once every other
 * distinct filtered word of that sentence. Each worker builds its own CollectMainWord objects from
 * the master's main-word arrays. endWorker hands the whole map to the work to merge.
 */
package org.ixrilix.ara.bulk.job.executer.collect.daily;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.bulk.job.executer.BulkJobWorker;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.storage.StorageLoad;

/**
 * 수집원별 주요 단어의 연관 단어를 센다: 문서의 수집원의 주요 단어가 나온 문장마다 그 문장의 다른 단어를 한 번 센다.
 */
public class CollectDailyStateRelationWorker extends BulkJobWorker {

	private final CollectDailyStateWork work;
	private final Map<String, CollectMainWord> collectMainWordMap = new HashMap<String, CollectMainWord>();

	CollectDailyStateRelationWorker(CollectDailyStateWork work, StorageLoad storageLoad, Map<String, String[]> collectMainWordArrayMap) {
		super(work, storageLoad);
		this.work = work;
		for(Map.Entry<String, String[]> entry : collectMainWordArrayMap.entrySet()) {
			collectMainWordMap.put(entry.getKey(), new CollectMainWord(entry.getKey(), entry.getValue()));
		}
	}

	@Override
	public void analysisDocument(Document document) {
		CollectMainWord collectMainWord = collectMainWordMap.get(CollectDailyStateWorker.getCollectCode(document));
		// Documents of a collect code without main words are ignored.
		if(collectMainWord == null) return;
		Set<String> mainWordCodeSet = collectMainWord.getMainWordCodeSet();
		for(Sentence sentence : document.getSentenceList()) {
			// Duplicates are removed per sentence, so [A, B, B, C] with main word A adds one each
			// to A→B and A→C.
			Set<String> codeSet = new LinkedHashSet<String>(CollectDailyStateWorker.getWordCodeList(work, sentence));
			for(String mainWordCode : codeSet) {
				if(mainWordCodeSet.contains(mainWordCode) == false) continue;
				for(String wordCode : codeSet) {
					if(wordCode.equals(mainWordCode) == false) collectMainWord.plusWord(mainWordCode, wordCode, 1);
				}
			}
		}
	}

	@Override
	public void endWorker() {
		work.workRelationComplete(collectMainWordMap);
	}
}
