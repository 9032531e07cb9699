/*
 * Holds one category's editable data (child codes, syllables, word points, collect prefixes,
 * object codes) in sets and maps, alongside volatile arrays that readers use. A writer changes a
 * set and then calls the matching publish method (setChildArray, setCategorySyllable,
 * setWordCodeArray, setInOutCollect, setNer), which swaps in a fresh array. Until that call,
 * readers keep seeing the previously published array.
 */
package org.ixrilix.category.element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.category.CategoryDictionary;

/**
 * One category of the category dictionary (TB_IXRILIX_CATEGORY) with its words, syllables, collect
 * limits and named-entity objects. The add/remove/put methods change the sets; the set...Array
 * methods publish them as the arrays readers use.
 */
public class Category {
	/**
	 * Shared empty arrays let every array getter return a non-null value before the first publish.
	 */
	private static final String[] EMPTY_ARRAY = new String[0];
	private static final Category[] EMPTY_CATEGORY_ARRAY = new Category[0];

	private final String code;
	private int level;
	private String parentsCode;
	private String name;
	private String fullName;
	private int seq;

	/**
	 * Flags start as isFilter and isFilterCommon true and every other flag false until a setter
	 * changes them.
	 */
	private boolean isCollect = false;
	private boolean isFilter = true;
	private boolean isFilterCommon = true;
	private boolean isDimension = false;
	private boolean isDelete = false;
	private boolean isParents = false;
	private boolean isDomainCategory = false;

	/**
	 * A LinkedHashSet drops duplicates and keeps add order, so the published array follows the
	 * order the codes were added.
	 */
	private final Set<String> childCategoryCodeSet = new LinkedHashSet<String>();
	/**
	 * Volatile, and replaced as a whole on each publish, so a reader gets either the old array or
	 * the new one, never a half-built one.
	 */
	private volatile Category[] childArray = EMPTY_CATEGORY_ARRAY;

	private final Set<String> syllableSet = new LinkedHashSet<String>();
	private volatile String[] syllableArray = EMPTY_ARRAY;

	/**
	 * putWordPoint with a code already present replaces its point instead of adding a second
	 * entry.
	 */
	private final Map<String, Double> wordPointMap = new HashMap<String, Double>();
	private volatile String[] wordCodeArray = EMPTY_ARRAY;

	private final Set<String> inCollectSet = new LinkedHashSet<String>();
	private final Set<String> outCollectSet = new LinkedHashSet<String>();
	private volatile String[] inCollectArray = EMPTY_ARRAY;
	private volatile String[] outCollectArray = EMPTY_ARRAY;

	private final Set<String> nerSet = new LinkedHashSet<String>();
	private volatile String[] nerArray = EMPTY_ARRAY;

	public Category(String code) {
		this.code = code;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getParentsCode() {
		return parentsCode;
	}

	public void setParentsCode(String parentsCode) {
		this.parentsCode = parentsCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public boolean isCollect() {
		return isCollect;
	}

	public void setCollect(boolean isCollect) {
		this.isCollect = isCollect;
	}

	public void setFilter(boolean isFilter) {
		this.isFilter = isFilter;
	}

	public void setFilterCommon(boolean isFilterCommon) {
		this.isFilterCommon = isFilterCommon;
	}

	public boolean isDimension() {
		return isDimension;
	}

	public void setDimension(boolean isDimension) {
		this.isDimension = isDimension;
	}

	public boolean isDelete() {
		return isDelete;
	}

	public void setDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public boolean isParents() {
		return isParents;
	}

	public void setParents(boolean isParents) {
		this.isParents = isParents;
	}

	public boolean isDomainCategory() {
		return isDomainCategory;
	}

	public void setDomainCategory(boolean isDomainCategory) {
		this.isDomainCategory = isDomainCategory;
	}

	public void addChildCategoryCode(String childCategoryCode) {
		childCategoryCodeSet.add(childCategoryCode);
	}

	/**
	 * Publishes the descendants added with addChildCategoryCode that the dictionary holds.
	 */
	public void setChildArray(CategoryDictionary categoryDictionary) {
		// A child code the dictionary does not hold is skipped. For example, the set {A, B} with B
		// unknown publishes [A]. The children must therefore be in the dictionary before this
		// runs.
		List<Category> childList = new ArrayList<Category>(childCategoryCodeSet.size());
		for (String childCategoryCode : childCategoryCodeSet) {
			Category child = categoryDictionary.getCategory(childCategoryCode);
			if (child != null) {
				childList.add(child);
			}
		}
		childArray = childList.toArray(new Category[childList.size()]);
	}

	public void addSyllable(String syllable) {
		syllableSet.add(syllable);
	}

	public void removeSyllable(String syllable) {
		syllableSet.remove(syllable);
	}

	/**
	 * Copies the syllable set into a new array. addSyllable and removeSyllable have no effect on
	 * getSyllableArray until this is called.
	 */
	public void setCategorySyllable() {
		syllableArray = syllableSet.toArray(new String[syllableSet.size()]);
	}

	public String[] getSyllableArray() {
		return syllableArray;
	}

	public void putWordPoint(String wordCode, Double point) {
		wordPointMap.put(wordCode, point);
	}

	public void removeWordPoint(String wordCode) {
		wordPointMap.remove(wordCode);
	}

	/**
	 * Word code -> point of the category's words.
	 */
	public Map<String, Double> getWordPointMap() {
		// Returns the map itself rather than a copy, so puts and removes show at once here, while
		// wordCodeArray changes only on setWordCodeArray.
		return wordPointMap;
	}

	public void setWordCodeArray() {
		// The order of the codes follows HashMap key order, not the order in which they were
		// added.
		wordCodeArray = wordPointMap.keySet().toArray(new String[wordPointMap.size()]);
	}

	public String[] getWordCodeArray() {
		return wordCodeArray;
	}

	public void addInCollect(String collectCode) {
		inCollectSet.add(collectCode);
	}

	public void removeInCollect(String collectCode) {
		inCollectSet.remove(collectCode);
	}

	public void addOutCollect(String collectCode) {
		outCollectSet.add(collectCode);
	}

	public void removeOutCollect(String collectCode) {
		outCollectSet.remove(collectCode);
	}

	public void setInOutCollect() {
		// Both collect arrays are republished together, so a change to only one set still needs
		// this call.
		inCollectArray = inCollectSet.toArray(new String[inCollectSet.size()]);
		outCollectArray = outCollectSet.toArray(new String[outCollectSet.size()]);
	}

	/**
	 * True when the category is limited to some collect code prefixes.
	 */
	public boolean isInCollect() {
		// Reads the published array, not the set, so a prefix added without setInOutCollect still
		// leaves this false.
		return inCollectArray.length > 0;
	}

	public String[] getInCollectArray() {
		return inCollectArray;
	}

	/**
	 * True when some collect code prefixes are kept out of the category.
	 */
	public boolean isOutCollect() {
		return outCollectArray.length > 0;
	}

	public String[] getOutCollectArray() {
		return outCollectArray;
	}

	public void addNer(String objectCode) {
		nerSet.add(objectCode);
	}

	public void removeNer(String objectCode) {
		nerSet.remove(objectCode);
	}

	public void setNer() {
		nerArray = nerSet.toArray(new String[nerSet.size()]);
	}
}
