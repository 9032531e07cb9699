package org.ixrilix.moa.batch.job.sync.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_COLLECT_CATEGORY 행.
 */
@Table(name = "TB_MOA_COLLECT_CATEGORY")
public class CollectCategoryVo {

}
