package org.ixrilix.meta.tables;

import org.ixrilix.ara.datamining.textmining.dictionary.ontology.vo.OntologyCategoryVo;
import org.ixrilix.common.data.database.Table;

/** TB_ARA_ONTOLOGY_CATEGORY 의 한 행: 온톨로지 분류 (OntologyCategoryVo 와 같은 컬럼). */
@Table(name = "TB_ARA_ONTOLOGY_CATEGORY")
public class TB_ARA_ONTOLOGY_CATEGORY extends OntologyCategoryVo {
}
