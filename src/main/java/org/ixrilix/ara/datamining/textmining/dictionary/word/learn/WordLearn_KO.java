/*
 * Learns candidate Korean words from collected documents and accumulates per-word, per-day and
 * per-document learning counts in database tables. start streams each collected master row whose
 * id is absent from TB_ARA_WORD_LEARN_MST to mstReceive. mstReceive claims the row, mines the
 * document and hands it to learn, which runs the enabled sentence passes (dictionary nouns, action
 * words, noun-type tokens) into a per-document LearnWord map. learn then folds that map into
 * shared buffers of new and updated rows. putData writes and clears those buffers, both when any
 * buffer passes MAX_COMMIT_COUNT and when the stream completes. The setters must run before init,
 * since init loads the word sets only for the modes that are on.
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
import org.ixrilix.meta.MetaDataSync;
import org.ixrilix.meta.sqlite.MetaSqliteSync;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds all learning state in instance fields, so one instance serves one run: init allocates the
 * buffers, the listeners fill them and putData drains them.
 */
public class WordLearn_KO {
    private static Logger logger = LoggerFactory.getLogger(WordLearn_KO.class);
    /**
     * Row handler given to JDBCVoUtil.resultReceive by start; built in init, so start before init
     * passes null.
     */
    private ReceiveObjectListener mstReceive;
    /**
     * Enables dicNounlearn for every sentence in learn; only set to true by setDicNounLearn.
     */
    private boolean isDicNounLearn = false;
    /**
     * Enables actionWordLearn and makes init load noActionVerbSet.
     */
    private boolean isActionWordLearn = false;
    /**
     * Enables nounTypeLearn and makes init load wordDic, endingSyllableSet,
     * disuseNounTypeSyllableSet and koLastSet, all of which nounTypeLearn and getNounTypeValue
     * read without null checks.
     */
    private boolean isNounTypeLearn = false;
    /**
     * Holds the codes 'SK20118' and 'SK40419' plus every CD_WORD_CHANGE mapped from them, as
     * loaded in init.
     */
    private Set<String> noActionVerbSet;
    /**
     * Dictionary used to reject syllables that are already known words and to split tokens for the
     * compound-word check.
     */
    private WordDictionary wordDic;
    /**
     * Trailing strings that getNounTypeValue strips from the end of a token and that nounTypeLearn
     * treats as a non-noun token when matched whole.
     */
    private Set<String> endingSyllableSet;
    /**
     * Syllables whose TB_ARA_WORD_LEARN row has FG_DISUSE 'Y', loaded in init.
     */
    private Set<String> disuseNounTypeSyllableSet;
    /**
     * Token tails that make nounTypeLearn drop a token of three or more characters; see the suffix
     * loop there.
     */
    private Set<String> koLastSet;

    /**
     * Runs putData once the result stream of start finishes, flushing whatever is still buffered.
     */
    private CompleteListener completeListener;
    /**
     * Upper bound on any buffer; learn calls putData as soon as one of the seven buffers grows
     * past it.
     */
    public static final int MAX_COMMIT_COUNT = 30000;

    /**
     * One row per sentence of each learned document, inserted in bulk by putData.
     */
    private List<WordLearnMstSenVo> wordLearnMstSenVoList;
    /**
     * One row per (syllable, document, line) occurrence, with FG_ACTION_WORD set per line.
     */
    private List<WordLearnMstMapVo> wordLearnMstMapVoList;
    /**
     * Date statistics not yet in the database, keyed by ymd + "‡" + syllable; inserted by putData.
     */
    private Map<String, WordLearnDateStatisticsVo> newWordLearnDateStatisticsVoMap;
    /**
     * Date statistics loaded from the database and then incremented, same key as the new map;
     * written back by UPDATE in putData.
     */
    private Map<String, WordLearnDateStatisticsVo> updateWordLearnDateStatisticsVoMap;
    /**
     * Word rows created during this run and not yet inserted, keyed by syllable.
     */
    private Map<String, WordLearnVo> newWordLearnVoMap;
    /**
     * Word rows read from TB_ARA_WORD_LEARN and incremented, keyed by syllable; learn checks this
     * map before querying, so each syllable is read from the database at most once per flush.
     */
    private Map<String, WordLearnVo> updateWordLearnVoMap;
    /**
     * Per-day document counts keyed by ymd + "‡D"; putData merges them with any existing row for
     * the same day and type.
     */
    private Map<String, WordLearnDocumentStatisticsVo> wordLearnDocumentStatisticsVoMap;

    private char[] specialArray = {'`', '’', '‘', '”', '“', '\'', '，', ' ',
            ',', '!', '@', '$', '%', '^', '&', '*', '(', ')', '-', '=', '_',
            '+', '`', '~', '[', ']', '{', '}', '|', '"', '<', '>', ',', '?',
            '/'};
    /**
     * Filled from specialArray in the constructor.
     */
    private Set<Character> specialSet;

    /**
     * Loads configuration and runs the metadata sync before any database work; buffers and
     * listeners are still null until init.
     */
    public WordLearn_KO() {
        Config.getConfig("");

        MetaSqliteSync.init();
        MetaDataSync.metaUpload();

        // Copies each character of specialArray into specialSet; repeated characters in the array
        // collapse to one entry.
        specialSet = new HashSet<Character>();
        for (char special : specialArray) {
            specialSet.add(special);
        }
    }

    /**
     * Must be called before init like the other two setters; they only raise flags and nothing
     * turns them off again.
     */
    public void setDicNounLearn() {
        this.isDicNounLearn = true;
    }

    public void setActionWordLearn() {
        this.isActionWordLearn = true;
    }

    public void setNounTypeLearn() {
        this.isNounTypeLearn = true;
    }

