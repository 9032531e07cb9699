/*
 * Runs taxonomy learning. It selects categories by code prefix, mines each category's documents
 * with TextMining, and writes sentence, category, ontology, taxonomy-point and similarity rows
 * through JDBCVoUtil while keeping learn-state flags and progress counters current. The public
 * learnTaxonomy overloads read comma-separated codes and three prefix filters from
 * TB_IXRILIX_COMMON_CONFIG, then funnel into the array overload. That overload optionally
 * truncates every learning table, chooses the categories still in state NOT, and calls the private
 * per-category method, which batches rows in memory before inserting them. The isDestroy flag is
 * shared by all methods, and the array overload sets it when it finishes, so one instance serves
 * one full run.
 */
package org.ixrilix.ara.taxonomy.learn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.word.util.DisuseWordUtil;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.taxonomy.TaxonomyDictionary;
import org.ixrilix.ara.taxonomy.learn.dao.LearnTruncateDao;
import org.ixrilix.ara.taxonomy.learn.vo.TaxnomyCategoryLearnVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldAnalysisContentsVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldDomainCategoryVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldOntologyDetailVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldOntologyVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldSenDomainCategoryVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldSentenceVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldTaxPointVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldTaxSenPointVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldWorkStatusInsertVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldWorkStatusVo;
import org.ixrilix.ara.taxonomy.learn.vo.similarity.TldSimilarityDocumentVo;
import org.ixrilix.ara.taxonomy.learn.vo.similarity.TldSimilarityObjectPositionVo;
import org.ixrilix.ara.taxonomy.learn.vo.similarity.TldSimilarityObjectVo;
import org.ixrilix.ara.taxonomy.learn.vo.similarity.TldSimilaritySyllablePositionVo;
import org.ixrilix.ara.taxonomy.learn.vo.similarity.TldSimilaritySyllableVo;
import org.ixrilix.ara.taxonomy.learn.vo.similarity.TldSimilarityVo;
import org.ixrilix.ara.taxonomy.learn.vo.similarity.TldSimilarityWordPositionVo;
import org.ixrilix.ara.taxonomy.learn.vo.similarity.TldSimilarityWordVo;
import org.ixrilix.ara.visual.VisualDataExtractType;
import org.ixrilix.ara.visual.VisualDataManager;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.time.RunningTime;
import org.ixrilix.common.time.TimeUtil;
import org.ixrilix.meta.tables.TB_ARA_WORK_STATUS;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One-shot worker: after a run completes, destroy() has set isDestroy, and every later call
 * returns at its first check, so a new run needs a new instance.
 */
public class LearnTaxonomyToSim {

	private static Logger logger = LoggerFactory.getLogger(LearnTaxonomyToSim.class);

	/**
	 * DAO for the truncate* calls, obtained from JDBCDaoFactory in the constructor and set to null
	 * by destroy(), after which truncate() returns before touching it.
	 */
	private LearnTruncateDao truncateDao;

	/**
	 * Set only by learnTaxonomy(TldOrderInfo); while it is null, the run neither rebuilds
	 * TB_ARA_TLD_STATUS nor updates per-category TldWorkStatusVo rows.
	 */
	private TldOrderInfo tldOrderInfo = null;

	/**
	 * Defaults to true; the TldOrderInfo entry point overwrites it from the order, and the array
	 * overload reads it to decide whether to call truncate() before selecting categories.
	 */
	private boolean isTruncate = true;

	public boolean isTruncate() {
		return isTruncate;
	}

	public void setTruncate(boolean isTruncate) {
		this.isTruncate = isTruncate;
	}

	/**
	 * Checked before almost every expensive step, so that once it is set, the run returns at its
	 * next check point without finishing status updates.
	 */
	private boolean isDestroy = false;

	/**
	 * Also called at the end of a successful array-overload run, which is why an instance cannot
	 * be reused.
	 */
	public void destroy() {
		isDestroy = true;

		truncateDao = null;
	}

	/**
	 * Only read and written through its accessors here; the work-status registrant is taken from
	 * the order's getUserId() instead.
	 */
	private String userId = null;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public LearnTaxonomyToSim() {
		truncateDao = JDBCDaoFactory.getDao(LearnTruncateDao.class);
	}

