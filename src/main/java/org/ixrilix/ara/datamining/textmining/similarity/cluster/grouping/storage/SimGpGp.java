/*
 * Maps one TB_ARA_SIM_GP_GP row per group with at least minCount documents. The three-part key is
 * grouping id, relation group number and group number, and count holds that group's document
 * count.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.storage;

import org.ixrilix.common.data.database.Table;
import org.ixrilix.common.data.database.annotation.Column;
import org.ixrilix.common.data.database.annotation.PrimaryKey;

@Table(name = "TB_ARA_SIM_GP_GP")
public class SimGpGp {
	@PrimaryKey(seq = 1)
	@Column(name = "ID_GROUPING")
	String groupingId;

	@PrimaryKey(seq = 2)
	@Column(name = "NO_REL_GP")
	int relGpNumber;

	@PrimaryKey(seq = 3)
	@Column(name = "NO_GP")
	int gpNumber;

	@Column(name = "CNT_DOC")
	int count;
}