    /**
     * Allocates fresh empty buffers and loads the lookup sets for the enabled modes, then builds
     * both listeners; calling it again discards anything still buffered.
     */
    public void init() {
        wordLearnDocumentStatisticsVoMap = new HashMap<>();
        wordLearnMstSenVoList = new ArrayList<WordLearnMstSenVo>();
        wordLearnMstMapVoList = new ArrayList<WordLearnMstMapVo>();

        newWordLearnVoMap = new HashMap<String, WordLearnVo>();
        updateWordLearnVoMap = new HashMap<String, WordLearnVo>();
        newWordLearnDateStatisticsVoMap = new HashMap<String, WordLearnDateStatisticsVo>();
        updateWordLearnDateStatisticsVoMap = new HashMap<String, WordLearnDateStatisticsVo>();
        // The two codes are added as well as their change codes, because the query returns only
        // the mapped CD_WORD_CHANGE values.
        if (this.isActionWordLearn) {
            noActionVerbSet = new HashSet<String>();
            noActionVerbSet
                    .addAll(JDBCUtil
                            .getList(" SELECT CD_WORD_CHANGE FROM TB_ARA_WORD_CHANGE WHERE CD_WORD IN ('SK20118', 'SK40419')"));
            noActionVerbSet.add("SK20118");
            noActionVerbSet.add("SK40419");
        }
        if (this.isNounTypeLearn) {
            wordDic = WordDictionary.getInstance();

            // Hand-written endings first, then three database sources; a string listed twice stays
            // a single set entry.
            endingSyllableSet = new HashSet<String>();
            endingSyllableSet.add("으로");
            endingSyllableSet.add("다운");
            endingSyllableSet.add("아닌");
            endingSyllableSet.add("에만");
            endingSyllableSet.add("는건");
            endingSyllableSet.add("적인");
            endingSyllableSet.add("들");
            endingSyllableSet.add("들은");
            endingSyllableSet.add("들의");
            endingSyllableSet.add("한다");
            endingSyllableSet.add("하다");
            endingSyllableSet.add("니다");
            endingSyllableSet.add("됩니다");
            endingSyllableSet.add("이다");
            endingSyllableSet.add("입니다");
            endingSyllableSet.add("광고광고");
            endingSyllableSet.add("광고");

            endingSyllableSet.add("었으나");
            endingSyllableSet.add("이었으나");
            endingSyllableSet.add("였으나");
            endingSyllableSet.add("이였으나");

            endingSyllableSet.add("있습니다");

            endingSyllableSet.add("할");
            endingSyllableSet.add("된");

            endingSyllableSet.add("한");
            endingSyllableSet.add("면서");

            endingSyllableSet.add("된다");
            endingSyllableSet.add("돼");
            endingSyllableSet.add("되었다");
            endingSyllableSet.add("있다");
            endingSyllableSet.add("되지");
            endingSyllableSet.add("되지않았습니다");
            endingSyllableSet.add("되지않았다");
            endingSyllableSet.add("하겠다");
            endingSyllableSet.add("됐다");

            endingSyllableSet.add("했으며");
            endingSyllableSet.add("했으");
            endingSyllableSet.add("되");
            endingSyllableSet.add("며");
            endingSyllableSet.add("져");
            endingSyllableSet.add("면");
            endingSyllableSet.add("이어지고");
            endingSyllableSet.add("보다");
            endingSyllableSet.add("말고");
            endingSyllableSet.add("이고");
            endingSyllableSet.add("지고");
            endingSyllableSet.add("라고");
            endingSyllableSet.add("하고");
            endingSyllableSet.add("것으로");
            endingSyllableSet.add("수있다");
            endingSyllableSet.add("수있는");
            endingSyllableSet.add("것이다");
            endingSyllableSet.add("것이라고");
            endingSyllableSet.add("아니라");
            endingSyllableSet.add("있다고");
            endingSyllableSet.add("때문이다");
            endingSyllableSet.add("등으로");
            endingSyllableSet.add("있으며");
            endingSyllableSet.add("것이라");

            endingSyllableSet.add("있다는");
            endingSyllableSet.add("부터");
            endingSyllableSet.add("바있다");

            endingSyllableSet.add("수있다는");
            endingSyllableSet.add("수있을");
            endingSyllableSet.add("수밖에");
            endingSyllableSet.add("것이라며");
            endingSyllableSet.add("것이라는");
            endingSyllableSet.add("한다고");

            endingSyllableSet.add("여기에");

            endingSyllableSet.add("수있으며");

            endingSyllableSet.add("으로");
            endingSyllableSet.add("없다는");

            endingSyllableSet.add("뿐아니라");

            endingSyllableSet.add("외에");

            endingSyllableSet.add("이들");
            endingSyllableSet.add("이같이");
            endingSyllableSet.add("에서");
            endingSyllableSet.add("되어");
            endingSyllableSet.add("에도");

            endingSyllableSet.add("이라면");
            endingSyllableSet.add("이라도");
            endingSyllableSet.add("이라고");

            endingSyllableSet.add("년만");
            endingSyllableSet.add("되어");
            endingSyllableSet.add("되고");
            endingSyllableSet.add("되도");
            endingSyllableSet.add("것이");
            endingSyllableSet.add("것이라며");
            endingSyllableSet.add("것이라면");
            endingSyllableSet.add("것일");

            endingSyllableSet.add("것이라고");
            endingSyllableSet.add("것이고");

            endingSyllableSet.add("하므로");
            endingSyllableSet.add("으로서");
            
            endingSyllableSet.add("들이");
            endingSyllableSet.add("들도");
            endingSyllableSet.add("들의");
            endingSyllableSet.add("들에게");
            endingSyllableSet.add("들과");
            endingSyllableSet.add("들은");
            endingSyllableSet.add("있는지");
            endingSyllableSet.add("있는것");
            endingSyllableSet.add("들을");
            endingSyllableSet.add("에게");
            endingSyllableSet.add("에게서");
            endingSyllableSet.add("에게로");
            endingSyllableSet.add("들로");
            
            
            endingSyllableSet.add("만드는");
            endingSyllableSet.add("해주세요");
            endingSyllableSet.add("해주는");
            endingSyllableSet.add("해주고");
            endingSyllableSet.add("해주는데");
            endingSyllableSet.add("해주거나");
            
          
            
            endingSyllableSet.add("에서는");
            
            endingSyllableSet.add("뿐만");
            endingSyllableSet.add("뿐만아니라");
            endingSyllableSet.add("했다고");
            endingSyllableSet.add("했다고는");
            endingSyllableSet.add("없다고");
            endingSyllableSet.add("없다고는");
        
            
            endingSyllableSet.add("하겠다고");
            endingSyllableSet.add("하다고");
            
            
            // Adds the dictionary syllables of every word mapped from 'SK40419'.
            endingSyllableSet.addAll(JDBCUtil
                    .getList("SELECT WORD_SYLLABLE FROM  TB_ARA_WORD_DIC WHERE CD_WORD IN (SELECT CD_WORD_CHANGE FROM TB_ARA_WORD_CHANGE WHERE CD_WORD IN ( 'SK40419')) "));

            // Adds every dictionary syllable of words classed as POSTPOSITIONS.
            endingSyllableSet
                    .addAll(JDBCUtil
                            .getList("SELECT D.WORD_SYLLABLE FROM TB_ARA_WORD_DIC D, TB_ARA_WORD W WHERE D.CD_WORD = W.CD_WORD AND W.WORD_CLASS = 'POSTPOSITIONS'"));

            // Adds endings learned in earlier runs, but only those seen more than 50 times and not
            // marked as disused.
            endingSyllableSet
                    .addAll(JDBCUtil
                            .getList("SELECT ENDING_SYLLABLE FROM TB_ARA_WORD_LEARN_END WHERE CNT_LEARN>50 AND FG_DISUSE ='N'"));

            // Removed after all loads, so "고" never counts as an ending even when one of the
            // queries returns it.
            endingSyllableSet.remove("고");

            disuseNounTypeSyllableSet = new HashSet<String>();
            disuseNounTypeSyllableSet
                    .addAll(JDBCUtil
                            .getList("SELECT WORD_SYLLABLE FROM TB_ARA_WORD_LEARN WHERE FG_DISUSE ='Y'"));

            koLastSet = new HashSet<String>();
            koLastSet
                    .addAll(JDBCUtil
                            .getList("select VAL_STRING from TB_ARA_SEN_GROUP_STRING where cd_group ='S4'"));
            // Adds dictionary syllables ending in "습니다" and TP_WORD 'O' forms of VERB or ADJECTIVE
            // words, leaving out words mapped from 'SK40419'.
            koLastSet
                    .addAll(JDBCUtil
                            .getList("select WORD_SYLLABLE from tb_ara_word_dic where word_syllable like '%습니다' OR (TP_WORD='O' AND CD_WORD IN (SELECT CD_WORD FROM TB_ARA_WORD WHERE WORD_CLASS IN ('VERB','ADJECTIVE') AND CD_WORD NOT IN ((SELECT CD_WORD_CHANGE FROM TB_ARA_WORD_CHANGE WHERE CD_WORD IN ( 'SK40419')))))"));
        }

        // Handles one streamed CollectDataMstVo at a time; null rows are ignored.
        mstReceive = new ReceiveObjectListener() {
            @Override
            public void receive(Object object) {
                if (object == null) {
                    return;
                }
                CollectDataMstVo mstVo = (CollectDataMstVo) object;

                WordLearnMstVo wordLearnMstVo = new WordLearnMstVo();
                wordLearnMstVo.setID_COLLECT_DATA_MST(mstVo
                        .getID_COLLECT_DATA_MST());
                wordLearnMstVo.setCD_COLLECT(mstVo.getCD_COLLECT());
                // The learn-master insert comes first and acts as the claim: a count below 1 means
                // a row already exists, so the document is logged and skipped instead of being
                // counted twice.
                int count = JDBCVoUtil.insert(wordLearnMstVo);
                if (count < 1) {
                    WordLearn_KO.logger.info("이미 학습한 문서입니다."
                            + mstVo.getID_COLLECT_DATA_MST());
                    return;
                }
                // The document is converted, typed as "NEWS" and mined so that its sentences carry
                // word extraction results before learn reads them.
                Document document = AnalysisDataFactory
                        .collectMstToDocument(mstVo);
                document.setDocType("NEWS");
                TextMining.mining(document);
                learn(document);
            }
        };

        completeListener = new CompleteListener() {
            @Override
            public void complete() {
                putData();
            }
        };
    }

