package org.ixrilix.ara.classification.model.topic.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * TB_ARA_TOPIC_LEARN_LOG Table의 정보를 읽어들인다.
 */
@Table(name = "TB_ARA_TOPIC_LEARN_LOG")
public class TopicLearnLogVo {
    /**
     * 학습 Job ID
     */
    @PrimaryKeyColumn
    private String ID_BULK_JOB;

    /**
     * 전체 문서 수
     */
    private Long CNT_DOC;

    /**
     * 추출한 단어 수
     */
    private Long CNT_WORD_EXTRACT;

    /**
     * 학습 모델 생성 여부
     */
    private String FG_COMPLETE;

    /**
     * 학습 시작 일시
     */
    @DateColumn
    private Long DT_START;

    /**
     * 학습 완료 일시
     */
    @DateColumn
    private Long DT_END;

    // Method
    public void setCNT_DOC(Long CNT_DOC) {
        this.CNT_DOC = CNT_DOC;
    }

    /**
     * Filled from CNT_NOUN_TOTAL of the job's TopicTotalVo.
     */
    public void setCNT_WORD_EXTRACT(Long CNT_WORD_EXTRACT) {
        this.CNT_WORD_EXTRACT = CNT_WORD_EXTRACT;
    }

    /**
     * TopicLearningApi writes "Y" when totals were found and "E" when they were not.
     */
    public void setFG_COMPLETE(String FG_COMPLETE) {
        this.FG_COMPLETE = FG_COMPLETE;
    }

    public void setDT_START(Long DT_START) {
        this.DT_START = DT_START;
    }

    public void setDT_END(Long DT_END) {
        this.DT_END = DT_END;
    }
}
