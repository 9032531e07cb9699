package org.ixrilix.ara.visual.vo;

/**
 * The TaxWordDoc rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualTaxWordDocVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private String CD_TAXONOMY;
	private String CD_WORD;
	private String WORD_SYLLABLE_KO;
	private String WORD_CLASS;
	private Double PT_APPLY_SUM;
	private Integer CNT_WORD;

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
	public Double getPT_APPLY_SUM() {
		return PT_APPLY_SUM;
	}
	public void setPT_APPLY_SUM(Double pT_APPLY_SUM) {
		PT_APPLY_SUM = pT_APPLY_SUM;
	}
	public Integer getCNT_WORD() {
		return CNT_WORD;
	}
	public void setCNT_WORD(Integer cNT_WORD) {
		CNT_WORD = cNT_WORD;
	}
}