    /**
     * Folds one mined document into the shared buffers: counts the document for its day, runs the
     * enabled passes for each sentence, then turns each LearnWord into word, line-map and
     * date-statistics rows.
     */
    private void learn(Document document) {
        TextMining.mining(document);
        // Falls back to the database clock when the document has no registration time, so ymd is
        // always set.
        Long time = document.getRegDataDateTime();
        if (time == null) {
            time = Database.getDateTime();
        }
        Date date = new Date(time);
        String ymd = new SimpleDateFormat("yyyyMMdd").format(date);

        // Per-day document key, the day string in yyyyMMdd form followed by "‡D"; the first
        // document of a day creates the entry with CNT_DOC 1 and later ones add 1.
        String documentStatisticsKey = ymd + "‡" + "D";
        WordLearnDocumentStatisticsVo wordLearnDocumentStatisticsVo = wordLearnDocumentStatisticsVoMap
                .get(documentStatisticsKey);
        if (wordLearnDocumentStatisticsVo == null) {
            wordLearnDocumentStatisticsVo = new WordLearnDocumentStatisticsVo();
            wordLearnDocumentStatisticsVo.setCNT_DOC(1);
            wordLearnDocumentStatisticsVo.setTP_DATE("D");
            wordLearnDocumentStatisticsVo.setYMD_DATE(ymd);
            wordLearnDocumentStatisticsVoMap.put(documentStatisticsKey,
                    wordLearnDocumentStatisticsVo);
        } else {
            wordLearnDocumentStatisticsVo.setCNT_DOC(wordLearnDocumentStatisticsVo.getCNT_DOC()+1);
        }

        List<Sentence> sentenceList = document.getSentenceList();
        int sentenceSize = sentenceList.size();

        // Fresh per document, so LearnWord counts and line sets describe this document only; the
        // word-level totals are merged into the shared buffers below.
        Map<String, LearnWord> learnWordMap = new HashMap<String, LearnWord>();
        for (int i = 0; i < sentenceSize; i++) {
            Sentence sentence = sentenceList.get(i);

            WordLearnMstSenVo wordLearnMstSenVo = new WordLearnMstSenVo();
            wordLearnMstSenVo.setID_COLLECT_DATA_MST(document.getId());
            wordLearnMstSenVo.setNB_LINE(sentence.getLine() + 1);
            wordLearnMstSenVo.setSENTENCE(sentence.getValue());
            wordLearnMstSenVoList.add(wordLearnMstSenVo);

            List<ExtractWord> _filterWordList = sentence.getWordExtractResult()
                    .getMinWordList();
            int _filterWordSize = _filterWordList.size();
            // Lists of three or more words get start-index keys, e.g. start indexes 5, 0, 2 give
            // keys [5, 0, 2], and are handed to QuickSortList with them; shorter lists are left as
            // extracted.
            if (_filterWordSize > 2) {
                int[] filterKey = new int[_filterWordSize];
                for (int j = 0; j < _filterWordSize; j++) {
                    filterKey[j] = _filterWordList.get(j).getStartIndex();
                }
                new QuickSortList(_filterWordList, filterKey);
            }

            // All enabled passes write into the same learnWordMap, so a syllable found by several
            // passes shares one LearnWord and its flags and lines.
            if (isDicNounLearn) {
                dicNounlearn(sentence, learnWordMap);
            }

            if (isActionWordLearn) {
                actionWordLearn(sentence, learnWordMap);
            }

            if (isNounTypeLearn) {
                nounTypeLearn(sentence, learnWordMap);
            }
        }

        Collection<LearnWord> learnWordCollection = learnWordMap.values();

        for (LearnWord learnWord : learnWordCollection) {
            Set<Integer> lineSet = learnWord.getLineSet();
            Set<Integer> actionWordLineSet = learnWord.getActionWordLineSet();

            // Stays true only when an existing row is found whose FG_DISUSE_ACTION_WORD is not
            // "N"; a word new to the run or to the database is never treated as disused.
            boolean isDisuseActionWord = true;

            // Looks the syllable up in order: new buffer, update buffer, then the database,
            // caching a database hit in updateWordLearnVoMap.
            WordLearnVo wordLearnVo = newWordLearnVoMap
                    .get(learnWord.getSyllableValue());
            if (wordLearnVo != null) {
                isDisuseActionWord = false;
            } else {
                wordLearnVo = updateWordLearnVoMap.get(learnWord
                        .getSyllableValue());
                if (wordLearnVo != null) {
                    if (wordLearnVo.getFG_DISUSE_ACTION_WORD().equals("N")) {
                        isDisuseActionWord = false;
                    }
                } else {
                    // Single quotes in the syllable are doubled so they stay inside the SQL string
                    // literal.
                    wordLearnVo = JDBCVoUtil.getResultVo(WordLearnVo.class,
                            "WORD_SYLLABLE='" + learnWord.getSyllableValue().replace("'", "''")
                                    + "'");
                    if (wordLearnVo == null) {
                        isDisuseActionWord = false;
                    } else {
                        if (wordLearnVo.getFG_DISUSE_ACTION_WORD()
                                .equals("N")) {
                            isDisuseActionWord = false;
                        }
                        updateWordLearnVoMap.put(
                                wordLearnVo.getWORD_SYLLABLE(), wordLearnVo);
                    }
                }
            }

            // One map row per distinct line: with lineSet {2, 4} and actionWordLineSet {4}, a
            // non-disused word gives NB_LINE 3 with "N" and NB_LINE 5 with "Y".
            for (int line : lineSet) {
                WordLearnMstMapVo wordLearnMstMapVo = new WordLearnMstMapVo();
                wordLearnMstMapVo.setWORD_SYLLABLE(learnWord.getSyllableValue());
                wordLearnMstMapVo.setID_COLLECT_DATA_MST(document.getId());
                wordLearnMstMapVo.setNB_LINE(line + 1);
                if (isDisuseActionWord == true
                        || (!(actionWordLineSet.contains(line)))) {
                    wordLearnMstMapVo.setFG_ACTION_WORD("N");
                } else {
                    wordLearnMstMapVo.setFG_ACTION_WORD("Y");
                }
                wordLearnMstMapVoList.add(wordLearnMstMapVo);
            }

            // Null here means the syllable exists nowhere yet, so a new row starts from this
            // document's counts with CNT_LEARN_DOC 1 and both disuse flags "N".
            if (wordLearnVo == null) {
                wordLearnVo = new WordLearnVo();
                wordLearnVo.setWORD_SYLLABLE(learnWord.getSyllableValue());
                wordLearnVo.setCD_WORD(learnWord.getWordCode());
                wordLearnVo.setCNT_LEARN(learnWord.getCount());
                wordLearnVo.setCNT_LEARN_DOC(1);

                wordLearnVo.setCNT_QUOTATION(learnWord.getQuotationCount());
                wordLearnVo.setCNT_ENDING_REMOVE(learnWord
                        .getEndingRemoveCount());

                if (learnWord.isNounType()) {
                    wordLearnVo.setFG_NOUN_TYPE("Y");
                } else {
                    wordLearnVo.setFG_NOUN_TYPE("N");
                }

                if (learnWord.isActionWord()) {
                    wordLearnVo.setFG_ACTION_WORD("Y");
                } else {
                    wordLearnVo.setFG_ACTION_WORD("N");
                }

                wordLearnVo.setFG_DISUSE_ACTION_WORD("N");
                wordLearnVo.setFG_DISUSE("N");

                // FG_REGISTER records whether the extractor supplied a word code; only
                // nounTypeLearn creates words without one.
                if (learnWord.getWordCode() == null) {
                    wordLearnVo.setFG_REGISTER("N");
                } else {
                    wordLearnVo.setFG_REGISTER("Y");
                    wordLearnVo.setCD_WORD(learnWord.getWordCode());
                }

                newWordLearnVoMap.put(learnWord.getSyllableValue(), wordLearnVo);
            } else {
                // Flags only move to "Y" on merge, never back to "N"; counts add up, e.g. stored
                // CNT_LEARN 10 plus 3 occurrences here gives 13, while CNT_LEARN_DOC rises by
                // exactly 1 per document.
                if (learnWord.isNounType()) {
                    wordLearnVo.setFG_NOUN_TYPE("Y");
                }
                if (learnWord.isActionWord()) {
                    wordLearnVo.setFG_ACTION_WORD("Y");
                }
                wordLearnVo.setCNT_LEARN(learnWord.getCount()
                        + wordLearnVo.getCNT_LEARN());
                wordLearnVo.setCNT_LEARN_DOC(wordLearnVo.getCNT_LEARN_DOC()+1);

                wordLearnVo.setCNT_QUOTATION(wordLearnVo.getCNT_QUOTATION()
                        + learnWord.getQuotationCount());
                wordLearnVo.setCNT_ENDING_REMOVE(wordLearnVo
                        .getCNT_ENDING_REMOVE() + learnWord.getEndingRemoveCount());
            }

            // Errors are caught per word and logged, so one failing lookup does not stop the
            // remaining words or the flush check.
            try {
                if (time != null) {
                    WordLearnDateStatisticsVo wordLearnDateStatisticsVo = null;

                    // Same day string as the document key, joined with the syllable, so each word
                    // has one statistics row per day.
                    String makeKey = ymd + "‡" + learnWord.getSyllableValue();
                    wordLearnDateStatisticsVo = newWordLearnDateStatisticsVoMap
                            .get(makeKey);

                    if (wordLearnDateStatisticsVo == null) {
                        wordLearnDateStatisticsVo = updateWordLearnDateStatisticsVoMap
                                .get(makeKey);
                    }

                    // A buffered row from either map is simply incremented; it keeps living in
                    // whichever map already holds it.
                    if (wordLearnDateStatisticsVo != null) {
                        wordLearnDateStatisticsVo
                                .setCNT_LEARN(wordLearnDateStatisticsVo
                                        .getCNT_LEARN() + learnWord.getCount());
                        wordLearnDateStatisticsVo
                                .setCNT_LEARN_DOC(wordLearnDateStatisticsVo.getCNT_LEARN_DOC()+1);
                        wordLearnDateStatisticsVo
                                .setCNT_ENDING_REMOVE(wordLearnDateStatisticsVo
                                        .getCNT_ENDING_REMOVE()
                                        + learnWord.getEndingRemoveCount());
                        wordLearnDateStatisticsVo
                                .setCNT_QUOTATION(wordLearnDateStatisticsVo
                                        .getCNT_QUOTATION()
                                        + learnWord.getQuotationCount());
                    } else {
                        // Only on a buffer miss is the database read; a hit is incremented and
                        // moved to the update map, a miss creates a new row with this document's
                        // counts.
                        wordLearnDateStatisticsVo = JDBCVoUtil
                                .getResultVo(
                                        WordLearnDateStatisticsVo.class,
                                        "WORD_SYLLABLE='"
                                                + learnWord.getSyllableValue().replace("'", "''")
                                                + "' AND YMD_DATE='" + ymd
                                                + "' AND TP_DATE='D'");
                        if (wordLearnDateStatisticsVo == null) {
                            wordLearnDateStatisticsVo = new WordLearnDateStatisticsVo();
                            wordLearnDateStatisticsVo.setCNT_LEARN(learnWord
                                    .getCount());
                            wordLearnDateStatisticsVo.setCNT_LEARN_DOC(1);

                            wordLearnDateStatisticsVo.setTP_DATE("D");
                            wordLearnDateStatisticsVo
                                    .setWORD_SYLLABLE(learnWord
                                            .getSyllableValue());
                            wordLearnDateStatisticsVo.setYMD_DATE(ymd);
                            wordLearnDateStatisticsVo.setCNT_ENDING_REMOVE(learnWord.getEndingRemoveCount());
                            wordLearnDateStatisticsVo.setCNT_QUOTATION(learnWord.getQuotationCount());
                            newWordLearnDateStatisticsVoMap.put(makeKey,
                                    wordLearnDateStatisticsVo);
                        } else {
                            wordLearnDateStatisticsVo
                                    .setCNT_LEARN(wordLearnDateStatisticsVo
                                            .getCNT_LEARN()
                                            + learnWord.getCount());
                            wordLearnDateStatisticsVo
                                    .setCNT_LEARN_DOC(wordLearnDateStatisticsVo.getCNT_LEARN_DOC()+1);
                            wordLearnDateStatisticsVo
                                    .setCNT_ENDING_REMOVE(wordLearnDateStatisticsVo
                                            .getCNT_ENDING_REMOVE()
                                            + learnWord.getEndingRemoveCount());
                            wordLearnDateStatisticsVo
                                    .setCNT_QUOTATION(wordLearnDateStatisticsVo
                                            .getCNT_QUOTATION()
                                            + learnWord.getQuotationCount());
                            updateWordLearnDateStatisticsVoMap.put(makeKey,
                                    wordLearnDateStatisticsVo);
                        }
                    }
                }
            } catch (Exception e) {
                logger.error("Date statistics could not be built for "
                        + learnWord.getSyllableValue(), e);
            }

            // flush buffered data once any buffer exceeds the commit limit
            if (newWordLearnVoMap.size() > MAX_COMMIT_COUNT
                    || updateWordLearnVoMap.size() > MAX_COMMIT_COUNT
                    || newWordLearnDateStatisticsVoMap.size() > MAX_COMMIT_COUNT
                    || updateWordLearnDateStatisticsVoMap.size() > MAX_COMMIT_COUNT
                    || wordLearnMstMapVoList.size() > MAX_COMMIT_COUNT
                    || wordLearnMstSenVoList.size() > MAX_COMMIT_COUNT
                    || wordLearnDocumentStatisticsVoMap.size() > MAX_COMMIT_COUNT) {

                // Flushes mid-document as well, so buffers are cleared between words of the same
                // document and the next lookups fall through to the database rows just written.
                putData();
                continue;
            }
        }
    }

