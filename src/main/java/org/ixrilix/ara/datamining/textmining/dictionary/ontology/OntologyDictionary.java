/*
 * Keeps the ontology analyses in memory and matches them against documents. load reads the four
 * tables and builds three maps: analysis code to analysis, ontology code to its own analyses, and
 * ontology code to the analyses of every code it prefixes. It then assigns the maps to volatile
 * fields, so readers use whichever maps are current without locking. update compares the newest
 * DT_UPT_LAST with lastTime and calls load only when something changed. Each result method builds
 * one OntologyDocumentIndex per call and passes it to every compare.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.ontology;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysis;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysisData;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysisResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyDocumentIndex;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyPosition;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.vo.OntologyAnalysisDataVo;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.vo.OntologyAnalysisVo;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.vo.OntologyCategoryVo;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.vo.OntologyPositionVo;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.meta.MetaDataUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The ontologies (TB_ARA_ONTOLOGY_CATEGORY) with their analyses, analysis data and position rules.
 * Ontology codes grow by level, so an ontology covers the analyses of every code it prefixes.
 * OntologyMetaDataSynchronizer loads it and reloads it when a row changed.
 */
public class OntologyDictionary {
	private static final Logger logger = LoggerFactory.getLogger(OntologyDictionary.class);

	/**
	 * Shared zero-length array for toArray. It is never filled, because toArray allocates a new
	 * array for any nonempty list.
	 */
	private static final OntologyAnalysis[] EMPTY_ANALYSIS_ARRAY = new OntologyAnalysis[0];

	/**
	 * Created eagerly with empty maps, so queries made before the first load find no analyses.
	 */
	private static final OntologyDictionary instance = new OntologyDictionary();

	public static OntologyDictionary getInstance() {
		return instance;
	}

	/**
	 * Private, so getInstance is the only way to reach the dictionary.
	 */
	private OntologyDictionary() {
	}

	/**
	 * All three maps are replaced whole by load, never changed in place. A reader holding one map
	 * keeps a consistent view of it.
	 */
	private volatile Map<String, OntologyAnalysis> analysisMap = new HashMap<String, OntologyAnalysis>();
	/** ontology code to the analyses registered under that very code */
	private volatile Map<String, OntologyAnalysis[]> ownAnalysisMap = new HashMap<String, OntologyAnalysis[]>();
	/** ontology code to the analyses of the code and every code below it */
	private volatile Map<String, OntologyAnalysis[]> treeAnalysisMap = new HashMap<String, OntologyAnalysis[]>();
	/**
	 * Not volatile. It is read and written only inside the synchronized load and update, and
	 * through setLastTime and getChangeTime, which those two call.
	 */
	private long lastTime = 0;

	/**
	 * Returns null for a code that is not loaded.
	 */
	public OntologyAnalysis getOntologyAnalysis(String ontologyAnalysisCode) {
		return analysisMap.get(ontologyAnalysisCode);
	}

	public OntologyResult getOntologyResult(Document document, String ontologyCode) {
		// The detail flag comes from the document.
		return getOntologyResult(document, ontologyCode, document.isOntologyDetailResult());
	}

	/**
	 * The result of the ontology and everything below it; not an ontology (isOntology false) for
	 * an unknown code or when nothing matched.
	 */
	public OntologyResult getOntologyResult(Document document, String ontologyCode, boolean isDetail) {
		// Created before the lookup, so an unknown code still returns a result carrying that code.
		OntologyResult ontologyResult = new OntologyResult(ontologyCode);
		// The tree entry includes the code's own analyses, because load's prefix loop runs up to
		// the full code length.
		OntologyAnalysis[] analysisArray = treeAnalysisMap.get(ontologyCode);
		if (analysisArray == null) {
			return ontologyResult;
		}
		// Built once and shared by every compare in this call.
		OntologyDocumentIndex documentIndex = new OntologyDocumentIndex(document);
		for (OntologyAnalysis ontologyAnalysis : analysisArray) {
			ontologyResult.addOntologyAnalysisResult(ontologyAnalysis.compare(document, documentIndex, isDetail));
		}
		return ontologyResult;
	}

