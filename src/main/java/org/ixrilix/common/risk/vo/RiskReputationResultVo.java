/*
 * Result of RiskDao.getRiskReputationResult; PT_REPUTATION has the same name and Double type as in
 * RiskMstVo, so FieldUtil.copy carries it over.
 */
package org.ixrilix.common.risk.vo;

/** 채널의 부정 평판 비율(%) */
public class RiskReputationResultVo {

	private String CD_COLLECT;
	private Double PT_REPUTATION;

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}

	public Double getPT_REPUTATION() {
		return PT_REPUTATION;
	}

	public void setPT_REPUTATION(Double pT_REPUTATION) {
		PT_REPUTATION = pT_REPUTATION;
	}
}