    /**
     * Learns dictionary-recognized nouns and determiners from the sentence's minimal word list;
     * each occurrence adds 1 to the count and records the line.
     */
    private void dicNounlearn(Sentence sentence,
                              Map<String, LearnWord> learnWordMap) {
        List<ExtractWord> _filterWordList = sentence.getWordExtractResult()
                .getMinWordList();
        for (ExtractWord extractWord : _filterWordList) {
            // Words without syllable text cannot be keyed and are skipped.
            if (extractWord.getSyllableValue() == null) {
                continue;
            }

            // A word is kept only if Remove.notHangulSyllables leaves its length unchanged.
            if (Remove.notHangulSyllables(extractWord.getSyllableValue())
                    .length() != extractWord.getSyllableValue().length()) {
                continue;
            }

            boolean isNounType = false;
            if (extractWord.getWordClass() == WordClass.NOUN
                    || extractWord.getWordClass() == WordClass.DETERMINER) {
                isNounType = true;
            }

            if (!isNounType) {
                continue;
            }

            // The first sighting in the document creates the LearnWord with the extractor's word
            // code; later sightings reuse it.
            LearnWord learnWord = learnWordMap.get(extractWord
                    .getSyllableValue());
            if (learnWord == null) {
                learnWord = new LearnWord(extractWord.getSyllableValue());
                learnWord.setWordCode(extractWord.getWordCode());
                learnWordMap.put(extractWord.getSyllableValue(), learnWord);
            }
            // Every accepted word is marked noun-type and registered, whatever other passes
            // decided.
            learnWord.setNounType();
            learnWord.setRegister();
            learnWord.plus();
            learnWord.addLine(sentence.getLine());
        }
    }

