/*
 * A plain mutable record for one row of the table named in @Table, TB_ARA_TAXONOMY_CATEGORY. It
 * holds a taxonomy node's code, name, parent code and level, its counts, many single-letter flags,
 * timestamps kept as Long, and numeric weights. Field initializers give each new instance its
 * defaults: for example FG_DEL is "N", TP_SCORE is "NTF1" and the weights are 1.0, 0.5, 2.0 and
 * 3.0, while fields without initializers start as null. Every field has one getter and one setter
 * that read or write it directly, with no checks, conversions or links between fields.
 */
package org.ixrilix.batch.common.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor, and
 * every field initializer below runs on each construction.
 */
@Table(name = "TB_ARA_TAXONOMY_CATEGORY")
public class TaxonomyCategoryVo{
	
	@PrimaryKeyColumn(seq=1)
	private String CD_TAXONOMY;//분류체계코드 
	
	private String NM_TAXONOMY;//분류체계명
	/**
	 * Has no default, and nothing here compares it with CD_TAXONOMY or LV_TAXONOMY. A node can
	 * therefore name itself as its parent, or carry a level that does not match its parent's
	 * level.
	 */
	private String CD_TAXONOMY_UP;//상위분류체계코드 
	/**
	 * These are boxed Integer rather than int, so they start as null rather than 0. Unboxing one
	 * before it is set throws NullPointerException.
	 */
	private Integer LV_TAXONOMY;//분류체계레벨 
	private Integer SEQ_ORD;//순서 
	private Integer CNT_TOTAL_WORD;//단어수
	private Integer CNT_TOTAL_CONTENTS;//문서수
	private Integer CNT_TOTAL_SENTENCE;//문장수
	/**
	 * Defaults to "F", unlike the "Y" or "N" defaults that most other flags in this class use.
	 * Code that tests this flag against "N" would not match a fresh instance.
	 */
	private String FG_COMPLETE ="F";//Dic 완성도
	/**
	 * Has no initializer, unlike most neighbouring flags, so it is null on a new instance.
	 */
	private String FG_PARENTS;//상위노드여부
	/**
	 * Starts as "N", so a newly built instance is not flagged as deleted until setFG_DEL changes
	 * it.
	 */
	private String FG_DEL = "N";//삭제여부
	/**
	 * Defaults to the string "NTF1". The setter accepts any string, so nothing here limits the
	 * value to a known set.
	 */
	private String TP_SCORE = "NTF1";//tf-idf 타입
	
	@DateColumn
	private Long DT_REG_FST;//최초등록일시
	private String ID_EMP_REG;//최초등록자ID
	private String ID_DEPT_REG;//최초등록부서ID
	
