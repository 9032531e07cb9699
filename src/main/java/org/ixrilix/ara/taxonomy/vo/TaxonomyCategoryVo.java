package org.ixrilix.ara.taxonomy.vo;

import org.ixrilix.common.data.database.Table;

/**
 * The settings of one taxonomy that the taxonomy dictionary reads (the row of
 * batch.common.vo.TaxonomyCategoryVo, read in update order). TP_SCORE names the score column of the
 * word and ontology rows (NTF1 reads PT_NTF1).
 */
@Table(name = "TB_ARA_TAXONOMY_CATEGORY", orderBy = "DT_UPT_LAST")
public class TaxonomyCategoryVo extends org.ixrilix.batch.common.vo.TaxonomyCategoryVo {
}
