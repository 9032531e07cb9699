/*
 * Builds learning result data for taxonomy categories and writes it to database tables. The
 * selected categories are the leaf, non-deleted ones whose codes start with one of the requested
 * prefixes. For each category the code loads its documents, attaches similarity codes and object
 * value maps to them, runs text mining, and buffers the many kinds of result rows. Buffers are
 * flushed in batches, and rows can be filtered by configured category, ontology and taxonomy
 * prefixes. Progress is written to the shared TB_ARA_WORK_STATUS row and, when an order object was
 * given, to one TB_ARA_TLD_STATUS row per category. The isDestroy flag is checked between nearly
 * every stage so a run can be stopped, and a finished run calls destroy itself, so an instance
 * serves one job. The static analysis methods mine a single document and insert its rows at once,
 * without batching, prefix filtering or disuse filtering.
 */
package org.ixrilix.ara.taxonomy.learn;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.word.util.DisuseWordUtil;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.Similarity;
import org.ixrilix.ara.datamining.textmining.similarity.SimilarityMetaManager;
import org.ixrilix.ara.taxonomy.TaxonomyDictionary;
import org.ixrilix.ara.taxonomy.learn.dao.LearnTruncateDao;
import org.ixrilix.ara.taxonomy.learn.vo.TaxnomyCategoryLearnVo;
import org.ixrilix.ara.taxonomy.learn.vo.TaxonomyLearnDocVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldAnalysisContentsVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldCallSilentVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldCustomerSegmentVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldDomainCategoryVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldMstExtVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldOntologyDetailVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldOntologyDetaildDataVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldOntologyVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldSenDomainCategoryVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldSenObjectVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldSenSyllableIndexVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldSenWordCodeVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldSenWordRelationVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldSentenceExtVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldSentencePhraseVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldSentenceVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldSentenceWordStatisticsVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldTaxObjectVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldTaxOntologyVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldTaxPointVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldTaxSenPointVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldTaxWordVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldWordStatisticsVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldWordTopicVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldWorkStatusInsertVo;
import org.ixrilix.ara.taxonomy.learn.vo.TldWorkStatusVo;
import org.ixrilix.ara.taxonomy.learn.vo.similarity.TaxDocObjectVo;
import org.ixrilix.ara.taxonomy.learn.vo.similarity.TaxoDocSimVo;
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
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.meta.tables.TB_ARA_WORK_STATUS;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the per-run state (order info, truncate flag, stop flag and DAO) that the overloads of
 * learnTaxonomy read while one job runs.
 */
public class LearnTaxonomy {

    private static final Logger logger = LoggerFactory.getLogger(LearnTaxonomy.class);

    /**
     * Obtained once in the constructor and set to null by destroy; truncate checks isDestroy
     * first, so it never dereferences the nulled DAO.
     */
    private LearnTruncateDao truncateDao;

    /**
     * Stays null unless the order overload was called; when non-null, the run also truncates and
     * fills the per-category status table and writes the final totals to the shared status row.
     */
    private TldOrderInfo tldOrderInfo = null;

    /**
     * When true, the run clears every learning table and resets every category's learn state
     * before it selects categories; the order overload overwrites this with the order's own flag.
     */
    private boolean isTruncate = true;

    public boolean isTruncate() {

        return this.isTruncate;
    }

    public void setTruncate(boolean isTruncate) {

        this.isTruncate = isTruncate;
    }

    private boolean isDestroy = false;

    /**
     * Stopping is cooperative: a loop notices the flag only at its next isDestroy check, so a JDBC
     * call or mining step already running still completes. The flag is never reset, so after this
     * call every public entry point on this instance returns immediately.
     */
    public void destroy() {

        this.isDestroy = true;

        this.truncateDao = null;
    }

    private String userId = null;

    public String getUserId() {

        return this.userId;
    }

    public void setUserId(String userId) {

        this.userId = userId;
    }

    /**
     * The DAO comes from the JDBC DAO factory here, so a new instance is needed for each job after
     * destroy has dropped it.
     */
    public LearnTaxonomy() {

        this.truncateDao = JDBCDaoFactory.getDao(LearnTruncateDao.class);
    }

    /**
     * Empties all learning result tables, including the sentence, word, ontology, taxonomy, object
     * and similarity tables, and then resets the learn flags of the category table.
     * TB_ARA_TLD_STATUS is not touched here; the multi-array overload truncates it separately when
     * it runs in ordered mode.
     */
    public void truncate() {

        if (this.isDestroy) {
            return;
        }

        this.truncateDao.truncateCallSilent();
        this.truncateDao.truncateDomainCategory();
        this.truncateDao.truncateSenDomainCategory();
        this.truncateDao.truncateOntolgy();
        this.truncateDao.truncateOntolgyDetail();
        this.truncateDao.truncateOntolgyDetailData();
        this.truncateDao.truncateSenSyllableIndex();
        this.truncateDao.truncateSentence();
        this.truncateDao.truncateSenWordCode();
        this.truncateDao.truncateSenWordRelation();
        this.truncateDao.truncateTaxOntology();
        this.truncateDao.truncateTaxPoint();
        this.truncateDao.truncateTaxSenPoint();
        this.truncateDao.truncateTaxWord();
        this.truncateDao.truncateWordTopic();
        this.truncateDao.truncateCustomerSegment();
        this.truncateDao.truncateWordStats();
        this.truncateDao.truncateSentenceWordStats();
        this.truncateDao.truncateSentencePhrase();
        this.truncateDao.truncateDocExt();
        this.truncateDao.truncateSentenceExt();

        this.truncateDao.truncateSenObject();
        this.truncateDao.truncateTaxObject();

        this.truncateDao.truncateSimilarity();
        this.truncateDao.truncateSimilarityDocument();
        this.truncateDao.truncateSimilarityWord();
        this.truncateDao.truncateSimilarityWordPosition();
        this.truncateDao.truncateSimilaritySyllable();
        this.truncateDao.truncateSimilaritySyllablePosition();
        this.truncateDao.truncateSimilarityObject();
        this.truncateDao.truncateSimilarityObjectPosition();

        // The UPDATE has no WHERE clause, so every taxonomy category row becomes
        // FG_LEARN_COMPLETE='N' and VAL_LEARN_STATE='NOT', not only the categories this run is
        // about to learn.
        String updateQuery = "UPDATE TB_ARA_TAXONOMY_CATEGORY SET FG_LEARN_COMPLETE ='N', VAL_LEARN_STATE='NOT'";

        JDBCUtil.execute(updateQuery);
    }

