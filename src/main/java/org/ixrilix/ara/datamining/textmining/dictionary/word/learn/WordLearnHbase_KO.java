/*
 * Learns Korean words from collected documents stored in HBase and writes the learning counts back
 * to HBase tables. start() streams up to 2000 unprocessed collect rows to a receive listener. That
 * listener records the document id, turns the row into a Document, runs text mining on it and
 * hands it to learn(). learn() gathers per-document LearnWord entries through up to three learners
 * chosen by the set* flags, then merges them into buffered value objects, querying stored rows
 * when a word or day is not yet buffered. putData() writes the buffers whenever one passes
 * MAX_COMMIT_COUNT and once more when the stream completes, and the setters must be called before
 * init(), which must be called before start().
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.learn;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElementAssign;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo.WordLearnDateStatisticsVo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo.WordLearnDocumentStatisticsVo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo.WordLearnMstMapVo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo.WordLearnMstSenVo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo.WordLearnMstVo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo.WordLearnVo;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.document.sentence.SentenceStatistics;
import org.ixrilix.ara.service.AnalysisDataFactory;
import org.ixrilix.ara.service.vo.mst.CollectDataMstVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.listener.CompleteListener;
import org.ixrilix.common.listener.ReceiveObjectListener;
import org.ixrilix.common.sort.QuickSortList;
import org.ixrilix.common.string.Check;
import org.ixrilix.common.string.Remove;
import org.ixrilix.common.string.parenthesi.ParenthesiIndexResult;
import org.ixrilix.hadoop.hbase.util.HBaseJDBCUtil;
import org.ixrilix.meta.MetaDataSync;
import org.ixrilix.meta.sqlite.MetaSqliteSync;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 한국어 단어를 배운다.
 * 
 * 데이터를 읽는다 -&gt; 텍스트마이닝 -&gt; 단어 추출
 * 
 * 사전단어, 동사, 명사후보를 학습
 * 
 * <pre>
 * 1. 설정 
 *  WordLearnHbase_KO wordLearn = new WordLearnHbase_KO();
 *          
 *   -&gt; 사전 단어중 명사, 결정어 만 추출  
 *       wordLearn.setDicNounLearn();
 *       
 *   -&gt; 동사 학습 설정(동사 후보, 명사 후보 추출)
 *       wordLearn.setActionWordLearn();
 *       
 *   -&gt; 명사형 학습 설정
 *       wordLearn.setNounTypeLearn();
 *          
 *  2. 초기화 
 *       wordLearn.init();
 *       
 *  3. START
 *       wordLearn.start();
 *       
 * </pre>
 */
public class WordLearnHbase_KO {
    
    private static Logger logger = LoggerFactory.getLogger(WordLearnHbase_KO.class);

    /**
     * 수집데이터 수신 리스너
     */
    private ReceiveObjectListener mstReceive ;
    
    /**
     * 사전 명사 학습 여부 
     */
    private boolean isDicNounLearn = false;
    
    /**
     * 동사후보 추출여부 
     */
    private boolean isActionWordLearn = false;
    
    /**
     * 명사후보 추출여부 
     */
    private boolean isNounTypeLearn = false;
    
    /**
     * 동사로 제외할 단어 확인 세트 
     */
    private Set<String> noActionVerbSet;
    
    /**
     * 단어사전 
     */
    private WordDictionary wordDic;
    
    /**
     * 어미 
     */
    private Set<String> endingSyllableSet;
    
    
    /**
     * 사용 중지된 명사형 확인 
     */
    private Set<String> disuseNounTypeSyllableSet;
    
    /**
     * 맨끝 한국어 글자 
     */
    private Set<String> koLastSet;
    
    /**
     * 수집 데이터 수신 완료 리스너 
     */
    private CompleteListener completeListener = null;
    
    
    /**
     * Buffer limit: learn() calls putData() as soon as any buffered map or list holds more than
     * 30000 entries, that is 30001 or more, checking after each learned word.
     */
    public static final int MAX_COMMIT_COUNT = 30000;
    
    /**
     * 원문 문장
     */
    private List<WordLearnMstSenVo> wordLearnMstSenVoList;
    
    /**
     * 단어 문장 연결 정보
     */
    private List<WordLearnMstMapVo> wordLearnMstMapVoList;
    
    
    /**
     * 신규 날짜별 단어 학습 통계
     */
    private Map<String,WordLearnDateStatisticsVo> newWordLearnDateStatisticsVoMap;
    
    /**
     * 기존 날짜별 단어 학습 통계 
     */
    private Map<String,WordLearnDateStatisticsVo> updateWordLearnDateStatisticsVoMap;
    
    /**
     * 배운 신규 단어 리스트
     */
    private Map<String,WordLearnVo> newWordLearnVoMap;
    
    /**
     * 배운 기존 단어 리스트 
     */
    private Map<String,WordLearnVo> updateWordLearnVoMap;
    
    /**
     * 문서 현황 
     */
    private Map<String,WordLearnDocumentStatisticsVo> wordLearnDocumentStatisticsVoMap;
    
    /**
     * 구분자 
     */
    private char[] specialArray = {'`','\u2019','\u2018','\u201D','\u201C','\'','，',' ',',','!','@','$','%','^','&','*','(',')','-','=','_','+','`','~','[',']','{','}','|','"','<','>',',','?','/'};
    
    /**
     * 구분자 
     */
    private Set<Character> specialSet;

    /**
     * 단어 학습 
     */
    public WordLearnHbase_KO() {
        
        /**
         * 설정 
         */
        Config.getConfig("");        
        /**
         * sqlite 초기화//SQLite Init 
         */
        MetaSqliteSync.init();  
        
        /**
         * sqlite 변경 정보 확인 및 동기화. //SQLite Data Modify
         */
        MetaDataSync.metaUpload();

        // specialSet holds the characters of specialArray for constant-time membership checks;
        // characters listed twice in the array, such as the backtick and the ASCII comma, collapse
        // into one entry.
        this.specialSet = new HashSet<Character>();
        for(char sp : specialArray){
            this.specialSet.add(sp);
        }
        

    }
    
    /**
     * 사전 명사 학습 설정 
     */
    public void setDicNounLearn(){
        // Read by learn() for every sentence; unlike the other two learners, dictionary noun
        // learning needs no set loaded by init().
        this.isDicNounLearn = true;
    }
    
    /**
     * 동사 학습 설정 
     */
    public void setActionWordLearn(){
        // init() fills noActionVerbSet only when this flag is already set, so this must be called
        // before init().
        this.isActionWordLearn = true;
    }
    
    
    /**
     * 명사형 학습 설정 
     */
    public void setNounTypeLearn(){
        // init() loads wordDic and the ending, disused and last-syllable sets only when this flag
        // is set, and nounTypeLearn() dereferences them; calling this after init() leaves them
        // null while learn() still runs nounTypeLearn().
        this.isNounTypeLearn = true;
    }
    