	@DateColumn
	private Long DT_UPT_LAST;//최종수정일시
	private String ID_EMP_UPT;//최종수정자ID
	private String ID_DEPT_UPT;//최종수정부서ID
	/**
	 * Carries the same label as FG_COMPLETE but is a separate field with no default. Setting one
	 * never changes the other.
	 */
	private String FG_WHOLE_COMP;//Dic 완성도
	private String FG_SENTENCE_RANGE ="N";//문장 전체 여부
	/**
	 * These two fields and CD_TOPIC_ALGORITM have no defaults, and none of them is read by
	 * anything in this class.
	 */
	private String CD_USER_ALGORITM1;
	private String CD_USER_ALGORITM2;
	private String CD_TOPIC_ALGORITM;//Topic 분석 알고리즘
	private String FG_CATEGORY_ONLY = "N";//분류체계 사용여부
	/**
	 * Starts at 100.00. The setter takes any Double, including null or negative values.
	 */
	private Double PT_TAXONOMY_REVISE = 100.00; //분류 체계 보정점수
    /**
     * Its getter and setter are spelled getFG_TAXONOMY_REVICE and setFG_TAXONOMY_REVICE to match
     * this field, so a rename has to change all three together.
     */
    private String FG_TAXONOMY_REVICE = "Y"; //분류체계 보정 여부
    /**
     * These channel counts sit beside the CNT_TOTAL_* fields but are independent of them, and they
     * are null until set.
     */
    private Integer CNT_CG_TOTAL_WORD; //채널 단어수 
    private Integer CNT_CG_TOTAL_CONTENTS; //채널  문서 수
    private Integer CNT_CG_TOTAL_SENTENCE; //채널  문장 수
    private String FG_CGRP_USE = "Y";//채널 사용 여부
    private String FG_TITLE_ANAL="Y";// 제목 분석 사용 여부
    /**
     * Has no default, and nothing links it to CD_TAXONOMY. Changing the key leaves this value as
     * it was.
     */
    private String PRE_CD_TAXONOMY;//이전 분류체계
    private String FG_IMPORTANT_WORD_ONLY = "N";//중요단어 사용 여부
    private String FG_LEARN_COMPLETE = "N";//전체 Complete 여부
    /**
     * Starts as the string "NOT" rather than a Y/N flag. Any string can replace it through the
     * setter.
     */
    private String VAL_LEARN_STATE ="NOT";//인덱스 생성 시 상태값
    private String FG_TEXT_PATTERN_WORD_USE = "N";//텍스트 패턴 단어 사용여부
    private String FG_TEXT_PATTERN_WORD_CLASS = "N";//텍스트 패턴 품사 사용여부
    private String FG_REL_PATTERN_COMPLETE = "N";//연관어 Complete 여부
    private String FG_TEXT_PATTERN_COMPLETE = "N";//텍스트 패턴 Completer 여부
    private String FG_DOC_BOX_ONLY ="N";//수집구간중 Boxing 유무
    private String VAL_FAQ_TITLE; //FAQ 관련 제목 키워드
    private String VAL_FAQ_MESSAGE; //FAQ관련 키워드
    /**
     * Uses the prefix VAR_, unlike the VAL_ fields around it. Its accessors keep the same prefix,
     * so callers must spell it that way.
     */
    private String VAR_LEARN_TOPIC_LEVEL; //TOPIC 레벨
    private String VAL_LEARN_TOPIC; //TOPIC 값
    /**
     * Defaults to "Y", while the FAQ, topic and chat values around it default to null.
     */
    private String FG_COL_DATA_AUTO_ANALYSIS = "Y";
    private String VAL_CHAT_MESSAGE;
    /**
     * This and DT_LAST_ONTOLOGY are Long timestamps with no default, so they read as null until a
     * time is set.
     */
    @DateColumn
    private Long DT_LAST_TOPIC; //TOPIC 최종 학습 일 
    @DateColumn
    private Long DT_LAST_ONTOLOGY; //온톨로지 최종 학습 일 
    /**
     * Is not derived from NM_TAXONOMY or CD_TAXONOMY_UP here. It changes only through its own
     * setter.
     */
    private String NM_TAXONOMY_FULL; //분류체계 이름 FULL PATH
    /**
     * These three sentence-type flags each default to "Y" and are set independently, so all three
     * can be "N" at once.
     */
    private String FG_QUESTIONER_SEN_USE ="Y"; //서블라인 질문_문장 타입 사용 여부
    private String FG_ANSWER_SEN_USE ="Y"; //서블라인 답변_문장 타입 사용 여부
    private String FG_NORMAL_SEN_USE ="Y"; //서블라인 일반_문장 타입 사용 여부
    /**
     * PER_PREPS is a separate field and is not computed from these two counts. For example,
     * setting 3 complete out of 4 total leaves PER_PREPS unchanged until setPER_PREPS is called
     * with a value such as 75.0.
     */
    private Integer CNT_PREPS_COMPLETE; // 전처리과정 완료 수
    private Integer CNT_PREPS_TOTAL; // 전체 전처리과정 수
    /**
     * The end time is declared before the start time, and nothing here checks that DT_PREPS_END is
     * later than DT_PREPS_START.
     */
    @DateColumn
    private Long DT_PREPS_END; //전체 전처리과정 이 완료된 시점
    @DateColumn
    private Long DT_PREPS_START; // 전처리 시작 날짜
    private String FG_ORIGINAL_SAVE = "Y"; // 문서 형태 그대로 저장
    /**
     * Defaults to "N" and is not tied to CNT_PREPS_COMPLETE reaching CNT_PREPS_TOTAL. Equal counts
     * do not set this flag.
     */
    private String FG_PREPS_COMPLETE = "N"; // 전처리 완료 여부
    private Double PER_PREPS; // 전처리 진행 상황
    /**
     * A free-form string with no default, and nothing in this class parses or validates it.
     */
    private String VAL_PREPS_ORDER; // 전처리 실행 순서
    /**
     * Starts at 1. Because it is an Integer, a caller can still set it to 0, a negative number or
     * null.
     */
    private Integer CNT_MIN_TAX_WORD_COMBI = 1; // 연관어 최소 갯수
    private  String FG_ESSENTIAL_WORD_USE = "N"; // 필수키워드 사용 여부
    
