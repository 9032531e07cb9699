/*
 * Loads the SQI evaluation metadata from the database and keeps it in one shared in-memory
 * instance. The data covers categories with their ordered rule groups and typed rule models,
 * abnormal and phrase-intention definitions with their detail rows, work categories with their
 * mapped users, sims, departments, counsels, config values and collects, similarity documents per
 * rule model, and department ancestor paths. update() rebuilds every cached field under one
 * ReentrantLock, and only when the application.sqi.analysis.use setting enables it; each getter
 * copies the current value under the same lock. The static loaders read whole tables through
 * JDBCVoUtil and attach child rows to their parents by matching IDs in nested loops, so the order
 * of the source rows carries through to the built lists.
 */
package org.ixrilix.ara.datamining.evaluation.sqi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.ixrilix.ara.datamining.evaluation.call.dao.CallAverageDao;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIAbnormal;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIAbnormalDetail;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQICategory;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIPhraseIntention;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIPhraseIntentionDetail;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIRuleGroup;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIRuleGroupLinkType;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIWorkCategory;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModelLink;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModelLinkType;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel_AgentAvg;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel_AgentSenAvg;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel_Calendar;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel_Config;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel_Counsel;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel_Info;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel_Object;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel_PI;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel_PV;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel_PhraseOntology;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel_Sen;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel_Similar;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel_Syllable;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel_Voice;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIAbnormalSimMapVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIAbnormalVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQICategoryVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIPhraseIntentSimMapVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIPhraseIntentVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleGroupModelMapVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleGroupVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelAgentAvgVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelAgentSenAvgVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelBaseVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelCalendarVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelConfigVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelCounselVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelInfoVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelObjectVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelPIVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelPVVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelPhraseOntologyVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelSenVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelSimVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelSyllableVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelVoiceVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIWorkCategoryVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIWorkCollectMapVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIWorkConfigMetaVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIWorkCounselMapVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIWorkDeptMapVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIWorkSimMapVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIWorkUserMapVo;
import org.ixrilix.ara.datamining.textmining.similarity.vo.SimLearnDocumentLoadVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Caller-facing holder of the metadata, reached only through getInstance(). Its first use runs a
 * full database load.
 */
public class SQIMeta {
	private static final Logger logger = LoggerFactory.getLogger(SQIMeta.class);

	/**
	 * Resolved once, when the class is initialised. getSimDocMeta uses it to fetch the similarity
	 * documents for each similarity rule model.
	 */
	private static final CallAverageDao dao = JDBCDaoFactory.getDao(CallAverageDao.class);

	/**
	 * Holder idiom: INSTANCE is created only when getInstance() first touches this nested class.
	 * JVM class initialisation runs once, so concurrent first callers all receive the same object.
	 */
	private static class SingleTonHolder {
		private static final SQIMeta INSTANCE = new SQIMeta();
	}

	/**
	 * Loads every cached field right away, so the first getInstance() call pays for all the
	 * queries. If sqiUse() is false, update() returns early and the list fields stay null.
	 */
	private SQIMeta() {
		update();
	}

	/**
	 * The first call triggers the holder's class initialisation and therefore the constructor's
	 * update(). Later calls return the same object without querying.
	 */
	public static SQIMeta getInstance() {
		return SingleTonHolder.INSTANCE;
	}

	/**
	 * The list fields stay null until update() assigns them. The two map fields below start as
	 * empty HashMaps.
	 */
	private List<SQICategory> sqiCategoryList = null;

	private List<SQIAbnormal> sqiAbnormalList = null;

	private List<SQIPhraseIntention> sqiPhraseIntentionList = null;

	private List<SQIWorkCategory> workCategoryList = null;

	/**
	 * Keyed by rule model ID. getSimDocMeta stores only models whose document list is non-empty.
	 */
	private Map<String, List<SimLearnDocumentLoadVo>> simDocListMap = new HashMap<String, List<SimLearnDocumentLoadVo>>();

	/**
	 * Maps each active department ID to the concatenated IDs of its ancestors, built by
	 * getDeptHierarchicalMeta.
	 */
	private Map<String, String> deptHierarchicalMap = new HashMap<String, String>();

	/**
	 * Replaces the reference with the given map. getDeptHierarchicalMap later copies from whatever
	 * map was set here.
	 */
	public void setDeptHierarchicalMap(Map<String, String> deptHierarchicalMap) {
		this.deptHierarchicalMap = deptHierarchicalMap;
	}

	/**
	 * Shared by update() and all six getters, so a getter copies either the state before a whole
	 * rebuild or the state after it.
	 */
	private final ReentrantLock lock = new ReentrantLock();

	public void setSqiCategoryList(List<SQICategory> sqiCategoryList) {
		this.sqiCategoryList = sqiCategoryList;
	}

	public void setSqiAbnormalList(List<SQIAbnormal> sqiAbnormalList) {
		this.sqiAbnormalList = sqiAbnormalList;
	}

	public void setSqiPhraseIntentionList(List<SQIPhraseIntention> sqiPhraseIntentionList) {
		this.sqiPhraseIntentionList = sqiPhraseIntentionList;
	}

	public void setWorkCategoryList(List<SQIWorkCategory> workCategoryList) {
		this.workCategoryList = workCategoryList;
	}

	/**
	 * Stores the caller's map reference as given. The getter returns a new HashMap built from it.
	 */
	public void setSimDocListMap(Map<String, List<SimLearnDocumentLoadVo>> simDocListMap) {
		this.simDocListMap = simDocListMap;
	}

	/**
	 * Can be called again at any time to reload the metadata from the database. Readers calling
	 * getters during a reload wait until it finishes.
	 */
	public void update() {
		// Checked before taking the lock, so a disabled setting never blocks readers and leaves
		// the existing fields untouched.
		if (!SQIMeta.sqiUse())
			return;
		logger.debug("update SQI");
		// All the database loads below run while the lock is held. Getters therefore block for the
		// full duration of the queries, not just for the reference swaps.
		lock.lock();
		try {
			// Category and abnormal metadata are each loaded and assigned twice in this block. The
			// later setter calls at 138 and 139 are the values that remain.
			this.sqiCategoryList = SQIMeta.getSQICategoryMeta();
			this.sqiAbnormalList = SQIMeta.getSQIAbnormalMeta();
			this.setDeptHierarchicalMap(SQIMeta.getDeptHierarchicalMeta());
			this.setSqiCategoryList(SQIMeta.getSQICategoryMeta());
			this.setSqiAbnormalList(SQIMeta.getSQIAbnormalMeta());
			this.setWorkCategoryList(SQIMeta.getSQIWorkCategoryMeta());
			this.setSimDocListMap(SQIMeta.getSimDocMeta());
			this.setSqiPhraseIntentionList(SQIMeta.getSQIPhraseIntentionMeta());
		} finally {
			lock.unlock();
		}
	}

	/**
	 * The ArrayList copy is shallow: callers can add or remove entries without affecting the
	 * cache, but the SQICategory objects themselves are shared.
	 */
	public List<SQICategory> getSqiCategoryList() {
		lock.lock();
		try {
			// Built inside the lock so that a concurrent update() cannot swap the field between
			// the read and the copy.
			List<SQICategory> result = new ArrayList<SQICategory>(this.sqiCategoryList);
			return result;
		} finally {
			lock.unlock();
		}
	}

