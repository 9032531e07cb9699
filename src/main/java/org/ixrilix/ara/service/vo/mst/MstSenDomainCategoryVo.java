package org.ixrilix.ara.service.vo.mst;

import org.ixrilix.common.data.database.Table;
import org.ixrilix.ara.visual.vo.VisualSenDomainCategoryVo;

/**
 * A row of TB_ARA_MST_SEN_DOMAIN_CATEGORY: the SenDomainCategory results of one document, keyed by ID_COLLECT_DATA_MST.
 * The document's dates are its own fields, as VisualDataManager looks for them on this class.
 */
@Table(name = "TB_ARA_MST_SEN_DOMAIN_CATEGORY")
public class MstSenDomainCategoryVo extends VisualSenDomainCategoryVo {
	private String ID_COLLECT_DATA_MST;
	private String DT_REG_FST;
	private String DT_DATA_REG;

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}
	public void setID_COLLECT_DATA_MST(String iD_COLLECT_DATA_MST) {
		ID_COLLECT_DATA_MST = iD_COLLECT_DATA_MST;
	}

	public String getDT_REG_FST() {
		return DT_REG_FST;
	}
	public void setDT_REG_FST(String dT_REG_FST) {
		DT_REG_FST = dT_REG_FST;
	}
	public String getDT_DATA_REG() {
		return DT_DATA_REG;
	}
	public void setDT_DATA_REG(String dT_DATA_REG) {
		DT_DATA_REG = dT_DATA_REG;
	}

	@Override
	public void setDocId(String docId) {
		ID_COLLECT_DATA_MST = docId;
	}
	@Override
	public String getDocId() {
		return ID_COLLECT_DATA_MST;
	}
}