    /**
     * Entry point for an ordered job. It stores the order, takes the truncate flag from it, marks
     * the shared work status as started, parses the requested codes and the three configured
     * prefix filters, reads the disuse category codes and delegates to the array overload. Because
     * tldOrderInfo is set, the delegate also records per-category progress.
     */
    public void learnTaxonomy(TldOrderInfo tldOrderInfo) {

        this.tldOrderInfo = tldOrderInfo;

        this.isTruncate = tldOrderInfo.getIsTruncate();

        TB_ARA_WORK_STATUS status = null;

        // The status row is fetched only when the requested code string is non-blank; a blank or
        // null string leaves the status untouched and the method then returns at one of the two
        // guards below.
        String orderCodeValue = tldOrderInfo.getTaxonomyCodeArrayValue();
        if (orderCodeValue != null && !"".equals(orderCodeValue.trim())) {
            status = JDBCVoUtil.getResultVo(TB_ARA_WORK_STATUS.class, "CD_WORK='TAXONOMY_TLD'");
        }

        // Progress is reset before any work starts: zero percent and zero count, with CNT_TOTAL
        // left null until the array overload knows how many categories matched and sets it there.
        if (status != null) {
            status.setPER_COMPLETE(0.0);
            status.setCNT_COMPLETE(0);
            status.setCNT_TOTAL(null);
            status.setFG_COMPLETE("L");
            status.setDT_START(Database.getDateTime());
            status.setDT_END(null);
            status.setID_WORK_REG(tldOrderInfo.getUserId());

            // The raw comma-separated request is stored on the status row, exactly as it arrived
            // before trimming, so the order that started the run can be read back.
            status.setVAL_ORDER(tldOrderInfo.getTaxonomyCodeArrayValue());

            JDBCVoUtil.update(status, true);
        }

        // 타자노미 코드 배열

        String taxonomyCodeArrayValue = tldOrderInfo.getTaxonomyCodeArrayValue();

        if (taxonomyCodeArrayValue == null) {
            return;
        }

        taxonomyCodeArrayValue = taxonomyCodeArrayValue.trim();

        if ("".equals(taxonomyCodeArrayValue)) {
            return;
        }

        // The whole string is trimmed, split on commas, and then each element is trimmed, so
        // "T001001, T001002" becomes ["T001001","T001002"]. An empty element, as in "T001,,T002",
        // stays as "" and later produces LIKE '%', which matches every category code.
        String[] taxonomyCodeArray = taxonomyCodeArrayValue.split(",");

        for (int i = 0; i < taxonomyCodeArray.length; i++) {
            taxonomyCodeArray[i] = taxonomyCodeArray[i].trim();
        }

        // 카테고리 코드 배열

        String[] searchCategoryCodeArray = null;

        // A null or blank config value leaves the array null, and a null array means the
        // per-document domain category rows are kept without prefix filtering.
        String searchCategoryCodeArrayValue = JDBCUtil
                .getResultOne("SELECT VAL_CONFIG FROM TB_IXRILIX_COMMON_CONFIG WHERE CD_CONFIG='taxonomy.learn.category.array'");

        if (searchCategoryCodeArrayValue != null) {

            searchCategoryCodeArrayValue = searchCategoryCodeArrayValue.trim();

            if (!"".equals(searchCategoryCodeArrayValue)) {

                searchCategoryCodeArray = searchCategoryCodeArrayValue.split(",");

                for (int i = 0; i < searchCategoryCodeArray.length; i++) {
                    searchCategoryCodeArray[i] = searchCategoryCodeArray[i].trim();
                }
            }
        }

        // 온톨로지 코드 배열

        String[] searchOntologyCodeArray = null;

        // Same parsing as above, but this array filters the ontology rows by CD_ONTOLOGY prefix;
        // when the array is null, every ontology row is kept.
        String searchOntologyCodeArrayValue = JDBCUtil
                .getResultOne("SELECT VAL_CONFIG FROM TB_IXRILIX_COMMON_CONFIG WHERE CD_CONFIG='taxonomy.learn.ontology.array'");

        if (searchOntologyCodeArrayValue != null) {
            searchOntologyCodeArrayValue = searchOntologyCodeArrayValue.trim();

            if (!"".equals(searchOntologyCodeArrayValue)) {

                searchOntologyCodeArray = searchOntologyCodeArrayValue.split(",");

                for (int i = 0; i < searchOntologyCodeArray.length; i++) {
                    searchOntologyCodeArray[i] = searchOntologyCodeArray[i].trim();
                }
            }
        }

        // 타자노미 코드 배열

        String[] searchTaxonomyCodeArray = null;

        // This array filters the four taxonomy row kinds (word, ontology, point, sentence point)
        // by CD_TAXONOMY prefix; when it is null, all of them are kept.
        String searchTaxonomyCodeArrayValue = JDBCUtil
                .getResultOne("SELECT VAL_CONFIG FROM TB_IXRILIX_COMMON_CONFIG WHERE CD_CONFIG='taxonomy.learn.taxonomy.array'");

        if (searchTaxonomyCodeArrayValue != null) {
            searchTaxonomyCodeArrayValue = searchTaxonomyCodeArrayValue.trim();

            if (!"".equals(searchTaxonomyCodeArrayValue)) {

                searchTaxonomyCodeArray = searchTaxonomyCodeArrayValue.split(",");

                for (int i = 0; i < searchTaxonomyCodeArray.length; i++) {
                    searchTaxonomyCodeArray[i] = searchTaxonomyCodeArray[i].trim();
                }
            }
        }

        // 도메인 불용어 카테고리 코드 배열

        String[] disuseCategoryCodeArray = null;

        // A null value leaves the array null; the array and the order's group flag go together to
        // DisuseWordUtil, which builds the run-wide set of word codes to exclude.
        if (tldOrderInfo.getDisuseCategoryCodeArrayValue() != null) {

            disuseCategoryCodeArray = tldOrderInfo.getDisuseCategoryCodeArrayValue().split(",");
        }

        learnTaxonomy(taxonomyCodeArray, searchCategoryCodeArray, searchOntologyCodeArray, searchTaxonomyCodeArray,
                disuseCategoryCodeArray, tldOrderInfo.isDisuseCategoryGroupUse());

    }

    /**
     * Variant without an order object. It parses the codes and the three config filters exactly
     * like the order overload, but it never marks the status row as started and passes no disuse
     * categories. On a fresh instance tldOrderInfo stays null, so no per-category status rows are
     * written.
     */
    public void learnTaxonomy(String taxonomyCodeArrayValue) {

        if (this.isDestroy) {
            return;
        }

        if (taxonomyCodeArrayValue == null) {
            return;
        }

        // 타자노미 코드 배열

        taxonomyCodeArrayValue = taxonomyCodeArrayValue.trim();

        if ("".equals(taxonomyCodeArrayValue)) {
            return;
        }

        String[] taxonomyCodeArray = taxonomyCodeArrayValue.split(",");

        for (int i = 0; i < taxonomyCodeArray.length; i++) {
            taxonomyCodeArray[i] = taxonomyCodeArray[i].trim();
        }

        // 카테고리 코드 배열

        String[] searchCategoryCodeArray = null;

        String searchCategoryCodeArrayValue = JDBCUtil
                .getResultOne("SELECT VAL_CONFIG FROM TB_IXRILIX_COMMON_CONFIG WHERE CD_CONFIG='taxonomy.learn.category.array'");

        if (searchCategoryCodeArrayValue != null) {

            searchCategoryCodeArrayValue = searchCategoryCodeArrayValue.trim();

            if (!"".equals(searchCategoryCodeArrayValue)) {

                searchCategoryCodeArray = searchCategoryCodeArrayValue.split(",");

                for (int i = 0; i < searchCategoryCodeArray.length; i++) {
                    searchCategoryCodeArray[i] = searchCategoryCodeArray[i].trim();
                }
            }
        }

        // 온톨로지 코드 배열

        String[] searchOntologyCodeArray = null;

        String searchOntologyCodeArrayValue = JDBCUtil
                .getResultOne("SELECT VAL_CONFIG FROM TB_IXRILIX_COMMON_CONFIG WHERE CD_CONFIG='taxonomy.learn.ontology.array'");

        if (searchOntologyCodeArrayValue != null) {
            searchOntologyCodeArrayValue = searchOntologyCodeArrayValue.trim();

            if (!"".equals(searchOntologyCodeArrayValue)) {

                searchOntologyCodeArray = searchOntologyCodeArrayValue.split(",");

                for (int i = 0; i < searchOntologyCodeArray.length; i++) {
                    searchOntologyCodeArray[i] = searchOntologyCodeArray[i].trim();
                }
            }
        }

        // 타자노미 코드 배열

        String[] searchTaxonomyCodeArray = null;

        String searchTaxonomyCodeArrayValue = JDBCUtil
                .getResultOne("SELECT VAL_CONFIG FROM TB_IXRILIX_COMMON_CONFIG WHERE CD_CONFIG='taxonomy.learn.taxonomy.array'");

        if (searchTaxonomyCodeArrayValue != null) {
            searchTaxonomyCodeArrayValue = searchTaxonomyCodeArrayValue.trim();

            if (!"".equals(searchTaxonomyCodeArrayValue)) {

                searchTaxonomyCodeArray = searchTaxonomyCodeArrayValue.split(",");

                for (int i = 0; i < searchTaxonomyCodeArray.length; i++) {
                    searchTaxonomyCodeArray[i] = searchTaxonomyCodeArray[i].trim();
                }
            }
        }

        learnTaxonomy(taxonomyCodeArray, searchCategoryCodeArray, searchOntologyCodeArray, searchTaxonomyCodeArray,
                null, false);

    }

