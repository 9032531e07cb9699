package org.ixrilix.meta.tables;

import org.ixrilix.ara.taxonomy.vo.TaxonomyCategoryVo;
import org.ixrilix.common.data.database.Table;

/** TB_ARA_TAXONOMY_CATEGORY 의 한 행: 택소노미 분류 (TaxonomyCategoryVo 와 같은 컬럼). */
@Table(name = "TB_ARA_TAXONOMY_CATEGORY")
public class TB_ARA_TAXONOMY_CATEGORY extends TaxonomyCategoryVo {
}