	/**
	 * Empties each learning, sentence, ontology, taxonomy-point and similarity table through the
	 * DAO, then resets every category to FG_LEARN_COMPLETE 'N' and VAL_LEARN_STATE 'NOT'. Because
	 * of that reset, every category selected afterwards lands in the learn list rather than being
	 * skipped as STOP.
	 */
	public void truncate() {
		if (isDestroy)
			return;

		truncateDao.truncateCallSilent();

		truncateDao.truncateDomainCategory();

		truncateDao.truncateSenDomainCategory();

		truncateDao.truncateOntolgy();
		truncateDao.truncateOntolgyDetail();
		truncateDao.truncateOntolgyDetailData();

		truncateDao.truncateSenSyllableIndex();
		truncateDao.truncateSentence();
		truncateDao.truncateSenWordCode();
		truncateDao.truncateSenWordRelation();

		truncateDao.truncateTaxOntology();
		truncateDao.truncateTaxPoint();
		truncateDao.truncateTaxSenPoint();
		truncateDao.truncateTaxWord();

		truncateDao.truncateWordTopic();

		truncateDao.truncateCustomerSegment();

		truncateDao.truncateWordStats();
		truncateDao.truncateSentenceWordStats();

		truncateDao.truncateSentencePhrase();
		truncateDao.truncateDocExt();
		truncateDao.truncateSentenceExt();

		truncateDao.truncateSenObject();
		truncateDao.truncateTaxObject();

		truncateDao.truncateSimilarity();
		truncateDao.truncateSimilarityDocument();
		truncateDao.truncateSimilarityWord();
		truncateDao.truncateSimilarityWordPosition();
		truncateDao.truncateSimilaritySyllable();
		truncateDao.truncateSimilaritySyllablePosition();
		truncateDao.truncateSimilarityObject();
		truncateDao.truncateSimilarityObjectPosition();

		JDBCUtil.execute("UPDATE TB_ARA_TAXONOMY_CATEGORY SET FG_LEARN_COMPLETE ='N', VAL_LEARN_STATE='NOT'");
	}

	/**
	 * Entry point for an order: it copies the order's truncate flag, resets the TAXONOMY_TLD
	 * work-status row to running, parses the codes and filters, then delegates to the array
	 * overload with the order's disuse categories.
	 */
	public void learnTaxonomy(TldOrderInfo tldOrderInfo) {

		this.tldOrderInfo = tldOrderInfo;
		isTruncate = tldOrderInfo.getIsTruncate();

		TB_ARA_WORK_STATUS status = null;
		// The work status is reset to L (running) before the codes are checked, and only when the
		// order's code list is not empty.
		String orderCodeValue = tldOrderInfo.getTaxonomyCodeArrayValue();
		if (orderCodeValue != null && !"".equals(orderCodeValue.trim()))
			status = JDBCVoUtil.getResultVo(TB_ARA_WORK_STATUS.class, "CD_WORK='TAXONOMY_TLD'");
		// With status reset to 0 percent, zero completed and no total, the array overload can
		// later fill in CNT_TOTAL once it knows how many categories need learning.
		if (status != null) {
			status.setPER_COMPLETE(0d);
			status.setCNT_COMPLETE(0);
			status.setCNT_TOTAL(null);
			status.setFG_COMPLETE("L");
			status.setDT_START(Database.getDateTime());
			status.setDT_END(null);
			status.setID_WORK_REG(tldOrderInfo.getUserId());
			status.setVAL_ORDER(tldOrderInfo.getTaxonomyCodeArrayValue());

			JDBCVoUtil.update(status, true);
		}

		// Reads the code list a second time; a null or blank value ends the run here, after the
		// status reset above has been skipped as well.
		String taxonomyCodeArrayValue = tldOrderInfo.getTaxonomyCodeArrayValue();
		if (taxonomyCodeArrayValue == null)
			return;
		taxonomyCodeArrayValue = taxonomyCodeArrayValue.trim();
		if ("".equals(taxonomyCodeArrayValue))
			return;

		// Codes are split on commas and trimmed, so " T1, T2 " becomes {"T1","T2"}; an empty entry
		// such as in "T1,,T2" becomes "", whose LIKE pattern '%' matches every code.
		String[] taxonomyCodeArray = taxonomyCodeArrayValue.split(",");
		for (int i = 0; i < taxonomyCodeArray.length; i++)
			taxonomyCodeArray[i] = taxonomyCodeArray[i].trim();

		// 검색되는 분류 정보만 가져오기
		String[] searchCategoryCodeArray = null;
		// Each of the three config values works the same way: when missing or blank, its array
		// stays null and the matching VO kind is not filtered; otherwise " C01 , C02 " yields the
		// prefixes {"C01","C02"}.
		String searchCategoryCodeArrayValue = JDBCUtil
				.getResultOne("SELECT VAL_CONFIG FROM TB_IXRILIX_COMMON_CONFIG WHERE CD_CONFIG='taxonomy.learn.category.array'");
		if (searchCategoryCodeArrayValue != null) {
			searchCategoryCodeArrayValue = searchCategoryCodeArrayValue.trim();
			if (!"".equals(searchCategoryCodeArrayValue)) {
				searchCategoryCodeArray = searchCategoryCodeArrayValue.split(",");
				for (int i = 0; i < searchCategoryCodeArray.length; i++)
					searchCategoryCodeArray[i] = searchCategoryCodeArray[i].trim();
			}
		}

		// 검색되는 온톨로지 정보만 가져오기
		String[] searchOntologyCodeArray = null;
		String searchOntologyCodeArrayValue = JDBCUtil
				.getResultOne("SELECT VAL_CONFIG FROM TB_IXRILIX_COMMON_CONFIG WHERE CD_CONFIG='taxonomy.learn.ontology.array'");
		if (searchOntologyCodeArrayValue != null) {
			searchOntologyCodeArrayValue = searchOntologyCodeArrayValue.trim();
			if (!"".equals(searchOntologyCodeArrayValue)) {
				searchOntologyCodeArray = searchOntologyCodeArrayValue.split(",");
				for (int i = 0; i < searchOntologyCodeArray.length; i++)
					searchOntologyCodeArray[i] = searchOntologyCodeArray[i].trim();
			}
		}

		// 검색되는 분류체계 정보만 가져오기
		String[] searchTaxonomyCodeArray = null;
		String searchTaxonomyCodeArrayValue = JDBCUtil
				.getResultOne("SELECT VAL_CONFIG FROM TB_IXRILIX_COMMON_CONFIG WHERE CD_CONFIG='taxonomy.learn.taxonomy.array'");
		if (searchTaxonomyCodeArrayValue != null) {
			searchTaxonomyCodeArrayValue = searchTaxonomyCodeArrayValue.trim();
			if (!"".equals(searchTaxonomyCodeArrayValue)) {
				searchTaxonomyCodeArray = searchTaxonomyCodeArrayValue.split(",");
				for (int i = 0; i < searchTaxonomyCodeArray.length; i++)
					searchTaxonomyCodeArray[i] = searchTaxonomyCodeArray[i].trim();
			}
		}

		// Disuse category codes are split on commas but not trimmed, and null is passed on when
		// the order has none.
		String[] disuseCategoryCodeArray = null;
		if (tldOrderInfo.getDisuseCategoryCodeArrayValue() != null) {
			disuseCategoryCodeArray = tldOrderInfo.getDisuseCategoryCodeArrayValue().split(",");
		}

		learnTaxonomy(taxonomyCodeArray, searchCategoryCodeArray, searchOntologyCodeArray, searchTaxonomyCodeArray,
				disuseCategoryCodeArray, tldOrderInfo.isDisuseCategoryGroupUse());
	}

