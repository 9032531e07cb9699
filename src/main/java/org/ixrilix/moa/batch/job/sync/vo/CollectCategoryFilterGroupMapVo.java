package org.ixrilix.moa.batch.job.sync.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_COL_CATE_FTG_M 행.
 */
@Table(name = "TB_MOA_COL_CATE_FTG_M")
public class CollectCategoryFilterGroupMapVo {

}
