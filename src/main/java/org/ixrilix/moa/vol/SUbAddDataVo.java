package org.ixrilix.moa.vol;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_SUB_ADD_DATA 행.
 */
@Table(name = "TB_MOA_SUB_ADD_DATA")
public class SUbAddDataVo {

}
