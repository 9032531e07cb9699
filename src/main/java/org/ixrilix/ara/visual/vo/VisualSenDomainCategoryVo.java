package org.ixrilix.ara.visual.vo;

/**
 * The SenDomainCategory rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualSenDomainCategoryVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private String CD_COLLECT;
	private String CD_KEYWORD_CATEGORY;
	private String FG_DIM;
	private String CD_CATEGORY;
	private Integer NB_LINE;
	private String CD_CUSTOMER;

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}
	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}
	public String getCD_KEYWORD_CATEGORY() {
		return CD_KEYWORD_CATEGORY;
	}
	public void setCD_KEYWORD_CATEGORY(String cD_KEYWORD_CATEGORY) {
		CD_KEYWORD_CATEGORY = cD_KEYWORD_CATEGORY;
	}
	public String getFG_DIM() {
		return FG_DIM;
	}
	public void setFG_DIM(String fG_DIM) {
		FG_DIM = fG_DIM;
	}
	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}
	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
	}
	public Integer getNB_LINE() {
		return NB_LINE;
	}
	public void setNB_LINE(Integer nB_LINE) {
		NB_LINE = nB_LINE;
	}
	public String getCD_CUSTOMER() {
		return CD_CUSTOMER;
	}
	public void setCD_CUSTOMER(String cD_CUSTOMER) {
		CD_CUSTOMER = cD_CUSTOMER;
	}
}
