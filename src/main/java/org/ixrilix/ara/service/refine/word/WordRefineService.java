/*
 * Runs an hourly analysis pass over collected data. Each call to work picks the hour after the
 * last one analysed, but only once that hour is fully over, then loads its records, text-mines
 * each into a Document and drops some by category prefix. The kept documents are grouped by
 * collect code and passed to analysis in slices; analysis stores per-document flags, extracted
 * word codes, filtered word relations, hot topics and a group summary. The same documents are also
 * spread into CategoryDocument holders, and for every category and collect code topicExtract runs
 * on the negative, positive and total lists, storing ranked topic and noun rows with their
 * document links. lastEndTime carries the window end between calls, disuseWordCodeSet is reloaded
 * each window and read by both analysis paths, and hotWordCodeSet is shared by the three
 * topicExtract calls of one pair. main loads the dictionaries, starts this service and a
 * data-delete service, and prints heap use every minute.
 */
package org.ixrilix.ara.service.refine.word;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.statistics.rank.Rank;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.SentenceDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordStructure;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.DocumentStatistics;
import org.ixrilix.ara.datamining.wordmining.WordMining;
import org.ixrilix.ara.datamining.wordmining.WordStatistics;
import org.ixrilix.ara.datamining.wordmining.topic.TopicWordStatistics;
import org.ixrilix.ara.service.AnalysisDataFactory;
import org.ixrilix.ara.service.refine.word.dao.WordRefineDao;
import org.ixrilix.ara.service.refine.word.point.WordPointCase;
import org.ixrilix.ara.service.refine.word.point.WordPointCaseFactory;
import org.ixrilix.ara.service.refine.word.vo.CollectMstGroupVo;
import org.ixrilix.ara.service.refine.word.vo.MstAnalysisRefineVo;
import org.ixrilix.ara.service.refine.word.vo.MstChannelTopicVo;
import org.ixrilix.ara.service.refine.word.vo.MstChannelVo;
import org.ixrilix.ara.service.refine.word.vo.MstChnVo;
import org.ixrilix.ara.service.refine.word.vo.MstHotTopicVo;
import org.ixrilix.ara.service.refine.word.vo.MstSenWordCodeRefineVo;
import org.ixrilix.ara.service.refine.word.vo.MstSenWordRelationRefineVo;
import org.ixrilix.ara.service.vo.mst.CollectDataMstVo;
import org.ixrilix.ara.taxonomy.TaxonomyDictionary;
import org.ixrilix.ara.visual.VisualDataManager;
import org.ixrilix.category.CategoryDictionary;
import org.ixrilix.category.CategoryDocumentResult;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.service.IxrilixService;
import org.ixrilix.common.service.Service;
import org.ixrilix.common.time.RunningTime;
import org.ixrilix.common.time.TimeUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 1시간단위로 Data를 수집하여 형태소 분석 <br/>
 * 동일한 채널끼리 클러스터링하여 핫이슈 추출<br/>
 * 핫이슈의 형태소분석시 같이나온 연관단어에 대한 연관추출<br/>
 * 이슈단어와 연관단어끼리 네트워크를 이룸 <br/>
 */
public class WordRefineService extends IxrilixService {
    /**
     * Receives the stack trace when the start time cannot be parsed back after rounding to the
     * hour.
     */
    private static Logger logger = LoggerFactory.getLogger(WordRefineService.class);

    /**
     * Written into CD_CATEGORY3 to mark rows built from a category's total document list rather
     * than its negative or positive list; work passes the same texts as literals.
     */
    public static final String ALL = "ALL"; //긍/부정추출 안한항목, 전체항목 (구분목적)
    public static final String POSITIVE = "POSITIVE"; //긍정
    public static final String NEGATIVE = "NEGATIVE"; //부정
    /**
     * Passed to the IxrilixService constructor as this service's id.
     */
    private static final String serviceId = "WordRefineService";

    private final int sumCount = 1000; //한번에 분석할 최대 문서 수
    /**
     * DAO obtained from JDBCDaoFactory; every read of times, word lists and group ids, and every
     * insert in this class, goes through it.
     */
    private WordRefineDao dao;

    /**
     * End of the last hour window handed to analysis, in epoch milliseconds; null until first
     * loaded from the DAO, and afterwards the start of the next window.
     */
    private Long lastEndTime = null;

    /**
     * Word codes to skip, reloaded from the DAO at the start of each window and read by both
     * topicExtract and analysis, so those methods rely on work having filled it first.
     */
    private Set<String> disuseWordCodeSet;
    /**
     * Supplies, for a category code, a collect code and a window start, extra word codes that join
     * the hot-word set before topic extraction.
     */
    private RankWordStore rankWordStore;

    /**
     * Collect codes given to every CategoryDocument built in work.
     */
    public static final String[] collectCodeArray = new String[] { "S001001", "S001002", "S001003", "S001004", "S001005", "S002001",
            "S002002", "S002003", "S002004", "S002005", "S002005", "S001005001" };

    /**
     * One CategoryDocument is built per code here each window; a document whose category set holds
     * none of these codes takes no part in topic extraction.
     */
    public static final String[] categoryCodeArray = new String[] { "U215001001", "U215001002", "U215001003", "U215001004", "U215001005",
            "U215001006", "U215001007", "U215001008", "U215001009" };

    /**
     * Cap used both as the rank limit passed to Rank.getRankIndex and as the counter bound when
     * taking ranked topic and noun rows.
     */
    public static final int EXTRACT_COUNT = 50; //추출할 수

    /**
     * Starts with a cycle of 0 milliseconds; work raises it to 60000 only when no start time can
     * be found.
     */
    public WordRefineService() {
        super(WordRefineService.serviceId);
        this.dao = JDBCDaoFactory.getDao(WordRefineDao.class);
        this.disuseWordCodeSet = new HashSet<>();
        this.setCycleMilleSecond(0l);
        this.rankWordStore = new RankWordStore();
    }

    @Override
    public void work() {
        // The window start comes from, in order: the in-memory lastEndTime, the DAO's last stored
        // end time, or the earliest record time rounded down to the hour.
        if (this.lastEndTime == null) {
            this.lastEndTime = this.dao.getLastEndTime();
        }

        Long startTime = null;

        if (this.lastEndTime == null) {
            // No earlier window exists, so the first window starts at the oldest record.
            startTime = this.dao.getMstMinTime();

            //데이터가 한개도 없는 상황
            if (startTime == null) {
                this.setCycleMilleSecond(60000l);
                return;
            }

            // Rounds down to the whole hour by keeping the first 13 characters of the formatted
            // text and appending zero minutes and seconds, so 14:37:12 becomes 14:00:00 of the
            // same day; formatting and parsing both use the default time zone.
            String minDateValue = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime));
            minDateValue = minDateValue.substring(0, 13);
            minDateValue = minDateValue + ":00:00";

