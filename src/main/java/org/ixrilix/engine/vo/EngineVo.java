/*
 * One engine row of TB_IXRILIX_ENGINE, with the row filter on FG_DEL: its server code, IP, host
 * name and API port. EngineUtil and EngineConsole look it up by CD_ENGINE.
 */
package org.ixrilix.engine.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** 엔진 (TB_IXRILIX_ENGINE): 엔진이 도는 서버, 주소와 API 포트. */
@Table(name = "TB_IXRILIX_ENGINE", where = "FG_DEL = 'N'")
public class EngineVo {
	/**
	 * Single-column key; EngineUtil looks rows up by this code.
	 */
	@PrimaryKeyColumn
	private String CD_ENGINE;
	/**
	 * Returned as is by EngineUtil.getServerCode.
	 */
	private String CD_SERVER;
	/** IP 주소 */
	private String VAL_IP;
	/** 호스트 주소(이름) */
	private String VAL_HOST;
	/**
	 * Shared by both addresses: EngineUtil pairs it with VAL_IP and EngineConsole with VAL_HOST.
	 */
	private Integer NB_PORT_API;

	public String getCD_ENGINE() {
		return CD_ENGINE;
	}
	public void setCD_ENGINE(String cD_ENGINE) {
		CD_ENGINE = cD_ENGINE;
	}
	public String getCD_SERVER() {
		return CD_SERVER;
	}
	public void setCD_SERVER(String cD_SERVER) {
		CD_SERVER = cD_SERVER;
	}
	public String getVAL_IP() {
		return VAL_IP;
	}
	public void setVAL_IP(String vAL_IP) {
		VAL_IP = vAL_IP;
	}
	public String getVAL_HOST() {
		return VAL_HOST;
	}
	public void setVAL_HOST(String vAL_HOST) {
		VAL_HOST = vAL_HOST;
	}
	public Integer getNB_PORT_API() {
		return NB_PORT_API;
	}
	public void setNB_PORT_API(Integer nB_PORT_API) {
		NB_PORT_API = nB_PORT_API;
	}
}