    /**
     * 초기화 
     * 
     */
    public void init() {
        
        // Every buffer is created fresh here, so calling init() again discards anything putData()
        // has not yet written.
        this.wordLearnDocumentStatisticsVoMap = new HashMap<String, WordLearnDocumentStatisticsVo>();
        
        this.wordLearnMstSenVoList = new ArrayList<WordLearnMstSenVo>();
        
        this.wordLearnMstMapVoList = new ArrayList<WordLearnMstMapVo>();

        this.newWordLearnVoMap = new HashMap<String, WordLearnVo>();
        
        this.updateWordLearnVoMap = new HashMap<String, WordLearnVo>();
        
        this.newWordLearnDateStatisticsVoMap = new HashMap<String, WordLearnDateStatisticsVo>();
        
        this.updateWordLearnDateStatisticsVoMap = new HashMap<String, WordLearnDateStatisticsVo>();
        
        if(this.isActionWordLearn){
            this.noActionVerbSet = new HashSet<String>();
            // The set holds every change code mapped from the two listed codes, and the two codes
            // themselves are added after the query.
            this.noActionVerbSet.addAll(JDBCUtil.getList(" SELECT CD_WORD_CHANGE FROM TB_ARA_WORD_CHANGE WHERE CD_WORD IN ('SK20118', 'SK40419')"));
            this.noActionVerbSet.add("SK20118");
            this.noActionVerbSet.add("SK40419");
        }
        
        
        if(this.isNounTypeLearn){
            
            // wordDic is the shared dictionary used by nounTypeLearn() both to reject syllables
            // already registered and to split a token into dictionary words for the compound
            // check.
            this.wordDic = WordDictionary.getInstance();
            
            // endingSyllableSet holds the suffixes that getNounTypeValue() cuts from the end of a
            // token and that nounTypeLearn() uses to reject whole tokens; entries listed twice,
            // such as "으로", "들의" and "되어", add nothing because it is a set.
            this.endingSyllableSet = new HashSet<String>();
            this.endingSyllableSet.add("으로");// check
            this.endingSyllableSet.add("다운");
            this.endingSyllableSet.add("아닌");// check
            this.endingSyllableSet.add("에만");
            
            this.endingSyllableSet.add("는건");
            this.endingSyllableSet.add("적인");
            this.endingSyllableSet.add("들");// check
            this.endingSyllableSet.add("들은");// check
            this.endingSyllableSet.add("들의");// check
            
            this.endingSyllableSet.add("한다");// check
            this.endingSyllableSet.add("하다");// check
            this.endingSyllableSet.add("니다");// check
            
            this.endingSyllableSet.add("됩니다");// check
            
            this.endingSyllableSet.add("이다");// check
            this.endingSyllableSet.add("입니다");// check
            this.endingSyllableSet.add("광고광고");// check
            this.endingSyllableSet.add("광고");// check
            
            this.endingSyllableSet.add("었으나");// check 
            this.endingSyllableSet.add("이었으나");// check 
            
            this.endingSyllableSet.add("였으나");// check
            this.endingSyllableSet.add("이였으나");// check
            
            this.endingSyllableSet.add("있습니다");// check
            this.endingSyllableSet.add("할");// check
            this.endingSyllableSet.add("된");// check
            this.endingSyllableSet.add("한"); // check 
            
            this.endingSyllableSet.add("면서"); // check
            this.endingSyllableSet.add("된다");// check
            this.endingSyllableSet.add("돼");// check
            this.endingSyllableSet.add("되었다");// check
            
            this.endingSyllableSet.add("있다"); // check
            this.endingSyllableSet.add("되지");// check
            this.endingSyllableSet.add("되지않았습니다");// check
            this.endingSyllableSet.add("되지않았다");// check
            this.endingSyllableSet.add("하겠다");// check
            this.endingSyllableSet.add("됐다");// check
            this.endingSyllableSet.add("했으며");// check
            this.endingSyllableSet.add("했으"); // check
            this.endingSyllableSet.add("되");// check
            this.endingSyllableSet.add("며");// check
            this.endingSyllableSet.add("져");// check
            this.endingSyllableSet.add("면");// check
            this.endingSyllableSet.add("이어지고");// check
            this.endingSyllableSet.add("보다");// check
            this.endingSyllableSet.add("말고");// check
            this.endingSyllableSet.add("이고");// check
            this.endingSyllableSet.add("지고");// check
            this.endingSyllableSet.add("라고");// check
            this.endingSyllableSet.add("하고");// check

            this.endingSyllableSet.add("것으로");// check
            this.endingSyllableSet.add("수있다");// check
            this.endingSyllableSet.add("수있는");// check
            this.endingSyllableSet.add("것이다");// check
            this.endingSyllableSet.add("것이라고");// check
            this.endingSyllableSet.add("아니라");// check

            this.endingSyllableSet.add("있다고");// check
            this.endingSyllableSet.add("때문이다");// check
            this.endingSyllableSet.add("등으로");// check
            this.endingSyllableSet.add("있으며");// check
            this.endingSyllableSet.add("것이라");// check

            this.endingSyllableSet.add("있다는");// check
            this.endingSyllableSet.add("부터");
            this.endingSyllableSet.add("바있다");// check
            this.endingSyllableSet.add("수있다는");// check
            this.endingSyllableSet.add("수있을");// check
            this.endingSyllableSet.add("수밖에");// check
            this.endingSyllableSet.add("것이라며");// check
            this.endingSyllableSet.add("것이라는");// check
            this.endingSyllableSet.add("한다고");// check
            this.endingSyllableSet.add("여기에");// check
            this.endingSyllableSet.add("수있으며");// check
            this.endingSyllableSet.add("으로");// check
            this.endingSyllableSet.add("없다는");// check
            this.endingSyllableSet.add("뿐아니라");// check
            this.endingSyllableSet.add("외에");// check
            this.endingSyllableSet.add("이들");// check
            this.endingSyllableSet.add("이같이");// check
            this.endingSyllableSet.add("에서");// check
            this.endingSyllableSet.add("되어");// check
            this.endingSyllableSet.add("에도");// check
            
            this.endingSyllableSet.add("이라면");// check
            this.endingSyllableSet.add("이라도");// check
            this.endingSyllableSet.add("이라고");// check
            this.endingSyllableSet.add("년만");// check
            this.endingSyllableSet.add("되어");// check
            this.endingSyllableSet.add("되고");// check
            this.endingSyllableSet.add("되도");// check
            this.endingSyllableSet.add("것이");// check
            this.endingSyllableSet.add("것이라며");// check
            this.endingSyllableSet.add("것이라면");// check
            this.endingSyllableSet.add("것일");// check
            this.endingSyllableSet.add("것이라고");// check
            this.endingSyllableSet.add("것이고");// check
            this.endingSyllableSet.add("하므로");// check
            this.endingSyllableSet.add("으로서");// check
            this.endingSyllableSet.add("들이");// check
            this.endingSyllableSet.add("들도");// check
            this.endingSyllableSet.add("들의");// check
            this.endingSyllableSet.add("들에게");// check
            this.endingSyllableSet.add("들과");// check
            this.endingSyllableSet.add("들은"); // check 
            this.endingSyllableSet.add("있는지"); // check 
            this.endingSyllableSet.add("있는것"); // check
            this.endingSyllableSet.add("들을"); // check 
            this.endingSyllableSet.add("에게"); // check
            this.endingSyllableSet.add("에게서"); // check
            this.endingSyllableSet.add("에게로"); // check
            this.endingSyllableSet.add("들로");
            this.endingSyllableSet.add("만드는");
            this.endingSyllableSet.add("해주세요");
            this.endingSyllableSet.add("해주는");
            this.endingSyllableSet.add("해주고");
            this.endingSyllableSet.add("해주는데");
            this.endingSyllableSet.add("해주거나");
            this.endingSyllableSet.add("에서는");//check
            this.endingSyllableSet.add("뿐만");
            this.endingSyllableSet.add("뿐만아니라");
            this.endingSyllableSet.add("했다고");
            this.endingSyllableSet.add("했다고는");
            this.endingSyllableSet.add("없다고");
            this.endingSyllableSet.add("없다고는");
            this.endingSyllableSet.add("하겠다고");
            this.endingSyllableSet.add("하다고");
            
            // 등록 동사 
            this.endingSyllableSet.addAll(JDBCUtil.getList("SELECT WORD_SYLLABLE FROM  TB_ARA_WORD_DIC WHERE CD_WORD IN (SELECT CD_WORD_CHANGE FROM TB_ARA_WORD_CHANGE WHERE CD_WORD IN ( 'SK40419')) "));
            
            //조사 
            this.endingSyllableSet.addAll(JDBCUtil.getList("SELECT D.WORD_SYLLABLE FROM TB_ARA_WORD_DIC D, TB_ARA_WORD W WHERE D.CD_WORD = W.CD_WORD AND W.WORD_CLASS = 'POSTPOSITIONS'"));

            // CNT_LEARN > 50 어미 
            this.endingSyllableSet.addAll(JDBCUtil.getList("SELECT ENDING_SYLLABLE FROM TB_ARA_WORD_LEARN_END WHERE CNT_LEARN>50 AND FG_DISUSE ='N'"));

            // This removal runs after all three database loads, so "고" stays out even if a query
            // returns it; while present it would cut any token ending in 고 that matches no longer
            // listed ending.
            this.endingSyllableSet.remove("고");
            
            this.disuseNounTypeSyllableSet = new HashSet<String>();
            // Read from HBase rows whose FG_DISUSE is 'Y'; CONVERT_FROM decodes the stored bytes
            // as UTF-8, as in every HBase query in this class.
            this.disuseNounTypeSyllableSet.addAll(JDBCUtil.getList(Config.getHbaseConnection(), "SELECT CONVERT_FROM(T.MN.WORD_SYLLABLE,'UTF8') WORD_SYLLABLE FROM IXRILIX.TB_ARA_WORD_LEARN T WHERE T.MN.FG_DISUSE ='Y'"));
        
            // koLastSet holds sentence-final strings, and nounTypeLearn() drops a token when any
            // of its suffixes of three or more characters is in this set.
            this.koLastSet = new HashSet<String>();
            this.koLastSet.addAll(JDBCUtil.getList("select VAL_STRING from TB_ARA_SEN_GROUP_STRING where cd_group ='S4'"));
            // Adds dictionary syllables that end in 습니다, plus those with TP_WORD 'O' whose word
            // class is VERB or ADJECTIVE and whose code is not among the change codes of the
            // listed code.
            this.koLastSet.addAll(JDBCUtil.getList("select WORD_SYLLABLE from tb_ara_word_dic where word_syllable like '%습니다' OR (TP_WORD='O' AND CD_WORD IN (SELECT CD_WORD FROM TB_ARA_WORD WHERE WORD_CLASS IN ('VERB','ADJECTIVE') AND CD_WORD NOT IN ((SELECT CD_WORD_CHANGE FROM TB_ARA_WORD_CHANGE WHERE CD_WORD IN ( 'SK40419')))))"));

        }
        
        // Called once per collect row streamed by start(); a null row is ignored and any other
        // object is cast to CollectDataMstVo, so an object of another type would throw
        // ClassCastException.
        this.mstReceive = new ReceiveObjectListener() {
            
            @Override
            public void receive(Object object) {
                if(object ==null) return;
                CollectDataMstVo mstVo = (CollectDataMstVo)object;
                
                
                // A learn-master row holding only the collect id and collect code is written for
                // each received document; start() excludes ids already present in
                // TB_ARA_WORD_LEARN_MST, so this document is not selected by a later run.
                WordLearnMstVo wordLearnMstVo = new WordLearnMstVo();
                
                
                
                wordLearnMstVo.setID_COLLECT_DATA_MST(mstVo.getID_COLLECT_DATA_MST());
                wordLearnMstVo.setCD_COLLECT(mstVo.getCD_COLLECT());
                
                List<WordLearnMstVo> insertWordLearnMstVoList = new ArrayList<WordLearnMstVo>();
                insertWordLearnMstVoList.add(wordLearnMstVo);
                
                // The "MN" argument matches the column family read as T.MN in every query of this
                // class; the null argument is passed through unchanged.
                HBaseJDBCUtil.insertMultipleRowkeyData(insertWordLearnMstVoList,null,"MN");
                
                // AnalysisDataFactory builds the Document from the collect row; its id and
                // registration time are what learn() later stores in the sentence, map and
                // statistics rows.
                Document document = AnalysisDataFactory.collectMstToDocument(mstVo);
                

                // The type is fixed to NEWS before mining, the same type nounTypeLearn() passes
                // when it asks the dictionary to split a token.
                document.setDocType("NEWS");
                
                
                // Mining fills the sentences and their extracted word lists that learn() reads;
                // learn() runs TextMining.mining on the same document once more before using it.
                TextMining.mining(document);

                WordLearnHbase_KO.this.learn(document);
            }
        };
        
        // Runs when the stream from start() ends and writes whatever the buffers still hold, since
        // learn() flushes only after a buffer passes MAX_COMMIT_COUNT.
        this.completeListener = new CompleteListener() {
            
            @Override
            public void complete() {
               WordLearnHbase_KO.this.putData();
            }
        };

    }
    
    
    private void learn(Document document){

        /**
         * 텍스트마이닝(형태소)
         */
        TextMining.mining(document);
        
        // The day bucket comes from the document's registration time, with Database.getDateTime()
        // as the fallback when it is null; new Date treats the value as epoch milliseconds.
        Long time = document.getRegDataDateTime(); 
        
        if(time == null){
            time = Database.getDateTime();
        }
        
        Date date = new Date(time);
        
        // ymd is formatted as yyyyMMdd in the JVM default time zone, so documents and words are
        // bucketed by local calendar day.
        String  ymd = new SimpleDateFormat("yyyyMMdd").format(date);
        
        String documentStatisticsKey = ymd + "\u2021" + "D" ;
        
        WordLearnDocumentStatisticsVo wordLearnDocumentStatisticsVo = this.wordLearnDocumentStatisticsVoMap.get(documentStatisticsKey);
        
        if(wordLearnDocumentStatisticsVo == null){
            wordLearnDocumentStatisticsVo = new WordLearnDocumentStatisticsVo();
        
            wordLearnDocumentStatisticsVo.setCNT_DOC(1);

            wordLearnDocumentStatisticsVo.setTP_DATE("D");
            wordLearnDocumentStatisticsVo.setYMD_DATE(ymd);
            
            this.wordLearnDocumentStatisticsVoMap.put(documentStatisticsKey,wordLearnDocumentStatisticsVo);
        }else{
            wordLearnDocumentStatisticsVo.setCNT_DOC(wordLearnDocumentStatisticsVo.getCNT_DOC()+1);
        }
        
        
        List<Sentence> sentenceList = document.getSentenceList();
        
        // An empty sentence list leaves learnWordMap empty, so only the document count and the
        // learn-master row come from such a document.
        int sentenceSize = sentenceList.size();

        /**
         * 로컬 learnWord 맵(key 음절값)
         */
        Map<String,LearnWord> learnWordMap = new HashMap<String, LearnWord>();

        // Each sentence passes through the enabled learners in a fixed order (dictionary nouns,
        // action words, noun types), and all of them write into the same learnWordMap, so a
        // syllable found by several learners becomes one entry with combined counts, lines and
        // flags.
        for (int i = 0; i < sentenceSize; i++) {
            Sentence sentence = sentenceList.get(i);
            
            // Each sentence becomes a row whose NB_LINE is one greater than sentence.getLine();
            // the map rows built below use the same +1, so they point at these rows.
            WordLearnMstSenVo wordLearnMstSenVo = new WordLearnMstSenVo();
            
            wordLearnMstSenVo.setID_COLLECT_DATA_MST(document.getId());
            
            wordLearnMstSenVo.setNB_LINE(sentence.getLine()+1);

            wordLearnMstSenVo.setSENTENCE(sentence.getValue());

            
            this.wordLearnMstSenVoList.add(wordLearnMstSenVo);
            
            /**
             * 문장 단어 리스트 
             */
            List<ExtractWord> filterWordList =  sentence.getWordExtractResult().getMinWordList();
            

            
            int wordSize = filterWordList.size();
            
            
            if(wordSize >2){
                
                // numArray holds the start index of each word in list order and is passed with the
                // list to QuickSortList as its sort keys, ordering the words by position; lists of
                // two or fewer words keep the order extraction produced.
                int[] numArray = new int[wordSize];
                
                for(int j = 0 ; j < wordSize; j++){
                    numArray[j] = filterWordList.get(j).getStartIndex();
                }
    
                new QuickSortList(filterWordList,numArray);
            }
            
            /**
             * 명사 학습 
             */
            if(isDicNounLearn){
                
                /**
                 * 사전 명사 학습 
                 */
                this.dicNounlearn(sentence,learnWordMap);
            }
            
            /**
             * 동사 , 명사 후보 학습 
             */
            if(isActionWordLearn){
                
                /**
                 * 동사, 명사 후보 학습 
                 */
                this.actionWordLearn(sentence,learnWordMap);
            }
            
            /**
             * 명사 형 학습 
             */
            if(isNounTypeLearn){

                /**
                 * 명사 형 학습 
                 */
                this.nounTypeLearn(sentence,learnWordMap);
            }
        }
        
        // Merging step: each word's stored totals are looked up in newWordLearnVoMap, then in
        // updateWordLearnVoMap, and only then by an HBase query, and every outcome leaves the
        // syllable in one of the two maps, so a syllable is queried at most once between flushes.
        Collection<LearnWord> learnWordCollection = learnWordMap.values();
        
        
        for(LearnWord learnWord : learnWordCollection){
            
            Set<Integer> lineSet = learnWord.getLineSet();
            

            Set<Integer> actionWordLineSet = learnWord.getActionWordLineSet();
            
            WordLearnVo wordLearnVo = null;
            
            // isDisuseActionWord starts true and is cleared for words buffered as new, for words
            // not stored at all, and for stored words whose FG_DISUSE_ACTION_WORD is "N"; it stays
            // true only for a stored word with another value in that flag.
            boolean isDisuseActionWord = true;
            
            wordLearnVo = this.newWordLearnVoMap.get(learnWord.getSyllableValue());
            
            if(wordLearnVo != null){
                isDisuseActionWord = false;
            }else{
                wordLearnVo = this.updateWordLearnVoMap.get(learnWord.getSyllableValue());
                if(wordLearnVo != null){
                    
                    if(wordLearnVo.getFG_DISUSE_ACTION_WORD().equals("N")){
                        isDisuseActionWord = false;
                    }
                    
                }else{
                    
                    
                    StringBuilder sql = new StringBuilder("SELECT ");
                    
                    sql.append(" 	CONVERT_FROM(T.MN.WORD_SYLLABLE	        ,'UTF8') WORD_SYLLABLE	        , ");
                    sql.append(" 	CONVERT_FROM(T.MN.CD_WORD               ,'UTF8') CD_WORD                , ");
                    sql.append(" 	CONVERT_FROM(T.MN.FG_DISUSE             ,'UTF8') FG_DISUSE              , ");
                    sql.append(" 	CONVERT_FROM(T.MN.FG_REGISTER           ,'UTF8') FG_REGISTER            , ");
                    sql.append(" 	CONVERT_FROM(T.MN.FG_NOUN_TYPE          ,'UTF8') FG_NOUN_TYPE           , ");
                    sql.append(" 	CONVERT_FROM(T.MN.FG_ACTION_WORD        ,'UTF8') FG_ACTION_WORD         , ");
                    sql.append(" 	CONVERT_FROM(T.MN.FG_DISUSE_ACTION_WORD ,'UTF8') FG_DISUSE_ACTION_WORD  , ");
                    sql.append(" 	CONVERT_FROM(T.MN. CNT_LEARN            ,'UTF8')  CNT_LEARN             , ");
                    sql.append(" 	CONVERT_FROM(T.MN. CNT_LEARN_DOC        ,'UTF8')  CNT_LEARN_DOC         , ");
                    sql.append(" 	CONVERT_FROM(T.MN. CNT_ENDING_REMOVE    ,'UTF8')  CNT_ENDING_REMOVE     , ");
                    sql.append(" 	CONVERT_FROM(T.MN. CNT_QUOTATION        ,'UTF8')  CNT_QUOTATION         ");
                    
                    // Matches stored rows whose row key starts with the syllable, and uses only
                    // the row whose syllable equals this word. escapeSql doubles single quotes so
                    // the syllable fits inside the string literal.
                    sql.append("FROM IXRILIX.TB_ARA_WORD_LEARN T WHERE ROW_KEY LIKE _UTF16'"+escapeSql(learnWord.getSyllableValue())+"%' ");
                
                    // A prefix query can return several rows, for example both 한국 and 한국어 when the
                    // word is 한국, which is why the loop below compares the whole syllable.
                    List<WordLearnVo> wordLearnVoList =  JDBCVoUtil.getSqlResultList(Config.getHbaseConnection(),WordLearnVo.class,sql.toString());
                    wordLearnVo = null;
                    for(WordLearnVo candidateVo : wordLearnVoList){
                        if(learnWord.getSyllableValue().equals(candidateVo.getWORD_SYLLABLE())){
                            wordLearnVo = candidateVo;
                            break;
                        }
                    }
                    
                 
                    if(wordLearnVo == null){
                        isDisuseActionWord = false;
                    }else{
                        if(wordLearnVo.getFG_DISUSE_ACTION_WORD().equals("N")){
                            isDisuseActionWord = false;
                        }
                        // A stored row found here is buffered in updateWordLearnVoMap, so later
                        // documents before the next flush reuse this same object instead of
                        // querying again.
                        this.updateWordLearnVoMap.put(wordLearnVo.getWORD_SYLLABLE(),wordLearnVo);
                    }
                }
            }
            
            
            // One map row per distinct line the word occurred on, since lineSet holds each line
            // once. Example: lines {0, 3}, action lines {3}, not disused → a row with NB_LINE 1
            // and FG_ACTION_WORD "N" and one with NB_LINE 4 and "Y".
            for(int line : lineSet){
                
                WordLearnMstMapVo wordLearnMstMapVo = new WordLearnMstMapVo();
                
                wordLearnMstMapVo.setWORD_SYLLABLE(learnWord.getSyllableValue());
                
                wordLearnMstMapVo.setID_COLLECT_DATA_MST(document.getId());
                
                wordLearnMstMapVo.setNB_LINE(line+1);
                
                if(isDisuseActionWord == false && actionWordLineSet.contains(line)){
                    wordLearnMstMapVo.setFG_ACTION_WORD("Y");
                }else{
                    wordLearnMstMapVo.setFG_ACTION_WORD("N");
                }
                
                this.wordLearnMstMapVoList.add(wordLearnMstMapVo);
            }
            
            // A word neither buffered nor stored gets a new record seeded from this document's
            // counts, with CNT_LEARN_DOC 1 and both disuse flags "N"; FG_REGISTER is "Y" exactly
            // when the LearnWord carries a word code, which nounTypeLearn() never sets on the
            // entries it creates.
            if(wordLearnVo == null){
                
                wordLearnVo = new WordLearnVo();
                wordLearnVo.setWORD_SYLLABLE(learnWord.getSyllableValue());
                wordLearnVo.setCD_WORD(learnWord.getWordCode());
                wordLearnVo.setCNT_LEARN(learnWord.getCount());
                wordLearnVo.setCNT_LEARN_DOC(1);
                wordLearnVo.setCNT_QUOTATION(learnWord.getQuotationCount());
                wordLearnVo.setCNT_ENDING_REMOVE(learnWord.getEndingRemoveCount());
                

                if(learnWord.isNounType()){
                    wordLearnVo.setFG_NOUN_TYPE("Y");
                }else{
                    wordLearnVo.setFG_NOUN_TYPE("N");
                }
                
                if(learnWord.isActionWord()){
                    wordLearnVo.setFG_ACTION_WORD("Y");                    
                }else{
                    wordLearnVo.setFG_ACTION_WORD("N");                    
                }
                
                
                wordLearnVo.setFG_DISUSE_ACTION_WORD("N");
                wordLearnVo.setFG_DISUSE("N");
                
                if(learnWord.getWordCode() == null){
                    wordLearnVo.setFG_REGISTER("N");
                }else{
                    wordLearnVo.setFG_REGISTER("Y");
                    wordLearnVo.setCD_WORD(learnWord.getWordCode());
                }

                this.newWordLearnVoMap.put(learnWord.getSyllableValue(),wordLearnVo);        
            }else{
                
                // An existing record only gains the noun-type and action flags; they are never
                // reset to "N" here, while the four counters are increased by this document's
                // values.
                if(learnWord.isNounType()){
                    wordLearnVo.setFG_NOUN_TYPE("Y");
                }
                
                if(learnWord.isActionWord()){
                    wordLearnVo.setFG_ACTION_WORD("Y");                    
                }
                
                // Example: a stored CNT_LEARN of 10 and CNT_LEARN_DOC of 4, with the word seen 3
                // times in this document, become 13 and 5.
                wordLearnVo.setCNT_LEARN(learnWord.getCount()+wordLearnVo.getCNT_LEARN());
                wordLearnVo.setCNT_LEARN_DOC(wordLearnVo.getCNT_LEARN_DOC()+1);
                wordLearnVo.setCNT_QUOTATION(wordLearnVo.getCNT_QUOTATION()+learnWord.getQuotationCount());
                wordLearnVo.setCNT_ENDING_REMOVE(wordLearnVo.getCNT_ENDING_REMOVE()+learnWord.getEndingRemoveCount());                

            }
            
            
            try{
                

                if (time != null) {
                    
                    String makeKey = ymd + "\u2021" + learnWord.getSyllableValue();
                    
                    WordLearnDateStatisticsVo wordLearnDateStatisticsVo = this.newWordLearnDateStatisticsVoMap.get(makeKey);
                    
                    if(wordLearnDateStatisticsVo == null){
                        wordLearnDateStatisticsVo = this.updateWordLearnDateStatisticsVoMap.get(makeKey);
                    }
                    
                    // An entry found in either map is already buffered, so it is updated in place
                    // and needs no second put.
                    if(wordLearnDateStatisticsVo != null){
                        
                        wordLearnDateStatisticsVo.setCNT_LEARN(wordLearnDateStatisticsVo.getCNT_LEARN()+learnWord.getCount());
                        wordLearnDateStatisticsVo.setCNT_LEARN_DOC(wordLearnDateStatisticsVo.getCNT_LEARN_DOC()+1);
                        wordLearnDateStatisticsVo.setCNT_ENDING_REMOVE(wordLearnDateStatisticsVo.getCNT_ENDING_REMOVE()+learnWord.getEndingRemoveCount());
                        wordLearnDateStatisticsVo.setCNT_QUOTATION(wordLearnDateStatisticsVo.getCNT_QUOTATION()+learnWord.getQuotationCount());                      
                    }else{
                        StringBuilder sql = new StringBuilder("SELECT ");
                        
                        sql.append(" CONVERT_FROM(T.MN.WORD_SYLLABLE      ,'UTF8')  WORD_SYLLABLE      , ");
                        sql.append(" CONVERT_FROM(T.MN.YMD_DATE           ,'UTF8')  YMD_DATE           , ");
                        sql.append(" CONVERT_FROM(T.MN.TP_DATE            ,'UTF8')  TP_DATE            , ");
                        sql.append(" CONVERT_FROM(T.MN. CNT_LEARN         ,'UTF8')   CNT_LEARN         , ");
                        sql.append(" CONVERT_FROM(T.MN. CNT_LEARN_DOC     ,'UTF8')   CNT_LEARN_DOC     , ");
                        sql.append(" CONVERT_FROM(T.MN. CNT_ENDING_REMOVE ,'UTF8')   CNT_ENDING_REMOVE , ");
                        sql.append(" CONVERT_FROM(T.MN. CNT_QUOTATION     ,'UTF8')   CNT_QUOTATION      ");
                        
                        sql.append("FROM  IXRILIX.TB_ARA_WORD_LEARN_DATE_STAT T ");
                        // The date statistics row must start with the syllable, contain the day
                        // between colons, and end with ":D" for the daily type; only the row whose
                        // syllable equals this word is used.
                        sql.append(" WHERE ROW_KEY LIKE _UTF16'"+escapeSql(learnWord.getSyllableValue())+"%' AND ROW_KEY LIKE '%:"+ymd+":%' AND ROW_KEY LIKE '%:D'");

                    
                        // As with the word totals, several rows can share the prefix, so the loop
                        // keeps only the row whose syllable matches exactly.
                        List<WordLearnDateStatisticsVo> wordLearnDateStatisticsVoList = JDBCVoUtil.getSqlResultList(Config.getHbaseConnection(),WordLearnDateStatisticsVo.class,sql.toString());
                        for(WordLearnDateStatisticsVo candidateVo : wordLearnDateStatisticsVoList){
                            if(learnWord.getSyllableValue().equals(candidateVo.getWORD_SYLLABLE())){
                                wordLearnDateStatisticsVo = candidateVo;
                                break;
                            }
                        }
                        
                        // A missing day row is created with this document's counts and
                        // CNT_LEARN_DOC 1 and buffered as new; a stored one gets the counts added
                        // and is buffered for update, so the next document of the same day finds
                        // it in the map.
                        if(wordLearnDateStatisticsVo ==null){
                            wordLearnDateStatisticsVo = new WordLearnDateStatisticsVo();
                            wordLearnDateStatisticsVo.setCNT_LEARN(learnWord.getCount());
                            wordLearnDateStatisticsVo.setCNT_LEARN_DOC(1);

                            wordLearnDateStatisticsVo.setTP_DATE("D");
                            wordLearnDateStatisticsVo.setWORD_SYLLABLE(learnWord.getSyllableValue());
                            wordLearnDateStatisticsVo.setYMD_DATE(ymd);
                            
                            wordLearnDateStatisticsVo.setCNT_ENDING_REMOVE(learnWord.getEndingRemoveCount());
                            wordLearnDateStatisticsVo.setCNT_QUOTATION(learnWord.getQuotationCount());
                            
                            this.newWordLearnDateStatisticsVoMap.put(makeKey,wordLearnDateStatisticsVo);
                        }else{
                            wordLearnDateStatisticsVo.setCNT_LEARN(wordLearnDateStatisticsVo.getCNT_LEARN()+learnWord.getCount());
                            wordLearnDateStatisticsVo.setCNT_LEARN_DOC(wordLearnDateStatisticsVo.getCNT_LEARN_DOC()+1);
                            wordLearnDateStatisticsVo.setCNT_ENDING_REMOVE(wordLearnDateStatisticsVo.getCNT_ENDING_REMOVE()+learnWord.getEndingRemoveCount());
                            wordLearnDateStatisticsVo.setCNT_QUOTATION(wordLearnDateStatisticsVo.getCNT_QUOTATION()+learnWord.getQuotationCount());                      
                            this.updateWordLearnDateStatisticsVoMap.put(makeKey,wordLearnDateStatisticsVo);
                        }
                    }
                
                }
            }catch(Exception e){
            }
            
            // Checked after every word, so a flush can happen in the middle of a document: what it
            // has buffered so far is written, and its remaining words go into the emptied buffers,
            // querying HBase again for their stored rows.
            if(this.newWordLearnVoMap.size() > MAX_COMMIT_COUNT || this.updateWordLearnVoMap.size() > MAX_COMMIT_COUNT
                    || this.newWordLearnDateStatisticsVoMap.size() > MAX_COMMIT_COUNT || this.updateWordLearnDateStatisticsVoMap.size() > MAX_COMMIT_COUNT
                    || this.wordLearnMstMapVoList.size() > MAX_COMMIT_COUNT || this.wordLearnMstSenVoList.size() > MAX_COMMIT_COUNT
                    || this.wordLearnDocumentStatisticsVoMap.size() > MAX_COMMIT_COUNT){
            
                this.putData();
            }
        }
    }
    
        
    
