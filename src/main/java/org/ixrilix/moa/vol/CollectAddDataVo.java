package org.ixrilix.moa.vol;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_COLLECT_ADD_DATA 행.
 */
@Table(name = "TB_MOA_COLLECT_ADD_DATA")
public class CollectAddDataVo {

}
