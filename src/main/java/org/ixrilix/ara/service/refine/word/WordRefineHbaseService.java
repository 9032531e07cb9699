/*
 * Runs an hourly refinement job over collected documents. Each cycle takes the one-hour window
 * after the stored end time, mines every document in it, and writes word, topic and channel
 * statistics through the DAO. work drives the cycle: it sends each collect code's documents to
 * analysis in chunks, sends each category, collect code and polarity group to topicExtract, and
 * stores the new end time last. The disuse word set is shared state, refreshed at the start of
 * each cycle and read by both helpers. The hot word set passed to topicExtract is both read and
 * extended by it, so the NEGATIVE, POSITIVE and ALL calls for one group see each other's results.
 */
package org.ixrilix.ara.service.refine.word;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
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
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.file.FileExportService;
import org.ixrilix.common.service.IxrilixService;
import org.ixrilix.common.service.Service;
import org.ixrilix.common.time.RunningTime;
import org.ixrilix.common.time.TimeUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The constructor gives the base service this id and a 15000 ms cycle, and work does the whole
 * refinement for one window.
 */
public class WordRefineHbaseService extends IxrilixService {
	private static Logger logger = LoggerFactory.getLogger(WordRefineHbaseService.class);

	/**
	 * Polarity labels written to CD_CATEGORY3 of channel rows, recording which document subset
	 * (negative, positive or all) produced each row.
	 */
	public static final String ALL = "ALL";
	public static final String POSITIVE = "POSITIVE";
	public static final String NEGATIVE = "NEGATIVE";

	/**
	 * Passed to the base constructor as this service's id.
	 */
	private static final String serviceId = "WordRefineService";

	/**
	 * Chunk size for analysis when a window holds more than this many rows in total; see the
	 * worked example in work.
	 */
	private final int sumCount = 1000;

	private WordRefineDao dao;
	/**
	 * End of the window being processed, recomputed at the start of each work call as the stored
	 * start plus one hour.
	 */
	private Long lastEndTime = null;
	/**
	 * Word codes excluded from every extraction; loaded in the constructor and reloaded each
	 * cycle, so database changes take effect without a restart.
	 */
	private Set<String> disuseWordCodeSet;
	/**
	 * Cap on ranked entries per list in topicExtract; because the check runs before the increment,
	 * up to 101 entries pass per list.
	 */
	private final int EXTRACT_COUNT = 100;

	/**
	 * Supplies extra hot word codes for a category code, collect code and window start; merged
	 * into the hot set before each group's topic extraction.
	 */
	private RankWordStore rankWordStore;

	/**
	 * Collect codes handed to every CategoryDocument built in work.
	 */
	private final String[] collectCodeArray = { "S001001", "S001002", "S001003", "S001004", "S001005", "S002001",
			"S002002", "S002003", "S002004", "S002005", "S001005001" };
	/**
	 * Categories that receive topic extraction; a document joins a category only if its mined
	 * category set contains that exact code.
	 */
	private final String[] categoryCodeArray = { "U215001001", "U215001002", "U215001003", "U215001005", "U215001006",
			"U215001007", "U215001008", "U215001009", "U215004001", "U215005001", "U215006001", "U215007004", "U224" };

	/**
	 * The DAO is bound to "HBASE", and the disuse list is loaded here so it is ready before the
	 * first cycle runs.
	 */
	public WordRefineHbaseService() {
		super(serviceId);
		this.dao = JDBCDaoFactory.getDao(WordRefineDao.class, "HBASE");
		disuseWordCodeSet = new HashSet<>();
		List<String> disuseWordCodeList = dao.getDisuseWordCodeList();
		if (disuseWordCodeList.size() > 0) {
			disuseWordCodeSet.addAll(disuseWordCodeList);
		}
		rankWordStore = new RankWordStore();
		// 15000 ms between cycles; a cycle that finds the window not yet closed returns early and
		// simply tries again on the next one.
		setCycleMilleSecond(15000);
	}

