/*
 * Scans each analysed sentence for runs of consecutive spaces at least minSpaceCount long and
 * records each run as a SilentResult with noun-type extracted words on either side.
 * Processing.post builds it for CALL_SILENT_SPACE documents. Sentences marked not for analysis or
 * with a null value are skipped.
 */
package org.ixrilix.ara.datamining.textmining.processing;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;

/**
 * The post-processing result of a call transcript whose silences are written as spaces
 * (CALL_SILENT_SPACE): every run of silent.space.min.count (2) or more spaces of its analysed
 * sentences, with the noun-type words next to it.
 */
public class SilentProcessingPostResult {
	private final List<SilentResult> resultList = new ArrayList<SilentResult>();

	public SilentProcessingPostResult(Document document, int minSpaceCount) {
		for (Sentence sentence : document.getSentenceList()) {
			if (sentence.isNotAnalysis() || sentence.getValue() == null) continue;
			String value = sentence.getValue();
			int i = 0;
			while (i < value.length()) {
				if (value.charAt(i) != ' ') {
					i++;
					continue;
				}
				int end = i;
				while (end + 1 < value.length() && value.charAt(end + 1) == ' ') end++;
				if (end - i + 1 >= minSpaceCount) resultList.add(silentResult(sentence, value, i, end));
				// Resumes after the run, so no run is counted twice or split in two.
				i = end + 1;
			}
		}
	}

	private SilentResult silentResult(Sentence sentence, String value, int start, int end) {
		SilentResult result = new SilentResult(sentence.getLine(), start, end, value);
		if (sentence.getWordExtractResult() == null) return result;
		for (ExtractWord extractWord : sentence.getWordExtractResult().getExtractWordList()) {
			if (!WordDictionary.isNounType(extractWord.getWordClass())) continue;
			// Each later match overwrites pre, so it ends as the last noun word before the run in
			// list order; its text runs from that word's start up to the run, trimmed.
			if (extractWord.getEndIndex() < start) {
				result.setPreNounWord(extractWord, value.substring(extractWord.getStartIndex(), start).trim());
			} else if (extractWord.getStartIndex() > end && result.getPostNounWord() == null) {
				result.setPostNounWord(extractWord, value.substring(end + 1, extractWord.getEndIndex() + 1).trim());
			}
		}
		return result;
	}

	public List<SilentResult> getResultList() {
		return resultList;
	}
}
