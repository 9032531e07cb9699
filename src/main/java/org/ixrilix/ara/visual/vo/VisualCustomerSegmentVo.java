package org.ixrilix.ara.visual.vo;

/**
 * The CustomerSegment rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualCustomerSegmentVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	private String CD_CUSTOMER;
	private String CD_SEGMENT;

	public String getCD_CUSTOMER() {
		return CD_CUSTOMER;
	}
	public void setCD_CUSTOMER(String cD_CUSTOMER) {
		CD_CUSTOMER = cD_CUSTOMER;
	}
	public String getCD_SEGMENT() {
		return CD_SEGMENT;
	}
	public void setCD_SEGMENT(String cD_SEGMENT) {
		CD_SEGMENT = cD_SEGMENT;
	}
}
