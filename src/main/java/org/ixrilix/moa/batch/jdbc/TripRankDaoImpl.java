/*
 * Reads rank collect settings and writes bot status records using JDBCVoUtil's static calls, which
 * here take no connection argument, unlike the pool-based DAO in this package.
 */
package org.ixrilix.moa.batch.jdbc;

import java.util.List;

import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.moa.batch.dao.TripRankDao;
import org.ixrilix.moa.batch.job.rank.vo.CollectMapVo;
import org.ixrilix.moa.vo.BotStatusVo;

public class TripRankDaoImpl implements TripRankDao {

    @Override
    public List<CollectMapVo> getCollectDetail() {

        // Returns only collects of type RANK that are in use, not deleted, and have collect type
        // C.
        List<CollectMapVo> rankDetailList = JDBCVoUtil.getResultList(CollectMapVo.class, "TP_COLLECT = 'RANK' AND FG_USE = 'Y' AND FG_DEL = 'N' AND CD_COLLECT_TYPE = 'C' ");

        return rankDetailList;
    }

    @Override
    public int insertBotStatus(BotStatusVo botStatus) {

        int result = JDBCVoUtil.insert(botStatus);

        return result;
    }
}
