package org.ixrilix.moa.batch.job.sync.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_SYNC_HISTORY 행.
 */
@Table(name = "TB_MOA_SYNC_HISTORY")
public class OracleSyncHistoryVo {

}
