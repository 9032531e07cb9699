/*
 * Maps one row of TB_ARA_ONTOLOGY_POSITION to a bean. It links an analysis (CD_ONTOLOGY_ANALYSIS)
 * to a pair of data codes, the checked one and the reference, with a side type and an optional
 * distance. It also carries a delete flag and a last-update time, all set through plain setters.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.ontology.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * Position rule of an analysis data: its hit must lie before (TP_POSITION B) or after (A) a hit of
 * the reference data, at most NB_DISTANCE characters apart (null: any distance). Other types accept
 * either side.
 */
@Table(name = "TB_ARA_ONTOLOGY_POSITION", orderBy = "DT_UPT_LAST")
public class OntologyPositionVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_ONTOLOGY_POSITION;
	private String CD_ONTOLOGY_ANALYSIS;
	private String CD_ONTOLOGY_DATA;
	private String CD_ONTOLOGY_DATA_REF;
	/**
	 * A plain string. Only "B" and "A" pick a side; any other value, null included, leaves either
	 * side acceptable.
	 */
	private String TP_POSITION;
	/**
	 * Boxed so it can stay null, which means no distance limit; 0 is a real limit and is distinct
	 * from null. For example, with 5 a reference hit 8 characters away fails, while null accepts
	 * it.
	 */
	private Integer NB_DISTANCE;
	private String FG_DEL = "N";
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_ONTOLOGY_POSITION() {
		return CD_ONTOLOGY_POSITION;
	}
	public void setCD_ONTOLOGY_POSITION(String cD_ONTOLOGY_POSITION) {
		CD_ONTOLOGY_POSITION = cD_ONTOLOGY_POSITION;
	}
	public String getCD_ONTOLOGY_ANALYSIS() {
		return CD_ONTOLOGY_ANALYSIS;
	}
	public void setCD_ONTOLOGY_ANALYSIS(String cD_ONTOLOGY_ANALYSIS) {
		CD_ONTOLOGY_ANALYSIS = cD_ONTOLOGY_ANALYSIS;
	}
	public String getCD_ONTOLOGY_DATA() {
		return CD_ONTOLOGY_DATA;
	}
	public void setCD_ONTOLOGY_DATA(String cD_ONTOLOGY_DATA) {
		CD_ONTOLOGY_DATA = cD_ONTOLOGY_DATA;
	}
	public String getCD_ONTOLOGY_DATA_REF() {
		return CD_ONTOLOGY_DATA_REF;
	}
	public void setCD_ONTOLOGY_DATA_REF(String cD_ONTOLOGY_DATA_REF) {
		CD_ONTOLOGY_DATA_REF = cD_ONTOLOGY_DATA_REF;
	}
	public String getTP_POSITION() {
		return TP_POSITION;
	}
	public void setTP_POSITION(String tP_POSITION) {
		TP_POSITION = tP_POSITION;
	}
	public Integer getNB_DISTANCE() {
		return NB_DISTANCE;
	}
	public void setNB_DISTANCE(Integer nB_DISTANCE) {
		NB_DISTANCE = nB_DISTANCE;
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
