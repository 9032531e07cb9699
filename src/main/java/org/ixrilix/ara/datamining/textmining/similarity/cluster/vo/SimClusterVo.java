package org.ixrilix.ara.datamining.textmining.similarity.cluster.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 그룹의 학습 클러스터: 여러 문서에 되풀이되는 내용과 그 문서 수, 비율
 */
@Table(name = "TB_ARA_SIM_CLUSTER")
public class SimClusterVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_CLUSTER;
	private String ID_CLUSTER_LEARN;
	private String ID_STORAGE_GP;
	private String VAL_CONTENTS;
	private String TP_SIM_LEARN;
	private Double PCT_MIN_SIM;
	private String FG_TARGET;
	private String FG_SELECT;
	private Long CNT_CLUSTER;
	private Long CNT_DOC;
	private Long CNT_DOC_OTHER_GP;
	private Double PCT_CLUSTER;
	private Double PCT_OTHER_MAX;
	private Double PCT_DOCUMENT;

	public String getID_CLUSTER() {
		return ID_CLUSTER;
	}
	public void setID_CLUSTER(String iD_CLUSTER) {
		ID_CLUSTER = iD_CLUSTER;
	}
	public String getID_CLUSTER_LEARN() {
		return ID_CLUSTER_LEARN;
	}
	public void setID_CLUSTER_LEARN(String iD_CLUSTER_LEARN) {
		ID_CLUSTER_LEARN = iD_CLUSTER_LEARN;
	}
	public String getID_STORAGE_GP() {
		return ID_STORAGE_GP;
	}
	public void setID_STORAGE_GP(String iD_STORAGE_GP) {
		ID_STORAGE_GP = iD_STORAGE_GP;
	}
	public String getVAL_CONTENTS() {
		return VAL_CONTENTS;
	}
	public void setVAL_CONTENTS(String vAL_CONTENTS) {
		VAL_CONTENTS = vAL_CONTENTS;
	}
	public String getTP_SIM_LEARN() {
		return TP_SIM_LEARN;
	}
	public void setTP_SIM_LEARN(String tP_SIM_LEARN) {
		TP_SIM_LEARN = tP_SIM_LEARN;
	}
	public Double getPCT_MIN_SIM() {
		return PCT_MIN_SIM;
	}
	public void setPCT_MIN_SIM(Double pCT_MIN_SIM) {
		PCT_MIN_SIM = pCT_MIN_SIM;
	}
	public String getFG_TARGET() {
		return FG_TARGET;
	}
	public void setFG_TARGET(String fG_TARGET) {
		FG_TARGET = fG_TARGET;
	}
	public String getFG_SELECT() {
		return FG_SELECT;
	}
	public void setFG_SELECT(String fG_SELECT) {
		FG_SELECT = fG_SELECT;
	}
	public Long getCNT_CLUSTER() {
		return CNT_CLUSTER;
	}
	public void setCNT_CLUSTER(Long cNT_CLUSTER) {
		CNT_CLUSTER = cNT_CLUSTER;
	}
	public Long getCNT_DOC() {
		return CNT_DOC;
	}
	public void setCNT_DOC(Long cNT_DOC) {
		CNT_DOC = cNT_DOC;
	}
	public Long getCNT_DOC_OTHER_GP() {
		return CNT_DOC_OTHER_GP;
	}
	public void setCNT_DOC_OTHER_GP(Long cNT_DOC_OTHER_GP) {
		CNT_DOC_OTHER_GP = cNT_DOC_OTHER_GP;
	}
	public Double getPCT_CLUSTER() {
		return PCT_CLUSTER;
	}
	public void setPCT_CLUSTER(Double pCT_CLUSTER) {
		PCT_CLUSTER = pCT_CLUSTER;
	}
	public Double getPCT_OTHER_MAX() {
		return PCT_OTHER_MAX;
	}
	public void setPCT_OTHER_MAX(Double pCT_OTHER_MAX) {
		PCT_OTHER_MAX = pCT_OTHER_MAX;
	}
	public Double getPCT_DOCUMENT() {
		return PCT_DOCUMENT;
	}
	public void setPCT_DOCUMENT(Double pCT_DOCUMENT) {
		PCT_DOCUMENT = pCT_DOCUMENT;
	}
}
