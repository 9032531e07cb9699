package org.ixrilix.ara.datamining.textmining.dictionary.phrase.element;

import java.util.EnumSet;
import java.util.Set;

/**
 * 구문 의도 묶음. FWOH 는 질문 NOA(NOA_Q) 뒤에 "(코드,코드)" 로 붙는 업무 주제 의도이다.
 */
public enum PhraseIntentionElementGroup {
	FWOH(EnumSet.of(PhraseIntentionElement.FINANCE_LOAN, PhraseIntentionElement.FINANCE_DEPOSIT,
			PhraseIntentionElement.FINANCE_REMITTANCE, PhraseIntentionElement.FINANCE_TRANSFER,
			PhraseIntentionElement.FINANCE_ERROR));

	private final Set<PhraseIntentionElement> elementSet;

	private PhraseIntentionElementGroup(Set<PhraseIntentionElement> elementSet) {
		this.elementSet = elementSet;
	}

	public boolean contains(PhraseIntentionElement phraseIntentionElement) {
		return elementSet.contains(phraseIntentionElement);
	}
}
