/*
 * Maps one TB_ARA_TAXONOMY_ONTOLOGY row keyed by taxonomy and CD_ONTOLOGY_ANALYSIS, read in
 * DT_UPT_LAST order. CD_ONTOLOGY is not part of the key. A new object holds PT_ONTOLOGY and
 * REVISE_ONTOLOGY at 1.0, FG_O_SCORE_APPLY at 'Y', and FG_CATEGORY_WORD_PNT_USE and FG_DEL at 'N'.
 * The other PT_ columns and CD_ONTOLOGY start null.
 */
package org.ixrilix.ara.taxonomy.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * One ontology analysis scored by a taxonomy. The PT_ column of the score type, or PT_ONTOLOGY when
 * that is null, times REVISE_ONTOLOGY is its point.
 */
@Table(name = "TB_ARA_TAXONOMY_ONTOLOGY", orderBy = "DT_UPT_LAST")
public class TaxonomyOntologyVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	@PrimaryKeyColumn(seq = 2)
	private String CD_ONTOLOGY_ANALYSIS;
	/**
	 * This is a plain column, so the key does not stop two analysis codes of one taxonomy from
	 * holding the same value. TaxonomySenRangeVo keys its rows by the same CD_TAXONOMY and
	 * CD_ONTOLOGY pair.
	 */
	private String CD_ONTOLOGY;
	private Double PT_ONTOLOGY = 1.0;
	/**
	 * These are the same four score columns that TaxonomyWordVo maps; each stays null until set,
	 * while PT_ONTOLOGY starts at 1.0.
	 */
	private Double PT_NTF1;
	private Double PT_NTF2;
	private Double PT_NNTF1;
	private Double PT_NNTF2;
	private Double REVISE_ONTOLOGY = 1.0;
	private String FG_O_SCORE_APPLY = "Y";
	private String FG_CATEGORY_WORD_PNT_USE = "N";
	private String FG_DEL = "N";
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
	public String getCD_ONTOLOGY_ANALYSIS() {
		return CD_ONTOLOGY_ANALYSIS;
	}
	public void setCD_ONTOLOGY_ANALYSIS(String cD_ONTOLOGY_ANALYSIS) {
		CD_ONTOLOGY_ANALYSIS = cD_ONTOLOGY_ANALYSIS;
	}
	public String getCD_ONTOLOGY() {
		return CD_ONTOLOGY;
	}
	public void setCD_ONTOLOGY(String cD_ONTOLOGY) {
		CD_ONTOLOGY = cD_ONTOLOGY;
	}
	public Double getPT_ONTOLOGY() {
		return PT_ONTOLOGY;
	}
	public void setPT_ONTOLOGY(Double pT_ONTOLOGY) {
		PT_ONTOLOGY = pT_ONTOLOGY;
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
	/**
	 * Returns null if setREVISE_ONTOLOGY was given null, despite the 1.0 initializer; unboxing
	 * that null then throws NullPointerException.
	 */
	public Double getREVISE_ONTOLOGY() {
		return REVISE_ONTOLOGY;
	}
	public void setREVISE_ONTOLOGY(Double rEVISE_ONTOLOGY) {
		REVISE_ONTOLOGY = rEVISE_ONTOLOGY;
	}
	/**
	 * The flags hold any String; nothing checks for 'Y' or 'N'.
	 */
	public String getFG_O_SCORE_APPLY() {
		return FG_O_SCORE_APPLY;
	}
	public void setFG_O_SCORE_APPLY(String fG_O_SCORE_APPLY) {
		FG_O_SCORE_APPLY = fG_O_SCORE_APPLY;
	}
	public String getFG_CATEGORY_WORD_PNT_USE() {
		return FG_CATEGORY_WORD_PNT_USE;
	}
	public void setFG_CATEGORY_WORD_PNT_USE(String fG_CATEGORY_WORD_PNT_USE) {
		FG_CATEGORY_WORD_PNT_USE = fG_CATEGORY_WORD_PNT_USE;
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
