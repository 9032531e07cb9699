package org.ixrilix.hadoop.hbase.analysis.jdbc;

/**
 * AraAnalysisFactDaoImplHbase on TBF_ARA_DOC_FACT: the analysis documents (AnalysisDocument).
 */
public class AraAnalysisFactDaoImplHbasedoc extends AraAnalysisFactDaoImplHbase {

	public AraAnalysisFactDaoImplHbasedoc() {
		super("TBF_ARA_DOC_FACT");
	}
}
