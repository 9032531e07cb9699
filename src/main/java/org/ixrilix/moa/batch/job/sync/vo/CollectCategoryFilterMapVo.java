package org.ixrilix.moa.batch.job.sync.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_COL_CATE_FT_M 행.
 */
@Table(name = "TB_MOA_COL_CATE_FT_M")
public class CollectCategoryFilterMapVo {

}