    /**
     * Learns words that WordElementAssign.actionLearn marks with ACTION_LEARN, recording both the
     * line and the action-word line.
     */
    private void actionWordLearn(Sentence sentence,
                                 Map<String, LearnWord> learnWordMap) {
        List<ExtractWord> _filterWordList = sentence.getWordExtractResult()
                .getMinWordList();

        // Runs before the loop because the element sets it assigns are what the loop filters on.
        WordElementAssign.actionLearn(_filterWordList);
        for (ExtractWord extractWord : _filterWordList) {
            if (!(extractWord.getElementSet()
                    .contains(WordElement.ACTION_LEARN))) {
                continue;
            }
            LearnWord learnWord = learnWordMap.get(extractWord
                    .getSyllableValue());
            // The count is raised only when this pass creates the entry, so a word already counted
            // by dicNounlearn is not counted again here.
            if (learnWord == null) {
                learnWord = new LearnWord(extractWord.getSyllableValue());
                learnWord.setWordCode(extractWord.getWordCode());
                learnWordMap.put(extractWord.getSyllableValue(), learnWord);
                learnWord.plus();
            }
            // Nouns and determiners also get the noun-type flag; verbs and others are flagged as
            // action words only.
            if (extractWord.getWordClass() == WordClass.NOUN
                    || extractWord.getWordClass() == WordClass.DETERMINER) {
                learnWord.setNounType();
            }
            learnWord.setRegister();
            learnWord.setActionWord();
            learnWord.addLine(sentence.getLine());
            learnWord.addActionWordLine(sentence.getLine());
        }
    }

