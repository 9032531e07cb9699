package org.ixrilix.ara.taxonomy.make.auto.kscore;

import org.ixrilix.ara.taxonomy.make.auto.AutoType;
import org.ixrilix.common.config.Config;

/**
 * The AutoKScore of KSCORE and ALL (k is taxonomy.auto.kscore.k, 1.0); none for the others.
 */
public class AutoKScoreFactory {

	public static AutoKScore newAuctoKScore(AutoType autoType) {
		if (autoType == null || !autoType.includes(AutoType.KSCORE)) return null;
		return new AutoKScore(Config.getDouble("taxonomy.auto.kscore.k", 1.0));
	}
}
