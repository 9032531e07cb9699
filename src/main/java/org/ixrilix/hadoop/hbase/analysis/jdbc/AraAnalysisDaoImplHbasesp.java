package org.ixrilix.hadoop.hbase.analysis.jdbc;

/**
 * AraAnalysisDaoImplHbase on TB_ARA_MST_FACT_SP: the sampled copies of the documents.
 */
public class AraAnalysisDaoImplHbasesp extends AraAnalysisDaoImplHbase {

	public AraAnalysisDaoImplHbasesp() {
		super("TB_ARA_MST_FACT_SP");
	}
}
