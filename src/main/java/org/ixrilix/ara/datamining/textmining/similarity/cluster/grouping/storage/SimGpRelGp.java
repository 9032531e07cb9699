/*
 * Maps one TB_ARA_SIM_GP_REL_GP row per relation group. Its count is the document total summed
 * over all its groups, and the row is written only when that sum reaches minCount.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.storage;

import org.ixrilix.common.data.database.Table;
import org.ixrilix.common.data.database.annotation.Column;
import org.ixrilix.common.data.database.annotation.PrimaryKey;

@Table(name = "TB_ARA_SIM_GP_REL_GP")
public class SimGpRelGp {
	@PrimaryKey(seq = 1)
	@Column(name = "ID_GROUPING")
	String groupingId;

	@PrimaryKey(seq = 2)
	@Column(name = "NO_REL_GP")
	int relGpNumber;

	@Column(name = "CNT_DOC")
	int count;
}