    //랭킹 문서화 가중치 
    private Double WT_FINAL_SEN = 1.0;
    private Double WT_EXCEPTION_SEN = 0.5;
    private Double WT_REVERSE_SEN = 2.0;  
    /**
     * Defaults to "N", while FG_WORD_COUNT_OVERLAP_SCORE below defaults to "Y". Each is set on its
     * own, so both can be "Y" together.
     */
    private String FG_WORD_OVERLAP_SCORE = "N";
    private Double WT_TITLE_SEN = 3.0;
    private String FG_WORD_COUNT_OVERLAP_SCORE = "Y";
    /**
     * Defaults to 0, while CNT_MIN_ESSENTIAL_WORD below defaults to 1.
     */
    private Integer CNT_MIN_NOUN = 0;
    
    private Integer CNT_MIN_ESSENTIAL_WORD = 1;


    /**
     * Each accessor below reads or writes its field directly. Nothing is validated, copied or
     * replaced with a default on the way.
     */
    public String getCD_TAXONOMY(){
        return CD_TAXONOMY;
    }
    /**
     * Changing the key here does not update CD_TAXONOMY_UP or PRE_CD_TAXONOMY on this or any other
     * instance.
     */
    public void setCD_TAXONOMY(String cD_TAXONOMY){
        CD_TAXONOMY = cD_TAXONOMY;
    }
    public String getNM_TAXONOMY(){
        return NM_TAXONOMY;
    }
    public void setNM_TAXONOMY(String nM_TAXONOMY){
        NM_TAXONOMY = nM_TAXONOMY;
    }
    public String getCD_TAXONOMY_UP(){
        return CD_TAXONOMY_UP;
    }
    public void setCD_TAXONOMY_UP(String cD_TAXONOMY_UP){
        CD_TAXONOMY_UP = cD_TAXONOMY_UP;
    }
    public Integer getLV_TAXONOMY(){
        return LV_TAXONOMY;
    }
    public void setLV_TAXONOMY(Integer lV_TAXONOMY){
        LV_TAXONOMY = lV_TAXONOMY;
    }
    public Integer getSEQ_ORD(){
        return SEQ_ORD;
    }
    public void setSEQ_ORD(Integer sEQ_ORD){
        SEQ_ORD = sEQ_ORD;
    }
    public Integer getCNT_TOTAL_WORD(){
        return CNT_TOTAL_WORD;
    }
    public void setCNT_TOTAL_WORD(Integer cNT_TOTAL_WORD){
        CNT_TOTAL_WORD = cNT_TOTAL_WORD;
    }
    public Integer getCNT_TOTAL_CONTENTS(){
        return CNT_TOTAL_CONTENTS;
    }
    public void setCNT_TOTAL_CONTENTS(Integer cNT_TOTAL_CONTENTS){
        CNT_TOTAL_CONTENTS = cNT_TOTAL_CONTENTS;
    }
    public Integer getCNT_TOTAL_SENTENCE(){
        return CNT_TOTAL_SENTENCE;
    }
    public void setCNT_TOTAL_SENTENCE(Integer cNT_TOTAL_SENTENCE){
        CNT_TOTAL_SENTENCE = cNT_TOTAL_SENTENCE;
    }
    public String getFG_COMPLETE(){
        return FG_COMPLETE;
    }
    public void setFG_COMPLETE(String fG_COMPLETE){
        FG_COMPLETE = fG_COMPLETE;
    }
    public String getFG_PARENTS(){
        return FG_PARENTS;
    }
    public void setFG_PARENTS(String fG_PARENTS){
        FG_PARENTS = fG_PARENTS;
    }
    public String getFG_DEL(){
        return FG_DEL;
    }
    /**
     * Passing null here replaces the "N" default with null. Later reads then return null rather
     * than "N".
     */
    public void setFG_DEL(String fG_DEL){
        FG_DEL = fG_DEL;
    }
    public String getTP_SCORE(){
        return TP_SCORE;
    }
    /**
     * Any string is stored as given, including null, so the "NTF1" default holds only until this
     * is called.
     */
    public void setTP_SCORE(String tP_SCORE){
        TP_SCORE = tP_SCORE;
    }
    public Long getDT_REG_FST(){
        return DT_REG_FST;
    }
    /**
     * Stores whatever Long is given, including null. No conversion or range check happens here.
     */
    public void setDT_REG_FST(Long dT_REG_FST){
        DT_REG_FST = dT_REG_FST;
    }
    public String getID_EMP_REG(){
        return ID_EMP_REG;
    }
    public void setID_EMP_REG(String iD_EMP_REG){
        ID_EMP_REG = iD_EMP_REG;
    }
    public String getID_DEPT_REG(){
        return ID_DEPT_REG;
    }
    public void setID_DEPT_REG(String iD_DEPT_REG){
        ID_DEPT_REG = iD_DEPT_REG;
    }
    public Long getDT_UPT_LAST(){
        return DT_UPT_LAST;
    }
    public void setDT_UPT_LAST(Long dT_UPT_LAST){
        DT_UPT_LAST = dT_UPT_LAST;
    }
    public String getID_EMP_UPT(){
        return ID_EMP_UPT;
    }
    public void setID_EMP_UPT(String iD_EMP_UPT){
        ID_EMP_UPT = iD_EMP_UPT;
    }
    public String getID_DEPT_UPT(){
        return ID_DEPT_UPT;
    }
    public void setID_DEPT_UPT(String iD_DEPT_UPT){
        ID_DEPT_UPT = iD_DEPT_UPT;
    }
    public String getFG_WHOLE_COMP(){
        return FG_WHOLE_COMP;
    }
    public void setFG_WHOLE_COMP(String fG_WHOLE_COMP){
        FG_WHOLE_COMP = fG_WHOLE_COMP;
    }
    public String getFG_SENTENCE_RANGE(){
        return FG_SENTENCE_RANGE;
    }
    public void setFG_SENTENCE_RANGE(String fG_SENTENCE_RANGE){
        FG_SENTENCE_RANGE = fG_SENTENCE_RANGE;
    }
    public String getCD_USER_ALGORITM1(){
        return CD_USER_ALGORITM1;
    }
    public void setCD_USER_ALGORITM1(String cD_USER_ALGORITM1){
        CD_USER_ALGORITM1 = cD_USER_ALGORITM1;
    }
    public String getCD_USER_ALGORITM2(){
        return CD_USER_ALGORITM2;
    }
    public void setCD_USER_ALGORITM2(String cD_USER_ALGORITM2){
        CD_USER_ALGORITM2 = cD_USER_ALGORITM2;
    }
    public String getCD_TOPIC_ALGORITM(){
        return CD_TOPIC_ALGORITM;
    }
    public void setCD_TOPIC_ALGORITM(String cD_TOPIC_ALGORITM){
        CD_TOPIC_ALGORITM = cD_TOPIC_ALGORITM;
    }
    public String getFG_CATEGORY_ONLY(){
        return FG_CATEGORY_ONLY;
    }
    public void setFG_CATEGORY_ONLY(String fG_CATEGORY_ONLY){
        FG_CATEGORY_ONLY = fG_CATEGORY_ONLY;
    }
    public Double getPT_TAXONOMY_REVISE(){
        return PT_TAXONOMY_REVISE;
    }
    /**
     * A null passed here replaces the 100.00 default, and getPT_TAXONOMY_REVISE then returns null.
     */
    public void setPT_TAXONOMY_REVISE(Double pT_TAXONOMY_REVISE){
        PT_TAXONOMY_REVISE = pT_TAXONOMY_REVISE;
    }
    public String getFG_TAXONOMY_REVICE(){
        return FG_TAXONOMY_REVICE;
    }
    public void setFG_TAXONOMY_REVICE(String fG_TAXONOMY_REVICE){
        FG_TAXONOMY_REVICE = fG_TAXONOMY_REVICE;
    }
    public Integer getCNT_CG_TOTAL_WORD(){
        return CNT_CG_TOTAL_WORD;
    }
    public void setCNT_CG_TOTAL_WORD(Integer cNT_CG_TOTAL_WORD){
        CNT_CG_TOTAL_WORD = cNT_CG_TOTAL_WORD;
    }
    public Integer getCNT_CG_TOTAL_CONTENTS(){
        return CNT_CG_TOTAL_CONTENTS;
    }
    public void setCNT_CG_TOTAL_CONTENTS(Integer cNT_CG_TOTAL_CONTENTS){
        CNT_CG_TOTAL_CONTENTS = cNT_CG_TOTAL_CONTENTS;
    }
    public Integer getCNT_CG_TOTAL_SENTENCE(){
        return CNT_CG_TOTAL_SENTENCE;
    }
    public void setCNT_CG_TOTAL_SENTENCE(Integer cNT_CG_TOTAL_SENTENCE){
        CNT_CG_TOTAL_SENTENCE = cNT_CG_TOTAL_SENTENCE;
    }
    public String getFG_CGRP_USE(){
        return FG_CGRP_USE;
    }
    public void setFG_CGRP_USE(String fG_CGRP_USE){
        FG_CGRP_USE = fG_CGRP_USE;
    }
    public String getFG_TITLE_ANAL(){
        return FG_TITLE_ANAL;
    }
    public void setFG_TITLE_ANAL(String fG_TITLE_ANAL){
        FG_TITLE_ANAL = fG_TITLE_ANAL;
    }
    public String getPRE_CD_TAXONOMY(){
        return PRE_CD_TAXONOMY;
    }
    public void setPRE_CD_TAXONOMY(String pRE_CD_TAXONOMY){
        PRE_CD_TAXONOMY = pRE_CD_TAXONOMY;
    }
    public String getFG_IMPORTANT_WORD_ONLY(){
        return FG_IMPORTANT_WORD_ONLY;
    }
    public void setFG_IMPORTANT_WORD_ONLY(String fG_IMPORTANT_WORD_ONLY){
        FG_IMPORTANT_WORD_ONLY = fG_IMPORTANT_WORD_ONLY;
    }
    public String getFG_LEARN_COMPLETE(){
        return FG_LEARN_COMPLETE;
    }
    public void setFG_LEARN_COMPLETE(String fG_LEARN_COMPLETE){
        FG_LEARN_COMPLETE = fG_LEARN_COMPLETE;
    }
    public String getVAL_LEARN_STATE(){
        return VAL_LEARN_STATE;
    }
    public void setVAL_LEARN_STATE(String vAL_LEARN_STATE){
        VAL_LEARN_STATE = vAL_LEARN_STATE;
    }
    public String getFG_TEXT_PATTERN_WORD_USE(){
        return FG_TEXT_PATTERN_WORD_USE;
    }
    public void setFG_TEXT_PATTERN_WORD_USE(String fG_TEXT_PATTERN_WORD_USE){
        FG_TEXT_PATTERN_WORD_USE = fG_TEXT_PATTERN_WORD_USE;
    }
    public String getFG_TEXT_PATTERN_WORD_CLASS(){
        return FG_TEXT_PATTERN_WORD_CLASS;
    }
    public void setFG_TEXT_PATTERN_WORD_CLASS(String fG_TEXT_PATTERN_WORD_CLASS){
        FG_TEXT_PATTERN_WORD_CLASS = fG_TEXT_PATTERN_WORD_CLASS;
    }
    public String getFG_REL_PATTERN_COMPLETE(){
        return FG_REL_PATTERN_COMPLETE;
    }
    public void setFG_REL_PATTERN_COMPLETE(String fG_REL_PATTERN_COMPLETE){
        FG_REL_PATTERN_COMPLETE = fG_REL_PATTERN_COMPLETE;
    }
    public String getFG_TEXT_PATTERN_COMPLETE(){
        return FG_TEXT_PATTERN_COMPLETE;
    }
    public void setFG_TEXT_PATTERN_COMPLETE(String fG_TEXT_PATTERN_COMPLETE){
        FG_TEXT_PATTERN_COMPLETE = fG_TEXT_PATTERN_COMPLETE;
    }
    public String getFG_DOC_BOX_ONLY(){
        return FG_DOC_BOX_ONLY;
    }
    public void setFG_DOC_BOX_ONLY(String fG_DOC_BOX_ONLY){
        FG_DOC_BOX_ONLY = fG_DOC_BOX_ONLY;
    }
    public String getVAL_FAQ_TITLE(){
        return VAL_FAQ_TITLE;
    }
    public void setVAL_FAQ_TITLE(String vAL_FAQ_TITLE){
        VAL_FAQ_TITLE = vAL_FAQ_TITLE;
    }
    public String getVAL_FAQ_MESSAGE(){
        return VAL_FAQ_MESSAGE;
    }
    public void setVAL_FAQ_MESSAGE(String vAL_FAQ_MESSAGE){
        VAL_FAQ_MESSAGE = vAL_FAQ_MESSAGE;
    }
    public String getVAR_LEARN_TOPIC_LEVEL(){
        return VAR_LEARN_TOPIC_LEVEL;
    }
    public void setVAR_LEARN_TOPIC_LEVEL(String vAR_LEARN_TOPIC_LEVEL){
        VAR_LEARN_TOPIC_LEVEL = vAR_LEARN_TOPIC_LEVEL;
    }
    public String getVAL_LEARN_TOPIC(){
        return VAL_LEARN_TOPIC;
    }
    public void setVAL_LEARN_TOPIC(String vAL_LEARN_TOPIC){
        VAL_LEARN_TOPIC = vAL_LEARN_TOPIC;
    }
    public String getFG_COL_DATA_AUTO_ANALYSIS(){
        return FG_COL_DATA_AUTO_ANALYSIS;
    }
    public void setFG_COL_DATA_AUTO_ANALYSIS(String fG_COL_DATA_AUTO_ANALYSIS){
        FG_COL_DATA_AUTO_ANALYSIS = fG_COL_DATA_AUTO_ANALYSIS;
    }
    public String getVAL_CHAT_MESSAGE(){
        return VAL_CHAT_MESSAGE;
    }
    public void setVAL_CHAT_MESSAGE(String vAL_CHAT_MESSAGE){
        VAL_CHAT_MESSAGE = vAL_CHAT_MESSAGE;
    }
    public Long getDT_LAST_TOPIC(){
        return DT_LAST_TOPIC;
    }
    public void setDT_LAST_TOPIC(Long dT_LAST_TOPIC){
        DT_LAST_TOPIC = dT_LAST_TOPIC;
    }
    public Long getDT_LAST_ONTOLOGY(){
        return DT_LAST_ONTOLOGY;
    }
    public void setDT_LAST_ONTOLOGY(Long dT_LAST_ONTOLOGY){
        DT_LAST_ONTOLOGY = dT_LAST_ONTOLOGY;
    }
    public String getNM_TAXONOMY_FULL(){
        return NM_TAXONOMY_FULL;
    }
    public void setNM_TAXONOMY_FULL(String nM_TAXONOMY_FULL){
        NM_TAXONOMY_FULL = nM_TAXONOMY_FULL;
    }
    public String getFG_QUESTIONER_SEN_USE(){
        return FG_QUESTIONER_SEN_USE;
    }
    public void setFG_QUESTIONER_SEN_USE(String fG_QUESTIONER_SEN_USE){
        FG_QUESTIONER_SEN_USE = fG_QUESTIONER_SEN_USE;
    }
    public String getFG_ANSWER_SEN_USE(){
        return FG_ANSWER_SEN_USE;
    }
    public void setFG_ANSWER_SEN_USE(String fG_ANSWER_SEN_USE){
        FG_ANSWER_SEN_USE = fG_ANSWER_SEN_USE;
    }
    public String getFG_NORMAL_SEN_USE(){
        return FG_NORMAL_SEN_USE;
    }
    public void setFG_NORMAL_SEN_USE(String fG_NORMAL_SEN_USE){
        FG_NORMAL_SEN_USE = fG_NORMAL_SEN_USE;
    }
    public Integer getCNT_PREPS_COMPLETE(){
        return CNT_PREPS_COMPLETE;
    }
    /**
     * Updating either preprocessing count leaves FG_PREPS_COMPLETE, PER_PREPS and DT_PREPS_END as
     * they were.
     */
    public void setCNT_PREPS_COMPLETE(Integer cNT_PREPS_COMPLETE){
        CNT_PREPS_COMPLETE = cNT_PREPS_COMPLETE;
    }
    public Integer getCNT_PREPS_TOTAL(){
        return CNT_PREPS_TOTAL;
    }
    public void setCNT_PREPS_TOTAL(Integer cNT_PREPS_TOTAL){
        CNT_PREPS_TOTAL = cNT_PREPS_TOTAL;
    }
    public Long getDT_PREPS_END(){
        return DT_PREPS_END;
    }
    public void setDT_PREPS_END(Long dT_PREPS_END){
        DT_PREPS_END = dT_PREPS_END;
    }
    public Long getDT_PREPS_START(){
        return DT_PREPS_START;
    }
    public void setDT_PREPS_START(Long dT_PREPS_START){
        DT_PREPS_START = dT_PREPS_START;
    }
    public String getFG_ORIGINAL_SAVE(){
        return FG_ORIGINAL_SAVE;
    }
    public void setFG_ORIGINAL_SAVE(String fG_ORIGINAL_SAVE){
        FG_ORIGINAL_SAVE = fG_ORIGINAL_SAVE;
    }
    public String getFG_PREPS_COMPLETE(){
        return FG_PREPS_COMPLETE;
    }
    public void setFG_PREPS_COMPLETE(String fG_PREPS_COMPLETE){
        FG_PREPS_COMPLETE = fG_PREPS_COMPLETE;
    }
    public Double getPER_PREPS(){
        return PER_PREPS;
    }
    /**
     * The value is stored exactly as passed. Nothing keeps it between 0 and 100 or matches it to
     * the preprocessing counts.
     */
    public void setPER_PREPS(Double pER_PREPS){
        PER_PREPS = pER_PREPS;
    }
    public String getVAL_PREPS_ORDER(){
        return VAL_PREPS_ORDER;
    }
    public void setVAL_PREPS_ORDER(String vAL_PREPS_ORDER){
        VAL_PREPS_ORDER = vAL_PREPS_ORDER;
    }
    public Integer getCNT_MIN_TAX_WORD_COMBI(){
        return CNT_MIN_TAX_WORD_COMBI;
    }
    /**
     * Accepts values below the default of 1, such as 0, with no check.
     */
    public void setCNT_MIN_TAX_WORD_COMBI(Integer cNT_MIN_TAX_WORD_COMBI){
        CNT_MIN_TAX_WORD_COMBI = cNT_MIN_TAX_WORD_COMBI;
    }
    public String getFG_ESSENTIAL_WORD_USE(){
        return FG_ESSENTIAL_WORD_USE;
    }
    public void setFG_ESSENTIAL_WORD_USE(String fG_ESSENTIAL_WORD_USE){
        FG_ESSENTIAL_WORD_USE = fG_ESSENTIAL_WORD_USE;
    }
    public Double getWT_FINAL_SEN(){
        return WT_FINAL_SEN;
    }
    /**
     * Replacing any weight leaves the other weights unchanged. For example, setting this to 2.0
     * keeps WT_REVERSE_SEN at its own value, 2.0 by default.
     */
    public void setWT_FINAL_SEN(Double wT_FINAL_SEN){
        WT_FINAL_SEN = wT_FINAL_SEN;
    }
    public Double getWT_EXCEPTION_SEN(){
        return WT_EXCEPTION_SEN;
    }
    public void setWT_EXCEPTION_SEN(Double wT_EXCEPTION_SEN){
        WT_EXCEPTION_SEN = wT_EXCEPTION_SEN;
    }
    public Double getWT_REVERSE_SEN(){
        return WT_REVERSE_SEN;
    }
    public void setWT_REVERSE_SEN(Double wT_REVERSE_SEN){
        WT_REVERSE_SEN = wT_REVERSE_SEN;
    }
    public String getFG_WORD_OVERLAP_SCORE(){
        return FG_WORD_OVERLAP_SCORE;
    }
    public void setFG_WORD_OVERLAP_SCORE(String fG_WORD_OVERLAP_SCORE){
        FG_WORD_OVERLAP_SCORE = fG_WORD_OVERLAP_SCORE;
    }
    public Double getWT_TITLE_SEN(){
        return WT_TITLE_SEN;
    }
    public void setWT_TITLE_SEN(Double wT_TITLE_SEN){
        WT_TITLE_SEN = wT_TITLE_SEN;
    }
    public String getFG_WORD_COUNT_OVERLAP_SCORE(){
        return FG_WORD_COUNT_OVERLAP_SCORE;
    }
    public void setFG_WORD_COUNT_OVERLAP_SCORE(String fG_WORD_COUNT_OVERLAP_SCORE){
        FG_WORD_COUNT_OVERLAP_SCORE = fG_WORD_COUNT_OVERLAP_SCORE;
    }
    public Integer getCNT_MIN_NOUN(){
        return CNT_MIN_NOUN;
    }
    public void setCNT_MIN_NOUN(Integer cNT_MIN_NOUN){
        CNT_MIN_NOUN = cNT_MIN_NOUN;
    }
    public Integer getCNT_MIN_ESSENTIAL_WORD(){
        return CNT_MIN_ESSENTIAL_WORD;
    }
    /**
     * Like CNT_MIN_TAX_WORD_COMBI, this count starts at 1 but accepts 0, negative numbers or null
     * through this setter.
     */
    public void setCNT_MIN_ESSENTIAL_WORD(Integer cNT_MIN_ESSENTIAL_WORD){
        CNT_MIN_ESSENTIAL_WORD = cNT_MIN_ESSENTIAL_WORD;
    }
}
