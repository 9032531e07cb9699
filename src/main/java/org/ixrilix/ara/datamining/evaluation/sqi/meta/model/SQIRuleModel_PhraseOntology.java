/*
 * Runs the document's ontology search for one code. The rule is valid when the code is found, or,
 * with not set, when it is not found. The matched count reports whether the code was found,
 * regardless of not.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * 온톨로지 모델: 문서에서 온톨로지 CD_ONTOLOGY 가 찾아지면 유효하다. FG_NOT 이면 찾아지지 않을 때 유효하다.
 */
public class SQIRuleModel_PhraseOntology extends SQIRuleModel {
	private final String ontologyCode;
	private final boolean not;

	public SQIRuleModel_PhraseOntology(String ruleModelId, String userType, String ontologyCode, boolean not) {
		super(ruleModelId, userType);
		this.ontologyCode = ontologyCode;
		this.not = not;
	}

	@Override
	public SQIRuleModelType getType() {
		return SQIRuleModelType.PHRASE_ONTOLOGY;
	}

	@Override
	public SQIRuleModelValidationResult evaluation(SQIDocument sqiDocument) {
		Document document = sqiDocument.getDocument();
		SQIRuleModelValidationResult result = newResult();
		boolean finded = ontologyCode != null
				&& document.ontologySearch(new String[] { ontologyCode }, false).containsKey(ontologyCode);
		result.setMatchedCount(finded ? 1 : 0);
		// finded != not acts as exclusive or: found with not clear is valid, and missing with not
		// set is valid; a null ontologyCode counts as not found.
		result.setValidate(finded != not);
		return result;
	}
}
