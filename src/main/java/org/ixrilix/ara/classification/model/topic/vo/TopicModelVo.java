/*
 * Maps one TB_ARA_CLS_MDL_TL row, which ties a classification model and category to a learning ID
 * and group. Each row carries a minimum and maximum CWDTF-IDF score used as classification bounds.
 * The four-part key runs model, category, learning ID, group, so one model and category pair may
 * reference several learning groups.
 */
package org.ixrilix.ara.classification.model.topic.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name = "TB_ARA_CLS_MDL_TL")
public class TopicModelVo {
    /**
     * 모델 ID
     */
    @PrimaryKeyColumn(seq = 0)
    private String ID_CLASSIFY_MODEL;

    /**
     * 카테고리 코드
     */
    @PrimaryKeyColumn(seq = 1)
    private String CD_CATEGORY;

    /**
     * 학습 ID
     */
    @PrimaryKeyColumn(seq = 2)
    private String ID_TL;

    /**
     * 그룹 키
     */
    @PrimaryKeyColumn(seq = 3)
    private String KEY_STORAGE_GP;

    /**
     * 분류 기준 CWDTF-IDF 스코어 최소 값
     */
    private Double SC_CWDTF_MIN;
    
    /**
     * 분류 기준 CWDTF-IDF 스코어 최대 값
     */
    private Double SC_CWDTF_MAX;

    public String getID_CLASSIFY_MODEL() {
        return ID_CLASSIFY_MODEL;
    }

    public void setID_CLASSIFY_MODEL(String ID_CLASSIFY_MODEL) {
        this.ID_CLASSIFY_MODEL = ID_CLASSIFY_MODEL;
    }

    public String getCD_CATEGORY() {
        return CD_CATEGORY;
    }

    public void setCD_CATEGORY(String CD_CATEGORY) {
        this.CD_CATEGORY = CD_CATEGORY;
    }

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

    public Double getSC_CWDTF_MIN() {
        return SC_CWDTF_MIN;
    }

    /**
     * Nothing here keeps SC_CWDTF_MIN at or below SC_CWDTF_MAX, and either value may be null.
     */
    public void setSC_CWDTF_MIN(Double SC_CWDTF_MIN) {
        this.SC_CWDTF_MIN = SC_CWDTF_MIN;
    }

    public Double getSC_CWDTF_MAX() {
        return SC_CWDTF_MAX;
    }

    /**
     * Both score bounds are boxed Double values, so callers comparing them need to handle null
     * before unboxing.
     */
    public void setSC_CWDTF_MAX(Double SC_CWDTF_MAX) {
        this.SC_CWDTF_MAX = SC_CWDTF_MAX;
    }
}
