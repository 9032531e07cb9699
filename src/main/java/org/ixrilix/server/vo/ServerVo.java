/*
 * Maps one row of TB_IXRILIX_SERVER, read only where FG_DEL is 'N', to a server code with the IP
 * and API port that ServerConsole uses to reach that server's management API.
 */
package org.ixrilix.server.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** 서버 (TB_IXRILIX_SERVER): 엔진들이 도는 서버와 그 서버 관리 API 의 주소. */
@Table(name = "TB_IXRILIX_SERVER", where = "FG_DEL = 'N'")
public class ServerVo {
	/**
	 * ServerConsole looks rows up by this key and takes the first match.
	 */
	@PrimaryKeyColumn
	private String CD_SERVER;
	private String VAL_IP;
	/**
	 * Integer rather than int, so it can hold null.
	 */
	private Integer NB_PORT_API;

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
	public Integer getNB_PORT_API() {
		return NB_PORT_API;
	}
	public void setNB_PORT_API(Integer nB_PORT_API) {
		NB_PORT_API = nB_PORT_API;
	}
}
