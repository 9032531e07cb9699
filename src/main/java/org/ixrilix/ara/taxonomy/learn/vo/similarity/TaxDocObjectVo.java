/*
 * Maps one row of TB_ARA_TAXONOMY_DOC_OBJECT in which all five columns form the primary key, so a
 * row carries nothing beyond its key and plain getters and setters.
 */
package org.ixrilix.ara.taxonomy.learn.vo.similarity;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A valid value of a similarity object for a taxonomy learning document.
 */
@Table(name = "TB_ARA_TAXONOMY_DOC_OBJECT")
public class TaxDocObjectVo {
	/**
	 * Key order is taxonomy, document, CD_SIM, CD_OBJECT, VAL_OBJECT; the first three columns are
	 * the whole key of TaxoDocSimVo, so rows of the two tables can be paired on them.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	@PrimaryKeyColumn(seq = 2)
	private String CD_TAXONOMY_MAKE_DOC;
	@PrimaryKeyColumn(seq = 3)
	private String CD_SIM;
	@PrimaryKeyColumn(seq = 4)
	private String CD_OBJECT;
	/**
	 * Being part of the key, VAL_OBJECT lets one CD_OBJECT hold several values, each in its own
	 * row.
	 */
	@PrimaryKeyColumn(seq = 5)
	private String VAL_OBJECT;

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
	public String getCD_TAXONOMY_MAKE_DOC() {
		return CD_TAXONOMY_MAKE_DOC;
	}
	public void setCD_TAXONOMY_MAKE_DOC(String cD_TAXONOMY_MAKE_DOC) {
		CD_TAXONOMY_MAKE_DOC = cD_TAXONOMY_MAKE_DOC;
	}
	public String getCD_SIM() {
		return CD_SIM;
	}
	public void setCD_SIM(String cD_SIM) {
		CD_SIM = cD_SIM;
	}
	public String getCD_OBJECT() {
		return CD_OBJECT;
	}
	public void setCD_OBJECT(String cD_OBJECT) {
		CD_OBJECT = cD_OBJECT;
	}
	public String getVAL_OBJECT() {
		return VAL_OBJECT;
	}
	public void setVAL_OBJECT(String vAL_OBJECT) {
		VAL_OBJECT = vAL_OBJECT;
	}
}