	public List<SQIAbnormal> getSqiAbnormalList() {
		lock.lock();
		try {
			List<SQIAbnormal> result = new ArrayList<SQIAbnormal>(this.sqiAbnormalList);
			return result;
		} finally {
			lock.unlock();
		}
	}

	public List<SQIPhraseIntention> getSqiPhraseIntentionList() {
		lock.lock();
		try {
			List<SQIPhraseIntention> result = new ArrayList<SQIPhraseIntention>(this.sqiPhraseIntentionList);
			return result;
		} finally {
			lock.unlock();
		}
	}

	public List<SQIWorkCategory> getWorkCategoryList() {
		lock.lock();
		try {
			List<SQIWorkCategory> result = new ArrayList<SQIWorkCategory>(this.workCategoryList);
			return result;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Only the outer map is copied. The inner document lists are the same objects the cache holds.
	 */
	public Map<String, List<SimLearnDocumentLoadVo>> getSimDocListMap() {
		lock.lock();
		try {
			Map<String, List<SimLearnDocumentLoadVo>> result = new HashMap<String, List<SimLearnDocumentLoadVo>>(
					this.simDocListMap);
			return result;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Returns a copy of the department-to-ancestor-path map built by getDeptHierarchicalMeta.
	 */
	public Map<String, String> getDeptHierarchicalMap() {
		lock.lock();
		try {
			Map<String, String> result = new HashMap<String, String>(this.deptHierarchicalMap);
			return result;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Any configured value other than null, "N" or "false" turns the feature on. For example, "Y",
	 * "yes" and "FALSE" all return true, because the comparison is case-sensitive.
	 */
	public static boolean sqiUse() {
		String sqiUse = Config.getConfig("application.sqi.analysis.use");
		if (sqiUse != null && !sqiUse.equals("N") && !sqiUse.equals("false")) {
			return true;
		}
		return false;
	}

	/**
	 * Runs a raw SQL query instead of a VO mapping and returns a map with one entry per active
	 * department row.
	 */
	private static Map<String, String> getDeptHierarchicalMeta() {
		Map<String, String> deptMap = new HashMap<String, String>();

		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT DEPT_ID ,                                                                ");
		sql.append(" DEPT_ID_UP  ");
		sql.append(" FROM SYS_DEPARTMENT                                                             ");
		sql.append(" WHERE STATUS = 'A' ");

		// Each result row is a column-name-to-String map. Only departments with STATUS 'A' are
		// included, both as keys and as ancestors the walk can reach.
		List<Map<String, String>> resultMapList = JDBCUtil.getResultList(sql.toString());

		// parentsMap is filled completely in a first pass so the second pass can walk any chain
		// upward no matter in which order the rows arrived. If a DEPT_ID repeats, the later row's
		// parent wins.
		Map<String, String> parentsMap = new HashMap<String, String>();
		Map<String, List<String>> childsMap = new HashMap<String, List<String>>();

		for (Map<String, String> resultMap : resultMapList) {
			String deptId = resultMap.get("DEPT_ID");
			String deptIdUp = resultMap.get("DEPT_ID_UP");
			parentsMap.put(deptId, deptIdUp);
		}

		String lastDeptIdUp;
		String grandParents;

		// Second pass: for each department, climb from its parent through parentsMap until an ID
		// has no active parent entry.
		for (Map<String, String> resultMap : resultMapList) {
			String deptId = resultMap.get("DEPT_ID");
			String deptIdUp = resultMap.get("DEPT_ID_UP");
			// The path starts from the parent, not from the department itself, and ancestor IDs
			// are prepended with no separator. With active rows 30 up 20, 20 up 10, 10 up 5 and no
			// active row 5, department 30 maps to "51020". A department with no DEPT_ID_UP maps to
			// an empty path.
			StringBuilder deptFullPath = new StringBuilder(deptIdUp == null ? "" : deptIdUp);
			lastDeptIdUp = deptIdUp;
			// The loop ends when the current ID is missing from parentsMap or maps to a null
			// parent. Each step prepends the next ancestor, so the farthest ancestor ends up
			// first.
			while (parentsMap.get(lastDeptIdUp) != null) {
				grandParents = parentsMap.get(lastDeptIdUp);
				deptFullPath.insert(0, grandParents);
				lastDeptIdUp = grandParents;
			}
			// A later row with the same DEPT_ID overwrites the earlier path.
			deptMap.put(deptId, deptFullPath.toString());
		}

		return deptMap;
	}

	/**
	 * Builds one SQIAbnormal for each abnormal row and attaches its matching similarity-map rows
	 * as details. Returns an empty list when the table has no rows.
	 */
	public static List<SQIAbnormal> getSQIAbnormalMeta() {
		List<SQIAbnormal> resultList = new ArrayList<SQIAbnormal>();

		// Both tables are read in full and joined in memory. The cost grows with abnormal rows
		// times map rows.
		List<SQIAbnormalVo> sqiAbnormalVoList = JDBCVoUtil.getResultList(SQIAbnormalVo.class);
		List<SQIAbnormalSimMapVo> sqiAbnormalSimMapVoList = JDBCVoUtil.getResultList(SQIAbnormalSimMapVo.class);

		for (SQIAbnormalVo sqiAbnormalVo : sqiAbnormalVoList) {
			String abnormalId = sqiAbnormalVo.getID_ABNORMAL();

			SQIAbnormal sqiAbnormal = new SQIAbnormal();
			sqiAbnormal.setAbnormalId(sqiAbnormalVo.getID_ABNORMAL());

			// Scans every map row for each abnormal. Details are appended in the order of the map
			// rows, and an abnormal with no matching rows is still added with an empty detail
			// list.
			for (SQIAbnormalSimMapVo sqiAbnormalSimMapVo : sqiAbnormalSimMapVoList) {
				String detailAbnormalId = sqiAbnormalSimMapVo.getID_ABNORMAL();
				String simCode = sqiAbnormalSimMapVo.getCD_SIM();
				String compareSymbol = sqiAbnormalSimMapVo.getVAL_COMPARE_SYMBOL();
				Double score = sqiAbnormalSimMapVo.getPT_ABNORMAL_MAP();

				// The join key is ID_ABNORMAL. equals is called on the abnormal's own ID, so that
				// ID must be non-null, while a null ID on a map row simply does not match.
				if (!abnormalId.equals(detailAbnormalId)) {
					continue;
				}

				SQIAbnormalDetail sqiAbnormalDetail = new SQIAbnormalDetail();
				sqiAbnormalDetail.setCode(simCode);
				sqiAbnormalDetail.setScore(score);
				sqiAbnormalDetail.setCompareSymbol(compareSymbol);

				sqiAbnormal.getDetailList().add(sqiAbnormalDetail);
			}
			resultList.add(sqiAbnormal);
		}

		return resultList;
	}

	/**
	 * Same in-memory join as getSQIAbnormalMeta, keyed on ID_PHRASE_INTENT. Here the intent type
	 * is also passed to the SQIPhraseIntention constructor.
	 */
	public static List<SQIPhraseIntention> getSQIPhraseIntentionMeta() {
		List<SQIPhraseIntention> resultList = new ArrayList<SQIPhraseIntention>();

		List<SQIPhraseIntentVo> sqiPhraseIntentVoList = JDBCVoUtil.getResultList(SQIPhraseIntentVo.class);
		List<SQIPhraseIntentSimMapVo> sqiPhraseIntentSimMapVoList = JDBCVoUtil
				.getResultList(SQIPhraseIntentSimMapVo.class);

		for (SQIPhraseIntentVo sqiPhraseIntentVo : sqiPhraseIntentVoList) {
			String phraseIntentionId = sqiPhraseIntentVo.getID_PHRASE_INTENT();
			String phraseIntentionType = sqiPhraseIntentVo.getTP_PHRASE_INTENT();
			SQIPhraseIntention sqiPhraseIntention = new SQIPhraseIntention(phraseIntentionId, phraseIntentionType);

			// Each intention collects every map row that carries its ID, in map-row order, with
			// the code, compare symbol and score copied onto the detail.
			for (SQIPhraseIntentSimMapVo sqiPhraseIntentSimMapVo : sqiPhraseIntentSimMapVoList) {
				String detailphraseIntentionId = sqiPhraseIntentSimMapVo.getID_PHRASE_INTENT();
				String simCode = sqiPhraseIntentSimMapVo.getCD_SIM();
				String compareSymbol = sqiPhraseIntentSimMapVo.getVAL_COMPARE_SYMBOL();
				Double score = sqiPhraseIntentSimMapVo.getPT_PHRASE_INTENT_MAP();

				if (!phraseIntentionId.equals(detailphraseIntentionId)) {
					continue;
				}

				SQIPhraseIntentionDetail sQIPhraseIntentionDetail = new SQIPhraseIntentionDetail();
				sQIPhraseIntentionDetail.setCode(simCode);
				sQIPhraseIntentionDetail.setCompareSymbol(compareSymbol);
				sQIPhraseIntentionDetail.setScore(score);

				sqiPhraseIntention.getDetailList().add(sQIPhraseIntentionDetail);
			}
			resultList.add(sqiPhraseIntention);
		}

		return resultList;
	}

	/**
	 * Reads the work category table and six mapping tables, then builds one SQIWorkCategory per
	 * category row by filtering each mapping table on CD_WORK_CATEGORY.
	 */
	public static List<SQIWorkCategory> getSQIWorkCategoryMeta() {
		List<SQIWorkCategoryVo> sqiWorkCategoryVoList = JDBCVoUtil.getResultList(SQIWorkCategoryVo.class);
		List<SQIWorkCollectMapVo> sqiWorkCollectMapVoList = JDBCVoUtil.getResultList(SQIWorkCollectMapVo.class);
		List<SQIWorkConfigMetaVo> sqiWorkConfigMetaVoList = JDBCVoUtil.getResultList(SQIWorkConfigMetaVo.class);
		List<SQIWorkCounselMapVo> sqiWorkCounselMapVoList = JDBCVoUtil.getResultList(SQIWorkCounselMapVo.class);
		List<SQIWorkDeptMapVo> sqiWorkDeptMapVoList = JDBCVoUtil.getResultList(SQIWorkDeptMapVo.class);
		List<SQIWorkSimMapVo> sqiWorkSimMapVoList = JDBCVoUtil.getResultList(SQIWorkSimMapVo.class);
		List<SQIWorkUserMapVo> sqiWorkUserMapVoList = JDBCVoUtil.getResultList(SQIWorkUserMapVo.class);

		List<SQIWorkCategory> resultList = new ArrayList<SQIWorkCategory>();

		for (SQIWorkCategoryVo sqiWorkCategoryVo : sqiWorkCategoryVoList) {
			String code = sqiWorkCategoryVo.getCD_WORK_CATEGORY();
			String name = sqiWorkCategoryVo.getNM_WORK_CATEGORY();
			String dateStr = sqiWorkCategoryVo.getVAL_DATE();
			String sttLenRange = sqiWorkCategoryVo.getVAL_STT_LEN();
			String timeRange = sqiWorkCategoryVo.getVAL_TIME();

			// The constructor takes the time range before the STT length range and the date
			// string, which is a different order from the reads above it.
			SQIWorkCategory workCategory = new SQIWorkCategory(code, name, timeRange, sttLenRange, dateStr);

			// The six loops below follow one pattern: skip rows of another category and add the
			// rest in row order. mapWorkCode.equals is called on the mapping row's code, so those
			// codes must be non-null.
			for (SQIWorkUserMapVo sqiWorkUserMapVo : sqiWorkUserMapVoList) {
				String mapWorkCode = sqiWorkUserMapVo.getCD_WORK_CATEGORY();
				String mapCode = sqiWorkUserMapVo.getUSER_ID();
				if (!mapWorkCode.equals(code)) {
					continue;
				}
				workCategory.addUser(mapCode);
			}

			for (SQIWorkSimMapVo sqiWorkSimMapVo : sqiWorkSimMapVoList) {
				String mapWorkCode = sqiWorkSimMapVo.getCD_WORK_CATEGORY();
				String mapCode = sqiWorkSimMapVo.getCD_SIM();
				if (!mapWorkCode.equals(code)) {
					continue;
				}
				workCategory.addSim(mapCode);
			}

			for (SQIWorkDeptMapVo sqiWorkDeptMapVo : sqiWorkDeptMapVoList) {
				String mapWorkCode = sqiWorkDeptMapVo.getCD_WORK_CATEGORY();
				String mapCode = sqiWorkDeptMapVo.getDEPT_ID();
				if (!mapWorkCode.equals(code)) {
					continue;
				}
				workCategory.addDept(mapCode);
			}

			for (SQIWorkCounselMapVo sqiWorkCounselMapVo : sqiWorkCounselMapVoList) {
				String mapWorkCode = sqiWorkCounselMapVo.getCD_WORK_CATEGORY();
				String mapCode = sqiWorkCounselMapVo.getCD_COUNSEL();
				if (!mapWorkCode.equals(code)) {
					continue;
				}
				workCategory.addCounsel(mapCode);
			}

			// Unlike the other mappings, config rows carry a key and a value, and both are passed
			// to addInfoMeta.
			for (SQIWorkConfigMetaVo sqiWorkConfigMetaVo : sqiWorkConfigMetaVoList) {
				String mapWorkCode = sqiWorkConfigMetaVo.getCD_WORK_CATEGORY();
				String mapCode = sqiWorkConfigMetaVo.getCD_CONFIG_META();
				String mapValue = sqiWorkConfigMetaVo.getCD_CONFIG_DATA();
				if (!mapWorkCode.equals(code)) {
					continue;
				}
				workCategory.addInfoMeta(mapCode, mapValue);
			}

			for (SQIWorkCollectMapVo sqiWorkCollectMapVo : sqiWorkCollectMapVoList) {
				String mapWorkCode = sqiWorkCollectMapVo.getCD_WORK_CATEGORY();
				String mapCode = sqiWorkCollectMapVo.getCD_COLLECT();
				if (!mapWorkCode.equals(code)) {
					continue;
				}
				workCategory.addCollect(mapCode);
			}

			// Every category row produces a result, even when no mapping rows match it.
			resultList.add(workCategory);
		}

		return resultList;
	}

	/**
	 * Fetches the similarity documents for each similarity rule model row, keyed by that row's
	 * rule model ID.
	 */
	public static Map<String, List<SimLearnDocumentLoadVo>> getSimDocMeta() {
		Map<String, List<SimLearnDocumentLoadVo>> resultMap = new HashMap<String, List<SimLearnDocumentLoadVo>>();
		List<SQIRuleModelSimVo> sqiRuleModelSimVoList = JDBCVoUtil.getResultList(SQIRuleModelSimVo.class);
		for (SQIRuleModelSimVo sqiRuleModelSimVo : sqiRuleModelSimVoList) {
			String ruleModelId = sqiRuleModelSimVo.getID_RULE_MODEL();
			String code = sqiRuleModelSimVo.getCD_SIM();

			// One DAO call per similarity rule model row, so the number of queries grows with that
			// table.
			List<SimLearnDocumentLoadVo> simDocList = dao.getSimDocList(code);
			// Null or empty results leave the model out of the map. If two rows share a rule model
			// ID, the later non-empty result replaces the earlier one.
			if (simDocList != null && simDocList.size() > 0) {
				resultMap.put(ruleModelId, simDocList);
			}
		}
		return resultMap;
	}

	/**
	 * Builds the category tree in four stages: load all tables, fill default bounds, group rule
	 * groups by category and rule models by group, then build the SQICategory objects with AND
	 * sets, model links and sorted groups. The data used for sorting and linking is whatever these
	 * tables hold at call time.
	 */
	public static List<SQICategory> getSQICategoryMeta() {
		// Sixteen full-table reads. Every later step joins these lists in memory by ID.
		List<SQICategoryVo> sqiCategoryVoList = JDBCVoUtil.getResultList(SQICategoryVo.class);
		List<SQIRuleGroupVo> sqiRuleGroupVoList = JDBCVoUtil.getResultList(SQIRuleGroupVo.class);
		List<SQIRuleGroupModelMapVo> sqiRuleGroupModelMapVoList = JDBCVoUtil.getResultList(SQIRuleGroupModelMapVo.class);

		List<SQIRuleModelSimVo> sqiRuleModelSimVoList = JDBCVoUtil.getResultList(SQIRuleModelSimVo.class);
		List<SQIRuleModelVoiceVo> sqiRuleModelVoiceVoList = JDBCVoUtil.getResultList(SQIRuleModelVoiceVo.class);
		List<SQIRuleModelPVVo> sqiRuleModelPVVoList = JDBCVoUtil.getResultList(SQIRuleModelPVVo.class);
		List<SQIRuleModelPIVo> sqiRuleModelPIVoList = JDBCVoUtil.getResultList(SQIRuleModelPIVo.class);
		List<SQIRuleModelObjectVo> sqiRuleModelObjectVoList = JDBCVoUtil.getResultList(SQIRuleModelObjectVo.class);
		List<SQIRuleModelSenVo> sqiRuleModelSenVoList = JDBCVoUtil.getResultList(SQIRuleModelSenVo.class);
		List<SQIRuleModelSyllableVo> sqiRuleModelSyllableVoList = JDBCVoUtil.getResultList(SQIRuleModelSyllableVo.class);

		List<SQIRuleModelAgentAvgVo> sqiRuleModelAgentAvgVoList = JDBCVoUtil.getResultList(SQIRuleModelAgentAvgVo.class);
		List<SQIRuleModelAgentSenAvgVo> sqiRuleModelAgentSenAvgVoList = JDBCVoUtil
				.getResultList(SQIRuleModelAgentSenAvgVo.class);

		List<SQIRuleModelInfoVo> sqiRuleModelInfoVoList = JDBCVoUtil.getResultList(SQIRuleModelInfoVo.class);
		List<SQIRuleModelCalendarVo> sqiRuleModelCalendarVoList = JDBCVoUtil.getResultList(SQIRuleModelCalendarVo.class);
		List<SQIRuleModelPhraseOntologyVo> sqiRuleModelPhraseOntologyVoList = JDBCVoUtil
				.getResultList(SQIRuleModelPhraseOntologyVo.class);
		List<SQIRuleModelConfigVo> sqiRuleModelConfigVoList = JDBCVoUtil.getResultList(SQIRuleModelConfigVo.class);
		List<SQIRuleModelCounselVo> sqiRuleModelCounselVoList = JDBCVoUtil.getResultList(SQIRuleModelCounselVo.class);

		// Fills missing min and max bounds in place before any model object is built, so the
		// constructors called in getRuleGroupList receive the defaults. Only the first six model
		// types have defaults. The remaining eight pass through checkNullValue unchanged.
		for (SQIRuleModelSimVo sqiRuleModelSimVo : sqiRuleModelSimVoList) {
			SQIMeta.checkNullValue(sqiRuleModelSimVo);
		}
		for (SQIRuleModelVoiceVo sqiRuleModelVoiceVo : sqiRuleModelVoiceVoList) {
			SQIMeta.checkNullValue(sqiRuleModelVoiceVo);
		}
		for (SQIRuleModelPVVo sqiRuleModelPVVo : sqiRuleModelPVVoList) {
			SQIMeta.checkNullValue(sqiRuleModelPVVo);
		}
		for (SQIRuleModelPIVo sqiRuleModelPIVo : sqiRuleModelPIVoList) {
			SQIMeta.checkNullValue(sqiRuleModelPIVo);
		}
		for (SQIRuleModelObjectVo sqiRuleModelObjectVo : sqiRuleModelObjectVoList) {
			SQIMeta.checkNullValue(sqiRuleModelObjectVo);
		}
		for (SQIRuleModelSenVo sqiRuleModelSenVo : sqiRuleModelSenVoList) {
			SQIMeta.checkNullValue(sqiRuleModelSenVo);
		}
		for (SQIRuleModelSyllableVo sqiRuleModelSyllableVo : sqiRuleModelSyllableVoList) {
			SQIMeta.checkNullValue(sqiRuleModelSyllableVo);
		}
		for (SQIRuleModelAgentAvgVo sqiRuleModelAgentAvgVo : sqiRuleModelAgentAvgVoList) {
			SQIMeta.checkNullValue(sqiRuleModelAgentAvgVo);
		}
		for (SQIRuleModelAgentSenAvgVo sqiRuleModelAgentSenAvgVo : sqiRuleModelAgentSenAvgVoList) {
			SQIMeta.checkNullValue(sqiRuleModelAgentSenAvgVo);
		}
		for (SQIRuleModelInfoVo sqiRuleModelInfoVo : sqiRuleModelInfoVoList) {
			SQIMeta.checkNullValue(sqiRuleModelInfoVo);
		}
		for (SQIRuleModelCalendarVo sqiRuleModelCalendarVo : sqiRuleModelCalendarVoList) {
			SQIMeta.checkNullValue(sqiRuleModelCalendarVo);
		}
		for (SQIRuleModelPhraseOntologyVo sqiRuleModelPhraseOntologyVo : sqiRuleModelPhraseOntologyVoList) {
			SQIMeta.checkNullValue(sqiRuleModelPhraseOntologyVo);
		}
		for (SQIRuleModelConfigVo sqiRuleModelConfigVo : sqiRuleModelConfigVoList) {
			SQIMeta.checkNullValue(sqiRuleModelConfigVo);
		}
		for (SQIRuleModelCounselVo sqiRuleModelCounselVo : sqiRuleModelCounselVoList) {
			SQIMeta.checkNullValue(sqiRuleModelCounselVo);
		}

		// Both maps are keyed by ID: category code to its rule group rows, and rule group ID to
		// its rule model rows. getRuleGroupList reads from both.
		Map<String, List<SQIRuleGroupVo>> sqiRuleGroupVoListMap = new HashMap<String, List<SQIRuleGroupVo>>();
		Map<String, List<SQIRuleModelBaseVo>> sqiRuleModelVoListMap = new HashMap<String, List<SQIRuleModelBaseVo>>();

		// Every category code gets an entry, possibly an empty list, so the lookup in
		// getRuleGroupList finds a list for each category in sqiCategoryVoList.
		for (SQICategoryVo sqiCategoryVo : sqiCategoryVoList) {
			String simCode = sqiCategoryVo.getCD_SIM();
			List<SQIRuleGroupVo> childList = sqiRuleGroupVoListMap.get(simCode);
			if (childList == null) {
				childList = new ArrayList<SQIRuleGroupVo>();
			}
			for (SQIRuleGroupVo sqiRuleGroupVo : sqiRuleGroupVoList) {
				if (sqiRuleGroupVo.getCD_SIM().equals(simCode)) {
					childList.add(sqiRuleGroupVo);
				}
			}
			sqiRuleGroupVoListMap.put(simCode, childList);
		}

		// Every rule group ID gets an entry, so the lookup in getRuleGroupList finds a model list
		// for each group drawn from this same list.
		for (SQIRuleGroupVo sqiRuleGroupVo : sqiRuleGroupVoList) {
			String ruleGroupId = sqiRuleGroupVo.getID_RULE_GROUP();
			// Models are gathered one type at a time in a fixed order: Sim, Voice, PV, PI, Object,
			// Sen, Syllable, AgentAvg, AgentSenAvg, Info, Calendar, PhraseOntology, Config,
			// Counsel. Within one type they follow the order of the group-model map rows. The
			// group is put into the map only at 541, so within this loop each makeRuleModel call
			// for a new group returns a fresh list.
			List<SQIRuleModelBaseVo> childList = makeRuleModel(ruleGroupId, sqiRuleGroupModelMapVoList,
					sqiRuleModelVoListMap, sqiRuleModelSimVoList);
			childList.addAll(makeRuleModel(ruleGroupId, sqiRuleGroupModelMapVoList, sqiRuleModelVoListMap,
					sqiRuleModelVoiceVoList));
			childList.addAll(makeRuleModel(ruleGroupId, sqiRuleGroupModelMapVoList, sqiRuleModelVoListMap,
					sqiRuleModelPVVoList));
			childList.addAll(makeRuleModel(ruleGroupId, sqiRuleGroupModelMapVoList, sqiRuleModelVoListMap,
					sqiRuleModelPIVoList));
			childList.addAll(makeRuleModel(ruleGroupId, sqiRuleGroupModelMapVoList, sqiRuleModelVoListMap,
					sqiRuleModelObjectVoList));
			childList.addAll(makeRuleModel(ruleGroupId, sqiRuleGroupModelMapVoList, sqiRuleModelVoListMap,
					sqiRuleModelSenVoList));
			childList.addAll(makeRuleModel(ruleGroupId, sqiRuleGroupModelMapVoList, sqiRuleModelVoListMap,
					sqiRuleModelSyllableVoList));
			childList.addAll(makeRuleModel(ruleGroupId, sqiRuleGroupModelMapVoList, sqiRuleModelVoListMap,
					sqiRuleModelAgentAvgVoList));
			childList.addAll(makeRuleModel(ruleGroupId, sqiRuleGroupModelMapVoList, sqiRuleModelVoListMap,
					sqiRuleModelAgentSenAvgVoList));
			childList.addAll(makeRuleModel(ruleGroupId, sqiRuleGroupModelMapVoList, sqiRuleModelVoListMap,
					sqiRuleModelInfoVoList));
			childList.addAll(makeRuleModel(ruleGroupId, sqiRuleGroupModelMapVoList, sqiRuleModelVoListMap,
					sqiRuleModelCalendarVoList));
			childList.addAll(makeRuleModel(ruleGroupId, sqiRuleGroupModelMapVoList, sqiRuleModelVoListMap,
					sqiRuleModelPhraseOntologyVoList));
			childList.addAll(makeRuleModel(ruleGroupId, sqiRuleGroupModelMapVoList, sqiRuleModelVoListMap,
					sqiRuleModelConfigVoList));
			childList.addAll(makeRuleModel(ruleGroupId, sqiRuleGroupModelMapVoList, sqiRuleModelVoListMap,
					sqiRuleModelCounselVoList));

			sqiRuleModelVoListMap.put(ruleGroupId, childList);
		}

		List<SQICategory> resultList = new ArrayList<SQICategory>();

		// Second pass over the categories, this time turning the grouped rows into SQICategory
		// objects.
		for (SQICategoryVo sqiCategoryVo : sqiCategoryVoList) {
			String code = sqiCategoryVo.getCD_SIM();
			String name = sqiCategoryVo.getNM_SIM();
			// A null PCT_EVAL_SCORE becomes a score of 0.0.
			double score = 0.0;
			if (sqiCategoryVo.getPCT_EVAL_SCORE() != null) {
				score = sqiCategoryVo.getPCT_EVAL_SCORE();
			}

			// Returns groups in the order their rows were loaded, each already holding its typed
			// rule models. The sort at 596 reorders them.
			List<SQIRuleGroup> sqiRuleGroupList = getRuleGroupList(code, sqiRuleGroupVoListMap, sqiRuleModelVoListMap);

			// For each group, scan every group-model map row. A row can add its model to an AND
			// set, create a model link, or do both.
			for (SQIRuleGroup sqiRuleGroup : sqiRuleGroupList) {
				String ruleGroupId = sqiRuleGroup.getRuleGroupId();
				for (SQIRuleGroupModelMapVo sqiRuleGroupModelMapVo : sqiRuleGroupModelMapVoList) {
					String mapGroupId = sqiRuleGroupModelMapVo.getID_RULE_GROUP();
					String mapModelId = sqiRuleGroupModelMapVo.getID_RULE_MODEL();
					if (!mapGroupId.equals(ruleGroupId)) {
						continue;
					}

					String andCode = sqiRuleGroupModelMapVo.getCD_AND_LINK();
					// Blank or whitespace-only AND codes are ignored. Rows that share a code are
					// collected together: rows (M1,"A"), (M2,"A"), (M3,"B") give {"A":[M1,M2],
					// "B":[M3]}.
					if (andCode != null && andCode.trim().length() > 0) {
						// A new list is created when the code is absent, so the put below is what
						// stores it. For an existing code the put stores the same list again.
						List<String> andList = sqiRuleGroup.getAndIdListMap().get(andCode);
						if (andList == null) {
							andList = new ArrayList<String>();
						}
						andList.add(mapModelId);
						sqiRuleGroup.getAndIdListMap().put(andCode, andList);
					}

					String mapModelRefId = sqiRuleGroupModelMapVo.getID_RULE_MODEL_REF();
					String mapModelRefType = sqiRuleGroupModelMapVo.getTP_RULE_MODEL_REF();
					String ruleModelMatchedStr = sqiRuleGroupModelMapVo.getFG_RULE_MODEL_MATCH();
					boolean ruleModelMatched = false;
					// Only the exact string "Y" sets the flag. Null, "y" and "N" all give false.
					if (ruleModelMatchedStr != null && ruleModelMatchedStr.equals("Y")) {
						ruleModelMatched = true;
					}
					// A link is made only when the row names a referenced model. A null reference
					// ID skips the link even if a link type is set.
					if (mapModelRefId != null) {
						SQIRuleModelLinkType sqiRuleModelLinkType;
						// Enum.valueOf throws on a null or unknown name. Any such failure falls
						// back to INCLUDE instead of aborting the load.
						try {
							sqiRuleModelLinkType = SQIRuleModelLinkType.valueOf(mapModelRefType);
						} catch (Exception e) {
							sqiRuleModelLinkType = SQIRuleModelLinkType.INCLUDE;
						}
						SQIRuleModelLink modelLink = new SQIRuleModelLink(mapModelId, mapModelRefId,
								sqiRuleModelLinkType, ruleModelMatched);
						sqiRuleGroup.addModelLink(modelLink);
					}
				}
			}

			// Sorts by ascending getGroupOrder. Collections.sort is stable, so groups with equal
			// orders keep their load order, and groups whose order could not be read sort with
			// order 1 from ruleGroupVoToRuleGroup.
			Collections.sort(sqiRuleGroupList, (SQIRuleGroup o1, SQIRuleGroup o2) -> {
				Integer o1Order = o1.getGroupOrder();
				Integer o2Order = o2.getGroupOrder();
				return o1Order.compareTo(o2Order);
			});

			// The category holds the same sorted list object built above.
			SQICategory sqiCategory = new SQICategory(code, name, score, sqiRuleGroupList);
			resultList.add(sqiCategory);
		}

		return resultList;

	}

	/**
	 * Mutates the given row in place, replacing null bounds with open defaults: 0 for minimums,
	 * and Integer.MAX_VALUE or Double.MAX_VALUE for maximums. Percent-of-similarity maximums
	 * become 1.0 and sentence line percentages become 100.0. Rows of any other type are left
	 * unchanged.
	 */
	private static void checkNullValue(SQIRuleModelBaseVo sqiRuleModelBaseVo) {
		if (sqiRuleModelBaseVo instanceof SQIRuleModelSimVo) {
			SQIRuleModelSimVo vo = (SQIRuleModelSimVo) sqiRuleModelBaseVo;
			// Similarity percentages default to the range 0.0 to 1.0, while counts default to 0
			// through Integer.MAX_VALUE.
			if (vo.getPCT_SIM_MAX() == null) {
				vo.setPCT_SIM_MAX(1.0);
			}
			if (vo.getPCT_SIM_MIN() == null) {
				vo.setPCT_SIM_MIN(0.0);
			}
			if (vo.getCNT_SIM_MAX() == null) {
				vo.setCNT_SIM_MAX(Integer.MAX_VALUE);
			}
			if (vo.getCNT_SIM_MIN() == null) {
				vo.setCNT_SIM_MIN(0);
			}

		} else if (sqiRuleModelBaseVo instanceof SQIRuleModelVoiceVo) {
			SQIRuleModelVoiceVo vo = (SQIRuleModelVoiceVo) sqiRuleModelBaseVo;
			if (vo.getPT_VOICE_MIN() == null) {
				vo.setPT_VOICE_MIN(0.0);
			}
			if (vo.getPT_VOICE_MAX() == null) {
				vo.setPT_VOICE_MAX(Double.MAX_VALUE);
			}
			if (vo.getCNT_VOICE_MIN() == null) {
				vo.setCNT_VOICE_MIN(0);
			}
			if (vo.getCNT_VOICE_MAX() == null) {
				vo.setCNT_VOICE_MAX(Integer.MAX_VALUE);
			}
		} else if (sqiRuleModelBaseVo instanceof SQIRuleModelPVVo) {
			SQIRuleModelPVVo vo = (SQIRuleModelPVVo) sqiRuleModelBaseVo;
			if (vo.getCNT_VERB_MAX() == null) {
				vo.setCNT_VERB_MAX(Integer.MAX_VALUE);
			}
			if (vo.getCNT_VERB_MIN() == null) {
				vo.setCNT_VERB_MIN(0);
			}
		} else if (sqiRuleModelBaseVo instanceof SQIRuleModelPIVo) {
			SQIRuleModelPIVo vo = (SQIRuleModelPIVo) sqiRuleModelBaseVo;
			if (vo.getCNT_INTENTION_MIN() == null) {
				vo.setCNT_INTENTION_MIN(0);
			}
			if (vo.getCNT_INTENTION_MAX() == null) {
				vo.setCNT_INTENTION_MAX(Integer.MAX_VALUE);
			}
		} else if (sqiRuleModelBaseVo instanceof SQIRuleModelObjectVo) {
			SQIRuleModelObjectVo vo = (SQIRuleModelObjectVo) sqiRuleModelBaseVo;
			if (vo.getCNT_OBJECT_MIN() == null) {
				vo.setCNT_OBJECT_MIN(0);
			}
			if (vo.getCNT_OBJECT_MAX() == null) {
				vo.setCNT_OBJECT_MAX(Integer.MAX_VALUE);
			}
		} else if (sqiRuleModelBaseVo instanceof SQIRuleModelSenVo) {
			SQIRuleModelSenVo vo = (SQIRuleModelSenVo) sqiRuleModelBaseVo;
			if (vo.getNB_LINE_MIN() == null) {
				vo.setNB_LINE_MIN(0);
			}
			if (vo.getNB_LINE_MAX() == null) {
				vo.setNB_LINE_MAX(Integer.MAX_VALUE);
			}
			if (vo.getPER_LINE_MIN() == null) {
				vo.setPER_LINE_MIN(0.0);
			}
			// Sentence rules treat the line percentage as 0 to 100, unlike the 0 to 1 similarity
			// percentage above.
			if (vo.getPER_LINE_MAX() == null) {
				vo.setPER_LINE_MAX(100.0);
			}
		}
	}

	/**
	 * Returns the rows of one model type that are mapped to the group whose ID is passed in as
	 * code. The group's existing list in the map is reused as the starting point, so results are
	 * appended to it.
	 */
	private static List<SQIRuleModelBaseVo> makeRuleModel(String code,
			List<SQIRuleGroupModelMapVo> sqiRuleGroupModelMapVoList,
			Map<String, List<SQIRuleModelBaseVo>> sqiRuleModelVoListMap,
			List<? extends SQIRuleModelBaseVo> sqiRuleModelVoList) {
		// Reuses an existing list only if the group ID is already in the map. getSQICategoryMeta
		// adds the group only after all fourteen calls, so for a new group this starts empty each
		// time.
		List<SQIRuleModelBaseVo> childList = sqiRuleModelVoListMap.get(code);
		if (childList == null) {
			childList = new ArrayList<SQIRuleModelBaseVo>();
		}

		// Walks the map rows in order and, for each one belonging to this group, adds every model
		// row whose ID equals the mapped model ID. The output order therefore follows the map
		// rows.
		for (SQIRuleGroupModelMapVo sqiRuleGroupModelMapVo : sqiRuleGroupModelMapVoList) {
			String mapGroupId = sqiRuleGroupModelMapVo.getID_RULE_GROUP();
			String mapModelId = sqiRuleGroupModelMapVo.getID_RULE_MODEL();
			if (!mapGroupId.equals(code)) {
				continue;
			}
			// Matching is a linear scan of the type's rows for each map row. modelId.equals
			// requires each model row to have a non-null ID.
			for (SQIRuleModelBaseVo sqiRuleModelVo : sqiRuleModelVoList) {
				String modelId = sqiRuleModelVo.getID_RULE_MODEL();
				if (modelId.equals(mapModelId)) {
					childList.add(sqiRuleModelVo);
				}
			}
		}

		return childList;
	}

	/**
	 * Turns the grouped rows of one category into SQIRuleGroup objects, each filled with a typed
	 * SQIRuleModel per model row.
	 */
	private static List<SQIRuleGroup> getRuleGroupList(String categoryCode,
			Map<String, List<SQIRuleGroupVo>> sqiRuleGroupVoListMap,
			Map<String, List<SQIRuleModelBaseVo>> sqiRuleModelVoListMap) {
		List<SQIRuleGroup> sqiRuleGroupList = new ArrayList<SQIRuleGroup>();
		// getSQICategoryMeta creates an entry for every category code before this call, so the
		// lookup returns a list.
		for (SQIRuleGroupVo sqiRuleGroupVo : sqiRuleGroupVoListMap.get(categoryCode)) {
			SQIRuleGroup ruleGroup = ruleGroupVoToRuleGroup(sqiRuleGroupVo);
			// Group IDs here come from sqiRuleGroupVoList, and each one got an entry at 541, so
			// this lookup also returns a list.
			for (SQIRuleModelBaseVo sqiRuleModelBaseVo : sqiRuleModelVoListMap.get(ruleGroup.getRuleGroupId())) {
				SQIRuleModel sqiRuleModel = null;
				// The instanceof chain picks the model class matching the row's VO type. The
				// fourteen branches cover the fourteen lists that makeRuleModel fills. For Sim
				// rows, FG_SINGLE_SCRIPT_USE and FG_NOT_USE must be non-null, because equals("Y")
				// is called on them.
				if (sqiRuleModelBaseVo instanceof SQIRuleModelSimVo) {
					sqiRuleModel = new SQIRuleModel_Similar(sqiRuleModelBaseVo.getID_RULE_MODEL(),
							sqiRuleModelBaseVo.getTP_USER(), ((SQIRuleModelSimVo) sqiRuleModelBaseVo).getCD_SIM(),
							((SQIRuleModelSimVo) sqiRuleModelBaseVo).getPCT_SIM_MIN(),
							((SQIRuleModelSimVo) sqiRuleModelBaseVo).getPCT_SIM_MAX(),
							((SQIRuleModelSimVo) sqiRuleModelBaseVo).getCNT_SIM_MIN(),
							((SQIRuleModelSimVo) sqiRuleModelBaseVo).getCNT_SIM_MAX(),
							((SQIRuleModelSimVo) sqiRuleModelBaseVo).getFG_SINGLE_SCRIPT_USE().equals("Y"),
							((SQIRuleModelSimVo) sqiRuleModelBaseVo).getFG_NOT_USE().equals("Y"));
				} else if (sqiRuleModelBaseVo instanceof SQIRuleModelVoiceVo) {
					sqiRuleModel = new SQIRuleModel_Voice(sqiRuleModelBaseVo.getID_RULE_MODEL(),
							sqiRuleModelBaseVo.getTP_USER(),
							((SQIRuleModelVoiceVo) sqiRuleModelBaseVo).getVAL_VOICE_CODE(),
							((SQIRuleModelVoiceVo) sqiRuleModelBaseVo).getPT_VOICE_MIN(),
							((SQIRuleModelVoiceVo) sqiRuleModelBaseVo).getPT_VOICE_MAX(),
							((SQIRuleModelVoiceVo) sqiRuleModelBaseVo).getCNT_VOICE_MIN(),
							((SQIRuleModelVoiceVo) sqiRuleModelBaseVo).getCNT_VOICE_MAX());
				} else if (sqiRuleModelBaseVo instanceof SQIRuleModelPVVo) {
					sqiRuleModel = new SQIRuleModel_PV(sqiRuleModelBaseVo.getID_RULE_MODEL(),
							sqiRuleModelBaseVo.getTP_USER(),
							((SQIRuleModelPVVo) sqiRuleModelBaseVo).getVAL_VERB_DATA_TYPE(),
							((SQIRuleModelPVVo) sqiRuleModelBaseVo).getVAL_VERB_TYPE(),
							((SQIRuleModelPVVo) sqiRuleModelBaseVo).getCNT_VERB_MIN(),
							((SQIRuleModelPVVo) sqiRuleModelBaseVo).getCNT_VERB_MAX());
				} else if (sqiRuleModelBaseVo instanceof SQIRuleModelPIVo) {
					sqiRuleModel = new SQIRuleModel_PI(sqiRuleModelBaseVo.getID_RULE_MODEL(),
							sqiRuleModelBaseVo.getTP_USER(),
							((SQIRuleModelPIVo) sqiRuleModelBaseVo).getVAL_INTENTION_TYPE(),
							((SQIRuleModelPIVo) sqiRuleModelBaseVo).getCNT_INTENTION_MIN(),
							((SQIRuleModelPIVo) sqiRuleModelBaseVo).getCNT_INTENTION_MAX());
				} else if (sqiRuleModelBaseVo instanceof SQIRuleModelObjectVo) {
					sqiRuleModel = new SQIRuleModel_Object(sqiRuleModelBaseVo.getID_RULE_MODEL(),
							sqiRuleModelBaseVo.getTP_USER(),
							((SQIRuleModelObjectVo) sqiRuleModelBaseVo).getCD_OBJECT(),
							((SQIRuleModelObjectVo) sqiRuleModelBaseVo).getCNT_OBJECT_MIN(),
							((SQIRuleModelObjectVo) sqiRuleModelBaseVo).getCNT_OBJECT_MAX());
				} else if (sqiRuleModelBaseVo instanceof SQIRuleModelSenVo) {
					sqiRuleModel = new SQIRuleModel_Sen(sqiRuleModelBaseVo.getID_RULE_MODEL(),
							sqiRuleModelBaseVo.getTP_USER(), ((SQIRuleModelSenVo) sqiRuleModelBaseVo).getTP_CHECK_LINE(),
							((SQIRuleModelSenVo) sqiRuleModelBaseVo).getNB_LINE_MIN(),
							((SQIRuleModelSenVo) sqiRuleModelBaseVo).getNB_LINE_MAX(),
							((SQIRuleModelSenVo) sqiRuleModelBaseVo).getPER_LINE_MIN(),
							((SQIRuleModelSenVo) sqiRuleModelBaseVo).getPER_LINE_MAX());
				} else if (sqiRuleModelBaseVo instanceof SQIRuleModelSyllableVo) {
					sqiRuleModel = new SQIRuleModel_Syllable(sqiRuleModelBaseVo.getID_RULE_MODEL(),
							sqiRuleModelBaseVo.getTP_USER(),
							((SQIRuleModelSyllableVo) sqiRuleModelBaseVo).getVAL_SYLLABLE(),
							((SQIRuleModelSyllableVo) sqiRuleModelBaseVo).getCNT_SYLLABLE_MIN(),
							((SQIRuleModelSyllableVo) sqiRuleModelBaseVo).getCNT_SYLLABLE_MAX());
				} else if (sqiRuleModelBaseVo instanceof SQIRuleModelAgentAvgVo) {
					sqiRuleModel = new SQIRuleModel_AgentAvg(sqiRuleModelBaseVo.getID_RULE_MODEL(),
							sqiRuleModelBaseVo.getTP_USER(),
							((SQIRuleModelAgentAvgVo) sqiRuleModelBaseVo).getCD_AGT_AVG(),
							((SQIRuleModelAgentAvgVo) sqiRuleModelBaseVo).getPCT_AVG_MIN(),
							((SQIRuleModelAgentAvgVo) sqiRuleModelBaseVo).getPCT_AVG_MAX(),
							((SQIRuleModelAgentAvgVo) sqiRuleModelBaseVo).getCNT_AVG_MIN(),
							((SQIRuleModelAgentAvgVo) sqiRuleModelBaseVo).getCNT_AVG_MAX());
				} else if (sqiRuleModelBaseVo instanceof SQIRuleModelAgentSenAvgVo) {
					sqiRuleModel = new SQIRuleModel_AgentSenAvg(sqiRuleModelBaseVo.getID_RULE_MODEL(),
							sqiRuleModelBaseVo.getTP_USER(),
							((SQIRuleModelAgentSenAvgVo) sqiRuleModelBaseVo).getCD_AGT_AVG(),
							((SQIRuleModelAgentSenAvgVo) sqiRuleModelBaseVo).getPCT_AVG_MIN(),
							((SQIRuleModelAgentSenAvgVo) sqiRuleModelBaseVo).getPCT_AVG_MAX(),
							((SQIRuleModelAgentSenAvgVo) sqiRuleModelBaseVo).getCNT_AVG_MIN(),
							((SQIRuleModelAgentSenAvgVo) sqiRuleModelBaseVo).getCNT_AVG_MAX());
				} else if (sqiRuleModelBaseVo instanceof SQIRuleModelInfoVo) {
					// Info and Calendar models take only the rule model ID and one value, without
					// TP_USER.
					sqiRuleModel = new SQIRuleModel_Info(sqiRuleModelBaseVo.getID_RULE_MODEL(),
							((SQIRuleModelInfoVo) sqiRuleModelBaseVo).getVAL_WHERE());
				} else if (sqiRuleModelBaseVo instanceof SQIRuleModelCalendarVo) {
					sqiRuleModel = new SQIRuleModel_Calendar(sqiRuleModelBaseVo.getID_RULE_MODEL(),
							((SQIRuleModelCalendarVo) sqiRuleModelBaseVo).getVAL_CALENDAR());
				} else if (sqiRuleModelBaseVo instanceof SQIRuleModelPhraseOntologyVo) {
					// FG_NOT must be non-null here. Only "Y" sets the negation flag.
					sqiRuleModel = new SQIRuleModel_PhraseOntology(sqiRuleModelBaseVo.getID_RULE_MODEL(),
							sqiRuleModelBaseVo.getTP_USER(),
							((SQIRuleModelPhraseOntologyVo) sqiRuleModelBaseVo).getCD_ONTOLOGY(),
							((SQIRuleModelPhraseOntologyVo) sqiRuleModelBaseVo).getFG_NOT().equals("Y"));
				} else if (sqiRuleModelBaseVo instanceof SQIRuleModelConfigVo) {
					sqiRuleModel = new SQIRuleModel_Config(sqiRuleModelBaseVo.getID_RULE_MODEL(),
							sqiRuleModelBaseVo.getTP_USER(),
							((SQIRuleModelConfigVo) sqiRuleModelBaseVo).getCD_CONFIG_META(),
							((SQIRuleModelConfigVo) sqiRuleModelBaseVo).getCD_CONFIG_DATA());
				} else if (sqiRuleModelBaseVo instanceof SQIRuleModelCounselVo) {
					sqiRuleModel = new SQIRuleModel_Counsel(sqiRuleModelBaseVo.getID_RULE_MODEL(),
							sqiRuleModelBaseVo.getTP_USER(),
							((SQIRuleModelCounselVo) sqiRuleModelBaseVo).getCD_COUNSEL());
				}
				// Models are added in the per-type order established by makeRuleModel.
				ruleGroup.addSqiRuleModel(sqiRuleModel);
			}
			sqiRuleGroupList.add(ruleGroup);
		}
		return sqiRuleGroupList;

	}

	/**
	 * Copies one rule group row into an SQIRuleGroup. It supplies a default order when the order
	 * value cannot be read and a default model count of 0 when that count is null.
	 */
	private static SQIRuleGroup ruleGroupVoToRuleGroup(SQIRuleGroupVo sqiRuleGroupVo) {
		String categoryCode = sqiRuleGroupVo.getCD_SIM();
		String id_rule_group = sqiRuleGroupVo.getID_RULE_GROUP();
		String nm_rule_group = sqiRuleGroupVo.getNM_RULE_GROUP();
		String tp_rule_group_link = sqiRuleGroupVo.getTP_RULE_GROUP_LINK();
		Double pct_rule_group_max = sqiRuleGroupVo.getPCT_RULE_GROUP_MAX();
		Double pct_rule_group_min = sqiRuleGroupVo.getPCT_RULE_GROUP_MIN();
		String tp_rule_group = sqiRuleGroupVo.getTP_RULE_GROUP();
		// If the getter yields null, unboxing into int throws NullPointerException. That, like any
		// other exception here, sets the order to 1.
		int ord_rule_group;
		try {
			ord_rule_group = sqiRuleGroupVo.getORD_RULE_GROUP();
		} catch (Exception e) {
			ord_rule_group = 1;
		}
		String tp_rule_group_point = sqiRuleGroupVo.getTP_RULE_GROUP_POINT();

		String fg_all_sim_count_equal = sqiRuleGroupVo.getFG_ALL_SIM_COUNT_EQUAL();

		// A null CNT_RULE_MODEL becomes 0 before it is passed on.
		Integer ruleModelCount = sqiRuleGroupVo.getCNT_RULE_MODEL();
		if (ruleModelCount == null) {
			ruleModelCount = 0;
		}

		// The maximum percentage is passed before the minimum. TP_RULE_GROUP_LINK has no fallback,
		// so a null or unknown value throws from valueOf, and FG_ALL_SIM_COUNT_EQUAL must be
		// non-null for equals("Y").
		return new SQIRuleGroup(id_rule_group, nm_rule_group, pct_rule_group_max, pct_rule_group_min,
				SQIRuleGroupLinkType.valueOf(tp_rule_group_link), ord_rule_group, tp_rule_group, ruleModelCount,
				tp_rule_group_point, fg_all_sim_count_equal.equals("Y"));
	}
}
