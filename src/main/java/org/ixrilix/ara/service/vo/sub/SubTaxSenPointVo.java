package org.ixrilix.ara.service.vo.sub;

import org.ixrilix.common.data.database.Table;
import org.ixrilix.ara.visual.vo.VisualTaxSenPointVo;

/**
 * A row of TB_ARA_SUB_TAX_SEN_POINT: the TaxSenPoint results of one document, keyed by ID_COLLECT_DATA_SUB, the sub document, under its master ID_COLLECT_DATA_MST.
 */
@Table(name = "TB_ARA_SUB_TAX_SEN_POINT")
public class SubTaxSenPointVo extends VisualTaxSenPointVo {
	private String ID_COLLECT_DATA_MST;
	private String ID_COLLECT_DATA_SUB;

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}
	public void setID_COLLECT_DATA_MST(String iD_COLLECT_DATA_MST) {
		ID_COLLECT_DATA_MST = iD_COLLECT_DATA_MST;
	}

	public String getID_COLLECT_DATA_SUB() {
		return ID_COLLECT_DATA_SUB;
	}
	public void setID_COLLECT_DATA_SUB(String iD_COLLECT_DATA_SUB) {
		ID_COLLECT_DATA_SUB = iD_COLLECT_DATA_SUB;
	}

	@Override
	public void setDocId(String docId) {
		ID_COLLECT_DATA_SUB = docId;
	}
	@Override
	public String getDocId() {
		return ID_COLLECT_DATA_SUB;
	}
}
