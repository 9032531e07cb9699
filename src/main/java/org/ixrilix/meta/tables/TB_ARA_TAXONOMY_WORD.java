package org.ixrilix.meta.tables;

import org.ixrilix.ara.taxonomy.make.vo.MakeTaxonomyWordVo;
import org.ixrilix.common.data.database.Table;

/** TB_ARA_TAXONOMY_WORD 의 한 행 (MakeTaxonomyWordVo 와 같은 컬럼). */
@Table(name = "TB_ARA_TAXONOMY_WORD")
public class TB_ARA_TAXONOMY_WORD extends MakeTaxonomyWordVo {
}
