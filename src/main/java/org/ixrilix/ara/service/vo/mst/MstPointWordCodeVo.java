/*
 * Holds one word of one document as six String fields, each with a getter and setter. Unlike the
 * table-backed classes beside it, this class carries no @Table or key annotation.
 */
package org.ixrilix.ara.service.vo.mst;


/**
 * A sampled word of a collected document with its rank point, as the HBase analysis keeps it.
 */
public class MstPointWordCodeVo {
	private String ID_COLLECT_DATA_MST;
	private String CD_WORD;
	private String WORD_CLASS;
	private String WORD_SYLLABLE_KO;
	/**
	 * CNT_WORD and PT_WORD are Strings, not numbers. A caller doing arithmetic or ranking must
	 * parse them and handle null or non-numeric text itself.
	 */
	private String CNT_WORD;
	private String PT_WORD;

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}
	public void setID_COLLECT_DATA_MST(String iD_COLLECT_DATA_MST) {
		ID_COLLECT_DATA_MST = iD_COLLECT_DATA_MST;
	}
	public String getCD_WORD() {
		return CD_WORD;
	}
	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
	}
	public String getWORD_CLASS() {
		return WORD_CLASS;
	}
	public void setWORD_CLASS(String wORD_CLASS) {
		WORD_CLASS = wORD_CLASS;
	}
	public String getWORD_SYLLABLE_KO() {
		return WORD_SYLLABLE_KO;
	}
	public void setWORD_SYLLABLE_KO(String wORD_SYLLABLE_KO) {
		WORD_SYLLABLE_KO = wORD_SYLLABLE_KO;
	}
	public String getCNT_WORD() {
		return CNT_WORD;
	}
	public void setCNT_WORD(String cNT_WORD) {
		CNT_WORD = cNT_WORD;
	}
	public String getPT_WORD() {
		return PT_WORD;
	}
	public void setPT_WORD(String pT_WORD) {
		PT_WORD = pT_WORD;
	}
}
