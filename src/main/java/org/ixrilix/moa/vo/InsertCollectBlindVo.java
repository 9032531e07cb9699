/*
 * Holds one row for the table named TB_MOA_BLIND_URL: a collect code, a blind code and a URL, all
 * nullable Strings with no checks.
 */
package org.ixrilix.moa.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_BLIND_URL 행.
 */
@Table(name = "TB_MOA_BLIND_URL")
public class InsertCollectBlindVo {
	private String CD_COLLECT;
	private String CD_BLIND;
	/**
	 * BLIND_URL is kept as text and is never parsed.
	 */
	private String BLIND_URL;

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String CD_COLLECT) {
		this.CD_COLLECT = CD_COLLECT;
	}

	public String getCD_BLIND() {
		return CD_BLIND;
	}

	public void setCD_BLIND(String CD_BLIND) {
		this.CD_BLIND = CD_BLIND;
	}

	public String getBLIND_URL() {
		return BLIND_URL;
	}

	public void setBLIND_URL(String BLIND_URL) {
		this.BLIND_URL = BLIND_URL;
	}

}
