/*
 * Maps one row of TB_ARA_TLD_WORD_TOPIC with plain getters and setters; unlike the result classes
 * beside it, it extends nothing and has no getDocId.
 */
package org.ixrilix.ara.taxonomy.learn.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A topic word of a taxonomy learning document.
 */
@Table(name = "TB_ARA_TLD_WORD_TOPIC")
public class TldWordTopicVo {
	/**
	 * Composite primary key, document code first and word code second, so each document and word
	 * code pair names one row.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY_MAKE_DOC;
	@PrimaryKeyColumn(seq = 2)
	private String CD_WORD;
	private Double PT_WORD;

	public String getCD_TAXONOMY_MAKE_DOC() {
		return CD_TAXONOMY_MAKE_DOC;
	}
	public void setCD_TAXONOMY_MAKE_DOC(String cD_TAXONOMY_MAKE_DOC) {
		CD_TAXONOMY_MAKE_DOC = cD_TAXONOMY_MAKE_DOC;
	}
	public String getCD_WORD() {
		return CD_WORD;
	}
	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
	}
	public Double getPT_WORD() {
		return PT_WORD;
	}
	public void setPT_WORD(Double pT_WORD) {
		PT_WORD = pT_WORD;
	}
}
