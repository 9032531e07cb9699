package org.ixrilix.meta.tables;

import org.ixrilix.category.vo.CategoryVo;
import org.ixrilix.common.data.database.Table;

/** TB_IXRILIX_CATEGORY 의 한 행: 카테고리 (CategoryVo 와 같은 컬럼). */
@Table(name = "TB_IXRILIX_CATEGORY")
public class TB_IXRILIX_CATEGORY extends CategoryVo {
}
