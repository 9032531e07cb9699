package org.ixrilix.hadoop.hbase.analysis.jdbc;

/**
 * AraAnalysisFactDaoImplHbase on TBF_ARA_MST_FACT_SP: the sampled copies of the documents.
 */
public class AraAnalysisFactDaoImplHbasesp extends AraAnalysisFactDaoImplHbase {

	public AraAnalysisFactDaoImplHbasesp() {
		super("TBF_ARA_MST_FACT_SP");
	}
}