    /**
     * Core driver for one run. It builds a prefix condition, optionally truncates, loads the
     * matching leaf categories, applies the state rules to categories that were already learned,
     * prepares status rows, learns each category in turn, marks it and its ancestors complete,
     * finishes the status row and calls destroy. Each isDestroy check returns at once without
     * writing further status.
     */
    public void learnTaxonomy(String[] taxonomyCodeArray, String[] searchCategoryCodeArray,
            String[] searchOntologyCodeArray, String[] searchTaxonomyCodeArray, String[] disuseCategoryCodeArray,
            boolean isDisuseCategoryGroupUse) {

        if (this.isDestroy) {
            return;
        }

        if (taxonomyCodeArray == null || taxonomyCodeArray.length < 1) {
            return;
        }

        // Each code adds "OR CD_TAXONOMY LIKE '<code>%'", and the substring(3) below drops the
        // leading "OR ". For example, ["T001001","T001002"] gives "CD_TAXONOMY LIKE 'T001001%'OR
        // CD_TAXONOMY LIKE 'T001002%'", so any category whose code starts with either prefix
        // matches.
        StringBuilder codeWhereBuilder = new StringBuilder();

        for (String taxonomyCode : taxonomyCodeArray) {
            // 작은따옴표를 이스케이프하여 SQL 문자열이 깨지지 않도록 한다.
            codeWhereBuilder.append("OR CD_TAXONOMY LIKE '").append(taxonomyCode.replace("'", "''")).append("%'");
        }

        if (this.isDestroy) {
            return;
        }

        TB_ARA_WORK_STATUS status = null;

        // The status row is read on every path, ordered or not, and stays null when no
        // TAXONOMY_TLD row exists.
        status = JDBCVoUtil.getResultVo(TB_ARA_WORK_STATUS.class, "CD_WORK='TAXONOMY_TLD'");

        // Truncation runs before the category query. Since truncate resets every category to
        // 'NOT', a truncating run sees all categories as 'NOT', and the already-learned branch
        // below never runs.
        if (this.isTruncate)
            this.truncate();

        if (this.isDestroy) {
            return;
        }

        // The OR group is wrapped in parentheses so that FG_PARENTS='N' and FG_DEL='N' apply to
        // every prefix, which leaves only leaf, non-deleted categories.
        List<TaxnomyCategoryLearnVo> taxnomyCategoryLearnVoList = JDBCVoUtil.getResultList(TaxnomyCategoryLearnVo.class,
                "(" + codeWhereBuilder.substring(3) + ")  AND FG_PARENTS ='N' AND FG_DEL ='N'");

        // When no category matches, the method returns without updating the status row and without
        // calling destroy, so the instance can still be used.
        if (taxnomyCategoryLearnVoList.size() == 0) {
            return;
        }

        List<TaxnomyCategoryLearnVo> learnList = new ArrayList<TaxnomyCategoryLearnVo>();

        // A null result becomes an empty set, because the per-category method adds this set into
        // another set with addAll, which cannot take null.
        Set<String> disuseSet = DisuseWordUtil.getDisuseWordCodeSet(disuseCategoryCodeArray, isDisuseCategoryGroupUse);

        if (disuseSet == null) {
            disuseSet = Collections.emptySet();
        }

        for (TaxnomyCategoryLearnVo taxnomyCategoryLearnVo : taxnomyCategoryLearnVoList) {

            if (this.isDestroy) {
                return;
            }

            String updateTaxonomyCode = taxnomyCategoryLearnVo.getCD_TAXONOMY();

            // Categories in state 'NOT' need nothing here. Any other state, meaning a category
            // that already has results from a run that did not truncate, is first marked complete
            // up its ancestor chain and then set to 'STOP'. VAL_LEARN_STATE must not be null,
            // because equals is called on it.
            if (taxnomyCategoryLearnVo.getVAL_LEARN_STATE().equals("NOT")) {

            } else {

                String updateQuery;

                if (taxnomyCategoryLearnVo.getLV_TAXONOMY() != null) {

                    // The loop walks up the hierarchy and drops the last three characters at each
                    // level. For example, "T001001" with LV_TAXONOMY 2 updates "T001001", then
                    // "T001", and ends holding the unused "T". The code must therefore be at least
                    // 3*LV_TAXONOMY characters long, or substring gets a negative end index.
                    for (int i = taxnomyCategoryLearnVo.getLV_TAXONOMY(); i > 0; i--) {
                        updateQuery = "UPDATE TB_ARA_TAXONOMY_CATEGORY SET FG_LEARN_COMPLETE='Y' WHERE CD_TAXONOMY ='"
                                + updateTaxonomyCode + "'";

                        JDBCUtil.execute(updateQuery);

                        updateTaxonomyCode = updateTaxonomyCode.substring(0, updateTaxonomyCode.length() - 3);
                    }

                }

                // 'STOP' is temporary, because the second loop sets each of these categories to
                // 'LEARNING' before it learns them.
                updateQuery = "UPDATE TB_ARA_TAXONOMY_CATEGORY SET VAL_LEARN_STATE='STOP' WHERE CD_TAXONOMY ='"
                        + taxnomyCategoryLearnVo.getCD_TAXONOMY() + "'";

                JDBCUtil.execute(updateQuery);
            }

            // Every category is added whatever its state, so learnList.size() equals the number of
            // matched categories and is used only as the total count.
            learnList.add(taxnomyCategoryLearnVo);
        }

        // tldOrderInfo가 null 이 아닌 경우는 분석 작업이 따로 있는 경우 작업현황을 위한 것이다.
        if (this.tldOrderInfo != null && status != null) {

            // In ordered mode the per-category status table is emptied and refilled with one row
            // per matched category, holding only CD_TAXONOMY. The per-category method later finds
            // each row by that code and updates it.
            String deleteStatusQuery = "TRUNCATE TABLE TB_ARA_TLD_STATUS";

            JDBCUtil.execute(deleteStatusQuery);

            // The total becomes known only now, so the shared status row is updated before any
            // category is learned.
            status.setCNT_TOTAL(learnList.size());

            JDBCVoUtil.update(status, false);

            for (TaxnomyCategoryLearnVo taxnomyCategoryLearnVo : taxnomyCategoryLearnVoList) {

                TldWorkStatusInsertVo tldWorkStatusInsertVo = new TldWorkStatusInsertVo();

                tldWorkStatusInsertVo.setCD_TAXONOMY(taxnomyCategoryLearnVo.getCD_TAXONOMY());

                JDBCVoUtil.insert(tldWorkStatusInsertVo);
            }
        }

        int completeCount = 0;

        // Categories are learned one at a time in query order, and each one is committed to
        // 'COMPLETE' before the next starts. Errors in a single document are caught inside the
        // per-category method, while an exception outside that per-document try ends the whole
        // run.
        for (TaxnomyCategoryLearnVo taxnomyCategoryLearnVo : taxnomyCategoryLearnVoList) {

            if (this.isDestroy) {
                return;
            }

            RunningTime time = new RunningTime();
            logger.info("START LEARN TAXONOMY(TLD)  " + taxnomyCategoryLearnVo.getCD_TAXONOMY());

            // The category is marked 'LEARNING' with FG_LEARN_COMPLETE='L' before its data is
            // built, so a stop or failure during learning leaves it in that state.
            String updateQuery = "UPDATE TB_ARA_TAXONOMY_CATEGORY SET VAL_LEARN_STATE='LEARNING', FG_LEARN_COMPLETE='L' WHERE CD_TAXONOMY ='"
                    + taxnomyCategoryLearnVo.getCD_TAXONOMY() + "'";

            JDBCUtil.execute(updateQuery);

            // The run-wide disuse set is passed in here; the callee copies it into a new set, so
            // the run-wide set never gains words that belong to one category only.
            this.learnTaxonomy(taxnomyCategoryLearnVo, searchCategoryCodeArray, searchOntologyCodeArray,
                    searchTaxonomyCodeArray, disuseSet);

            if (this.isDestroy) {
                return;
            }

            // After learning, the category and each ancestor get FG_LEARN_COMPLETE='Y' under the
            // same rule of dropping three characters per level; for example, LV_TAXONOMY 3 on
            // "T001001001" updates "T001001001", "T001001" and "T001".
            String updateTaxonomyCode = taxnomyCategoryLearnVo.getCD_TAXONOMY();

            if (taxnomyCategoryLearnVo.getLV_TAXONOMY() != null) {

                for (int i = taxnomyCategoryLearnVo.getLV_TAXONOMY(); i > 0; i--) {
                    updateQuery = "UPDATE TB_ARA_TAXONOMY_CATEGORY SET FG_LEARN_COMPLETE='Y' WHERE CD_TAXONOMY ='"
                            + updateTaxonomyCode + "'";

                    JDBCUtil.execute(updateQuery);

                    updateTaxonomyCode = updateTaxonomyCode.substring(0, updateTaxonomyCode.length() - 3);
                }
            }

            if (this.isDestroy) {
                return;
            }

            // 'COMPLETE' is written only after the ancestor flags, so a stop between the two steps
            // leaves the category in 'LEARNING' even though its flags are 'Y'.
            updateQuery = "UPDATE TB_ARA_TAXONOMY_CATEGORY SET VAL_LEARN_STATE='COMPLETE' WHERE CD_TAXONOMY ='"
                    + taxnomyCategoryLearnVo.getCD_TAXONOMY() + "'";

            JDBCUtil.execute(updateQuery);

            logger.info("TAXONOMY LEARN COMPLETE(TLD) " + taxnomyCategoryLearnVo.getCD_TAXONOMY() + " "
                    + TimeUtil.getTimeValue(time.getRunningTime()));

            completeCount++;

            if (status != null) {

                // The percentage uses a double numerator, so 3 of 4 categories gives 75.0 rather
                // than the 0 that integer division would give.
                status.setPER_COMPLETE((100.0 * completeCount) / learnList.size());
                status.setCNT_COMPLETE(completeCount);
            }

            JDBCVoUtil.update(status, false);
        }

        if (this.isDestroy) {
            return;
        }

        // Final totals and the 'Y' completion flag are written only in ordered mode; a run started
        // through the string overload updates only the percentage and the count above.
        if (this.tldOrderInfo != null && status != null) {
            status.setPER_COMPLETE(100.0);
            status.setCNT_COMPLETE(learnList.size());
            status.setCNT_TOTAL(learnList.size());
            status.setFG_COMPLETE("Y");
            status.setDT_END(Database.getDateTime());

            JDBCVoUtil.update(status, false);
        }

        // Reached only after every category finishes, so any later call on this instance returns
        // immediately; a new LearnTaxonomy is needed for the next job.
        this.destroy();
    }

