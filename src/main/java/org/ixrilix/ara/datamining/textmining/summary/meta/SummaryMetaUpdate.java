/*
 * Synchronizer hook that reloads the summary module list on each sync call unless the config flag
 * summary.meta.update.flag is false; a missing flag counts as true.
 */
package org.ixrilix.ara.datamining.textmining.summary.meta;

import org.ixrilix.common.annotation.Priority;
import org.ixrilix.common.config.Config;
import org.ixrilix.sync.Synchronization;
import org.ixrilix.sync.Synchronizer;

@Priority(seq=1002)
@Synchronization
public class SummaryMetaUpdate implements Synchronizer{
	
	@Override
	public void sync() {
		if(Config.getBoolean("summary.meta.update.flag", Boolean.valueOf(true))){
			SummaryMeta.getInstance().memoryUpdate();
		}
	}

}
