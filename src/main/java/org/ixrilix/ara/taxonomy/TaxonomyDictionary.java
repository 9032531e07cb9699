/*
 * Keeps one shared set of taxonomies built from the taxonomy tables and serves it to document
 * analysis. load and update are both synchronized and run sync, which edits the working map and
 * code set. Then, only when some taxonomy row changed, sync publishes fresh copies into volatile
 * fields that getTaxonomy and documentAnalysis read without locking. Each row kind keeps its own
 * high-water DT_UPT_LAST, so an update reads only rows newer than the newest already seen. The
 * static list methods stand apart from this state and build a new Taxonomy from the database on
 * each call.
 */
package org.ixrilix.ara.taxonomy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyDictionary;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.taxonomy.element.Taxonomy;
import org.ixrilix.ara.taxonomy.element.TaxonomyResult;
import org.ixrilix.ara.taxonomy.learn.vo.TaxonomyLearnDocVo;
import org.ixrilix.ara.taxonomy.vo.TaxonomyCategoryVo;
import org.ixrilix.ara.taxonomy.vo.TaxonomyCollectWeightVo;
import org.ixrilix.ara.taxonomy.vo.TaxonomyCompareGroupVo;
import org.ixrilix.ara.taxonomy.vo.TaxonomyObjectVo;
import org.ixrilix.ara.taxonomy.vo.TaxonomyOntologyVo;
import org.ixrilix.ara.taxonomy.vo.TaxonomySenRangeVo;
import org.ixrilix.ara.taxonomy.vo.TaxonomyWordVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.ixrilix.meta.MetaDataUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The taxonomies of TB_ARA_TAXONOMY_CATEGORY with their words, ontologies, objects, sentence
 * ranges and collect weights. TaxonomyMetaDataSynchronizer loads the live rows at start and then
 * every row changed since (deleted ones included), which the taxonomies apply one by one.
 */
public class TaxonomyDictionary {
	private static final Logger logger = LoggerFactory.getLogger(TaxonomyDictionary.class);

	/**
	 * A shared zero-length array. It is the start value of the published arrays and the type hint
	 * for toArray.
	 */
	private static final Taxonomy[] EMPTY_TAXONOMY_ARRAY = new Taxonomy[0];

	/**
	 * Eager singleton; the private constructor keeps every caller on this one instance.
	 */
	private static final TaxonomyDictionary instance = new TaxonomyDictionary();

	public static TaxonomyDictionary getInstance() {
		return instance;
	}

	private TaxonomyDictionary() {
	}

	/**
	 * Working state, touched only from sync and the helpers it calls, all under the lock that load
	 * and update hold.
	 */
	private final Map<String, Taxonomy> taxonomyMap = new HashMap<String, Taxonomy>();
	/**
	 * Holds codes rather than Taxonomy objects, so autoAnalysisArray is rebuilt from the live map
	 * on every taxonomy change.
	 */
	private final Set<String> autoAnalysisCodeSet = new HashSet<String>();
	/**
	 * Published views, each replaced whole by sync rather than edited in place, so readers need no
	 * lock.
	 */
	private volatile Map<String, Taxonomy> searchTaxonomyMap = new HashMap<String, Taxonomy>();
	private volatile Taxonomy[] taxonomyArray = EMPTY_TAXONOMY_ARRAY;
	private volatile Taxonomy[] autoAnalysisArray = EMPTY_TAXONOMY_ARRAY;

	/**
	 * Each field starts at 0. load ignores it, since it filters on FG_DEL instead, and then raises
	 * it to the newest time among the rows loaded.
	 */
	private long categoryTime = 0;
	private long wordTime = 0;
	private long ontologyTime = 0;
	private long objectTime = 0;
	private long senRangeTime = 0;
	private long collectWeightTime = 0;

	/**
	 * Lock-free read of the published map; an unknown code gives null.
	 */
	public Taxonomy getTaxonomy(String taxonomyCode) {
		return searchTaxonomyMap.get(taxonomyCode);
	}

	/**
	 * The results of the taxonomies the document belongs to, by taxonomy code. isAll false tries
	 * only the taxonomies set to analyse collected data automatically (FG_COL_DATA_AUTO_ANALYSIS).
	 */
	public Map<String, TaxonomyResult> documentAnalysis(Document document, boolean isAll) {
		// Reading the volatile field once gives one array for the whole loop, even if sync
		// publishes a new array meanwhile.
		Taxonomy[] taxonomyArray = isAll ? this.taxonomyArray : this.autoAnalysisArray;
		Map<String, TaxonomyResult> taxonomyResultMap = new HashMap<String, TaxonomyResult>();
		for (Taxonomy taxonomy : taxonomyArray) {
			TaxonomyResult taxonomyResult = taxonomy.documentAnalysis(document);
			// Only results that report isTaxonomy are kept, so a document fitting no taxonomy
			// gives an empty map.
			if (taxonomyResult.isTaxonomy()) {
				taxonomyResultMap.put(taxonomy.getCode(), taxonomyResult);
			}
		}
		return taxonomyResultMap;
	}

