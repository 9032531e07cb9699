/*
 * A plain holder without @Table, so it is not mapped to a table here. Its BotStatusVo field has
 * the same type that TripRankDao.insertBotStatus takes.
 */
package org.ixrilix.moa.batch.job.rank.vo;

import org.ixrilix.moa.vo.BotStatusVo;

/**
 * 순위 수집기 하나의 옵션 (수집처 코드, 이름, 주소, 봇 상태).
 */
public class RankCollectorOption {
	/**
	 * Set by the caller; no field is filled or checked in this class.
	 */
	private String code;
	private String name;
	private String url;
	private BotStatusVo botStatus;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public BotStatusVo getBotStatus() {
		return botStatus;
	}

	public void setBotStatus(BotStatusVo botStatus) {
		this.botStatus = botStatus;
	}

}
