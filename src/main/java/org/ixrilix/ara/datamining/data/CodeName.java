package org.ixrilix.ara.datamining.data;

import java.util.Comparator;

/**
 * A code with its name (e.g. a word code and its text, an ontology data code and its label).
 */
public class CodeName {

	public static final CodeName[] EMPTY_ARRAY = new CodeName[0];

	/**
	 * Longest name first.
	 */
	public static final Comparator<CodeName> NAME_LENGTH_SORT_DESC = (o1, o2) -> Integer.compare(o2.getName().length(), o1.getName().length());

	private String code;
	private String name;

	public CodeName() {
	}

	public CodeName(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
