/*
 * Maps one row of TB_ARA_SIM_GP that records a grouping run: its id, the two rate thresholds, the
 * learn type, the total document count of the chosen storages and the start time.
 * SimilarityGroupingStorage fills it once and inserts it before extraction starts.
 */
package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.storage;

import org.ixrilix.common.data.database.Table;
import org.ixrilix.common.data.database.annotation.Column;
import org.ixrilix.common.data.database.annotation.DateTime;
import org.ixrilix.common.data.database.annotation.PrimaryKey;
import org.ixrilix.common.data.database.annotation.Sequence;

@Table(name = "TB_ARA_SIM_GP")
public class SimGp {
	@PrimaryKey(seq = 1)
	@Column(name = "ID_GROUPING")
	@Sequence(name = "SEQ_ARA_SIM_GP")
	String id;

	/**
	 * Copied from the SimilarityDocumentGrouping settings when grouping() runs, so later setter
	 * calls do not change the stored row.
	 */
	@Column(name = "RT_MIN")
	double minRate;

	@Column(name = "RT_GROUP_REL_MIN")
	double minGroupRelationRate;

	@Column(name = "TP_SIM_LEARN")
	String learnType;

	// 문서 개수
	@Column(name = "CNT_DOC")
	int count;

	/**
	 * The run's end time lives in the same table but is written separately through SimGpEndTime.
	 */
	@DateTime
	@Column(name = "DT_START")
	long startTime;
}
