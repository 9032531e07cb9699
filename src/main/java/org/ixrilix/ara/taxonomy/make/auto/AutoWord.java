package org.ixrilix.ara.taxonomy.make.auto;

import java.util.Collection;
import java.util.Set;

import org.ixrilix.ara.datamining.wordmining.WordStatistics;

/**
 * Words a taxonomy chooses by itself among the words of its documents.
 */
public interface AutoWord {
	Set<String> getWordCodeSet(Collection<WordStatistics> wordStatisticsCollection);
}
