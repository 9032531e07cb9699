package org.ixrilix.engine.node;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;

/**
 * 마스터 엔진: TB_IXRILIX_ENGINE_CONFIG 에서 bulk.master.flag 가 Y 인 (삭제되지 않은) 엔진.
 */
public class MasterNode {
	private static volatile String masterEngineCode = null;

	/**
	 * 처음 한 번 DB 에서 읽고 그 뒤로는 기억한 값을 준다.
	 */
	public static String getMasterEngineCode() {
		if (masterEngineCode == null) masterEngineCode = getMasterEngineCodeToDb();
		return masterEngineCode;
	}

	/**
	 * 매번 DB 에서 읽는다. 마스터가 없으면 null.
	 */
	public static String getMasterEngineCodeToDb() {
		return JDBCUtil.getResultOne("SELECT A.CD_ENGINE FROM TB_IXRILIX_ENGINE_CONFIG A"
				+ " WHERE A.CD_CONFIG = 'bulk.master.flag' AND A.VAL_CONFIG = 'Y' AND A.FG_DEL = 'N'"
				+ " AND EXISTS (SELECT 1 FROM TB_IXRILIX_ENGINE B WHERE A.CD_ENGINE = B.CD_ENGINE AND B.FG_DEL = 'N')");
	}
}
