/*
 * Maps rows of TB_ARA_TAXONOMY_WORD, the same table that MakeTaxonomyWordVo maps, with a smaller
 * column set that adds FG_DEL; rows are read in DT_UPT_LAST order. The initial values differ
 * between the two classes: FG_USE is 'Y' here against 'N' there, REVISE_WORD is 1.0 against null,
 * and FG_ESSENTIAL_WORD and FG_SYLLABLE_SEARCH are 'N' against null.
 */
package org.ixrilix.ara.taxonomy.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * One word of a taxonomy. The PT_ columns hold its score per score type; Taxonomy reads the one its
 * score type names, times REVISE_WORD.
 */
@Table(name = "TB_ARA_TAXONOMY_WORD", orderBy = "DT_UPT_LAST")
public class TaxonomyWordVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	/**
	 * Uses the same two-part key as MakeTaxonomyWordVo: taxonomy, then word.
	 */
	@PrimaryKeyColumn(seq = 2)
	private String CD_WORD;
	private String WORD_SYLLABLE_KO;
	private String WORD_CLASS;
	/**
	 * These four score columns are the only ones mapped; each stays null until set, which is
	 * distinct from 0.0.
	 */
	private Double PT_NTF1;
	private Double PT_NTF2;
	private Double PT_NNTF1;
	private Double PT_NNTF2;
	/**
	 * A setter given null replaces the 1.0 default; getREVISE_WORD then returns null, and unboxing
	 * it throws NullPointerException.
	 */
	private Double REVISE_WORD = 1.0;
	private String FG_ESSENTIAL_WORD = "N";
	private String FG_SYLLABLE_SEARCH = "N";
	private String FG_USE = "Y";
	private String FG_DEL = "N";
	@DateColumn
	private Long DT_UPT_LAST;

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
	public String getWORD_SYLLABLE_KO() {
		return WORD_SYLLABLE_KO;
	}
	public void setWORD_SYLLABLE_KO(String wORD_SYLLABLE_KO) {
		WORD_SYLLABLE_KO = wORD_SYLLABLE_KO;
	}
	public String getWORD_CLASS() {
		return WORD_CLASS;
	}
	public void setWORD_CLASS(String wORD_CLASS) {
		WORD_CLASS = wORD_CLASS;
	}
	public Double getPT_NTF1() {
		return PT_NTF1;
	}
	public void setPT_NTF1(Double pT_NTF1) {
		PT_NTF1 = pT_NTF1;
	}
	public Double getPT_NTF2() {
		return PT_NTF2;
	}
	public void setPT_NTF2(Double pT_NTF2) {
		PT_NTF2 = pT_NTF2;
	}
	public Double getPT_NNTF1() {
		return PT_NNTF1;
	}
	public void setPT_NNTF1(Double pT_NNTF1) {
		PT_NNTF1 = pT_NNTF1;
	}
	public Double getPT_NNTF2() {
		return PT_NNTF2;
	}
	public void setPT_NNTF2(Double pT_NNTF2) {
		PT_NNTF2 = pT_NNTF2;
	}
	public Double getREVISE_WORD() {
		return REVISE_WORD;
	}
	public void setREVISE_WORD(Double rEVISE_WORD) {
		REVISE_WORD = rEVISE_WORD;
	}
	public String getFG_ESSENTIAL_WORD() {
		return FG_ESSENTIAL_WORD;
	}
	public void setFG_ESSENTIAL_WORD(String fG_ESSENTIAL_WORD) {
		FG_ESSENTIAL_WORD = fG_ESSENTIAL_WORD;
	}
	public String getFG_SYLLABLE_SEARCH() {
		return FG_SYLLABLE_SEARCH;
	}
	public void setFG_SYLLABLE_SEARCH(String fG_SYLLABLE_SEARCH) {
		FG_SYLLABLE_SEARCH = fG_SYLLABLE_SEARCH;
	}
	/**
	 * The flag setters accept any String; nothing restricts the values to 'Y' or 'N'.
	 */
	public String getFG_USE() {
		return FG_USE;
	}
	public void setFG_USE(String fG_USE) {
		FG_USE = fG_USE;
	}
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
	}
	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
}