    /**
     * 
     * 사전 단어 명사 추출  
     * 
     * @param sentence 문장
     * @param learnWordMap 학습단어맵
     */
    private void dicNounlearn(Sentence sentence,Map<String,LearnWord> learnWordMap){

        /**
         * 문장 단어 리스트 
         */
        List<ExtractWord> filterWordList =  sentence.getWordExtractResult().getMinWordList();
        
        // Every occurrence of a NOUN or DETERMINER made only of Hangul syllables counts once; a
        // word is skipped when its syllable is null or when Remove.notHangulSyllables changes its
        // length.
        for (ExtractWord extractWord : filterWordList) {
            
            /**
             * 단어는 한글 음절만...
             */
            if (extractWord.getSyllableValue() == null || Remove.notHangulSyllables(extractWord.getSyllableValue()).length() != extractWord.getSyllableValue().length()) {
                continue;
            }

            /**
             * 명사, 결정어만 학습
             */
            boolean isNounType = false;
            
            if(extractWord.getWordClass() == WordClass.NOUN ||  extractWord.getWordClass() == WordClass.DETERMINER) {
                isNounType = true;
            }

            if (!isNounType) {
                continue;
            }
            
            
            // The word code comes from the occurrence that creates the entry; setNounType,
            // setRegister, plus and addLine run on every occurrence, and since lines go into a
            // set, a word repeated in one sentence still yields one map row for that line.
            LearnWord learnWord = learnWordMap.get(extractWord.getSyllableValue());
            
            if(learnWord == null){
                learnWord = new LearnWord(extractWord.getSyllableValue());
                learnWord.setWordCode(extractWord.getWordCode());
                learnWordMap.put(extractWord.getSyllableValue(),learnWord);
            }
            
            learnWord.setNounType();
            learnWord.setRegister();
            learnWord.plus();
            learnWord.addLine(sentence.getLine());
        }
    }
    