	/**
	 * Same parsing as the order entry point, but with no work-status reset and no disuse
	 * categories; tldOrderInfo keeps whatever value it already had.
	 */
	public void learnTaxonomy(String taxonomyCodeArrayValue) {

		if (isDestroy)
			return;

		if (taxonomyCodeArrayValue == null)
			return;
		taxonomyCodeArrayValue = taxonomyCodeArrayValue.trim();
		if ("".equals(taxonomyCodeArrayValue))
			return;

		String[] taxonomyCodeArray = taxonomyCodeArrayValue.split(",");
		for (int i = 0; i < taxonomyCodeArray.length; i++)
			taxonomyCodeArray[i] = taxonomyCodeArray[i].trim();

		// 검색되는 분류 정보만 가져오기
		String[] searchCategoryCodeArray = null;
		String searchCategoryCodeArrayValue = JDBCUtil
				.getResultOne("SELECT VAL_CONFIG FROM TB_IXRILIX_COMMON_CONFIG WHERE CD_CONFIG='taxonomy.learn.category.array'");
		if (searchCategoryCodeArrayValue != null) {
			searchCategoryCodeArrayValue = searchCategoryCodeArrayValue.trim();
			if (!"".equals(searchCategoryCodeArrayValue)) {
				searchCategoryCodeArray = searchCategoryCodeArrayValue.split(",");
				for (int i = 0; i < searchCategoryCodeArray.length; i++)
					searchCategoryCodeArray[i] = searchCategoryCodeArray[i].trim();
			}
		}

		// 검색되는 온톨로지 정보만 가져오기
		String[] searchOntologyCodeArray = null;
		String searchOntologyCodeArrayValue = JDBCUtil
				.getResultOne("SELECT VAL_CONFIG FROM TB_IXRILIX_COMMON_CONFIG WHERE CD_CONFIG='taxonomy.learn.ontology.array'");
		if (searchOntologyCodeArrayValue != null) {
			searchOntologyCodeArrayValue = searchOntologyCodeArrayValue.trim();
			if (!"".equals(searchOntologyCodeArrayValue)) {
				searchOntologyCodeArray = searchOntologyCodeArrayValue.split(",");
				for (int i = 0; i < searchOntologyCodeArray.length; i++)
					searchOntologyCodeArray[i] = searchOntologyCodeArray[i].trim();
			}
		}

		// 검색되는 분류체계 정보만 가져오기
		String[] searchTaxonomyCodeArray = null;
		String searchTaxonomyCodeArrayValue = JDBCUtil
				.getResultOne("SELECT VAL_CONFIG FROM TB_IXRILIX_COMMON_CONFIG WHERE CD_CONFIG='taxonomy.learn.taxonomy.array'");
		if (searchTaxonomyCodeArrayValue != null) {
			searchTaxonomyCodeArrayValue = searchTaxonomyCodeArrayValue.trim();
			if (!"".equals(searchTaxonomyCodeArrayValue)) {
				searchTaxonomyCodeArray = searchTaxonomyCodeArrayValue.split(",");
				for (int i = 0; i < searchTaxonomyCodeArray.length; i++)
					searchTaxonomyCodeArray[i] = searchTaxonomyCodeArray[i].trim();
			}
		}

		learnTaxonomy(taxonomyCodeArray, searchCategoryCodeArray, searchOntologyCodeArray, searchTaxonomyCodeArray,
				null, false);
	}

