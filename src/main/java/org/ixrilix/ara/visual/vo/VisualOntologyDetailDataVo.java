/*
 * Abstract holder of one row's values as independent fields with getters and setters, including
 * two start/end position pairs, plus the document id each subclass stores itself; no method here
 * reads one field to set another.
 */
package org.ixrilix.ara.visual.vo;

/**
 * The OntologyDetailData rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualOntologyDetailDataVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private Integer NB_LINE;
	private String CD_ONTOLOGY_ANALYSIS;
	private String CD_ONTOLOGY_DATA;
	/**
	 * Neither this pair nor the IDX_REF pair below is checked: the setters store any Integer, null
	 * included, with end allowed below start.
	 */
	private Integer IDX_START;
	private Integer IDX_END;
	private String VAL_DATA;
	/**
	 * A String, so the class puts no limit on which flag values it holds, and a flag never set
	 * reads as null.
	 */
	private String FG_POSITION_VAILD;
	private Integer IDX_REF_START;
	private Integer IDX_REF_END;
	/**
	 * Kept apart from VAL_DATA; setting one never changes the other, so both must be set when both
	 * are wanted.
	 */
	private String VAL_REF_DATA;

	public Integer getNB_LINE() {
		return NB_LINE;
	}
	public void setNB_LINE(Integer nB_LINE) {
		NB_LINE = nB_LINE;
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
	public Integer getIDX_START() {
		return IDX_START;
	}
	public void setIDX_START(Integer iDX_START) {
		IDX_START = iDX_START;
	}
	public Integer getIDX_END() {
		return IDX_END;
	}
	public void setIDX_END(Integer iDX_END) {
		IDX_END = iDX_END;
	}
	public String getVAL_DATA() {
		return VAL_DATA;
	}
	public void setVAL_DATA(String vAL_DATA) {
		VAL_DATA = vAL_DATA;
	}
	public String getFG_POSITION_VAILD() {
		return FG_POSITION_VAILD;
	}
	public void setFG_POSITION_VAILD(String fG_POSITION_VAILD) {
		FG_POSITION_VAILD = fG_POSITION_VAILD;
	}
	public Integer getIDX_REF_START() {
		return IDX_REF_START;
	}
	public void setIDX_REF_START(Integer iDX_REF_START) {
		IDX_REF_START = iDX_REF_START;
	}
	public Integer getIDX_REF_END() {
		return IDX_REF_END;
	}
	public void setIDX_REF_END(Integer iDX_REF_END) {
		IDX_REF_END = iDX_REF_END;
	}
	public String getVAL_REF_DATA() {
		return VAL_REF_DATA;
	}
	public void setVAL_REF_DATA(String vAL_REF_DATA) {
		VAL_REF_DATA = vAL_REF_DATA;
	}
}
