package org.ixrilix.meta.tables;

import org.ixrilix.ara.bulk.job.vo.BulkJobVo;
import org.ixrilix.common.data.database.Table;

/** TB_ARA_BULK_JOB 의 한 행 (BulkJobVo 와 같은 컬럼). */
@Table(name = "TB_ARA_BULK_JOB", orderBy = "SEQ_ORD")
public class TB_ARA_BULK_JOB extends BulkJobVo {
}
