/*
 * Maps one row of TB_ARA_TOPIC_TOTAL, which TopicWork.finish fills with the job's document and
 * noun counts through plain getters and setters.
 */
package org.ixrilix.ara.bulk.job.executer.topic.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The totals of a TOPIC job: its documents and the nouns extracted from them.
 */
@Table(name = "TB_ARA_TOPIC_TOTAL")
public class TopicTotalVo {
	/**
	 * The job id alone is the key, so a job has one totals row.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String ID_BULK_JOB;
	private Long CNT_DOC_TOTAL;
	private Long CNT_NOUN_TOTAL;

	public String getID_BULK_JOB() {
		return ID_BULK_JOB;
	}

	public void setID_BULK_JOB(String ID_BULK_JOB) {
		this.ID_BULK_JOB = ID_BULK_JOB;
	}

	public Long getCNT_DOC_TOTAL() {
		return CNT_DOC_TOTAL;
	}

	public void setCNT_DOC_TOTAL(Long CNT_DOC_TOTAL) {
		this.CNT_DOC_TOTAL = CNT_DOC_TOTAL;
	}

	public Long getCNT_NOUN_TOTAL() {
		return CNT_NOUN_TOTAL;
	}

	public void setCNT_NOUN_TOTAL(Long CNT_NOUN_TOTAL) {
		this.CNT_NOUN_TOTAL = CNT_NOUN_TOTAL;
	}
}
