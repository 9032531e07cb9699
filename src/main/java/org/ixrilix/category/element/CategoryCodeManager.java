package org.ixrilix.category.element;

import java.util.HashSet;
import java.util.Set;

/**
 * The category codes one key (word code, syllable, ontology code) leads to. add and remove change
 * the set; setArray publishes it as the array that classification reads.
 */
public class CategoryCodeManager {
	protected static final String[] EMPTY_ARRAY = new String[0];

	private final Set<String> codeSet = new HashSet<String>();
	private volatile String[] codeArray = EMPTY_ARRAY;

	public void add(String categoryCode) {
		codeSet.add(categoryCode);
	}

	public void remove(String categoryCode) {
		codeSet.remove(categoryCode);
	}

	public void setArray() {
		codeArray = codeSet.toArray(new String[codeSet.size()]);
	}

	public String[] getCodeArray() {
		return codeArray;
	}

	public int size() {
		return codeSet.size();
	}
}
