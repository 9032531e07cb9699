package org.ixrilix.ara.taxonomy.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The settings of one taxonomy that the taxonomy dictionary reads. TP_SCORE names the score column
 * of the word and ontology rows (NTF1 reads PT_NTF1).
 */
@Table(name = "TB_ARA_TAXONOMY_CATEGORY", orderBy = "DT_UPT_LAST")
public class TaxonomyCategoryVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	private String NM_TAXONOMY;
	private String FG_DEL = "N";
	private String TP_SCORE = "NTF1";
	private Double PT_TAXONOMY_REVISE = 100d;
	private String FG_TAXONOMY_REVICE = "Y";
	private String FG_TITLE_ANAL = "Y";
	private String FG_COL_DATA_AUTO_ANALYSIS = "Y";
	private String FG_QUESTIONER_SEN_USE = "Y";
	private String FG_ANSWER_SEN_USE = "Y";
	private String FG_NORMAL_SEN_USE = "Y";
	private Integer CNT_MIN_TAX_WORD_COMBI = 1;
	private String FG_ESSENTIAL_WORD_USE = "N";
	private Double WT_TITLE_SEN = 3.0;
	private Double WT_FINAL_SEN = 1.0;
	private Double WT_EXCEPTION_SEN = 0.5;
	private Double WT_REVERSE_SEN = 2.0;
	private String FG_WORD_OVERLAP_SCORE = "N";
	private String FG_WORD_COUNT_OVERLAP_SCORE = "Y";
	private Integer CNT_MIN_NOUN = 0;
	private Integer CNT_MIN_ESSENTIAL_WORD = 1;
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
	public String getNM_TAXONOMY() {
		return NM_TAXONOMY;
	}
	public void setNM_TAXONOMY(String nM_TAXONOMY) {
		NM_TAXONOMY = nM_TAXONOMY;
	}
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
	}
	public String getTP_SCORE() {
		return TP_SCORE;
	}
	public void setTP_SCORE(String tP_SCORE) {
		TP_SCORE = tP_SCORE;
	}
	public Double getPT_TAXONOMY_REVISE() {
		return PT_TAXONOMY_REVISE;
	}
	public void setPT_TAXONOMY_REVISE(Double pT_TAXONOMY_REVISE) {
		PT_TAXONOMY_REVISE = pT_TAXONOMY_REVISE;
	}
	public String getFG_TAXONOMY_REVICE() {
		return FG_TAXONOMY_REVICE;
	}
	public void setFG_TAXONOMY_REVICE(String fG_TAXONOMY_REVICE) {
		FG_TAXONOMY_REVICE = fG_TAXONOMY_REVICE;
	}
	public String getFG_TITLE_ANAL() {
		return FG_TITLE_ANAL;
	}
	public void setFG_TITLE_ANAL(String fG_TITLE_ANAL) {
		FG_TITLE_ANAL = fG_TITLE_ANAL;
	}
	public String getFG_COL_DATA_AUTO_ANALYSIS() {
		return FG_COL_DATA_AUTO_ANALYSIS;
	}
	public void setFG_COL_DATA_AUTO_ANALYSIS(String fG_COL_DATA_AUTO_ANALYSIS) {
		FG_COL_DATA_AUTO_ANALYSIS = fG_COL_DATA_AUTO_ANALYSIS;
	}
	public String getFG_QUESTIONER_SEN_USE() {
		return FG_QUESTIONER_SEN_USE;
	}
	public void setFG_QUESTIONER_SEN_USE(String fG_QUESTIONER_SEN_USE) {
		FG_QUESTIONER_SEN_USE = fG_QUESTIONER_SEN_USE;
	}
	public String getFG_ANSWER_SEN_USE() {
		return FG_ANSWER_SEN_USE;
	}
	public void setFG_ANSWER_SEN_USE(String fG_ANSWER_SEN_USE) {
		FG_ANSWER_SEN_USE = fG_ANSWER_SEN_USE;
	}
	public String getFG_NORMAL_SEN_USE() {
		return FG_NORMAL_SEN_USE;
	}
	public void setFG_NORMAL_SEN_USE(String fG_NORMAL_SEN_USE) {
		FG_NORMAL_SEN_USE = fG_NORMAL_SEN_USE;
	}
	public Integer getCNT_MIN_TAX_WORD_COMBI() {
		return CNT_MIN_TAX_WORD_COMBI;
	}
	public void setCNT_MIN_TAX_WORD_COMBI(Integer cNT_MIN_TAX_WORD_COMBI) {
		CNT_MIN_TAX_WORD_COMBI = cNT_MIN_TAX_WORD_COMBI;
	}
	public String getFG_ESSENTIAL_WORD_USE() {
		return FG_ESSENTIAL_WORD_USE;
	}
	public void setFG_ESSENTIAL_WORD_USE(String fG_ESSENTIAL_WORD_USE) {
		FG_ESSENTIAL_WORD_USE = fG_ESSENTIAL_WORD_USE;
	}
	public Double getWT_TITLE_SEN() {
		return WT_TITLE_SEN;
	}
	public void setWT_TITLE_SEN(Double wT_TITLE_SEN) {
		WT_TITLE_SEN = wT_TITLE_SEN;
	}
	public Double getWT_FINAL_SEN() {
		return WT_FINAL_SEN;
	}
	public void setWT_FINAL_SEN(Double wT_FINAL_SEN) {
		WT_FINAL_SEN = wT_FINAL_SEN;
	}
	public Double getWT_EXCEPTION_SEN() {
		return WT_EXCEPTION_SEN;
	}
	public void setWT_EXCEPTION_SEN(Double wT_EXCEPTION_SEN) {
		WT_EXCEPTION_SEN = wT_EXCEPTION_SEN;
	}
	public Double getWT_REVERSE_SEN() {
		return WT_REVERSE_SEN;
	}
	public void setWT_REVERSE_SEN(Double wT_REVERSE_SEN) {
		WT_REVERSE_SEN = wT_REVERSE_SEN;
	}
	public String getFG_WORD_OVERLAP_SCORE() {
		return FG_WORD_OVERLAP_SCORE;
	}
	public void setFG_WORD_OVERLAP_SCORE(String fG_WORD_OVERLAP_SCORE) {
		FG_WORD_OVERLAP_SCORE = fG_WORD_OVERLAP_SCORE;
	}
	public String getFG_WORD_COUNT_OVERLAP_SCORE() {
		return FG_WORD_COUNT_OVERLAP_SCORE;
	}
	public void setFG_WORD_COUNT_OVERLAP_SCORE(String fG_WORD_COUNT_OVERLAP_SCORE) {
		FG_WORD_COUNT_OVERLAP_SCORE = fG_WORD_COUNT_OVERLAP_SCORE;
	}
	public Integer getCNT_MIN_NOUN() {
		return CNT_MIN_NOUN;
	}
	public void setCNT_MIN_NOUN(Integer cNT_MIN_NOUN) {
		CNT_MIN_NOUN = cNT_MIN_NOUN;
	}
	public Integer getCNT_MIN_ESSENTIAL_WORD() {
		return CNT_MIN_ESSENTIAL_WORD;
	}
	public void setCNT_MIN_ESSENTIAL_WORD(Integer cNT_MIN_ESSENTIAL_WORD) {
		CNT_MIN_ESSENTIAL_WORD = cNT_MIN_ESSENTIAL_WORD;
	}
	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
}
