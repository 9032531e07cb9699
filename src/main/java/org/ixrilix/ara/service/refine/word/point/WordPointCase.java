package org.ixrilix.ara.service.refine.word.point;

import org.ixrilix.ara.datamining.wordmining.WordStatistics;

/**
 * Whether a word of a channel's documents is worth keeping as a channel word.
 */
public interface WordPointCase {
	boolean isWord(WordStatistics wordStatistics);
}
