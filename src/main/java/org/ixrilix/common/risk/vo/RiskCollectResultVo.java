/*
 * Result of RiskDao.getRiskCollectResult; both fields share name and type with RiskMstVo, so
 * FieldUtil.copy moves them into a master row.
 */
package org.ixrilix.common.risk.vo;

/** 채널의 기간 내 수집 건수 */
public class RiskCollectResultVo {

	private String CD_COLLECT;
	private Integer CNT_COLLECT;

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}

	public Integer getCNT_COLLECT() {
		return CNT_COLLECT;
	}

	public void setCNT_COLLECT(Integer cNT_COLLECT) {
		CNT_COLLECT = cNT_COLLECT;
	}
}
