package org.ixrilix.moa.batch.job.sync.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_SEARCH_WORD 행.
 */
@Table(name = "TB_MOA_SEARCH_WORD")
public class MariaSearchWordVo {

}
