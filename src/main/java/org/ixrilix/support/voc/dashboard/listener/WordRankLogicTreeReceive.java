/*
 * First pass of the daily dashboard analysis. Each received TaxDocVo is analysed by the static
 * mining helper, which RelationListener also uses, and folded into per-word totals and
 * per-category document counts. Words in disuseList are skipped. A category counts only when its
 * code starts with rootCateCode, and it keeps at most logicTreeLimitCount document IDs, in arrival
 * order. complete turns the sums into averages in place, so the getters give raw sums before it
 * and averages after it; it must run once, after the last receive.
 */
package org.ixrilix.support.voc.dashboard.listener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.DocumentWord;
import org.ixrilix.common.listener.CompleteListener;
import org.ixrilix.common.listener.ReceiveObjectListener;
import org.ixrilix.support.voc.dashboard.vo.MartTldWordRankMap1Vo;
import org.ixrilix.support.voc.dashboard.vo.TaxDocVo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 일 분석의 첫 번째 읽기: 문서(TaxDocVo)마다 본문을 분석해 단어별 문서 수, 출현 수, 점수를 모으고(사용금지 단어
 * 제외), 문서가 분류된 카테고리 중 논리트리 루트 코드로 시작하는 것의 문서 수와 문서 ID(카테고리당 limit 개까지)를
 * 모은다. 끝나면 단어 점수(SCORE_WORD)는 전체 문서당 평균, AVG_WORD 는 나온 문서당 평균 출현 수가 된다.
 */
public class WordRankLogicTreeReceive implements ReceiveObjectListener, CompleteListener {
	private static final Logger logger = LoggerFactory.getLogger("BATCH_VOCDASHBOARD");

	private final String hisID;
	private final String rootCateCode;
	private final List<String> disuseList;
	private final int logicTreeLimitCount;

	private final Map<String, MartTldWordRankMap1Vo> wordRankMap = new HashMap<String, MartTldWordRankMap1Vo>();
	private final Map<String, Integer> logicTreeMap = new HashMap<String, Integer>();
	private final Map<String, List<String>> logicTreeDocIDMap = new HashMap<String, List<String>>();
	/**
	 * Counts every received document, even one with no usable words; it is the divisor for
	 * SCORE_WORD in complete.
	 */
	private int docCount = 0;

	public WordRankLogicTreeReceive(String hisID, String rootCateCode, List<String> disuseList, int logicTreeLimitCount) {
		this.hisID = hisID;
		this.rootCateCode = rootCateCode;
		this.disuseList = disuseList;
		this.logicTreeLimitCount = logicTreeLimitCount;
	}

	/** 분석 대상 문서 하나를 분석한다. */
	static Document mining(TaxDocVo doc) {
		// A null body is analysed as empty text instead of failing, and the row key becomes the
		// document ID before mining runs.
		Document document = new Document(doc.getVAL_CONTENTS() == null ? "" : doc.getVAL_CONTENTS(), "KO", true);
		document.setId(doc.getCD_TAXONOMY_MAKE_DOC());
		TextMining.mining(document);
		return document;
	}

	@Override
	public void receive(Object object) {
		TaxDocVo doc = (TaxDocVo) object;
		Document document = mining(doc);
		docCount++;
		for (DocumentWord word : document.getDocumentStatistics().values()) {
			if (disuseList.contains(word.getWordCode())) continue;
			MartTldWordRankMap1Vo rank = wordRankMap.get(word.getWordCode());
			if (rank == null) {
				rank = new MartTldWordRankMap1Vo();
				rank.setCD_WORD(word.getWordCode());
				rank.setWORD_SYLLABLE(word.getSyllableValue());
				rank.setCNT_DOC(0);
				rank.setCNT_WORD(0);
				rank.setSCORE_WORD(0.0);
				wordRankMap.put(word.getWordCode(), rank);
			}
			rank.setCNT_DOC(rank.getCNT_DOC() + 1);
			rank.setCNT_WORD(rank.getCNT_WORD() + word.getCount());
			// Adds the word's sentence point sum for this document; complete later divides the
			// total by docCount.
			rank.setSCORE_WORD(rank.getSCORE_WORD() + word.getSenntenceSumPoint());
		}
		for (String category : document.getCategoryDocumentResult().getCategorySet()) {
			// This is a plain prefix test: with root code A1, the codes A1, A10 and A1001 all
			// pass.
			if (!category.startsWith(rootCateCode)) continue;
			// getCategorySet returns a Set, so one document adds at most 1 to each category.
			logicTreeMap.merge(category, 1, Integer::sum);
			List<String> docIDList = logicTreeDocIDMap.computeIfAbsent(category, k -> new ArrayList<String>());
			// Only the ID list is capped; the count in logicTreeMap keeps growing past the limit.
			// With a limit of 0, no IDs are kept.
			if (docIDList.size() < logicTreeLimitCount) docIDList.add(doc.getCD_TAXONOMY_MAKE_DOC());
		}
	}

	@Override
	public void complete() {
		for (MartTldWordRankMap1Vo rank : wordRankMap.values()) {
			// CNT_DOC is at least 1 here, because an entry is only created by a document that
			// contains the word. Example: CNT_WORD 6 over CNT_DOC 4 gives AVG_WORD 1.5.
			rank.setAVG_WORD((double) rank.getCNT_WORD() / rank.getCNT_DOC());
			// Divides by all documents, not only those that hold the word: a point sum of 2.0 over
			// 10 documents gives 0.2. A second call to complete would divide again.
			rank.setSCORE_WORD(rank.getSCORE_WORD() / docCount);
		}
		logger.info("VocDashBoard " + hisID + " word rank, logic tree: " + docCount + " documents, " + wordRankMap.size() + " words");
	}

	public Map<String, MartTldWordRankMap1Vo> getWordRankMap() {
		return wordRankMap;
	}

	public Map<String, Integer> getLogicTreeMap() {
		return logicTreeMap;
	}

	public Map<String, List<String>> getLogicTreeDocIDMap() {
		return logicTreeDocIDMap;
	}

	/** 분석한 문서 수 (카테고리 비율의 분모). */
	public double getLogicTreeTotalCount() {
		// Returned as a double, so a ratio computed from it uses floating-point division.
		return docCount;
	}
}
