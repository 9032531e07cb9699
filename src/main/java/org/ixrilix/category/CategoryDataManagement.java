/*
 * Keeps an in-memory category dictionary in step with the database by applying rows changed since
 * the last poll. The constructor takes the DAO and the CategoryDocument from the dictionary, runs
 * init to load every category, then runs update. update reads each table once per call, in full
 * while its watermark is zero and otherwise only rows with DT_UPT_LAST after it. It applies those
 * rows to the dictionary maps, the Category objects and the document, then rebuilds derived arrays
 * in a fixed order. Observers and listeners get individual rows or categories as they are applied,
 * and init and update are synchronized on the instance.
 */
package org.ixrilix.category;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.classification.model.rule.CategoryListener;
import org.ixrilix.category.dao.CategoryDao;
import org.ixrilix.category.element.Category;
import org.ixrilix.category.element.CategoryAnalysisGroup;
import org.ixrilix.category.observer.CategorySyllableVoObserver;
import org.ixrilix.category.vo.AnalysisCollectVo;
import org.ixrilix.category.vo.CategoryAnalysisGroupVo;
import org.ixrilix.category.vo.CategoryCollectVo;
import org.ixrilix.category.vo.CategoryNerVo;
import org.ixrilix.category.vo.CategoryOntologyMapVo;
import org.ixrilix.category.vo.CategorySyllableVo;
import org.ixrilix.category.vo.CategoryTaxonomyMapVo;
import org.ixrilix.category.vo.CategoryTaxonomyRuleDataVo;
import org.ixrilix.category.vo.CategoryTaxonomyRuleVo;
import org.ixrilix.category.vo.CategoryVo;
import org.ixrilix.category.vo.CategoryWordMapVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.ixrilix.common.listener.ReceiveObjectListener;
import org.ixrilix.meta.MetaDataUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CategoryDataManagement {
	private final static Logger logger = LoggerFactory.getLogger(CategoryDataManagement.class);
	
	private CategoryDictionary categoryDictionary;
	private CategoryDao dao;
	private CategoryDocument categoryDocument;
	
	/**
	 * init must run before update because it creates the observer and listener lists that update
	 * iterates. Both run before the constructor returns, so no observer can be registered yet, and
	 * the first load notifies nobody but the category listeners added later.
	 */
	CategoryDataManagement(CategoryDictionary categoryDictionary) {
		this.categoryDictionary = categoryDictionary;
		this.dao = categoryDictionary.dao;
		this.categoryDocument = categoryDictionary.categoryDocument;
		init();
		update();
	}
	
	/**
	 * Per-table watermarks holding the DT_UPT_LAST of the newest row applied; zero means the table
	 * has not been read, so the next update reads it in full. Several are taken from the last row
	 * of the returned list, which assumes the DAO returns rows in ascending DT_UPT_LAST order; the
	 * category, rule, rule data and NER watermarks take the maximum instead.
	 */
	private long categoryTime = 0;
	private long categoryAnalysisGroupTime = 0;
	private long categoryWordMapTime = 0;
	private long categoryCollectTime = 0;
	private long ontologyTime = 0;
	private long taxonomyTime = 0;
	private long syllableTime = 0;
	private long collectTime = 0;
	private long taxonomyRuleTime = 0;
	private long taxonomyRuleDataTime = 0;
	private long nerTime = 0;
	/**
	 * Notified with the Category after every create or update.
	 */
	private List<CategoryListener> categoryListeners;
	/**
	 * Full load of the category table through newCategory, tracking the largest DT_UPT_LAST as the
	 * starting watermark. If the table is empty, categoryTime stays 0 and update then asks the DAO
	 * for rows after time 0.
	 */
	private synchronized void init() {
		observerList = new ArrayList<ReceiveObjectListener>();
		syllableObserverList = new ArrayList<CategorySyllableVoObserver>();
		categoryListeners = new ArrayList<CategoryListener>();
		List<CategoryVo> categoryVoList = dao.getCategoryVoList();
		if(categoryVoList.size() > 0) {
			logger.debug("TB_IXRILIX_CATEGORY new: "+categoryVoList.size());
			for(CategoryVo categoryVo: categoryVoList) {
				newCategory(categoryVo);
				if(categoryVo.getDT_UPT_LAST() > categoryTime) {
					categoryTime = categoryVo.getDT_UPT_LAST();
				}
			}
			categoryVoList.clear();
		}
	}
	
	synchronized void update() {
		// Category rows changed since categoryTime; updateCategory creates any code not yet in
		// categoryMap.
		List<CategoryVo> categoryVoList = dao.getCategoryVoList(categoryTime);
		if(categoryVoList.size() > 0) {
			logger.debug("TB_IXRILIX_CATEGORY update: "+categoryVoList.size());
			for(CategoryVo categoryVo: categoryVoList) {
				updateCategory(categoryVo);
				if(categoryVo.getDT_UPT_LAST() > categoryTime) {
					categoryTime = categoryVo.getDT_UPT_LAST();
				}
			}
		}
		
		List<CategoryAnalysisGroupVo> categoryAnalysisGroupVoList;
		if(categoryAnalysisGroupTime == 0) {
			categoryAnalysisGroupVoList = dao.getCategoryAnalysisGroupList();
		}else {
			categoryAnalysisGroupVoList = dao.getCategoryAnalysisGroupList(categoryAnalysisGroupTime);
		}
		// Stays null when no group rows arrived, which lets the rebuild step near the end skip the
		// groups entirely.
		Set<String> categoryCodeChangeAnalysisGroupSet = null;
		if(categoryAnalysisGroupVoList.size() > 0) {
			categoryCodeChangeAnalysisGroupSet = new HashSet<String>();
			categoryAnalysisGroupTime = categoryAnalysisGroupVoList.get(categoryAnalysisGroupVoList.size() - 1).getDT_UPT_LAST();
			for(CategoryAnalysisGroupVo categoryAnalysisGroupVo: categoryAnalysisGroupVoList) {
				categoryCodeChangeAnalysisGroupSet.add(categoryAnalysisGroupVo.getCD_CATEGORY_ANAL_GROUP());
				// A deleted row unlinks the category from the group in both directions, the
				// group's code list and the category's group set. The group object itself stays in
				// analysisGroupMap even when it becomes empty. FG_DEL must be non-null on these
				// rows, since equals is called on it directly.
				if(categoryAnalysisGroupVo.getFG_DEL().equals("Y")) {
					CategoryAnalysisGroup categoryAnalysisGroup = categoryDictionary.analysisGroupMap.get(categoryAnalysisGroupVo.getCD_CATEGORY_ANAL_GROUP());
					if(categoryAnalysisGroup != null) {
						categoryAnalysisGroup.removeCategoryCode(categoryAnalysisGroupVo.getCD_CATEGORY());
					}
					Set<String> categoryAnalysisGroupSet = categoryDictionary.categoryAnalysisGroupSetMap.get(categoryAnalysisGroupVo.getCD_CATEGORY());
					if(categoryAnalysisGroupSet != null) {
						categoryAnalysisGroupSet.remove(categoryAnalysisGroupVo.getCD_CATEGORY_ANAL_GROUP());
					}
				}else {
					// A live row creates the group and the category's group set on first sight,
					// then links both ways. Sets make repeating the same row harmless.
					CategoryAnalysisGroup categoryAnalysisGroup = categoryDictionary.analysisGroupMap.get(categoryAnalysisGroupVo.getCD_CATEGORY_ANAL_GROUP());
					if(categoryAnalysisGroup == null) {
						categoryAnalysisGroup = new CategoryAnalysisGroup(categoryDictionary, categoryAnalysisGroupVo.getCD_CATEGORY_ANAL_GROUP());
						categoryDictionary.analysisGroupMap.put(categoryAnalysisGroupVo.getCD_CATEGORY_ANAL_GROUP(), categoryAnalysisGroup);
					}
					categoryAnalysisGroup.addCategoryCode(categoryAnalysisGroupVo.getCD_CATEGORY());
					Set<String> categoryAnalysisGroupSet = categoryDictionary.categoryAnalysisGroupSetMap.get(categoryAnalysisGroupVo.getCD_CATEGORY());
					if(categoryAnalysisGroupSet == null) {
						categoryAnalysisGroupSet = new HashSet<String>();
						categoryDictionary.categoryAnalysisGroupSetMap.put(categoryAnalysisGroupVo.getCD_CATEGORY(), categoryAnalysisGroupSet);
					}
					categoryAnalysisGroupSet.add(categoryAnalysisGroupVo.getCD_CATEGORY_ANAL_GROUP());
				}
				
				// Observers receive every group row, deleted or not, after the maps have been
				// changed.
				for(ReceiveObjectListener observer: observerList) {
					observer.receive(categoryAnalysisGroupVo);
				}
			}
			categoryAnalysisGroupVoList.clear();
		}
		
		List<AnalysisCollectVo> analysisCollectVoList;
		if(collectTime == 0) {
			analysisCollectVoList = dao.getAnalysisCollectVoList();
		}else {
			analysisCollectVoList = dao.getAnalysisCollectVoList(collectTime);
		}
		if(analysisCollectVoList.size() > 0) {
			logger.debug("TB_MOA_COLLECT update: "+analysisCollectVoList.size());
			collectTime = analysisCollectVoList.get(analysisCollectVoList.size() - 1).getDT_UPT_LAST();
			for(AnalysisCollectVo categoryCollectVo: analysisCollectVoList) {
				// Collect rows are passed to the document only; no Category is touched here.
				this.categoryDocument.addAnalysisCollectVo(categoryCollectVo);
			}
			analysisCollectVoList.clear();
		}
		
		List<CategoryWordMapVo> categoryWordMapVoList;
		if(categoryWordMapTime == 0) {
			categoryWordMapVoList = dao.getCategoryWordMapVoList();
		}else {
			categoryWordMapVoList = dao.getCategoryWordMapVoList(categoryWordMapTime);
		}
		if(categoryWordMapVoList.size() > 0) {
			logger.debug("TB_IXRILIX_CATEGORY_WORD_MAP update: "+categoryWordMapVoList.size());
			categoryWordMapTime = categoryWordMapVoList.get(categoryWordMapVoList.size() - 1).getDT_UPT_LAST();
			for(CategoryWordMapVo categoryWordMapVo: categoryWordMapVoList) {
				// addCategoryWordMap runs before observers are told, so they see the Category
				// already changed.
				addCategoryWordMap(categoryWordMapVo);
				for(ReceiveObjectListener observer: observerList) {
					observer.receive(categoryWordMapVo);
				}
			}
			categoryWordMapVoList.clear();
		}
		
		List<CategorySyllableVo> categorySyllableVoList;
		if(syllableTime == 0) {
			categorySyllableVoList = dao.getCategorySyllableVoList();
		}else {
			categorySyllableVoList = dao.getCategorySyllableVoList(syllableTime);
		}
		// Collects the groups that contain a category whose syllables changed, so only those
		// groups rebuild their syllable arrays later.
		Set<String> analysisGroupSyllableChangeSet = null;
		if(categorySyllableVoList.size() > 0) {
			logger.debug("TB_IXRILIX_CATEGORY_SYLLABLE update: "+categorySyllableVoList.size());
			syllableTime = categorySyllableVoList.get(categorySyllableVoList.size() - 1).getDT_UPT_LAST();
			Set<String> categoryCodeSet = new HashSet<String>();
			for(CategorySyllableVo categorySyllableVo: categorySyllableVoList) {
				categoryCodeSet.add(categorySyllableVo.getCD_CATEGORY());
				// The document gets every syllable row, even one whose category code is unknown;
				// the skip below only affects Category objects and syllable observers.
				this.categoryDocument.addCategorySyllableVo(categorySyllableVo);
				Category category = this.categoryDictionary.categoryMap.get(categorySyllableVo.getCD_CATEGORY());
				if(category == null) {
					continue;
				}
				// Only a live row with FG_EQUAL "Y" adds the syllable. A deleted row, or a live
				// row with FG_EQUAL other than "Y", removes it. For example, FG_DEL "N" with
				// FG_EQUAL "N" removes.
				if(categorySyllableVo.getFG_DEL().equals("Y")) {
					category.removeSyllable(categorySyllableVo.getSYLLABLE());
				}else {
					if(categorySyllableVo.getFG_EQUAL().equals("Y")) {
						category.addSyllable(categorySyllableVo.getSYLLABLE());
					}else {
						category.removeSyllable(categorySyllableVo.getSYLLABLE());
					}
				}
				Set<String> analysisGroupSet = this.categoryDictionary.categoryAnalysisGroupSetMap.get(categorySyllableVo.getCD_CATEGORY());
				if(analysisGroupSet != null) {
					if(analysisGroupSyllableChangeSet == null) {
						analysisGroupSyllableChangeSet = new HashSet<String>();
					}
					for(String analysisGroup: analysisGroupSet) {
						analysisGroupSyllableChangeSet.add(analysisGroup);
					}
				}
				
				for(CategorySyllableVoObserver categorySyllableVoObserver: syllableObserverList) {
					categorySyllableVoObserver.addCategorySyllableVo(categorySyllableVo);
				}
			}
			categorySyllableVoList.clear();
			// setCategorySyllable runs once per touched category after all rows are applied, not
			// once per row: five rows for one category cause a single rebuild.
			for(String categoryCode: categoryCodeSet) {
				Category category = this.categoryDictionary.categoryMap.get(categoryCode);
				if(category == null) {
					continue;
				}
				category.setCategorySyllable();
			}
			categoryCodeSet.clear();
		}
		
		// Child and word code arrays are rebuilt for every category on each update, changed or
		// not. This must follow the word map step, whose word points setWordCodeArray reads.
		Collection<Category> categoryCollection = this.categoryDictionary.categoryMap.values();
		for(Category category: categoryCollection) {
			category.setChildArray(this.categoryDictionary);
			category.setWordCodeArray();
		}
		// Needs the word points applied above and the domain flags set by updateCategory and
		// newCategory.
		this.setDomainCategoryWordCode();
		
		List<CategoryCollectVo> collectVoList;
		if(categoryCollectTime == 0) {
			collectVoList = dao.getCategoryCollectVoList();
		}else {
			collectVoList = dao.getCategoryCollectVoList(categoryCollectTime);
		}
		if(collectVoList.size() > 0) {
			logger.debug("TB_IXRILIX_CATEGORY_COLLECT update: "+collectVoList.size());
			categoryCollectTime = collectVoList.get(collectVoList.size() - 1).getDT_UPT_LAST();
			for(CategoryCollectVo categoryCollectVo: collectVoList) {
				this.addCategoryCollect(categoryCollectVo);
			}
			collectVoList.clear();
		}
		
		// Runs after the collect rows so that every category's in and out collect lists are final
		// before the rebuild.
		for(Category category: categoryCollection) {
			category.setInOutCollect();
		}
		
		List<CategoryOntologyMapVo> categoryOntologyMapVoList;
		if(ontologyTime == 0) {
			categoryOntologyMapVoList = dao.getCategoryOntologyMapVoList();
		}else {
			categoryOntologyMapVoList = dao.getCategoryOntologyMapVoList(ontologyTime);
		}
		if(categoryOntologyMapVoList.size() > 0) {
			logger.debug("TB_IXRILIX_CATEGORY_ONTOLOGY_MAP update: "+categoryOntologyMapVoList.size());
			ontologyTime = categoryOntologyMapVoList.get(categoryOntologyMapVoList.size() - 1).getDT_UPT_LAST();
			for(CategoryOntologyMapVo categoryOntologyMapVo: categoryOntologyMapVoList) {
				this.categoryDocument.addCategoryOntologyMapVo(categoryOntologyMapVo);
			}
			categoryOntologyMapVoList.clear();
		}
		
		List<CategoryTaxonomyMapVo> categoryTaxonomyMapVoVoList;
		if(taxonomyTime == 0) {
			categoryTaxonomyMapVoVoList = dao.getCategoryTaxonomyMapVoList();
		}else {
			categoryTaxonomyMapVoVoList = dao.getCategoryTaxonomyMapVoList(taxonomyTime);
		}
		
		if(categoryTaxonomyMapVoVoList.size() > 0) {
			logger.debug("TB_IXRILIX_CATEGORY_TAXONOMY_MAP update: "+categoryTaxonomyMapVoVoList.size());
			taxonomyTime = categoryTaxonomyMapVoVoList.get(categoryTaxonomyMapVoVoList.size() - 1).getDT_UPT_LAST();
			for(CategoryTaxonomyMapVo categoryTaxonomyMapVo: categoryTaxonomyMapVoVoList) {
				this.categoryDocument.addCategoryTaxonomyMapVo(categoryTaxonomyMapVo);
			}
			categoryTaxonomyMapVoVoList.clear();
		}
		
		// A change in a group's members also changes the syllables it holds, so each such group
		// joins the syllable rebuild set and rebuilds its category code array. Example: category C
		// joins group G, so G goes into both rebuilds even if no syllable row arrived.
		if(categoryCodeChangeAnalysisGroupSet != null) {
			if(analysisGroupSyllableChangeSet == null) {
				analysisGroupSyllableChangeSet = new HashSet<String>();
			}
			
			for(String categoryCodeChangeAnalysisGroup: categoryCodeChangeAnalysisGroupSet) {
				analysisGroupSyllableChangeSet.add(categoryCodeChangeAnalysisGroup);
				CategoryAnalysisGroup categoryAnalysisGroup = categoryDictionary.analysisGroupMap.get(categoryCodeChangeAnalysisGroup);
				if(categoryAnalysisGroup == null) {
					continue;
				}
				categoryAnalysisGroup.setCategoryCodeArray();
			}
			categoryCodeChangeAnalysisGroupSet.clear();
		}
		// Runs after both the syllable step and the membership step so each affected group
		// rebuilds its syllable array once, from final data.
		if(analysisGroupSyllableChangeSet != null) {
			for(String analysisGroup: analysisGroupSyllableChangeSet) {
				CategoryAnalysisGroup categoryAnalysisGroup = categoryDictionary.analysisGroupMap.get(analysisGroup);
				if(categoryAnalysisGroup == null) {
					continue;
				}
				categoryAnalysisGroup.setSyllableArray();
			}
			analysisGroupSyllableChangeSet.clear();
		}
		
		List<CategoryTaxonomyRuleVo> ruleVoList;
		if(taxonomyRuleTime == 0) {
			// Rule tables are read through JDBCVoUtil rather than the DAO; the time map built by
			// MetaDataUtil binds the watermark to the single "?" in the condition.
			ruleVoList = JDBCVoUtil.getResultList(CategoryTaxonomyRuleVo.class);
		}else {
			Map<Integer, PrepareStatementData> prepareStatementDataMap = MetaDataUtil.newTimeMap(taxonomyRuleTime);
			ruleVoList = JDBCVoUtil.getResultList(CategoryTaxonomyRuleVo.class, "DT_UPT_LAST > ?", prepareStatementDataMap);
		}
		if(ruleVoList.size() > 0) {
			logger.debug("TB_IXRILIX_CATE_TAX_RULE update: "+ruleVoList.size());
			for(CategoryTaxonomyRuleVo categoryTaxonomyRuleVo: ruleVoList) {
				// The maximum is kept here, so the order of the returned rows does not matter for
				// this watermark.
				if(taxonomyRuleTime < categoryTaxonomyRuleVo.getDT_UPT_LAST()) {
					taxonomyRuleTime = categoryTaxonomyRuleVo.getDT_UPT_LAST();
				}
				categoryDocument.addTaxonomyRule(categoryTaxonomyRuleVo);
			}
			ruleVoList.clear();
		}
		
		List<CategoryTaxonomyRuleDataVo> ruleDataVoList;
		if(taxonomyRuleDataTime == 0) {
			ruleDataVoList = JDBCVoUtil.getResultList(CategoryTaxonomyRuleDataVo.class);
		}else {
			Map<Integer, PrepareStatementData> prepareStatementDataMap = MetaDataUtil.newTimeMap(taxonomyRuleDataTime);
			ruleDataVoList = JDBCVoUtil.getResultList(CategoryTaxonomyRuleDataVo.class, "DT_UPT_LAST > ?", prepareStatementDataMap);
		}
		if(ruleDataVoList.size() > 0) {
			logger.debug("TB_IXRILIX_CATE_TAX_RULE_DATA update: "+ruleDataVoList.size());
			for(CategoryTaxonomyRuleDataVo ruleDataVo: ruleDataVoList) {
				if(taxonomyRuleDataTime < ruleDataVo.getDT_UPT_LAST()) {
					taxonomyRuleDataTime = ruleDataVo.getDT_UPT_LAST();
				}
				categoryDocument.addTaxonomyRuleData(ruleDataVo);
			}
			ruleDataVoList.clear();
		}
		// Enabled unless the config sets it to false; while disabled, nerTime is left alone and no
		// NER rows are read.
		if(Config.getBoolean("category.ner.use.flag", true)) {
			List<CategoryNerVo> nerVoList;
			if(this.nerTime == 0) {
				nerVoList = JDBCVoUtil.getResultList(CategoryNerVo.class);
			} else {
				Map<Integer, PrepareStatementData> prepareStatementDataMap = MetaDataUtil.newTimeMap(nerTime);
				nerVoList = JDBCVoUtil.getResultList(CategoryNerVo.class, "DT_UPT_LAST > ?", prepareStatementDataMap);
			}
			if(nerVoList.size() > 0) {
				// Deduplicates categories so setNer runs once per changed category, whatever the
				// number of its rows.
				Set<Category> changeSet = new HashSet<Category>();
				for(CategoryNerVo nerVo: nerVoList) {
					if(this.nerTime < nerVo.getDT_UPT_LAST()) {
						this.nerTime = nerVo.getDT_UPT_LAST();
					}
					Category category = this.categoryDictionary.categoryMap.get(nerVo.getCD_CATEGORY());
					if(category == null) {
						continue;
					}
					// Rows for unknown category codes are skipped, but they still advance nerTime
					// above, so they are not read again.
					if(nerVo.getFG_DEL().equals("Y")) {
						category.removeNer(nerVo.getCD_OBJECT());
						changeSet.add(category);
					} else {
						category.addNer(nerVo.getCD_OBJECT());
						changeSet.add(category);
					}
				}
				
				for(Category category: changeSet) {
					category.setNer();
				}
				changeSet.clear();
				nerVoList.clear();
			}
		}
		
		// Called once, after all document additions in this pass.
		categoryDocument.memoryUpdate();
		
		// Topic arrays are rebuilt last, after updateCategory or newCategory may have added or
		// removed topic categories.
		this.categoryDictionary.setTopicCategoryArray();
		this.categoryDictionary.setSearchTopicCategoryArray();
	}
	
	/**
	 * Unlike newCategory, every flag is written in both directions, so an update also clears
	 * flags. Defaults when the column is null: collect false, filter true, filter common true,
	 * dimension false, delete false, parents false.
	 */
	private void updateCategory(CategoryVo categoryVo) {
		Category category = categoryDictionary.categoryMap.get(categoryVo.getCD_CATEGORY());
		if(category == null) {
			newCategory(categoryVo);
			return;
		}
		category.setLevel(categoryVo.getLV_CATEGORY());
		category.setParentsCode(categoryVo.getCD_CATEGORY_UP());
		
		if(categoryVo.getFG_COLLECT_DESIGNATE() != null && categoryVo.getFG_COLLECT_DESIGNATE().equals("Y")) {
			category.setCollect(true);
		}else {
			category.setCollect(false);
		}
		if(categoryVo.getFG_FILTER_USE() != null && categoryVo.getFG_FILTER_USE().equals("N")) {
			category.setFilter(false);
		}else {
			category.setFilter(true);
		}
		if(categoryVo.getFG_FILTER_COMMON() != null && categoryVo.getFG_FILTER_COMMON().equals("N")) {
			category.setFilterCommon(false);
		}else {
			category.setFilterCommon(true);
		}
		if(categoryVo.getFG_DIM() != null) {
			if(categoryVo.getFG_DIM().equals("Y")) {
				category.setDimension(true);
			}else {
				category.setDimension(false);
			}
		}else {
			category.setDimension(false);
		}
		
		// The domain code is removed while isDomainCategory still reflects the old state, before
		// the type check below can change it.
		if(categoryVo.getFG_DEL() != null && categoryVo.getFG_DEL().equals("Y")) {
			
			if(category.isDomainCategory()) {
				categoryDocument.removeDomainCategoryCode(categoryVo.getCD_CATEGORY());
			}
			category.setDelete(true);
		}else {
			category.setDelete(false);
		}
		
		if(categoryVo.getFG_PARENTS() != null && categoryVo.getFG_PARENTS().equals("Y")) {
			category.setParents(true);
		}else {
			category.setParents(false);
		}
		
		
		// For a deleted category neither branch touches the domain code list; a domain category
		// was already removed above.
		if(categoryVo.getTP_CATEGORY() != null && (categoryVo.getTP_CATEGORY().equals("DOMAIN_CATEGORY") || categoryVo.getTP_CATEGORY().equals("DASHBOARD_CATEGORY"))){
			category.setDomainCategory(true);
			if(!category.isDelete()) {
				categoryDocument.addDomainCategoryCode(categoryVo.getCD_CATEGORY());
			}
		}else {
			category.setDomainCategory(false);
			if(!category.isDelete()) {
				categoryDocument.removeDomainCategoryCode(categoryVo.getCD_CATEGORY());
			}
		}
		
		// A topic category is added only while it is not deleted; any other type removes it, so a
		// type change drops it from the topic list.
		if(categoryVo.getTP_CATEGORY() != null && categoryVo.getTP_CATEGORY().equals("TOPIC_CATEGORY")){
			if(category.isDelete()) {
				categoryDictionary.removeTopicCategory(category);
			}else {
				categoryDictionary.addTopicCategory(category);
			}
		}else {
			categoryDictionary.removeTopicCategory(category);
		}
		
		// A null SEQ_ORD keeps the previous sequence.
		if(categoryVo.getSEQ_ORD() != null) {
			category.setSeq(categoryVo.getSEQ_ORD());
		}
		
		if(categoryVo.getTP_CATEGORY() != null && categoryVo.getTP_CATEGORY().equals("SEARCH_TOPIC")){
			if(category.isDelete()) {
				categoryDictionary.removeSearchTopicCategory(category);
			}else {
				categoryDictionary.addSearchTopicCategory(category);
			}
		}else {
			categoryDictionary.removeSearchTopicCategory(category);
		}
		
		
		category.setName(categoryVo.getNM_CATEGORY());
		category.setFullName(categoryVo.getNM_CATEGORY_FULL());
		// Entries are only put here; if CD_AS_IS changes, the old key still maps to this category.
		if(categoryVo.getCD_AS_IS() != null) {
			this.categoryDictionary.asIsCategoryMap.put(categoryVo.getCD_AS_IS(), category);
		}
		
		// Listeners run after every field is set, so they see the final state of the Category.
		for(CategoryListener listener: categoryListeners) {
			listener.updateCategory(category);;
		}
	}
	
	
	/**
	 * Only non-default values are set, so every other flag keeps the value the Category
	 * constructor gives it. The category is put into categoryMap before listeners and the ancestor
	 * walk run.
	 */
	private void newCategory(CategoryVo categoryVo) {
		Category category = new Category(categoryVo.getCD_CATEGORY());
		category.setLevel(categoryVo.getLV_CATEGORY());
		category.setParentsCode(categoryVo.getCD_CATEGORY_UP());
		
		if(categoryVo.getFG_COLLECT_DESIGNATE() != null && categoryVo.getFG_COLLECT_DESIGNATE().equals("Y")) {
			category.setCollect(true);
		}
		if(categoryVo.getFG_FILTER_USE() != null && categoryVo.getFG_FILTER_USE().equals("N")) {
			category.setFilter(false);
		}
		if(categoryVo.getFG_FILTER_COMMON() != null && categoryVo.getFG_FILTER_COMMON().equals("N")) {
			category.setFilterCommon(false);
		}
		
		if(categoryVo.getFG_DIM() != null && categoryVo.getFG_DIM().equals("Y")) {
			category.setDimension(true);
		}
		if(categoryVo.getFG_DEL() != null && categoryVo.getFG_DEL().equals("Y")) {
			category.setDelete(true);
		}
		if(categoryVo.getFG_PARENTS() != null && categoryVo.getFG_PARENTS().equals("Y")) {
			category.setParents(true);
		}
		
		if(categoryVo.getTP_CATEGORY() != null && (categoryVo.getTP_CATEGORY().equals("DOMAIN_CATEGORY") || categoryVo.getTP_CATEGORY().equals("DASHBOARD_CATEGORY"))){
			category.setDomainCategory(true);
			if(!category.isDelete()) {
				categoryDocument.addDomainCategoryCode(categoryVo.getCD_CATEGORY());
			}
		}else {
			category.setDomainCategory(false);
		}
		
		// The remove call on a category not yet listed keeps topic handling the same as in
		// updateCategory.
		if(categoryVo.getTP_CATEGORY() != null && categoryVo.getTP_CATEGORY().equals("TOPIC_CATEGORY") && !category.isDelete()){
			categoryDictionary.addTopicCategory(category);
		}else {
			categoryDictionary.removeTopicCategory(category);
		}
		
		if(categoryVo.getTP_CATEGORY() != null && categoryVo.getTP_CATEGORY().equals("SEARCH_TOPIC") && !category.isDelete()){
			categoryDictionary.addSearchTopicCategory(category);
		}else {
			categoryDictionary.removeSearchTopicCategory(category);
		}
		if(categoryVo.getSEQ_ORD() != null) {
			category.setSeq(categoryVo.getSEQ_ORD());
		}
		category.setName(categoryVo.getNM_CATEGORY());
		category.setFullName(categoryVo.getNM_CATEGORY_FULL());
		this.categoryDictionary.categoryMap.put(categoryVo.getCD_CATEGORY(), category);
		if(categoryVo.getCD_AS_IS() != null) {
			this.categoryDictionary.asIsCategoryMap.put(categoryVo.getCD_AS_IS(), category);
		}
		for(CategoryListener listener: categoryListeners) {
			listener.updateCategory(category);;
		}
		
		// register the new category as a child of every ancestor
		String parentsCode;
		// Each pass moves to the parent and repeats while its level is at least 2. Example: C at
		// level 3 under B at level 2 under A at level 1; B gets C, then A gets C, and the loop
		// stops at A. Every parent must already be in categoryMap, because the looked-up value is
		// used without a null check.
		while(category.getLevel() >= 2) {
			parentsCode = category.getParentsCode();
			if(parentsCode == null) {
				break;
			}
			category = this.categoryDictionary.categoryMap.get(parentsCode);
			category.addChildCategoryCode(categoryVo.getCD_CATEGORY());
		}
	}
	
	/**
	 * The document receives every row first, even when the category code is unknown.
	 */
	private void addCategoryWordMap(CategoryWordMapVo categoryWordMapVo) {
		categoryDocument.setCategoryWordMapVo(categoryWordMapVo);
		Category category = categoryDictionary.categoryMap.get(categoryWordMapVo.getCD_CATEGORY());
		if(category == null) {
			return;
		}
		// A deleted row removes the word point. A live row with FG_EQUAL "N" is ignored and leaves
		// any existing point in place, unlike syllables, where a non-equal row removes.
		if(categoryWordMapVo.getFG_DEL().equals("Y")) {
			category.removeWordPoint(categoryWordMapVo.getCD_WORD());
			return;
		}else {
			if(categoryWordMapVo.getFG_EQUAL().equals("N")) {
				return;
			}else {
				category.putWordPoint(categoryWordMapVo.getCD_WORD(), categoryWordMapVo.getPT_WORD());
			}
		}
		return;
	}
	
	/**
	 * FG_IN "N" selects the out list; null or any other value selects the in list, for both add
	 * and remove.
	 */
	private void addCategoryCollect(CategoryCollectVo categoryCollectVo) {
		Category category = categoryDictionary.categoryMap.get(categoryCollectVo.getCD_CATEGORY());
		if(category == null) {
			return;
		}
		if(categoryCollectVo.getFG_DEL().equals("Y")) {
			if(categoryCollectVo.getFG_IN() != null && categoryCollectVo.getFG_IN().equals("N")) {
				category.removeOutCollect(categoryCollectVo.getCD_COLLECT());
			}else {
				category.removeInCollect(categoryCollectVo.getCD_COLLECT());
			}
			
		}else {
			if(categoryCollectVo.getFG_IN() != null && categoryCollectVo.getFG_IN().equals("N")) {
				category.addOutCollect(categoryCollectVo.getCD_COLLECT());
			}else {
				category.addInCollect(categoryCollectVo.getCD_COLLECT());
			}
		}
		return;
	}

	/**
	 * Builds a new set of word codes from the live domain categories and swaps it into the
	 * dictionary before clearing the old one. Code that still holds the old reference sees it
	 * emptied rather than half-filled.
	 */
	private void setDomainCategoryWordCode() {
		Set<String> domainCategoryWordCodeSet = new HashSet<String>();
		Collection<Category> categoryCollection = this.categoryDictionary.categoryMap.values();
		for(Category category: categoryCollection) {
			if(category.isDelete()) {
				continue;
			}
			if(category.isDomainCategory()) {
				domainCategoryWordCodeSet.addAll(category.getWordPointMap().keySet());
			}
		}
		Set<String> lastDomainCategoryWordCodeSet = this.categoryDictionary.domainCategoryWordCodeSet;
		this.categoryDictionary.domainCategoryWordCodeSet = domainCategoryWordCodeSet;
		lastDomainCategoryWordCodeSet.clear();
	}
	
	/**
	 * Created in init; receives group rows and word map rows from update.
	 */
	private List<ReceiveObjectListener> observerList;
	void addObserver(ReceiveObjectListener observer) {
		observerList.add(observer);
	}
	private List<CategorySyllableVoObserver> syllableObserverList;
	/**
	 * Syllable observers get only rows whose category code is in categoryMap.
	 */
	void addOSyllableObserver(CategorySyllableVoObserver categorySyllableVoObserver) {
		this.syllableObserverList.add(categorySyllableVoObserver);
	}
	
	void addCategoryListener(CategoryListener listener) {
		this.categoryListeners.add(listener);
	}
}