    /**
     * 카테고리 한개에 해당하는 해당하는 용어를 학습한다.
     */
    private void learnTaxonomy(TaxnomyCategoryLearnVo taxonomyCategoryLearnVo, String[] searchCategoryCodeArray,
            String[] searchOntologyCodeArray, String[] searchTaxonomyCodeArray, Set<String> disuseWordCodeSet) {

        // Learns one category. It resets the category's status row, builds the disuse word set,
        // loads the documents, attaches similarity and object data, then mines each document and
        // buffers or inserts its result rows, and finally flushes every buffer and closes the
        // status row.
        if (this.isDestroy) {
            return;
        }

        if (taxonomyCategoryLearnVo == null) {
            return;
        }

        TldWorkStatusVo workStatusVo = null;

        // The status row exists only when the array overload inserted it in ordered mode, so
        // without an order workStatusVo stays null and every progress update in this method is
        // skipped.
        if (this.tldOrderInfo != null) {
            workStatusVo = JDBCVoUtil.getResultVo(TldWorkStatusVo.class,
                    " CD_TAXONOMY='" + taxonomyCategoryLearnVo.getCD_TAXONOMY() + "'");
        }

        int completeContents = 0;

        if (workStatusVo != null) {

            workStatusVo.setPER_COMPLETE(0.0);
            workStatusVo.setDT_START(Database.getDateTime());
            workStatusVo.setDT_END(null);
            workStatusVo.setCNT_COMLETE_CONTENTS(completeContents);
            workStatusVo.setCNT_TOTAL_CONTENTS(null);
            workStatusVo.setFG_COMPLETE("L");

            JDBCVoUtil.update(workStatusVo, true);
        }

        String taxonomyCode = taxonomyCategoryLearnVo.getCD_TAXONOMY();
        /**
         * 해당 코드에 해당하는 모든 카테고리의 모든 단어를 구한다.
         */

        Set<String> disuseSet = new HashSet<String>();

        // The category-specific disuse words are the distinct word codes mapped to the categories
        // that TB_ARA_TAXONOMY_DISUSE_CATE lists for this taxonomy. These are merged with the
        // run-wide set inside a new set, so the caller's set is left unchanged.
        disuseSet.addAll(JDBCUtil
                .getList("SELECT DISTINCT(CD_WORD) FROM TB_IXRILIX_CATEGORY_WORD_MAP WHERE CD_CATEGORY IN "
                        + "(SELECT CD_CATEGORY FROM TB_ARA_TAXONOMY_DISUSE_CATE WHERE CD_TAXONOMY ='" + taxonomyCode
                        + "')"));

        disuseSet.addAll(disuseWordCodeSet);
        disuseWordCodeSet = disuseSet;

        // Buffers are flushed once they reach this size, but the check runs only after a whole
        // document has been added. A buffer holding 900 rows that receives 300 more is therefore
        // written as one batch of 1200.
        int maxCommitCount = 1000;

        if (this.isDestroy) {
            return;
        }

        List<Document> documentList = TaxonomyDictionary.getDocumentList(taxonomyCode, false);

        /**
         * 분석 문서에 유사도 정보 추가
         */
        List<TaxoDocSimVo> docSimVoList = JDBCVoUtil.getResultList(TaxoDocSimVo.class,
                "CD_TAXONOMY='" + taxonomyCode + "'");

        // Builds a map from document id to the set of similarity codes for that document. Each
        // CD_SIM acts as a prefix that expands to every non-deleted similarity category starting
        // with it, and simCodeListMap caches each expansion so each prefix is queried only once
        // per category.
        if (docSimVoList.size() > 0) {

            Map<String, Set<String>> simSetMap = new HashMap<String, Set<String>>();
            Map<String, List<String>> simCodeListMap = new HashMap<String, List<String>>();

            for (TaxoDocSimVo docSimVo : docSimVoList) {

                Set<String> simCodeSet = simSetMap.get(docSimVo.getCD_TAXONOMY_MAKE_DOC());

                if (simCodeSet == null) {
                    simCodeSet = new HashSet<String>();
                    simSetMap.put(docSimVo.getCD_TAXONOMY_MAKE_DOC(), simCodeSet);
                }

                List<String> simCodeList = simCodeListMap.get(docSimVo.getCD_SIM());

                if (simCodeList == null) {

                    simCodeList = JDBCUtil.getList(
                            "SELECT CD_SIM FROM TB_ARA_SIM_CATEGORY  WHERE CD_SIM LIKE '" + docSimVo.getCD_SIM()
                                    + "%' AND FG_DEL='N'");

                    simCodeListMap.put(docSimVo.getCD_SIM(), simCodeList);
                }

                // Adding into a set removes duplicates: if a document has rows for "S01" and
                // "S0101", and "S01" expands to S01, S0101 and S0102, the document ends up with
                // those three codes once each.
                simCodeSet.addAll(simCodeList);
            }

            SimilarityMetaManager similarityMetaManager = SimilarityMetaManager.getInstance();

            // Each code is resolved through the SimilarityMetaManager singleton; codes it does not
            // know are skipped, and a document with no resolved codes keeps no similarity array at
            // all.
            for (Document document : documentList) {

                Set<String> simCodSet = simSetMap.get(document.getId());

                if (simCodSet == null || simCodSet.size() == 0) {
                    continue;
                }

                List<Similarity> similarityList = new ArrayList<Similarity>();

                for (String similarityCode : simCodSet) {
                    Similarity similarity = similarityMetaManager.getSimilarity(similarityCode);

                    if (similarity == null) {
                        continue;
                    }

                    similarityList.add(similarity);
                }

                if (similarityList.size() == 0) {
                    continue;
                }

                Similarity[] similarityArray = similarityList.toArray(new Similarity[similarityList.size()]);

                document.setSimilarityArray(similarityArray);
            }

            // The sets and cached lists are only scratch space; clearing them does not affect the
            // documents, which hold their own Similarity arrays.
            Collection<Set<String>> simSetValues = simSetMap.values();

            for (Set<String> simSet : simSetValues) {
                simSet.clear();
            }

            simSetMap.clear();

            Collection<List<String>> simCodeListValues = simCodeListMap.values();

            for (List<String> simCodeList : simCodeListValues) {
                simCodeList.clear();
            }

            simCodeListMap.clear();
        }

        List<TaxDocObjectVo> docObjectVoList = JDBCVoUtil.getResultList(TaxDocObjectVo.class,
                "CD_TAXONOMY='" + taxonomyCode + "'");

        if (docObjectVoList.size() > 0) {

            // Groups object values in three levels: document id, then similarity code, then object
            // code, with a list of VAL_OBJECT values in row order; duplicate values are kept.
            Map<String, Map<String, Map<String, List<String>>>> documentSimilarityObjectVaildListMap = new HashMap<String, Map<String, Map<String, List<String>>>>();

            for (TaxDocObjectVo taxDocObjectVo : docObjectVoList) {

                Map<String, Map<String, List<String>>> similarityObjectVaildListMap = documentSimilarityObjectVaildListMap
                        .get(taxDocObjectVo.getCD_TAXONOMY_MAKE_DOC());

                if (similarityObjectVaildListMap == null) {

                    similarityObjectVaildListMap = new HashMap<String, Map<String, List<String>>>();

                    documentSimilarityObjectVaildListMap.put(taxDocObjectVo.getCD_TAXONOMY_MAKE_DOC(),
                            similarityObjectVaildListMap);
                }

                Map<String, List<String>> objectVaildListMap = similarityObjectVaildListMap
                        .get(taxDocObjectVo.getCD_SIM());

                if (objectVaildListMap == null) {

                    objectVaildListMap = new HashMap<String, List<String>>();

                    similarityObjectVaildListMap.put(taxDocObjectVo.getCD_SIM(), objectVaildListMap);
                }

                List<String> vaildList = objectVaildListMap.get(taxDocObjectVo.getCD_OBJECT());

                if (vaildList == null) {

                    vaildList = new ArrayList<String>();

                    objectVaildListMap.put(taxDocObjectVo.getCD_OBJECT(), vaildList);
                }

                vaildList.add(taxDocObjectVo.getVAL_OBJECT());
            }

            // For each document that has object rows, the inner lists are turned into String
            // arrays and attached under the "OVM" key; documents without rows get no "OVM" entry.
            // Since toArray copies the elements, the lists can be cleared right after.
            for (Document document : documentList) {

                Map<String, Map<String, List<String>>> similarityObjectVaildListMap = documentSimilarityObjectVaildListMap
                        .get(document.getId());

                if (similarityObjectVaildListMap == null) {
                    continue;
                }

                Map<String, Map<String, String[]>> similarityObjectVaildMap = new HashMap<String, Map<String, String[]>>();

                Set<String> similarityKeySet = similarityObjectVaildListMap.keySet();

                Iterator<String> similarityIter = similarityKeySet.iterator();

                while (similarityIter.hasNext()) {

                    String similarityKey = similarityIter.next();

                    Map<String, List<String>> vaildListMap = similarityObjectVaildListMap.get(similarityKey);
                    Map<String, String[]> vaildMap = new HashMap<String, String[]>();

                    similarityObjectVaildMap.put(similarityKey, vaildMap);

                    Set<String> vaildSet = vaildListMap.keySet();
                    Iterator<String> vaildIter = vaildSet.iterator();

                    while (vaildIter.hasNext()) {

                        String vaildKey = vaildIter.next();

                        List<String> vaildList = vaildListMap.get(vaildKey);

                        String[] vaildArray = vaildList.toArray(new String[vaildList.size()]);

                        vaildMap.put(vaildKey, vaildArray);

                        vaildList.clear();
                    }

                    vaildListMap.clear();
                }

                document.putData("OVM", similarityObjectVaildMap);

                similarityObjectVaildListMap.clear();
            }

            documentSimilarityObjectVaildListMap.clear();
            documentSimilarityObjectVaildListMap = null;
        }

        // A category with no documents has its status row closed at 100 percent with a total of
        // zero, and CNT_TOTAL_CONTENTS in the category table is left as it was; the caller still
        // marks the category complete.
        if (documentList.size() < 1) {

            if (this.isDestroy) {
                return;
            }

            if (workStatusVo != null) {
                workStatusVo.setPER_COMPLETE(100.0);
                workStatusVo.setDT_END(Database.getDateTime());
                workStatusVo.setCNT_COMLETE_CONTENTS(completeContents);
                workStatusVo.setCNT_TOTAL_CONTENTS(0);
                workStatusVo.setFG_COMPLETE("Y");
                JDBCVoUtil.update(workStatusVo, false);
            }

            return;
        }

        if (this.isDestroy) {
            return;
        }

        if (workStatusVo != null) {
            workStatusVo.setCNT_TOTAL_CONTENTS(documentList.size());
            JDBCVoUtil.update(workStatusVo, false);
        }

        // The document count is written to the category table before mining starts, so the total
        // is visible while the category is still being learned.
        String updateQuery = "UPDATE TB_ARA_TAXONOMY_CATEGORY SET CNT_TOTAL_CONTENTS=" + documentList.size()
                + " WHERE CD_TAXONOMY ='" + taxonomyCode + "'";
        JDBCUtil.execute(updateQuery);

        /**
         * 공통 처리
         */

        List<TldSentenceVo> totalTldSentenceVoList = new ArrayList<TldSentenceVo>();
        // These buffers collect rows across all documents of the category and are written in
        // batches by insert. totalTldMstExtVoList receives one element per document, because it
        // uses add instead of addAll.
        List<TldSenWordCodeVo> totalTldSenWordCodeVoList = new ArrayList<TldSenWordCodeVo>();
        List<TldSenWordRelationVo> totalTldSenWordRelationVoList = new ArrayList<TldSenWordRelationVo>();
        List<TldCallSilentVo> totalTldCallSilentVoList = new ArrayList<TldCallSilentVo>();
        List<TldWordTopicVo> totalTldWordTopicVoList = new ArrayList<TldWordTopicVo>();
        List<TldCustomerSegmentVo> totaltldCustomerSegmentVoList = new ArrayList<TldCustomerSegmentVo>();
        List<TldDomainCategoryVo> totalTldDomainCategoryVoList = new ArrayList<TldDomainCategoryVo>();
        List<TldSenDomainCategoryVo> totalTldSenDomainCategoryVoList = new ArrayList<TldSenDomainCategoryVo>();
        List<TldOntologyVo> totalTldOntologyVoList = new ArrayList<TldOntologyVo>();
        List<TldOntologyDetailVo> totalTldOntologyDetailVoList = new ArrayList<TldOntologyDetailVo>();
        List<TldTaxWordVo> totalTldTaxWordVoList = new ArrayList<TldTaxWordVo>();
        List<TldTaxOntologyVo> totalTldTaxOntologyVoList = new ArrayList<TldTaxOntologyVo>();
        List<TldTaxPointVo> totalTldTaxPointVoList = new ArrayList<TldTaxPointVo>();
        List<TldTaxSenPointVo> totalTldTaxSenPointVoList = new ArrayList<TldTaxSenPointVo>();
        List<TldWordStatisticsVo> totalTldWordStatisticsVoList = new ArrayList<TldWordStatisticsVo>();
        List<TldSentenceWordStatisticsVo> totalTldSenWordStatisticsVoList = new ArrayList<TldSentenceWordStatisticsVo>();
        List<TldSenSyllableIndexVo> totalTldSenSyllableIndexVoList = new ArrayList<TldSenSyllableIndexVo>();
        List<TldSentencePhraseVo> totalTldSentencePhraseVoList = new ArrayList<TldSentencePhraseVo>();
        List<TldMstExtVo> totalTldMstExtVoList = new ArrayList<TldMstExtVo>();
        List<TldSentenceExtVo> totalTldSentenceExtVoList = new ArrayList<TldSentenceExtVo>();

        // Each document has its own try block, so one failure is logged and the loop moves on.
        // Rows that the failing document added to the buffers before the exception stay there and
        // are inserted later, and completeContents is not incremented for it.
        for (Document document : documentList) {

            try {
                // Phrase extraction is turned off and ontology detail results are turned on before
                // mining, because the ontology detail rows below are read from the mined document.
                document.setPhraseExtract(false);
                document.setOntologyDetailResult();

                TextMining.mining(document);

                /**
                 * 분석자료 구축(이력 관리 시작)
                 */

                TldAnalysisContentsVo tldAnalysisContentsVo = new TldAnalysisContentsVo();

                // The mined analysis contents are stored against the document through an update
                // keyed by the document id, not through an insert.
                tldAnalysisContentsVo.setCD_TAXONOMY_MAKE_DOC(document.getId());
                tldAnalysisContentsVo.setVAL_ANALYSIS_CONTENTS(document.getAnalysisContents());

                JDBCVoUtil.update(tldAnalysisContentsVo, false);

                totalTldSenSyllableIndexVoList
                        .addAll(VisualDataManager.getSenSyllableIndexVoList(document, TldSenSyllableIndexVo.class));
                totalTldSentenceVoList.addAll(VisualDataManager.getSenteceVoList(document, TldSentenceVo.class));
                // The word code, word relation, word statistics and sentence word statistics rows
                // receive the merged disuse set, so those four kinds leave out disuse words; the
                // other row kinds are not filtered by it.
                totalTldSenWordCodeVoList
                        .addAll(VisualDataManager.getWordCodeVoList(document, TldSenWordCodeVo.class, disuseWordCodeSet));
                totalTldSentencePhraseVoList
                        .addAll(VisualDataManager.getSenPhraseVoList(document, TldSentencePhraseVo.class));
                totalTldMstExtVoList.add(VisualDataManager.getMstExtVoList(document, TldMstExtVo.class));
                totalTldSentenceExtVoList
                        .addAll(VisualDataManager.getSentenceExtVoList(document, TldSentenceExtVo.class));

                totalTldSenWordRelationVoList.addAll(VisualDataManager.getSenWordRelationVoList(document,
                        TldSenWordRelationVo.class, true, disuseWordCodeSet));

                totalTldCallSilentVoList
                        .addAll(VisualDataManager.getCallSilentVoList(document, TldCallSilentVo.class));

                totaltldCustomerSegmentVoList.addAll(VisualDataManager.getCustomerSegmentVoList(document,
                        TldCustomerSegmentVo.class, VisualDataExtractType.ALL, null));

                totalTldWordStatisticsVoList.addAll(
                        VisualDataManager.getWordStatisticsVoList(document, TldWordStatisticsVo.class, true, disuseWordCodeSet));

                totalTldSenWordStatisticsVoList.addAll(VisualDataManager.getSentenceWordStatisticsVoList(document,
                        TldSentenceWordStatisticsVo.class, disuseWordCodeSet));

                List<TldDomainCategoryVo> domainCategoyVoList = VisualDataManager.getClassificationResultVoList(document,
                        TldDomainCategoryVo.class);

                List<TldSenDomainCategoryVo> senDomainCategoyVoList = VisualDataManager
                        .getSenClassificationResultVoList(document, TldSenDomainCategoryVo.class);

                // A domain category row is kept when its CD_CATEGORY starts with any configured
                // prefix. The break stops at the first match, so with prefixes ["C01","C0102"] a
                // row "C010203" is added only once. Copying to an array first lets the source list
                // be cleared while its rows are still being checked.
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
                    domainCategoyVoList = null;

                    // Sentence-level category rows use the same prefix rule and the same
                    // first-match break as the document-level rows above.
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
                    senDomainCategoyVoList = null;
                } else {
                    totalTldDomainCategoryVoList.addAll(domainCategoyVoList);
                    totalTldSenDomainCategoryVoList.addAll(senDomainCategoyVoList);

                    domainCategoyVoList = null;
                    senDomainCategoyVoList = null;
                }

                List<TldOntologyVo> tldOntologyVoList = VisualDataManager.getOntologyVoList(document, TldOntologyVo.class,
                        VisualDataExtractType.ALL, null);

                // Ontology rows are filtered by CD_ONTOLOGY prefix with the same first-match rule;
                // when no ontology prefixes are configured, every row is kept.
                if (searchOntologyCodeArray != null && searchOntologyCodeArray.length > 0) {

                    TldOntologyVo[] tldOntologyVoArray = tldOntologyVoList.toArray(new TldOntologyVo[tldOntologyVoList.size()]);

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
                    tldOntologyVoList = null;
                } else {
                    totalTldOntologyVoList.addAll(tldOntologyVoList);
                    tldOntologyVoList = null;
                }

                // Ontology detail rows are never filtered by prefix, and all of them are buffered.
                List<TldOntologyDetailVo> tldOntologyDetailVoList = VisualDataManager.getOntologyDetailVoList(document,
                        TldOntologyDetailVo.class, VisualDataExtractType.ALL, null);

                totalTldOntologyDetailVoList.addAll(tldOntologyDetailVoList);
                tldOntologyDetailVoList = null;

                List<TldTaxWordVo> tldTaxWordVoList = VisualDataManager.getTaxWordVoList(document, TldTaxWordVo.class,
                        VisualDataExtractType.ALL, null);

                List<TldTaxOntologyVo> tldTaxOntologyVoList = VisualDataManager.getTaxOntologyVoList(document,
                        TldTaxOntologyVo.class, VisualDataExtractType.ALL, null);

                List<TldTaxPointVo> tldTaxPointVoList = VisualDataManager.getTaxPointVoList(document, TldTaxPointVo.class,
                        VisualDataExtractType.ALL, null);

                List<TldTaxSenPointVo> tldTaxSenPointVoList = VisualDataManager.getTaxSenPointVoList(document,
                        TldTaxSenPointVo.class, VisualDataExtractType.ALL, null);

                // One taxonomy prefix list filters all four taxonomy row kinds by CD_TAXONOMY,
                // each with the first-match break, so a row is added at most once even when
                // prefixes overlap.
                if (searchTaxonomyCodeArray != null && searchTaxonomyCodeArray.length > 0) {

                    TldTaxWordVo[] tldTaxWordVoArray = tldTaxWordVoList.toArray(new TldTaxWordVo[tldTaxWordVoList.size()]);

                    tldTaxWordVoList.clear();

                    for (TldTaxWordVo tldTaxWordVo : tldTaxWordVoArray) {

                        for (String taxCode : searchTaxonomyCodeArray) {
                            if (tldTaxWordVo.getCD_TAXONOMY().startsWith(taxCode)) {
                                totalTldTaxWordVoList.add(tldTaxWordVo);
                                break;
                            }
                        }
                    }

                    tldTaxWordVoArray = null;
                    tldTaxWordVoList = null;

                    TldTaxOntologyVo[] tldTaxOntologyVoArray = tldTaxOntologyVoList
                            .toArray(new TldTaxOntologyVo[tldTaxOntologyVoList.size()]);
                    tldTaxOntologyVoList.clear();

                    for (TldTaxOntologyVo tldTaxOntologyVo : tldTaxOntologyVoArray) {

                        for (String taxCode : searchTaxonomyCodeArray) {
                            if (tldTaxOntologyVo.getCD_TAXONOMY().startsWith(taxCode)) {
                                totalTldTaxOntologyVoList.add(tldTaxOntologyVo);
                                break;
                            }
                        }
                    }

                    tldTaxOntologyVoArray = null;
                    tldTaxOntologyVoList = null;

                    TldTaxPointVo[] tldTaxPointVoArray = tldTaxPointVoList.toArray(new TldTaxPointVo[tldTaxPointVoList.size()]);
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
                    tldTaxPointVoList = null;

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
                    tldTaxSenPointVoList = null;

                } else {
                    totalTldTaxWordVoList.addAll(tldTaxWordVoList);
                    totalTldTaxOntologyVoList.addAll(tldTaxOntologyVoList);
                    totalTldTaxPointVoList.addAll(tldTaxPointVoList);
                    totalTldTaxSenPointVoList.addAll(tldTaxSenPointVoList);

                    tldTaxWordVoList = null;
                    tldTaxOntologyVoList = null;
                    tldTaxPointVoList = null;
                    tldTaxSenPointVoList = null;

                }

                // The stop check comes before the flushes, so a stopped run does not write the
                // rows of the current document.
                if (this.isDestroy) {
                    return;
                }

                // Each buffer is written only if it has reached maxCommitCount; smaller buffers
                // keep growing with the next document.
                insert(totalTldSentenceVoList, maxCommitCount);
                insert(totalTldSenWordCodeVoList, maxCommitCount);
                insert(totalTldSenWordRelationVoList, maxCommitCount);
                insert(totalTldCallSilentVoList, maxCommitCount);
                insert(totalTldWordTopicVoList, maxCommitCount);
                insert(totaltldCustomerSegmentVoList, maxCommitCount);
                insert(totalTldDomainCategoryVoList, maxCommitCount);
                insert(totalTldSenDomainCategoryVoList, maxCommitCount);
                insert(totalTldOntologyVoList, maxCommitCount);
                insert(totalTldOntologyDetailVoList, maxCommitCount);
                insert(totalTldTaxWordVoList, maxCommitCount);
                insert(totalTldTaxOntologyVoList, maxCommitCount);
                insert(totalTldTaxPointVoList, maxCommitCount);
                insert(totalTldTaxSenPointVoList, maxCommitCount);
                insert(totalTldWordStatisticsVoList, maxCommitCount);
                insert(totalTldSenWordStatisticsVoList, maxCommitCount);
                insert(totalTldSenSyllableIndexVoList, maxCommitCount);
                insert(totalTldSentencePhraseVoList, maxCommitCount);
                insert(totalTldMstExtVoList, maxCommitCount);
                insert(totalTldSentenceExtVoList, maxCommitCount);

                // Similarity rows are not buffered: each list is written at once for this document
                // if it is non-empty, and insert then clears that returned list.
                insert(VisualDataManager.getSimilarityVoList(document, TldSimilarityVo.class));
                insert(VisualDataManager.getSimilarityDocumentVoList(document, TldSimilarityDocumentVo.class));
                insert(VisualDataManager.getSimilarityWordVoList(document, TldSimilarityWordVo.class));
                insert(VisualDataManager.getSimilarityWordPositionVoList(document, TldSimilarityWordPositionVo.class));

                insert(VisualDataManager.getSimilaritySyllableVoList(document, TldSimilaritySyllableVo.class));
                insert(VisualDataManager.getSimilaritySyllablePositionVoList(document, TldSimilaritySyllablePositionVo.class));
                insert(VisualDataManager.getSimilarityObjectVoList(document, TldSimilarityObjectVo.class));
                insert(VisualDataManager.getSimilarityObjectPositionVoList(document, TldSimilarityObjectPositionVo.class));

                // These two calls go straight to JDBCVoUtil.insert, without the stop check and the
                // empty-list check that the private insert helpers apply.
                JDBCVoUtil.insert(VisualDataManager.getSentenceObjectVoList(document, TldSenObjectVo.class));
                JDBCVoUtil.insert(
                        VisualDataManager.getTaxObjectVoList(document, TldTaxObjectVo.class, VisualDataExtractType.ALL, null));

                completeContents++;

                if (workStatusVo != null) {
                    // Per-document progress, for example 7 of 20 documents done gives 35.0.
                    workStatusVo.setPER_COMPLETE((100.0 * completeContents) / documentList.size());
                    workStatusVo.setCNT_COMLETE_CONTENTS(completeContents);
                    JDBCVoUtil.update(workStatusVo, false);
                }
            } catch (Exception e) {
                logger.error(ExceptionUtil.getStackTrace(e));
            }
        }

