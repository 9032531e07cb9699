package org.ixrilix.ara.datamining.textmining.similarity.cluster.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 클러스터에 포함되는 (비교해 유사한) 하위 클러스터
 */
@Table(name = "TB_ARA_SIM_CLUSTER_CHILD")
public class SimClusterChildVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_CLUSTER;
	@PrimaryKeyColumn(seq = 1)
	private String ID_CLUSTER_CHILD;

	public String getID_CLUSTER() {
		return ID_CLUSTER;
	}
	public void setID_CLUSTER(String iD_CLUSTER) {
		ID_CLUSTER = iD_CLUSTER;
	}
	public String getID_CLUSTER_CHILD() {
		return ID_CLUSTER_CHILD;
	}
	public void setID_CLUSTER_CHILD(String iD_CLUSTER_CHILD) {
		ID_CLUSTER_CHILD = iD_CLUSTER_CHILD;
	}
}
