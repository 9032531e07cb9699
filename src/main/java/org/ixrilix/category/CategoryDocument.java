/*
 * Builds in-memory lookup tables that map words, syllables, ontology codes and taxonomy codes to
 * category codes, and classifies a Document against them. The package-level loader methods apply
 * one database row at a time, with FG_DEL choosing between add or update and delete. memoryUpdate
 * then rebuilds the derived arrays and incrementally reloads the count-limit and unclassified
 * tables. getResult gathers candidate categories per sentence and per document, strips those hit
 * by exclusion mappings, adds the document's own tags, filters by collect rules, applies count
 * limits and finally adds unclassified fallback codes.
 */
package org.ixrilix.category;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysisResult;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.search.SearchIndex;
import org.ixrilix.ara.taxonomy.element.TaxonomyResult;
import org.ixrilix.category.element.Category;
import org.ixrilix.category.element.CategoryAllCodeManager;
import org.ixrilix.category.element.CategoryCodeManager;
import org.ixrilix.category.element.CategoryCountLimit;
import org.ixrilix.category.element.CategoryTaxonomy;
import org.ixrilix.category.element.CategoryTaxonomyManager;
import org.ixrilix.category.element.CategoryTaxonomyRule;
import org.ixrilix.category.element.CategoryTaxonomyRuleDataManager;
import org.ixrilix.category.element.CategoryUnclassified;
import org.ixrilix.category.vo.AnalysisCollectVo;
import org.ixrilix.category.vo.CategoryLimitVo;
import org.ixrilix.category.vo.CategoryOntologyMapVo;
import org.ixrilix.category.vo.CategorySyllableVo;
import org.ixrilix.category.vo.CategoryTaxonomyMapVo;
import org.ixrilix.category.vo.CategoryTaxonomyRuleDataVo;
import org.ixrilix.category.vo.CategoryTaxonomyRuleVo;
import org.ixrilix.category.vo.CategoryUnclassifiedVo;
import org.ixrilix.category.vo.CategoryWordMapVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.config.ConfigObserver;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.JdbcDataType;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.meta.MetaDataUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds every classification table as mutable instance state. The loader methods and memoryUpdate
 * write to it, and getResult only reads the maps and arrays while building a fresh result per
 * call. It registers itself with Config so the limit and collect-level settings follow
 * configuration changes.
 */
public class CategoryDocument implements ConfigObserver {

	private static final Logger logger = LoggerFactory
			.getLogger(CategoryDocument.class);

	/**
	 * Category codes whose mappings may be searched or excluded. Rows for other categories are
	 * skipped by the search and exclusion branches of the loaders, though word and syllable rows
	 * still reach the "all" maps.
	 */
	private Set<String> domainCategoryCodeSet;

	/**
	 * Word code to manager. Each value is the same object stored under that key in
	 * allSearchWordCodeMap, so a removal or setArray call on one is seen through the other.
	 */
	private Map<String, CategoryAllCodeManager> searchWordCodeMap;
	/**
	 * Syllable to manager, sharing manager instances with allSearchSyllableMap. Only syllables
	 * mapped to a domain category enter this map, and its key set is what getResult scans
	 * sentences for.
	 */
	private Map<String, CategoryAllCodeManager> searchSyllableMap;
	/**
	 * Holds every non-deleted equal-flag word mapping, including non-domain and non-search ones.
	 * getAllWordCodeManager exposes it, and memoryUpdate calls setArray through it, which also
	 * covers the shared searchWordCodeMap entries.
	 */
	private Map<String, CategoryAllCodeManager> allSearchWordCodeMap;
	private Map<String, CategoryAllCodeManager> allSearchSyllableMap;
	/**
	 * Ontology code to the categories it adds. Only domain categories with FG_EQUAL null or "Y"
	 * are stored here.
	 */
	private Map<String, CategoryCodeManager> searchOntologyMap;
	/**
	 * Taxonomy code to CategoryTaxonomy entries, each carrying a point range used to add
	 * categories in getResult.
	 */
	private Map<String, CategoryTaxonomyManager> searchTaxonomyMap;

	/**
	 * The four notSearch maps hold exclusion mappings (FG_EQUAL "N"). A hit in any of them removes
	 * the mapped categories from the document set and from every sentence set.
	 */
	private Map<String, CategoryCodeManager> notSearchWordCodeMap;
	private Map<String, CategoryCodeManager> notSearchSyllableMap;
	private Map<String, CategoryCodeManager> notSearchOntologyMap;
	private Map<String, CategoryTaxonomyManager> notSearchTaxonomyMap;

	/**
	 * Collect codes whose documents skip analysis; getResult returns only the document's category
	 * tags for them.
	 */
	private Set<String> notAnalysisCollectSet;

	/**
	 * The same map object held by the CategoryDictionary passed to the constructor, used to look
	 * up a category's level and collect settings in collectFilter.
	 */
	private Map<String, Category> categoryMap;

	/**
	 * Distinct syllable lengths, which only grow because nothing in the code removes from them.
	 * memoryUpdate copies them into the int arrays passed to SearchIndex.
	 */
	private Set<Integer> searchSyllableLengthSet;
	private Set<Integer> notSearchSyllableLengthSet;
	private int[] searchSyllableLengthArray = new int[0];
	private int[] notSearchSyllableLengthArray = new int[0];

	/**
	 * Field initializers and the instance initializer block run before this body, so the
	 * later-declared defaults (collect level 1, limit type N, limit count 1) and the rule
	 * collections already exist when updateConfig runs here.
	 */
	CategoryDocument(CategoryDictionary category) {
		this.categoryMap = category.categoryMap;

		searchWordCodeMap = new HashMap<String, CategoryAllCodeManager>();
		searchSyllableMap = new HashMap<String, CategoryAllCodeManager>();
		searchOntologyMap = new HashMap<String, CategoryCodeManager>();
		searchTaxonomyMap = new HashMap<String, CategoryTaxonomyManager>();
		notSearchWordCodeMap = new HashMap<String, CategoryCodeManager>();
		notSearchSyllableMap = new HashMap<String, CategoryCodeManager>();
		notSearchOntologyMap = new HashMap<String, CategoryCodeManager>();
		notSearchTaxonomyMap = new HashMap<String, CategoryTaxonomyManager>();
		domainCategoryCodeSet = new HashSet<String>();
		notAnalysisCollectSet = new HashSet<String>();
		countLimitMap = new HashMap<String, CategoryCountLimit>();
		allSearchWordCodeMap = new HashMap<String, CategoryAllCodeManager>();
		allSearchSyllableMap = new HashMap<String, CategoryAllCodeManager>();

		searchSyllableLengthSet = new HashSet<Integer>();
		notSearchSyllableLengthSet = new HashSet<Integer>();

		// Loads the settings once before registering for change notifications.
		updateConfig(null);
		Config.addConfigObserver(this);
	}