	/**
	 * Core run: builds a prefix condition, optionally truncates, selects rows with FG_PARENTS and
	 * FG_DEL both 'N', splits them into already-learned and to-learn, records TLD status, learns
	 * each pending category, and propagates completion flags up the code hierarchy.
	 */
	public void learnTaxonomy(String[] taxonomyCodeArray, String[] searchCategoryCodeArray,
			String[] searchOntologyCodeArray, String[] searchTaxonomyCodeArray, String[] disuseCategoryCodeArray,
			boolean isDisuseCategoryGroupUse) {

		if (isDestroy)
			return;

		if (taxonomyCodeArray == null || taxonomyCodeArray.length < 1)
			return;

		// Each code adds a LIKE prefix clause, so {"T1","T2"} builds "OR CD_TAXONOMY LIKE 'T1%'OR
		// CD_TAXONOMY LIKE 'T2%'", selecting each listed category and every code that starts with
		// it.
		StringBuilder codeWhereBuilder = new StringBuilder();
		for (String taxonomyCode : taxonomyCodeArray) {
			codeWhereBuilder.append("OR CD_TAXONOMY LIKE '" + toSqlLiteral(taxonomyCode) + "%'");
		}

		if (isDestroy)
			return;

		TB_ARA_WORK_STATUS status = null;
		// The status row is read before truncate() runs and is updated later only when the order
		// entry point set tldOrderInfo.
		status = JDBCVoUtil.getResultVo(TB_ARA_WORK_STATUS.class, "CD_WORK='TAXONOMY_TLD'");

		if (isTruncate) {
			truncate();
		}

		if (isDestroy)
			return;

		// the leading "OR " of the built condition is cut off
		List<TaxnomyCategoryLearnVo> taxnomyCategoryLearnVoList = JDBCVoUtil.getResultList(TaxnomyCategoryLearnVo.class,
				"(" + codeWhereBuilder.substring(3)
						+ ")  AND FG_PARENTS ='N' AND FG_DEL ='N'");

		// No matching category ends the run here without calling destroy(), so the instance stays
		// usable.
		if (taxnomyCategoryLearnVoList.size() == 0)
			return;

		List<TaxnomyCategoryLearnVo> learnList = new ArrayList<TaxnomyCategoryLearnVo>();

		// The resulting word-code set is passed to the per-category method; a null result is
		// replaced by an empty set.
		Set<String> disuseSet = DisuseWordUtil.getDisuseWordCodeSet(disuseCategoryCodeArray, isDisuseCategoryGroupUse);
		if (disuseSet == null)
			disuseSet = Collections.emptySet();

		// 학습해야 할 분류체게 리스트 생성
		for (TaxnomyCategoryLearnVo taxnomyCategoryLearnVo : taxnomyCategoryLearnVoList) {

			if (isDestroy)
				return;

			// 다중문서 학습 상태 정보를 자신의 부모에게 전파
			String updateTaxonomyCode = taxnomyCategoryLearnVo.getCD_TAXONOMY();
			// A category whose state is anything other than NOT is not learned again: it and its
			// ancestors are marked complete, and it is set to STOP.
			if (!taxnomyCategoryLearnVo.getVAL_LEARN_STATE().equals("NOT")) {

				if (taxnomyCategoryLearnVo.getLV_TAXONOMY() != null) {
					// Walks up LV_TAXONOMY levels by cutting three characters per step: for
					// "T155002" with level 2 it marks T155002 and then T155, leaving T1 untouched.
					for (int i = taxnomyCategoryLearnVo.getLV_TAXONOMY(); i > 0; i--) {
						JDBCUtil.execute(
								"UPDATE TB_ARA_TAXONOMY_CATEGORY SET FG_LEARN_COMPLETE='Y' WHERE CD_TAXONOMY ='"
										+ toSqlLiteral(updateTaxonomyCode) + "'");
						updateTaxonomyCode = updateTaxonomyCode.substring(0, updateTaxonomyCode.length() - 3);
					}
				}

				JDBCUtil.execute("UPDATE TB_ARA_TAXONOMY_CATEGORY SET VAL_LEARN_STATE='STOP' WHERE CD_TAXONOMY ='"
						+ toSqlLiteral(taxnomyCategoryLearnVo.getCD_TAXONOMY()) + "'");
			} else
				learnList.add(taxnomyCategoryLearnVo);
		}

		// TLD 처리 정보 입력
		if (tldOrderInfo != null && status != null) {

			// The TLD status table is rebuilt with one row per selected category, including
			// categories just marked STOP, while CNT_TOTAL counts only the categories that will
			// actually be learned.
			JDBCUtil.execute("TRUNCATE TABLE TB_ARA_TLD_STATUS");

			status.setCNT_TOTAL(learnList.size());
			JDBCVoUtil.update(status, false);

			for (TaxnomyCategoryLearnVo taxnomyCategoryLearnVo : taxnomyCategoryLearnVoList) {
				TldWorkStatusInsertVo tldWorkStatusInsertVo = new TldWorkStatusInsertVo();
				tldWorkStatusInsertVo.setCD_TAXONOMY(taxnomyCategoryLearnVo.getCD_TAXONOMY());
				JDBCVoUtil.insert(tldWorkStatusInsertVo);
			}
		}

		// 분류체계 리스트 대상 문서 처리
		int completeCount = 0;
		// Before each category the state is set to LEARNING with FG_LEARN_COMPLETE 'L'; after it,
		// the flags become Y up the hierarchy and the state becomes COMPLETE.
		for (TaxnomyCategoryLearnVo taxnomyCategoryLearnVo : learnList) {

			if (isDestroy)
				return;

			RunningTime time = new RunningTime();

			logger.info("START LEARN TAXONOMY(TLD) " + " " + taxnomyCategoryLearnVo.getCD_TAXONOMY());

			// 다중문서 학습 상태 정보를 자신에게 전파
			JDBCUtil.execute("UPDATE TB_ARA_TAXONOMY_CATEGORY SET VAL_LEARN_STATE='LEARNING', FG_LEARN_COMPLETE='L' WHERE CD_TAXONOMY ='"
					+ toSqlLiteral(taxnomyCategoryLearnVo.getCD_TAXONOMY()) + "'");

			// 실질적인 문서 학습
			learnTaxonomy(taxnomyCategoryLearnVo, searchCategoryCodeArray, searchOntologyCodeArray,
					searchTaxonomyCodeArray, disuseSet);

			if (isDestroy)
				return;

			// 다중문서 학습 상태 정보를 자신의 부모에게 전파
			String updateTaxonomyCode = taxnomyCategoryLearnVo.getCD_TAXONOMY();
			// Same upward walk as for skipped categories: LV_TAXONOMY updates, each on a code
			// three characters shorter than the previous one.
			if (taxnomyCategoryLearnVo.getLV_TAXONOMY() != null) {
				for (int i = taxnomyCategoryLearnVo.getLV_TAXONOMY(); i > 0; i--) {
					JDBCUtil.execute("UPDATE TB_ARA_TAXONOMY_CATEGORY SET FG_LEARN_COMPLETE='Y' WHERE CD_TAXONOMY ='"
							+ toSqlLiteral(updateTaxonomyCode) + "'");
					updateTaxonomyCode = updateTaxonomyCode.substring(0, updateTaxonomyCode.length() - 3);
				}
			}

			if (isDestroy)
				return;

			// 다중문서 학습 상태 정보를 자신에게 전파
			JDBCUtil.execute("UPDATE TB_ARA_TAXONOMY_CATEGORY SET VAL_LEARN_STATE='COMPLETE' WHERE CD_TAXONOMY ='"
					+ toSqlLiteral(taxnomyCategoryLearnVo.getCD_TAXONOMY()) + "'");

			logger.info("TAXONOMY LEARN COMPLETE(TLD) " + taxnomyCategoryLearnVo.getCD_TAXONOMY() + " "
					+ TimeUtil.getTimeValue(time.getRunningTime()));

			completeCount++;
			if (status != null) {
				// Percent is completed over pending categories, so 3 of 8 gives 37.5; the count is
				// cumulative across the loop.
				status.setPER_COMPLETE(100d * completeCount / learnList.size());
				status.setCNT_COMPLETE(completeCount);
			}
			JDBCVoUtil.update(status, false);
		}

		if (isDestroy)
			return;

		// Final status is written only for order runs, marking all pending categories done with an
		// end time.
		if (tldOrderInfo != null && status != null) {
			status.setPER_COMPLETE(100d);
			status.setCNT_COMPLETE(learnList.size());
			status.setCNT_TOTAL(learnList.size());
			status.setFG_COMPLETE("Y");
			status.setDT_END(Database.getDateTime());
			JDBCVoUtil.update(status, false);
		}

		destroy();
	}

