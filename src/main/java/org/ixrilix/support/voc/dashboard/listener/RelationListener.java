/*
 * Builds word co-occurrence counts for the dashboard. Each received TaxDocVo is re-analysed
 * through WordRankLogicTreeReceive.mining. In every analysed sentence, each statistics entry whose
 * code is in the ranking list is paired with every other entry of that sentence that is not in
 * disuseList, and the pair count grows by one per such sentence. relationMap holds the totals
 * across all receive calls. complete only logs, and getRelationMap returns the live map, so it is
 * meant to be read after the last receive.
 */
package org.ixrilix.support.voc.dashboard.listener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.DocumentWord;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.document.sentence.SentenceWord;
import org.ixrilix.common.listener.CompleteListener;
import org.ixrilix.common.listener.ReceiveObjectListener;
import org.ixrilix.support.voc.dashboard.vo.MartTldWordRelationMap1Vo;
import org.ixrilix.support.voc.dashboard.vo.MartWordRankingVo;
import org.ixrilix.support.voc.dashboard.vo.TaxDocVo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 일 분석의 두 번째 읽기: 문서마다 문장별로 순위 단어(wordRankList)와 같은 문장에 나온 다른 단어(사용금지 단어
 * 제외)를 세어, 순위 단어 코드 → 연관 단어 코드 → 함께 나온 문장 수(PT_SUM_WORD_R)를 모은다.
 */
public class RelationListener implements ReceiveObjectListener, CompleteListener {
	private static final Logger logger = LoggerFactory.getLogger("BATCH_VOCDASHBOARD");

	private final String hisID;
	private final List<String> disuseList;
	/**
	 * Keyed by CD_WORD; if wordRankList holds the same code twice, the later row wins.
	 */
	private final Map<String, MartWordRankingVo> rankWordMap = new HashMap<String, MartWordRankingVo>();
	/**
	 * Maps ranking word code to related word code to accumulated row. The inner map is created as
	 * soon as a ranking word appears, so it stays empty if its sentences held no other usable
	 * word.
	 */
	private final Map<String, Map<String, MartTldWordRelationMap1Vo>> relationMap = new HashMap<String, Map<String, MartTldWordRelationMap1Vo>>();

	public RelationListener(String hisID, List<String> disuseList, List<MartWordRankingVo> wordRankList) {
		this.hisID = hisID;
		this.disuseList = disuseList;
		for (MartWordRankingVo rank : wordRankList)
			rankWordMap.put(rank.getCD_WORD(), rank);
	}

	@Override
	public void receive(Object object) {
		Document document = WordRankLogicTreeReceive.mining((TaxDocVo) object);
		for (Sentence sentence : document.getSentenceList()) {
			// Sentences flagged as not analysed, or lacking an extraction result, are left out of
			// the pairing.
			if (sentence.isNotAnalysis() || sentence.getWordExtractResult() == null) continue;
			for (SentenceWord sentenceWord : sentence.getSentenceStatistics().values()) {
				MartWordRankingVo rank = rankWordMap.get(sentenceWord.getWordCode());
				if (rank == null) continue;
				Map<String, MartTldWordRelationMap1Vo> relMap = relationMap.computeIfAbsent(rank.getCD_WORD(), k -> new HashMap<String, MartTldWordRelationMap1Vo>());
				for (SentenceWord relationWord : sentence.getSentenceStatistics().values()) {
					String code = relationWord.getWordCode();
					// Skipping the ranking word's own code avoids counting a word as related to
					// itself.
					if (code.equals(rank.getCD_WORD()) || disuseList.contains(code)) continue;
					MartTldWordRelationMap1Vo relation = relMap.get(code);
					if (relation == null) {
						// The related word's syllable and class come from the statistics of the
						// document where the pair first appears; if that lookup finds nothing,
						// both stay null.
						DocumentWord word = document.getDocumentStatistics().getDocumentWord(code);
						relation = new MartTldWordRelationMap1Vo();
						relation.setCD_WORD(rank.getCD_WORD());
						relation.setWORD_SYLLABLE(rank.getWORD_SYLLABLE());
						relation.setCD_WORD_RELATION(code);
						relation.setWORD_SYLLABLE_R(word == null ? null : word.getSyllableValue());
						relation.setWORD_CLASS_R(word == null ? null : String.valueOf(word.getWordClass()));
						relation.setPT_SUM_WORD_R(0.0);
						relMap.put(code, relation);
					}
					// Example: a ranking word that shares three sentences with word X, across all
					// documents, ends with PT_SUM_WORD_R 3.0.
					relation.setPT_SUM_WORD_R(relation.getPT_SUM_WORD_R() + 1);
				}
			}
		}
	}

	@Override
	public void complete() {
		logger.info("VocDashBoard " + hisID + " relation: " + relationMap.size() + " words");
	}

	public Map<String, Map<String, MartTldWordRelationMap1Vo>> getRelationMap() {
		return relationMap;
	}
}
