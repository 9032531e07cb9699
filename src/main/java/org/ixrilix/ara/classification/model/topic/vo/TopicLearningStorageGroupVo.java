/*
 * Maps one TB_ARA_TL_STORAGE_GP row holding totals for a group within a learning ID, keyed by
 * (ID_TL, KEY_STORAGE_GP). The totals are the noun count, the document count and the summed
 * CWDTF-IDF score, and the row also records the bulk job ID behind them.
 */
package org.ixrilix.ara.classification.model.topic.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name = "TB_ARA_TL_STORAGE_GP")
public class TopicLearningStorageGroupVo {
    /**
     * 학습 ID
     */
    @PrimaryKeyColumn(seq = 0)
    private String ID_TL;

    /**
     * 그룹 키
     */
    @PrimaryKeyColumn(seq = 1)
    private String KEY_STORAGE_GP;

    /**
     * Bulk Job ID
     */
    private String ID_TOPIC_JOB;

    /**
     * 그룹 전체 단어 수
     */
    private Long CNT_NOUN_TOTAL;

    /**
     * 그룹 전체 문서 수
     */
    private Long CNT_DOC_TOTAL;

    /**
     * 그룹 전체 CWDTF-IDF 스코어
     */
    private Double SC_CWDTF_TOTAL;

    public String getID_TL() {
        return ID_TL;
    }

    public void setID_TL(String ID_TL) {
        this.ID_TL = ID_TL;
    }

    public String getKEY_STORAGE_GP() {
        return KEY_STORAGE_GP;
    }

    public void setKEY_STORAGE_GP(String KEY_STORAGE_GP) {
        this.KEY_STORAGE_GP = KEY_STORAGE_GP;
    }

    /**
     * ID_TOPIC_JOB is not part of the key, so each group row names one job.
     */
    public String getID_TOPIC_JOB() {
        return ID_TOPIC_JOB;
    }

    public void setID_TOPIC_JOB(String ID_TOPIC_JOB) {
        this.ID_TOPIC_JOB = ID_TOPIC_JOB;
    }

    /**
     * The counts and score are boxed and come back null when unset, so unboxing them into long or
     * double would throw.
     */
    public Long getCNT_NOUN_TOTAL() {
        return CNT_NOUN_TOTAL;
    }

    public void setCNT_NOUN_TOTAL(Long CNT_NOUN_TOTAL) {
        this.CNT_NOUN_TOTAL = CNT_NOUN_TOTAL;
    }

    public Long getCNT_DOC_TOTAL() {
        return CNT_DOC_TOTAL;
    }

    public void setCNT_DOC_TOTAL(Long CNT_DOC_TOTAL) {
        this.CNT_DOC_TOTAL = CNT_DOC_TOTAL;
    }

    public Double getSC_CWDTF_TOTAL() {
        return SC_CWDTF_TOTAL;
    }

    public void setSC_CWDTF_TOTAL(Double SC_CWDTF_TOTAL) {
        this.SC_CWDTF_TOTAL = SC_CWDTF_TOTAL;
    }
}