    /**
     * Learns unknown words straight from the raw sentence text, split on spaces, in two ways:
     * quoted parts of a token, or whole tokens cut down to a stem by getNounTypeValue.
     */
    private void nounTypeLearn(Sentence sentence,
                               Map<String, LearnWord> learnWordMap) {
        String value = sentence.getValue();
        if (value == null) {
            return;
        }
        value = value.trim();
        // Sentences shorter than two characters after trimming have nothing to learn.
        if (value.length() < 2) {
            return;
        }
        String[] valueArray = value.split(" ");
        for (String splitValue : valueArray) {
            if (splitValue == null) {
                continue;
            }
            splitValue = splitValue.trim();
            if (splitValue.length() == 0) {
                continue;
            }

            // Any digit anywhere in the token drops it entirely.
            boolean isNumber = false;
            for (int i = 0; i < splitValue.length(); i++) {
                if (Check.isNumber(splitValue.charAt(i))) {
                    isNumber = true;
                    break;
                }
            }

            if (isNumber) {
                continue;
            }

            // Each result marks one quoted span inside the token.
            List<ParenthesiIndexResult> parenthesiIndexResultList = SentenceStatistics.QUOTATION_PARENTHESI_MANAGER
                    .getParenthesiIndexResultList(splitValue);

            boolean isQuotation = false;
            for (ParenthesiIndexResult parenthesiIndexResult : parenthesiIndexResultList) {
                // last is one past the end index, so the substring ends at the end index
                // inclusive, and the token's remainder starts at last.
                int last = parenthesiIndexResult.getEndIndex() + 1;
                String syllableValue = splitValue.substring(
                        parenthesiIndexResult.getStartIndex(), last);
                syllableValue = Remove.special(syllableValue);

                // Spans shorter than two characters after Remove.special are ignored and do not
                // mark the token as quoted.
                if (syllableValue.length() < 2) {
                    continue;
                }
                // Set before the English check, so an English-only quoted span still keeps the
                // token out of the stem path below.
                isQuotation = true;

                if (Check.isEng(syllableValue)) {
                    continue;
                }

                // Only spans not already in the dictionary are learned; each occurrence raises
                // both the plain and the quotation count.
                if (wordDic.getSyllable(syllableValue) == null) {
                    LearnWord learnWord = learnWordMap.get(syllableValue);
                    if (learnWord == null) {
                        learnWord = new LearnWord(syllableValue);
                        learnWordMap.put(syllableValue, learnWord);
                        // Noun type is decided once, when the entry is created: if the token
                        // continues after the span and that remainder, such as "에서", is in
                        // endingSyllableSet, the span is taken as a noun.
                        if (last < splitValue.length()) {
                            if (endingSyllableSet.contains(splitValue
                                    .substring(last))) {
                                learnWord.setNounType();
                            }
                        }

                    }
                    learnWord.plusQuotationCount();
                    learnWord.plus();
                    learnWord.addLine(sentence.getLine());
                }
            }

            // A token with any counted quoted span is not also learned as a whole.
            if (isQuotation) {
                continue;
            }

            StringBuilder valueBuilder = new StringBuilder();

            char[] splitValueArray = splitValue.toCharArray();
            boolean isEng = false;

            boolean isContinue = false;
            // Once an English letter has been seen, any later character that is neither English
            // nor Hangul drops the token.
            for (int i = 0; i < splitValueArray.length; i++) {
                if (Check.isEng(splitValueArray[i])) {
                    isEng = true;
                    valueBuilder.append(splitValueArray[i]);
                } else if (Check.isHangul(splitValueArray[i])) {
                    valueBuilder.append(splitValueArray[i]);
                } else {
                    if (isEng) {
                        isContinue = true;
                        break;
                    }
                }
            }
            if (isContinue) {
                continue;
            }
            // From here the token is cleaned of special characters, and known words, bare endings
            // and one-character tokens are dropped.
            splitValue = Remove.special(splitValue).trim();

            if (wordDic.getSyllable(splitValue) != null) {
                continue;
            }

            if (endingSyllableSet.contains(splitValue)) {
                continue;
            }

            if (splitValue.length() < 2) {
                continue;
            }

            // Checks tails starting at each index from 0 up to length minus 3, so only tails of
            // three or more characters: for length 5 the tails of length 5, 4 and 3 are tested.
            if (splitValue.length() > 2) {
                boolean isKoLast = false;
                int lengCheck = splitValue.length() - 2;
                for (int i = 0; i < lengCheck; i++) {
                    if (koLastSet.contains(splitValue.substring(i))) {
                        isKoLast = true;
                        break;
                    }
                }
                if (isKoLast) {
                    continue;
                }
            }

            // Splits the token with the dictionary so known words inside it can be found for the
            // compound check.
            WordExtractResult wordExtractResult = wordDic.getWordExtractResult(
                    splitValue, "KO", "NEWS", false);

            List<ExtractWord> extractWordList = wordExtractResult
                    .getExtractWordList();
            boolean isCompoundWord = false;
            
            // a leading noun/verb followed by a verb/adjective that ends the token makes a compound word
            int endIndex = splitValue.length()-1;
            // Only words starting at index 0 with syllables of two or more characters qualify as
            // the leading part.
            for (ExtractWord extractWord : extractWordList) {
                if (isCompoundWord) {
                    break;
                }
                if (extractWord.getStartIndex() != 0) {
                    continue;
                }
                if (extractWord.getExtractDictionaryWord().getSyllable()
                        .length() < 2) {
                    continue;
                }
                if (extractWord.getWordClass() != WordClass.NOUN
                        && extractWord.getWordClass() != WordClass.VERB
                        && extractWord.getWordClass() != WordClass.ADJECTIVE) {
                    continue;
                }

                // A verb or adjective in its original form is not used as the leading part.
                if ((extractWord.getWordClass() == WordClass.VERB || extractWord
                        .getWordClass() == WordClass.ADJECTIVE)
                        && extractWord.getWord().isOriginal()) {
                    continue;
                }

                // Looks for a verb or adjective of two or more characters that begins right after
                // the leading word and ends on the token's last character; for a six-character
                // token, a lead at 0..2 and a verb at 3..5 match.
                for (ExtractWord searchWord : extractWordList) {
                    if (searchWord == extractWord) {
                        continue;
                    }

                    if (searchWord.getExtractDictionaryWord().getSyllable()
                            .length() < 2) {
                        continue;
                    }

                    if (searchWord.getWordClass() != WordClass.VERB
                            && searchWord.getWordClass() != WordClass.ADJECTIVE) {
                        continue;
                    }
                    if (searchWord.getStartIndex() == extractWord.getEndIndex() +1 && endIndex== searchWord.getEndIndex()) {
                        isCompoundWord = true;
                        break;
                    }
                }
            }
            if (isCompoundWord) {
                continue;
            }

            // Null here means the token is all ending after its first character or the stem is
            // longer than 12 characters.
            String syllableValue = getNounTypeValue(splitValue);
            if (syllableValue == null) {
                continue;
            }
            // Only stems missing from the dictionary are learned; noun type and the ending-removal
            // count are set only when the entry is created from a shortened token.
            if (wordDic.getSyllable(syllableValue) == null) {
                LearnWord learnWord = learnWordMap.get(syllableValue);
                if (learnWord == null) {
                    learnWord = new LearnWord(syllableValue);
                    learnWordMap.put(syllableValue, learnWord);
                    if (!syllableValue.equals(splitValue)) {
                        learnWord.setNounType();
                        learnWord.plusEndingRemoveCount();
                    }

                }
                learnWord.plus();
                learnWord.addLine(sentence.getLine());
            }
        }
    }

