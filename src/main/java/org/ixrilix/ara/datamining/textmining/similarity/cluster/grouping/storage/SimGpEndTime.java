/*
 * Second mapping of TB_ARA_SIM_GP that carries only the key and DT_END, so the grouping callback
 * can update the end time without rewriting the columns that SimGp inserted.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.storage;

import org.ixrilix.common.data.database.Table;
import org.ixrilix.common.data.database.annotation.Column;
import org.ixrilix.common.data.database.annotation.DateTime;
import org.ixrilix.common.data.database.annotation.PrimaryKey;

@Table(name = "TB_ARA_SIM_GP")
public class SimGpEndTime {
	@PrimaryKey(seq = 1)
	@Column(name = "ID_GROUPING")
	String id;

	@DateTime
	@Column(name = "DT_END")
	Long endTime;
}