	/**
	 * The matched ontologies of the document by code. isAll false gives every code that owns
	 * analyses, with those analyses; isAll true adds the upper codes, each with the analyses of
	 * everything below it. Each analysis is compared once.
	 */
	public Map<String, OntologyResult> getOntologyResultMap(Document document, boolean isAll, boolean isDetail) {
		Map<String, OntologyAnalysis[]> codeAnalysisMap = isAll ? treeAnalysisMap : ownAnalysisMap;
		OntologyDocumentIndex documentIndex = new OntologyDocumentIndex(document);
		// Cache keyed by the analysis. With isAll true, an analysis owned by "0102" also appears
		// under "01" when that code exists, and this map lets the second appearance reuse the
		// first result.
		Map<OntologyAnalysis, OntologyAnalysisResult> analysisResultMap = new HashMap<OntologyAnalysis, OntologyAnalysisResult>();
		Map<String, OntologyResult> ontologyResultMap = new HashMap<String, OntologyResult>();
		for (Map.Entry<String, OntologyAnalysis[]> entry : codeAnalysisMap.entrySet()) {
			OntologyResult ontologyResult = new OntologyResult(entry.getKey());
			for (OntologyAnalysis ontologyAnalysis : entry.getValue()) {
				OntologyAnalysisResult ontologyAnalysisResult = analysisResultMap.get(ontologyAnalysis);
				if (ontologyAnalysisResult == null) {
					ontologyAnalysisResult = ontologyAnalysis.compare(document, documentIndex, isDetail);
					analysisResultMap.put(ontologyAnalysis, ontologyAnalysisResult);
				}
				ontologyResult.addOntologyAnalysisResult(ontologyAnalysisResult);
			}
			// Codes with no match are left out, so the returned map holds matched ontologies only.
			if (ontologyResult.isOntology()) {
				ontologyResultMap.put(entry.getKey(), ontologyResult);
			}
		}
		return ontologyResultMap;
	}

	/**
	 * Compares only the given analyses and groups the matched ones under their own ontology code.
	 */
	public Map<String, OntologyResult> getOntologyResultMapToOptimizer(Document document, boolean isDetail,
			Set<OntologyAnalysis> inAnalysisSet) {
		OntologyDocumentIndex documentIndex = new OntologyDocumentIndex(document);
		Map<String, OntologyResult> ontologyResultMap = new HashMap<String, OntologyResult>();
		for (OntologyAnalysis ontologyAnalysis : inAnalysisSet) {
			OntologyAnalysisResult ontologyAnalysisResult = ontologyAnalysis.compare(document, documentIndex, isDetail);
			// A result with no start sentence lines is dropped, so no empty OntologyResult enters
			// the map.
			if (ontologyAnalysisResult.getStartSentenceLineList().size() == 0) {
				continue;
			}
			// Grouped under the analysis's own code only. Upper codes get no entry here.
			OntologyResult ontologyResult = ontologyResultMap.get(ontologyAnalysis.getOntologyCode());
			if (ontologyResult == null) {
				ontologyResult = new OntologyResult(ontologyAnalysis.getOntologyCode());
				ontologyResultMap.put(ontologyAnalysis.getOntologyCode(), ontologyResult);
			}
			ontologyResult.addOntologyAnalysisResult(ontologyAnalysisResult);
		}
		return ontologyResultMap;
	}

