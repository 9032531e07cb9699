/*
 * Ordered set of one group's strings. Repeated adds are ignored, iteration follows first
 * insertion, and getStringSet returns the live set.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.compare;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 문자열그룹: 한 그룹코드(TB_ARA_SEN_GROUP_STRING.CD_GROUP)에 묶인 문자열들.
 */
public class StringGroup {
	private final Set<String> stringSet = new LinkedHashSet<>();

	public void add(String value) {
		stringSet.add(value);
	}

	public Set<String> getStringSet() {
		return stringSet;
	}
}