	@Override
	public void work() {
		// The window starts at the last stored end time and ends one hour later; for example, a
		// stored 10:00 gives a window of 10:00 to 11:00.
		Long startTime = dao.getLastEndTime();
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(startTime);
		calendar.add(Calendar.HOUR, 1);
		lastEndTime = calendar.getTimeInMillis();
		// Upper bound the window end may not pass: the configured module limit date when one is
		// set, otherwise the database's current time.
		long tempDate = 0;
		String moduleLimitStr = Config.getModuleLimitDate();
		if (moduleLimitStr != null && !moduleLimitStr.equals("")) {
			try {
				// "yyyyMMdd" parses to the start of that day in the default time zone, so with a
				// limit date the job catches up to that midnight and then stops advancing; if
				// parsing fails, tempDate stays 0 and every cycle returns at the check below.
				tempDate = new SimpleDateFormat("yyyyMMdd").parse(Config.getModuleLimitDate()).getTime();
			} catch (ParseException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}

		} else {
			tempDate = Database.getDateTime();
		}
		// The whole window must lie before the bound: with a database time of 10:59 and a window
		// end of 11:00 the method returns, and the stored end time is untouched, so the same
		// window is retried.
		if (lastEndTime > tempDate) {
			logger.info("Refine Time Not Yet..");
			return;
		}
		// Filled per category and collect pair in the loop below and cleared after each pair.
		Set<String> hotWordCodeSet = new HashSet<>();
		List<String> hotKeyWordList = dao.getHotWordList();

		// Reloaded every cycle so the exclusions used by analysis and topicExtract match the
		// database.
		disuseWordCodeSet.clear();
		List<String> disuseWordCodeList = dao.getDisuseWordCodeList();
		if (disuseWordCodeList.size() > 0) {
			disuseWordCodeSet.addAll(disuseWordCodeList);
		}

		// Groups documents by collect code for analysis; this grouping is independent of the
		// category grouping built alongside it.
		Map<String, List<Document>> collectCodeListMap = new HashMap<>();

		List<CollectDataMstVo> collectDataMstList = dao.getCollectDataMstList(startTime, lastEndTime);
		Map<String, CategoryDocument> categoryDocumentMap = new HashMap<>();

		// One fresh CategoryDocument per category code each cycle, so no documents carry over
		// between windows.
		for (String categoryCode : categoryCodeArray) {
			categoryDocumentMap.put(categoryCode, new CategoryDocument(categoryCode, collectCodeArray));
		}

		Collection<CategoryDocument> categoryDocumentCollection = categoryDocumentMap.values();
		for (CollectDataMstVo collectDataMstVo : collectDataMstList) {
			Document document = AnalysisDataFactory.collectMstToDocument(collectDataMstVo);
			// Mining must run first, because it fills the category result read on the next line.
			TextMining.mining(document);

			CategoryDocumentResult categoryDocumentResult = document.getCategoryDocumentResult();
			Set<String> categoryCodeSet = categoryDocumentResult.getCategorySet();
			// A document with any category code starting with "U204" is left out of both the
			// category grouping and the collect code grouping.
			boolean isContinue = false;
			for (String categoryCode : categoryCodeSet) {
				if (categoryCode.startsWith("U204")) {
					isContinue = true;
					break;
				}
			}
			if (!isContinue) {
				// A document is added to every listed category it belongs to, so it can appear in
				// several groups.
				for (CategoryDocument categoryDocument : categoryDocumentCollection) {
					if (categoryCodeSet.contains(categoryDocument.getCategoryCode())) {
						categoryDocument.addDocument(document);
					}
				}

				// Creates the list for a collect code on its first document.
				List<Document> collectCodeList = collectCodeListMap.get(collectDataMstVo.getCD_COLLECT());
				if (collectCodeList == null) {
					collectCodeList = new ArrayList<>();
					collectCodeListMap.put(collectDataMstVo.getCD_COLLECT(), collectCodeList);
				}
				collectCodeList.add(document);
			}
		}
		Set<String> collectCodeSet = collectCodeListMap.keySet();
		for (String collectCode : collectCodeSet) {
			List<Document> collectCodeList = collectCodeListMap.get(collectCode);

			// Chunking depends on the total row count of the window, not on this collect code's
			// list; with 800 rows in total, every list is analyzed whole.
			if (collectDataMstList.size() <= sumCount) {
				analysis(collectCodeList, collectCode, startTime, lastEndTime);
			} else {
				// Example with 2500 documents for one collect code: analysisCount is 2 and size is
				// 1, so the loop analyzes 0 to 1000 and the final call takes 1000 to 2500. With
				// 400 documents for this code but more than 1000 in total: analysisCount is 0,
				// size is -1, the loop is skipped, and the whole list goes to one call.
				int analysisCount = collectCodeList.size() / sumCount;
				int size = analysisCount - 1;
				for (int i = 0; i < size; i++) {
					analysis(collectCodeList.subList(sumCount * i, sumCount * (i + 1)), collectCode, startTime,
							lastEndTime);
				}

				// Resets the -1 case to 0 so the subList start index below is not negative.
				if (size == -1) {
					size = 0;
				}
				analysis(collectCodeList.subList(size * sumCount, collectCodeList.size()), collectCode, startTime,
						lastEndTime);
			}
		}

		// Topic extraction runs for each category and each of its CollectDocuments, on the
		// negative, positive and total lists in turn.
		for (CategoryDocument categoryDocument : categoryDocumentCollection) {
			List<CollectDocument> collectDocumentList = categoryDocument.getCollectDocumentList();
			for (CollectDocument collectDocument : collectDocumentList) {
				List<Document> totalDocumentList = collectDocument.getTotalList();

				// The hot set for this pair is the database hot keywords plus the rank store's
				// words for this category, collect code and window start.
				hotWordCodeSet.addAll(hotKeyWordList);
				hotWordCodeSet.addAll(rankWordStore.getRankWordCodeSet(categoryDocument.getCategoryCode(),
						collectDocument.getCollectCode(), startTime));

				// Order matters: each topicExtract call adds its result words to hotWordCodeSet,
				// so the POSITIVE call also sees NEGATIVE's words, and ALL sees both.
				topicExtract(collectDocument.getNegativeList(), categoryDocument.getCategoryCode(),
						collectDocument.getCollectCode(), startTime, lastEndTime, NEGATIVE, hotWordCodeSet);
				topicExtract(collectDocument.getPositiveList(), categoryDocument.getCategoryCode(),
						collectDocument.getCollectCode(), startTime, lastEndTime, POSITIVE, hotWordCodeSet);
				topicExtract(totalDocumentList, categoryDocument.getCategoryCode(), collectDocument.getCollectCode(),
						startTime, lastEndTime, ALL, hotWordCodeSet);

				// Cleared so the next pair starts only from its own hot keywords and rank words.
				hotWordCodeSet.clear();
			}
		}

		// The end time is stored only after every group has been written; if an exception escapes
		// earlier, the stored time does not advance.
		dao.updateLastEndTime(lastEndTime);
	}

