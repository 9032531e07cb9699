/*
 * Counts word relations per document for an SNA job. For each related pair of words it counts the
 * first word, per day too, and each word related to it, in a map keyed by word code that
 * getRelationMap exposes, while maxTime tracks the latest document time. When content analysis is
 * on, it also extracts the passage around each non-entity word and inserts those passages per
 * document.
 */
package org.ixrilix.ara.bulk.job.executer.sna;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.bulk.job.executer.sna.vo.SnaContentVo;
import org.ixrilix.ara.bulk.job.preprocessing.JobPreprocessing;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.related.CategoryWordRelatedLatest;
import org.ixrilix.ara.datamining.textmining.related.KeywordsRelated;
import org.ixrilix.ara.datamining.textmining.related.RelatedToken;
import org.ixrilix.ara.datamining.textmining.semantic.analysis.word.ActionWordContentKor;
import org.ixrilix.ara.storage.StorageLoad;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.common.util.YmdUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SnaRelatedWorker extends SnaWorker {

	private static final Logger log = LoggerFactory.getLogger(SnaRelatedWorker.class);


	private final CategoryWordRelatedLatest categoryWordRelatedLast = CategoryWordRelatedLatest.getInstance();
	private final Map<String, SnaRelation> map = new HashMap<>();

	private final JobPreprocessing preprocessing;
	private final ActionWordContentKor actionWordContent;
	private final SnaWork work;

	public SnaRelatedWorker(SnaWork work, StorageLoad storageLoad) {
		super(work, storageLoad);

		preprocessing = work.preprocessing;
		actionWordContent = work.actionWordContent;
		this.work = work;
	}

	/**
	 * Latest registration time among documents seen by this worker; stays 0 if none carries a
	 * time.
	 */
	long maxTime = 0;

	@Override
	public void analysisDocument(Document document) {
		if (preprocessing != null) {
			preprocessing.process(document);
		}

		String ymd = null;

		// Documents without a registration time are still counted but get no daily count.
		if (document.getRegDataDateTime() != null) {
			long time = document.getRegDataDateTime();
			maxTime = Math.max(time, maxTime);
			ymd = YmdUtil.getYmd(time);
		}


		KeywordsRelated[] KeywordsRelatedArray = categoryWordRelatedLast.getKeywordsRelatedArray(document);
		Set<String> checkSet = new HashSet<>();
		for (KeywordsRelated keywordsRelated : KeywordsRelatedArray) {
			//관계어 맵
			RelatedToken token1 = keywordsRelated.getToken1();
			String code1;
			// Named-entity codes are kept under an "NER_"-prefixed key, apart from ordinary word
			// codes.
			if (token1.getType() == RelatedToken.Type.NER) {
				code1 = "NER_" + token1.getCode();
			} else {
				code1 = token1.getCode();
			}

			SnaRelation snaRelation = map.get(code1);
			if (snaRelation == null) {
				snaRelation = new SnaRelation();
				snaRelation.code = code1;
				snaRelation.text = token1.getValue();
				snaRelation.ymdCountMap = new HashMap<>();

				map.put(code1, snaRelation);
			}

			// The head word is counted once per position in the document: one occurrence at
			// positions 4 to 6 paired with three words adds 1 to the word and 1 to each of its
			// three related words.
			String countKey = code1 + "," + token1.getStartIndex() + "," + token1.getEndIndex();

			if (!checkSet.contains(countKey)) {
				snaRelation.plus();
				checkSet.add(countKey);

				if (ymd != null) {
					snaRelation.plus(ymd);
				}
			}


			RelatedToken token2 = keywordsRelated.getToken2();
			String code2;
			if (token2.getType() == RelatedToken.Type.NER) {
				code2 = "NER_" + token2.getCode();
			} else {
				code2 = token2.getCode();
			}

			SanRelatedWordCount sanRelatedWordCount = snaRelation.map.get(code2);
			if (sanRelatedWordCount == null) {
				sanRelatedWordCount = new SanRelatedWordCount();
				sanRelatedWordCount.code = code2;
				sanRelatedWordCount.text = token2.getValue();
				// The relation label is kept from the first pair that links these two words.
				sanRelatedWordCount.related = keywordsRelated.getRelated();
				snaRelation.map.put(code2, sanRelatedWordCount);
			}

			// Related-word counts are not deduplicated by position, so each pair adds one.
			sanRelatedWordCount.plus();
		}

		if (actionWordContent.isAnalysis()) {
			// checkSet is reused, now keyed by code and start index, so each word occurrence
			// yields at most one passage.
			checkSet.clear();

			try {
				String text = document.getAnalysisContents();

				List<SnaContentVo> voList = null;

				for (KeywordsRelated keywordsRelated : KeywordsRelatedArray) {
					SnaContentVo vo = getContentVo(checkSet, text, keywordsRelated.getToken1());
					if (vo != null) {
						if (voList == null) {
							voList = new ArrayList<>();
						}
						voList.add(vo);
					}
					vo = getContentVo(checkSet, text, keywordsRelated.getToken2());
					if (vo != null) {
						if (voList == null) {
							voList = new ArrayList<>();
						}
						voList.add(vo);
					}
				}

				if (voList != null) {
					JDBCVoUtil.insert(voList);
					voList.clear();
				}
			} catch (Exception e) {
				log.error(ExceptionUtil.getStackTrace(e));
			}
		}

		checkSet.clear();
	}

	private SnaContentVo getContentVo(Set<String> checkSet, String text, RelatedToken token) {
		if (token == null) {
			return null;
		}

		if (token.getType() == RelatedToken.Type.NER) {
			return null;
		}

		String checkKey = token.getCode() + "," + token.getStartIndex();
		if (checkSet.contains(checkKey)) {
			return null;
		}

		checkSet.add(checkKey);


		// The end index plus one is passed as the end of the span; when no plain content is found
		// the talk-style extraction is tried, and with neither the token is skipped.
		String content = actionWordContent.getContent(text, token.getValue(), token.getStartIndex(), token.getEndIndex() + 1);
		if (content == null) {
			content = actionWordContent.getTalkContent(text, token.getValue(), token.getStartIndex(), token.getEndIndex() + 1);
			if (content == null) {
				return null;
			}
		}

		SnaContentVo contentVo = new SnaContentVo();
		contentVo.setID_CONTENT(work.getContentId());
		contentVo.setID_BULK_JOB(work.getJobId());
		contentVo.setCD_WORD(token.getCode());
		contentVo.setTXT_CONTENT(content);

		return contentVo;
	}

	@Override
	public Map<String, SnaRelation> getRelationMap() {
		return map;
	}
}
