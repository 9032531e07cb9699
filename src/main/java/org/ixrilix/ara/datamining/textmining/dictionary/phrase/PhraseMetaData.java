package org.ixrilix.ara.datamining.textmining.dictionary.phrase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysis;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;

/**
 * 구문 메타: the ontology analyses run on each phrase document. Their codes are the SYS_CODE rows
 * of category PT_PHRASE_ONTOLOGY (CODE = ontology analysis code), read on the first getInstance.
 */
public class PhraseMetaData {

	private static class Holder {
		public static final PhraseMetaData INSTANCE = new PhraseMetaData();
	}

	public static PhraseMetaData getInstance() {
		return Holder.INSTANCE;
	}

	private List<String> ontologyAnalysisCodeList;

	private PhraseMetaData() {
		ontologyAnalysisCodeList = JDBCUtil.getList(
				"SELECT CODE FROM SYS_CODE WHERE CODE_CATEGORY_ID = 'PT_PHRASE_ONTOLOGY' ORDER BY CODE");
	}

	/**
	 * Looks the codes up in the loaded ontology dictionary on every call, so a reloaded dictionary is
	 * followed; codes the dictionary does not hold are left out.
	 */
	public Set<OntologyAnalysis> getOntologyAnalysisSet() {
		Set<OntologyAnalysis> ontologyAnalysisSet = new HashSet<OntologyAnalysis>();
		OntologyDictionary ontologyDictionary = OntologyDictionary.getInstance();
		for (String ontologyAnalysisCode : ontologyAnalysisCodeList) {
			OntologyAnalysis ontologyAnalysis = ontologyDictionary.getOntologyAnalysis(ontologyAnalysisCode);
			if (ontologyAnalysis != null) {
				ontologyAnalysisSet.add(ontologyAnalysis);
			}
		}
		return ontologyAnalysisSet;
	}
}