	/**
	 * The learning documents of the taxonomy (TB_ARA_TAXONOMY_MAKE_DOC), made with its current
	 * settings and mined when isMining. An unknown taxonomy gives an empty list.
	 */
	public static List<Document> getDocumentList(String taxonomyCode, boolean isMining) {
		List<Document> documentList = new ArrayList<Document>();
		List<TaxonomyCategoryVo> categoryVoList = JDBCVoUtil.getResultList(TaxonomyCategoryVo.class, "CD_TAXONOMY = ?",
				newCodeMap(taxonomyCode));
		// No category row with this code means no learning-document query and an empty list. The
		// query does not filter FG_DEL, so a row marked deleted is still found.
		if (categoryVoList.size() == 0) {
			return documentList;
		}
		// A fresh Taxonomy, not the shared one, that gets only the document-analysis settings of
		// the first category row, none of the other settings setTaxonomy applies.
		Taxonomy taxonomy = new Taxonomy(taxonomyCode);
		taxonomy.setDocumentAnalysis(categoryVoList.get(0));
		List<TaxonomyLearnDocVo> learnDocVoList = JDBCVoUtil.getResultList(TaxonomyLearnDocVo.class, "CD_TAXONOMY = ?",
				newCodeMap(taxonomyCode));
		for (TaxonomyLearnDocVo learnDocVo : learnDocVoList) {
			documentList.add(taxonomy.getDocument(learnDocVo, isMining));
		}
		return documentList;
	}

	/**
	 * The learning documents of every comparison group of the taxonomy (TB_ARA_TAXONOMY_COMPARE_GRP).
	 */
	public static List<Document> getComparisonGroupDocumentList(String taxonomyCode, boolean isMining) {
		List<Document> documentList = new ArrayList<Document>();
		List<TaxonomyCompareGroupVo> compareGroupVoList = JDBCVoUtil.getResultList(TaxonomyCompareGroupVo.class,
				"CD_TAXONOMY = ? AND FG_DEL = 'N'", newCodeMap(taxonomyCode));
		for (TaxonomyCompareGroupVo compareGroupVo : compareGroupVoList) {
			// Each group code is resolved as a taxonomy code through getDocumentList, so a code
			// without a category row adds nothing.
			documentList.addAll(getDocumentList(compareGroupVo.getCD_TAXONOMY_CGRP(), isMining));
		}
		return documentList;
	}

	/**
	 * Binds code to parameter 1, the single ? in each condition that uses this map.
	 */
	private static Map<Integer, PrepareStatementData> newCodeMap(String code) {
		PrepareStatementData prepareStatementData = new PrepareStatementData();
		prepareStatementData.setData(code);
		Map<Integer, PrepareStatementData> prepareStatementDataMap = new HashMap<Integer, PrepareStatementData>();
		prepareStatementDataMap.put(1, prepareStatementData);
		return prepareStatementDataMap;
	}

	/**
	 * Shares the lock with update, so two syncs never interleave on the working maps and times.
	 */
	synchronized void load() {
		sync(false);
		logger.debug("taxonomy load: " + taxonomyMap.size());
	}

	synchronized void update() {
		sync(true);
	}

