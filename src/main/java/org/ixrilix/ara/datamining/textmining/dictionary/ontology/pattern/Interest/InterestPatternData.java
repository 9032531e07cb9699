/*
 * Holds one analysis data item's code, its numeric sort number and its trimmed expression.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.ontology.pattern.Interest;

import java.util.Comparator;

public class InterestPatternData {
	static final Comparator<InterestPatternData> SORT = Comparator.comparingLong(c -> c.seq);
	long seq;
	String code;
	String expression;
}
