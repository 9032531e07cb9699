package org.ixrilix.ara.taxonomy.make.auto.patternword;

import org.ixrilix.ara.taxonomy.make.MakeTaxonomy;
import org.ixrilix.ara.taxonomy.make.auto.AutoRank;
import org.ixrilix.ara.taxonomy.make.auto.AutoType;
import org.ixrilix.ara.taxonomy.make.auto.AutoWord;
import org.ixrilix.common.config.Config;

/**
 * For PATTERN_WORD and ALL: the text pattern words are the taxonomy.auto.pattern.count (10) best
 * scored nouns; none for the other types.
 */
public class AutoPatternWordFactory {

	public static AutoWord newAuctoPatterWord(MakeTaxonomy makeTaxonomy, AutoType autoType) {
		if (autoType == null || !autoType.includes(AutoType.PATTERN_WORD)) return null;
		int count = Config.getInteger("taxonomy.auto.pattern.count", 10);
		return wordStatisticsCollection -> AutoRank.getTopCodeSet(wordStatisticsCollection, count);
	}
}
