package org.ixrilix.category.element;

import java.util.HashSet;
import java.util.Set;

/**
 * A CategoryCodeManager that also keeps every category the key is mapped to (addCodeInAll), the
 * search codes being those of domain categories only. remove takes the code out of both.
 */
public class CategoryAllCodeManager extends CategoryCodeManager {

	private final Set<String> allCodeSet = new HashSet<String>();
	private volatile String[] allCodeArray = EMPTY_ARRAY;

	public void addCodeInAll(String categoryCode) {
		allCodeSet.add(categoryCode);
	}

	@Override
	public void remove(String categoryCode) {
		super.remove(categoryCode);
		allCodeSet.remove(categoryCode);
	}

	@Override
	public void setArray() {
		super.setArray();
		allCodeArray = allCodeSet.toArray(new String[allCodeSet.size()]);
	}

	public String[] getCategoryCodeAllArray() {
		return allCodeArray;
	}
}