	@Override
	public void updateConfig(Map<String, String> configMap) {
		try {
			categoryCollectLevel = Integer.parseInt(Config
					.getConfig("category.collect.level"));
		} catch (Exception e) {
			logger.error("Config Key Error : key(category.collect.level)");
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		try {
			// The value is trimmed and upper-cased before valueOf, so " a " selects A. Any text
			// other than N, A or D throws and is logged, leaving the old type in force.
			countLimitType = CountLimitType.valueOf(Config.getConfig(
					"category.result.limit.count.type").trim().toUpperCase());
		} catch (Exception e) {
			logger.error("Config Key Error : key(category.result.limit.count.type)");
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		try {
			categoryLimitCount = Integer.parseInt(Config
					.getConfig("category.result.limit.count"));
		} catch (Exception e) {
			logger.error("Config Key Error : key(category.result.limit.count)");
			logger.error(ExceptionUtil.getStackTrace(e));
		}

	}

	void addDomainCategoryCode(String categoryCode) {
		domainCategoryCodeSet.add(categoryCode);
	}

	/**
	 * Strips the category from every search and exclusion manager and from the domain set. Map
	 * keys stay even if a manager becomes empty. Because the syllable and word search managers are
	 * shared with the "all" maps, the category also disappears from those entries. The removals
	 * are not turned into arrays here; memoryUpdate calls setArray afterwards.
	 */
	void removeDomainCategoryCode(String categoryCode) {

		Collection<CategoryAllCodeManager> categoryAllCodeManagerCollection = searchWordCodeMap
				.values();
		for (CategoryAllCodeManager categoryAllCodeManager : categoryAllCodeManagerCollection) {
			categoryAllCodeManager.remove(categoryCode);
		}

		categoryAllCodeManagerCollection = searchSyllableMap.values();
		for (CategoryAllCodeManager categoryAllCodeManager : categoryAllCodeManagerCollection) {
			categoryAllCodeManager.remove(categoryCode);
		}

		Collection<CategoryCodeManager> categoryCodeManagerCollection = searchOntologyMap
				.values();
		for (CategoryCodeManager categoryCodeManager : categoryCodeManagerCollection) {
			categoryCodeManager.remove(categoryCode);
		}

		categoryCodeManagerCollection = notSearchWordCodeMap.values();
		for (CategoryCodeManager categoryCodeManager : categoryCodeManagerCollection) {
			categoryCodeManager.remove(categoryCode);
		}

		categoryCodeManagerCollection = notSearchSyllableMap.values();
		for (CategoryCodeManager categoryCodeManager : categoryCodeManagerCollection) {
			categoryCodeManager.remove(categoryCode);
		}

		categoryCodeManagerCollection = notSearchOntologyMap.values();
		for (CategoryCodeManager categoryCodeManager : categoryCodeManagerCollection) {
			categoryCodeManager.remove(categoryCode);
		}

		Collection<CategoryTaxonomyManager> categoryTaxonomyManagerCollection = searchTaxonomyMap
				.values();
		for (CategoryTaxonomyManager categoryTaxonomyManager : categoryTaxonomyManagerCollection) {
			categoryTaxonomyManager.remove(categoryCode);
		}

		categoryTaxonomyManagerCollection = notSearchTaxonomyMap.values();
		for (CategoryTaxonomyManager categoryTaxonomyManager : categoryTaxonomyManagerCollection) {
			categoryTaxonomyManager.remove(categoryCode);
		}

		domainCategoryCodeSet.remove(categoryCode);

	}

	/**
	 * Set by addTaxonomyRule when a rule is deleted, so memoryUpdate rebuilds allNotRuleArray even
	 * when ruleChangeSet is empty.
	 */
	private boolean isTaxonomyRuleRemove = false;

	/**
	 * Unclassified codes from every unclassified root. memoryUpdate replaces the reference with a
	 * new set instead of mutating it, so a set already returned by getUnclassfiSet does not
	 * change.
	 */
	private Set<String> unclassfiSet = Collections.emptySet();

	public Set<String> getUnclassfiSet() {
		return unclassfiSet;
	}

	/**
	 * Run after a batch of loader calls. It refreshes the syllable-length arrays and calls
	 * setArray or memoryUpdate on every manager, then reads count-limit and unclassified rows
	 * changed since the last call. It ends by rebuilding rule arrays for rules and rule-data
	 * managers queued as changed.
	 */
	void memoryUpdate() {

		// The length sets only grow, so a size mismatch is enough to detect a new length. For
		// example, adding a first 4-character syllable to {2, 3} makes the set size 3 against an
		// array length of 2, which triggers a rebuild.
		if (searchSyllableLengthArray.length != searchSyllableLengthSet.size()) {
			int[] newArray = new int[searchSyllableLengthSet.size()];

			int i = 0;
			for (Integer length : searchSyllableLengthSet) {
				newArray[i] = length;
				i++;
			}

			searchSyllableLengthArray = newArray;
		}

		if (notSearchSyllableLengthArray.length != notSearchSyllableLengthSet
				.size()) {
			int[] newArray = new int[notSearchSyllableLengthSet.size()];

			int i = 0;
			for (Integer length : notSearchSyllableLengthSet) {
				newArray[i] = length;
				i++;
			}

			notSearchSyllableLengthArray = newArray;
		}

		// Only the "all" maps are walked for words and syllables because the search maps hold the
		// same manager objects; walking both would call setArray twice on one manager.
		Collection<CategoryAllCodeManager> categoryAllCodeManagerCollection = allSearchWordCodeMap
				.values();
		for (CategoryAllCodeManager categoryAllCodeManager : categoryAllCodeManagerCollection) {
			categoryAllCodeManager.setArray();
		}

		categoryAllCodeManagerCollection = allSearchSyllableMap.values();
		for (CategoryAllCodeManager categoryAllCodeManager : categoryAllCodeManagerCollection) {
			categoryAllCodeManager.setArray();
		}

		Collection<CategoryCodeManager> categoryCodeManagerCollection = searchOntologyMap
				.values();
		for (CategoryCodeManager categoryCodeManager : categoryCodeManagerCollection) {
			categoryCodeManager.setArray();
		}

		categoryCodeManagerCollection = notSearchWordCodeMap.values();
		for (CategoryCodeManager categoryCodeManager : categoryCodeManagerCollection) {
			categoryCodeManager.setArray();
		}

		categoryCodeManagerCollection = notSearchSyllableMap.values();
		for (CategoryCodeManager categoryCodeManager : categoryCodeManagerCollection) {
			categoryCodeManager.setArray();
		}

		categoryCodeManagerCollection = notSearchOntologyMap.values();
		for (CategoryCodeManager categoryCodeManager : categoryCodeManagerCollection) {
			categoryCodeManager.setArray();
		}

		Collection<CategoryTaxonomyManager> categoryTaxonomyManagerCollection = searchTaxonomyMap
				.values();
		for (CategoryTaxonomyManager categoryTaxonomyManager : categoryTaxonomyManagerCollection) {
			categoryTaxonomyManager.memoryUpdate();
		}

		categoryTaxonomyManagerCollection = notSearchTaxonomyMap.values();
		for (CategoryTaxonomyManager categoryTaxonomyManager : categoryTaxonomyManagerCollection) {
			categoryTaxonomyManager.memoryUpdate();
		}

		// countLimitTime 0 means nothing has been read yet, so every row is loaded. Later calls
		// fetch only rows whose DT_UPT_LAST is newer than the stored time.
		List<CategoryLimitVo> categoryLimitVoList = null;
		if (this.countLimitTime == 0) {
			categoryLimitVoList = JDBCVoUtil
					.getResultList(CategoryLimitVo.class);
		} else {
			Map<Integer, PrepareStatementData> prepareStatementDataMap = new HashMap<Integer, PrepareStatementData>();
			PrepareStatementData prepareStatementData = new PrepareStatementData();
			prepareStatementData.setData(countLimitTime);
			prepareStatementData.setType(JdbcDataType.DATE_TIME);
			prepareStatementDataMap.put(1, prepareStatementData);
			categoryLimitVoList = JDBCVoUtil.getResultList(
					CategoryLimitVo.class, "DT_UPT_LAST > ?",
					prepareStatementDataMap);
		}

		if (categoryLimitVoList.size() > 0) {

			logger.debug("TB_IXRILIX_CATEGORY_LIMIT update: "
					+ categoryLimitVoList.size());

			// The next watermark is taken from the last row in the list, so it equals the newest
			// update time only when rows come back in ascending DT_UPT_LAST order.
			countLimitTime = categoryLimitVoList.get(
					categoryLimitVoList.size() - 1).getDT_UPT_LAST();
			for (CategoryLimitVo categoryLimitVo : categoryLimitVoList) {
				// A "Y" delete row drops the root's limit. Any other row creates the limit if
				// missing and then overwrites its flag and count.
				if (categoryLimitVo.getFG_DEL().equals("Y")) {
					if (countLimitMap.containsKey(categoryLimitVo
							.getCD_CATEGORY_ROOT())) {
						countLimitMap.remove(categoryLimitVo
								.getCD_CATEGORY_ROOT());
						isCountLimitMapChange = true;
					}
				} else {
					CategoryCountLimit categoryCountLimit = countLimitMap
							.get(categoryLimitVo.getCD_CATEGORY_ROOT());
					if (categoryCountLimit == null) {
						categoryCountLimit = new CategoryCountLimit(
								categoryLimitVo.getCD_CATEGORY_ROOT());
						countLimitMap.put(categoryLimitVo.getCD_CATEGORY_ROOT(),
								categoryCountLimit);
						isCountLimitMapChange = true;
					}
					// Updates mutate the CategoryCountLimit already referenced by countLimitArray,
					// so a pure value change needs no array rebuild.
					categoryCountLimit.setLimit(categoryLimitVo.getFG_LIMIT());
					categoryCountLimit.setLimitCount(categoryLimitVo.getCNT_LIMIT());
				}
			}

			// countLimitArray is rebuilt only when a root was added or removed, which is what
			// isCountLimitMapChange tracks.
			if (isCountLimitMapChange) {
				countLimitArray = countLimitMap.values().toArray(
						new CategoryCountLimit[countLimitMap.size()]);
				isCountLimitMapChange = false;
			}

			categoryLimitVoList.clear();

		}
		categoryLimitVoList = null;

		List<CategoryUnclassifiedVo> unclassifiedVoList = null;
		// Uses the same incremental watermark scheme as the count-limit table, with its own time
		// field and the parameter map built by MetaDataUtil.newTimeMap.
		if (this.unclassifiedTime == 0) {
			unclassifiedVoList = JDBCVoUtil
					.getResultList(CategoryUnclassifiedVo.class);
		} else {
			Map<Integer, PrepareStatementData> prepareStatementDataMap = MetaDataUtil
					.newTimeMap(unclassifiedTime);
			unclassifiedVoList = JDBCVoUtil.getResultList(
					CategoryUnclassifiedVo.class, "DT_UPT_LAST > ?",
					prepareStatementDataMap);
		}

		if (unclassifiedVoList.size() > 0) {

			logger.debug("TB_IXRILIX_CATE_UNCLASSIFIED update: "
					+ unclassifiedVoList.size());

			this.unclassifiedTime = unclassifiedVoList.get(
					unclassifiedVoList.size() - 1).getDT_UPT_LAST();
			int size = unclassifiedVoList.size();
			boolean isChange = false;
			for (int i = 0; i < size; i++) {
				CategoryUnclassifiedVo unclassifiedVo = unclassifiedVoList
						.get(i);
				// A "Y" delete removes the root entry. Any other row ensures an entry exists and
				// sets its unclassified code. isChange marks only additions and removals, because
				// code changes happen on objects the array already holds.
				if (unclassifiedVo.getFG_DEL().equals("Y")) {
					CategoryUnclassified unclassified = unclassifiedMap
							.remove(unclassifiedVo.getCD_CATEGORY_ROOT());
					if (unclassified != null) {
						isChange = true;
					}
				} else {
					CategoryUnclassified unclassified = unclassifiedMap
							.get(unclassifiedVo.getCD_CATEGORY_ROOT());
					if (unclassified == null) {
						isChange = true;
						unclassified = new CategoryUnclassified(
								unclassifiedVo.getCD_CATEGORY_ROOT());
						unclassifiedMap.put(unclassifiedVo.getCD_CATEGORY_ROOT(),
								unclassified);

					}
					unclassified.setUnclassifiedCode(unclassifiedVo
							.getCD_UNCLASSIFIED());
				}
			}

			if (isChange) {
				// An empty map reuses the shared empty array, so getResult's length check skips
				// the fallback step.
				if (unclassifiedMap.size() == 0) {
					this.unclassifiedArray = EMPTY_UNCLASSIFIED_ARRAY;
				} else {
					unclassifiedArray = unclassifiedMap.values().toArray(
							new CategoryUnclassified[unclassifiedMap.size()]);
				}
			}

			// Rebuilt whenever any unclassified row arrived, even if only codes changed. It is
			// recomputed from the whole map, not from the delta.
			Collection<CategoryUnclassified> unclassfiColl = unclassifiedMap
					.values();
			Set<String> unclassfiSet = new HashSet<String>();
			for (CategoryUnclassified categoryUnclassified : unclassfiColl) {
				unclassfiSet.add(categoryUnclassified.getUnclassifiedCode());
			}

			// With equal sizes, finding every new code in the old set proves the sets are equal,
			// so the old reference is kept. For example, {X, Y} against the old {X, Z} finds Y
			// missing and replaces the set.
			if (unclassfiSet.size() == this.unclassfiSet.size()) {
				boolean isUnCodeChange = false;
				for (String unCode : unclassfiSet) {
					if (this.unclassfiSet.contains(unCode) == false) {
						isUnCodeChange = true;
						break;
					}
				}
				if (isUnCodeChange) {
					this.unclassfiSet = unclassfiSet;
				}
			} else {
				this.unclassfiSet = unclassfiSet;
			}

		}

		// For each changed rule, setArray rebuilds its data. Rules reporting isAllNotData are then
		// moved into or out of allNotRuleSet, and getResult checks the rules in that set for every
		// document.
		if (ruleChangeSet.size() > 0 || isTaxonomyRuleRemove) {
			boolean isAllNotChange = false;
			for (CategoryTaxonomyRule changeRule : ruleChangeSet) {
				changeRule.setArray();
				if (changeRule.isAllNotData()) {
					if (allNotRuleSet.contains(changeRule) == false) {
						isAllNotChange = true;
						allNotRuleSet.add(changeRule);
					}
				} else {
					if (allNotRuleSet.contains(changeRule)) {
						isAllNotChange = true;
						allNotRuleSet.remove(changeRule);
					}
				}
			}

			// The array is also rebuilt after a rule deletion. isTaxonomyRuleRemove is cleared
			// once the array is rebuilt.
			if (isAllNotChange || isTaxonomyRuleRemove) {
				allNotRuleArray = allNotRuleSet
						.toArray(new CategoryTaxonomyRule[allNotRuleSet.size()]);
				isTaxonomyRuleRemove = false;
			}

			ruleChangeSet.clear();
		}

		// Rule-data managers queued by addTaxonomyRule or addTaxonomyRuleData rebuild their rule
		// arrays here, and the queue is then emptied.
		if (ruleDataManagerChangeSet.size() > 0) {
			for (CategoryTaxonomyRuleDataManager changeRuleDataManager : ruleDataManagerChangeSet) {
				changeRuleDataManager.setArray();
			}

			ruleDataManagerChangeSet.clear();
		}

	}

	/**
	 * Returns the live set, so changes a caller makes affect later row filtering.
	 */
	Set<String> getDomainCategoryCodeSet() {
		return domainCategoryCodeSet;
	}

	/**
	 * Applies one word-to-category row. A "Y" delete removes the category from both the
	 * all-manager and the exclusion manager. An equal row records the mapping, and an "N" equal
	 * row records an exclusion. A given word and category therefore sits on at most one side after
	 * each row.
	 */
	void setCategoryWordMapVo(
			CategoryWordMapVo categoryWordMapVo) {
		if (categoryWordMapVo.getFG_DEL().equals("Y")) {
			CategoryAllCodeManager categoryAllCodeManager = allSearchWordCodeMap
					.get(categoryWordMapVo.getCD_WORD());
			if (categoryAllCodeManager != null) {
				categoryAllCodeManager.remove(categoryWordMapVo
						.getCD_CATEGORY());
			}

			CategoryCodeManager categoryCodeManager = notSearchWordCodeMap
					.get(categoryWordMapVo.getCD_WORD());

			if (categoryCodeManager != null) {
				categoryCodeManager
						.remove(categoryWordMapVo.getCD_CATEGORY());
			}
			
		} else if (categoryWordMapVo.getFG_EQUAL().equals("Y")) {
			CategoryCodeManager categoryCodeManager = notSearchWordCodeMap
					.get(categoryWordMapVo.getCD_WORD());
			if (categoryCodeManager != null) {
				categoryCodeManager.remove(categoryWordMapVo.getCD_CATEGORY());
			}

			boolean isNew = false;
			CategoryAllCodeManager categoryAllCodeManager = allSearchWordCodeMap
					.get(categoryWordMapVo.getCD_WORD());
			if (categoryAllCodeManager == null) {
				categoryAllCodeManager = new CategoryAllCodeManager();
				allSearchWordCodeMap.put(categoryWordMapVo.getCD_WORD(),
						categoryAllCodeManager);
				isNew = true;
			}
			categoryAllCodeManager.addCodeInAll(categoryWordMapVo
					.getCD_CATEGORY());

			if (categoryWordMapVo.getFG_SEARCH_WORD().equals("Y")
					&& domainCategoryCodeSet.contains(categoryWordMapVo
							.getCD_CATEGORY())) {
				categoryAllCodeManager.add(categoryWordMapVo.getCD_CATEGORY());
				if (searchWordCodeMap.containsKey(categoryWordMapVo
						.getCD_WORD()) == false) {
					searchWordCodeMap.put(categoryWordMapVo.getCD_WORD(),
							categoryAllCodeManager);
				}
			}
		} else if (categoryWordMapVo.getFG_EQUAL().equals("N")) {
			CategoryAllCodeManager categoryAllCodeManager = allSearchWordCodeMap
					.get(categoryWordMapVo.getCD_WORD());
			if (categoryAllCodeManager != null) {
				categoryAllCodeManager.remove(categoryWordMapVo
						.getCD_CATEGORY());
			}

			if (domainCategoryCodeSet
					.contains(categoryWordMapVo.getCD_CATEGORY()) == false) {
				return;
			}

			CategoryCodeManager categoryCodeManager = notSearchWordCodeMap
					.get(categoryWordMapVo.getCD_WORD());
			if (categoryCodeManager == null) {
				categoryCodeManager = new CategoryCodeManager();
				notSearchWordCodeMap.put(categoryWordMapVo.getCD_WORD(),
						categoryCodeManager);
			}
			categoryCodeManager.add(categoryWordMapVo.getCD_CATEGORY());
		}

	}

	/**
	 * A collect code is in the no-analysis set only when its latest row is not deleted and
	 * FG_ANALYSIS trims to "N". A delete, a null flag or any other value clears it. For example, "
	 * N " adds the code and "Y" removes it.
	 */
	void addAnalysisCollectVo(AnalysisCollectVo analysisCollectVo) {
		if (analysisCollectVo.getFG_DEL().equals("Y")) {
			notAnalysisCollectSet.remove(analysisCollectVo.getCD_COLLECT());
		} else {
			if (analysisCollectVo.getFG_ANALYSIS() == null) {
				notAnalysisCollectSet.remove(analysisCollectVo.getCD_COLLECT());
			} else if (analysisCollectVo.getFG_ANALYSIS().trim().equals("N")) {
				notAnalysisCollectSet.add(analysisCollectVo.getCD_COLLECT());
			} else {
				notAnalysisCollectSet.remove(analysisCollectVo.getCD_COLLECT());
			}
		}
	}

	/**
	 * Applies one syllable row in the same three ways as word rows, except that a null FG_EQUAL
	 * counts as "Y". Each syllable's length is recorded so SearchIndex can be given the lengths to
	 * try.
	 */
	void addCategorySyllableVo(
			CategorySyllableVo categorySyllableVo) {
		if (categorySyllableVo.getFG_DEL().equals("Y")) {
			CategoryAllCodeManager allSyllableManager = allSearchSyllableMap
					.get(categorySyllableVo.getSYLLABLE());
			if (allSyllableManager != null) {
				allSyllableManager.remove(categorySyllableVo.getCD_CATEGORY());
			}

			CategoryCodeManager categoryCodeManager = notSearchSyllableMap
					.get(categorySyllableVo.getSYLLABLE());

			if (categoryCodeManager != null) {
				categoryCodeManager.remove(categorySyllableVo.getCD_CATEGORY());
			}
			
		} else if (categorySyllableVo.getFG_EQUAL() == null
				|| categorySyllableVo.getFG_EQUAL().equals("Y")) {
			CategoryCodeManager categoryCodeManager = notSearchSyllableMap
					.get(categorySyllableVo.getSYLLABLE());
			if (categoryCodeManager != null) {
				categoryCodeManager.remove(categorySyllableVo.getCD_CATEGORY());
			}

			// Domain status is read once because it decides both the searchSyllableMap entry and
			// whether add and the length record happen.
			boolean isDomainCategory = false;
			if (domainCategoryCodeSet.contains(categorySyllableVo
					.getCD_CATEGORY())) {
				isDomainCategory = true;
			}

			CategoryAllCodeManager categoryAllCodeManager = allSearchSyllableMap
					.get(categorySyllableVo.getSYLLABLE());
			if (categoryAllCodeManager == null) {
				categoryAllCodeManager = new CategoryAllCodeManager();
				allSearchSyllableMap.put(categorySyllableVo.getSYLLABLE(),
						categoryAllCodeManager);
				// The syllable enters searchSyllableMap when its manager is created for a domain
				// category, or below when a later row maps it to a domain category.
				if (isDomainCategory) {
					searchSyllableMap.put(categorySyllableVo.getSYLLABLE(),
							categoryAllCodeManager);
				}
			}

			if (isDomainCategory) {
				if (searchSyllableMap.containsKey(categorySyllableVo
						.getSYLLABLE()) == false) {
					searchSyllableMap.put(categorySyllableVo.getSYLLABLE(),
							categoryAllCodeManager);
				}
				categoryAllCodeManager
						.add(categorySyllableVo.getCD_CATEGORY());
				searchSyllableLengthSet.add(categorySyllableVo.getSYLLABLE()
						.length());
			}
			// Runs for domain and non-domain categories alike, so allSearchSyllableMap knows every
			// equal mapping.
			categoryAllCodeManager.addCodeInAll(categorySyllableVo
					.getCD_CATEGORY());

		} else if (categorySyllableVo.getFG_EQUAL().equals("N")) {
			CategoryAllCodeManager allSyllableManager = allSearchSyllableMap
					.get(categorySyllableVo.getSYLLABLE());
			if (allSyllableManager != null) {
				allSyllableManager.remove(categorySyllableVo.getCD_CATEGORY());
			}

			if (domainCategoryCodeSet.contains(categorySyllableVo
					.getCD_CATEGORY())) {
				CategoryCodeManager categoryCodeManager = notSearchSyllableMap
						.get(categorySyllableVo.getSYLLABLE());
				if (categoryCodeManager == null) {
					categoryCodeManager = new CategoryCodeManager();
					notSearchSyllableMap.put(categorySyllableVo.getSYLLABLE(),
							categoryCodeManager);
				}
				categoryCodeManager.add(categorySyllableVo.getCD_CATEGORY());
			}
			// This length is recorded even for non-domain categories, for which no exclusion entry
			// was made above.
			notSearchSyllableLengthSet.add(categorySyllableVo.getSYLLABLE()
					.length());
		}
	}

	/**
	 * Applies one ontology row. A delete is applied to both the search and the exclusion side
	 * without checking FG_EQUAL. Non-deleted rows for non-domain categories are ignored. A null or
	 * "Y" FG_EQUAL adds a search mapping, "N" adds an exclusion, and any other value is ignored.
	 */
	void addCategoryOntologyMapVo(
			CategoryOntologyMapVo categoryOntologyMapVo) {
		if (categoryOntologyMapVo.getFG_DEL().equals("Y")) {
			CategoryCodeManager categoryCodeManager = searchOntologyMap
					.get(categoryOntologyMapVo.getCD_ONTOLOGY());
			if (categoryCodeManager != null) {
				categoryCodeManager.remove(categoryOntologyMapVo
						.getCD_CATEGORY());
			}

			categoryCodeManager = notSearchOntologyMap
					.get(categoryOntologyMapVo.getCD_ONTOLOGY());
			if (categoryCodeManager != null) {
				categoryCodeManager.remove(categoryOntologyMapVo
						.getCD_CATEGORY());
			}
			
			return;
		}

		if (domainCategoryCodeSet.contains(categoryOntologyMapVo
				.getCD_CATEGORY()) == false) {
			return;
		}

		if (categoryOntologyMapVo.getFG_EQUAL() == null
				|| categoryOntologyMapVo.getFG_EQUAL().equals("Y")) {
			CategoryCodeManager categoryCodeManager = searchOntologyMap
					.get(categoryOntologyMapVo.getCD_ONTOLOGY());
			if (categoryCodeManager == null) {
				categoryCodeManager = new CategoryCodeManager();
				searchOntologyMap.put(categoryOntologyMapVo.getCD_ONTOLOGY(),
						categoryCodeManager);
			}
			categoryCodeManager.add(categoryOntologyMapVo.getCD_CATEGORY());
		} else if (categoryOntologyMapVo.getFG_EQUAL().equals("N")) {
			CategoryCodeManager categoryCodeManager = notSearchOntologyMap
					.get(categoryOntologyMapVo.getCD_ONTOLOGY());
			if (categoryCodeManager == null) {
				categoryCodeManager = new CategoryCodeManager();
				notSearchOntologyMap.put(categoryOntologyMapVo.getCD_ONTOLOGY(),
						categoryCodeManager);
			}
			categoryCodeManager.add(categoryOntologyMapVo.getCD_CATEGORY());
		}
	}

	/**
	 * Applies one taxonomy row. Unlike ontology rows, a delete is routed by FG_EQUAL, with null or
	 * "Y" going to the search map and anything else to the exclusion map, so it only reaches the
	 * side matching its current flag.
	 */
	void addCategoryTaxonomyMapVo(
			CategoryTaxonomyMapVo categoryTaxonomyMapVo) {
		if (categoryTaxonomyMapVo.getFG_DEL().equals("Y")) {
			if (categoryTaxonomyMapVo.getFG_EQUAL() == null
					|| categoryTaxonomyMapVo.getFG_EQUAL().equals("Y")) {
				CategoryTaxonomyManager categoryTaxonomyManager = searchTaxonomyMap
						.get(categoryTaxonomyMapVo.getCD_TAXONOMY());
				if (categoryTaxonomyManager != null) {
					categoryTaxonomyManager.remove(categoryTaxonomyMapVo
							.getCD_CATEGORY());
				}
			}else {
				CategoryTaxonomyManager categoryTaxonomyManager = notSearchTaxonomyMap
						.get(categoryTaxonomyMapVo.getCD_TAXONOMY());
				if (categoryTaxonomyManager != null) {
					categoryTaxonomyManager.remove(categoryTaxonomyMapVo
							.getCD_CATEGORY());
				}
			}

		} else {
			if (domainCategoryCodeSet.contains(categoryTaxonomyMapVo
					.getCD_CATEGORY()) == false) {
				return;
			}

			// Each non-deleted row builds a new CategoryTaxonomy. A null PT_TAXONOMY becomes 0, so
			// the lower bound always exists, while a null PT_TAXONOMY_MAX is kept as null and
			// getResult treats that as having no upper bound.
			CategoryTaxonomy categoryTaxonomy = new CategoryTaxonomy();
			categoryTaxonomy.setCategoryCode(categoryTaxonomyMapVo
					.getCD_CATEGORY());
			Double taxonomyPoint = categoryTaxonomyMapVo.getPT_TAXONOMY();
			if (taxonomyPoint == null) {
				categoryTaxonomy.setPoint(0d);
			} else {
				categoryTaxonomy.setPoint(taxonomyPoint);
			}
			Double taxonomyMaxPoint = categoryTaxonomyMapVo.getPT_TAXONOMY_MAX();
			categoryTaxonomy.setMaxPoint(taxonomyMaxPoint);

			if (categoryTaxonomyMapVo.getFG_EQUAL() == null
					|| categoryTaxonomyMapVo.getFG_EQUAL().equals("Y")) {
				CategoryTaxonomyManager categoryTaxonomyManager = searchTaxonomyMap
						.get(categoryTaxonomyMapVo.getCD_TAXONOMY());
				if (categoryTaxonomyManager == null) {
					categoryTaxonomyManager = new CategoryTaxonomyManager();
					searchTaxonomyMap.put(categoryTaxonomyMapVo.getCD_TAXONOMY(),
							categoryTaxonomyManager);
				}
				categoryTaxonomyManager.add(categoryTaxonomy);
			} else if (categoryTaxonomyMapVo.getFG_EQUAL().equals("N")) {
				CategoryTaxonomyManager categoryTaxonomyManager = notSearchTaxonomyMap
						.get(categoryTaxonomyMapVo.getCD_TAXONOMY());
				if (categoryTaxonomyManager == null) {
					categoryTaxonomyManager = new CategoryTaxonomyManager();
					notSearchTaxonomyMap.put(categoryTaxonomyMapVo.getCD_TAXONOMY(),
							categoryTaxonomyManager);
				}
				categoryTaxonomyManager.add(categoryTaxonomy);
			}
		}
	}

	/**
	 * Returns a result without detail cases.
	 */
	public CategoryDocumentResult getResult(Document document) {

		return getResult(document, false);

	}

	/**
	 * Builds the category set and the per-sentence category sets for one document. When
	 * isDetailResult is true, it also records which word, syllable, ontology, taxonomy or rule
	 * produced each category. The document is text-mined on demand if that has not happened yet.
	 */
	public CategoryDocumentResult getResult(Document document,
			boolean isDetailResult) {

		CategoryDocumentResult categoryDocumentResult = new CategoryDocumentResult(
				document, isDetailResult);

		Set<String> categorySet = new HashSet<String>();
		Map<Integer, Set<String>> sentenceCategorySetMap = new HashMap<Integer, Set<String>>();

		categoryDocumentResult.setCategorySet(categorySet);
		categoryDocumentResult.setSentenceCategorySetMap(sentenceCategorySetMap);

		// For a no-analysis collect, only the document's category tags are returned. Collect
		// filtering, count limits and unclassified fallback do not run, and the sentence map stays
		// empty.
		if (document.getCollectCode() != null
				&& notAnalysisCollectSet.contains(document.getCollectCode())) {
			if (document.getCategoryTagArray() != null) {
				String[] categoryTagArray = document.getCategoryTagArray();
				for (String categoryTag : categoryTagArray) {
					categorySet.add(categoryTag);
				}
			}

			return categoryDocumentResult;
		}

		if (document.isTextMining() == false) {
			TextMining.mining(document);
		}

		List<Sentence> sentenceList = document.getSentenceList();
		// Falls back to the shared dictionary when the document carries none; it is used only for
		// detail-case syllable values.
		WordDictionary wordDictionary = document.getWordDictionary();
		if (wordDictionary == null) {
			wordDictionary = WordDictionary.getInstance();
		}

		int sentenceSize = sentenceList.size();
		for (int i = 0; i < sentenceSize; i++) {
			Sentence sentence = sentenceList.get(i);

			WordExtractResult wordExtractResult = sentence
					.getWordExtractResult();

			List<ExtractWord> extractWordList = wordExtractResult
					.getExtractWordList();
			// Each extracted word is looked up by its word code, and, unless isExtractOriginal is
			// set, by its extract word code as well. Hits add categories to both the document set
			// and sentence i's set.
			for (ExtractWord extractWord : extractWordList) {
				CategoryCodeManager categoryCodeManager = searchWordCodeMap
						.get(extractWord.getWordCode());
				addCategoryCode(categorySet, sentenceCategorySetMap, i,
						categoryCodeManager);

				if (isDetailResult && categoryCodeManager != null) {
					String syllableValue = wordDictionary.getSyllableValue(
							extractWord.getWordCode(), document.getLangCode());
					String[] categoryCodeArray = categoryCodeManager
							.getCodeArray();

					for (String categoryCode : categoryCodeArray) {
						categoryDocumentResult.addDetailCase(categoryCode,
								extractWord, syllableValue);
					}
				}

				if (extractWord.isExtractOriginal()) {
					continue;
				}

				categoryCodeManager = searchWordCodeMap.get(extractWord
						.getExtractWordCode());

				if (categoryCodeManager == null) {
					continue;
				}

				addCategoryCode(categorySet, sentenceCategorySetMap, i,
						categoryCodeManager);

				if (isDetailResult && categoryCodeManager != null) {
					String syllableValue = wordDictionary.getSyllableValue(
							extractWord.getWordCode(), document.getLangCode());
					String[] categoryCodeArray = categoryCodeManager
							.getCodeArray();

					for (String categoryCode : categoryCodeArray) {
						categoryDocumentResult.addDetailCase(categoryCode,
								extractWord, syllableValue);
					}
				}
			}

			// Finds the domain search syllables present in the sentence text, passing the current
			// length array. Syllables added after the last memoryUpdate have a key in the map but
			// may have no length entry in the array yet.
			Set<String> searchSet = SearchIndex
					.getSearchSet(sentence.getValue(),
							searchSyllableMap.keySet(),
							searchSyllableLengthArray);

			for (String search : searchSet) {
				CategoryCodeManager categoryCodeManager = searchSyllableMap
						.get(search);
				addCategoryCode(categorySet, sentenceCategorySetMap, i,
						categoryCodeManager);

				if (isDetailResult && categoryCodeManager != null) {
					String[] categoryCodeArray = categoryCodeManager
							.getCodeArray();

					for (String categoryCode : categoryCodeArray) {
						categoryDocumentResult.addDetailCase(categoryCode,
								search, null);
					}
				}
			}

		}

		// Ontology hits add categories to the document set. They are also added to the set of
		// every sentence listed as a start sentence line for any analysis result of that ontology.
		Map<String, OntologyResult> ontologyResultMap = document
				.getOntologyResultMap();
		Collection<OntologyResult> ontologyResultCollection = ontologyResultMap
				.values();
		for (OntologyResult ontologyResult : ontologyResultCollection) {

			CategoryCodeManager categoryCodeManager = searchOntologyMap
					.get(ontologyResult.getOntologyCode());
			if (categoryCodeManager == null) {
				continue;
			}

			String[] categoryCodeArray = categoryCodeManager.getCodeArray();
			for (String categoryCode : categoryCodeArray) {
				categorySet.add(categoryCode);
			}

			Set<Integer> lineSet = new HashSet<Integer>();
			List<OntologyAnalysisResult> ontologyAnalysisResultList = ontologyResult
					.getOntologyAnalysisResultList();
			for (OntologyAnalysisResult ontologyAnalysisResult : ontologyAnalysisResultList) {
				lineSet.addAll(ontologyAnalysisResult
						.getStartSentenceLineList());
			}

			for (int line : lineSet) {
				for (String categoryCode : categoryCodeArray) {
					Set<String> sentenceCategorySet = sentenceCategorySetMap
							.get(line);
					if (sentenceCategorySet == null) {
						sentenceCategorySet = new HashSet<String>();
						sentenceCategorySetMap.put(line, sentenceCategorySet);
					}
					sentenceCategorySet.add(categoryCode);
				}
			}

			if (isDetailResult) {
				for (String categoryCode : categoryCodeArray) {
					categoryDocumentResult.addDetailCase(categoryCode,
							ontologyResult, null);
				}
			}
		}

		// Taxonomy results are keyed by taxonomy code. A category is added when its point is at
		// most the document's point and, if a maximum is set, the document's point is at most that
		// maximum. For example, with point 0.3 and max 0.8, a score of 0.5 adds the category and
		// 0.9 does not. These categories are not added to sentence sets.
		Map<String, TaxonomyResult> taxonomyResultMap = document
				.getTaxonomyResultMap();
		Set<String> taxonomyCodeSet = taxonomyResultMap.keySet();
		for (String taxonomyCode : taxonomyCodeSet) {
			CategoryTaxonomyManager categoryTaxonomyManager = searchTaxonomyMap
					.get(taxonomyCode);
			if (categoryTaxonomyManager == null) {
				continue;
			}
			
			CategoryTaxonomy[] categoryTaxonomyArray = categoryTaxonomyManager.getCategoryTaxonomyArray();
			TaxonomyResult taxonomyResult = taxonomyResultMap.get(taxonomyCode);
			double taxPoint = taxonomyResult.getPoint();
			for (CategoryTaxonomy categoryTaxonomy : categoryTaxonomyArray) {
				if(categoryTaxonomy.getPoint() <= taxPoint){
					if(categoryTaxonomy.getMaxPoint() == null){
						categorySet.add(categoryTaxonomy.getCategoryCode());
						
						if (isDetailResult) {
							categoryDocumentResult.addDetailCase(categoryTaxonomy.getCategoryCode(),
									taxonomyResult, null);
						}
					}else{
						if(categoryTaxonomy.getMaxPoint() >= taxPoint){
							categorySet.add(categoryTaxonomy.getCategoryCode());
							
							if (isDetailResult) {
								categoryDocumentResult.addDetailCase(categoryTaxonomy.getCategoryCode(),
										taxonomyResult, null);
							}
						}
					}
				}
				
			}
		}

		// Rules in allNotRuleArray are checked for every document. Rules indexed under a taxonomy
		// code present in the document are added as well, and the HashSet makes each rule be
		// evaluated once even if it is reachable from several codes.
		Set<CategoryTaxonomyRule> checkRuleSet = null;

		if (allNotRuleArray.length > 0) {
			checkRuleSet = new HashSet<CategoryTaxonomyRule>();
			for (CategoryTaxonomyRule categoryTaxonomyRule : allNotRuleArray) {
				checkRuleSet.add(categoryTaxonomyRule);
			}
		}

		for (String taxonomyCode : taxonomyCodeSet) {
			CategoryTaxonomyRuleDataManager ruleDataManager = taxonomyRuleDataManagerMap
					.get(taxonomyCode);
			if (ruleDataManager == null) {
				continue;
			}

			CategoryTaxonomyRule[] ruleArray = ruleDataManager.getRuleArray();
			if (ruleArray.length > 0) {

				if (checkRuleSet == null) {
					checkRuleSet = new HashSet<CategoryTaxonomyRule>();
				}

				for (CategoryTaxonomyRule categoryTaxonomyRule : ruleArray) {
					checkRuleSet.add(categoryTaxonomyRule);
				}
			}
		}

		// A rule that matches the document's taxonomy results adds its category code to the
		// document set only.
		if (checkRuleSet != null) {
			for (CategoryTaxonomyRule categoryTaxonomyRule : checkRuleSet) {
				if (categoryTaxonomyRule.isRule(taxonomyResultMap)) {
					categorySet.add(categoryTaxonomyRule.getCategoryCode());
					if (isDetailResult) {
						categoryDocumentResult.addDetailCase(categoryTaxonomyRule.getCategoryCode(),
								categoryTaxonomyRule, null);
					}
				}
			}
		}

		// A live view of the sentence sets. No sentence set is created after this point, so the
		// view stays complete for the exclusion steps.
		Collection<Set<String>> sentenceCategorySetCollection = sentenceCategorySetMap
				.values();

		
		// Exclusion pass: from here on, mapped categories are removed from the document set and
		// from every sentence set, not just the sentence where the hit occurred.
		for (int i = 0; i < sentenceSize; i++) {
			Sentence sentence = sentenceList.get(i);

			WordExtractResult wordExtractResult = sentence
					.getWordExtractResult();

			// <NOTSEARCHWORD>
			CategoryCodeManager categoryCodeManager;
			List<ExtractWord> extractWordList = wordExtractResult
					.getExtractWordList();
			for (ExtractWord extractWord : extractWordList) {
				categoryCodeManager = notSearchWordCodeMap
						.get(extractWord.getWordCode());

				notSearchRemove(categorySet, sentenceCategorySetCollection,
						categoryCodeManager);
				
				if (extractWord.isExtractOriginal()) {
					continue;
				}

				categoryCodeManager = notSearchWordCodeMap.get(extractWord
						.getExtractWordCode());

				if (categoryCodeManager == null) {
					continue;
				}

				notSearchRemove(categorySet, sentenceCategorySetCollection,
						categoryCodeManager);
			}

		}

		// Exclusion syllables are searched in the title with the length array. The contents are
		// searched with the two-argument overload, which takes no length array.
		Set<String> notSearchSet = SearchIndex.getSearchSet(
				document.getTitle(), notSearchSyllableMap.keySet(),
				notSearchSyllableLengthArray);

		for (String notSearch : notSearchSet) {
			CategoryCodeManager categoryCodeManager = notSearchSyllableMap
					.get(notSearch);
			notSearchRemove(categorySet, sentenceCategorySetCollection,
					categoryCodeManager);
		}

		notSearchSet = SearchIndex.getSearchSet(
				document.getContents(), notSearchSyllableMap.keySet());

		for (String notSearch : notSearchSet) {
			CategoryCodeManager categoryCodeManager = notSearchSyllableMap
					.get(notSearch);
			notSearchRemove(categorySet, sentenceCategorySetCollection,
					categoryCodeManager);
		}

		for (OntologyResult ontologyResult : ontologyResultCollection) {
			CategoryCodeManager categoryCodeManager = notSearchOntologyMap
					.get(ontologyResult.getOntologyCode());
			if (categoryCodeManager == null) {
				continue;
			}

			notSearchRemove(categorySet, sentenceCategorySetCollection,
					categoryCodeManager);
		}
		
		// Uses the same point range as the search pass, but removes matching categories.
		for (String taxonomyCode : taxonomyCodeSet) {
			CategoryTaxonomyManager categoryTaxonomyManager = notSearchTaxonomyMap
					.get(taxonomyCode);
			if (categoryTaxonomyManager == null) {
				continue;
			}
			
			CategoryTaxonomy[] categoryTaxonomyArray = categoryTaxonomyManager.getCategoryTaxonomyArray();
			double taxPoint = taxonomyResultMap.get(taxonomyCode).getPoint();
			for (CategoryTaxonomy categoryTaxonomy : categoryTaxonomyArray) {
				if(categoryTaxonomy.getPoint() <= taxPoint){
					if(categoryTaxonomy.getMaxPoint() == null){
						categorySet.remove(categoryTaxonomy.getCategoryCode());
						for (Set<String> sentenceCategorySet : sentenceCategorySetCollection) {
							sentenceCategorySet.remove(categoryTaxonomy.getCategoryCode());
						}
						
					}else{
						if(categoryTaxonomy.getMaxPoint() >= taxPoint){
							categorySet.remove(categoryTaxonomy.getCategoryCode());
							for (Set<String> sentenceCategorySet : sentenceCategorySetCollection) {
								sentenceCategorySet.remove(categoryTaxonomy.getCategoryCode());
							}
						}
					}
				}
			}
		}
		
		// Tags are added after all exclusions, so exclusion mappings never remove them. Collect
		// filtering and count limits below still apply to them.
		if (document.getCategoryTagArray() != null) {
			String[] categoryTagArray = document.getCategoryTagArray();
			for (String categoryTag : categoryTagArray) {
				categorySet.add(categoryTag);
			}
		}		

		collectFilter(categoryDocumentResult);
		
		// Type N, the default, applies no count limit.
		if(countLimitType == CountLimitType.A){
			categoryLimitTypeA(categoryDocumentResult);
		}else if(countLimitType == CountLimitType.D){
			categoryLimitTypeD(categoryDocumentResult);
		}
		
		// For each unclassified root, if no code in the set starts with that root code, the root's
		// unclassified code is added. For example, root "001" with set {"002004"} adds its code.
		// Codes added here join the set, so they can count as classified for later roots.
		if(unclassifiedArray.length > 0){
			for(CategoryUnclassified unclassified : unclassifiedArray){
				boolean isUnclassified = true;
				String parentsCategoryCode = unclassified.getCategoryCode();
				for(String categoryCode : categorySet){
					if(categoryCode.startsWith(parentsCategoryCode)){
						isUnclassified = false;
						break;
					}
				}
				if(isUnclassified){
					categorySet.add(unclassified.getUnclassifiedCode());
				}
			}
		}
		
		return categoryDocumentResult;
	}

	/**
	 * Adds every code of a manager to the document set and to sentence i's set, creating the
	 * sentence set on first use. A null manager means no mapping and is ignored.
	 */
	private void addCategoryCode(Set<String> categorySet,
			Map<Integer, Set<String>> sentenceCategorySetMap, int i,
			CategoryCodeManager categoryCodeManager) {
		if (categoryCodeManager == null) {
			return;
		}

		String[] categoryCodeArray = categoryCodeManager.getCodeArray();
		for (String categoryCode : categoryCodeArray) {

			categorySet.add(categoryCode);
			Set<String> sentenceCategorySet = sentenceCategorySetMap.get(i);
			if (sentenceCategorySet == null) {
				sentenceCategorySet = new HashSet<String>();
				sentenceCategorySetMap.put(i, sentenceCategorySet);
			}
			sentenceCategorySet.add(categoryCode);
		}
	}

	/**
	 * Removes every code of a manager from the document set and from all sentence sets. A null
	 * manager is ignored.
	 */
	private void notSearchRemove(Set<String> categorySet,
			Collection<Set<String>> sentenceCategorySetCollcection,
			CategoryCodeManager categoryCodeManager) {

		if (categoryCodeManager == null) {
			return;
		}

		String[] categoryCodeArray = categoryCodeManager.getCodeArray();
		for (String categoryCode : categoryCodeArray) {
			categorySet.remove(categoryCode);

			for (Set<String> sentenceCategorySet : sentenceCategorySetCollcection) {
				sentenceCategorySet.remove(categoryCode);
			}
		}

	}

	/**
	 * Lets callers check the no-analysis rule for a collect without building a result.
	 */
	boolean isNotAnalysisCollect(String collectCode) {
		return notAnalysisCollectSet.contains(collectCode);
	}

	/**
	 * The level whose categories carry collect rules. It is read from category.collect.level, and
	 * 1 is used until a valid value loads.
	 */
	private int categoryCollectLevel = 1;

	/**
	 * Iterates over an array copy because codes are removed from the set during the loop. For
	 * categories below the collect level, the ancestor at that level supplies in-collect and
	 * out-collect prefix lists that decide whether the document's collect code may keep the
	 * category.
	 */
	private void collectFilter(CategoryDocumentResult categoryDocumentResult) {

		Set<String> categoryCodeSet = categoryDocumentResult.getCategorySet();
		Collection<Set<String>> senCategoryCodeSetCollection = categoryDocumentResult
				.getSentenceCategorySetMap().values();

		String[] categoryCodeArray = categoryCodeSet
				.toArray(new String[categoryCodeSet.size()]);
		for (String categoryCode : categoryCodeArray) {
			Category category = categoryMap.get(categoryCode);
			// Codes unknown to categoryMap or at a level above the collect level are never
			// filtered. A category exactly at the collect level has a gap of 0, so no ancestor is
			// looked up and it is kept too.
			if (category != null && category.getLevel() >= categoryCollectLevel) {

				int level = category.getLevel();
				int levelGap = level - categoryCollectLevel;

				Category categoryCollectInfo = null;

				// each category level adds three characters to the code
				if (levelGap > 0) {
					int lengthGap = levelGap * 3;
					if (categoryCode.length() > lengthGap) {
						// For example, level 3 with collect level 1 gives a gap of 2, so six
						// characters are cut and "001002003" is checked against ancestor "001". If
						// the code is not longer than the cut, no ancestor is used.
						String categoryCollectInfoCode = categoryCode
								.substring(0, categoryCode.length() - lengthGap);
						categoryCollectInfo = categoryMap
								.get(categoryCollectInfoCode);
					}
				}

				if (categoryCollectInfo != null
						&& categoryCollectInfo.isCollect()) {

					Document document = categoryDocumentResult.getDocumnet();
					String collectCode = document.getCollectCode();

					// In-collect rule: the category survives only when the collect code starts
					// with one of the listed prefixes. A document without a collect code always
					// loses it.
					if (categoryCollectInfo.isInCollect()) {
						String[] inCollectArray = categoryCollectInfo
								.getInCollectArray();
						if (collectCode != null) {

							boolean isCategory = false;
							for (String inCollectCode : inCollectArray) {
								if (collectCode.startsWith(inCollectCode)) {
									isCategory = true;
									break;
								}
							}

							if (isCategory == false) {
								categoryCodeSet.remove(categoryCode);
								for (Set<String> senCategoryCodeSet : senCategoryCodeSetCollection) {
									senCategoryCodeSet.remove(categoryCode);
								}
							}

						} else {
							categoryCodeSet.remove(categoryCode);
							for (Set<String> senCategoryCodeSet : senCategoryCodeSetCollection) {
								senCategoryCodeSet.remove(categoryCode);
							}
						}

					}

					// Out-collect rule: the category is removed when the collect code starts with
					// any listed prefix. A document without a collect code keeps it. Both rules
					// may apply to the same category.
					if (categoryCollectInfo.isOutCollect()) {
						String[] outCollectArray = categoryCollectInfo
								.getOutCollectArray();
						if (collectCode != null) {
							for (String outCollectCode : outCollectArray) {
								if (collectCode.startsWith(outCollectCode)) {
									categoryCodeSet.remove(categoryCode);
									for (Set<String> senCategoryCodeSet : senCategoryCodeSetCollection) {
										senCategoryCodeSet.remove(categoryCode);
									}
								}
							}
						}
					}

				}

			}
		}
	}
	
	/**
	 * N applies no limit, A caps the whole result at category.result.limit.count, and D applies
	 * per-root limits loaded from the limit table.
	 */
	enum CountLimitType{
		N,
		A,
		D
		;
	}
	
	/**
	 * Both values keep their defaults until updateConfig reads valid settings.
	 */
	private CountLimitType countLimitType = CountLimitType.N;
	private int categoryLimitCount = 1;
	/**
	 * Makes an invalid limit be logged only once until a valid limit is seen again.
	 */
	private boolean isLimitError = false;
	/**
	 * Caps the whole category set at categoryLimitCount. Values below -1 are rejected. Codes
	 * ranked by the taxonomy result stored under the same code are preferred, with higher points
	 * first; codes without one follow in ascending string order.
	 */
	private void categoryLimitTypeA(CategoryDocumentResult categoryDocumentResult){
		Set<String> categoryCodeSet = categoryDocumentResult.getCategorySet();
		
		if(categoryLimitCount < -1){
			if(isLimitError == false){
				logger.error("config check category.result.limit.count " + categoryLimitCount);
				isLimitError = true;
			}
			return;
		}
		isLimitError = false;
		
		if(categoryCodeSet.size() <= categoryLimitCount){
			return;
		}
		
		Map<String, TaxonomyResult> taxonomyResultMap = categoryDocumentResult.getDocumnet().getTaxonomyResultMap();
		
		// Single-slot selection. Any code with a taxonomy result beats one without, a higher point
		// replaces a lower one, and among codes without results the smallest string wins. For
		// example, {"B", "A", "C" with 0.7} keeps C, and {"B", "A"} keeps A. Ties in point keep
		// whichever the HashSet yields first.
		if(categoryLimitCount == 1){
			String categoryCode = null;
			TaxonomyResult taxResult = null;
			for (String checkCode : categoryCodeSet) {
				if (categoryCode == null) {
					categoryCode = checkCode;
					taxResult = taxonomyResultMap.get(categoryCode);
				} else {
					TaxonomyResult checkTaxResult = taxonomyResultMap.get(checkCode);
					if (checkTaxResult == null) {
						if (taxResult == null && checkCode.compareTo(categoryCode) < 0) {
							categoryCode = checkCode;
							taxResult = checkTaxResult;
						}
					} else {
						if (taxResult == null) {
							categoryCode = checkCode;
							taxResult = checkTaxResult;
						} else if (taxResult.getPoint() < checkTaxResult
								.getPoint()) {
							categoryCode = checkCode;
							taxResult = checkTaxResult;
						}
					}
				}
			}
			
			categoryCodeSet.clear();
			categoryCodeSet.add(categoryCode);
		}else{
			// Keeps a list ordered by descending point, followed by codes without results in
			// ascending string order. A code is inserted where it ranks, or appended only while
			// there is room, and the tail is cut back to the limit after each insert. For example,
			// with limit 2 and input X(0.5), Y(none), Z(0.9), the list goes [X], then [X,Y], then
			// [Z,X,Y], cut to [Z,X].
			List<String> categoryCodeList = new LinkedList<String>();
			
			for (String checkCode : categoryCodeSet) {
				if(categoryCodeList.size() == 0){
					categoryCodeList.add(checkCode);
				}else{
					boolean isAdd = false;
					TaxonomyResult checkTaxResult = taxonomyResultMap
							.get(checkCode);
					if (checkTaxResult != null) {
						int index = -1;
						// Walks back from the tail past entries without a result or with a lower
						// point. It stops at the first entry whose point is equal or higher, so
						// equal points keep arrival order.
						for (int i = categoryCodeList.size() - 1; i > -1; i--) {
							String compareCode = categoryCodeList.get(i);
							TaxonomyResult compareTaxResult = taxonomyResultMap
									.get(compareCode);

							if (compareTaxResult == null) {
								
								index = i;
								
							} else {

								if (compareTaxResult.getPoint() < checkTaxResult.getPoint()) {
									
									index = i;
									
								} else {
									break;
								}
							}
						}
						
						if(index != -1){
							categoryCodeList.add(index, checkCode);
							isAdd = true;
						}

					} else {
						int index = -1;
						// A code without a result can move ahead only of other result-less codes
						// that sort after it; it never moves ahead of a code with a result.
						for (int i = categoryCodeList.size() - 1; i > -1; i--) {
							String compareCode = categoryCodeList.get(i);
							TaxonomyResult compareTaxResult = taxonomyResultMap
									.get(compareCode);
							if (compareTaxResult == null) {
								if (checkCode.compareTo(compareCode) < 0) {
									index = i;
								} else {
									break;
								}
							} else {
								break;
							}
						}
						
						if(index != -1){
							categoryCodeList.add(index, checkCode);
							isAdd = true;
						}
					}
					
					if(isAdd == false){
						if (categoryCodeList.size() < categoryLimitCount) {
							categoryCodeList.add(checkCode);
						}
					}else{
						if(categoryCodeList.size() > categoryLimitCount){
							categoryCodeList.remove(categoryCodeList.size() - 1);
						}
					}
				}
			}
			
			categoryCodeSet.clear();
			categoryCodeSet.addAll(categoryCodeList);
			categoryCodeList.clear();
		}
		
	}
	
	/**
	 * Update-time watermark for the limit table. 0 forces a full read on the next memoryUpdate.
	 */
	private long countLimitTime = 0;

	private Map<String, CategoryCountLimit> countLimitMap;
	private CategoryCountLimit[] countLimitArray = new CategoryCountLimit[0];
	private boolean isCountLimitMapChange = false;
	/**
	 * Per-root limiting. The set is emptied and refilled only from codes that start with a
	 * configured root, so codes under no configured root are dropped. A code under several roots
	 * can be re-added by any of them.
	 */
	private void categoryLimitTypeD(CategoryDocumentResult categoryDocumentResult){
		Set<String> categoryCodeSet = categoryDocumentResult.getCategorySet();
		if(categoryCodeSet.size() == 0){
			return;
		}
		String[] codeArray = categoryCodeSet.toArray(new String[categoryCodeSet.size()]);
		categoryCodeSet.clear();
		List<String> resultCodeList = new LinkedList<String>();
		
		Map<String, TaxonomyResult> taxonomyResultMap = categoryDocumentResult.getDocumnet().getTaxonomyResultMap();
		
		
		for(CategoryCountLimit countLimit : countLimitArray){
			resultCodeList.clear();
			String rootCode = countLimit.getRootCategoyCode();
			for(String code : codeArray){
				if(code.startsWith(rootCode)){
					resultCodeList.add(code);
				}
			}
			
			if(resultCodeList.size() == 0){
				continue;
			}
			
			// Roots with the limit flag off keep all their codes. A limit below 1 keeps none of
			// them, and a group within the limit is kept whole.
			if(countLimit.isLimit() == false){
				categoryCodeSet.addAll(resultCodeList);
				continue;
			}
			
			int limitCount = countLimit.getLimitCount();
			if(limitCount < 1){
				continue;
			}
			
			if(resultCodeList.size() <= limitCount){
				categoryCodeSet.addAll(resultCodeList);
				continue;
			}
			
			// Same ranking as categoryLimitTypeA, applied only to this root's group with the
			// root's own count.
			if(limitCount == 1){
				String categoryCode = null;
				TaxonomyResult taxResult = null;
				for (String checkCode : resultCodeList) {
					if (categoryCode == null) {
						categoryCode = checkCode;
						taxResult = taxonomyResultMap.get(categoryCode);
					} else {
						TaxonomyResult checkTaxResult = taxonomyResultMap.get(checkCode);
						if (checkTaxResult == null) {
							if (taxResult == null && checkCode.compareTo(categoryCode) < 0) {
								categoryCode = checkCode;
								taxResult = checkTaxResult;
							}
						} else {
							if (taxResult == null) {
								categoryCode = checkCode;
								taxResult = checkTaxResult;
							} else if (taxResult.getPoint() < checkTaxResult
									.getPoint()) {
								categoryCode = checkCode;
								taxResult = checkTaxResult;
							}
						}
					}
				}
				categoryCodeSet.add(categoryCode);
			}else{
				List<String> categoryCodeList = new LinkedList<String>();
				
				for (String checkCode : resultCodeList) {
					if(categoryCodeList.size() == 0){
						categoryCodeList.add(checkCode);
					}else{
						boolean isAdd = false;
						TaxonomyResult checkTaxResult = taxonomyResultMap
								.get(checkCode);
						if (checkTaxResult != null) {
							int index = -1;
							for (int i = categoryCodeList.size() - 1; i > -1; i--) {
								String compareCode = categoryCodeList.get(i);
								TaxonomyResult compareTaxResult = taxonomyResultMap
										.get(compareCode);

								if (compareTaxResult == null) {
									
									index = i;
									
								} else {

									if (compareTaxResult.getPoint() < checkTaxResult.getPoint()) {
										
										index = i;
										
									} else {
										break;
									}
								}
							}
							
							if(index != -1){
								categoryCodeList.add(index, checkCode);
								isAdd = true;
							}

						} else {
							int index = -1;
							for (int i = categoryCodeList.size() - 1; i > -1; i--) {
								String compareCode = categoryCodeList.get(i);
								TaxonomyResult compareTaxResult = taxonomyResultMap
										.get(compareCode);
								if (compareTaxResult == null) {
									if (checkCode.compareTo(compareCode) < 0) {
										index = i;
									} else {
										break;
									}
								} else {
									break;
								}
							}
							
							if(index != -1){
								categoryCodeList.add(index, checkCode);
								isAdd = true;
							}
						}
						
						if(isAdd == false){
							if (categoryCodeList.size() < limitCount) {
								categoryCodeList.add(checkCode);
							}
						}else{
							if(categoryCodeList.size() > limitCount){
								categoryCodeList.remove(categoryCodeList.size() - 1);
							}
						}
					}
				}
				
				categoryCodeSet.addAll(categoryCodeList);
				categoryCodeList.clear();
			}
		}
		
		resultCodeList.clear();
		
	}

	/**
	 * Returns every equal-flag mapping for the word, including non-domain and non-search
	 * categories, or null if the word was never mapped.
	 */
	public CategoryAllCodeManager getAllWordCodeManager(String wordCode) {
		return allSearchWordCodeMap.get(wordCode);
	}

	public CategoryAllCodeManager getAllSyllableManager(String syllable) {
		return allSearchSyllableMap.get(syllable);
	}

	/**
	 * Returns the map's live key view, which changes as syllable rows are applied.
	 */
	public Set<String> getAllSyllableSet() {
		return allSearchSyllableMap.keySet();
	}

	/**
	 * Holds rule-data managers whose rule arrays must be rebuilt. memoryUpdate drains it.
	 */
	private Set<CategoryTaxonomyRuleDataManager> ruleDataManagerChangeSet;
	/**
	 * Taxonomy code to the manager listing rules that reference that code. getResult uses it to
	 * pick rules for the document's taxonomy codes.
	 */
	private Map<String, CategoryTaxonomyRuleDataManager> taxonomyRuleDataManagerMap;

	/**
	 * Rules whose data changed since the last memoryUpdate.
	 */
	private Set<CategoryTaxonomyRule> ruleChangeSet;
	/**
	 * Rules reporting isAllNotData, mirrored into allNotRuleArray for the per-document check.
	 */
	private Set<CategoryTaxonomyRule> allNotRuleSet;
	private CategoryTaxonomyRule[] allNotRuleArray;

	{
		// The instance initializer runs before the constructor body, so these collections exist
		// before any loader or getResult call. allNotRuleArray starts as the shared empty array,
		// so getResult's length check works before the first memoryUpdate.
		taxonomyRuleDataManagerMap = new HashMap<String, CategoryTaxonomyRuleDataManager>();
		ruleDataManagerChangeSet = new HashSet<CategoryTaxonomyRuleDataManager>();
		taxonomyRuleMap = new HashMap<String, CategoryTaxonomyRule>();
		ruleChangeSet = new HashSet<CategoryTaxonomyRule>();
		allNotRuleSet = new HashSet<CategoryTaxonomyRule>();
		allNotRuleArray = CategoryTaxonomyRuleDataManager.EMPTY_ARRAY;
	}

	private Map<String, CategoryTaxonomyRule> taxonomyRuleMap;

	/**
	 * Applies one rule row. Deleting an unknown rule does nothing. A non-deleted row creates the
	 * rule on first sight, with the category code fixed at that point, and later rows only update
	 * its name.
	 */
	void addTaxonomyRule(CategoryTaxonomyRuleVo taxonomyRuleVo) {
		CategoryTaxonomyRule taxonomyRule = taxonomyRuleMap
				.get(taxonomyRuleVo.getID_TAX_RULE());

		if (taxonomyRuleVo.getFG_DEL().equals("Y")) {
			if (taxonomyRule != null) {
				taxonomyRuleMap.remove(taxonomyRuleVo.getID_TAX_RULE());
				// A deleted rule is pulled from every rule collection and from every rule-data
				// manager. Managers reporting a change are queued so memoryUpdate rebuilds them,
				// and the removal flag forces allNotRuleArray to be rebuilt.
				allNotRuleSet.remove(taxonomyRule);
				ruleChangeSet.remove(taxonomyRule);
				isTaxonomyRuleRemove = true;
				Collection<CategoryTaxonomyRuleDataManager> managerColl = taxonomyRuleDataManagerMap
						.values();
				for (CategoryTaxonomyRuleDataManager manager : managerColl) {
					manager.removeRule(taxonomyRule);
					if (manager.isChange()) {
						ruleDataManagerChangeSet.add(manager);
					}
				}
			}
		} else {
			if (taxonomyRule == null) {
				taxonomyRule = new CategoryTaxonomyRule(
						taxonomyRuleVo.getID_TAX_RULE(),
						taxonomyRuleVo.getCD_CATEGORY());
				taxonomyRuleMap.put(taxonomyRuleVo.getID_TAX_RULE(),
						taxonomyRule);
			}

			taxonomyRule.setRuleName(taxonomyRuleVo.getNM_TAX_RULE());

		}

	}

	/**
	 * Applies one rule-data row. Data for a rule not in taxonomyRuleMap is dropped, so rule rows
	 * must be applied before their data rows. The row is handed to the rule whatever its FG_DEL
	 * value.
	 */
	void addTaxonomyRuleData(CategoryTaxonomyRuleDataVo taxonomyRuleDataVo) {
		CategoryTaxonomyRule taxonomyRule = taxonomyRuleMap
				.get(taxonomyRuleDataVo.getID_TAX_RULE());
		if (taxonomyRule == null) {
			return;
		}
		taxonomyRule.addRuleData(taxonomyRuleDataVo);
		ruleChangeSet.add(taxonomyRule);

		CategoryTaxonomyRuleDataManager categoryTaxonomyRuleDataManager = taxonomyRuleDataManagerMap
				.get(taxonomyRuleDataVo.getCD_TAXONOMY());
		if (categoryTaxonomyRuleDataManager == null) {
			categoryTaxonomyRuleDataManager = new CategoryTaxonomyRuleDataManager(
					taxonomyRuleDataVo.getCD_TAXONOMY());
			taxonomyRuleDataManagerMap.put(taxonomyRuleDataVo.getCD_TAXONOMY(),
					categoryTaxonomyRuleDataManager);
		}

		// "Y" unlinks the rule from this taxonomy code's manager and "N" links it; any other flag
		// changes neither, but the manager is still queued for a rebuild.
		if (taxonomyRuleDataVo.getFG_DEL().equals("Y")) {
			categoryTaxonomyRuleDataManager.removeRule(taxonomyRule);
		} else if (taxonomyRuleDataVo.getFG_DEL().equals("N")) {
			categoryTaxonomyRuleDataManager.addRule(taxonomyRule);
		}

		ruleDataManagerChangeSet.add(categoryTaxonomyRuleDataManager);
	}

	/**
	 * Produces a diagnostic summary: for each search and exclusion map it adds up manager sizes,
	 * and it reports the rule count and total rule data length.
	 */
	String memoryView() {

		int searchWordTotal = 0;
		Collection<CategoryAllCodeManager> searchWordSetCollection = searchWordCodeMap
				.values();
		// CategoryAllCodeManager values are read through the CategoryCodeManager type here, so
		// size comes from that type.
		for (CategoryCodeManager categoryCodeManager : searchWordSetCollection) {
			searchWordTotal += categoryCodeManager.size();
		}

		int searchSyllableTotal = 0;
		Collection<CategoryAllCodeManager> searchSyllableSetCollection = searchSyllableMap
				.values();
		for (CategoryCodeManager categoryCodeManager : searchSyllableSetCollection) {
			searchSyllableTotal += categoryCodeManager.size();
		}

		int searchOntologyTotal = 0;
		Collection<CategoryCodeManager> searchOntologySetCollection = searchOntologyMap
				.values();
		for (CategoryCodeManager categoryCodeManager : searchOntologySetCollection) {
			searchOntologyTotal += categoryCodeManager.size();
		}

		int searchTaxonomyTotal = 0;
		Collection<CategoryTaxonomyManager> searchTaxonomyCollection = searchTaxonomyMap
				.values();
		for (CategoryTaxonomyManager categoryTaxonomyManager : searchTaxonomyCollection) {
			searchTaxonomyTotal += categoryTaxonomyManager.size();
		}

		int notSearchWordTotal = 0;
		Collection<CategoryCodeManager> notSearchWordSetCollection = notSearchWordCodeMap
				.values();
		for (CategoryCodeManager categoryCodeManager : notSearchWordSetCollection) {
			notSearchWordTotal += categoryCodeManager.size();
		}

		int notSearchSyllableTotal = 0;
		Collection<CategoryCodeManager> notSearchSyllableSetCollection = notSearchSyllableMap
				.values();
		for (CategoryCodeManager categoryCodeManager : notSearchSyllableSetCollection) {
			notSearchSyllableTotal += categoryCodeManager.size();
		}

		int notSearchOntologyTotal = 0;
		Collection<CategoryCodeManager> notSearchOntologySetCollection = notSearchOntologyMap
				.values();
		for (CategoryCodeManager categoryCodeManager : notSearchOntologySetCollection) {
			notSearchOntologyTotal += categoryCodeManager.size();
		}

		int notSearchTaxonomyTotal = 0;
		Collection<CategoryTaxonomyManager> notSearchTaxonomyCollection = notSearchTaxonomyMap
				.values();
		for (CategoryTaxonomyManager categoryTaxonomyManager : notSearchTaxonomyCollection) {
			notSearchTaxonomyTotal += categoryTaxonomyManager.size();
		}

		int taxonomyRuleDataTotal = 0;
		Collection<CategoryTaxonomyRule> ruleCollection = taxonomyRuleMap
				.values();
		for (CategoryTaxonomyRule rule : ruleCollection) {
			taxonomyRuleDataTotal += rule.dataLength();
		}

		StringBuilder sb = new StringBuilder();
		sb.append("=========================================== Category Document ===========================================\n")
				.append("searchWordTotal: " + searchWordTotal + "\n")
				.append("searchSyllableTotal: " + searchSyllableTotal + "\n")
				.append("searchOntologyTotal: " + searchOntologyTotal + "\n")
				.append("searchTaxonomyTotal: " + searchTaxonomyTotal + "\n")
				.append("notSearchWordTotal: " + notSearchWordTotal + "\n")
				.append("notSearchSyllableTotal: " + notSearchSyllableTotal
						+ "\n")
				.append("notSearchOntologyTotal: " + notSearchOntologyTotal
						+ "\n")
				.append("notSearchTaxonomyTotal: " + notSearchTaxonomyTotal
						+ "\n")
				.append("taxonomyRuleTotal: " + taxonomyRuleMap.size() + "\n")
				.append("taxonomyRuleDataTotal: " + taxonomyRuleDataTotal + "\n");

		sb.append("=========================================== Category Document END =======================================");

		return sb.toString();
	}

	private final static CategoryUnclassified[] EMPTY_UNCLASSIFIED_ARRAY = new CategoryUnclassified[0];
	/**
	 * Update-time watermark for the unclassified table. 0 forces a full read on the next
	 * memoryUpdate.
	 */
	private long unclassifiedTime = 0;
	private CategoryUnclassified[] unclassifiedArray = EMPTY_UNCLASSIFIED_ARRAY;
	/**
	 * Root category code to its unclassified entry. unclassifiedArray is rebuilt from it only when
	 * entries are added or removed.
	 */
	private Map<String, CategoryUnclassified> unclassifiedMap = new HashMap<String, CategoryUnclassified>();
	
}
