/*
 * Keeps the member category codes of one analysis group and publishes the merged syllables of
 * those members. setCategoryCodeArray must run before setSyllableArray, which reads the published
 * member array rather than the set.
 */
package org.ixrilix.category.element;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ixrilix.category.CategoryDictionary;

/**
 * A group of categories analysed together; its syllables are those of its member categories.
 */
public class CategoryAnalysisGroup {
	private static final String[] EMPTY_ARRAY = new String[0];

	private final CategoryDictionary categoryDictionary;
	private final String groupCode;
	/**
	 * Insertion-ordered, so published member codes keep add order and a duplicate add is ignored.
	 */
	private final Set<String> categoryCodeSet = new LinkedHashSet<String>();
	private volatile String[] categoryCodeArray = EMPTY_ARRAY;
	private volatile String[] syllableArray = EMPTY_ARRAY;

	public CategoryAnalysisGroup(CategoryDictionary categoryDictionary, String groupCode) {
		this.categoryDictionary = categoryDictionary;
		this.groupCode = groupCode;
	}

	public void addCategoryCode(String categoryCode) {
		categoryCodeSet.add(categoryCode);
	}

	public void removeCategoryCode(String categoryCode) {
		categoryCodeSet.remove(categoryCode);
	}

	public void setCategoryCodeArray() {
		categoryCodeArray = categoryCodeSet.toArray(new String[categoryCodeSet.size()]);
	}

	/**
	 * Publishes the syllables of the member categories the dictionary holds, each once.
	 */
	public void setSyllableArray() {
		// Merges the members' syllables without duplicates, in first-seen order. For example,
		// member A [x, y] and member B [y, z] give [x, y, z].
		Set<String> syllableSet = new LinkedHashSet<String>();
		for (String categoryCode : categoryCodeArray) {
			Category category = categoryDictionary.getCategory(categoryCode);
			// A member code unknown to the dictionary is skipped. The group still publishes the
			// syllables of its other members.
			if (category == null) {
				continue;
			}
			// Uses each member's published syllable array, so setCategorySyllable on the members
			// must come first for new syllables to appear here.
			for (String syllable : category.getSyllableArray()) {
				syllableSet.add(syllable);
			}
		}
		syllableArray = syllableSet.toArray(new String[syllableSet.size()]);
	}
}
