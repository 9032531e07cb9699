/*
 * Keeps the entries whose word class WordDictionary.isNounType accepts, sorts them by score from
 * highest down, and getTopCodeSet collects the word codes of the leading entries.
 */
package org.ixrilix.ara.taxonomy.make.auto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.wordmining.WordStatistics;

/**
 * The noun-type words of a taxonomy's documents by score (WordStatistics.getScore), best first.
 */
public class AutoRank {

	/**
	 * Builds a new list, so the caller's collection is left as it was; an empty collection gives
	 * an empty list.
	 */
	public static List<WordStatistics> getNounList(Collection<WordStatistics> wordStatisticsCollection) {
		List<WordStatistics> nounList = new ArrayList<WordStatistics>();
		for (WordStatistics wordStatistics : wordStatisticsCollection) {
			if (WordDictionary.isNounType(wordStatistics.getWord().getWordClass())) nounList.add(wordStatistics);
		}
		// List.sort is stable, so entries with equal scores keep their input order.
		nounList.sort(Comparator.comparingDouble(WordStatistics::getScore).reversed());
		return nounList;
	}

	/** The codes of the first count nouns by score. */
	public static Set<String> getTopCodeSet(Collection<WordStatistics> wordStatisticsCollection, int count) {
		// A LinkedHashSet keeps score order and drops repeated codes, so repeats use none of the
		// count: count 3 over codes A, A, B, C yields A, B, C.
		Set<String> codeSet = new LinkedHashSet<String>();
		for (WordStatistics wordStatistics : getNounList(wordStatisticsCollection)) {
			// Checked before each add, so a count of zero or below yields an empty set.
			if (codeSet.size() >= count) break;
			codeSet.add(wordStatistics.getWordCode());
		}
		return codeSet;
	}
}
