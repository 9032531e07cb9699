package org.ixrilix.category;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.classify.ClassifyScore;
import org.ixrilix.ara.classify.model.ClassifyModel;
import org.ixrilix.ara.classify.model.ClassifyModelMetaManager;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.learn.compare.CompareLearningResult;
import org.ixrilix.category.dao.CategoryDao;
import org.ixrilix.category.element.Category;
import org.ixrilix.category.element.CategoryAnalysisGroup;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;

/**
 * The category dictionary: the categories of TB_IXRILIX_CATEGORY with their words, syllables and
 * mappings, and the CategoryDocument that classifies documents with them. The first getInstance()
 * loads every table (CategoryDataManagement); CategoryDictionarySynchronizer does that at start and
 * runs update() on each sync cycle.
 */
public class CategoryDictionary {
	private static final Category[] EMPTY_CATEGORY_ARRAY = new Category[0];

	private static class Singleton {
		private static final CategoryDictionary instance = new CategoryDictionary();
	}

	public static CategoryDictionary getInstance() {
		return Singleton.instance;
	}

	final Map<String, Category> categoryMap = new HashMap<String, Category>();
	/**
	 * Categories by their as-is (former system) code.
	 */
	final Map<String, Category> asIsCategoryMap = new HashMap<String, Category>();
	final Map<String, CategoryAnalysisGroup> analysisGroupMap = new HashMap<String, CategoryAnalysisGroup>();
	/**
	 * category code -> codes of the analysis groups it belongs to
	 */
	final Map<String, Set<String>> categoryAnalysisGroupSetMap = new HashMap<String, Set<String>>();
	/**
	 * Word codes of the live domain categories; CategoryDataManagement replaces the set on each
	 * update.
	 */
	Set<String> domainCategoryWordCodeSet = new HashSet<String>();

	private final Set<Category> topicCategorySet = new LinkedHashSet<Category>();
	private volatile Category[] topicCategoryArray = EMPTY_CATEGORY_ARRAY;
	private final Set<Category> searchTopicCategorySet = new LinkedHashSet<Category>();
	private volatile Category[] searchTopicCategoryArray = EMPTY_CATEGORY_ARRAY;

	final CategoryDao dao;
	final CategoryDocument categoryDocument;
	private final CategoryDataManagement categoryDataManagement;

	private CategoryDictionary() {
		dao = JDBCDaoFactory.getDao(CategoryDao.class);
		categoryDocument = new CategoryDocument(this);
		categoryDataManagement = new CategoryDataManagement(this);
	}

	/**
	 * Applies the rows changed since the last load.
	 */
	void update() {
		categoryDataManagement.update();
	}

	/**
	 * The category of the code, deleted ones included, or null.
	 */
	public Category getCategory(String categoryCode) {
		return categoryMap.get(categoryCode);
	}

	/**
	 * Word code -> point of the category's words, or null for an unknown category.
	 */
	public Map<String, Double> getWordPointMap(String categoryCode) {
		Category category = categoryMap.get(categoryCode);
		if (category == null) {
			return null;
		}
		return category.getWordPointMap();
	}

	/** 도메인 분류의 단어인지 */
	public boolean isDomainCategoryWord(String wordCode) {
		return domainCategoryWordCodeSet.contains(wordCode);
	}

	/** 디멘전 분류(FG_DIM Y)인지; 없는 분류는 아니다 */
	public boolean isDimensionCategory(String categoryCode) {
		Category category = categoryMap.get(categoryCode);
		return category != null && category.isDimension();
	}

	public CategoryDocument getCategoryDocument() {
		return categoryDocument;
	}

	/**
	 * The categories of the document: the dictionary's, with those of the compare-learning models
	 * in use (ClassifyModelMetaManager).
	 */
	public CategoryDocumentResult getCategoryDocumentResult(Document document, boolean isDetailResult) {
		return getCategoryDocumentResult(document, isDetailResult,
				ClassifyModelMetaManager.getInstance().getIndexedClassifyModelMap().values());
	}

	/**
	 * The dictionary's categories of the document, with the categories the given models pick.
	 */
	public CategoryDocumentResult getCategoryDocumentResult(Document document, boolean isDetailResult,
			Collection<ClassifyModel> classifyModels) {
		CategoryDocumentResult categoryDocumentResult = categoryDocument.getResult(document, isDetailResult);
		for (ClassifyModel classifyModel : classifyModels) {
			Object predictResult = classifyModel.predict(document);
			if (!(predictResult instanceof Map)) {
				continue;
			}
			for (Object modelResult : ((Map<?, ?>) predictResult).values()) {
				for (ClassifyScore classifyScore : ((CompareLearningResult) modelResult).getClassifyScoreList()) {
					categoryDocumentResult.getCategorySet().add(classifyScore.getCategoryCode());
				}
			}
		}
		return categoryDocumentResult;
	}

	void addTopicCategory(Category category) {
		topicCategorySet.add(category);
	}

	void removeTopicCategory(Category category) {
		topicCategorySet.remove(category);
	}

	void setTopicCategoryArray() {
		topicCategoryArray = topicCategorySet.toArray(new Category[topicCategorySet.size()]);
	}

	/**
	 * The live TOPIC_CATEGORY categories.
	 */
	public Category[] getTopicCategoryArray() {
		return topicCategoryArray;
	}

	void addSearchTopicCategory(Category category) {
		searchTopicCategorySet.add(category);
	}

	void removeSearchTopicCategory(Category category) {
		searchTopicCategorySet.remove(category);
	}

	void setSearchTopicCategoryArray() {
		searchTopicCategoryArray = searchTopicCategorySet.toArray(new Category[searchTopicCategorySet.size()]);
	}
}
