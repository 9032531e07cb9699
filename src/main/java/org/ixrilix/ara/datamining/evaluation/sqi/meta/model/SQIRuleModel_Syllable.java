/*
 * Counts occurrences of each comma-separated syllable string in every speaker sentence. Each
 * occurrence adds the sentence line, and the total is checked against the min/max range. For each
 * string, the UUIDs of extracted phrases on the same line whose phrase value contains it are also
 * collected.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import java.util.List;

import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.util.PhraseUtil;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;

/**
 * 음절 모델: 화자의 문장에서 음절열(VAL_SYLLABLE, 쉼표로 여럿)이 나온 횟수가 범위 안이면 유효하다. 나온 줄을 찾은 줄로,
 * 그 줄에서 음절열을 담은 구문을 찾은 구문으로 둔다.
 */
public class SQIRuleModel_Syllable extends SQIRuleModel {
	private final String syllable;
	private final Integer minCount;
	private final Integer maxCount;

	public SQIRuleModel_Syllable(String ruleModelId, String userType, String syllable, Integer minCount, Integer maxCount) {
		super(ruleModelId, userType);
		this.syllable = syllable;
		this.minCount = minCount;
		this.maxCount = maxCount;
	}

	@Override
	public SQIRuleModelType getType() {
		return SQIRuleModelType.SYLLABLE;
	}

	@Override
	public SQIRuleModelValidationResult evaluation(SQIDocument sqiDocument) {
		Document document = sqiDocument.getDocument();
		SQIRuleModelValidationResult result = newResult();
		List<ExtractPhrase> extractPhraseList = PhraseUtil.getExtractPhraseList(document);
		int count = 0;
		for (Sentence sentence : getSentenceList(document)) {
			// syllable is split again for every sentence, and a null syllable throws here as soon
			// as there is a sentence.
			for (String value : syllable.split(",")) {
				value = value.trim();
				// Empty entries, e.g. from "a,,b", are skipped, because an empty search string
				// would match at every index.
				if (value.isEmpty()) {
					continue;
				}
				// Each search resumes after the whole previous match, so occurrences do not
				// overlap; "aa" in "aaaa" counts 2.
				for (int index = sentence.getValue().indexOf(value); index >= 0; index = sentence.getValue().indexOf(value, index + value.length())) {
					count++;
					result.addLine(sentence.getLine());
				}
				for (ExtractPhrase extractPhrase : extractPhraseList) {
					// The phrase must sit on this sentence's line and its own value must contain
					// the string, not just the sentence.
					if (extractPhrase.getLineNumber() == sentence.getLine() && sentence.getValue().contains(value)
							&& extractPhrase.getPhrase().getPhraseValue().contains(value)) {
						result.getValidatePhraseIdList().add(extractPhrase.getPhrase().getUUID());
					}
				}
			}
		}
		result.setMatchedCount(count);
		result.setValidate(countIn(count, minCount, maxCount));
		return result;
	}
}
