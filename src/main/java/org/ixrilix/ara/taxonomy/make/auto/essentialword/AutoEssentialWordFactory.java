/*
 * Returns null when autoType is null or does not include ESSENTIAL_WORD. Otherwise it returns an
 * AutoWord lambda that takes the top codes from AutoRank.getTopCodeSet, marks each WordStatistics
 * whose code is in that set, and returns the same set.
 */
package org.ixrilix.ara.taxonomy.make.auto.essentialword;

import java.util.Set;

import org.ixrilix.ara.datamining.wordmining.WordStatistics;
import org.ixrilix.ara.taxonomy.make.MakeTaxonomy;
import org.ixrilix.ara.taxonomy.make.auto.AutoRank;
import org.ixrilix.ara.taxonomy.make.auto.AutoType;
import org.ixrilix.ara.taxonomy.make.auto.AutoWord;
import org.ixrilix.common.config.Config;

/**
 * For ESSENTIAL_WORD and ALL: the taxonomy.auto.essential.count (3) best scored nouns become the
 * essential words (WordStatistics.setEssentialWord); none for the other types.
 */
public class AutoEssentialWordFactory {

	public static AutoWord newEssentialWord(MakeTaxonomy makeTaxonomy, AutoType autoType) {
		if (autoType == null || !autoType.includes(AutoType.ESSENTIAL_WORD)) return null;
		// The count is read once, here, so an AutoWord that has already been built keeps this
		// value.
		int count = Config.getInteger("taxonomy.auto.essential.count", 3);
		return wordStatisticsCollection -> {
			Set<String> codeSet = AutoRank.getTopCodeSet(wordStatisticsCollection, count);
			for (WordStatistics wordStatistics : wordStatisticsCollection) {
				// Marks the WordStatistics objects of the passed collection in place.
				if (codeSet.contains(wordStatistics.getWordCode())) wordStatistics.setEssentialWord();
			}
			return codeSet;
		};
	}
}
