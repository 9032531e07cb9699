package org.ixrilix.moa.support.shinhan.card.dao;

import org.ixrilix.moa.support.shinhan.card.vo.HbaseCollectDataMstVo;

/** 신한카드 MOA 가 읽은 수집 문서를 적재한다. */
public interface ShinhanCardMoaDao {

	int insertMoaDataMst(HbaseCollectDataMstVo vo);
}