    /**
     * 
     * 동사, 명사 형 후보 추출  
     * 
     * @param sentence 문장
     * @param learnWordMap 학습단어맵
     */
    private void actionWordLearn(Sentence sentence,Map<String,LearnWord> learnWordMap){
        
        /**
         * 문장 단어 리스트 
         */
        List<ExtractWord> filterWordList =  sentence.getWordExtractResult().getMinWordList();

        /**
         * 동사/명사 후보 추출 요소 설정
         */
        WordElementAssign.actionLearn(filterWordList);

        // WordElementAssign.actionLearn marks the words of the list first, and only words carrying
        // WordElement.ACTION_LEARN are learned here.
        for (ExtractWord extractWord : filterWordList) {
            
            
            if (!extractWord.getElementSet().contains(WordElement.ACTION_LEARN)) {
                continue;
            }
   
            // plus() runs only when this learner creates the entry, so a word it sees again, or
            // one already counted by dicNounlearn(), gains no count here, while its lines and
            // action lines are always added.
            LearnWord learnWord = learnWordMap.get(extractWord.getSyllableValue());
            
            if(learnWord == null){
                learnWord = new LearnWord(extractWord.getSyllableValue());
                learnWord.setWordCode(extractWord.getWordCode());
                learnWordMap.put(extractWord.getSyllableValue(),learnWord);
                learnWord.plus();
            }
            
            // An action-learn word also becomes noun type when its class is NOUN or DETERMINER;
            // its line goes into both the line set and the action line set that learn() uses for
            // the map flags.
            if(extractWord.getWordClass() == WordClass.NOUN ||  extractWord.getWordClass() == WordClass.DETERMINER) {
                learnWord.setNounType();
            }

            learnWord.setRegister();
            learnWord.setActionWord();
            learnWord.addLine(sentence.getLine());
            learnWord.addActionWordLine(sentence.getLine());
        }
    }
    
