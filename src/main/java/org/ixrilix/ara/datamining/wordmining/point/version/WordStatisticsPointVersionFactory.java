/*
 * Chooses the point formula for a configured version number and binds it to the given WordMining.
 */
package org.ixrilix.ara.datamining.wordmining.point.version;

import org.ixrilix.ara.datamining.wordmining.WordMining;

public class WordStatisticsPointVersionFactory {

	/**
	 * 1 은 1판, 그 밖은 2판
	 */
	public static WordStatisticsPointVersion newVersion(int version, WordMining wordMining) {
		// Only exactly 1 selects version 1; 0, 3 or a negative number all get version 2.
		if (version == 1) {
			return new WordStatisticsPointVersion1(wordMining);
		}
		return new WordStatisticsPointVersion2(wordMining);
	}
}
