/*
 * Maps one TB_ARA_TL row for a learning ID, holding a completion flag and end and last-update
 * times stored as Long values marked @DateColumn. FG_COMPLETE starts as "N", so a new instance
 * reads as incomplete until it is set.
 */
package org.ixrilix.ara.classification.model.topic.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name = "TB_ARA_TL")
public class TopicLearningVo {
    /**
     * 학습 ID
     */
    @PrimaryKeyColumn(seq = 0)
    private String ID_TL;

    /**
     * 완료 여부
     */
    private String FG_COMPLETE = "N";

    /**
     * 최종 종료 일시
     */
    @DateColumn
    private Long DT_END;

    /**
     * 최종 변경 일시
     */
    @DateColumn
    private Long DT_UPT_LAST;

    public String getID_TL() {
        return ID_TL;
    }

    public void setID_TL(String ID_TL) {
        this.ID_TL = ID_TL;
    }

    public String getFG_COMPLETE() {
        return FG_COMPLETE;
    }

    public void setFG_COMPLETE(String FG_COMPLETE) {
        this.FG_COMPLETE = FG_COMPLETE;
    }

    /**
     * No default is given, so this is null until set.
     */
    public Long getDT_END() {
        return DT_END;
    }

    public void setDT_END(Long DT_END) {
        this.DT_END = DT_END;
    }

    public Long getDT_UPT_LAST() {
        return DT_UPT_LAST;
    }

    public void setDT_UPT_LAST(Long DT_UPT_LAST) {
        this.DT_UPT_LAST = DT_UPT_LAST;
    }
}