        // A stop requested during the loop returns here, and any rows still below the threshold in
        // the buffers are never written.
        if (this.isDestroy) {
            return;
        }

        /**
         * 신학습을 하는 경우 데이터들이 잔존하지않도록 한다. 위의 insert시 maxCommitCount 조회를 하게 되면
         * 잔존하게 되는 건들이 있으므로 이에 대한 처리
         */

        insert(totalTldSentenceVoList);
        insert(totalTldSenWordCodeVoList);
        insert(totalTldSenWordRelationVoList);
        insert(totalTldCallSilentVoList);
        insert(totalTldWordTopicVoList);
        insert(totaltldCustomerSegmentVoList);
        insert(totalTldDomainCategoryVoList);
        insert(totalTldSenDomainCategoryVoList);
        insert(totalTldOntologyVoList);
        insert(totalTldOntologyDetailVoList);
        insert(totalTldTaxWordVoList);
        insert(totalTldTaxOntologyVoList);
        insert(totalTldTaxPointVoList);
        insert(totalTldTaxSenPointVoList);
        insert(totalTldWordStatisticsVoList);
        insert(totalTldSenWordStatisticsVoList);
        insert(totalTldSenSyllableIndexVoList);
        insert(totalTldSentencePhraseVoList);
        insert(totalTldMstExtVoList);
        insert(totalTldSentenceExtVoList);