            try {
                startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(minDateValue).getTime();
            } catch (ParseException e) {
                // A failed parse falls through to the no-data branch below.
                startTime = null;
                WordRefineService.logger.error(ExceptionUtil.getStackTrace(e));
            }
        } else {
            // Normal case: the next window begins exactly where the previous one ended, so hourly
            // windows follow one another without a gap.
            startTime = this.lastEndTime;
        }

        //데이터가 한개도 없는 상황
        if (startTime == null) {
            // Reached when the table has no rows or the rounded time could not be parsed;
            // lastEndTime stays unchanged and nothing is analysed.
            this.setCycleMilleSecond(60000l);
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        // Calendar.HOUR adds one hour in the default time zone, giving the window end.
        calendar.add(Calendar.HOUR, 1);

        // lastEndTime is not advanced on this path, so the same window is checked again on the
        // next call.
        if (Database.getDateTime() < calendar.getTimeInMillis()) { //현재 시간보다 크면 아직 데이터가 다 안들어 왔기 때문에 리턴
            return;
        }

        // Advanced before any analysis runs, so the next call starts where this window ends.
        this.lastEndTime = calendar.getTimeInMillis(); //다음 분석은 이때부터 분석하기 위하여 저장

        // Holds the hot words for one category and collect code pair; it is refilled and cleared
        // per pair below and also grows inside topicExtract.
        Set<String> hotWordCodeSet = new HashSet<>();
        List<String> hotKeyWordList = this.dao.getHotWordList(); //키워드로 설정한 단어들은 항상 포함

        // Cleared and refilled each window, so changes to the disuse list take effect from the
        // next window.
        this.disuseWordCodeSet.clear();
        List<String> disuseWordCodeList = this.dao.getDisuseWordCodeList();

        // An empty list leaves the set empty, so no word is skipped this window.
        if (disuseWordCodeList.size() > 0) {
            this.disuseWordCodeSet.addAll(disuseWordCodeList);
        }

        // Documents grouped by collect code, the input to analysis; only documents that pass the
        // category check are added.
        Map<String, List<Document>> collectCodeListMap = new HashMap<>();

        List<CollectDataMstVo> collectDataMstList = this.dao.getCollectDataMstList(startTime, this.lastEndTime);
        Map<String, CategoryDocument> categoryDocumentMap = new HashMap<>();

        // Built fresh each window, so documents from earlier windows never reach topicExtract.
        for (String categoryCode : WordRefineService.categoryCodeArray) {
            categoryDocumentMap.put(categoryCode, new CategoryDocument(categoryCode, WordRefineService.collectCodeArray));
        }

        Collection<CategoryDocument> categoryDocumentCollection = categoryDocumentMap.values();

        for (CollectDataMstVo collectDataMstVo : collectDataMstList) {
            // Each record is converted and mined once; the resulting Document, with its category
            // result, is shared by the category holders and the collect-code groups.
            Document document = AnalysisDataFactory.collectMstToDocument(collectDataMstVo);
            TextMining.mining(document);

            // This category set drives both the drop rule and the choice of category holders.
            CategoryDocumentResult categoryDocumentResult = document.getCategoryDocumentResult();
            Set<String> categoryCodeSet = categoryDocumentResult.getCategorySet();

            // A document is dropped when any of its categories starts with U204 and any starts
            // with U101001003001 or U215, unless its collect code starts with S001005; an empty
            // category set never drops it.
            boolean isContinue = false;

            for (String categoryCode : categoryCodeSet) {
                if (WordRefineService.hasCategoryPrefix(categoryCodeSet, "U204")) {
                    if ((categoryCode.startsWith("U101001003001") || categoryCode.startsWith("U215"))
                            && !collectDataMstVo.getCD_COLLECT().startsWith("S001005")) {
                        isContinue = true;
                        break;
                    }
                }
            }

            if (isContinue) {
                continue;
            }

            // A document joins every holder whose code is in its category set, so one document can
            // feed several categories.
            for (CategoryDocument categoryDocument : categoryDocumentCollection) {
                if (categoryCodeSet.contains(categoryDocument.getCategoryCode())) {
                    categoryDocument.addDocument(document);
                }
            }

            // Grouping is by collect code alone, independent of the category holders.
            List<Document> collectCodeList = collectCodeListMap.get(collectDataMstVo.getCD_COLLECT());

            if (collectCodeList == null) {
                collectCodeList = new ArrayList<>();

                collectCodeListMap.put(collectDataMstVo.getCD_COLLECT(), collectCodeList);
            }

            collectCodeList.add(document);
        }

        Set<String> collectCodeSet = collectCodeListMap.keySet();

        // HashMap key order is unspecified, so collect codes are analysed in no fixed order.
        for (String collectCode : collectCodeSet) {
            List<Document> collectCodeList = collectCodeListMap.get(collectCode);

            // When the whole window holds at most 1000 records, each collect code's list goes to
            // analysis in one call.
            if (collectDataMstList.size() <= 1000) {
                this.analysis(collectCodeList, collectCode, startTime, this.lastEndTime);
                continue;
            }

            // Otherwise the list is cut into 1000-document slices except the last, which takes the
            // rest: with 2500 documents analysisCount is 2 and size is 1, giving slices 0 to 1000
            // and 1000 to 2500; with 600 documents size is -1, the loop does not run and size is
            // reset to 0, so one call gets all 600.
            int analysisCount = collectCodeList.size() / 1000;
            int size = analysisCount - 1;

            for (int i = 0; i < size; i++) {
                this.analysis(collectCodeList.subList(1000 * i, 1000 * (i + 1)), collectCode, startTime, this.lastEndTime);
            }

            if (size == -1) {
                size = 0;
            }

            // This last call always runs, so every document of the collect code reaches analysis
            // exactly once.
            this.analysis(collectCodeList.subList(size * 1000, collectCodeList.size()), collectCode, startTime, this.lastEndTime);
        }

        // Topic extraction runs after all collect-code analysis for the window, once for every
        // collect document of every category.
        for (CategoryDocument categoryDocument : categoryDocumentCollection) {
            List<CollectDocument> collectDocumentList = categoryDocument.getCollectDocumentList();

            for (CollectDocument collectDocument : collectDocumentList) {
                List<Document> totalDocumentList = collectDocument.getTotalList();

                // Refilled for each pair because it is cleared at the end of each pass; the fixed
                // keyword list and the stored rank words for this pair form the starting set.
                hotWordCodeSet.addAll(hotKeyWordList);
                hotWordCodeSet.addAll(this.rankWordStore.getRankWordCodeSet(categoryDocument.getCategoryCode(),
                        collectDocument.getCollectCode(), startTime));

                // The order matters: each topicExtract call adds its chosen words to
                // hotWordCodeSet, so the POSITIVE call also sees the NEGATIVE call's words as hot
                // words, and the ALL call sees both.
                this.topicExtract(collectDocument.getNegativeList(), categoryDocument.getCategoryCode(),
                        collectDocument.getCollectCode(), startTime, this.lastEndTime, "NEGATIVE", hotWordCodeSet);
                this.topicExtract(collectDocument.getPositiveList(), categoryDocument.getCategoryCode(),
                        collectDocument.getCollectCode(), startTime, this.lastEndTime, "POSITIVE", hotWordCodeSet);
                // The total list is processed last, after the negative and positive calls have
                // added their results to the hot words.
                this.topicExtract(totalDocumentList, categoryDocument.getCategoryCode(), collectDocument.getCollectCode(), startTime,
                        this.lastEndTime, "ALL", hotWordCodeSet);

                // Cleared so the next pair starts only from its own keywords and rank words.
                hotWordCodeSet.clear();
            }
        }
    }

    /**
     * Topic 추출
     */
    private void topicExtract(List<Document> documentList, String categoryCode, String collectCode, long startTime, long endTime,
            String pnType, Set<String> hotWordCodeSet) {
        // Mines the documents, builds MstChannelTopicVo rows for topic words and qualifying nouns,
        // keeps the top-ranked ones plus any hot words present, links each kept word to its
        // documents, and inserts topics, one channel summary and the links. An empty list returns
        // at once, so nothing, not even a channel summary, is written for it.
        if (documentList.size() == 0) {
            return;
        }

        // Chooses the word test used below for non-topic words; it depends on both the category
        // and the collect code.
        WordPointCase wordPointCase = WordPointCaseFactory.newWordPointCase(categoryCode, collectCode);

        // Started before mining, so SEC_ANALYSIS covers mining and row building up to the channel
        // summary, but not ranking or inserts.
        RunningTime runTime = new RunningTime();
        // A fresh WordMining per call, so its statistics cover only this list.
        WordMining wordMining = new WordMining();

        for (Document document : documentList) {
            wordMining.analysis(document);
        }

        // One group id ties together this call's topic rows, channel row and document links.
        String analysisGroupId = this.dao.getChannelGroupId();

        CategoryDictionary category = CategoryDictionary.getInstance();

        // Codes of topic words not on the disuse list; they keep those words out of the noun pass
        // and the hot-word pass.
        Set<String> topicWordCodeSet = new HashSet<>();
        List<TopicWordStatistics> topicList = wordMining.makeTopic(true);

        List<MstChannelTopicVo> nounChannelTopicVoList = new ArrayList<>();

        List<ChnCompoundTopic> compoundChannelTopicList = new ArrayList<>();

        //토픽 단어 Insert
        for (TopicWordStatistics topicWordStatistics : topicList) {
            // Disused topic words get no row and are not recorded in topicWordCodeSet.
            if (this.disuseWordCodeSet.contains(topicWordStatistics.getWordCode())) {
                continue;
            }

            // Recorded before the row is built, so this word stays out of the noun and hot-word
            // passes even if the ranking does not choose it.
            topicWordCodeSet.add(topicWordStatistics.getWordCode());

            // Topic rows carry both this word's own scores and the topic-level totals, and are
            // flagged FG_TOPIC Y.
            MstChannelTopicVo mstChannelTopicVo = new MstChannelTopicVo();

            mstChannelTopicVo.setCD_WORD(topicWordStatistics.getWordCode()); //단어코드
            mstChannelTopicVo.setWORD_SYLLABLE_KO(topicWordStatistics.getDictionaryWord().getSyllable()); //음절

            mstChannelTopicVo.setCNT_TOPIC_TOTAL(topicWordStatistics.getTotalCount()); //토픽 전체 단어 수
            mstChannelTopicVo.setCNT_TOPIC(topicWordStatistics.getCount()); //단어수

            mstChannelTopicVo.setLV_COMPOUND(topicWordStatistics.getTopicLevel());

            mstChannelTopicVo.setCNT_CONTENTS(topicWordStatistics.getDocumentCount()); //문단수
            mstChannelTopicVo.setCNT_CONTENTS_TOTAL(topicWordStatistics.getTotalDocumentCount()); //전체 문단수
            mstChannelTopicVo.setPT_TFIDF(topicWordStatistics.getTFIDF());
            mstChannelTopicVo.setPT_BTF(topicWordStatistics.getBTF());
            mstChannelTopicVo.setPT_NTF1(topicWordStatistics.getNTF1());
            mstChannelTopicVo.setPT_NTF2(topicWordStatistics.getNTF2());
            mstChannelTopicVo.setPT_NBTF(topicWordStatistics.getNBTF());
            mstChannelTopicVo.setPT_NNTF1(topicWordStatistics.getNNTF1());
            mstChannelTopicVo.setPT_NNTF2(topicWordStatistics.getNNTF2());
            mstChannelTopicVo.setAVG_DISTRIBUTION(topicWordStatistics.getAverageDistribution());
            mstChannelTopicVo.setCNT_SUBJECTIVE(topicWordStatistics.getSubjectCount());
            mstChannelTopicVo.setCNT_DESCRIPTION(topicWordStatistics.getDescriptionCount());
            mstChannelTopicVo.setCNT_DETERMINER(topicWordStatistics.getDeterminerCount());
            mstChannelTopicVo.setCNT_OBJECTIVE(topicWordStatistics.getObjectCount());
            mstChannelTopicVo.setCNT_SUB(topicWordStatistics.getSubCount());
            mstChannelTopicVo.setCNT_APPELLATION(topicWordStatistics.getAppellationCount());
            mstChannelTopicVo.setCNT_ADVERBIAL(topicWordStatistics.getAdverbialCount());
            mstChannelTopicVo.setCNT_QUOTATION(topicWordStatistics.getQuotationCount());
            mstChannelTopicVo.setCNT_REVERSE(topicWordStatistics.getReverseCount());
            mstChannelTopicVo.setCNT_HABIT(topicWordStatistics.getHabitCount());
            mstChannelTopicVo.setWORD_CLASS(topicWordStatistics.getWord().getWordClass().toString());
            mstChannelTopicVo.setCNT_POSTPOSITIONS(topicWordStatistics.getPostpositionsNearCount());
            mstChannelTopicVo.setCNT_VERB_NEAR(topicWordStatistics.getVerbNearCount());
            mstChannelTopicVo.setCNT_ADJECTIVE_NEAR(topicWordStatistics.getAdjectiveNearCount());
            mstChannelTopicVo.setCNT_ORIGINAL(topicWordStatistics.getOriginalCount());
            mstChannelTopicVo.setCNT_TITLE(topicWordStatistics.getTitleCount());
            mstChannelTopicVo.setCNT_FINAL(topicWordStatistics.getFinalCount());
            mstChannelTopicVo.setCNT_EXCEPTION(topicWordStatistics.getExceptionCount());
            mstChannelTopicVo.setCNT_FIRST_NOUN(topicWordStatistics.getFirstNounCount());

            mstChannelTopicVo.setPT_TFIDF_TOTAL(topicWordStatistics.getTotalTFIDF());
            mstChannelTopicVo.setPT_BTF_TOTAL(topicWordStatistics.getTotalBTF());
            mstChannelTopicVo.setPT_NTF1_TOTAL(topicWordStatistics.getTotalNTF1());
            mstChannelTopicVo.setPT_NTF2_TOTAL(topicWordStatistics.getTotalNTF2());
            mstChannelTopicVo.setPT_NBTF_TOTAL(topicWordStatistics.getTotalNBTF());
            mstChannelTopicVo.setPT_NNTF1_TOTAL(topicWordStatistics.getTotalNNTF1());
            mstChannelTopicVo.setPT_NNTF2_TOTAL(topicWordStatistics.getTotalNNTF2());

            mstChannelTopicVo.setCNT_REVERSE_TOTAL(topicWordStatistics.getTotalReverseCount());
            mstChannelTopicVo.setAVG_DISTRIBUTION_TOTAL(topicWordStatistics.getTotalAverageDistribution());
            mstChannelTopicVo.setCNT_SUBJECTIVE_TOTAL(topicWordStatistics.getTotalSubjectCount());
            mstChannelTopicVo.setCNT_DESCRIPTION_TOTAL(topicWordStatistics.getTotalDescriptionCount());
            mstChannelTopicVo.setCNT_DETERMINER_TOTAL(topicWordStatistics.getTotalDeterminerCount());
            mstChannelTopicVo.setCNT_OBJECTIVE_TOTAL(topicWordStatistics.getTotalObjectCount());
            mstChannelTopicVo.setCNT_SUB_TOTAL(topicWordStatistics.getTotalSubCount());
            mstChannelTopicVo.setCNT_APPELLATION_TOTAL(topicWordStatistics.getTotalAppellationCount());
            mstChannelTopicVo.setCNT_ADVERBIAL_TOTAL(topicWordStatistics.getTotalAdverbialCount());
            mstChannelTopicVo.setCNT_QUOTATION_TOTAL(topicWordStatistics.getTotalQuotationCount());
            mstChannelTopicVo.setCNT_HABIT_TOTAL(topicWordStatistics.getTotalHabitCount());
            mstChannelTopicVo.setCNT_POSTPOSITIONS_TOTAL(topicWordStatistics.getTotalPostpositionsNearCount());
            mstChannelTopicVo.setCNT_VERB_NEAR_TOTAL(topicWordStatistics.getTotalVerbNearCount());
            mstChannelTopicVo.setCNT_ADJECTIVE_NEAR_TOTAL(topicWordStatistics.getTotalAdjectiveNearCount());
            mstChannelTopicVo.setCNT_ORIGINAL_TOTAL(topicWordStatistics.getTotalOriginalCount());
            mstChannelTopicVo.setCNT_TITLE_TOTAL(topicWordStatistics.getTotalTitleCount());
            mstChannelTopicVo.setCNT_FINAL_TOTAL(topicWordStatistics.getTotalFinalCount());
            mstChannelTopicVo.setCNT_EXCEPTION_TOTAL(topicWordStatistics.getTotalExceptionCount());
            mstChannelTopicVo.setCNT_FIRST_NOUN_TOTAL(topicWordStatistics.getTotalFirstNounCount());

            mstChannelTopicVo.setCD_COLLECT(collectCode); //모니터링채널코드
            mstChannelTopicVo.setDT_MST_START(startTime); //Data 시작 시간
            mstChannelTopicVo.setDT_MST_END(endTime); //Data 끝난시간

            // FG_CATEGORY_WORD is Y when CategoryDictionary treats the word code as a domain word.
            if (category.isDomainCategoryWord(topicWordStatistics.getWordCode())) {
                mstChannelTopicVo.setFG_CATEGORY_WORD("Y"); //업무용어유효값
            } else {
                mstChannelTopicVo.setFG_CATEGORY_WORD("N"); //업무용어유효값
            }

            mstChannelTopicVo.setFG_TOPIC("Y"); //토픽형식을 갖음 
            mstChannelTopicVo.setID_ANALYSIS_GROUP(analysisGroupId); //분석그룹Id

            mstChannelTopicVo.setCD_CATEGORY1(categoryCode);
            mstChannelTopicVo.setCD_CATEGORY3(pnType);

            mstChannelTopicVo.setDT_MST_START(startTime);
            mstChannelTopicVo.setDT_MST_END(endTime);

            mstChannelTopicVo.setTP_DATE("H");
            mstChannelTopicVo.setCD_COLLECT(collectCode);
            mstChannelTopicVo.setCNT_REPLY(topicWordStatistics.getReplyCount());
            mstChannelTopicVo.setCNT_VIEW(topicWordStatistics.getViewCount());

            // The row is wrapped with its Word so that the word's parts can be read once the topic
            // is chosen in the ranking step.
            ChnCompoundTopic chnCompoundWord = new ChnCompoundTopic();
            chnCompoundWord.setMstChannelTopicVo(mstChannelTopicVo);
            chnCompoundWord.setWord(topicWordStatistics.getWord());

            compoundChannelTopicList.add(chnCompoundWord);
        }

        Collection<WordStatistics> wordStatisticsCollection = wordMining.getWordStatisticsCollection();
        Set<String> addWordSet = new HashSet<>();

        // A second pass over every mined word builds rows for words that are not topics.
        for (WordStatistics wordStatistics : wordStatisticsCollection) {
            if (this.disuseWordCodeSet.contains(wordStatistics.getWordCode())) { //사용하지 않아야 할 단어는 패스
                continue;
            }

            if (topicWordCodeSet.contains(wordStatistics.getWordCode())) { //이미 토픽에서 선정된 단어는 패스
                continue;
            }

            WordClass wordClass = wordStatistics.getWord().getWordClass();

            // && binds tighter than ||, so a word qualifies if wordPointCase accepts it, or if it
            // is a domain word that is either a NOUN or compound.
            if (wordPointCase.isWord(wordStatistics)
                    || category.isDomainCategoryWord(wordStatistics.getWordCode())
                    && (wordClass == WordClass.NOUN || wordStatistics.getWord().isCompound())) {
                // makeTopicVo fills the statistics and FG_TOPIC N; the lines below add identity,
                // group, category, time and collect fields.
                MstChannelTopicVo mstChannelTopicVo = this.makeTopicVo(wordStatistics);

                if (category.isDomainCategoryWord(wordStatistics.getWordCode())) {
                    mstChannelTopicVo.setFG_CATEGORY_WORD("Y"); //업무용어유효값
                } else {
                    mstChannelTopicVo.setFG_CATEGORY_WORD("N"); //업무용어유효값
                }

                mstChannelTopicVo.setWORD_SYLLABLE_KO(wordStatistics.getDictionaryWord().getSyllable()); //음절
                mstChannelTopicVo.setID_ANALYSIS_GROUP(analysisGroupId);

                mstChannelTopicVo.setCD_CATEGORY1(categoryCode);
                mstChannelTopicVo.setCD_CATEGORY3(pnType);

                mstChannelTopicVo.setDT_MST_START(startTime);
                mstChannelTopicVo.setDT_MST_END(endTime);

                mstChannelTopicVo.setCD_COLLECT(collectCode);
                mstChannelTopicVo.setTP_DATE("H");

                mstChannelTopicVo.setCNT_REPLY(wordStatistics.getReplyCount());
                mstChannelTopicVo.setCNT_VIEW(wordStatistics.getViewCount());

                // Only non-compound NOUN rows are collected for the noun ranking.
                if (wordStatistics.getWord().getWordClass() == WordClass.NOUN && !wordStatistics.getWord().isCompound()) {
                    nounChannelTopicVoList.add(mstChannelTopicVo);
                }
            }
        }

        //모니터링 채널 입력
        MstChannelVo mstChannelVo = new MstChannelVo();

        // Summary row for this call; CNT_MST is the size of the list passed in, not of the whole
        // window.
        mstChannelVo.setID_ANALYSIS_GROUP(analysisGroupId); //분석그룹Id

        mstChannelVo.setCD_CATEGORY1(categoryCode);
        mstChannelVo.setCD_CATEGORY3(pnType);

        mstChannelVo.setDT_MST_START(startTime);
        mstChannelVo.setDT_MST_END(endTime);

        mstChannelVo.setCD_COLLECT(collectCode); //모니터링채널코드
        mstChannelVo.setSEC_ANALYSIS(runTime.getRunningTime());
        mstChannelVo.setCNT_MST(documentList.size()); //Data갯수
        mstChannelVo.setTP_DATE("H");

        // Final rows go in this order: ranked topics first, then ranked nouns, then hot words.
        List<MstChannelTopicVo> resultTopicList = new ArrayList<>();

        // Word codes of the parts of every chosen topic, used to keep those parts out of the noun
        // list.
        Set<String> compoundSplitWordSet = new HashSet<>();
        int count = 0;

        // Rank.getRankIndex returns ranks as keys, each mapped to the items at that rank, and the
        // loops walk the LinkedHashMap in its own order.
        LinkedHashMap<Integer, List<ChnCompoundTopic>> rankCompoundListMap = Rank.getRankIndex(compoundChannelTopicList,
                WordRefineService.EXTRACT_COUNT, 0);

        Set<Integer> rankSet = rankCompoundListMap.keySet();

        for (Integer rank : rankSet) {
            List<ChnCompoundTopic> rankCompondList = rankCompoundListMap.get(rank);

            for (ChnCompoundTopic chnCompoundTopic : rankCompondList) {
                // The check runs before each add, so with EXTRACT_COUNT at 50 at most 51 rows are
                // taken from this map; break leaves only the inner loop.
                if (count > WordRefineService.EXTRACT_COUNT) {
                    break;
                }

                count++;

                resultTopicList.add(chnCompoundTopic.getMstChannelTopicVo());
                addWordSet.add(chnCompoundTopic.getMstChannelTopicVo().getCD_WORD());

                // Every part of a chosen topic's word structure is recorded: for a topic built
                // from words A and B, nouns A and B are later left out of the noun list.
                WordStructure[] wordStructureArray = chnCompoundTopic.getWord().getWordStructureArray();

                for (WordStructure wordStructure : wordStructureArray) {
                    compoundSplitWordSet.add(wordStructure.getWordSplit().getWordCode());
                }
            }
        }

        // Nouns already present as parts of a chosen topic are filtered out before ranking.
        List<MstChannelTopicVo> rankNounChannelTopicVoList = new ArrayList<>();

        for (MstChannelTopicVo mstChannelTopicVo : nounChannelTopicVoList) {
            if (compoundSplitWordSet.contains(mstChannelTopicVo.getCD_WORD())) {
                continue;
            }

            rankNounChannelTopicVoList.add(mstChannelTopicVo);
        }

        LinkedHashMap<Integer, List<MstChannelTopicVo>> rankWordListMap = Rank.getRankIndex(rankNounChannelTopicVoList,
                WordRefineService.EXTRACT_COUNT, 0);
        // Reset so that the noun ranking gets its own allowance, separate from the topics.
        count = 0;

        rankSet = rankWordListMap.keySet();

        for (Integer rank : rankSet) {
            List<MstChannelTopicVo> rankWordList = rankWordListMap.get(rank);

            for (MstChannelTopicVo rankWord : rankWordList) {
                if (count > WordRefineService.EXTRACT_COUNT) {
                    break;
                }

                count++;

                resultTopicList.add(rankWord);
                addWordSet.add(rankWord.getCD_WORD());
            }
        }

        // A hot word gets a row when this list's mining saw it and it was neither chosen above nor
        // a topic word; no class or ranking test applies, and these rows do not count toward
        // EXTRACT_COUNT.
        for (String hotWordCode : hotWordCodeSet) {
            if (addWordSet.contains(hotWordCode) || topicWordCodeSet.contains(hotWordCode)) {
                continue;
            }

            // Null means the word did not occur in these documents, so no row is made for it.
            WordStatistics wordStatistics = wordMining.getWordStatistics(hotWordCode);

            if (wordStatistics == null) {
                continue;
            }

            MstChannelTopicVo mstChannelTopicVo = this.makeTopicVo(wordStatistics);

            if (category.isDomainCategoryWord(wordStatistics.getWordCode())) {
                mstChannelTopicVo.setFG_CATEGORY_WORD("Y"); //업무용어유효값
            } else {
                mstChannelTopicVo.setFG_CATEGORY_WORD("N"); //업무용어유효값
            }

            mstChannelTopicVo.setWORD_SYLLABLE_KO(wordStatistics.getDictionaryWord().getSyllable()); //음절
            mstChannelTopicVo.setID_ANALYSIS_GROUP(analysisGroupId);

            mstChannelTopicVo.setCD_CATEGORY1(categoryCode);
            mstChannelTopicVo.setCD_CATEGORY3(pnType);

            mstChannelTopicVo.setDT_MST_START(startTime);
            mstChannelTopicVo.setDT_MST_END(endTime);

            mstChannelTopicVo.setCD_COLLECT(collectCode);
            mstChannelTopicVo.setTP_DATE("H");

            mstChannelTopicVo.getRankIndex(0);

            resultTopicList.add(mstChannelTopicVo);
        }

        // One MstChnVo per id in the contents-id set of each result word's distribution, linking
        // the word to its documents under the same group id.
        List<MstChnVo> mstChnVoList = new ArrayList<>();

        for (MstChannelTopicVo mstChannelTopicVo : resultTopicList) {
            WordStatistics wordStatistics = wordMining.getWordStatistics(mstChannelTopicVo.getCD_WORD());
            Set<String> docIdSet = wordStatistics.getDistribution().getContentsIdSet();

            for (String docId : docIdSet) {
                MstChnVo mstChnVo = new MstChnVo();

                mstChnVo.setID_COLLECT_DATA_MST(docId);
                mstChnVo.setCD_WORD(mstChannelTopicVo.getCD_WORD());
                mstChnVo.setID_ANALYSIS_GROUP(mstChannelTopicVo.getID_ANALYSIS_GROUP());
                mstChnVoList.add(mstChnVo);
            }
        }

        // Writes the results back into the caller's set, which is how the next topicExtract call
        // for the same pair sees them as hot words.
        for (MstChannelTopicVo mstChannelTopicVo : resultTopicList) {
            hotWordCodeSet.add(mstChannelTopicVo.getCD_WORD());
        }

        // Inserts topic rows, then the channel summary, then the document links.
        this.dao.inseratChannelTopic(resultTopicList);
        this.dao.insertMstChannelVo(mstChannelVo);
        this.dao.insertMstChnVo(mstChnVoList);

        // Only local collections are cleared; the caller's hotWordCodeSet keeps the words added
        // above.
        addWordSet.clear();
        topicWordCodeSet.clear();
        resultTopicList.clear();
        mstChnVoList.clear();
    }

    private MstChannelTopicVo makeTopicVo(WordStatistics wordStatistics) {
        // Builds a row from one word's statistics only, flagged FG_TOPIC N; callers then set the
        // group, category, time, collect and syllable fields. Here PT_TFIDF takes getBTFIDF(),
        // while topic rows take getTFIDF(), and no TOTAL fields are filled.
        MstChannelTopicVo mstChannelTopicVo = new MstChannelTopicVo();

        mstChannelTopicVo.setFG_TOPIC("N"); //토픽형식이 아님

        mstChannelTopicVo.setCD_WORD(wordStatistics.getWordCode()); //단어코드
        mstChannelTopicVo.setWORD_CLASS(wordStatistics.getWordClassValue()); //단어분류

        mstChannelTopicVo.setCNT_TOPIC(wordStatistics.getCount()); //단어수

        mstChannelTopicVo.setCNT_CONTENTS(wordStatistics.getDocumentCount()); //문단수
        mstChannelTopicVo.setAVG_DISTRIBUTION(wordStatistics.getAverageDistribution());

        mstChannelTopicVo.setPT_TFIDF(wordStatistics.getBTFIDF());
        mstChannelTopicVo.setPT_BTF(wordStatistics.getBTF());
        mstChannelTopicVo.setPT_NTF1(wordStatistics.getNTF1());
        mstChannelTopicVo.setPT_NTF2(wordStatistics.getNTF2());
        mstChannelTopicVo.setPT_NBTF(wordStatistics.getNBTF());
        mstChannelTopicVo.setPT_NNTF1(wordStatistics.getNNTF1());
        mstChannelTopicVo.setPT_NNTF2(wordStatistics.getNNTF2());

        mstChannelTopicVo.setCNT_SUBJECTIVE(wordStatistics.getSubjectCount());
        mstChannelTopicVo.setCNT_DESCRIPTION(wordStatistics.getDescriptionCount());
        mstChannelTopicVo.setCNT_DETERMINER(wordStatistics.getDeterminerCount());
        mstChannelTopicVo.setCNT_OBJECTIVE(wordStatistics.getObjectCount());
        mstChannelTopicVo.setCNT_SUB(wordStatistics.getSubCount());
        mstChannelTopicVo.setCNT_APPELLATION(wordStatistics.getAppellationCount());
        mstChannelTopicVo.setCNT_ADVERBIAL(wordStatistics.getAdverbialCount());
        mstChannelTopicVo.setCNT_QUOTATION(wordStatistics.getQuotationCount());
        mstChannelTopicVo.setCNT_HABIT(wordStatistics.getHabitCount());
        mstChannelTopicVo.setCNT_FIRST_NOUN(wordStatistics.getFirstNounCount());
        mstChannelTopicVo.setCNT_POSTPOSITIONS(wordStatistics.getPostpositionsNearCount());
        mstChannelTopicVo.setCNT_VERB_NEAR(wordStatistics.getVerbNearCount());
        mstChannelTopicVo.setCNT_ADJECTIVE_NEAR(wordStatistics.getAdjectiveNearCount());
        mstChannelTopicVo.setCNT_ORIGINAL(wordStatistics.getOriginalCount());
        mstChannelTopicVo.setCNT_TITLE(wordStatistics.getTitleCount());
        mstChannelTopicVo.setCNT_FINAL(wordStatistics.getFinalCount());
        mstChannelTopicVo.setCNT_REVERSE(wordStatistics.getReverseCount());
        mstChannelTopicVo.setCNT_EXCEPTION(wordStatistics.getExceptionCount());

        return mstChannelTopicVo;
    }

    /**
     * 단어 분석
     * 
     * @param documentList 분석할 문서 목록
     */
    private void analysis(List<Document> documentList, String collectCode, long startTime, long endTime) {
        // Timer for the whole call, read for the group summary after all rows are built but before
        // the inserts.
        RunningTime runningTime = new RunningTime();
        CategoryDictionary category = CategoryDictionary.getInstance();

        // Fresh mining per call, so statistics, topics and relations cover only this slice of one
        // collect code.
        WordMining wordMining = new WordMining();
        Set<String> wordCodeSet = new HashSet<>();
        // One group id from getAnaslsGroupId links every row that this call inserts.
        String analysisGroupId = this.dao.getAnaslsGroupId();
        List<MstAnalysisRefineVo> mstAnalysisRefineVoList = new ArrayList<>();

        for (Document document : documentList) {
            // Per-document timer, so SEC_ANALYSIS on each row is the time wordMining.analysis took
            // for that document.
            RunningTime mstRunningTime = new RunningTime();

            wordMining.analysis(document);

            MstAnalysisRefineVo mstAnalysisRefineVo = new MstAnalysisRefineVo();

            mstAnalysisRefineVo.setID_COLLECT_DATA_MST(document.getId());
            mstAnalysisRefineVo.setID_ANALYSIS_GROUP(analysisGroupId);
            // Every document in the slice is marked analysed, whether or not any word from it is
            // kept.
            mstAnalysisRefineVo.setFG_ANALYSIS("Y");
            mstAnalysisRefineVo.setSEC_ANALYSIS(mstRunningTime.getRunningTime());

            mstAnalysisRefineVoList.add(mstAnalysisRefineVo);
        }

        Collection<WordStatistics> wordStatisticsCollection = wordMining.getWordStatisticsCollection();

        // Builds wordCodeSet, the extracted words that gate the sentence word rows, the hot-topic
        // flags and the relations below.
        for (WordStatistics wordStatistics : wordStatisticsCollection) {
            if (this.disuseWordCodeSet.contains(wordStatistics.getWordCode())) { //사용하지 않아야 할 단어는 패스
                continue;
            }

            WordClass wordClass = wordStatistics.getWord().getWordClass();

            // A word is kept if its class is NOUN, RECOMMEND_COMPOUND or RECOMMEND_TOPIC and
            // either it is a domain word, or its NNTF2 exceeds 0.02, its average distribution is
            // at least 2 and at least one of its object, subject, title, final or first-noun
            // counts is positive. A noun with NNTF2 0.03, subject count 1 and distribution 2 is
            // kept; at distribution 1.5 it is kept only if it is a domain word.
            if ((wordStatistics.getNNTF2() > 0.02
                    && (wordStatistics.getObjectCount() > 0 || wordStatistics.getSubjectCount() > 0 || wordStatistics.getTitleCount() > 0
                            || wordStatistics.getFinalCount() > 0 || wordStatistics.getFirstNounCount() > 0)
                    && wordStatistics.getAverageDistribution() >= 2 && (wordClass == WordClass.NOUN
                            || wordClass == WordClass.RECOMMEND_COMPOUND || wordClass == WordClass.RECOMMEND_TOPIC))
                    || (category.isDomainCategoryWord(wordStatistics.getWordCode()) && (wordClass == WordClass.NOUN
                            || wordClass == WordClass.RECOMMEND_COMPOUND || wordClass == WordClass.RECOMMEND_TOPIC))) {
                wordCodeSet.add(wordStatistics.getWordCode());
            }
        }

        Collection<DocumentStatistics> documentStatisticsCollection = wordMining.documentCollections();

        List<MstSenWordCodeRefineVo> insertWordCodeList = new ArrayList<>();

        Map<String, List<RelationWordRefine>> relationWordRefineListMap = new HashMap<>();
        List<MstSenWordRelationRefineVo> mstSenWordRelationRefineVoList = new ArrayList<>();

        // Codes of all topic words from makeTopic; a sentence word row is stored if its word is
        // here or in wordCodeSet.
        Set<String> topicWordCodeSet = new HashSet<>();

        // Topics come from the same mining as wordCodeSet, so the FG_EXTRACT_WORD_IN check below
        // compares within this slice.
        List<TopicWordStatistics> topicList = wordMining.makeTopic();
        List<MstHotTopicVo> mstHotTopicVoList = new ArrayList<>();

        for (TopicWordStatistics topicWordStatistics : topicList) {
            topicWordCodeSet.add(topicWordStatistics.getWordCode());

            MstHotTopicVo mstHotTopicVo = new MstHotTopicVo();

            mstHotTopicVo.setWORD_SYLLABLE_KO(topicWordStatistics.getDictionaryWord().getSyllable()); //음절

            mstHotTopicVo.setCNT_TOPIC_TOTAL(topicWordStatistics.getTotalCount()); //토픽 전체 단어 수
            mstHotTopicVo.setCNT_TOPIC(topicWordStatistics.getCount()); //단어수

            mstHotTopicVo.setLV_COMPOUND(topicWordStatistics.getTopicLevel());

            mstHotTopicVo.setCNT_CONTENTS(topicWordStatistics.getDocumentCount()); //문단수
            mstHotTopicVo.setCNT_CONTENTS_TOTAL(topicWordStatistics.getTotalDocumentCount()); //전체 문단수

            mstHotTopicVo.setPT_TFIDF(topicWordStatistics.getTFIDF());
            mstHotTopicVo.setPT_BTF(topicWordStatistics.getBTF());
            mstHotTopicVo.setPT_NTF1(topicWordStatistics.getNTF1());
            mstHotTopicVo.setPT_NTF2(topicWordStatistics.getNTF2());
            mstHotTopicVo.setPT_NBTF(topicWordStatistics.getNBTF());
            mstHotTopicVo.setPT_NNTF1(topicWordStatistics.getNNTF1());
            mstHotTopicVo.setPT_NNTF2(topicWordStatistics.getNNTF2());

            mstHotTopicVo.setAVG_DISTRIBUTION(topicWordStatistics.getAverageDistribution());
            mstHotTopicVo.setCNT_SUBJECTIVE(topicWordStatistics.getSubjectCount());
            mstHotTopicVo.setCNT_DESCRIPTION(topicWordStatistics.getDescriptionCount());
            mstHotTopicVo.setCNT_DETERMINER(topicWordStatistics.getDeterminerCount());
            mstHotTopicVo.setCNT_OBJECTIVE(topicWordStatistics.getObjectCount());
            mstHotTopicVo.setCNT_SUB(topicWordStatistics.getSubCount());
            mstHotTopicVo.setCNT_APPELLATION(topicWordStatistics.getAppellationCount());
            mstHotTopicVo.setCNT_ADVERBIAL(topicWordStatistics.getAdverbialCount());
            mstHotTopicVo.setCNT_QUOTATION(topicWordStatistics.getQuotationCount());
            mstHotTopicVo.setCNT_REVERSE(topicWordStatistics.getReverseCount());
            mstHotTopicVo.setCNT_HABIT(topicWordStatistics.getHabitCount());

            mstHotTopicVo.setCD_WORD(topicWordStatistics.getWordCode()); //단어코드
            mstHotTopicVo.setWORD_CLASS(topicWordStatistics.getWord().getWordClass().toString()); //단어분류
            mstHotTopicVo.setCNT_POSTPOSITIONS(topicWordStatistics.getPostpositionsNearCount());
            mstHotTopicVo.setCNT_VERB_NEAR(topicWordStatistics.getVerbNearCount());
            mstHotTopicVo.setCNT_ADJECTIVE_NEAR(topicWordStatistics.getAdjectiveNearCount());
            mstHotTopicVo.setCNT_ORIGINAL(topicWordStatistics.getOriginalCount());
            mstHotTopicVo.setCNT_TITLE(topicWordStatistics.getTitleCount());
            mstHotTopicVo.setCNT_FINAL(topicWordStatistics.getFinalCount());
            mstHotTopicVo.setCNT_EXCEPTION(topicWordStatistics.getExceptionCount());
            mstHotTopicVo.setCNT_FIRST_NOUN(topicWordStatistics.getFirstNounCount());

            mstHotTopicVo.setPT_TFIDF_TOTAL(topicWordStatistics.getTotalTFIDF());
            mstHotTopicVo.setPT_BTF_TOTAL(topicWordStatistics.getTotalBTF());
            mstHotTopicVo.setPT_NTF1_TOTAL(topicWordStatistics.getTotalNTF1());
            mstHotTopicVo.setPT_NTF2_TOTAL(topicWordStatistics.getTotalNTF2());
            mstHotTopicVo.setPT_NBTF_TOTAL(topicWordStatistics.getTotalNBTF());
            mstHotTopicVo.setPT_NNTF1_TOTAL(topicWordStatistics.getTotalNNTF1());
            mstHotTopicVo.setPT_NNTF2_TOTAL(topicWordStatistics.getTotalNNTF2());

            mstHotTopicVo.setCNT_REVERSE_TOTAL(topicWordStatistics.getTotalReverseCount());
            mstHotTopicVo.setAVG_DISTRIBUTION_TOTAL(topicWordStatistics.getTotalAverageDistribution());
            mstHotTopicVo.setCNT_SUBJECTIVE_TOTAL(topicWordStatistics.getTotalSubjectCount());
            mstHotTopicVo.setCNT_DESCRIPTION_TOTAL(topicWordStatistics.getTotalDescriptionCount());
            mstHotTopicVo.setCNT_DETERMINER_TOTAL(topicWordStatistics.getTotalDeterminerCount());
            mstHotTopicVo.setCNT_OBJECTIVE_TOTAL(topicWordStatistics.getTotalObjectCount());
            mstHotTopicVo.setCNT_SUB_TOTAL(topicWordStatistics.getTotalSubCount());
            mstHotTopicVo.setCNT_APPELLATION_TOTAL(topicWordStatistics.getTotalAppellationCount());
            mstHotTopicVo.setCNT_ADVERBIAL_TOTAL(topicWordStatistics.getTotalAdverbialCount());
            mstHotTopicVo.setCNT_QUOTATION_TOTAL(topicWordStatistics.getTotalQuotationCount());
            mstHotTopicVo.setCNT_HABIT_TOTAL(topicWordStatistics.getTotalHabitCount());
            mstHotTopicVo.setCNT_POSTPOSITIONS_TOTAL(topicWordStatistics.getTotalPostpositionsNearCount());
            mstHotTopicVo.setCNT_VERB_NEAR_TOTAL(topicWordStatistics.getTotalVerbNearCount());
            mstHotTopicVo.setCNT_ADJECTIVE_NEAR_TOTAL(topicWordStatistics.getTotalAdjectiveNearCount());
            mstHotTopicVo.setCNT_ORIGINAL_TOTAL(topicWordStatistics.getTotalOriginalCount());
            mstHotTopicVo.setCNT_TITLE_TOTAL(topicWordStatistics.getTotalTitleCount());
            mstHotTopicVo.setCNT_FINAL_TOTAL(topicWordStatistics.getTotalFinalCount());
            mstHotTopicVo.setCNT_EXCEPTION_TOTAL(topicWordStatistics.getTotalExceptionCount());
            mstHotTopicVo.setCNT_FIRST_NOUN_TOTAL(topicWordStatistics.getTotalFirstNounCount());

            mstHotTopicVo.setCD_COLLECT(collectCode); //모니터링채널코드
            mstHotTopicVo.setDT_MST_START(startTime); //Data 시작 시간
            mstHotTopicVo.setDT_MST_END(endTime); //Data 끝난시간

            if (category.isDomainCategoryWord(topicWordStatistics.getWordCode())) {
                mstHotTopicVo.setFG_CATEGORY_WORD("Y"); //업무용어유효값
            } else {
                mstHotTopicVo.setFG_CATEGORY_WORD("N"); //업무용어유효값
            }

            // FG_EXTRACT_WORD_IN is Y when at least one word code making up the topic is in
            // wordCodeSet; an empty array gives N.
            String[] wordCodeArray = topicWordStatistics.getWordCodeArray();
            boolean isExtractWord = false;

            for (String wordCode : wordCodeArray) {
                if (wordCodeSet.contains(wordCode)) {
                    isExtractWord = true;
                    break;
                }
            }

            if (isExtractWord) {
                mstHotTopicVo.setFG_EXTRACT_WORD_IN("Y"); //토픽구성 단어가 추출된 단어 내에 포함됨
            } else {
                mstHotTopicVo.setFG_EXTRACT_WORD_IN("N"); //토픽구성 단어가 추출된 단어 내에 포함됨
            }

            mstHotTopicVo.setID_ANALYSIS_GROUP(analysisGroupId); //분석그룹Id

            mstHotTopicVoList.add(mstHotTopicVo);
        }

        // For each mined document, sentence word rows are filtered by word and every sentence
        // relation row is collected for aggregation.
        for (DocumentStatistics documentStatistics : documentStatisticsCollection) {
            Document document = documentStatistics.getDocument();

            // VisualDataManager turns the document into sentence word rows of the given class;
            // only rows for extracted or topic words are kept and stamped with the group id.
            List<MstSenWordCodeRefineVo> mstSenWordCodeRefineVoList = VisualDataManager
                    .getWordCodeVoList(documentStatistics.getDocument(), MstSenWordCodeRefineVo.class);

            for (MstSenWordCodeRefineVo mstSenWordCodeRefineVo : mstSenWordCodeRefineVoList) {
                if (wordCodeSet.contains(mstSenWordCodeRefineVo.getCD_WORD())
                        || topicWordCodeSet.contains(mstSenWordCodeRefineVo.getCD_WORD())) {
                    mstSenWordCodeRefineVo.setID_ANALYSIS_GROUP(analysisGroupId);
                    insertWordCodeList.add(mstSenWordCodeRefineVo);
                }
            }

            mstSenWordRelationRefineVoList
                    .addAll(VisualDataManager.getSenWordRelationVoList(document, MstSenWordRelationRefineVo.class));
        }

        // Aggregates relation rows per base word and related word: the list for CD_WORD is
        // searched linearly for the related code, a new entry is made the first time the pair is
        // seen, and CNT_WORD_RELATION is added to it. Two rows for the same pair with counts 3 and
        // 4 give one entry that received plus(3) and then plus(4).
        for (MstSenWordRelationRefineVo mstSenWordRelationRefineVo : mstSenWordRelationRefineVoList) {
            List<RelationWordRefine> relationWordRefineList = relationWordRefineListMap
                    .get(mstSenWordRelationRefineVo.getCD_WORD());

            RelationWordRefine relationWordRefine = null;

            if (relationWordRefineList == null) {
                relationWordRefineList = new ArrayList<>();

                relationWordRefineListMap.put(mstSenWordRelationRefineVo.getCD_WORD(), relationWordRefineList);
            }

            for (RelationWordRefine relationWordRefineSearch : relationWordRefineList) {
                if (relationWordRefineSearch.getRelationWordCode().equals(mstSenWordRelationRefineVo.getCD_WORD_RELATION())) {
                    relationWordRefine = relationWordRefineSearch;
                    break;
                }
            }

            if (relationWordRefine == null) {
                // WordClass.valueOf throws IllegalArgumentException when WORD_CLASS_R names no
                // WordClass constant and NullPointerException when it is null; either ends the
                // call before any insert.
                relationWordRefine = new RelationWordRefine(mstSenWordRelationRefineVo.getCD_WORD_RELATION(),
                        WordClass.valueOf(mstSenWordRelationRefineVo.getWORD_CLASS_R()));

                relationWordRefineList.add(relationWordRefine);
            }

            relationWordRefine.plus(mstSenWordRelationRefineVo.getCNT_WORD_RELATION());
        }

        // Keys are every base word seen in any relation row; only those in wordCodeSet are used
        // below.
        Set<String> oriWordCodeSet = relationWordRefineListMap.keySet();
        Set<String> extractRelationCodeSet = new HashSet<>();

        //분포도가 좋은 단어끼만 연관추출하기 위한 데이터
        for (String wordCode : oriWordCodeSet) {
            // Relations are taken only from extracted base words.
            if (!wordCodeSet.contains(wordCode)) {
                continue;
            }

            List<RelationWordRefine> relationWordRefineList = relationWordRefineListMap.get(wordCode);

            for (RelationWordRefine relationWordRefine : relationWordRefineList) {
                // A relation is skipped when its average distribution is below 2, or when the
                // related word is a NOUN or recommend class but is not itself extracted; related
                // words of other classes pass with distribution 2 or more even if they are not
                // extracted.
                if (relationWordRefine.getAverageDistribution() < 2
                        || (!wordCodeSet.contains(relationWordRefine.getRelationWordCode())
                                && (relationWordRefine.getWordClass() == WordClass.NOUN
                                        || WordDictionary.isRecommend(relationWordRefine.getWordClass())))) {
                    continue;
                }

                // A pair is keyed as the base code, the ‡ character and the related code; the same
                // key is rebuilt from each row below.
                extractRelationCodeSet.add(wordCode + "‡" + relationWordRefine.getRelationWordCode());
            }
        }

        List<MstSenWordRelationRefineVo> insertRelationRefineVoList = new ArrayList<>();

        // Every original row for a chosen pair is inserted, not the aggregate, so a pair seen in
        // five sentences yields five rows.
        for (MstSenWordRelationRefineVo mstSenWordRelationRefineVo : mstSenWordRelationRefineVoList) {
            if (extractRelationCodeSet.contains(mstSenWordRelationRefineVo.getCD_WORD() + "‡" + mstSenWordRelationRefineVo.getCD_WORD_RELATION())) {
                mstSenWordRelationRefineVo.setID_ANALYSIS_GROUP(analysisGroupId);
                insertRelationRefineVoList.add(mstSenWordRelationRefineVo);
            }
        }

        //CollectMst그룹 만들기
        CollectMstGroupVo collectMstGroupVo = new CollectMstGroupVo();

        // Summary for this slice: CNT_MST is the slice size, so a collect code cut into several
        // slices gets one group row per slice, each with its own group id.
        collectMstGroupVo.setCNT_MST(documentList.size());
        collectMstGroupVo.setDT_MST_START(startTime);
        collectMstGroupVo.setDT_MST_END(endTime);
        collectMstGroupVo.setCD_COLLECT(collectCode);
        collectMstGroupVo.setSEC_ANALYSIS(runningTime.getRunningTime());
        collectMstGroupVo.setID_ANALYSIS_GROUP(analysisGroupId);

        // All five inserts run only after every row is built, so an exception in any earlier step
        // inserts nothing for this slice.
        this.dao.insertMstAnalysis(mstAnalysisRefineVoList);
        this.dao.insertSenWordCode(insertWordCodeList);
        this.dao.insertSetWordRelation(insertRelationRefineVoList);
        this.dao.insertCollectMstGroup(collectMstGroupVo);
        this.dao.insertHotTopic(mstHotTopicVoList);

        insertWordCodeList.clear();
        mstSenWordRelationRefineVoList.clear();
        relationWordRefineListMap.clear();
        insertRelationRefineVoList.clear();
        mstHotTopicVoList.clear();
        wordCodeSet.clear();
        oriWordCodeSet.clear();
    }

    /**
     * Returns true as soon as any code starts with prefix; an empty set gives false.
     */
    private static boolean hasCategoryPrefix(Set<String> categoryCodeSet, String prefix) {
        for (String code : categoryCodeSet) {
            if (code.startsWith(prefix)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Loads the sentence, category, word, ontology and taxonomy dictionary singletons in that
     * order, printing the formatted running time after each, then starts the services and a heap
     * monitor.
     */
    public static void main(String[] args) {
        RunningTime time = new RunningTime();

        System.out.println("Sentence Start");
        SentenceDictionary.getInstance();
        System.out.println("Sentence Complete");

        System.out.println(TimeUtil.getTimeValue(time.getRunningTime()));

        System.out.println("Category Start");
        CategoryDictionary.getInstance();
        System.out.println("Category Complete");

        System.out.println(TimeUtil.getTimeValue(time.getRunningTime()));

        System.out.println("Word Start");
        WordDictionary.getInstance();
        System.out.println("WordComplete");

        System.out.println(TimeUtil.getTimeValue(time.getRunningTime()));

        System.out.println("Ontology Start");
        OntologyDictionary.getInstance();
        System.out.println("Ontology Complete");

        System.out.println(TimeUtil.getTimeValue(time.getRunningTime()));

        System.out.println("Taxonomy Start");
        TaxonomyDictionary.getInstance();
        System.out.println("Taxonomy Complete");

        System.out.println(TimeUtil.getTimeValue(time.getRunningTime()));

        WordRefineService wordRefineService = new WordRefineService();
        // Each service is put in the START state before start() is called.
        wordRefineService.setState(Service.State.START);
        wordRefineService.start();

        WordRefineDataDeleteService wordRefineDataDeleteService = new WordRefineDataDeleteService();
        wordRefineDataDeleteService.setState(Service.State.START);
        wordRefineDataDeleteService.start();

        // Heap monitor: created by the main thread, it is non-daemon, prints used, free, total and
        // max heap in megabytes every 60 seconds and never ends, so the JVM keeps running.
        new Thread() {
            @Override
            public void run() {
                while (true) {
                    // mb is 1048576, so byte counts divided by it give megabytes.
                    double mb = 1024 * 1024L;
                    Runtime runtime = Runtime.getRuntime();

                    System.out.println("##### Heap utilization statistics [MB] #####");

                    // Used memory is the heap allocated so far minus its free part.
                    System.out.println("Used Memory:" + ((double) runtime.totalMemory() - (double) runtime.freeMemory()) / mb);
                    System.out.println("Free Memory:" + (double) runtime.freeMemory() / mb);
                    System.out.println("Total Memory:" + ((double) runtime.totalMemory()) / mb);
                    System.out.println("Max Memory:" + ((double) runtime.maxMemory()) / mb);

                    try {
                        // An interrupt or any other exception during the sleep is ignored, and the
                        // loop goes straight on to the next print.
                        Thread.sleep(60000);
                    } catch (Exception e) {/* Ignored */
                    }
                }
            }
        }.start();
    }
}