	/**
	 * Reads every live row of the four ontology tables. Analyses already loaded keep their object
	 * and get the new state; analyses gone from the tables leave the dictionary.
	 */
	synchronized void load() {
		// Only rows with FG_DEL = 'N' are read. A row deleted since the last load drops out on
		// this reload.
		List<OntologyCategoryVo> categoryVoList = JDBCVoUtil.getResultList(OntologyCategoryVo.class, "FG_DEL = 'N'");
		List<OntologyAnalysisVo> analysisVoList = JDBCVoUtil.getResultList(OntologyAnalysisVo.class, "FG_DEL = 'N'");
		List<OntologyAnalysisDataVo> dataVoList = JDBCVoUtil.getResultList(OntologyAnalysisDataVo.class, "FG_DEL = 'N'");
		List<OntologyPositionVo> positionVoList = JDBCVoUtil.getResultList(OntologyPositionVo.class, "FG_DEL = 'N'");

		// For each analysis code, holds the newest DT_UPT_LAST among its position and data rows.
		// Rows with a null time are skipped.
		Map<String, Long> dataTimeMap = new HashMap<String, Long>();
		// Positions are grouped by data code, so each data row can pick up its list below.
		Map<String, List<OntologyPosition>> positionListMap = new HashMap<String, List<OntologyPosition>>();
		for (OntologyPositionVo positionVo : positionVoList) {
			setLastTime(positionVo.getDT_UPT_LAST());
			putDataTime(dataTimeMap, positionVo.getCD_ONTOLOGY_ANALYSIS(), positionVo.getDT_UPT_LAST());
			List<OntologyPosition> positionList = positionListMap.get(positionVo.getCD_ONTOLOGY_DATA());
			if (positionList == null) {
				positionList = new ArrayList<OntologyPosition>();
				positionListMap.put(positionVo.getCD_ONTOLOGY_DATA(), positionList);
			}
			positionList.add(new OntologyPosition(positionVo));
		}

		// The data are sorted by data code, so each analysis's data array is in code order
		// whatever order the database returned.
		dataVoList.sort(Comparator.comparing(OntologyAnalysisDataVo::getCD_ONTOLOGY_DATA));
		Map<String, List<OntologyAnalysisData>> dataListMap = new HashMap<String, List<OntologyAnalysisData>>();
		for (OntologyAnalysisDataVo dataVo : dataVoList) {
			setLastTime(dataVo.getDT_UPT_LAST());
			putDataTime(dataTimeMap, dataVo.getCD_ONTOLOGY_ANALYSIS(), dataVo.getDT_UPT_LAST());
			List<OntologyAnalysisData> dataList = dataListMap.get(dataVo.getCD_ONTOLOGY_ANALYSIS());
			if (dataList == null) {
				dataList = new ArrayList<OntologyAnalysisData>();
				dataListMap.put(dataVo.getCD_ONTOLOGY_ANALYSIS(), dataList);
			}
			List<OntologyPosition> positionList = positionListMap.get(dataVo.getCD_ONTOLOGY_DATA());
			// A data row with no positions gets an empty list, never null.
			if (positionList == null) {
				positionList = new ArrayList<OntologyPosition>();
			}
			dataList.add(new OntologyAnalysisData(dataVo, positionList));
		}

		// These locals shadow the fields. The new maps are built completely before any field is
		// replaced.
		Map<String, OntologyAnalysis> analysisMap = new HashMap<String, OntologyAnalysis>();
		Map<String, List<OntologyAnalysis>> ownListMap = new HashMap<String, List<OntologyAnalysis>>();
		for (OntologyAnalysisVo analysisVo : analysisVoList) {
			setLastTime(analysisVo.getDT_UPT_LAST());
			// The previous load's object is reused when the code is still present. Sets of
			// OntologyAnalysis held by callers therefore refer to the same objects after a reload.
			OntologyAnalysis ontologyAnalysis = this.analysisMap.get(analysisVo.getCD_ONTOLOGY_ANALYSIS());
			if (ontologyAnalysis == null) {
				ontologyAnalysis = new OntologyAnalysis(analysisVo.getCD_ONTOLOGY_ANALYSIS());
			}
			List<OntologyAnalysisData> dataList = dataListMap.get(analysisVo.getCD_ONTOLOGY_ANALYSIS());
			// An analysis with no data rows gets an empty array.
			OntologyAnalysisData[] dataArray = dataList == null ? new OntologyAnalysisData[0]
					: dataList.toArray(new OntologyAnalysisData[dataList.size()]);
			Long dataTime = dataTimeMap.get(analysisVo.getCD_ONTOLOGY_ANALYSIS());
			// A null NB_SENTENCE_RANGE becomes 1. A missing data time becomes 0, meaning no data
			// or position row carried a time.
			ontologyAnalysis.setAnalysis(analysisVo.getCD_ONTOLOGY(), analysisVo.getVAL_EXPRESSION(),
					analysisVo.getNB_SENTENCE_RANGE() == null ? 1 : analysisVo.getNB_SENTENCE_RANGE(), dataArray,
					dataTime == null ? 0 : dataTime);
			analysisMap.put(ontologyAnalysis.getOntologyAnalysisCode(), ontologyAnalysis);
			// Keyed by the analysis's own ontology code, even when no category row has that code.
			List<OntologyAnalysis> ownList = ownListMap.get(analysisVo.getCD_ONTOLOGY());
			if (ownList == null) {
				ownList = new ArrayList<OntologyAnalysis>();
				ownListMap.put(analysisVo.getCD_ONTOLOGY(), ownList);
			}
			ownList.add(ontologyAnalysis);
		}

		// Holds every code that owns an analysis plus every live category code. Only these count
		// as levels when building the tree.
		Set<String> codeSet = new HashSet<String>(ownListMap.keySet());
		for (OntologyCategoryVo categoryVo : categoryVoList) {
			setLastTime(categoryVo.getDT_UPT_LAST());
			codeSet.add(categoryVo.getCD_ONTOLOGY());
		}
		Map<String, List<OntologyAnalysis>> treeListMap = new HashMap<String, List<OntologyAnalysis>>();
		for (Map.Entry<String, List<OntologyAnalysis>> entry : ownListMap.entrySet()) {
			String ownCode = entry.getKey();
			// Walks every prefix of the owning code. With codeSet {"01", "0102", "010203"},
			// analyses owned by "010203" go under all three codes, while "0", "010" and "01020"
			// are skipped. A category code with no analysis at or below it gets no tree entry, so
			// getOntologyResult treats it as unknown.
			for (int length = 1; length <= ownCode.length(); length++) {
				String code = ownCode.substring(0, length);
				if (!codeSet.contains(code)) {
					continue;
				}
				List<OntologyAnalysis> treeList = treeListMap.get(code);
				if (treeList == null) {
					treeList = new ArrayList<OntologyAnalysis>();
					treeListMap.put(code, treeList);
				}
				// Each analysis sits in one own list, and each prefix is visited once per owning
				// code, so no tree list holds the same analysis twice.
				treeList.addAll(entry.getValue());
			}
		}

		// analysisMap is assigned first and the tree map last. A reader between these assignments
		// can see maps from different loads.
		this.analysisMap = analysisMap;
		this.ownAnalysisMap = toArrayMap(ownListMap);
		this.treeAnalysisMap = toArrayMap(treeListMap);
		logger.debug("ontology load: " + codeSet.size() + " ontology, " + analysisMap.size() + " analysis");
	}