    /**
     * Repeatedly strips trailing endings with getNounTypeValue, collecting each new stem; stops on
     * null, no change, a dictionary hit or a stem under two characters, and skips but keeps going
     * past stems longer than 15.
     */
    private List<String> getNounTypeValueList(String syllableValue) {
        if (syllableValue.length() < 2) {
            return Collections.emptyList();
        }
        List<String> resultList = null;

        String lastValue = syllableValue;
        while (true) {
            syllableValue = getNounTypeValue(syllableValue);
            if (syllableValue == null) {
                break;
            }
            // Stops when a pass changes nothing, which prevents an endless loop on a stem with no
            // matching ending.
            if (lastValue.equals(syllableValue)) {
                break;
            }

            lastValue = syllableValue;
            if (wordDic.getSyllable(syllableValue) != null) {
                break;
            }
            if (syllableValue.length() < 2) {
                break;
            }
            if (syllableValue.length() > 15) {
                continue;
            }

            if (resultList == null) {
                resultList = new ArrayList<String>();
            }
            resultList.add(syllableValue);
        }
        if (resultList == null) {
            return Collections.emptyList();
        }
        return resultList;
    }

    /**
     * Cuts the earliest-starting tail, from index 1 on, that is in endingSyllableSet: for "학교에서",
     * tail "교에서" misses and "에서" matches at start 2, giving "학교".
     */
    private String getNounTypeValue(String syllableValue) {
        if (syllableValue.length() < 2) {
            return null;
        }
        // Index 0 is never tested, so a whole token equal to an ending is not cut here;
        // nounTypeLearn checks that case first.
        int start = 1;
        boolean isContinue = false;
        while (true) {
            String lastValue = syllableValue.substring(start);
            if (endingSyllableSet.contains(lastValue)) {
                isContinue = true;
                break;
            }
            start++;
            // For a two-character token only the last character is tested before the loop ends.
            if (syllableValue.length() == start) {
                break;
            }
        }
        String rtnValue = null;
        if (isContinue) {
            // A match at index 1 leaves a one-character stem, so null is returned: "그들" matches
            // "들" at 1 and yields null.
            if (start == 1) {
                return null;
            }
            rtnValue = syllableValue.substring(0, start);
        } else {
            rtnValue = syllableValue;
        }

        // With no ending found the token is returned unchanged, and any result longer than 12
        // characters is rejected.
        if (rtnValue.length() > 12) {
            return null;
        }
        return rtnValue;
    }

