package org.ixrilix.hadoop.hbase.analysis.jdbc;

/**
 * AraAnalysisDemensionDaoImplHbase on TBS_ARA_DOC_FACT: the analysis documents (AnalysisDocument).
 */
public class AraAnalysisDemensionDaoImplHbasedoc extends AraAnalysisDemensionDaoImplHbase {

	public AraAnalysisDemensionDaoImplHbasedoc() {
		super("TBS_ARA_DOC_FACT");
	}
}
