/*
 * Holds one SimilarityDocument row: an ID_SIM_DOC string, a start and end index, a String CD_SIM
 * and seven Double PCT_ values. Every field is stored and returned through its own accessor pair
 * with no calculation, so PCT_SIM is not combined from the other PCT_ values here, and unset
 * fields read as null.
 */
package org.ixrilix.ara.visual.vo.similarity;

/**
 * The SimilarityDocument rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualSimilarityDocumentVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	/**
	 * ID_SIM_DOC and IDX_START_SIM also open the other similarity row classes, but none of those
	 * classes holds a reference to another, so any matching of rows by these two values is up to
	 * callers.
	 */
	private String ID_SIM_DOC;
	/**
	 * IDX_START_SIM and IDX_END_SIM are boxed and stored independently, with no check that one
	 * precedes the other.
	 */
	private Integer IDX_START_SIM;
	private Integer IDX_END_SIM;
	private String CD_SIM;
	/**
	 * The PCT_ fields accept any Double, negative values included, because no range is enforced.
	 */
	private Double PCT_SIM;
	private Double PCT_WORD;
	private Double PCT_OBJECT;
	private Double PCT_SYLLABLE;
	private Double PCT_ONTOLOGY;
	private Double PCT_POSITION;
	private Double PCT_RULE_POSITION;

	public String getID_SIM_DOC() {
		return ID_SIM_DOC;
	}
	public void setID_SIM_DOC(String iD_SIM_DOC) {
		ID_SIM_DOC = iD_SIM_DOC;
	}
	public Integer getIDX_START_SIM() {
		return IDX_START_SIM;
	}
	public void setIDX_START_SIM(Integer iDX_START_SIM) {
		IDX_START_SIM = iDX_START_SIM;
	}
	public Integer getIDX_END_SIM() {
		return IDX_END_SIM;
	}
	public void setIDX_END_SIM(Integer iDX_END_SIM) {
		IDX_END_SIM = iDX_END_SIM;
	}
	public String getCD_SIM() {
		return CD_SIM;
	}
	public void setCD_SIM(String cD_SIM) {
		CD_SIM = cD_SIM;
	}
	public Double getPCT_SIM() {
		return PCT_SIM;
	}
	public void setPCT_SIM(Double pCT_SIM) {
		PCT_SIM = pCT_SIM;
	}
	public Double getPCT_WORD() {
		return PCT_WORD;
	}
	public void setPCT_WORD(Double pCT_WORD) {
		PCT_WORD = pCT_WORD;
	}
	public Double getPCT_OBJECT() {
		return PCT_OBJECT;
	}
	public void setPCT_OBJECT(Double pCT_OBJECT) {
		PCT_OBJECT = pCT_OBJECT;
	}
	public Double getPCT_SYLLABLE() {
		return PCT_SYLLABLE;
	}
	public void setPCT_SYLLABLE(Double pCT_SYLLABLE) {
		PCT_SYLLABLE = pCT_SYLLABLE;
	}
	public Double getPCT_ONTOLOGY() {
		return PCT_ONTOLOGY;
	}
	public void setPCT_ONTOLOGY(Double pCT_ONTOLOGY) {
		PCT_ONTOLOGY = pCT_ONTOLOGY;
	}
	public Double getPCT_POSITION() {
		return PCT_POSITION;
	}
	public void setPCT_POSITION(Double pCT_POSITION) {
		PCT_POSITION = pCT_POSITION;
	}
	public Double getPCT_RULE_POSITION() {
		return PCT_RULE_POSITION;
	}
	public void setPCT_RULE_POSITION(Double pCT_RULE_POSITION) {
		PCT_RULE_POSITION = pCT_RULE_POSITION;
	}
}
