package org.ixrilix.hadoop.hbase.analysis.jdbc;

/**
 * AraAnalysisDemensionDaoImplHbase on TBS_ARA_MST_FACT_SP: the sampled copies of the documents.
 */
public class AraAnalysisDemensionDaoImplHbasesp extends AraAnalysisDemensionDaoImplHbase {

	public AraAnalysisDemensionDaoImplHbasesp() {
		super("TBS_ARA_MST_FACT_SP");
	}
}
