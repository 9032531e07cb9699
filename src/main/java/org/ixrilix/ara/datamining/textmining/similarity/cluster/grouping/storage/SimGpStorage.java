/*
 * Links a grouping run to one storage id, one row per entry of the storages array. The key is the
 * grouping and storage pair.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.storage;

import org.ixrilix.common.data.database.Table;
import org.ixrilix.common.data.database.annotation.Column;
import org.ixrilix.common.data.database.annotation.PrimaryKey;

@Table(name = "TB_ARA_SIM_GP_STORAGE")
public class SimGpStorage {
	@PrimaryKey(seq = 1)
	@Column(name = "ID_GROUPING")
	String groupingId;

	@PrimaryKey(seq = 2)
	@Column(name = "ID_STORAGE")
	String storageId;
}
