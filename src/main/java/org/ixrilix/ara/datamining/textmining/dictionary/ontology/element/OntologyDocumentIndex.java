package org.ixrilix.ara.datamining.textmining.dictionary.ontology.element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.common.position.PositionIndex;

/**
 * The words of a mined document indexed per sentence (word code to its spans), built once and
 * shared by every analysis compared against the document.
 */
public class OntologyDocumentIndex {
	private final List<Sentence> sentenceList;
	private final List<Map<String, List<PositionIndex>>> wordIndexList;
	private final Map<Long, SentenceSum> sentenceSumMap = new HashMap<Long, SentenceSum>();

	public OntologyDocumentIndex(Document document) {
		sentenceList = document.getSentenceList();
		wordIndexList = new ArrayList<Map<String, List<PositionIndex>>>(sentenceList.size());
		for (int i = 0; i < sentenceList.size(); i++) {
			wordIndexList.add(null);
		}
	}

	int getSentenceSize() {
		return sentenceList.size();
	}

	/**
	 * Word code to the spans (inclusive, in the sentence) of every extraction with that code, each
	 * span once.
	 */
	Map<String, List<PositionIndex>> getWordIndex(int line) {
		Map<String, List<PositionIndex>> wordIndex = wordIndexList.get(line);
		if (wordIndex != null) {
			return wordIndex;
		}
		wordIndex = new HashMap<String, List<PositionIndex>>();
		List<ExtractWord> extractWordList = sentenceList.get(line).getWordExtractResult().getExtractWordList();
		for (ExtractWord extractWord : extractWordList) {
			List<PositionIndex> indexList = wordIndex.get(extractWord.getWordCode());
			if (indexList == null) {
				indexList = new ArrayList<PositionIndex>();
				wordIndex.put(extractWord.getWordCode(), indexList);
			}
			addIndex(indexList, extractWord.getStartIndex(), extractWord.getEndIndex());
		}
		wordIndexList.set(line, wordIndex);
		return wordIndex;
	}

	private static void addIndex(List<PositionIndex> indexList, int startIndex, int endIndex) {
		for (PositionIndex positionIndex : indexList) {
			if (positionIndex.getStartIndex() == startIndex && positionIndex.getEndIndex() == endIndex) {
				return;
			}
		}
		indexList.add(new PositionIndex(startIndex, endIndex));
	}

	/**
	 * The sentences from startLine up to, not including, endLine as one text. Each sentence is put
	 * at its distance from the first sentence in the document (the gap filled with spaces), so an
	 * index of the sum plus the first sentence's start index is a document index.
	 */
	SentenceSum getSentenceSum(int startLine, int endLine) {
		long key = ((long) startLine << 32) | endLine;
		SentenceSum sentenceSum = sentenceSumMap.get(key);
		if (sentenceSum != null) {
			return sentenceSum;
		}
		StringBuilder builder = new StringBuilder();
		int[] offsets = new int[endLine - startLine];
		int baseIndex = sentenceList.get(startLine).getStartIndex();
		for (int line = startLine; line < endLine; line++) {
			Sentence sentence = sentenceList.get(line);
			int gap = sentence.getStartIndex() - baseIndex - builder.length();
			for (int i = 0; i < gap; i++) {
				builder.append(' ');
			}
			offsets[line - startLine] = builder.length();
			builder.append(sentence.getValue());
		}
		sentenceSum = new SentenceSum(builder.toString(), startLine, endLine, offsets, sentenceList.get(startLine).getValue().length());
		sentenceSumMap.put(key, sentenceSum);
		return sentenceSum;
	}

	static class SentenceSum {
		final String value;
		final int startLine;
		final int endLine;
		private final int[] offsets;
		/**
		 * Length of the first sentence: a hit starting below it starts in the start line.
		 */
		final int firstLength;

		SentenceSum(String value, int startLine, int endLine, int[] offsets, int firstLength) {
			this.value = value;
			this.startLine = startLine;
			this.endLine = endLine;
			this.offsets = offsets;
			this.firstLength = firstLength;
		}

		int getOffset(int line) {
			return offsets[line - startLine];
		}
	}
}
