/*
 * Pairs an input-array position with the name assigned to it.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.ontology.pattern.Interest;

public class IndexName {
	int index;
	String name;

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

}
