/*
 * Holds one blind entry: its URL, codes, id, a way flag, finder and name, all as strings.
 */
package org.ixrilix.moa.vo;


/**
 * 수집 데이터 값 객체.
 */
public class CollectBlindVo {
	/**
	 * No field is annotated, unlike BotStatusVo, and nothing here validates or normalises the URL.
	 */
	private String BLIND_URL;
	private String CD_BLIND;
	private String CD_COLLECT;
	private String ID_BLINDURL;
	/**
	 * FG_WAY and FINDER are free strings; this class sets no allowed values.
	 */
	private String FG_WAY;
	private String FINDER;
	private String NM_BLIND;

	public String getBLIND_URL() {
		return BLIND_URL;
	}

	public void setBLIND_URL(String BLIND_URL) {
		this.BLIND_URL = BLIND_URL;
	}

	public String getCD_BLIND() {
		return CD_BLIND;
	}

	public void setCD_BLIND(String CD_BLIND) {
		this.CD_BLIND = CD_BLIND;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String CD_COLLECT) {
		this.CD_COLLECT = CD_COLLECT;
	}

	public String getID_BLINDURL() {
		return ID_BLINDURL;
	}

	public void setID_BLINDURL(String ID_BLINDURL) {
		this.ID_BLINDURL = ID_BLINDURL;
	}

	public String getFG_WAY() {
		return FG_WAY;
	}

	public void setFG_WAY(String FG_WAY) {
		this.FG_WAY = FG_WAY;
	}

	public String getFINDER() {
		return FINDER;
	}

	public void setFINDER(String FINDER) {
		this.FINDER = FINDER;
	}

	public String getNM_BLIND() {
		return NM_BLIND;
	}

	public void setNM_BLIND(String NM_BLIND) {
		this.NM_BLIND = NM_BLIND;
	}

}
