package org.ixrilix.hadoop.hbase.analysis.jdbc;

/**
 * AraAnalysisDaoImplHbase on TB_ARA_DOC_FACT: the analysis documents (AnalysisDocument).
 */
public class AraAnalysisDaoImplHbasedoc extends AraAnalysisDaoImplHbase {

	public AraAnalysisDaoImplHbasedoc() {
		super("TB_ARA_DOC_FACT");
	}
}
