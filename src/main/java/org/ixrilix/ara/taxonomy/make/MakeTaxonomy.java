/*
 * Rebuilds the stored word list of one taxonomy from its documents and records progress while
 * doing so. make() reads the comparison-group setting and hands over to make(String[]), which
 * loads category settings through the select DAO, text-mines the taxonomy's documents and any
 * comparison-group documents into WordMining, writes corpus totals, replaces the
 * TB_ARA_TAXONOMY_WORD rows while keeping user-registered words, and can rebuild the word relation
 * table. Call setAuto before make so the automatic selectors take part. destroy() may be called
 * from another thread and stops make at its next check. patternWordSet, useWordCount,
 * isEssentialWordIn and documentList are filled by make and read through getters.
 */
package org.ixrilix.ara.taxonomy.make;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.AnalysisGroup;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordStructure;
import org.ixrilix.ara.datamining.textmining.dictionary.word.util.DisuseWordUtil;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.wordmining.WordMining;
import org.ixrilix.ara.datamining.wordmining.WordStatistics;
import org.ixrilix.ara.datamining.wordmining.WordStatisticsRelation;
import org.ixrilix.ara.taxonomy.TaxonomyDictionary;
import org.ixrilix.ara.taxonomy.learn.topic.TaxonomyTopicStateUpdateVo;
import org.ixrilix.ara.taxonomy.make.auto.AutoType;
import org.ixrilix.ara.taxonomy.make.auto.AutoWord;
import org.ixrilix.ara.taxonomy.make.auto.essentialword.AutoEssentialWordFactory;
import org.ixrilix.ara.taxonomy.make.auto.kscore.AutoKScore;
import org.ixrilix.ara.taxonomy.make.auto.kscore.AutoKScoreFactory;
import org.ixrilix.ara.taxonomy.make.auto.patternword.AutoPatternWordFactory;
import org.ixrilix.ara.taxonomy.make.dao.MakeTaxonomySelectDao;
import org.ixrilix.ara.taxonomy.make.vo.MakeTaxonomyCategoryVo;
import org.ixrilix.ara.taxonomy.make.vo.MakeTaxonomyWordVo;
import org.ixrilix.ara.taxonomy.make.vo.TaxonomyWordRelationVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.time.RunningTime;
import org.ixrilix.common.time.TimeUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.meta.tables.TB_ARA_TAXONOMY_WORD;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 분류명 :  분류 만들기<br>
 * 그이상:  분류 만들기 자동 학습이나 수동 학습 대상<br>
 */
public class MakeTaxonomy {

	private static final Logger logger = LoggerFactory.getLogger(MakeTaxonomy.class);

	/** 관련단어 순위 */
	private static final int RELATION_RANK = 7;
	/** 분류 코드 */
	private final String taxonomyCode;

	/**
	 * DAO used to read category settings and algorithm values; destroy() sets it to null, so make
	 * reads it into a local first.
	 */
	private MakeTaxonomySelectDao selectDao;

	/**
	 * Number of pending word rows that triggers a batch insert; stays 100000 when the config value
	 * is missing or not an integer.
	 */
	private int maxCommitCount = 100000;

	/**
	 * Read once in the constructor and passed to both the main and the comparison-group
	 * WordMining.
	 */
	private final boolean isNewWord;