        if (this.isDestroy) {
            return;
        }

        // Closes the category's status row; failed documents were not counted, so with 10
        // documents and 1 failure it is closed at 90.0 but still with FG_COMPLETE 'Y'.
        if (workStatusVo != null) {
            workStatusVo.setPER_COMPLETE((100.0 * completeContents) / documentList.size());
            workStatusVo.setDT_END(Database.getDateTime());
            workStatusVo.setCNT_COMLETE_CONTENTS(completeContents);
            workStatusVo.setCNT_TOTAL_CONTENTS(documentList.size());
            workStatusVo.setFG_COMPLETE("Y");
            JDBCVoUtil.update(workStatusVo, false);
        }
    }

    /**
     * Batch flush: 999 buffered rows are left in place and 1000 are written together. The list is
     * cleared after the write so the caller can keep filling the same buffer.
     */
    private <T> void insert(List<T> voList, int maxCommitCount) {

        if (this.isDestroy) {
            return;
        }

        if (voList.size() >= maxCommitCount) {
            JDBCVoUtil.insert(voList);

            voList.clear();
        }
    }

    /**
     * Final flush that writes any non-empty list whatever its size and clears it; used for the
     * leftover buffers and for per-document similarity lists.
     */
    private <T> void insert(List<T> voList) {

        if (this.isDestroy) {
            return;
        }

        if (voList.size() > 0) {
            JDBCVoUtil.insert(voList);

            voList.clear();
        }
    }

    /**
     * Same as the two-argument form with title analysis turned on.
     */
    public static Document analysis(String docId) {

        return analysis(docId, true);
    }

    /**
     * Mines one learning document and writes its rows immediately. It uses no instance state and
     * ignores the stop flag, the prefix filters and disuse word removal. It writes ontology detail
     * data rows, which the batch path does not write, and it does not truncate, so each call adds
     * rows to whatever is already stored.
     */
    public static Document analysis(String docId, boolean isTitleAnalysis) {

        // 작은따옴표를 이스케이프하여 SQL 문자열이 깨지지 않도록 한다.
        String escapedDocId = docId == null ? null : docId.replace("'", "''");

        // The document row must exist, because getDocId is called on the result without a null
        // check.
        TaxonomyLearnDocVo docVo = JDBCVoUtil.getResultVo(TaxonomyLearnDocVo.class,
                "CD_TAXONOMY_MAKE_DOC ='" + escapedDocId + "'");

        Document document = new Document();

        document.setId(docVo.getDocId());

        // With title analysis off, the document is told not to mine its title; the batch path
        // never calls this.
        if (!isTitleAnalysis) {
            document.setTitleNotMining();
        }

        document.setContents(docVo.getVAL_CONTENTS());
        document.setDocType(docVo.getTP_DOC());
        document.setLangCode(docVo.getCD_LANG());
        // Phrase extraction and disuse word removal are both turned off, and the word rows below
        // use the overloads without a disuse set, so nothing is filtered by disuse words.
        document.setPhraseExtract(false);
        document.setDisuseRemove(false);
        document.setRegDataDateTime(docVo.getDT_DATA_REG());

        TextMining.mining(document);

        /**
         * 분석자료 구축(이력 관리 시작)
         */

        TldAnalysisContentsVo tldAnalysisContentsVo = new TldAnalysisContentsVo();

        tldAnalysisContentsVo.setCD_TAXONOMY_MAKE_DOC(document.getId());
        tldAnalysisContentsVo.setVAL_ANALYSIS_CONTENTS(document.getAnalysisContents());

        // The analysis contents are stored through an update keyed by document id, as in the batch
        // path.
        JDBCVoUtil.update(tldAnalysisContentsVo, false);

        JDBCVoUtil.insert(VisualDataManager.getSenSyllableIndexVoList(document, TldSenSyllableIndexVo.class));
        JDBCVoUtil.insert(VisualDataManager.getSenteceVoList(document, TldSentenceVo.class));

        JDBCVoUtil.insert(VisualDataManager.getWordCodeVoList(document, TldSenWordCodeVo.class));
        JDBCVoUtil.insert(VisualDataManager.getMstExtVoList(document, TldMstExtVo.class));

        JDBCVoUtil.insert(VisualDataManager.getSentenceExtVoList(document, TldSentenceExtVo.class));

        JDBCVoUtil.insert(VisualDataManager.getSenWordRelationVoList(document, TldSenWordRelationVo.class));

        JDBCVoUtil.insert(VisualDataManager.getWordStatisticsVoList(document, TldWordStatisticsVo.class, true));

        JDBCVoUtil.insert(VisualDataManager.getSentenceWordStatisticsVoList(document, TldSentenceWordStatisticsVo.class));

        JDBCVoUtil.insert(VisualDataManager.getClassificationResultVoList(document, TldDomainCategoryVo.class));

        JDBCVoUtil.insert(VisualDataManager.getSenClassificationResultVoList(document, TldSenDomainCategoryVo.class));

        JDBCVoUtil.insert(VisualDataManager.getOntologyVoList(document, TldOntologyVo.class, VisualDataExtractType.ALL,
                null));

        JDBCVoUtil.insert(VisualDataManager.getOntologyDetailVoList(document, TldOntologyDetailVo.class,
                VisualDataExtractType.ALL, null));

        JDBCVoUtil.insert(VisualDataManager.getOntologyDetailDataVoList(document, TldOntologyDetaildDataVo.class,
                VisualDataExtractType.ALL, null));

        JDBCVoUtil.insert(
                VisualDataManager.getTaxWordVoList(document, TldTaxWordVo.class, VisualDataExtractType.ALL, null));
        JDBCVoUtil.insert(VisualDataManager.getTaxOntologyVoList(document, TldTaxOntologyVo.class,
                VisualDataExtractType.ALL, null));

        JDBCVoUtil.insert(
                VisualDataManager.getTaxPointVoList(document, TldTaxPointVo.class, VisualDataExtractType.ALL, null));

        JDBCVoUtil.insert(VisualDataManager.getTaxSenPointVoList(document, TldTaxSenPointVo.class,
                VisualDataExtractType.ALL, null));

        JDBCVoUtil.insert(VisualDataManager.getSimilarityVoList(document, TldSimilarityVo.class));

        JDBCVoUtil.insert(VisualDataManager.getSimilarityDocumentVoList(document, TldSimilarityDocumentVo.class));

        JDBCVoUtil.insert(VisualDataManager.getSimilarityWordVoList(document, TldSimilarityWordVo.class));

        JDBCVoUtil.insert(VisualDataManager.getSimilarityWordPositionVoList(document, TldSimilarityWordPositionVo.class));

        JDBCVoUtil.insert(VisualDataManager.getSimilaritySyllableVoList(document, TldSimilaritySyllableVo.class));

        JDBCVoUtil.insert(
                VisualDataManager.getSimilaritySyllablePositionVoList(document, TldSimilaritySyllablePositionVo.class));

        JDBCVoUtil.insert(VisualDataManager.getSimilarityObjectVoList(document, TldSimilarityObjectVo.class));

        JDBCVoUtil.insert(
                VisualDataManager.getSimilarityObjectPositionVoList(document, TldSimilarityObjectPositionVo.class));

        JDBCVoUtil.insert(VisualDataManager.getSentenceObjectVoList(document, TldSenObjectVo.class));

        JDBCVoUtil.insert(
                VisualDataManager.getTaxObjectVoList(document, TldTaxObjectVo.class, VisualDataExtractType.ALL, null));

        // The mined document is returned, so the caller can inspect the results that were just
        // written.
        return document;
    }

    public static void main(String[] args) {

        // Meta initialization runs before the LearnTaxonomy instance is created, and the
        // constructor asks the DAO factory for its DAO.
        Ixrilix.initMeta();

        String[] taxonomyCodeArray = new String[] { "T001" };
        String[] searchCategoryCodeArray = new String[] {};
        String[] searchOntologyCodeArray = new String[] {};
        String[] searchTaxonomyCodeArray = new String[] {};

        LearnTaxonomy learnTaxonomy = new LearnTaxonomy();

        TldOrderInfo tldOrderInfo = new TldOrderInfo();

        // Runs an ordered, truncating job over six category prefixes; the result ends with
        // destroy, so this instance cannot start another job.
        tldOrderInfo.setTaxonomyCodeArrayValue("T001001,T001002,T001003,T001004,T001005,T001006");
        tldOrderInfo.setIsTruncate(true);

        learnTaxonomy.learnTaxonomy(tldOrderInfo);

        logger.info("tld complete");
    }
}