    /**
     * 명사형 추출  
     * 
     * @param sentence 문장
     * @param learnWordMap 학습단어맵
     */
    private void nounTypeLearn(Sentence sentence,Map<String,LearnWord> learnWordMap){

        // Works on the raw sentence text rather than the extracted word list; a null sentence, or
        // one shorter than two characters after trimming, yields nothing.
        String sentenceValue = sentence.getValue();

        if(sentenceValue == null) return;
        
        sentenceValue = sentenceValue.trim();
 
        if(sentenceValue.length()<2) return;
        
        // Splitting on single spaces leaves empty tokens between consecutive spaces, and the
        // length check below skips them.
        String[] valueArray  = sentenceValue.split(" ");
        
        for(String value : valueArray){
            
            
            if(value == null ){
                continue;
            }

            
            value = value.trim();
            
            if(value.length() == 0 ){
                continue;
            }
            
            // A digit anywhere in the token, as judged per character by Check.isNumber, drops the
            // whole token.
            boolean isNumber = false;
            for(int i = 0  ; i < value.length(); i++){
                if(Check.isNumber(value.charAt(i))){
                    isNumber = true;
                    break;
                }
            }
            
            if(isNumber == true){
                continue;
            }
            
            /**
             * ( ), [ ], " " 로 묶인 단어
             */
            List<ParenthesiIndexResult> parenthesiIndexResultList = SentenceStatistics.QUOTATION_PARENTHESI_MANAGER.getParenthesiIndexResultList(value);

            boolean isQuotation = false;
            
            for(ParenthesiIndexResult parenthesiIndexResult : parenthesiIndexResultList){
                
                // last is the exclusive end of the span, one past getEndIndex, so substring takes
                // the span from its start index through its end index.
                int last = parenthesiIndexResult.getEndIndex() +1 ;
                
                String syllableValue = value.substring(parenthesiIndexResult.getStartIndex(), last);
                
                // 맨뒤 , .  . "" () [], <> 같은 경우 제거
                syllableValue = Remove.special(syllableValue);
                    
                if(syllableValue.length() < 2){
                    continue;
                }

                // Once any span of two or more characters is found, the token counts as quoted and
                // the plain path below is skipped for it, even when that span is then rejected as
                // English or as a dictionary word.
                isQuotation = true;
                
                /**
                 * 영어 기사
                 */
                if(Check.isEng(syllableValue) == true){
                    continue;
                }
                /**
                 * 사전 단어 일경우(명사로 신규 등록 안함.)
                 */
                if(wordDic.getSyllable(syllableValue)!=null){
                    continue;
                }
                
                LearnWord learnWord = learnWordMap.get(syllableValue);
                
                if(learnWord == null){

                    learnWord = new LearnWord(syllableValue);
                    learnWordMap.put(syllableValue,learnWord);

                    // The noun-type flag is decided only when the entry is created: it is set when
                    // the text after the span, up to the end of the token, is exactly a listed
                    // ending. Example: for a token (word)에서 whose span ends at the closing
                    // parenthesis, value.substring(last) is "에서", which is listed.
                    if(last < value.length() && endingSyllableSet.contains(value.substring(last))){
                        learnWord.setNounType();
                    }
                    
                    
                }
                
                // Each accepted span adds one quotation count, one occurrence and its line,
                // including spans whose entry already existed.
                learnWord.plusQuotationCount();
                
                learnWord.plus();
                
                learnWord.addLine(sentence.getLine());
            }
  
            if(isQuotation == true) continue;
            
            
            // English letters and Hangul are copied in order; once an English letter has been
            // seen, any later character that is neither skips the token. Example: "abc-def" is
            // skipped, while "-abc" and "한국-어" go on.
            StringBuilder valueBuilder = new StringBuilder();
            
            char[] splitValueArray = value.toCharArray();
            boolean isEng = false;
            
            boolean isContinue = false;
            for(int i = 0 ; i <splitValueArray.length; i++){
                if(Check.isEng(splitValueArray[i])){
                    isEng = true;
                    valueBuilder.append(splitValueArray[i]);
                }else if( Check.isHangul(splitValueArray[i])){
                    valueBuilder.append(splitValueArray[i]);
                }else{
                    if(isEng){
                        isContinue = true;
                        break;
                    }
                }
            }
            
            if(isContinue) continue;
            
            /**
             * 문자로만 판단할 경우 
             */
            value = Remove.special(value).trim();


            // 사전 단어 
            if(wordDic.getSyllable(value)!=null){
                continue;
            }
            
       

            
            /**
             * 유일 어미 
             */
            if(endingSyllableSet.contains(value) == true){
                // A token that is itself a listed ending is not a noun candidate.
                continue;
            }

            
            if(value.length()<2){
                continue;
            }
            
            // Tokens longer than two characters are dropped when any suffix of three or more
            // characters, the whole token included, is in koLastSet. Example: for a five-character
            // token lengCheck is 3, so i runs 0 to 2 and checks the suffixes of length 5, 4 and 3.
            if(value.length()>2){
                boolean isKoLast = false;
                
                int lengCheck = value.length()-2; 
                for(int i = 0 ; i <lengCheck; i++){
                    if(this.koLastSet.contains(value.substring(i))){
                        isKoLast = true;
                        break;
                    }
                }
                if(isKoLast){
                    continue;
                }
            }
            
            /**
             * 사전 단어 사용한 복합어가 본형일 경우(형태소 일경우) 제외
             */
            WordExtractResult wordExtractResult =   this.wordDic.getWordExtractResult(value, "KO", "NEWS",false);
            // The token counts as a compound and is dropped when the dictionary split gives a word
            // of two or more syllables at index 0 (a NOUN, or a VERB or ADJECTIVE not in original
            // form) directly followed by a VERB or ADJECTIVE of two or more syllables that reaches
            // the last character. Example: in a four-character token, a noun at 0..1 followed by a
            // verb at 2..3 makes it a compound.
            List<ExtractWord> extractWordList = wordExtractResult.getExtractWordList();
            
            boolean isCompoundWord = false;

            
            // endIndex is the index of the last character, matching the inclusive end indexes of
            // the extracted words.
            int endIndex  = value.length() - 1;
            
            
            for(ExtractWord extractWord :  extractWordList ){
                
                if(isCompoundWord == true){
                    break;
                }
                
                if(extractWord.getStartIndex()!=0) {
                    continue;
                }
                
                /**
                 * 음절이 한글자인 단어는  - 명사, 동사 용언 조합에서 제외...
                 */
                if(extractWord.getExtractDictionaryWord().getSyllable().length()<2){
                    continue;
                }
                
                if(!(extractWord.getWordClass() == WordClass.NOUN || extractWord.getWordClass() == WordClass.VERB || extractWord.getWordClass() == WordClass.ADJECTIVE)){
                    continue;
                }
                
                /**
                 * 본형인 동사와 형용사는 제외
                 */
                if(((extractWord.getWordClass() == WordClass.VERB || extractWord.getWordClass() == WordClass.ADJECTIVE) && extractWord.getWord().isOriginal())){
                    continue;
                }
                
                for(ExtractWord searchWord : extractWordList){

                    if(searchWord == extractWord){
                        continue;
                    }
                    
                    /**
                     * 음절이 한글자인 단어는  - 명사, 동사 용언 조합에서 제외...
                     */
                    if(searchWord.getExtractDictionaryWord().getSyllable().length()<2){
                        continue;
                    }
                    
                                                                                                                                                                                                                                
                    if(!(searchWord.getWordClass() == WordClass.VERB || searchWord.getWordClass() == WordClass.ADJECTIVE)){
                        continue;
                    }

                    
                    
                    // Adjacency test: the second word must start one past the first word's end
                    // index and end exactly at endIndex.
                    if(!((searchWord.getStartIndex() == extractWord.getEndIndex()+1) && endIndex == searchWord.getEndIndex())){
                        continue;
                    }

                    isCompoundWord = true;
                    break;
                    
                }
            }
            
            if(isCompoundWord == true){
                continue;
            }

            
            // A null result means everything after the token's first character is a listed ending,
            // or the remaining stem is longer than twelve characters.
            String syllableValue  =  getNounTypeValue(value);
            

            if(syllableValue == null){
                continue;
            }
            
            /**
             * 이미 사전에 있을경우 제외 
             */
            if(wordDic.getSyllable(syllableValue)!=null){
                continue;
            }


            /**
             * 등록(짧은 단어만 등록)
             * 
             */
            LearnWord learnWord = learnWordMap.get(syllableValue);

            // The noun-type flag and the ending-removed count are set only when the entry is
            // created and only if cutting changed the token. Example: when 한국에서 is cut to 한국, the
            // new entry gets the flag and one removal; a later bare 한국 only adds a count and a
            // line.
            if(learnWord == null){
                learnWord = new LearnWord(syllableValue);
                learnWordMap.put(syllableValue,learnWord);

                /**
                 * 원형이 아닌 얻어낸 단어
                 */
                if(!syllableValue.equals(value)){
                    learnWord.setNounType();
                    learnWord.plusEndingRemoveCount();
                }
            }
            
            learnWord.plus();
            
            learnWord.addLine(sentence.getLine());
        }

    }
    
    
    
