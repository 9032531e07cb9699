/*
 * Implements the single-row insert by wrapping the document in an immutable one-element list and
 * passing it to the HBase helper's multi-row insert. The helper's int result is returned
 * unchanged.
 */
package org.ixrilix.moa.support.shinhan.card.jdbc;

import java.util.Collections;

import org.ixrilix.hadoop.hbase.util.HBaseJDBCUtil;
import org.ixrilix.moa.support.shinhan.card.dao.ShinhanCardMoaDao;
import org.ixrilix.moa.support.shinhan.card.vo.HbaseCollectDataMstVo;

/** 수집 문서를 HBase 의 TB_MOA_COLLECT_DATA_MST(패밀리 MN, 행 키 ID_COLLECT_DATA_MST)에 쓴다. */
public class ShinhanCardMoaDaoImplHbase implements ShinhanCardMoaDao {

	@Override
	public int insertMoaDataMst(HbaseCollectDataMstVo vo) {
		return HBaseJDBCUtil.insertMultipleRowkeyData(Collections.singletonList(vo), "ID_COLLECT_DATA_MST", "MN");
	}
}
