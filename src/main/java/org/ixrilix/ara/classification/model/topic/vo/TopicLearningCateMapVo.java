/*
 * Maps one TB_IXRILIX_CATE_TL_MAP row, which links a category code to a learning ID and records a
 * group key for that pair.
 */
package org.ixrilix.ara.classification.model.topic.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name = "TB_IXRILIX_CATE_TL_MAP")
public class TopicLearningCateMapVo {
    /**
     * 학습 ID
     */
    @PrimaryKeyColumn(seq = 0)
    private String ID_TL;

    /**
     * 카테고리 코드
     */
    @PrimaryKeyColumn(seq = 1)
    private String CD_CATEGORY;

    /**
     * 그룹 키
     */
    private String KEY_STORAGE_GP;

    public String getID_TL() {
        return ID_TL;
    }

    public void setID_TL(String ID_TL) {
        this.ID_TL = ID_TL;
    }

    public String getCD_CATEGORY() {
        return CD_CATEGORY;
    }

    public void setCD_CATEGORY(String CD_CATEGORY) {
        this.CD_CATEGORY = CD_CATEGORY;
    }

    /**
     * KEY_STORAGE_GP is outside the (ID_TL, CD_CATEGORY) key, so each learning ID and category
     * pair holds one group key.
     */
    public String getKEY_STORAGE_GP() {
        return KEY_STORAGE_GP;
    }

    public void setKEY_STORAGE_GP(String KEY_STORAGE_GP) {
        this.KEY_STORAGE_GP = KEY_STORAGE_GP;
    }
}
