package org.ixrilix.ara.datamining.textmining.similarity.cluster.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 클러스터에 맞은 문서의 영역 (스토리지, 문서, 시작과 끝 위치)
 */
@Table(name = "TB_ARA_SIM_CLUSTER_CONTENTS")
public class SimClusterContentsVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_CLUSTER;
	@PrimaryKeyColumn(seq = 1)
	private Integer SEQ_CONTENTS;
	private String VAL_CONTENTS;
	private String ID_STORAGE_REF;
	private String ID_DOC_REF;
	private Integer IDX_START;
	private Integer IDX_END;

	public String getID_CLUSTER() {
		return ID_CLUSTER;
	}
	public void setID_CLUSTER(String iD_CLUSTER) {
		ID_CLUSTER = iD_CLUSTER;
	}
	public Integer getSEQ_CONTENTS() {
		return SEQ_CONTENTS;
	}
	public void setSEQ_CONTENTS(Integer sEQ_CONTENTS) {
		SEQ_CONTENTS = sEQ_CONTENTS;
	}
	public String getVAL_CONTENTS() {
		return VAL_CONTENTS;
	}
	public void setVAL_CONTENTS(String vAL_CONTENTS) {
		VAL_CONTENTS = vAL_CONTENTS;
	}
	public String getID_STORAGE_REF() {
		return ID_STORAGE_REF;
	}
	public void setID_STORAGE_REF(String iD_STORAGE_REF) {
		ID_STORAGE_REF = iD_STORAGE_REF;
	}
	public String getID_DOC_REF() {
		return ID_DOC_REF;
	}
	public void setID_DOC_REF(String iD_DOC_REF) {
		ID_DOC_REF = iD_DOC_REF;
	}
	public Integer getIDX_START() {
		return IDX_START;
	}
	public void setIDX_START(Integer iDX_START) {
		IDX_START = iDX_START;
	}
	public Integer getIDX_END() {
		return IDX_END;
	}
	public void setIDX_END(Integer iDX_END) {
		IDX_END = iDX_END;
	}
}
