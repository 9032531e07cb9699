/*
 * Maps one TB_ARA_TAXONOMY_WORD_REL row under a three-part key: taxonomy, first word code, second
 * word code. Because the key is ordered, the pairs (A, B) and (B, A) are distinct keys. Columns of
 * the second word carry the _R suffix, and no field has a default value.
 */
package org.ixrilix.ara.taxonomy.make.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * Two words of a taxonomy's documents that come together, and how often.
 */
@Table(name = "TB_ARA_TAXONOMY_WORD_REL")
public class TaxonomyWordRelationVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	@PrimaryKeyColumn(seq = 2)
	private String CD_WORD;
	@PrimaryKeyColumn(seq = 3)
	private String CD_WORD_R;
	private String WORD_SYLLABLE;
	private String WORD_SYLLABLE_R;
	private String WORD_CLASS;
	private String WORD_CLASS_R;
	/**
	 * The count is an Integer, so a missing count is null, and unboxing it to int throws
	 * NullPointerException.
	 */
	private Integer CNT_WORD_RELATION;

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
	public String getCD_WORD() {
		return CD_WORD;
	}
	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
	}
	/**
	 * Changing any of the three key values through the setters changes which row this object
	 * identifies.
	 */
	public String getCD_WORD_R() {
		return CD_WORD_R;
	}
	public void setCD_WORD_R(String cD_WORD_R) {
		CD_WORD_R = cD_WORD_R;
	}
	public String getWORD_SYLLABLE() {
		return WORD_SYLLABLE;
	}
	public void setWORD_SYLLABLE(String wORD_SYLLABLE) {
		WORD_SYLLABLE = wORD_SYLLABLE;
	}
	public String getWORD_SYLLABLE_R() {
		return WORD_SYLLABLE_R;
	}
	public void setWORD_SYLLABLE_R(String wORD_SYLLABLE_R) {
		WORD_SYLLABLE_R = wORD_SYLLABLE_R;
	}
	public String getWORD_CLASS() {
		return WORD_CLASS;
	}
	public void setWORD_CLASS(String wORD_CLASS) {
		WORD_CLASS = wORD_CLASS;
	}
	public String getWORD_CLASS_R() {
		return WORD_CLASS_R;
	}
	public void setWORD_CLASS_R(String wORD_CLASS_R) {
		WORD_CLASS_R = wORD_CLASS_R;
	}
	public Integer getCNT_WORD_RELATION() {
		return CNT_WORD_RELATION;
	}
	public void setCNT_WORD_RELATION(Integer cNT_WORD_RELATION) {
		CNT_WORD_RELATION = cNT_WORD_RELATION;
	}
}
