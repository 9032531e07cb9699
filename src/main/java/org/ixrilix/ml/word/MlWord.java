package org.ixrilix.ml.word;

import java.util.EnumSet;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * The words of a document for a training file: nouns, verbs and adjectives (MlWordExtract).
 */
public class MlWord {
	private static final MlWord instance = new MlWord();
	private final Set<WordClass> wordClassSet = EnumSet.of(WordClass.NOUN, WordClass.VERB, WordClass.ADJECTIVE);

	public static MlWord getInstance() {
		return instance;
	}

	public String extractWord(Document document) {
		return MlWordExtract.extractWord(document, wordClassSet, null, null, true, true, true);
	}
}
