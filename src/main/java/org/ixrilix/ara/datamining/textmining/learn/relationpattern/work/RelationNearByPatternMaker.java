/*
 * A thread that scans the documents and proposes candidate patterns to the manager. The static
 * helpers words, element, front, back and isTarget are also used by the worker. That keeps
 * candidates and counting built from the same element definitions and the same neighbour windows.
 * listComplete is called once the scan ends, whether or not kill was requested.
 */
package org.ixrilix.ara.datamining.textmining.learn.relationpattern.work;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;

/**
 * 문서들에서 대상 단어(제외 단어는 빼고)가 나올 때마다 그 앞의 요소 1~2개, 뒤의 요소 1~2개, 앞 1개와 뒤 1개를 패턴 후보로 올리고, 다
 * 올리면 listComplete 를 부른다.
 */
public class RelationNearByPatternMaker extends Thread {
	/**
	 * Each side of a target word looks at no more than this many neighbours.
	 */
	static final int NEAR_COUNT = 2;

	private final RelationNearByPatternManager relationNearByPatternManager;
	private final List<Document> documentList;
	/**
	 * The flag is checked only between documents, so the current document is finished before kill
	 * takes effect.
	 */
	private volatile boolean isKill = false;

	RelationNearByPatternMaker(RelationNearByPatternManager relationNearByPatternManager, List<Document> documentList) {
		this.relationNearByPatternManager = relationNearByPatternManager;
		this.documentList = documentList;
	}

	public void kill() {
		isKill = true;
	}

	@Override
	public void run() {
		for (int documentIndex = 0; documentIndex < documentList.size() && !isKill; documentIndex++) {
			for (Sentence sentence : documentList.get(documentIndex).getSentenceList()) {
				List<ExtractWord> words = words(sentence);
				for (int index = 0; index < words.size(); index++) {
					ExtractWord word = words.get(index);
					// A word is skipped when its code is not in the code set and its class is not
					// in the class set. An exception code is skipped even when it is a target.
					if (!isTarget(relationNearByPatternManager, word) || relationNearByPatternManager.isExceptionWordCode(word.getWordCode())) continue;
					List<RelationNearByPatternElement> front = front(words, index);
					List<RelationNearByPatternElement> back = back(words, index);
					// For example, front [a, b], with a the nearest, yields [a] and [a, b]. back
					// does the same. One combined [a] + [x] pattern is added when both sides
					// exist. That gives at most 5 candidates per occurrence.
					for (int size = 1; size <= front.size(); size++) {
						// Each sublist is copied into its own list, so no candidate holds a view
						// of the shared front list.
						relationNearByPatternManager.addRelationNearByPattern(word.getWordCode(), documentIndex, new ArrayList<>(front.subList(0, size)), null);
					}
					for (int size = 1; size <= back.size(); size++) {
						relationNearByPatternManager.addRelationNearByPattern(word.getWordCode(), documentIndex, null, new ArrayList<>(back.subList(0, size)));
					}
					if (front.size() > 0 && back.size() > 0) {
						relationNearByPatternManager.addRelationNearByPattern(word.getWordCode(), documentIndex, new ArrayList<>(front.subList(0, 1)),
								new ArrayList<>(back.subList(0, 1)));
					}
				}
			}
		}
		// This runs after kill too, so workers waiting on the list still learn that it is
		// finished.
		relationNearByPatternManager.listComplete();
	}

	static boolean isTarget(RelationNearByPatternManager manager, ExtractWord word) {
		return manager.getWordCodeSet().contains(word.getWordCode()) || manager.getWordClassSet().contains(word.getWordClass());
	}

	/**
	 * 문장의 단어들 (공백과 기호는 뺀다)
	 */
	static List<ExtractWord> words(Sentence sentence) {
		List<ExtractWord> words = new ArrayList<ExtractWord>();
		// A sentence without a word extract result contributes no words.
		if (sentence.getWordExtractResult() == null) return words;
		for (ExtractWord word : sentence.getWordExtractResult().getExtractWordList()) {
			// Spaces and symbols are dropped before neighbours are taken. A postposition after a
			// space therefore counts as the first back element.
			if (!word.isSpace() && word.getWordClass() != WordClass.SYMBOL) words.add(word);
		}
		return words;
	}

	static RelationNearByPatternElement element(ExtractWord word) {
		WordClass wordClass = word.getWordClass();
		// Postpositions, endings and affixes become their word class name, so one pattern covers
		// all particles of that class.
		if (wordClass == WordClass.POSTPOSITIONS || wordClass == WordClass.ENDING || wordClass == WordClass.AFFIX) {
			return new RelationNearByPatternElement(RelationNearByPatternElement.Type.ANALYSIS_GROUP, wordClass.name(), word.getSyllableValue());
		}
		return new RelationNearByPatternElement(RelationNearByPatternElement.Type.WORD, word.getWordCode(), word.getSyllableValue());
	}

	/**
	 * 단어 앞의 요소들, 가까운 것부터
	 */
	static List<RelationNearByPatternElement> front(List<ExtractWord> words, int index) {
		List<RelationNearByPatternElement> front = new ArrayList<RelationNearByPatternElement>();
		// At index 0 the front list is empty. At index 1 it has one element, and from index 2 it
		// has two.
		for (int i = index - 1; i >= 0 && i >= index - NEAR_COUNT; i--) {
			front.add(element(words.get(i)));
		}
		return front;
	}

	static List<RelationNearByPatternElement> back(List<ExtractWord> words, int index) {
		List<RelationNearByPatternElement> back = new ArrayList<RelationNearByPatternElement>();
		// The back list stops at the end of the sentence or after NEAR_COUNT elements.
		for (int i = index + 1; i < words.size() && i <= index + NEAR_COUNT; i++) {
			back.add(element(words.get(i)));
		}
		return back;
	}
}
