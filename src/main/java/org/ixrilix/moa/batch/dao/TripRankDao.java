/*
 * Declares reading collect rows and storing one bot status row for the rank batch.
 */
package org.ixrilix.moa.batch.dao;

import java.util.List;

import org.ixrilix.moa.batch.job.rank.vo.CollectMapVo;
import org.ixrilix.moa.vo.BotStatusVo;

/**
 * TripRankDao (구현: moa.batch.jdbc.TripRankDaoImpl)
 */
public interface TripRankDao {

	List<CollectMapVo> getCollectDetail();
	int insertBotStatus(BotStatusVo botStatus);
}
