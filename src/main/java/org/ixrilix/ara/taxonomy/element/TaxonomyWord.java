package org.ixrilix.ara.taxonomy.element;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ixrilix.ara.taxonomy.vo.TaxonomyWordVo;
import org.ixrilix.common.string.StringArray;

/**
 * One word of a taxonomy with its point. A syllable search word is also looked for as text in the
 * sentences, in every case form of its syllable ("iPhone", "IPHONE", "iphone").
 */
public class TaxonomyWord {
	private String wordCode;
	private double point;
	private double savePoint;
	private TaxonomyWordVo taxonomyWordVo;
	private String wordClass;
	private String syllable;
	private boolean isSyllableSearch = false;
	private String[] syllableSearchArray = StringArray.EMPTY_STRING_ARRAY;

	public String getWordCode() {
		return wordCode;
	}

	public void setWordCode(String wordCode) {
		this.wordCode = wordCode;
	}

	public double getPoint() {
		return point;
	}

	public void setPoint(double point) {
		this.point = point;
	}

	/**
	 * The point as loaded, before any revision.
	 */
	public double getSavePoint() {
		return savePoint;
	}

	public void setSavePoint(double savePoint) {
		this.savePoint = savePoint;
	}

	public TaxonomyWordVo getTaxonomyWordVo() {
		return taxonomyWordVo;
	}

	public void setTaxonomyWordVo(TaxonomyWordVo taxonomyWordVo) {
		this.taxonomyWordVo = taxonomyWordVo;
	}

	public String getWordClass() {
		return wordClass;
	}

	public void setWordClass(String wordClass) {
		this.wordClass = wordClass;
	}

	public String getSyllable() {
		return syllable;
	}

	public void setSyllable(String syllable) {
		this.syllable = syllable;
	}

	public boolean isSyllableSearch() {
		return isSyllableSearch;
	}

	public void setSyllableSearch(boolean isSyllableSearch) {
		this.isSyllableSearch = isSyllableSearch;
	}

	/**
	 * Builds the forms of the syllable to search: the syllable, then its upper and lower case
	 * forms, each once. All have the syllable's length.
	 */
	public void setSyllableSearchArray() {
		if (syllable == null) {
			syllableSearchArray = StringArray.EMPTY_STRING_ARRAY;
			return;
		}
		Set<String> syllableSet = new LinkedHashSet<String>();
		syllableSet.add(syllable);
		syllableSet.add(syllable.toUpperCase());
		syllableSet.add(syllable.toLowerCase());
		syllableSearchArray = syllableSet.toArray(new String[syllableSet.size()]);
	}

	/**
	 * True when the syllable has more than one form to search.
	 */
	public boolean isSyllableArray() {
		return syllableSearchArray.length > 1;
	}

	public String[] getSyllableSearchArray() {
		return syllableSearchArray;
	}
}
