/*
 * Maps one TB_ARA_TL_TOPIC row per word in a learning ID's group, keyed in order by ID_TL,
 * KEY_STORAGE_GP and CD_WORD. Each row holds the word's class, word and document counts, CWDTF-IDF
 * score, Korean syllable form and three flags. Only setters are declared.
 */
package org.ixrilix.ara.classification.model.topic.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name = "TB_ARA_TL_TOPIC")
public class TopicLearningWordVo {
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
     * 단어 코드
     */
    @PrimaryKeyColumn(seq = 2)
    private String CD_WORD;

    /**
     * 단어 클래스
     */
    private String WORD_CLASS;

    /**
     * 단어 수
     */
    private Long CNT_WORD;

    /**
     * 문서 수
     */
    private Long CNT_DOC;

    /**
     * CWDTF-IDF 스코어
     */
    private Double SC_CWDTF;

    /**
     * 한글 음절
     */
    private String SYL_WORD_KO;

    /**
     * 사용 여부
     */
    private String FG_USE = "Y";

    /**
     * 복합명사 분류
     */
    private String FG_COMPOUND = "N";

    /**
     * 추천 분류
     */
    private String FG_RECOMMEND = "N";

    // Method
    public void setID_TL(String ID_TL) {
        this.ID_TL = ID_TL;
    }

    public void setKEY_STORAGE_GP(String KEY_STORAGE_GP) {
        this.KEY_STORAGE_GP = KEY_STORAGE_GP;
    }

    /**
     * CD_WORD is the last key part, so one word code can appear once in each group of a learning
     * ID.
     */
    public void setCD_WORD(String CD_WORD) {
        this.CD_WORD = CD_WORD;
    }

    public void setWORD_CLASS(String WORD_CLASS) {
        this.WORD_CLASS = WORD_CLASS;
    }

    /**
     * CNT_WORD and CNT_DOC are separate counts; CNT_DOC is not derived from CNT_WORD here.
     */
    public void setCNT_WORD(Long CNT_WORD) {
        this.CNT_WORD = CNT_WORD;
    }

    public void setCNT_DOC(Long CNT_DOC) {
        this.CNT_DOC = CNT_DOC;
    }

    public void setSC_CWDTF(Double SC_CWDTF) {
        this.SC_CWDTF = SC_CWDTF;
    }

    public void setSYL_WORD_KO(String SYL_WORD_KO) {
        this.SYL_WORD_KO = SYL_WORD_KO;
    }

    /**
     * A fresh instance is in use ("Y"), not compound ("N") and not recommended ("N"); passing null
     * to a setter replaces that default.
     */
    public void setFG_USE(String FG_USE) {
        this.FG_USE = FG_USE;
    }

    public void setFG_COMPOUND(String FG_COMPOUND) {
        this.FG_COMPOUND = FG_COMPOUND;
    }

    public void setFG_RECOMMEND(String FG_RECOMMEND) {
        this.FG_RECOMMEND = FG_RECOMMEND;
    }
}