	/**
	 * Mines the given documents afresh, ranks topic words and single nouns, appends hot words
	 * found in these documents, and inserts channel topic rows, one channel summary row and
	 * document-word link rows. An empty list returns before any DAO call. The caller's
	 * hotWordCodeSet is extended with every result word.
	 */
	private void topicExtract(List<Document> documentList, String categoryCode, String collectCode, long startTime,
			long endTime, String pnType, Set<String> hotWordCodeSet) {
		if (documentList.size() == 0) {
			return;
		}
		logger.info("topicExtract");

		WordPointCase wordPointCase = WordPointCaseFactory.newWordPointCase(categoryCode, collectCode);
		// Timer started here, so SEC_ANALYSIS covers mining and selection up to when the summary
		// row is filled.
		RunningTime runTime = new RunningTime();
		WordMining wordMining = new WordMining();
		// One WordMining accumulates over all the documents, so counts and scores are per group
		// rather than per document.
		for (Document document : documentList) {
			wordMining.analysis(document);
		}
		// One group id is shared by every row written in this call.
		String analysisGroupId = dao.getChannelGroupId();
		CategoryDictionary category = CategoryDictionary.getInstance();

		Set<String> topicWordCodeSet = new HashSet<>();
		// Topic words from the mined group; disuse codes are skipped before anything is recorded
		// for them.
		List<TopicWordStatistics> topicList = wordMining.makeTopic(true);
		List<MstChannelTopicVo> nounChannelTopicVoList = new ArrayList<>();
		List<ChnCompoundTopic> compoundChannelTopicList = new ArrayList<>();

		for (TopicWordStatistics topicWordStatistics : topicList) {
			if (disuseWordCodeSet.contains(topicWordStatistics.getWordCode())) {
				continue;
			}

			// Recorded so the second pass does not emit a topic word again as a plain word, and
			// the hot word step skips it.
			topicWordCodeSet.add(topicWordStatistics.getWordCode());

			MstChannelTopicVo mstChannelTopicVo = new MstChannelTopicVo();
			mstChannelTopicVo.setCD_WORD(topicWordStatistics.getWordCode());
			mstChannelTopicVo.setWORD_SYLLABLE_KO(topicWordStatistics.getDictionaryWord().getSyllable());
			mstChannelTopicVo.setCNT_TOPIC_TOTAL(topicWordStatistics.getTotalCount());
			mstChannelTopicVo.setCNT_TOPIC(topicWordStatistics.getCount());
			mstChannelTopicVo.setLV_COMPOUND((topicWordStatistics.getTopicLevel()));
			mstChannelTopicVo.setCNT_CONTENTS(topicWordStatistics.getDocumentCount());
			mstChannelTopicVo.setCNT_CONTENTS_TOTAL(topicWordStatistics.getTotalDocumentCount());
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

			mstChannelTopicVo.setCD_COLLECT(collectCode);

			mstChannelTopicVo.setDT_MST_START(startTime);
			mstChannelTopicVo.setDT_MST_END(endTime);

			// FG_CATEGORY_WORD is "Y" when the category dictionary marks the code as a domain
			// category word, and "N" otherwise.
			if (category.isDomainCategoryWord(topicWordStatistics.getWordCode())) {
				mstChannelTopicVo.setFG_CATEGORY_WORD("Y");
			} else {
				mstChannelTopicVo.setFG_CATEGORY_WORD("N");
			}

			mstChannelTopicVo.setFG_TOPIC("Y");
			mstChannelTopicVo.setID_ANALYSIS_GROUP(analysisGroupId);
			mstChannelTopicVo.setCD_CATEGORY1(categoryCode);
			mstChannelTopicVo.setCD_CATEGORY3(pnType);
			mstChannelTopicVo.setDT_MST_START(startTime);
			mstChannelTopicVo.setDT_MST_END(endTime);
			mstChannelTopicVo.setTP_DATE("H");
			mstChannelTopicVo.setCD_COLLECT(collectCode);
			mstChannelTopicVo.setCNT_REPLY(topicWordStatistics.getReplyCount());
			mstChannelTopicVo.setCNT_VIEW(topicWordStatistics.getViewCount());
			// Pairs the row with its Word so the word's structure can later give the component
			// codes of a chosen topic.
			ChnCompoundTopic chnCompoundWord = new ChnCompoundTopic();
			chnCompoundWord.setMstChannelTopicVo(mstChannelTopicVo);
			chnCompoundWord.setWord(topicWordStatistics.getWord());
			compoundChannelTopicList.add(chnCompoundWord);

		}
		// Second pass over every mined word that is neither disused nor already a topic word.
		Collection<WordStatistics> wordStatisticsCollection = wordMining.getWordStatisticsCollection();
		Set<String> addWordSet = new HashSet<>();
		for (WordStatistics wordStatistics : wordStatisticsCollection) {
			if (disuseWordCodeSet.contains(wordStatistics.getWordCode())
					|| topicWordCodeSet.contains(wordStatistics.getWordCode())) {
				continue;
			}
			WordClass wordClass = wordStatistics.getWord().getWordClass();
			// A word qualifies if the point case for this category and collect code accepts it, or
			// if it is a domain category word that is a noun or a compound.
			if (wordPointCase.isWord(wordStatistics) || (category.isDomainCategoryWord(wordStatistics.getWordCode())
					&& (wordClass == WordClass.NOUN || wordStatistics.getWord().isCompound()))) {
				MstChannelTopicVo mstChannelTopicVo = makeTopicVo(wordStatistics);
				if (category.isDomainCategoryWord(wordStatistics.getWordCode())) {
					mstChannelTopicVo.setFG_CATEGORY_WORD("Y");
				} else {
					mstChannelTopicVo.setFG_CATEGORY_WORD("N");
				}
				mstChannelTopicVo.setWORD_SYLLABLE_KO(wordStatistics.getDictionaryWord().getSyllable());
				mstChannelTopicVo.setID_ANALYSIS_GROUP(analysisGroupId);
				mstChannelTopicVo.setCD_CATEGORY1(categoryCode);
				mstChannelTopicVo.setCD_CATEGORY3(pnType);
				mstChannelTopicVo.setDT_MST_START(startTime);
				mstChannelTopicVo.setDT_MST_END(endTime);
				mstChannelTopicVo.setCD_COLLECT(collectCode);
				mstChannelTopicVo.setTP_DATE("H");
				mstChannelTopicVo.setCNT_REPLY(wordStatistics.getReplyCount());
				mstChannelTopicVo.setCNT_VIEW(wordStatistics.getViewCount());
				// Only non-compound nouns enter the noun list that is ranked below.
				if (wordStatistics.getWord().getWordClass() == WordClass.NOUN
						&& !wordStatistics.getWord().isCompound()) {
					nounChannelTopicVoList.add(mstChannelTopicVo);
				}
			}
		}

		// Summary row for this group; CNT_MST is the number of documents mined.
		MstChannelVo mstChannelVo = new MstChannelVo();
		mstChannelVo.setID_ANALYSIS_GROUP(analysisGroupId);
		mstChannelVo.setCD_CATEGORY1(categoryCode);
		mstChannelVo.setCD_CATEGORY3(pnType);
		mstChannelVo.setDT_MST_START(startTime);
		mstChannelVo.setDT_MST_END(endTime);
		mstChannelVo.setCD_COLLECT(collectCode);
		mstChannelVo.setSEC_ANALYSIS(runTime.getRunningTime());
		mstChannelVo.setCNT_MST(documentList.size());
		mstChannelVo.setTP_DATE("H");

		List<MstChannelTopicVo> resultTopicList = new ArrayList<>();
		Set<String> compoundSplitWordSet = new HashSet<>();
		int count = 0;
		// Rank.getRankIndex returns ranks mapped to lists of entries, and this loop walks them in
		// the map's iteration order.
		LinkedHashMap<Integer, List<ChnCompoundTopic>> rankCompoundListMap = Rank
				.getRankIndex(compoundChannelTopicList, EXTRACT_COUNT, 0);
		Set<Integer> rankSet = rankCompoundListMap.keySet();
		for (Integer rank : rankSet) {
			List<ChnCompoundTopic> rankCompondList = rankCompoundListMap.get(rank);
			for (ChnCompoundTopic chnCompoundTopic : rankCompondList) {
				// The count is checked before it is incremented, so at most 101 compound topics
				// are taken; break leaves only the inner list, and each later list stops at its
				// first element.
				if (count > EXTRACT_COUNT) {
					break;
				}
				count++;
				resultTopicList.add(chnCompoundTopic.getMstChannelTopicVo());
				addWordSet.add(chnCompoundTopic.getMstChannelTopicVo().getCD_WORD());
				// Component codes of each chosen topic are collected so that a noun already inside
				// a chosen topic is not listed again on its own.
				WordStructure[] wordStructureArray = chnCompoundTopic.getWord().getWordStructureArray();
				for (WordStructure wordStructure : wordStructureArray) {
					compoundSplitWordSet.add(wordStructure.getWordSplit().getWordCode());
				}
			}
		}

		List<MstChannelTopicVo> rankNounChannelTopicVoList = new ArrayList<>();
		// Example: if a chosen topic is made of codes A and B, the noun rows for A and B are
		// dropped here and the noun row for C is kept.
		for (MstChannelTopicVo mstChannelTopicVo : nounChannelTopicVoList) {
			if (compoundSplitWordSet.contains(mstChannelTopicVo.getCD_WORD())) {
				continue;
			} else {
				rankNounChannelTopicVoList.add(mstChannelTopicVo);
			}
		}

		LinkedHashMap<Integer, List<MstChannelTopicVo>> rankWordListMap = Rank.getRankIndex(rankNounChannelTopicVoList,
				EXTRACT_COUNT, 0);

		// The counter is reset, so nouns get their own cap of up to 101 entries.
		count = 0;
		rankSet = rankWordListMap.keySet();
		for (Integer rank : rankSet) {
			List<MstChannelTopicVo> rankWordList = rankWordListMap.get(rank);
			for (MstChannelTopicVo rankWord : rankWordList) {
				if (count > EXTRACT_COUNT) {
					break;
				}
				count++;
				resultTopicList.add(rankWord);
				addWordSet.add(rankWord.getCD_WORD());
			}
		}

		// Hot words are added last, and only if they were mined in this group, were not already
		// added and are not topic words; a null WordStatistics means the word did not occur here.
		for (String hotWordCode : hotWordCodeSet) {
			if (addWordSet.contains(hotWordCode) || topicWordCodeSet.contains(hotWordCode)) {
				continue;
			}
			WordStatistics wordStatistics = wordMining.getWordStatistics(hotWordCode);
			if (wordStatistics == null) {
				continue;
			}
			MstChannelTopicVo mstChannelTopicVo = makeTopicVo(wordStatistics);
			if (category.isDomainCategoryWord(wordStatistics.getWordCode())) {
				mstChannelTopicVo.setFG_CATEGORY_WORD("Y");
			} else {
				mstChannelTopicVo.setFG_CATEGORY_WORD("N");
			}
			mstChannelTopicVo.setWORD_SYLLABLE_KO(wordStatistics.getDictionaryWord().getSyllable());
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

		// One link row per document id in which a result word occurs, taken from that word's
		// distribution.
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

		// Result words are fed back into the caller's set, which changes the hot words seen by
		// later calls for the same pair.
		for (MstChannelTopicVo mstChannelTopicVo : resultTopicList) {
			hotWordCodeSet.add(mstChannelTopicVo.getCD_WORD());
		}

		logger.info("resultTopicList");
		// Inserts the topic rows, then the summary row, then the link rows, all sharing
		// analysisGroupId.
		dao.inseratChannelTopic(resultTopicList);
		dao.insertMstChannelVo(mstChannelVo);
		dao.insertMstChnVo(mstChnVoList);
		addWordSet.clear();
		topicWordCodeSet.clear();
		resultTopicList.clear();
		mstChnVoList.clear();
	}

	/**
	 * Builds a non-topic row (FG_TOPIC "N") from plain WordStatistics. PT_TFIDF comes from
	 * getBTFIDF here, while topic rows use getTFIDF. The caller fills the group, category, window
	 * and collect fields.
	 */
	private MstChannelTopicVo makeTopicVo(WordStatistics wordStatistics) {
		MstChannelTopicVo mstChannelTopicVo = new MstChannelTopicVo();
		mstChannelTopicVo.setFG_TOPIC("N");
		mstChannelTopicVo.setCD_WORD(wordStatistics.getWordCode());
		mstChannelTopicVo.setWORD_CLASS(wordStatistics.getWordClassValue());
		mstChannelTopicVo.setCNT_TOPIC(wordStatistics.getCount());
		mstChannelTopicVo.setCNT_CONTENTS(wordStatistics.getDocumentCount());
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
	 * Mines one chunk of a collect code's documents, selects significant words by thresholds, and
	 * builds hot topic rows flagged by whether they contain a selected word; these rows are
	 * written with insertHotTopic. Sentence word rows, aggregated relation rows and a group row
	 * are also assembled from the same statistics.
	 */
	private void analysis(List<Document> documentList, String collectCode, long startTime, long endTime) {
		logger.info("analysis refine");

		RunningTime runningTime = new RunningTime();
		CategoryDictionary category = CategoryDictionary.getInstance();
		WordMining wordMining = new WordMining();

		Set<String> wordCodeSet = new HashSet<>();
		// The group id comes from getAnaslsGroupId, a different DAO call from the one topicExtract
		// uses.
		String analysisGroupId = dao.getAnaslsGroupId();
		List<MstAnalysisRefineVo> mstAnalysisRefineVoList = new ArrayList<>();
		for (Document document : documentList) {
			// Per-document timer, so the SEC_ANALYSIS of each refine row covers only that
			// document's mining.
			RunningTime mstRunningTime = new RunningTime();
			wordMining.analysis(document);
			MstAnalysisRefineVo mstAnalysisRefineVo = new MstAnalysisRefineVo();
			mstAnalysisRefineVo.setID_COLLECT_DATA_MST(document.getId());
			mstAnalysisRefineVo.setID_ANALYSIS_GROUP(analysisGroupId);
			mstAnalysisRefineVo.setFG_ANALYSIS("Y");
			mstAnalysisRefineVo.setSEC_ANALYSIS(mstRunningTime.getRunningTime());
			mstAnalysisRefineVoList.add(mstAnalysisRefineVo);
		}

		Collection<WordStatistics> wordStatisticsCollection = wordMining.getWordStatisticsCollection();
		for (WordStatistics wordStatistics : wordStatisticsCollection) {

			if (disuseWordCodeSet.contains(wordStatistics.getWordCode())) {
				continue;
			}
			WordClass wordClass = wordStatistics.getWord().getWordClass();
			// Selection rule. Example: NNTF2 0.03, one title occurrence, average distribution 2
			// and class NOUN gives a selected word. The same word with NNTF2 0.01 is selected only
			// if it is a domain category word. Both branches require NOUN, RECOMMEND_COMPOUND or
			// RECOMMEND_TOPIC.
			if ((wordStatistics.getNNTF2() > 0.02
					&& (wordStatistics.getObjectCount() > 0 || wordStatistics.getSubjectCount() > 0
							|| wordStatistics.getTitleCount() > 0 || wordStatistics.getFinalCount() > 0
							|| wordStatistics.getFirstNounCount() > 0)
					&& wordStatistics.getAverageDistribution() >= 2
					&& (wordClass == WordClass.NOUN || wordClass == WordClass.RECOMMEND_COMPOUND
							|| wordClass == WordClass.RECOMMEND_TOPIC))
					|| (category.isDomainCategoryWord(wordStatistics.getWordCode())
							&& (wordClass == WordClass.NOUN || wordClass == WordClass.RECOMMEND_COMPOUND
									|| wordClass == WordClass.RECOMMEND_TOPIC))) {
				wordCodeSet.add(wordStatistics.getWordCode());
			}
		}

		Collection<DocumentStatistics> documentStatisticsCollection = wordMining.documentCollections();
		List<MstSenWordCodeRefineVo> insertWordCodeList = new ArrayList<>();
		Map<String, List<RelationWordRefine>> relationWordRefineListMap = new HashMap<>();
		List<MstSenWordRelationRefineVo> mstSenWordRelationRefineVoList = new ArrayList<>();

		Set<String> topicWordCodeSet = new HashSet<>();
		// makeTopic is called with no argument here, unlike makeTopic(true) in topicExtract, and
		// topics are not filtered by the disuse set.
		List<TopicWordStatistics> topicList = wordMining.makeTopic();
		List<MstHotTopicVo> mstHotTopicVoList = new ArrayList<>();
		for (TopicWordStatistics topicWordStatistics : topicList) {
			topicWordCodeSet.add(topicWordStatistics.getWordCode());

			MstHotTopicVo mstHotTopicVo = new MstHotTopicVo();
			mstHotTopicVo.setWORD_SYLLABLE_KO(topicWordStatistics.getDictionaryWord().getSyllable());
			mstHotTopicVo.setCNT_TOPIC_TOTAL(topicWordStatistics.getTotalCount());
			mstHotTopicVo.setCNT_TOPIC(topicWordStatistics.getCount());
			mstHotTopicVo.setLV_COMPOUND((topicWordStatistics.getTopicLevel()));
			mstHotTopicVo.setCNT_CONTENTS(topicWordStatistics.getDocumentCount());
			mstHotTopicVo.setCNT_CONTENTS_TOTAL(topicWordStatistics.getTotalDocumentCount());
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
			mstHotTopicVo.setCD_WORD(topicWordStatistics.getWordCode());
			mstHotTopicVo.setWORD_CLASS(topicWordStatistics.getWord().getWordClass().toString());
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

			mstHotTopicVo.setCD_COLLECT(collectCode);

			mstHotTopicVo.setDT_MST_START(startTime);
			mstHotTopicVo.setDT_MST_END(endTime);

			if (category.isDomainCategoryWord(topicWordStatistics.getWordCode())) {
				mstHotTopicVo.setFG_CATEGORY_WORD("Y");
			} else {
				mstHotTopicVo.setFG_CATEGORY_WORD("N");
			}

			// FG_EXTRACT_WORD_IN is "Y" if any component code of the topic was selected above; for
			// example, topic codes [A, B] with B selected gives "Y".
			String[] wordCodeArray = topicWordStatistics.getWordCodeArray();
			boolean isExtractWord = false;

			for (String wordCode : wordCodeArray) {
				if (wordCodeSet.contains(wordCode)) {
					isExtractWord = true;
					break;
				}
			}
			if (isExtractWord) {
				mstHotTopicVo.setFG_EXTRACT_WORD_IN("Y");
			} else {
				mstHotTopicVo.setFG_EXTRACT_WORD_IN("N");
			}

			mstHotTopicVo.setID_ANALYSIS_GROUP(analysisGroupId);
			mstHotTopicVoList.add(mstHotTopicVo);
		}

		// For each document, sentence word rows are kept only for selected or topic codes.
		for (DocumentStatistics documentStatistics : documentStatisticsCollection) {
			Document document = documentStatistics.getDocument();
			List<MstSenWordCodeRefineVo> mstSenWordCodeRefineVoList = VisualDataManager
					.getWordCodeVoList(documentStatistics.getDocument(), MstSenWordCodeRefineVo.class);

			for (MstSenWordCodeRefineVo mstSenWordCodeRefineVo : mstSenWordCodeRefineVoList) {
				if (!wordCodeSet.contains(mstSenWordCodeRefineVo.getCD_WORD())
						&& !topicWordCodeSet.contains(mstSenWordCodeRefineVo.getCD_WORD())) {
					continue;
				}
				mstSenWordCodeRefineVo.setID_ANALYSIS_GROUP(analysisGroupId);
				insertWordCodeList.add(mstSenWordCodeRefineVo);
			}
			// Relation rows are gathered unfiltered here and filtered after aggregation below.
			mstSenWordRelationRefineVoList
					.addAll(VisualDataManager.getSenWordRelationVoList(document, MstSenWordRelationRefineVo.class));
		}

		// Sums CNT_WORD_RELATION per pair of word and related word; the related word is found by a
		// linear search, so the cost grows with the number of distinct related words per word.
		for (MstSenWordRelationRefineVo mstSenWordRelationRefineVo : mstSenWordRelationRefineVoList) {
			List<RelationWordRefine> relationWordRefineList = relationWordRefineListMap
					.get(mstSenWordRelationRefineVo.getCD_WORD());
			RelationWordRefine relationWordRefine = null;
			if (relationWordRefineList == null) {
				relationWordRefineList = new ArrayList<>();
				relationWordRefineListMap.put(mstSenWordRelationRefineVo.getCD_WORD(), relationWordRefineList);
			}

			for (RelationWordRefine relationWordRefineSearch : relationWordRefineList) {
				if (relationWordRefineSearch.getRelationWordCode()
						.equals(mstSenWordRelationRefineVo.getCD_WORD_RELATION())) {
					relationWordRefine = relationWordRefineSearch;
					break;
				}
			}

			if (relationWordRefine == null) {
				// WordClass.valueOf throws IllegalArgumentException if WORD_CLASS_R is not an enum
				// constant name, which ends this call before any insert.
				relationWordRefine = new RelationWordRefine(mstSenWordRelationRefineVo.getCD_WORD_RELATION(),
						WordClass.valueOf(mstSenWordRelationRefineVo.getWORD_CLASS_R()));
				relationWordRefineList.add(relationWordRefine);
			}

			relationWordRefine.plus(mstSenWordRelationRefineVo.getCNT_WORD_RELATION());

		}
		Set<String> oriWordCodeSet = relationWordRefineListMap.keySet();
		Set<String> extractRelationCodeSet = new HashSet<>();
		// Only selected words are considered. A pair is dropped if its average distribution is
		// below 2, or if the related word is a noun or recommend class and was not itself
		// selected; related words of other classes pass.
		for (String wordCode : oriWordCodeSet) {
			if (!wordCodeSet.contains(wordCode)) {
				continue;
			}
			List<RelationWordRefine> relationWordRefineList = relationWordRefineListMap.get(wordCode);
			for (RelationWordRefine relationWordRefine : relationWordRefineList) {

				if (relationWordRefine.getAverageDistribution() < 2) {
					continue;
				}

				if (!wordCodeSet.contains(relationWordRefine.getRelationWordCode())
						&& (relationWordRefine.getWordClass() == WordClass.NOUN
								|| WordDictionary.isRecommend(relationWordRefine.getWordClass()))) {
					continue;
				}
				// "‡" joins the two codes into one set key, and the lookup below must join them
				// the same way to match.
				extractRelationCodeSet.add(wordCode + "‡" + relationWordRefine.getRelationWordCode());
			}
		}
		List<MstSenWordRelationRefineVo> insertRelationRefineVoList = new ArrayList<>();
		for (MstSenWordRelationRefineVo mstSenWordRelationRefineVo : mstSenWordRelationRefineVoList) {
			if (extractRelationCodeSet.contains(
					mstSenWordRelationRefineVo.getCD_WORD() + "‡" + mstSenWordRelationRefineVo.getCD_WORD_RELATION())) {
				mstSenWordRelationRefineVo.setID_ANALYSIS_GROUP(analysisGroupId);
				insertRelationRefineVoList.add(mstSenWordRelationRefineVo);
			}
		}

		// Group row with the document count, window, total run time and group id of this chunk.
		CollectMstGroupVo collectMstGroupVo = new CollectMstGroupVo();
		collectMstGroupVo.setCNT_MST(documentList.size());
		collectMstGroupVo.setDT_MST_START(startTime);
		collectMstGroupVo.setDT_MST_END(endTime);
		collectMstGroupVo.setCD_COLLECT(collectCode);
		collectMstGroupVo.setSEC_ANALYSIS(runningTime.getRunningTime());
		collectMstGroupVo.setID_ANALYSIS_GROUP(analysisGroupId);
		// The hot topic rows are written here, then the working collections are cleared.
		dao.insertHotTopic(mstHotTopicVoList);
		insertWordCodeList.clear();
		mstSenWordRelationRefineVoList.clear();
		relationWordRefineListMap.clear();
		insertRelationRefineVoList.clear();
		mstHotTopicVoList.clear();
		wordCodeSet.clear();
		oriWordCodeSet.clear();
	}

	/**
	 * Loads the sentence, category, word, ontology and taxonomy dictionaries in that order,
	 * printing the cumulative elapsed time after each because the timer is never reset. It then
	 * starts this service, the data delete service and a file export service, followed by a heap
	 * monitor thread.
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
		WordRefineHbaseService wordRefineService = new WordRefineHbaseService();
		// The state is set to START before start() for each of the three services.
		wordRefineService.setState(Service.State.START);
		wordRefineService.start();

		WordRefineDataDeleteService wordRefineDataDeleteService = new WordRefineDataDeleteService();
		wordRefineDataDeleteService.setState(Service.State.START);
		wordRefineDataDeleteService.start();

		IxrilixService ms = new FileExportService("DashExportService");
		ms.setState(Service.State.START);
		// The export service runs on a 60-second cycle.
		ms.setCycleMilleSecond(1000 * 60);
		ms.start();

		// A non-daemon thread that loops forever prints heap figures in MB every minute, which
		// keeps the JVM running; exceptions during sleep are ignored.
		new Thread() {
			@Override
			public void run() {
				while (true) {
					// Divisor that turns the byte counts from Runtime into megabytes.
					double mb = 1024d * 1024d;
					// Getting the runtime reference from system
					Runtime runtime = Runtime.getRuntime();

					System.out.println("##### Heap utilization statistics [MB] #####");

					// Print used memory
					System.out.println("Used Memory:" + ((double) runtime.totalMemory() - (double) runtime.freeMemory())
							/ (mb));

					// Print free memory
					System.out.println("Free Memory:" + ((double) runtime.freeMemory() / (mb)));

					// Print total available memory
					System.out.println("Total Memory:" + ((double) runtime.totalMemory() / (mb)));

					// Print Maximum available memory
					System.out.println("Max Memory:" + ((double) runtime.maxMemory() / (mb)));

					try {
						Thread.sleep(1000 * 60);
					} catch (Exception e) {
						// Do nothing
					}
				}
			}
		}.start();
	}

}
