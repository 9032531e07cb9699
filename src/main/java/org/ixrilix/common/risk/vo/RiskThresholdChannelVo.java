/*
 * Per-channel threshold row VO, read by RiskDao.getRiskThresholdChannel; it repeats
 * RiskThresholdVo's four fields and adds CD_COLLECT.
 */
package org.ixrilix.common.risk.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** 카테고리, 채널별 리스크 상한선 (TB_IXRILIX_CATE_TRSHLD_CHNL) */
@Table(name = "TB_IXRILIX_CATE_TRSHLD_CHNL")
public class RiskThresholdChannelVo {

	/**
	 * The key is ID_THRESHOLD_MST (seq 0) then CD_COLLECT (seq 1); CD_CATEGORY, declared between
	 * them, is not part of the key.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String ID_THRESHOLD_MST;
	private String CD_CATEGORY;
	@PrimaryKeyColumn(seq = 1)
	private String CD_COLLECT;
	/**
	 * VAL_PERCENTILE is a String, the type RiskDao.getRiskPercentile takes as percentile, while
	 * CNT_SENSING is an Integer that stays null until set.
	 */
	private String VAL_PERCENTILE;
	private Integer CNT_SENSING;

	public String getID_THRESHOLD_MST() {
		return ID_THRESHOLD_MST;
	}

	public void setID_THRESHOLD_MST(String iD_THRESHOLD_MST) {
		ID_THRESHOLD_MST = iD_THRESHOLD_MST;
	}

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}

	public String getVAL_PERCENTILE() {
		return VAL_PERCENTILE;
	}

	public void setVAL_PERCENTILE(String vAL_PERCENTILE) {
		VAL_PERCENTILE = vAL_PERCENTILE;
	}

	public Integer getCNT_SENSING() {
		return CNT_SENSING;
	}

	public void setCNT_SENSING(Integer cNT_SENSING) {
		CNT_SENSING = cNT_SENSING;
	}
}