	/**
	 * Reloads when a row of any ontology table, deleted ones included, changed after the last load.
	 */
	synchronized void update() {
		// getChangeTime returns 0 or a time after lastTime, so an unchanged maximum means nothing
		// changed. For example, with lastTime 500 and one category row changed at 700, changeTime
		// becomes 700 and a reload follows.
		long changeTime = lastTime;
		changeTime = Math.max(changeTime, getChangeTime(OntologyCategoryVo.class, OntologyCategoryVo::getDT_UPT_LAST));
		changeTime = Math.max(changeTime, getChangeTime(OntologyAnalysisVo.class, OntologyAnalysisVo::getDT_UPT_LAST));
		changeTime = Math.max(changeTime, getChangeTime(OntologyAnalysisDataVo.class, OntologyAnalysisDataVo::getDT_UPT_LAST));
		changeTime = Math.max(changeTime, getChangeTime(OntologyPositionVo.class, OntologyPositionVo::getDT_UPT_LAST));
		if (changeTime == lastTime) {
			return;
		}
		// Set before load. Inside load, setLastTime only raises the value further.
		lastTime = changeTime;
		load();
	}

	/**
	 * The newest change time of the rows changed after the last load, 0 when none changed. Rows come
	 * in DT_UPT_LAST order, so the last row is the newest.
	 */
	private <T> long getChangeTime(Class<T> voClass, Function<T, Long> timeFunction) {
		// No FG_DEL filter is applied, so a row marked deleted still counts as a change.
		List<T> changeList = JDBCVoUtil.getResultList(voClass, "DT_UPT_LAST > ?", MetaDataUtil.newTimeMap(lastTime));
		if (changeList.size() == 0) {
			return 0;
		}
		return timeFunction.apply(changeList.get(changeList.size() - 1));
	}

	/**
	 * Ignores null times and never lowers lastTime.
	 */
	private void setLastTime(Long time) {
		if (time != null && time > lastTime) {
			lastTime = time;
		}
	}

	/**
	 * Keeps the largest time per analysis. Position rows and data rows both feed the same entry.
	 */
	private static void putDataTime(Map<String, Long> dataTimeMap, String analysisCode, Long time) {
		if (time == null) {
			return;
		}
		Long dataTime = dataTimeMap.get(analysisCode);
		if (dataTime == null || dataTime < time) {
			dataTimeMap.put(analysisCode, time);
		}
	}

	private static Map<String, OntologyAnalysis[]> toArrayMap(Map<String, List<OntologyAnalysis>> listMap) {
		Map<String, OntologyAnalysis[]> arrayMap = new HashMap<String, OntologyAnalysis[]>();
		for (Map.Entry<String, List<OntologyAnalysis>> entry : listMap.entrySet()) {
			// An empty list returns the shared empty array itself. Any other list gets a new array
			// of its own size.
			arrayMap.put(entry.getKey(), entry.getValue().toArray(EMPTY_ANALYSIS_ARRAY));
		}
		return arrayMap;
	}
}
