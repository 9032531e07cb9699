/*
 * A thread that pulls patterns from the shared store until it is empty or the manager is killed.
 * It matches each pattern against every learning and comparison sentence, sets the pattern's
 * validity, reports it through completeWork, and calls complete when it ends.
 */
package org.ixrilix.ara.datamining.textmining.learn.textpattern.work;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.learn.textpattern.PatternDocument;
import org.ixrilix.ara.datamining.textmining.learn.textpattern.PatternSentence;
import org.ixrilix.ara.datamining.textmining.learn.textpattern.TextPattern;

/**
 * 저장소의 패턴마다 학습 문서들에서 나온 문장을 세고, 최소 건수를 넘고 비교 문서들에서의 비율보다 학습 문서들에서의 비율이 높으면
 * 유효로 판정한다.
 */
public class TextPatternWoker extends Thread {
	private final TextPatternWorkManager textPatternWorkManager;
	private final TextPatternStore textPatternStore;

	TextPatternWoker(TextPatternWorkManager textPatternWorkManager, TextPatternStore textPatternStore) {
		this.textPatternWorkManager = textPatternWorkManager;
		this.textPatternStore = textPatternStore;
	}

	@Override
	public void run() {
		TextPattern textPattern;
		while (!textPatternWorkManager.isKill() && (textPattern = textPatternStore.get()) != null) {
			int maxSpace = textPatternWorkManager.getMaxSpace();
			List<PatternDocument> documentList = textPatternWorkManager.getPatternDocumentList();
			int sentenceCount = 0;
			for (int i = 0; i < documentList.size(); i++) {
				for (PatternSentence patternSentence : documentList.get(i).getPatternSentenceArray()) {
					// Every learning sentence is counted, matched or not, because this is the
					// denominator of the learning ratio.
					sentenceCount++;
					if (textPattern.isMatch(patternSentence.getElementArray(), maxSpace)) textPattern.addSentenceLine(patternSentence.getLineKey());
				}
			}
			int comparisonSentenceCount = 0;
			for (PatternDocument patternDocument : textPatternWorkManager.getComparisonGroupDocumentList()) {
				for (PatternSentence patternSentence : patternDocument.getPatternSentenceArray()) {
					comparisonSentenceCount++;
					if (textPattern.isMatch(patternSentence.getElementArray(), maxSpace)) textPattern.plusComparisonGroupCount();
				}
			}
			// A pattern must reach the minimum count, and must then beat the comparison ratio when
			// comparison sentences exist. For example, with a minimum of 2, 4 matches in 200
			// sentences (0.02) against 1 in 100 (0.01) is valid.
			boolean isValid = textPattern.getCount() >= textPatternWorkManager.getMinCount();
			if (isValid && comparisonSentenceCount > 0) {
				isValid = (double) textPattern.getCount() / sentenceCount > (double) textPattern.getComparisonGroupCount() / comparisonSentenceCount;
			}
			textPattern.setValid(isValid);
			textPatternWorkManager.completeWork(textPattern);
		}
		textPatternWorkManager.complete();
	}
}
