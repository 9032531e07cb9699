package org.ixrilix.ara.service.doc.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.Table;
import org.ixrilix.ara.visual.vo.VisualSenDomainCategoryVo;

/**
 * A row of TB_ARA_DOC_SEN_DOMAIN_CATEGORY: the SenDomainCategory results of one document, keyed by ID_ARA_ANAL_DOC.
 * The document's dates are its own fields, as VisualDataManager looks for them on this class.
 */
@Table(name = "TB_ARA_DOC_SEN_DOMAIN_CATEGORY")
public class DocSenDomainCategoryVo extends VisualSenDomainCategoryVo {
	private String ID_ARA_ANAL_DOC;
	@DateColumn
	private Long DT_REG_FST;
	@DateColumn
	private Long DT_DATA_REG;

	public String getID_ARA_ANAL_DOC() {
		return ID_ARA_ANAL_DOC;
	}
	public void setID_ARA_ANAL_DOC(String iD_ARA_ANAL_DOC) {
		ID_ARA_ANAL_DOC = iD_ARA_ANAL_DOC;
	}

	public Long getDT_REG_FST() {
		return DT_REG_FST;
	}
	public void setDT_REG_FST(Long dT_REG_FST) {
		DT_REG_FST = dT_REG_FST;
	}
	public Long getDT_DATA_REG() {
		return DT_DATA_REG;
	}
	public void setDT_DATA_REG(Long dT_DATA_REG) {
		DT_DATA_REG = dT_DATA_REG;
	}

	@Override
	public void setDocId(String docId) {
		ID_ARA_ANAL_DOC = docId;
	}
	@Override
	public String getDocId() {
		return ID_ARA_ANAL_DOC;
	}
}