	/**
	 * Applies the taxonomy rows first, as the word and ontology rows need the score type, then the
	 * other rows of known taxonomies. Ontology rows take their analysis from the ontology
	 * dictionary, which loads before.
	 */
	private void sync(boolean isUpdate) {
		// Insertion order is kept, and a taxonomy hit by many rows is finished only once at the
		// end.
		Set<Taxonomy> changeSet = new LinkedHashSet<Taxonomy>();
		// Only category rows set this. Word and other row changes alone leave the published views
		// as they are, because they alter Taxonomy objects the views already hold.
		boolean isTaxonomyChange = false;

		List<TaxonomyCategoryVo> categoryVoList = getChangeList(TaxonomyCategoryVo.class, isUpdate, categoryTime);
		// The time moves before the rows are applied. For example, rows at 100 and 250 with
		// categoryTime 200 move it to 250.
		categoryTime = getLastTime(categoryVoList, TaxonomyCategoryVo::getDT_UPT_LAST, categoryTime);
		for (TaxonomyCategoryVo categoryVo : categoryVoList) {
			isTaxonomyChange = true;
			setTaxonomy(categoryVo, changeSet);
		}

		List<TaxonomyWordVo> wordVoList = getChangeList(TaxonomyWordVo.class, isUpdate, wordTime);
		wordTime = getLastTime(wordVoList, TaxonomyWordVo::getDT_UPT_LAST, wordTime);
		for (TaxonomyWordVo wordVo : wordVoList) {
			// Rows whose taxonomy is not in the map are dropped. Their time has already been
			// passed, so they are not read again on the next update.
			Taxonomy taxonomy = getChangeTaxonomy(wordVo.getCD_TAXONOMY(), changeSet);
			if (taxonomy != null) {
				taxonomy.addWord(wordVo);
			}
		}

		OntologyDictionary ontologyDictionary = OntologyDictionary.getInstance();
		List<TaxonomyOntologyVo> ontologyVoList = getChangeList(TaxonomyOntologyVo.class, isUpdate, ontologyTime);
		ontologyTime = getLastTime(ontologyVoList, TaxonomyOntologyVo::getDT_UPT_LAST, ontologyTime);
		for (TaxonomyOntologyVo ontologyVo : ontologyVoList) {
			Taxonomy taxonomy = getChangeTaxonomy(ontologyVo.getCD_TAXONOMY(), changeSet);
			if (taxonomy != null) {
				// The ontology analysis is looked up by the row's CD_ONTOLOGY_ANALYSIS code from
				// the ontology dictionary's current state.
				taxonomy.addOntology(ontologyVo, ontologyDictionary.getOntologyAnalysis(ontologyVo.getCD_ONTOLOGY_ANALYSIS()));
			}
		}

		List<TaxonomyObjectVo> objectVoList = getChangeList(TaxonomyObjectVo.class, isUpdate, objectTime);
		objectTime = getLastTime(objectVoList, TaxonomyObjectVo::getDT_UPT_LAST, objectTime);
		for (TaxonomyObjectVo objectVo : objectVoList) {
			Taxonomy taxonomy = getChangeTaxonomy(objectVo.getCD_TAXONOMY(), changeSet);
			if (taxonomy != null) {
				taxonomy.addTaxonomyObjectVo(objectVo);
			}
		}

		List<TaxonomySenRangeVo> senRangeVoList = getChangeList(TaxonomySenRangeVo.class, isUpdate, senRangeTime);
		senRangeTime = getLastTime(senRangeVoList, TaxonomySenRangeVo::getDT_UPT_LAST, senRangeTime);
		for (TaxonomySenRangeVo senRangeVo : senRangeVoList) {
			Taxonomy taxonomy = getChangeTaxonomy(senRangeVo.getCD_TAXONOMY(), changeSet);
			if (taxonomy != null) {
				taxonomy.addSenRange(senRangeVo);
			}
		}

		List<TaxonomyCollectWeightVo> collectWeightVoList = getChangeList(TaxonomyCollectWeightVo.class, isUpdate, collectWeightTime);
		collectWeightTime = getLastTime(collectWeightVoList, TaxonomyCollectWeightVo::getDT_UPT_LAST, collectWeightTime);
		for (TaxonomyCollectWeightVo collectWeightVo : collectWeightVoList) {
			Taxonomy taxonomy = getChangeTaxonomy(collectWeightVo.getCD_TAXONOMY(), changeSet);
			if (taxonomy != null) {
				taxonomy.addCollectWeight(collectWeightVo);
			}
		}

		// Rebuilds derived arrays and points once per changed taxonomy, after all of its rows are
		// in. A taxonomy deleted in this pass was removed from changeSet and is skipped.
		for (Taxonomy taxonomy : changeSet) {
			taxonomy.setArray();
			taxonomy.setEssentialWordArray();
			taxonomy.setSenRangeArray();
			taxonomy.setPoint();
		}

		if (isTaxonomyChange) {
			// Filters the live map by the code set, so a code whose taxonomy is gone adds nothing.
			List<Taxonomy> autoAnalysisList = new ArrayList<Taxonomy>();
			for (Taxonomy taxonomy : taxonomyMap.values()) {
				if (autoAnalysisCodeSet.contains(taxonomy.getCode())) {
					autoAnalysisList.add(taxonomy);
				}
			}
			// A copy of the map, so later edits to taxonomyMap inside sync do not show through the
			// published map.
			this.searchTaxonomyMap = new HashMap<String, Taxonomy>(taxonomyMap);
			this.taxonomyArray = taxonomyMap.values().toArray(EMPTY_TAXONOMY_ARRAY);
			this.autoAnalysisArray = autoAnalysisList.toArray(EMPTY_TAXONOMY_ARRAY);
		}
	}

