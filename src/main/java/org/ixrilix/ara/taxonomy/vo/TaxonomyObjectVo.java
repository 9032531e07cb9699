/*
 * Maps one TB_ARA_TAX_OBJECT row keyed by taxonomy and object code, read in DT_UPT_LAST order. A
 * new object holds PT_OBJECT and WT_REVISE at 1.0, FG_USE at 'Y' and FG_DEL at 'N'.
 */
package org.ixrilix.ara.taxonomy.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * One object scored by a taxonomy: PT_OBJECT times WT_REVISE per position found.
 */
@Table(name = "TB_ARA_TAX_OBJECT", orderBy = "DT_UPT_LAST")
public class TaxonomyObjectVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	@PrimaryKeyColumn(seq = 2)
	private String CD_OBJECT;
	/**
	 * These are boxed Doubles: a setter given null replaces the 1.0 default, and unboxing that
	 * null to double throws NullPointerException.
	 */
	private Double PT_OBJECT = 1.0;
	private Double WT_REVISE = 1.0;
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
	public String getCD_OBJECT() {
		return CD_OBJECT;
	}
	public void setCD_OBJECT(String cD_OBJECT) {
		CD_OBJECT = cD_OBJECT;
	}
	public Double getPT_OBJECT() {
		return PT_OBJECT;
	}
	public void setPT_OBJECT(Double pT_OBJECT) {
		PT_OBJECT = pT_OBJECT;
	}
	public Double getWT_REVISE() {
		return WT_REVISE;
	}
	public void setWT_REVISE(Double wT_REVISE) {
		WT_REVISE = wT_REVISE;
	}
	public String getFG_USE() {
		return FG_USE;
	}
	/**
	 * Accepts any String; nothing restricts FG_USE or FG_DEL to 'Y' or 'N'.
	 */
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