	/**
	 * Refreshes configuration before reading it, so a new instance picks up the current commit
	 * size and new-word flag.
	 */
	public MakeTaxonomy(String taxonomyCode) {
		this.taxonomyCode = taxonomyCode;
		Config.memoryUpdate();
		try {
			// A parse failure is only logged and the default commit size is kept, so construction
			// never fails on this key.
			maxCommitCount = Integer.parseInt(Config.getConfig("application.rdb.max.commit.count"));
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		isNewWord = Config.getBoolean("taxonomy.new.word.use.flag", false);
		selectDao = JDBCDaoFactory.getDao(MakeTaxonomySelectDao.class);
	}

	/**
	 * The three auto selectors stay null until setAuto is called; make then treats them as
	 * selecting nothing.
	 */
	private AutoKScore autoKScore = null;

	private AutoWord autoPatternWord = null;

	private AutoWord autoEssentialWord = null;

	/**
	 * Builds all three selectors for the given type; the pattern and essential-word factories
	 * receive this instance.
	 */
	public void setAuto(AutoType autoType) {
		autoKScore = AutoKScoreFactory.newAuctoKScore(autoType);
		autoPatternWord = AutoPatternWordFactory.newAuctoPatterWord(this, autoType);
		autoEssentialWord = AutoEssentialWordFactory.newEssentialWord(this, autoType);
	}

	/**
	 * Volatile so a destroy() from another thread is seen by the loop in make, which checks it
	 * between stages and returns early without writing the COMPLETE state.
	 */
	private volatile boolean isDestroy = false;

	/**
	 * Total number of progress steps; each stage writes "step/jobLevel", for example "3/8" at the
	 * INSERT_WORD stage.
	 */
	private int jobLevel = 8;

	/**
	 * Only raises the flag and drops the DAO; a make already running stops at its next isDestroy
	 * check, not at once.
	 */
	public void destroy() {
		isDestroy = true;
		selectDao = null;
	}

	/**
	 * Codes of words the auto pattern selector chose and that were not marked disused; filled
	 * during make and exposed through getPatternWordSet.
	 */
	private Set<String> patternWordSet = new HashSet<String>();

	public Set<String> getPatternWordSet() {
		return patternWordSet;
	}

	/**
	 * Becomes true once make meets any essential word and is never reset by this class.
	 */
	private boolean isEssentialWordIn = false;

	public boolean isEssentialWordIn() {
		return isEssentialWordIn;
	}

	/**
	 * Counts words marked in use by the K-score selector or kept as user words, each word counted
	 * at most once per make call.
	 */
	private int useWordCount = 0;

	/**
	 * The taxonomy documents loaded by the most recent make call; null before make reaches the
	 * loading step.
	 */
	private List<Document> documentList;

	public int getUseWordCount() {
		return useWordCount;
	}

	/**
	 * Returns at once after destroy(). Otherwise the comparison-group setting decides whether
	 * group codes are collected before the full build runs.
	 */
	public void make() {
		if (isDestroy) {
			return;
		}
		// Stays null when comparison groups are switched off or none are registered.
		String[] comparisonGroupArray = null;
		// 단어 추출 하기 위한 비교군 사용 정보 가져오기
		String comparisonGroupUseValue = JDBCUtil
				.getResultOne("SELECT FG_CGRP_USE FROM TB_ARA_TAXONOMY_CATEGORY WHERE CD_TAXONOMY ='" + taxonomyCode + "'");

		// Any value other than "N" enables the lookup of comparison-group codes.
		if (!comparisonGroupUseValue.equals("N")) {
			// 비교군의 그룹 코드 조회
			List<String> comparisonGroupList = JDBCUtil
					.getList("SELECT CD_TAXONOMY_CGRP FROM TB_ARA_TAXONOMY_COMPARE_GRP WHERE CD_TAXONOMY='" + taxonomyCode + "' AND FG_DEL='N'");

			// An empty result leaves the array null instead of passing an empty array.
			if (comparisonGroupList.size() > 0) {
				comparisonGroupArray = comparisonGroupList.toArray(new String[comparisonGroupList.size()]);
			}
		}
		make(comparisonGroupArray);
	}


	/**
	 * Runs the stages in a fixed order: settings, document mining, totals, word rows, optional
	 * relations, completion. Each stage first writes its step number and name to the category row,
	 * so an early return leaves FG_COMPLETE at "L" with the last step reached.
	 */
	public void make(String[] comparisonGroupArray) {
		logger.info(taxonomyCode + " Topic Make Start");

		// Meta 데이터 가져오기 시작 TB_ARA_TAXONOMY_CATEGORY
		JDBCUtil.execute("UPDATE TB_ARA_TAXONOMY_CATEGORY SET FG_COMPLETE='L' WHERE CD_TAXONOMY ='"+taxonomyCode+"'");
		if (isDestroy) {
			return;
		}
		// Copies the field into a local so a destroy() that runs after this check cannot null the
		// DAO while it is still in use.
		MakeTaxonomySelectDao selectDao = this.selectDao;
		if (selectDao == null) {
			return;
		}

		// With no category row there is nothing to build, so make returns before any progress
		// state is written.
		MakeTaxonomyCategoryVo makeTaxonomyCategoryVo = selectDao.getMakeTaxonomyCategoryVo(taxonomyCode);

		if (makeTaxonomyCategoryVo == null) {
			return;
		}
		// 비사용 분류 설정
		// 비사용 분류 사용시 하위 분류까지 제외(FG_DISUSE_CATEGORY_GROUP_USE)
		List<String> disuseCategoryCodeList = JDBCUtil
				.getList("SELECT CD_CATEGORY FROM TB_ARA_TAXONOMY_DISUSE_CATE WHERE CD_TAXONOMY ='" + taxonomyCode + "' AND FG_DEL='N'");

		String[] categoryCodeArray = null;
		// The array stays null when no disuse categories exist, and DisuseWordUtil receives that
		// null.
		if (disuseCategoryCodeList.size() > 0) {
			categoryCodeArray = disuseCategoryCodeList.toArray(new String[disuseCategoryCodeList.size()]);
		}

		// The group-use flag decides whether subcategories of the listed disuse categories are
		// excluded as well.
		Set<String> disuseSet = DisuseWordUtil.getDisuseWordCodeSet(categoryCodeArray, makeTaxonomyCategoryVo.getFG_DISUSE_CATEGORY_GROUP_USE());

		// An empty set takes the place of null so the contains checks below need no null guard.
		if (disuseSet == null) {
			disuseSet = Collections.emptySet();
		}

		// 사용자 정의 알고리즘 1,2 정보 가져오기
		// TB_ARA_ALGORITM
		boolean isUserAlgoritm1 = false;
		String userAlgoritm1 = null;
		// A user algorithm is applied only when its code is set and the lookup returns an
		// algorithm value; either missing leaves the flag false.
		if (makeTaxonomyCategoryVo.getCD_USER_ALGORITM1() != null) {

			userAlgoritm1 = selectDao.getAlgoritmValue(makeTaxonomyCategoryVo.getCD_USER_ALGORITM1());
			if (userAlgoritm1 != null) {
				isUserAlgoritm1 = true;
			}
		}

		boolean isUserAlgoritm2 = false;
		String userAlgoritm2 = null;
		if (makeTaxonomyCategoryVo.getCD_USER_ALGORITM2() != null) {
			userAlgoritm2 = selectDao.getAlgoritmValue(makeTaxonomyCategoryVo.getCD_USER_ALGORITM2());
			if (userAlgoritm2 != null) {
				isUserAlgoritm2 = true;
			}
		}

		// Only the exact value "Y" turns this on; null or any other value leaves it off.
		boolean isImportantWordOnloy = false;

		if (makeTaxonomyCategoryVo.getFG_IMPORTANT_WORD_ONLY() != null && makeTaxonomyCategoryVo.getFG_IMPORTANT_WORD_ONLY().equals("Y")) {
			isImportantWordOnloy = true;
		}

		// Meta 데이터 가져오기 끝
		// TB_ARA_TAXONOMY_CATEGORY (END)


		// 단어 추출 시작
		WordMining wordMining = new WordMining();

		// The main WordMining is set up before any document is analysed, and the comparison-group
		// instance gets the same options further down.
		wordMining.setNewWord(isNewWord);
		if (isImportantWordOnloy) {
			wordMining.setImportOnly();
		}
		wordMining.setCompoundInWordExtract(makeTaxonomyCategoryVo.getFG_COMPOUND_IN_WORD_EXT());
		if (isDestroy) {
			return;
		}

		// This one progress object is reused for every stage; only its level, state and topic
		// fields change between updates.
		TaxonomyTopicStateUpdateVo updateVo = new TaxonomyTopicStateUpdateVo();

		updateVo.setCD_TAXONOMY(taxonomyCode);
		updateVo.setVAR_LEARN_TOPIC_LEVEL("0/" + Integer.toString(jobLevel));
		updateVo.setFG_COMPLETE("L");
		updateVo.setVAL_LEARN_TOPIC("GET_DOC");
		// Step 0 (GET_DOC) is recorded before the documents are fetched.
		JDBCVoUtil.update(updateVo, false);

		// 문서 데이터 가져오기
		documentList = TaxonomyDictionary.getDocumentList(taxonomyCode, false);

		// With no documents the job is marked complete at step 8/8 and the word table is left
		// untouched.
		if (documentList.size() == 0) {
			updateVo.setFG_COMPLETE("Y");
			updateVo.setVAL_LEARN_TOPIC("COMPLETE");
			updateVo.setVAR_LEARN_TOPIC_LEVEL(Integer.toString(jobLevel) + "/" + Integer.toString(jobLevel));

			JDBCVoUtil.update(updateVo, false);
			logger.info(taxonomyCode + " Topic Make End Document is null");
			return;
		}
		logger.debug(taxonomyCode + " document size: " + documentList.size());
		// 문서 데이터 가져오기 끝

		// 비교군 문서 가져오기
		List<Document> cgDocumentList = TaxonomyDictionary.getComparisonGroupDocumentList(taxonomyCode, false);

		// Step 1 (TEXT_MINING) covers mining both the taxonomy and the comparison-group documents.
		updateVo.setVAR_LEARN_TOPIC_LEVEL("1/" + Integer.toString(jobLevel));
		updateVo.setFG_COMPLETE("L");
		updateVo.setVAL_LEARN_TOPIC("TEXT_MINING");
		JDBCVoUtil.update(updateVo, false);

		for (Document document : documentList) {
			// Disuse removal is turned off during mining so disused words still reach the
			// statistics; they are flagged later instead of dropped.
			document.setDisuseRemove(false);
			try {
				TextMining.mining(document);
			} catch (Exception e) {
				logger.error(document.getId());
				logger.error(ExceptionUtil.getStackTrace(e));
				// A document that fails text mining is logged by id and skipped, so one bad
				// document does not stop the build.
				continue;
			}
			wordMining.analysis(document);
		}

		logger.debug(taxonomyCode + " mining complete");
		if (isDestroy) {
			return;
		}
		// True only when comparison-group documents were actually found, regardless of the codes
		// passed to this method.
		boolean isComparisonGroup = false;
		// 비교군 분석
		WordMining comparisonGroupWordMining = null;
		if (cgDocumentList.size() > 0) {
			isComparisonGroup = true;
			comparisonGroupWordMining = new WordMining();
			// comparisonGroup에서도 변경된 옵션 적용되도록 설정
			comparisonGroupWordMining.setNewWord(isNewWord);
			if (isImportantWordOnloy) {
				comparisonGroupWordMining.setImportOnly();
			}
			comparisonGroupWordMining.setCompoundInWordExtract(makeTaxonomyCategoryVo.getFG_COMPOUND_IN_WORD_EXT());
			for (Document document : cgDocumentList) {
				document.setDisuseRemove(false);
				try {
					TextMining.mining(document);
				} catch (Exception e) {
					logger.error(document.getId());
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				}
				comparisonGroupWordMining.analysis(document);
			}
			// The comparison-group statistics are attached before setWordStatisticsPointSum so the
			// scores computed there can take them into account.
			wordMining.setComparisonGroupWordMining(comparisonGroupWordMining);
		}

		// 비교군 설정과 값 계산
		wordMining.setWordStatisticsPointSum();

		// 음절 통계 분석
		wordMining.makeSyllableResult();

		if (isDestroy) {
			return;
		}

		// Writes the noun total, document total and sentence total, plus the comparison-group
		// totals when a group was mined.
		StringBuilder updateBuilder = new StringBuilder();
		updateBuilder.append("UPDATE TB_ARA_TAXONOMY_CATEGORY SET CNT_TOTAL_WORD=" + wordMining.getTotalWordCount(WordClass.NOUN));
		updateBuilder.append(" , CNT_TOTAL_CONTENTS=" + wordMining.getTotalDocumentCount());
		updateBuilder.append(" , CNT_TOTAL_SENTENCE=" + wordMining.getTotalSentenceCount());
		if (isComparisonGroup) {
			updateBuilder.append(" , CNT_CG_TOTAL_WORD=" + comparisonGroupWordMining.getTotalWordCount(WordClass.NOUN));
			updateBuilder.append(" , CNT_CG_TOTAL_CONTENTS=" + comparisonGroupWordMining.getTotalDocumentCount());
			updateBuilder.append(" , CNT_CG_TOTAL_SENTENCE=" + comparisonGroupWordMining.getTotalSentenceCount());
		}
		updateBuilder.append(" WHERE CD_TAXONOMY ='" + taxonomyCode + "'");

		JDBCUtil.execute(updateBuilder.toString());

		updateVo.setVAR_LEARN_TOPIC_LEVEL("2/" + Integer.toString(jobLevel));
		updateVo.setFG_COMPLETE("L");
		updateVo.setVAL_LEARN_TOPIC("DELETE_WORD");
		JDBCVoUtil.update(updateVo, false);

		// Resolves a driver class name when one is configured and loadable, and otherwise falls
		// back to the configured database type.
		String databaseTypeOrFullPackage = Config.getDatabaseDriverClass();

		if (databaseTypeOrFullPackage == null || databaseTypeOrFullPackage.trim().equals("")) {

			// 드라이버가 없는 경우 타입을 설정해서 드라이버값을 유추
			databaseTypeOrFullPackage = Config.getDatabaseType();
		}
		try {
			Class.forName(databaseTypeOrFullPackage);
		} catch (ClassNotFoundException e) {
			databaseTypeOrFullPackage = Config.getDatabaseType();
		}

		// 데이터 삭제 (시작)

		Map<String, MakeTaxonomyWordVo> saveWordMap = new HashMap<String, MakeTaxonomyWordVo>();

		// A single database timestamp is used as the last-update time for every kept user word.
		long time = Database.getDateTime();

		// Holds the user-registered words that are re-inserted right after the delete, keeping
		// them in the table through the rebuild.
		List<MakeTaxonomyWordVo> newWordList = new LinkedList<MakeTaxonomyWordVo>();

		// 중요 단어만 (분류를 사용하는 사용자가 등록한 단어)
		List<TB_ARA_TAXONOMY_WORD> saveTaxonomyWordList = JDBCVoUtil.getResultList(
				TB_ARA_TAXONOMY_WORD.class, "CD_TAXONOMY='" + taxonomyCode + "' AND FG_DEL='N' AND FG_USER='Y' AND FG_USE ='Y'");

		// 열외 : DB 업데이트 제외 작업
		for (TB_ARA_TAXONOMY_WORD word : saveTaxonomyWordList) {
			// Only code, syllable, class and first registration date are carried over from the
			// stored row; the statistics fields are filled later if the word is mined again.
			MakeTaxonomyWordVo makeTaxonomyWordVo = new MakeTaxonomyWordVo();
			makeTaxonomyWordVo.setCD_TAXONOMY(word.getCD_TAXONOMY());
			makeTaxonomyWordVo.setCD_WORD(word.getCD_WORD());
			makeTaxonomyWordVo.setWORD_SYLLABLE_KO(word.getWORD_SYLLABLE_KO());
			makeTaxonomyWordVo.setWORD_CLASS(word.getWORD_CLASS());
			makeTaxonomyWordVo.setFG_USER("Y");
			makeTaxonomyWordVo.setFG_USE("Y");
			makeTaxonomyWordVo.setFG_MODULE("N");
			makeTaxonomyWordVo.setDT_REG_FST(word.getDT_REG_FST());
			makeTaxonomyWordVo.setDT_UPT_LAST(time);
			// Indexed by word code so the mining loop can find whether a mined word was
			// user-registered.
			saveWordMap.put(word.getCD_WORD(), makeTaxonomyWordVo);
			newWordList.add(makeTaxonomyWordVo);
		}
		// 데이터 삭제
		logger.debug(taxonomyCode + " data delete");

		// Removes every word row of this taxonomy, including the user rows just read, which is why
		// those rows were copied into memory first.
		JDBCUtil.execute("DELETE FROM TB_ARA_TAXONOMY_WORD WHERE CD_TAXONOMY ='" + taxonomyCode + "'");
		logger.debug("delete complete TB_ARA_TAXONOMY_WORD -> rowCount: "
				+ JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_ARA_TAXONOMY_WORD WHERE CD_TAXONOMY ='" + taxonomyCode + "'"));
		// 데이터 삭제 (끝)


		// 사용자가 지정한 단어부터 넣기 (시작)
		// 열외 부분 DB 저장
		JDBCVoUtil.insert(newWordList);
		// 사용자가 지정한 단어부터 넣기 (끝)


		updateVo.setVAR_LEARN_TOPIC_LEVEL("3/" + Integer.toString(jobLevel));
		// Step 3 (INSERT_WORD) is recorded after the user words are back in the table.
		updateVo.setFG_COMPLETE("L");
		updateVo.setVAL_LEARN_TOPIC("INSERT_WORD");
		JDBCVoUtil.update(updateVo, false);

		// The user-word lists are no longer needed; saveWordMap still holds the same objects for
		// the lookup below.
		newWordList.clear();
		saveTaxonomyWordList.clear();


		// 자동 분석 데이터 삽입
		Collection<WordStatistics> wordStatisticsCollection = wordMining.getWordStatisticsCollection();
		// Buffers new word rows so they are inserted in batches of maxCommitCount.
		List<MakeTaxonomyWordVo> makeTaxonomyWordVoList = new ArrayList<MakeTaxonomyWordVo>();

		if (isDestroy) {
			return;
		}

		// The essential-word selector is called only for its effect on the statistics; its
		// returned set is not kept.
		if (autoEssentialWord != null) {
			autoEssentialWord.getWordCodeSet(wordStatisticsCollection);
		}

		// Missing selectors yield empty sets, so the membership checks in the loop simply never
		// match.
		Set<String> kscoreSet = null;
		Set<String> autoPatternWordSet = null;
		if (autoKScore == null) {
			kscoreSet = Collections.emptySet();
		} else {
			kscoreSet = autoKScore.getKScoreCodeSet(wordStatisticsCollection);
		}

		if (autoPatternWord == null) {
			autoPatternWordSet = Collections.emptySet();
		} else {
			autoPatternWordSet = autoPatternWord.getWordCodeSet(wordStatisticsCollection);
		}

		// 자동 분석 데이터 업데이트 작업 시작

		for (WordStatistics wordStatistics : wordStatisticsCollection) {

			// Builds one row per mined word, copying counts and scores from its statistics.
			MakeTaxonomyWordVo makeTaxonomyWordVo = new MakeTaxonomyWordVo();
			makeTaxonomyWordVo.setCD_TAXONOMY(taxonomyCode);
			makeTaxonomyWordVo.setWORD_SYLLABLE_KO(wordStatistics.getDictionaryWord().getSyllable());
			makeTaxonomyWordVo.setCD_WORD(wordStatistics.getWordCode());

			// A word in the disuse set is flagged unless it is essential.
			if (disuseSet.contains(wordStatistics.getWordCode())) {
				// 분류별 비사용 단어 설정
				if (!wordStatistics.isEssentialWord()) {
					makeTaxonomyWordVo.setFG_DISUSE("Y");
				}
			}

			// 복합명사의 경우 처리
			if (wordStatistics.getWord().isCompound()) {
				// A compound word is flagged as disused when any of its parts is in the disuse
				// set, even when the compound itself is essential.
				WordStructure[] wordStructureArray = wordStatistics.getWord().getWordStructureArray();

				for (WordStructure wordStructure : wordStructureArray) {
					if (disuseSet.contains(wordStructure.getWordSplit().getWordCode())) {
						makeTaxonomyWordVo.setFG_DISUSE("Y");
						break;
					}
				}
			}
			// Any essential word raises isEssentialWordIn for the getter.
			if (wordStatistics.isEssentialWord()) {
				makeTaxonomyWordVo.setFG_ESSENTIAL_WORD("Y");
				makeTaxonomyWordVo.setFG_USE("Y");
				// 필수 단어가 존재하면 True
				isEssentialWordIn = true;
			} else {
				makeTaxonomyWordVo.setFG_ESSENTIAL_WORD("N");
			}

			makeTaxonomyWordVo.setWORD_CLASS(wordStatistics.getWordClassValue());
			// Starts at 1.0 for every mined word; a kept user word later takes the value from its
			// saved entry.
			makeTaxonomyWordVo.setREVISE_WORD(1.0);

			makeTaxonomyWordVo.setCNT_WORD(wordStatistics.getCount());
			makeTaxonomyWordVo.setCNT_CONTENTS(wordStatistics.getDocumentCount());
			// 통계적으로 음절 적용 여부
			if (wordStatistics.isSyllableSearch()) {
				makeTaxonomyWordVo.setFG_SYLLABLE_SEARCH("Y");
			} else {
				makeTaxonomyWordVo.setFG_SYLLABLE_SEARCH("N");
			}
			// 비교군 처리
			if (isComparisonGroup) {
				// 동일한 단어가 존재하면
				WordStatistics comparisonGroupWordStatistics = comparisonGroupWordMining.getWordStatistics(wordStatistics.getWordCode());
				// A word missing from the comparison group leaves these counts unset.
				if (comparisonGroupWordStatistics != null) {
					makeTaxonomyWordVo.setCNT_CG_WORD(comparisonGroupWordStatistics.getCount());
					makeTaxonomyWordVo.setCNT_CG_CONTENTS(comparisonGroupWordStatistics.getDocumentCount());
				}
			}

			// Each score passes through getPoint so NaN is stored as null and an infinite value as
			// a fixed marker.
			makeTaxonomyWordVo.setAVG_DISTRIBUTION(getPoint(wordStatistics.getAverageDistribution()));
			makeTaxonomyWordVo.setPT_ARA_SCORE(getPoint(wordStatistics.getScore()));
			makeTaxonomyWordVo.setPT_TFIDF(getPoint(wordStatistics.getBTFIDF()));

			makeTaxonomyWordVo.setPT_BTF(getPoint(wordStatistics.getBTF()));

			makeTaxonomyWordVo.setPT_NTF1(getPoint(wordStatistics.getNTF1()));
			makeTaxonomyWordVo.setPT_NTF2(getPoint(wordStatistics.getNTF2()));

			makeTaxonomyWordVo.setPT_NBTF(getPoint(wordStatistics.getNBTF()));
			makeTaxonomyWordVo.setPT_NNTF1(getPoint(wordStatistics.getNNTF1()));

			makeTaxonomyWordVo.setPT_NNTF2(getPoint(wordStatistics.getNNTF2()));

			// Marks the row as produced by the module rather than by a user; FG_USE starts as Y
			// only for essential words.
			makeTaxonomyWordVo.setFG_MODULE("Y");
			// 중요도
			makeTaxonomyWordVo.setFG_USER("N");
			makeTaxonomyWordVo.setFG_USE(wordStatistics.isEssentialWord() ? "Y" : "N");
			makeTaxonomyWordVo.setCNT_ACTION_LEARN(wordStatistics.getActionLearnCount());

			Set<AnalysisGroup> analysisGroupSet = wordStatistics.getWord().getAnalysisGroupSet();

			// A word can belong to several analysis groups, so more than one of the person, place
			// and job flags may be set.
			for (AnalysisGroup analysisGroup : analysisGroupSet) {
				if (analysisGroup == AnalysisGroup.PERSON) {
					makeTaxonomyWordVo.setFG_PERSON("Y");
				} else if (analysisGroup == AnalysisGroup.PLACE) {
					makeTaxonomyWordVo.setFG_PLACE("Y");
				} else if (analysisGroup == AnalysisGroup.JOB) {
					makeTaxonomyWordVo.setFG_JOB("Y");
				}
			}

			// 관련단어 형태소인지 유무
			if (WordDictionary.isRecommend(wordStatistics.getWord().getWordClass())) {
				// The recommend flag depends only on the word class, according to WordDictionary.
				makeTaxonomyWordVo.setFG_RECOMMEND("Y");
			}

			// 관련단어 이면서 추천인'사람'인지 유무
			if (wordStatistics.getWord().getWordClass() == WordClass.RECOMMEND_PERSON) {
				// The person flag is also set when the word class itself is the recommended-person
				// class.
				makeTaxonomyWordVo.setFG_PERSON("Y");
			}

			// 복합명사
			if (wordStatistics.getWord().isCompound()) {
				makeTaxonomyWordVo.setFG_COMPOUND("Y");
			}

			makeTaxonomyWordVo.setCNT_SUBJECTIVE(wordStatistics.getSubjectCount());
			makeTaxonomyWordVo.setCNT_DESCRIPTION(wordStatistics.getDescriptionCount());
			makeTaxonomyWordVo.setCNT_DETERMINER(wordStatistics.getDeterminerCount());
			makeTaxonomyWordVo.setCNT_OBJECTIVE(wordStatistics.getObjectCount());
			makeTaxonomyWordVo.setCNT_SUB(wordStatistics.getSubCount());
			makeTaxonomyWordVo.setCNT_APPELLATION(wordStatistics.getAppellationCount());
			makeTaxonomyWordVo.setCNT_ADVERBIAL(wordStatistics.getAdverbialCount());
			makeTaxonomyWordVo.setCNT_QUOTATION(wordStatistics.getQuotationCount());
			makeTaxonomyWordVo.setCNT_HABIT(wordStatistics.getHabitCount());
			makeTaxonomyWordVo.setCNT_FIRST_NOUN(wordStatistics.getFirstNounCount());
			makeTaxonomyWordVo.setCNT_POSTPOSITIONS(wordStatistics.getPostpositionsNearCount());
			makeTaxonomyWordVo.setCNT_VERB_NEAR(wordStatistics.getVerbNearCount());
			makeTaxonomyWordVo.setCNT_ADJECTIVE_NEAR(wordStatistics.getAdjectiveNearCount());
			makeTaxonomyWordVo.setCNT_ORIGINAL(wordStatistics.getOriginalCount());
			makeTaxonomyWordVo.setCNT_TITLE(wordStatistics.getTitleCount());

			makeTaxonomyWordVo.setCNT_FINAL(wordStatistics.getFinalCount());
			makeTaxonomyWordVo.setCNT_REVERSE(wordStatistics.getReverseCount());
			makeTaxonomyWordVo.setCNT_EXCEPTION(wordStatistics.getExceptionCount());
			makeTaxonomyWordVo.setPT_DW_SUM(wordStatistics.getNTF2Sum());
			makeTaxonomyWordVo.setCNT_CG_WORD(wordStatistics.getComparisonGroupWordCount());
			makeTaxonomyWordVo.setCNT_CG_CONTENTS(wordStatistics.getComparisonGroupDocumentCount());
			makeTaxonomyWordVo.setPT_WORD_SUMMARY(wordStatistics.getSummaryPoint());
			makeTaxonomyWordVo.setCNT_ACTION_WORD(wordStatistics.getActionCount());
			makeTaxonomyWordVo.setCNT_IMPORTANT_SENTENCE(wordStatistics.getImportantSentenceCount());

			// User algorithm scores are computed only when the algorithm value was found earlier.
			if (isUserAlgoritm1) {
				makeTaxonomyWordVo.setPT_USER_ALGORITM1(getPoint(wordStatistics.getCalculusResult(userAlgoritm1)));
			}
			if (isUserAlgoritm2) {
				makeTaxonomyWordVo.setPT_USER_ALGORITM2(getPoint(wordStatistics.getCalculusResult(userAlgoritm2)));
			}
			makeTaxonomyWordVo.setPT_ARA_PROB(getPoint(wordStatistics.getScoreProbability()));
			makeTaxonomyWordVo.setPT_BTF_PROB(getPoint(wordStatistics.getBTFProbability()));
			makeTaxonomyWordVo.setPT_TFIDF_PROB(getPoint(wordStatistics.getBTFIDFProbability()));

			makeTaxonomyWordVo.setPT_NTF1_PROB(getPoint(wordStatistics.getNTF1Probability()));
			makeTaxonomyWordVo.setPT_NTF2_PROB(getPoint(wordStatistics.getNTF2Probability()));
			makeTaxonomyWordVo.setPT_NBTF_PROB(getPoint(wordStatistics.getNBTFProbability()));
			makeTaxonomyWordVo.setPT_NNTF1_PROB(getPoint(wordStatistics.getNNTF1Probability()));
			makeTaxonomyWordVo.setPT_NNTF2_PROB(getPoint(wordStatistics.getNNTF2Probability()));
			makeTaxonomyWordVo.setPT_LDA(getPoint(wordStatistics.getLDA()));
			makeTaxonomyWordVo.setPT_LDA_PROB(getPoint(wordStatistics.getLDAProbability()));
			makeTaxonomyWordVo.setCNT_SYLLABLE(wordStatistics.getSyllableCount());
			makeTaxonomyWordVo.setCNT_SYLLABLE_CONTENTS(wordStatistics.getSyllableDocumentCount());
			makeTaxonomyWordVo.setCNT_SEARCH_TOPIC(wordStatistics.getSearchTopicCount());

			// Non-null when the word was registered by a user before this run.
			MakeTaxonomyWordVo saveTaxonomyWordVo = saveWordMap.get(wordStatistics.getWordCode());

			boolean isAdd = true;
			// Prevents a word that is both K-score selected and user-registered from being counted
			// twice in useWordCount.
			boolean isUseWordPlus = false;

			// Only words not flagged as disused can be switched on by the K-score selector or
			// marked for pattern learning.
			if (makeTaxonomyWordVo.getFG_DISUSE().equals("N")) {
				if (kscoreSet.contains(wordStatistics.getWordCode())) {
					makeTaxonomyWordVo.setFG_USE("Y");

					// 사용단어 건수
					useWordCount++;
					isUseWordPlus = true;
				}

				if (autoPatternWordSet.contains(wordStatistics.getWordCode())) {
					makeTaxonomyWordVo.setFG_TEXT_PATTERN_LEARN("Y");
					patternWordSet.add(wordStatistics.getWordCode());
				}
			}

			// A user word keeps its user flag and registration date and is always in use; it is
			// counted once, either here or in the K-score branch.
			if (saveTaxonomyWordVo != null) {
				if (!isUseWordPlus) {
					// 사용단어 건수
					useWordCount++;
				}
				// 중요 단어만 (분류를 사용하는 사용자가 등록한 단어)
				makeTaxonomyWordVo.setREVISE_WORD(saveTaxonomyWordVo.getREVISE_WORD());
				makeTaxonomyWordVo.setFG_USE("Y");
				makeTaxonomyWordVo.setFG_USER("Y");
				makeTaxonomyWordVo.setDT_REG_FST(saveTaxonomyWordVo.getDT_REG_FST());
				// The user row was already inserted after the delete, so it is updated in place
				// and not added to the insert batch.
				JDBCVoUtil.update(makeTaxonomyWordVo, false);
				isAdd = false;
			}

			if (isAdd) {
				makeTaxonomyWordVoList.add(makeTaxonomyWordVo);
			}
			// Flushes once the buffer reaches the commit size; for example, with 100000 the
			// 100000th pending row triggers an insert and the buffer is cleared.
			if (maxCommitCount <= makeTaxonomyWordVoList.size()) {
				insertList(makeTaxonomyWordVoList);
				makeTaxonomyWordVoList.clear();
			}
		}
		// 자동 분석 데이터 업데이트 작업 끝
		if (isDestroy) {
			return;
		}
		// Remaining rows below the commit size are inserted here; insertList skips an empty list.
		saveWordMap.clear();
		saveWordMap = null;
		insertList(makeTaxonomyWordVoList);
		makeTaxonomyWordVoList.clear();
		makeTaxonomyWordVoList = null;


		// 관련단어 구성
		if (makeTaxonomyCategoryVo.getFG_TOPIC_REL().equals("Y")) {
			// Steps 4 to 6 run only when FG_TOPIC_REL is "Y"; otherwise the progress jumps from
			// step 3 to step 7.
			if (isDestroy) {
				return;
			}
			// The DELETE_REL state is written after the delete has finished.
			updateVo.setVAR_LEARN_TOPIC_LEVEL("4/" + Integer.toString(jobLevel));
			updateVo.setFG_COMPLETE("L");
			updateVo.setVAL_LEARN_TOPIC("DELETE_REL");

			// TB_ARA_TAXONOMY_WORD_REL 삭제 시작
			String sql = "DELETE FROM TB_ARA_TAXONOMY_WORD_REL WHERE CD_TAXONOMY = '" + taxonomyCode + "'";
			JDBCUtil.execute(sql);

			logger.info("delete complete TB_ARA_TAXONOMY_WORD_REL -> rowCount: "
					+ JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_ARA_TAXONOMY_WORD_REL WHERE CD_TAXONOMY ='" + taxonomyCode + "'"));

			JDBCVoUtil.update(updateVo, false);
			// TB_ARA_TAXONOMY_WORD_REL 삭제 끝


			updateVo.setVAR_LEARN_TOPIC_LEVEL("5/" + Integer.toString(jobLevel));
			updateVo.setFG_COMPLETE("L");
			updateVo.setVAL_LEARN_TOPIC("MAKE_REL");
			JDBCVoUtil.update(updateVo, false);

			List<TaxonomyWordRelationVo> taxonomyWordRelationVoList = new ArrayList<TaxonomyWordRelationVo>();
			// Relations are computed only here, after the word rows are saved, and only when
			// relation output is enabled.
			wordMining.makeRelation();

			for (WordStatistics wordStatistics : wordStatisticsCollection) {
				// 비사용 단어
				if (disuseSet.contains(wordStatistics.getWordCode())) {
					// Disused words get no relation rows, either as the source word or as the
					// related word.
					continue;
				}

				// Asks for up to RELATION_RANK related words per word.
				WordStatisticsRelation[] relationArray = wordStatistics.getRelationArray(RELATION_RANK);
				for (WordStatisticsRelation wordStatisticsRelation : relationArray) {
					// 비사용 관계단어
					if (!disuseSet.contains(wordStatisticsRelation.getWordStatistics().getWordCode())) {

						// Each row records the word pair with both syllables, both classes and
						// their co-occurrence count.
						TaxonomyWordRelationVo taxonomyWordRelationVo = new TaxonomyWordRelationVo();
						taxonomyWordRelationVo.setCD_TAXONOMY(taxonomyCode);
						taxonomyWordRelationVo.setCD_WORD(wordStatistics.getWordCode());
						taxonomyWordRelationVo.setCD_WORD_R(wordStatisticsRelation.getWordStatistics().getWordCode());
						taxonomyWordRelationVo.setWORD_SYLLABLE(wordStatistics.getDictionaryWord().getSyllable());
						taxonomyWordRelationVo.setWORD_SYLLABLE_R(wordStatisticsRelation.getWordStatistics().getDictionaryWord().getSyllable());
						taxonomyWordRelationVo.setWORD_CLASS(wordStatistics.getWordClassValue());
						taxonomyWordRelationVo.setWORD_CLASS_R(wordStatisticsRelation.getWordStatistics().getWordClassValue());
						taxonomyWordRelationVo.setCNT_WORD_RELATION(wordStatisticsRelation.getCount());
						taxonomyWordRelationVoList.add(taxonomyWordRelationVo);
					}
				}
			}

			if (isDestroy) {
				return;
			}

			// All relation rows are built in memory and then inserted with a single insertList
			// call.
			updateVo.setVAR_LEARN_TOPIC_LEVEL("6/" + Integer.toString(jobLevel));
			updateVo.setFG_COMPLETE("L");
			updateVo.setVAL_LEARN_TOPIC("INSERT_REL");
			JDBCVoUtil.update(updateVo, false);

			if (isDestroy) {
				return;
			}
			insertList(taxonomyWordRelationVoList);

			taxonomyWordRelationVoList.clear();
			taxonomyWordRelationVoList = null;
		}

		// Step 7 (MAKE_VECTOR) is recorded and followed by the completion update once no destroy
		// has been requested.
		updateVo.setVAR_LEARN_TOPIC_LEVEL("7/" + Integer.toString(jobLevel));
		updateVo.setFG_COMPLETE("L");
		updateVo.setVAL_LEARN_TOPIC("MAKE_VECTOR");
		JDBCVoUtil.update(updateVo, false);

		if (isDestroy) {
			return;
		}

		// Step 8 sets FG_COMPLETE to "Y" and the topic to COMPLETE, the same end state as the
		// no-document case.
		updateVo.setVAR_LEARN_TOPIC_LEVEL("8/" + Integer.toString(jobLevel));
		updateVo.setFG_COMPLETE("Y");
		updateVo.setVAL_LEARN_TOPIC("COMPLETE");
		JDBCVoUtil.update(updateVo, false);


		logger.info(taxonomyCode + " Topic Make End");
	}

	/**
	 * Prepares a score for storage: null and NaN become null, positive or negative infinity
	 * becomes -1.111111, and any finite value such as 0.5 is returned unchanged.
	 */
	private Double getPoint(Double point) {

		if (point == null) {
			return null;
		}

		if (Double.isInfinite(point)) {
			return -1.111111;
		}
		if (Double.isNaN(point)) {
			return null;
		} else {
			return point;
		}
	}

	/**
	 * Returns the documents from the last make call, already mined.
	 */
	public List<Document> getDocumentList() {
		return documentList;
	}

	/**
	 * Synchronized on the class, so inserts from all MakeTaxonomy instances in the JVM run one at
	 * a time; an empty list is never passed to JDBCVoUtil.
	 */
	public synchronized static <T> void insertList(List<T> voClassList) {
		if (voClassList.size() > 0) {
			JDBCVoUtil.insert(voClassList);
		}
	}

	public String getTaxonomyCode() {
		return taxonomyCode;
	}

	public static void main(String[] args) {

		RunningTime time = new RunningTime();
		// Metadata must be initialised before a MakeTaxonomy is built, because the constructor and
		// make rely on configuration and database access.
		Ixrilix.initMeta();

		System.out.println(TimeUtil.getTimeValue(time.getRunningTime()));

		// Builds one fixed taxonomy code with no auto selectors set, then prints the elapsed time
		// again.
		MakeTaxonomy makeTaxonomy = new MakeTaxonomy("T005003");
		makeTaxonomy.make();
		System.out.println(TimeUtil.getTimeValue(time.getRunningTime()));
	}

}