	/**
	 * A deleted taxonomy row removes the taxonomy. Otherwise the taxonomy is made when new and
	 * gets the row's settings; the score type comes first, as it resolves the point fields.
	 */
	private void setTaxonomy(TaxonomyCategoryVo categoryVo, Set<Taxonomy> changeSet) {
		String taxonomyCode = categoryVo.getCD_TAXONOMY();
		// A deletion takes the code out of the map, the auto set and changeSet. For a code never
		// seen, remove gets null, which both sets accept without effect.
		if ("Y".equals(categoryVo.getFG_DEL())) {
			Taxonomy taxonomy = taxonomyMap.remove(taxonomyCode);
			autoAnalysisCodeSet.remove(taxonomyCode);
			changeSet.remove(taxonomy);
			return;
		}
		// A taxonomy that already exists keeps its words and other rows; only the category
		// settings below are overwritten.
		Taxonomy taxonomy = taxonomyMap.get(taxonomyCode);
		if (taxonomy == null) {
			taxonomy = new Taxonomy(taxonomyCode);
			taxonomyMap.put(taxonomyCode, taxonomy);
		}
		taxonomy.setScoreType(categoryVo.getTP_SCORE());
		taxonomy.setName(categoryVo.getNM_TAXONOMY());
		taxonomy.setRevicePoint(categoryVo.getFG_TAXONOMY_REVICE(), categoryVo.getPT_TAXONOMY_REVISE());
		taxonomy.setTitleSenWeight(categoryVo.getWT_TITLE_SEN());
		taxonomy.setFinalSenWeight(categoryVo.getWT_FINAL_SEN());
		taxonomy.setExceptionSenWeight(categoryVo.getWT_EXCEPTION_SEN());
		taxonomy.setReverseSenWeight(categoryVo.getWT_REVERSE_SEN());
		taxonomy.setWordOverlapPositionScore(categoryVo.getFG_WORD_OVERLAP_SCORE());
		taxonomy.setWordCountOverlapScore(categoryVo.getFG_WORD_COUNT_OVERLAP_SCORE());
		taxonomy.setMinWordCombi(categoryVo.getCNT_MIN_TAX_WORD_COMBI());
		taxonomy.setMinNounCount(categoryVo.getCNT_MIN_NOUN());
		taxonomy.setMinEssentialWordCount(categoryVo.getCNT_MIN_ESSENTIAL_WORD());
		taxonomy.setEssentialWordUse(categoryVo.getFG_ESSENTIAL_WORD_USE());
		taxonomy.setDocumentAnalysis(categoryVo);
		// Any value other than N, null included, turns automatic analysis on.
		if ("N".equals(categoryVo.getFG_COL_DATA_AUTO_ANALYSIS())) {
			autoAnalysisCodeSet.remove(taxonomyCode);
		} else {
			autoAnalysisCodeSet.add(taxonomyCode);
		}
		// Marked changed so its arrays and points are rebuilt at the end of sync.
		changeSet.add(taxonomy);
	}

	/**
	 * Marks the taxonomy changed only when its code is known; otherwise returns null and marks
	 * nothing.
	 */
	private Taxonomy getChangeTaxonomy(String taxonomyCode, Set<Taxonomy> changeSet) {
		Taxonomy taxonomy = taxonomyMap.get(taxonomyCode);
		if (taxonomy != null) {
			changeSet.add(taxonomy);
		}
		return taxonomy;
	}

	/**
	 * At load the live rows, on update every row changed after time. Rows come in DT_UPT_LAST
	 * order.
	 */
	private static <T> List<T> getChangeList(Class<T> voClass, boolean isUpdate, long time) {
		// On update, rows are read whatever their FG_DEL, so deletions since the last read reach
		// the apply steps. Load reads live rows only.
		if (isUpdate) {
			// Strictly later than time, so rows at the high-water time itself are not read a
			// second time.
			return JDBCVoUtil.getResultList(voClass, "DT_UPT_LAST > ?", MetaDataUtil.newTimeMap(time));
		}
		return JDBCVoUtil.getResultList(voClass, "FG_DEL = 'N'");
	}

	/**
	 * Returns the largest non-null time in the list, or the given time when none is larger. For
	 * example, times 50, null and 300 with time 100 give 300, and an empty list gives 100.
	 */
	private static <T> long getLastTime(List<T> voList, Function<T, Long> timeFunction, long time) {
		for (T vo : voList) {
			Long voTime = timeFunction.apply(vo);
			if (voTime != null && voTime > time) {
				time = voTime;
			}
		}
		return time;
	}
}