	/**
	 * Learns one category: it resets its TLD work row, loads its documents, mines each one,
	 * filters and accumulates the extracted VOs, inserts them in batches, and reports per-document
	 * progress.
	 */
	private void learnTaxonomy(TaxnomyCategoryLearnVo taxnomyCategoryLearnVo, String[] searchCategoryCodeArray,
			String[] searchOntologyCodeArray, String[] searchTaxonomyCodeArray, Set<String> disuseWordCodeSet) {

		if (isDestroy)
			return;

		if (taxnomyCategoryLearnVo == null)
			return;

		TldWorkStatusVo workStatusVo = null;

		// The per-category work row exists only for order runs, matching the TB_ARA_TLD_STATUS
		// rows that the caller inserts for each selected category.
		if (tldOrderInfo != null) {
			workStatusVo = JDBCVoUtil.getResultVo(TldWorkStatusVo.class,
					" CD_TAXONOMY='" + toSqlLiteral(taxnomyCategoryLearnVo.getCD_TAXONOMY()) + "'");
		}

		int completeContents = 0;
		if (workStatusVo != null) {
			workStatusVo.setPER_COMPLETE(0d);
			workStatusVo.setDT_START(Database.getDateTime());
			workStatusVo.setDT_END(null);
			workStatusVo.setCNT_COMLETE_CONTENTS(completeContents);
			workStatusVo.setCNT_TOTAL_CONTENTS(null);
			workStatusVo.setFG_COMPLETE("L");
			JDBCVoUtil.update(workStatusVo, true);
		}

		String taxonomyCode = taxnomyCategoryLearnVo.getCD_TAXONOMY();

		Set<String> disuseSet = new HashSet<String>();
		List<String> disuseCodeList = JDBCUtil.getList("SELECT DISTINCT(CD_WORD) "
				+ "FROM TB_IXRILIX_CATEGORY_WORD_MAP WHERE CD_CATEGORY IN (SELECT CD_CATEGORY FROM TB_ARA_TAXONOMY_DISUSE_CATE WHERE CD_TAXONOMY ='"
				+ toSqlLiteral(taxonomyCode) + "')");
		disuseSet.addAll(disuseCodeList);

		// Batch threshold for the accumulated VO lists: a list is written once it holds at least
		// this many rows after a document is processed.
		int maxCommitCount = 1000;

		if (isDestroy)
			return;

		boolean isGetPositiveNegativeDocument = false;

		List<Document> documentList = TaxonomyDictionary.getDocumentList(taxonomyCode, isGetPositiveNegativeDocument);

		// A category with no documents is recorded as 100 percent complete with zero total
		// contents, and nothing is mined or inserted for it.
		if (documentList.size() < 1) {

			if (isDestroy)
				return;

			if (workStatusVo != null) {
				workStatusVo.setPER_COMPLETE(100d);
				workStatusVo.setDT_END(Database.getDateTime());
				workStatusVo.setCNT_COMLETE_CONTENTS(completeContents);
				workStatusVo.setCNT_TOTAL_CONTENTS(0);
				workStatusVo.setFG_COMPLETE("Y");
				JDBCVoUtil.update(workStatusVo, false);
			}
			return;
		}

		if (isDestroy)
			return;

		if (workStatusVo != null) {
			workStatusVo.setCNT_TOTAL_CONTENTS(documentList.size());
			JDBCVoUtil.update(workStatusVo, false);
		}

		// The document count is also stored on the category row itself, independently of whether a
		// work row exists.
		JDBCUtil.execute("UPDATE TB_ARA_TAXONOMY_CATEGORY SET CNT_TOTAL_CONTENTS=" + documentList.size()
				+ " WHERE CD_TAXONOMY ='" + toSqlLiteral(taxonomyCode) + "'");

		// These lists accumulate rows across documents and are flushed by the batch inserts, so
		// rows from several documents can be written in a single insert.
		List<TldSentenceVo> totalTldSentenceVoList = new ArrayList<TldSentenceVo>();

		List<TldDomainCategoryVo> totalTldDomainCategoryVoList = new ArrayList<TldDomainCategoryVo>();
		List<TldSenDomainCategoryVo> totalTldSenDomainCategoryVoList = new ArrayList<TldSenDomainCategoryVo>();

		List<TldOntologyVo> totalTldOntologyVoList = new ArrayList<TldOntologyVo>();
		List<TldOntologyDetailVo> totalTldOntologyDetailVoList = new ArrayList<TldOntologyDetailVo>();

		List<TldTaxPointVo> totalTldTaxPointVoList = new ArrayList<TldTaxPointVo>();
		List<TldTaxSenPointVo> totalTldTaxSenPointVoList = new ArrayList<TldTaxSenPointVo>();

		for (Document document : documentList) {

			// Both settings are applied before TextMining.mining runs; every VO list extracted
			// below comes from the mined document.
			document.setPhraseExtract(true);
			document.setOntologyDetailResult();

			TextMining.mining(document);

			// The mined analysis text is written back to the document's row, keyed by the document
			// id.
			TldAnalysisContentsVo tldAnalysisContentsVo = new TldAnalysisContentsVo();
			tldAnalysisContentsVo.setCD_TAXONOMY_MAKE_DOC(document.getId());
			tldAnalysisContentsVo.setVAL_ANALYSIS_CONTENTS(document.getAnalysisContents());
			JDBCVoUtil.update(tldAnalysisContentsVo, false);

			totalTldSentenceVoList.addAll(VisualDataManager.getSenteceVoList(document, TldSentenceVo.class));

			List<TldDomainCategoryVo> domainCategoyVoList = VisualDataManager.getDomainCategoryVoList(document,
					TldDomainCategoryVo.class, VisualDataExtractType.ALL, null);
			List<TldSenDomainCategoryVo> senDomainCategoyVoList = VisualDataManager.getSenDomainCategoryVoList(
					document, TldSenDomainCategoryVo.class, VisualDataExtractType.ALL, null);

			// Filtering copies the list into an array, clears the list, then keeps only VOs whose
			// CD_CATEGORY starts with some configured prefix. With prefixes {"C01"}, "C0102" is
			// kept and "C02" is dropped. A null or empty prefix array keeps everything.
			if (searchCategoryCodeArray != null && searchCategoryCodeArray.length > 0) {
				TldDomainCategoryVo[] domainCategoyVoArray = domainCategoyVoList
						.toArray(new TldDomainCategoryVo[domainCategoyVoList.size()]);
				domainCategoyVoList.clear();
				for (TldDomainCategoryVo tldDomainCategoryVo : domainCategoyVoArray) {
					for (String categoryCode : searchCategoryCodeArray) {
						if (tldDomainCategoryVo.getCD_CATEGORY().startsWith(categoryCode)) {
							totalTldDomainCategoryVoList.add(tldDomainCategoryVo);
							break;
						}
					}
				}
				domainCategoyVoArray = null;

				TldSenDomainCategoryVo[] senDomainCategoyVoArray = senDomainCategoyVoList
						.toArray(new TldSenDomainCategoryVo[senDomainCategoyVoList.size()]);
				senDomainCategoyVoList.clear();
				for (TldSenDomainCategoryVo tldSenDomainCategoryVo : senDomainCategoyVoArray) {
					for (String categoryCode : searchCategoryCodeArray) {
						if (tldSenDomainCategoryVo.getCD_CATEGORY().startsWith(categoryCode)) {
							totalTldSenDomainCategoryVoList.add(tldSenDomainCategoryVo);
							break;
						}
					}
				}
				senDomainCategoyVoArray = null;
			} else {
				totalTldDomainCategoryVoList.addAll(domainCategoyVoList);
				totalTldSenDomainCategoryVoList.addAll(senDomainCategoyVoList);
			}
			domainCategoyVoList = null;
			senDomainCategoyVoList = null;

			List<TldOntologyVo> tldOntologyVoList = VisualDataManager.getOntologyVoList(document, TldOntologyVo.class,
					VisualDataExtractType.ALL, null);
			// Ontology VOs are filtered by CD_ONTOLOGY prefix in the same way; the ontology detail
			// VOs below are never filtered.
			if (searchOntologyCodeArray != null && searchOntologyCodeArray.length > 0) {
				TldOntologyVo[] tldOntologyVoArray = tldOntologyVoList.toArray(new TldOntologyVo[tldOntologyVoList
						.size()]);
				tldOntologyVoList.clear();
				for (TldOntologyVo tldOntologyVo : tldOntologyVoArray) {
					for (String ontlogyCode : searchOntologyCodeArray) {
						if (tldOntologyVo.getCD_ONTOLOGY().startsWith(ontlogyCode)) {
							totalTldOntologyVoList.add(tldOntologyVo);
							break;
						}
					}
				}

				tldOntologyVoArray = null;
			} else {
				totalTldOntologyVoList.addAll(tldOntologyVoList);
			}
			tldOntologyVoList = null;

			List<TldOntologyDetailVo> tldOntologyDetailVoList = VisualDataManager.getOntologyDetailVoList(document,
					TldOntologyDetailVo.class, VisualDataExtractType.ALL, null);
			totalTldOntologyDetailVoList.addAll(tldOntologyDetailVoList);
			tldOntologyDetailVoList = null;

			List<TldTaxPointVo> tldTaxPointVoList = VisualDataManager.getTaxPointVoList(document, TldTaxPointVo.class,
					VisualDataExtractType.ALL, null);
			List<TldTaxSenPointVo> tldTaxSenPointVoList = VisualDataManager.getTaxSenPointVoList(document,
					TldTaxSenPointVo.class, VisualDataExtractType.ALL, null);
			// Taxonomy point and sentence point VOs are filtered by their own CD_TAXONOMY prefix
			// against the taxonomy config prefixes.
			if (searchTaxonomyCodeArray != null && searchTaxonomyCodeArray.length > 0) {
				TldTaxPointVo[] tldTaxPointVoArray = tldTaxPointVoList.toArray(new TldTaxPointVo[tldTaxPointVoList
						.size()]);
				tldTaxPointVoList.clear();
				for (TldTaxPointVo tldTaxPointVo : tldTaxPointVoArray) {
					for (String taxCode : searchTaxonomyCodeArray) {
						if (tldTaxPointVo.getCD_TAXONOMY().startsWith(taxCode)) {
							totalTldTaxPointVoList.add(tldTaxPointVo);
							break;
						}
					}
				}
				tldTaxPointVoArray = null;

				TldTaxSenPointVo[] tldTaxSenPointVoArray = tldTaxSenPointVoList
						.toArray(new TldTaxSenPointVo[tldTaxSenPointVoList.size()]);
				tldTaxSenPointVoList.clear();
				for (TldTaxSenPointVo tldTaxSenPointVo : tldTaxSenPointVoArray) {
					for (String taxCode : searchTaxonomyCodeArray) {
						if (tldTaxSenPointVo.getCD_TAXONOMY().startsWith(taxCode)) {
							totalTldTaxSenPointVoList.add(tldTaxSenPointVo);
							break;
						}
					}
				}
				tldTaxSenPointVoArray = null;
			} else {
				totalTldTaxPointVoList.addAll(tldTaxPointVoList);
				totalTldTaxSenPointVoList.addAll(tldTaxSenPointVoList);
			}
			tldTaxPointVoList = null;
			tldTaxSenPointVoList = null;

			if (isDestroy)
				return;

			// Each list is written only once it holds 1000 or more rows, so a list can reach well
			// past 1000 if one document adds many rows; smaller remainders wait for the flush
			// after the loop.
			insert(totalTldSentenceVoList, maxCommitCount);

			insert(totalTldDomainCategoryVoList, maxCommitCount);
			insert(totalTldSenDomainCategoryVoList, maxCommitCount);

			insert(totalTldOntologyVoList, maxCommitCount);
			insert(totalTldOntologyDetailVoList, maxCommitCount);

			insert(totalTldTaxPointVoList, maxCommitCount);
			insert(totalTldTaxSenPointVoList, maxCommitCount);

			// Similarity rows are not accumulated: each document's rows are inserted right away
			// whenever their list is non-empty.
			insert(VisualDataManager.getSimilarityVoList(document, TldSimilarityVo.class));
			insert(VisualDataManager.getSimilarityDocumentVoList(document, TldSimilarityDocumentVo.class));
			insert(VisualDataManager.getSimilarityWordVoList(document, TldSimilarityWordVo.class));
			insert(VisualDataManager.getSimilarityWordPositionVoList(document, TldSimilarityWordPositionVo.class));
			insert(VisualDataManager.getSimilaritySyllableVoList(document, TldSimilaritySyllableVo.class));
			insert(VisualDataManager.getSimilaritySyllablePositionVoList(document,
					TldSimilaritySyllablePositionVo.class));
			insert(VisualDataManager.getSimilarityObjectVoList(document, TldSimilarityObjectVo.class));
			insert(VisualDataManager.getSimilarityObjectPositionVoList(document, TldSimilarityObjectPositionVo.class));

			// Progress is per document: after 2 of 5 documents PER_COMPLETE is 40.
			completeContents++;
			if (workStatusVo != null) {
				workStatusVo.setPER_COMPLETE(100d * completeContents / documentList.size());
				workStatusVo.setCNT_COMLETE_CONTENTS(completeContents);
				JDBCVoUtil.update(workStatusVo, false);
			}
		}

		if (isDestroy)
			return;

		// Writes whatever remains below the batch threshold; without this flush those rows would
		// never reach the database.
		insert(totalTldSentenceVoList);

		insert(totalTldDomainCategoryVoList);
		insert(totalTldSenDomainCategoryVoList);

		insert(totalTldOntologyVoList);
		insert(totalTldOntologyDetailVoList);

		insert(totalTldTaxPointVoList);
		insert(totalTldTaxSenPointVoList);

		if (isDestroy)
			return;

		// The final counts use the document total, since reaching this point means every document
		// was processed.
		if (workStatusVo != null) {
			workStatusVo.setPER_COMPLETE(100d);
			workStatusVo.setDT_END(Database.getDateTime());
			workStatusVo.setCNT_COMLETE_CONTENTS(documentList.size());
			workStatusVo.setCNT_TOTAL_CONTENTS(documentList.size());
			workStatusVo.setFG_COMPLETE("Y");
			JDBCVoUtil.update(workStatusVo, false);
		}
	}