    /**
     * 어미를 반복해서 떼어낸 명사형 값 목록 
     * 
     * @param value 어절
     * @return 명사형 값 목록
     */
    private List<String> getNounTypeValueList(String value){
        
        // Applies getNounTypeValue() repeatedly and collects each shorter stem, stopping when the
        // result is null, unchanged, a dictionary word or shorter than two characters, none of
        // which is collected; stems over fifteen characters are skipped but cutting goes on. An
        // empty list comes back for input shorter than two characters or when nothing was
        // collected.
        if(value.length()<2){
            return Collections.emptyList();
        }
        
        List<String> resultList = null;


        // lastValue holds the previous stem, so the loop ends once a cut no longer shortens the
        // value.
        String lastValue = value;
        
        while(true){
            
            value = getNounTypeValue(value);
            
            if(value == null){
                break;
            }
            
            if(lastValue.equals(value)){
                break;
            }
            
            lastValue = value;
            
            if(wordDic.getSyllable(value)!=null) {
                break;
            }
            
            if(value.length()<2){
                break;
            }
            
            /**
             * 그이상은 학습 단어 제외 
             */
            if(value.length()>15){
                continue;
            }
            
            if(resultList==null){
                resultList = new ArrayList<String>();
            }
            
            resultList.add(value);
        }
        
        if(resultList == null) {
            return Collections.emptyList();
        }
        
        return resultList;
    }
    
    
    /**
     * 끝에 붙은 어미를 떼어낸 명사형 값
     * 
     * @param value 어절
     * @return 명사형 값, 제외 대상이면 null
     */
    private String getNounTypeValue(String value){
        
        
        
        if(value.length()<2){
            return null;
        }
        
        // Suffixes are tried from the longest, value.substring(1), down to the last character
        // alone; the first listed one fixes the cut point, and the whole token is never tested.
        // Example: for 한국에서, if 국에서 is not listed, start 2 finds 에서 and 한국 is returned; for 이들,
        // start 1 finds 들 and null is returned, since only one character would remain.
        int start = 1;
        
        boolean isContinue = false;
        do{
            
            String lastValue = value.substring(start);
            
            if(this.endingSyllableSet.contains(lastValue))
            {
                isContinue = true;
                break;
            }
            start++;
        }while(value.length() != start);
        
        String syllableValue = null;

        if(isContinue){
            
            if(start == 1){
                return null;
            }else{
                syllableValue = value.substring(0,start);
            }
        }else{
            // With no ending found the token is kept whole, and either result longer than twelve
            // characters is rejected.
            syllableValue = value;
        }
        
        
        /**
         * 그이상은 학습 단어 제외 
         */
        if(syllableValue.length()>12){
            return null;
        }
        
        return syllableValue;
    }
    
    
    /**
     * 단어 등록 
     *
     */
    private void putData(){

        // Each buffer is written in turn and cleared afterwards, so a flush leaves every buffer
        // empty; clearing the update maps makes later words read their stored rows from HBase
        // again instead of reusing the objects just written.
        if(this.wordLearnMstSenVoList.size()>0){
            HBaseJDBCUtil.insertMultipleRowkeyData(this.wordLearnMstSenVoList,null,"MN");
            this.wordLearnMstSenVoList.clear();
        }

        
        if(this.wordLearnMstMapVoList.size()>0){
            HBaseJDBCUtil.insertMultipleRowkeyData(this.wordLearnMstMapVoList,null,"MN");
            this.wordLearnMstMapVoList.clear();
        }

        // New and updated word records are both written by row-key insert; which map a record sat
        // in only decided whether learn() started from stored counts.
        if(this.newWordLearnVoMap.size()>0){
            
            List<WordLearnVo> wordLearnVoList = new LinkedList<WordLearnVo>();
            wordLearnVoList.addAll(this.newWordLearnVoMap.values());

            HBaseJDBCUtil.insertMultipleRowkeyData(wordLearnVoList,null,"MN");
            this.newWordLearnVoMap.clear();
            wordLearnVoList.clear();
            wordLearnVoList = null;
        }
        
        if(this.updateWordLearnVoMap.size()>0){
            
            List<WordLearnVo> wordLearnVoCollection  = new ArrayList<WordLearnVo>(this.updateWordLearnVoMap.values());
            
            HBaseJDBCUtil.insertMultipleRowkeyData(wordLearnVoCollection,null,"MN");
            this.updateWordLearnVoMap.clear();
        }


        if(this.newWordLearnDateStatisticsVoMap.size()>0){
  
            List<WordLearnDateStatisticsVo> wordLearnDateStatisticsVoList = new LinkedList<WordLearnDateStatisticsVo>();
            wordLearnDateStatisticsVoList.addAll(this.newWordLearnDateStatisticsVoMap.values());
            HBaseJDBCUtil.insertMultipleRowkeyData(wordLearnDateStatisticsVoList,null,"MN");
            this.newWordLearnDateStatisticsVoMap.clear();
            wordLearnDateStatisticsVoList.clear();
            wordLearnDateStatisticsVoList = null;
        }
        
        if(this.updateWordLearnDateStatisticsVoMap.size()>0){
            
            List<WordLearnDateStatisticsVo> wordLearnDateStatisticsVoCollection = new ArrayList<WordLearnDateStatisticsVo>(this.updateWordLearnDateStatisticsVoMap.values());
            
            HBaseJDBCUtil.insertMultipleRowkeyData(wordLearnDateStatisticsVoCollection,null,"MN");
            this.updateWordLearnDateStatisticsVoMap.clear();
        }
        
        
        // Document counts are merged with stored rows: each buffered day's stored row is queried,
        // and when one exists the buffered CNT_DOC is added and written at once; days with no
        // stored row are collected and written after the loop. Example: a stored 40 and a buffered
        // 5 are written as 45.
        if(this.wordLearnDocumentStatisticsVoMap.size()>0){
  
            
            List<WordLearnDocumentStatisticsVo> wordLearnDocumentStatisticsVoList = new ArrayList<WordLearnDocumentStatisticsVo>();
            
            List<WordLearnDocumentStatisticsVo> wordLearnDocumentStatisticsVoCollection = new ArrayList<WordLearnDocumentStatisticsVo>(this.wordLearnDocumentStatisticsVoMap.values());
            
            List<WordLearnDocumentStatisticsVo> insertWordLearnDocumentStatisticsVoList = new ArrayList<WordLearnDocumentStatisticsVo>();
            
            for(WordLearnDocumentStatisticsVo wordLearnDocumentStatisticsVo : wordLearnDocumentStatisticsVoCollection){
                
                StringBuilder sql = new StringBuilder("SELECT ");
                
                sql.append("CONVERT_FROM(T.MN.YMD_DATE  ,'UTF8') YMD_DATE , ");
                sql.append("CONVERT_FROM(T.MN.TP_DATE   ,'UTF8') TP_DATE  , ");
                sql.append("CONVERT_FROM(T.MN. CNT_DOC  ,'UTF8')  CNT_DOC  ");

                // The stored document-count row is found by a row key that contains the day, and
                // that ends with ":" and the date type.
                sql.append("FROM IXRILIX.TB_ARA_WORD_LEARN_DOC_STAT T WHERE ROW_KEY LIKE '%"+wordLearnDocumentStatisticsVo.getYMD_DATE()+"%' AND ROW_KEY LIKE '%:"+wordLearnDocumentStatisticsVo.getTP_DATE()+"'");
                
                
                List<WordLearnDocumentStatisticsVo> lastWordLearnDocumentStatisticsVoList =  JDBCVoUtil.getSqlResultList(Config.getHbaseConnection(),WordLearnDocumentStatisticsVo.class,sql.toString());

                WordLearnDocumentStatisticsVo lastWordLearnDocumentStatisticsVo = null;
                
                // Only the first returned row is used when several row keys match the day.
                if(lastWordLearnDocumentStatisticsVoList.size()>0){
                    lastWordLearnDocumentStatisticsVo = lastWordLearnDocumentStatisticsVoList.get(0);
                }                
                
                if(lastWordLearnDocumentStatisticsVo == null){
                    wordLearnDocumentStatisticsVoList.add(wordLearnDocumentStatisticsVo);
                }else{
                    lastWordLearnDocumentStatisticsVo.setCNT_DOC(lastWordLearnDocumentStatisticsVo.getCNT_DOC()+wordLearnDocumentStatisticsVo.getCNT_DOC());
                    insertWordLearnDocumentStatisticsVoList.add(lastWordLearnDocumentStatisticsVo);
                    HBaseJDBCUtil.insertMultipleRowkeyData(insertWordLearnDocumentStatisticsVoList,null,"MN");
                    insertWordLearnDocumentStatisticsVoList.clear();
                }
            }
            
            // The buffered day counts are cleared before the rows of days without a stored row are
            // written.
            this.wordLearnDocumentStatisticsVoMap.clear();
            HBaseJDBCUtil.insertMultipleRowkeyData(wordLearnDocumentStatisticsVoList,null,"MN");
            HBaseJDBCUtil.insertMultipleRowkeyData(wordLearnDocumentStatisticsVoList,null,"MN");
            wordLearnDocumentStatisticsVoList.clear();
            wordLearnDocumentStatisticsVoList = null;
        }
    }

    
    /**
     *학습 시작 
     * 
     */
    public void start() {
        
        // Selects up to 2000 collect rows whose row key begins with "20" and whose id has no
        // learn-master row yet, so each run continues with documents that earlier runs did not
        // receive.
        StringBuilder sql = new StringBuilder();

        sql.append(" SELECT                                                                                                                                                             ");
        sql.append(" CONVERT_FROM(T.MN.ID_COLLECT_DATA_MST   ,'UTF8') ID_COLLECT_DATA_MST ,                                                                                             ");
        sql.append(" CONVERT_FROM(T.MN.SUBJECT               ,'UTF8') SUBJECT             ,                                                                                             ");
        sql.append(" CONVERT_FROM(T.MN.CONTEXT               ,'UTF8') CONTEXT             ,                                                                                             ");
        sql.append(" CONVERT_FROM(T.MN.FG_ARA                ,'UTF8') FG_ARA              ,                                                                                             ");
        sql.append(" CONVERT_FROM(T.MN.FG_INDEX              ,'UTF8') FG_INDEX            ,                                                                                             ");
        // Registration times are stored as text; removing '-', ' ' and ':' leaves a yyyyMMddHHmmss
        // string, UNIX_TIMESTAMP turns it into seconds, and the *1000 gives the milliseconds that
        // learn() passes to new Date.
        sql.append(" CONVERT_FROM(UNIX_TIMESTAMP( REGEXP_REPLACE(REGEXP_REPLACE(REGEXP_REPLACE(T.MN.DT_REG_FST,'-',''),' ',''),':','') , 'yyyyMMddHHmmss')*1000, 'UTF8') DT_REG_FST,    ");
        sql.append(" CONVERT_FROM(UNIX_TIMESTAMP( REGEXP_REPLACE(REGEXP_REPLACE(REGEXP_REPLACE(T.MN.DT_DATA_REG,'-',''),' ',''),':','') , 'yyyyMMddHHmmss')*1000, 'UTF8') DT_DATA_REG,  ");
        sql.append(" CONVERT_FROM(T.MN.CD_COLLECT            ,'UTF8') CD_COLLECT          ,                                                                                             ");
        sql.append(" CONVERT_FROM(T.MN.CD_KEYWORD_CATEGORY	  ,'UTF8') CD_KEYWORD_CATEGORY ,                                                                                            ");
        sql.append(" CONVERT_FROM(T.MN.VAL_CATEGORY_TAGS     ,'UTF8') VAL_CATEGORY_TAGS   ,                                                                                             ");
        sql.append(" CONVERT_FROM(T.MN.ID_SITE               ,'UTF8') ID_SITE             ,                                                                                             ");
        sql.append(" CONVERT_FROM(T.MN.DATA_URL              ,'UTF8') DATA_URL            ,                                                                                             ");
        sql.append(" CONVERT_FROM(T.MN.CNT_VIEW              ,'UTF8') CNT_VIEW            ,                                                                                             ");
        sql.append(" CONVERT_FROM(T.MN.CNT_REPLY	            ,'UTF8') CNT_REPLY	         ,                                                                                            ");
        sql.append(" CONVERT_FROM(T.MN.CD_CUSTOMER           ,'UTF8') CD_CUSTOMER         ");
        sql.append("FROM IXRILIX.TB_MOA_COLLECT_DATA_MST T WHERE ROW_KEY LIKE '20%'                                 ");
        sql.append(" AND T.MN.ID_COLLECT_DATA_MST NOT IN (SELECT CONVERT_FROM(T.MN.ID_COLLECT_DATA_MST,'UTF8') ID_COLLECT_DATA_MST FROM IXRILIX.TB_ARA_WORD_LEARN_MST T) LIMIT 2000");

        // resultReceive hands the rows to mstReceive one at a time and calls completeListener at
        // the end, which triggers the final putData(); the null argument is passed through
        // unchanged.
        JDBCVoUtil.resultReceive(Config.getHbaseConnection(), CollectDataMstVo.class, sql.toString(),null,this.mstReceive,this.completeListener);
    }
    
    /**
     * SQL 문자열 리터럴에 넣을 값의 작은따옴표 처리
     * 
     * @param value 값
     * @return 처리된 값
     */
    private static String escapeSql(String value){
        // A null value passes through; otherwise each single quote is doubled, so a'b becomes a''b
        // and the value stays inside the quoted LIKE literal.
        if(value == null){
            return null;
        }
        return value.replace("'", "''");
    }
    
    /**
     * Runs one learning pass with all three learners on: the flags are set before init() so every
     * set they need is loaded, and start() then streams the unprocessed documents.
     */
    public static void main(String[] args) {

        logger.info("start");
        
        WordLearnHbase_KO wordLearn_KO = new WordLearnHbase_KO();
        
        /**
         * 사전 등록 단어 학습 
         */
        wordLearn_KO.setDicNounLearn();
        
        /**
         * 동사, 명사 후보 학습 
         */
        wordLearn_KO.setActionWordLearn();
        
        
        /**
         * 명사 후보 학습 
         */
        wordLearn_KO.setNounTypeLearn();
        
        wordLearn_KO.init();
        
        wordLearn_KO.start();
    }
}
