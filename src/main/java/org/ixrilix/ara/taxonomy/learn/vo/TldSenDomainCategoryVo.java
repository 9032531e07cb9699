package org.ixrilix.ara.taxonomy.learn.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.Table;
import org.ixrilix.ara.visual.vo.VisualSenDomainCategoryVo;

/**
 * A row of TB_ARA_TLD_SEN_DOMAIN_CATEGORY: the SenDomainCategory results of one document, keyed by CD_TAXONOMY_MAKE_DOC.
 * The document's dates are its own fields, as VisualDataManager looks for them on this class.
 */
@Table(name = "TB_ARA_TLD_SEN_DOMAIN_CATEGORY")
public class TldSenDomainCategoryVo extends VisualSenDomainCategoryVo {
	private String CD_TAXONOMY_MAKE_DOC;
	@DateColumn
	private Long DT_REG_FST;
	@DateColumn
	private Long DT_DATA_REG;

	public String getCD_TAXONOMY_MAKE_DOC() {
		return CD_TAXONOMY_MAKE_DOC;
	}
	public void setCD_TAXONOMY_MAKE_DOC(String cD_TAXONOMY_MAKE_DOC) {
		CD_TAXONOMY_MAKE_DOC = cD_TAXONOMY_MAKE_DOC;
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
		CD_TAXONOMY_MAKE_DOC = docId;
	}
	@Override
	public String getDocId() {
		return CD_TAXONOMY_MAKE_DOC;
	}
}