	/**
	 * Builds a string for a quoted SQL literal by doubling each backslash and each single quote,
	 * so "a'b\c" becomes "a''b\\c"; null comes back unchanged.
	 */
	private static String toSqlLiteral(String value) {
		if (value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	// inserts only once the list has reached maxCommitCount
	private <T> void insert(List<T> voList, int maxCommitCount) {

		if (isDestroy)
			return;

		// After writing, the list is cleared so that the caller's accumulator restarts from zero
		// for the next batch.
		if (voList.size() >= maxCommitCount) {
			JDBCVoUtil.insert(voList);
			voList.clear();
		}
	}

	/**
	 * Unconditional flush for any non-empty list, used for final remainders and for per-document
	 * similarity lists.
	 */
	private <T> void insert(List<T> voList) {

		if (isDestroy)
			return;

		if (voList.size() > 0) {
			JDBCVoUtil.insert(voList);
			voList.clear();
		}
	}

	/**
	 * Initializes metadata with Ixrilix.initMeta before any database access, then learns T155002
	 * and every code that starts with it, with truncation on and no disuse categories.
	 */
	public static void main(String[] args) {
		Ixrilix.initMeta();

		String[] taxonomyCodeArray = { "T155002" };

		// Empty arrays behave like null in the filter checks, so no category, ontology or taxonomy
		// prefix filtering is applied.
		String[] searchCategoryCodeArray = { };
		String[] searchOntologyCodeArray = { };
		String[] searchTaxonomyCodeArray = { };

		LearnTaxonomyToSim learnTaxonomy = new LearnTaxonomyToSim();
		learnTaxonomy.setTruncate(true);
		learnTaxonomy.learnTaxonomy(taxonomyCodeArray, searchCategoryCodeArray, searchOntologyCodeArray,
				searchTaxonomyCodeArray, null, false);

		logger.info("tld complete");
	}
}