    /**
     * Writes every buffer and clears it: sentence and map rows, new word rows, word updates, date
     * statistics, then document statistics.
     */
    private void putData() {
        // Each block runs only when its buffer holds something, so a call with empty buffers does
        // nothing.
        if (wordLearnMstSenVoList.size() > 0) {
            JDBCVoUtil.insert(wordLearnMstSenVoList);
            wordLearnMstSenVoList.clear();
        }

        if (wordLearnMstMapVoList.size() > 0) {
            JDBCVoUtil.insert(wordLearnMstMapVoList);
            wordLearnMstMapVoList.clear();
        }

        if (newWordLearnVoMap.size() > 0) {
            List<WordLearnVo> wordLearnVoList = new LinkedList<WordLearnVo>();
            wordLearnVoList.addAll(newWordLearnVoMap.values());
            JDBCVoUtil.insert(wordLearnVoList);
            newWordLearnVoMap.clear();
            wordLearnVoList.clear();
            wordLearnVoList = null;
        }

        // Each cached word row is written with a single UPDATE keyed by WORD_SYLLABLE, carrying
        // absolute totals rather than increments.
        if (updateWordLearnVoMap.size() > 0) {
            Collection<WordLearnVo> wordLearnVoCollection = updateWordLearnVoMap
                    .values();

            for (WordLearnVo wordLearnVo : wordLearnVoCollection) {
                // A null word code is written as SQL NULL instead of the string 'null'.
                JDBCUtil.execute("UPDATE TB_ARA_WORD_LEARN SET CD_WORD="
                        + (wordLearnVo.getCD_WORD() == null ? "NULL" : "'" + wordLearnVo.getCD_WORD() + "'") + ", FG_REGISTER='"
                        + wordLearnVo.getFG_REGISTER() + "', FG_NOUN_TYPE='"
                        + wordLearnVo.getFG_NOUN_TYPE()
                        + "', FG_ACTION_WORD='"
                        + wordLearnVo.getFG_ACTION_WORD() + "', CNT_LEARN="
                        + wordLearnVo.getCNT_LEARN() + ", CNT_LEARN_DOC="
                        + wordLearnVo.getCNT_LEARN_DOC()
                        + ", CNT_ENDING_REMOVE="
                        + wordLearnVo.getCNT_ENDING_REMOVE() + 
                        ", CNT_QUOTATION="
                        + wordLearnVo.getCNT_QUOTATION() 
                        + ", DT_UPT_LAST=SYSDATE "
                        + " WHERE WORD_SYLLABLE='"
                        + wordLearnVo.getWORD_SYLLABLE().replace("'", "''") + "'");
            }
            updateWordLearnVoMap.clear();
        }

        if (newWordLearnDateStatisticsVoMap.size() > 0) {
            List<WordLearnDateStatisticsVo> wordLearnDateStatisticsVoList = new LinkedList<WordLearnDateStatisticsVo>();
            wordLearnDateStatisticsVoList.addAll(newWordLearnDateStatisticsVoMap
                    .values());
            JDBCVoUtil.insert(wordLearnDateStatisticsVoList);
            newWordLearnDateStatisticsVoMap.clear();
            wordLearnDateStatisticsVoList.clear();
            wordLearnDateStatisticsVoList = null;
        }

        // Like word updates, each date row is rewritten with its accumulated totals, matched on
        // syllable, day and date type.
        if (updateWordLearnDateStatisticsVoMap.size() > 0) {
            Collection<WordLearnDateStatisticsVo> wordLearnDateStatisticsVoCollection = updateWordLearnDateStatisticsVoMap
                    .values();
            for (WordLearnDateStatisticsVo wordLearnDateStatisticsVo : wordLearnDateStatisticsVoCollection) {
                JDBCUtil.execute("UPDATE TB_ARA_WORD_LEARN_DATE_STAT SET CNT_LEARN="
                        + wordLearnDateStatisticsVo.getCNT_LEARN()
                        + ", CNT_LEARN_DOC="
                        + wordLearnDateStatisticsVo.getCNT_LEARN_DOC()
                        + ", CNT_ENDING_REMOVE="
                        + wordLearnDateStatisticsVo.getCNT_ENDING_REMOVE()
                        + ", CNT_QUOTATION="
                        + wordLearnDateStatisticsVo.getCNT_QUOTATION()
                        + " ,  DT_UPT_LAST=SYSDATE "
                        + " WHERE WORD_SYLLABLE='"
                        + wordLearnDateStatisticsVo.getWORD_SYLLABLE().replace("'", "''")
                        + "' AND YMD_DATE='"
                        + wordLearnDateStatisticsVo.getYMD_DATE()
                        + "' AND TP_DATE='"
                        + wordLearnDateStatisticsVo.getTP_DATE() + "'");
            }
            updateWordLearnDateStatisticsVoMap.clear();
        }

        // Merges each day's buffered document count with any stored row: an existing row gets the
        // sum written back, a missing one is inserted.
        if (wordLearnDocumentStatisticsVoMap.size() > 0) {
            List<WordLearnDocumentStatisticsVo> wordLearnDocumentStatisticsVoList = new ArrayList<WordLearnDocumentStatisticsVo>();
            Collection<WordLearnDocumentStatisticsVo> wordLearnDocumentStatisticsVoCollection = wordLearnDocumentStatisticsVoMap
                    .values();

            for (WordLearnDocumentStatisticsVo wordLearnDocumentStatisticsVo : wordLearnDocumentStatisticsVoCollection) {
                // Read per buffered day; e.g. 40 stored plus 5 buffered documents for the same day
                // and type writes CNT_DOC 45.
                WordLearnDocumentStatisticsVo lastWordLearnDocumentStatisticsVo = JDBCVoUtil
                        .getResultVo(
                                WordLearnDocumentStatisticsVo.class,
                                "YMD_DATE='"
                                        + wordLearnDocumentStatisticsVo.getYMD_DATE()
                                        + "' AND TP_DATE='"
                                        + wordLearnDocumentStatisticsVo.getTP_DATE() + "'");
                if (lastWordLearnDocumentStatisticsVo == null) {
                    wordLearnDocumentStatisticsVoList
                            .add(wordLearnDocumentStatisticsVo);
                    continue;
                }

                lastWordLearnDocumentStatisticsVo
                        .setCNT_DOC(lastWordLearnDocumentStatisticsVo.getCNT_DOC()+
                                wordLearnDocumentStatisticsVo.getCNT_DOC());
                JDBCUtil.execute("UPDATE TB_ARA_WORD_LEARN_DOC_STAT SET CNT_DOC="
                        + lastWordLearnDocumentStatisticsVo.getCNT_DOC()
                        + ", DT_UPT_LAST=SYSDATE"
                        + " WHERE YMD_DATE='"
                        + wordLearnDocumentStatisticsVo.getYMD_DATE()
                        + "' AND TP_DATE='"
                        + wordLearnDocumentStatisticsVo.getTP_DATE() + "'");
            }
            // The buffer is cleared before the insert, while the rows to insert are kept in the
            // separate list.
            wordLearnDocumentStatisticsVoMap.clear();

            JDBCVoUtil.insert(wordLearnDocumentStatisticsVoList);

            // Newly inserted days also get their CNT_DOC written onto date-statistics rows for the
            // same day and date type.
            for (WordLearnDocumentStatisticsVo wordLearnDocumentStatisticsVo : wordLearnDocumentStatisticsVoList) {
                JDBCUtil.execute("UPDATE TB_ARA_WORD_LEARN_DATE_STAT SET CNT_DOC="
                        + wordLearnDocumentStatisticsVo.getCNT_DOC()
                        + ", DT_UPT_LAST=SYSDATE"
                        + " WHERE YMD_DATE='"
                        + wordLearnDocumentStatisticsVo.getYMD_DATE()
                        + "' AND TP_DATE='"
                        + wordLearnDocumentStatisticsVo.getTP_DATE()
                        + "'");
            }
            wordLearnDocumentStatisticsVoList.clear();
            wordLearnDocumentStatisticsVoList = null;
        }
    }

    /**
     * Requires init first; each unlearned master row goes to mstReceive and completeListener
     * flushes the rest at the end.
     */
    public void start() {
        JDBCVoUtil.resultReceive(CollectDataMstVo.class,
                "ID_COLLECT_DATA_MST NOT IN (SELECT ID_COLLECT_DATA_MST FROM TB_ARA_WORD_LEARN_MST)", mstReceive,
                completeListener);
    }

    /**
     * Turns on all three learn modes before init, so every lookup set is loaded, then starts the
     * stream.
     */
    public static void main(String[] args) {
        WordLearn_KO wordLearn_KO = new WordLearn_KO();
        wordLearn_KO.setDicNounLearn();
        wordLearn_KO.setActionWordLearn();
        wordLearn_KO.setNounTypeLearn();
        wordLearn_KO.init();
        wordLearn_KO.start();
    }
}
