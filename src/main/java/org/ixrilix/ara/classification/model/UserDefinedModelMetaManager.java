/*
 * Keeps user-defined classification models in sync with their rule rows in the database, acting as
 * one shared registry for the process. Models register a listener under their model id, and the
 * listener's type decides which of seven maps it lands in and which kind of row it is fed.
 * registerModel can load a model's current rows at once, while updateModel is meant to be polled.
 * Each poll fetches, per row type, the rows changed since a stored timestamp, routes each row to
 * the matching model's listener, advances that timestamp, and finally calls updateComplete on
 * listeners that received data. All public methods synchronize on the single instance, so
 * registration, removal and polling never overlap.
 */
package org.ixrilix.ara.classification.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.classification.model.rule.MlResourceListener;
import org.ixrilix.ara.classification.model.rule.OntologyRuleListener;
import org.ixrilix.ara.classification.model.rule.SimilarityRuleListener;
import org.ixrilix.ara.classification.model.rule.SyllableRuleListener;
import org.ixrilix.ara.classification.model.rule.TaxonomyCombinationRuleListener;
import org.ixrilix.ara.classification.model.rule.TaxonomyRuleListener;
import org.ixrilix.ara.classification.model.rule.UserDefinedRuleListener;
import org.ixrilix.ara.classification.model.rule.WordRuleListener;
import org.ixrilix.ara.classification.model.vo.ClassificationModelOntologyVo;
import org.ixrilix.ara.classification.model.vo.ClassificationModelSimilarityVo;
import org.ixrilix.ara.classification.model.vo.ClassificationModelSyllableVo;
import org.ixrilix.ara.classification.model.vo.ClassificationModelTaxRuleDataVo;
import org.ixrilix.ara.classification.model.vo.ClassificationModelTaxRuleVo;
import org.ixrilix.ara.classification.model.vo.ClassificationModelTaxonomyVo;
import org.ixrilix.ara.classification.model.vo.ClassificationModelWordVo;
import org.ixrilix.ara.classification.model.vo.ClsMdlMlVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.meta.MetaDataUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// 모델 Rule Sync 및 관리
public class UserDefinedModelMetaManager {
	
	private static final Logger logger = LoggerFactory.getLogger(UserDefinedModelMetaManager.class);
	
	/**
	 * Holder class: the instance is built when getInstance first touches this class, and the JVM's
	 * class initialization guarantees it is built once even under concurrent first calls.
	 */
	private static class Singleton {
		private static final UserDefinedModelMetaManager instance = new UserDefinedModelMetaManager();
	}

	public static UserDefinedModelMetaManager getInstance() {
		return Singleton.instance;
	}
	
	/**
	 * 마지막 Word Meta Update Time
	 */
	private long wordUpdatedTime = 0L; // TB_ARA_CLS_MDL_WORD
	/**
	 * 마지막 Syllable Meta Update Time
	 */
	private long syllableUpdatedTime = 0L; // TB_ARA_CLS_MDL_SYL
	/**
	 * 마지막 Ontology Meta Update Time
	 */
	private long ontologyUpdatedTime = 0L; // TB_ARA_CLS_MDL_ONT
	/**
	 * 마지막 Taxonomy Meta Update Time
	 */
	private long taxonomyUpdatedTime = 0L; // TB_ARA_CLS_MDL_TAX
	/**
	 * 마지막 Similarity Meta Update Time
	 */
	private long similarityUpdatedTime = 0L; // TB_ARA_CLS_MDL_SIM
	/**
	 * 마지막 타겟 분류 메타 데이터 Update Time
	 */
	private long taxonomyRuleUpdatedTime = 0L; // TB_ARA_CLS_MDL_TAX_RULE
	/**
	 * 마지막 타겟 분류 데이터 메타 데이터 Update Time
	 */
	private long taxonomyRuleDataTime = 0L; // TB_ARA_CLS_MDL_TAX_RULE_DATA

	/**
	 * 마지막 ML 리소스 메타 데이터 Update Time (TB_ARA_CLS_MDL_ML)
	 */
	private long mlUpdatedTime = 0L; // TB_ARA_CLS_MDL_ML
	
	/**
	 * Each map is keyed by model id and holds one listener per id, so a second registration under
	 * the same id replaces the earlier listener in that map. The seven maps line up with the row
	 * types that updateModel polls, with taxonomy rule rows and taxonomy rule data rows both going
	 * to the combination map.
	 */
	private Map<String, WordRuleListener> wordRuleListenerMap = new HashMap<>();
	
	private Map<String, SyllableRuleListener> syllableRuleListenerMap = new HashMap<>();
	
	private Map<String, OntologyRuleListener> ontologyRuleListenerMap = new HashMap<>();
	
	private Map<String, TaxonomyRuleListener> taxonomyRuleListenerMap = new HashMap<>();
	
	private Map<String, TaxonomyCombinationRuleListener> taxonomyCombinationRuleListenerMap = new HashMap<>();
	
	private Map<String, SimilarityRuleListener> similarityRuleListenerMap = new HashMap<>();

	private Map<String, MlResourceListener> mlResourceListenerMap = new HashMap<>();
	
	private UserDefinedModelMetaManager() { }
	
	/**
	 * Registers without loading, so the listener receives no rows until a later updateModel poll
	 * picks up changes.
	 */
	public synchronized <T extends UserDefinedRuleListener> void registerModel(String modelId, T listener) {
		registerModel(modelId, listener, false);
	}
	
	/**
	 * The instanceof chain picks the first matching listener type, so a listener implementing
	 * several of these interfaces is stored and loaded only under the first one in this order.
	 * With updateModel set, the model's rows are read straight from the database and fed to the
	 * listener before returning. A listener matching none of the types is stored nowhere, yet
	 * still receives updateComplete when updateModel is true.
	 */
	public synchronized <T extends UserDefinedRuleListener> void registerModel(String modelId, T listener, boolean updateModel) {
		if (listener instanceof WordRuleListener) {
			wordRuleListenerMap.put(modelId, (WordRuleListener)listener);
			if (updateModel) {
				WordRuleListener wordRuleListener = (WordRuleListener)listener;
				List<ClassificationModelWordVo> wordVoList = JDBCVoUtil.getResultList(ClassificationModelWordVo.class
						, "ID_CLS_MDL = '" + quoteSqlLiteral(modelId) + "' AND FG_DEL = 'N'");
				for (ClassificationModelWordVo classificationModelWordVo : wordVoList) {
					wordRuleListener.updateWord(classificationModelWordVo);
				}
			}
		} else if (listener instanceof SyllableRuleListener) {
			syllableRuleListenerMap.put(modelId, (SyllableRuleListener)listener);
			if (updateModel) {
				SyllableRuleListener syllableRuleListener = (SyllableRuleListener)listener;
				List<ClassificationModelSyllableVo> syllableVoList = JDBCVoUtil.getResultList(ClassificationModelSyllableVo.class
						, "ID_CLS_MDL = '" + quoteSqlLiteral(modelId) + "' AND FG_DEL = 'N'");
				for (ClassificationModelSyllableVo classificationModelSyllableVo : syllableVoList) {
					syllableRuleListener.updateSyllable(classificationModelSyllableVo);
				}
			}
		} else if (listener instanceof OntologyRuleListener) {
			ontologyRuleListenerMap.put(modelId, (OntologyRuleListener)listener);
			if (updateModel) {
				OntologyRuleListener ontologyRuleListener = (OntologyRuleListener)listener;
				List<ClassificationModelOntologyVo> ontologyVoList = JDBCVoUtil.getResultList(ClassificationModelOntologyVo.class
						, "ID_CLS_MDL = '" + quoteSqlLiteral(modelId) + "' AND FG_DEL = 'N'");
				for (ClassificationModelOntologyVo classificationModelOntologyVo : ontologyVoList) {
					ontologyRuleListener.updateOntology(classificationModelOntologyVo);
				}
			}
		} else if (listener instanceof TaxonomyRuleListener) {
			taxonomyRuleListenerMap.put(modelId, (TaxonomyRuleListener)listener);
			if (updateModel) {
				TaxonomyRuleListener taxonomyRuleListener = (TaxonomyRuleListener)listener;
				List<ClassificationModelTaxonomyVo> taxonomyVoList = JDBCVoUtil.getResultList(ClassificationModelTaxonomyVo.class
						, "ID_CLS_MDL = '" + quoteSqlLiteral(modelId) + "' AND FG_DEL = 'N'");
				for (ClassificationModelTaxonomyVo classificationModelTaxonomyVo : taxonomyVoList) {
					taxonomyRuleListener.updateTaxonomy(classificationModelTaxonomyVo);
				}
			}
		} else if (listener instanceof TaxonomyCombinationRuleListener) {
			taxonomyCombinationRuleListenerMap.put(modelId, (TaxonomyCombinationRuleListener)listener);
			if (updateModel) {
				TaxonomyCombinationRuleListener taxonomyCombinationRuleListener = (TaxonomyCombinationRuleListener)listener;
				// Stays null when the model has no rule rows, which skips the data queries
				// entirely.
				Set<String> taxRuleIdSet = null;
				List<ClassificationModelTaxRuleVo> taxRuleVoList = JDBCVoUtil.getResultList(ClassificationModelTaxRuleVo.class
						, "ID_CLS_MDL = '" + quoteSqlLiteral(modelId) + "' AND FG_DEL = 'N'");
				for (ClassificationModelTaxRuleVo taxRuleVo : taxRuleVoList) {
					taxonomyCombinationRuleListener.updateTaxonomyRule(taxRuleVo);
					// Taxonomy rule data rows are looked up by rule id rather than model id, so
					// the distinct rule ids are collected first; for example rule rows R1, R1, R2
					// give the set {R1, R2} and lead to two data queries.
					if (taxRuleIdSet == null) taxRuleIdSet = new HashSet<>();
					taxRuleIdSet.add(taxRuleVo.getID_TAX_RULE());
				}
				if (taxRuleIdSet != null) {
					for (String taxRuleId : taxRuleIdSet) {
						List<ClassificationModelTaxRuleDataVo> taxRuleDataVoList = JDBCVoUtil.getResultList(ClassificationModelTaxRuleDataVo.class
								, "ID_TAX_RULE = '" + quoteSqlLiteral(taxRuleId) + "' AND FG_DEL = 'N'");
						for (ClassificationModelTaxRuleDataVo taxRuleDataVo : taxRuleDataVoList) {
							taxonomyCombinationRuleListener.updateTaxonomyRuleData(taxRuleDataVo);
						}
					}
				}
			}
		} else if (listener instanceof SimilarityRuleListener) {
			similarityRuleListenerMap.put(modelId, (SimilarityRuleListener)listener);
			if (updateModel) {
				SimilarityRuleListener similarityRuleListener = (SimilarityRuleListener)listener;
				List<ClassificationModelSimilarityVo> taxonomyVoList = JDBCVoUtil.getResultList(ClassificationModelSimilarityVo.class
						, "ID_CLS_MDL = '" + quoteSqlLiteral(modelId) + "' AND FG_DEL = 'N'");
				for (ClassificationModelSimilarityVo classificationModelSimilarityVo : taxonomyVoList) {
					similarityRuleListener.updateSimilarity(classificationModelSimilarityVo);
				}
			}
		} else if (listener instanceof MlResourceListener) {
			mlResourceListenerMap.put(modelId, (MlResourceListener) listener);
			if (updateModel) {
				MlResourceListener mlResourceListener = (MlResourceListener)listener;
				// ML resource rows are read without the FG_DEL filter used for the other types, so
				// every row of the model is delivered.
				List<ClsMdlMlVo> mlVoList = JDBCVoUtil.getResultList(ClsMdlMlVo.class, "ID_CLS_MDL = '" + quoteSqlLiteral(modelId) + "'");
				for (ClsMdlMlVo clsMdlMlVo : mlVoList)
					mlResourceListener.updateCustomResource(clsMdlMlVo);
			}
		}
		
		// Runs once after all rows of the chosen type are delivered, letting the listener rebuild
		// from its accumulated state in one step.
		if (updateModel) listener.updateComplete();
	}
	
	/**
	 * Removes the id from every map whatever the listener type, so callers need not know which
	 * kind was registered; an unknown id changes nothing.
	 */
	public synchronized void unregisterModel(String modelId) {
		wordRuleListenerMap.remove(modelId);
		syllableRuleListenerMap.remove(modelId);
		ontologyRuleListenerMap.remove(modelId);
		taxonomyRuleListenerMap.remove(modelId);
		taxonomyCombinationRuleListenerMap.remove(modelId);
		similarityRuleListenerMap.remove(modelId);
		mlResourceListenerMap.remove(modelId);
	}
	
	/**
	 * Skips all database queries while nothing is registered; the timestamps then stay where they
	 * were, so the first poll after a registration reads from the last stored timestamp.
	 */
	public synchronized void updateModel() {
		if (wordRuleListenerMap.size() == 0 && syllableRuleListenerMap.size() == 0 &&
				ontologyRuleListenerMap.size() == 0 && taxonomyRuleListenerMap.size() == 0 && 
				taxonomyCombinationRuleListenerMap.size() == 0 && similarityRuleListenerMap.size() == 0 &&
				mlResourceListenerMap.size() == 0) return;
		
		// Created lazily on the first delivered row; a listener is appended once per row it
		// receives, so it can appear several times and get updateComplete more than once in a
		// single poll.
		List<UserDefinedRuleListener> updatedListener = null;
		
		// Row types are processed in a fixed order: word, syllable, ontology, taxonomy, taxonomy
		// rule, taxonomy rule data, similarity, ML. Rule rows are therefore applied before rule
		// data rows within one poll.
		List<ClassificationModelWordVo> wordVoList = getResultListByTime(ClassificationModelWordVo.class, wordUpdatedTime);
		if (wordVoList.size() > 0) {
			logger.trace("TB_ARA_CLS_MDL_WORD update: " + wordVoList.size());
			for (ClassificationModelWordVo classificationModelWordVo : wordVoList) {
				// Rows whose model id has no registered listener are skipped, but they still count
				// toward the new timestamp below.
				WordRuleListener ruleListener = wordRuleListenerMap.get(classificationModelWordVo.getID_CLS_MDL());
				if (ruleListener != null) {
					ruleListener.updateWord(classificationModelWordVo);
					if (updatedListener == null) updatedListener = new ArrayList<>();
					updatedListener.add(ruleListener);
				}
			}
			// The last row's DT_UPT_LAST becomes the new timestamp, so the next query fetches only
			// rows updated after it; this relies on the result list ending with the most recent
			// update. The timestamp moves only when rows came back, so an empty result leaves it
			// unchanged.
			wordUpdatedTime = wordVoList.get(wordVoList.size() - 1).getDT_UPT_LAST();
		}
		
		List<ClassificationModelSyllableVo> syllableVoList = getResultListByTime(ClassificationModelSyllableVo.class, syllableUpdatedTime);
		if (syllableVoList.size() > 0) {
			logger.trace("TB_ARA_CLS_MDL_SYL update: " + syllableVoList.size());
			for (ClassificationModelSyllableVo classificationModelSyllableVo : syllableVoList) {
				SyllableRuleListener ruleListener = syllableRuleListenerMap.get(classificationModelSyllableVo.getID_CLS_MDL());
				if (ruleListener != null) {
					ruleListener.updateSyllable(classificationModelSyllableVo);
					if (updatedListener == null) updatedListener = new ArrayList<>();
					updatedListener.add(ruleListener);
				}
			}
			syllableUpdatedTime = syllableVoList.get(syllableVoList.size() - 1).getDT_UPT_LAST();
		}
		
		List<ClassificationModelOntologyVo> ontologyVoList = getResultListByTime(ClassificationModelOntologyVo.class, ontologyUpdatedTime);
		if (ontologyVoList.size() > 0) {
			logger.trace("TB_ARA_CLS_MDL_ONT update: " + ontologyVoList.size());
			for (ClassificationModelOntologyVo classificationModelOntologyVo : ontologyVoList) {
				OntologyRuleListener ruleListener = ontologyRuleListenerMap.get(classificationModelOntologyVo.getID_CLS_MDL());
				if (ruleListener != null) {
					ruleListener.updateOntology(classificationModelOntologyVo);
					if (updatedListener == null) updatedListener = new ArrayList<>();
					updatedListener.add(ruleListener);
				}
			}
			ontologyUpdatedTime = ontologyVoList.get(ontologyVoList.size() - 1).getDT_UPT_LAST();
		}
		
		List<ClassificationModelTaxonomyVo> taxonomyVoList = getResultListByTime(ClassificationModelTaxonomyVo.class, taxonomyUpdatedTime);
		if (taxonomyVoList.size() > 0) {
			logger.trace("TB_ARA_CLS_MDL_TAX update: " + taxonomyVoList.size());
			for (ClassificationModelTaxonomyVo classificationModelTaxonomyVo : taxonomyVoList) {
				TaxonomyRuleListener ruleListener = taxonomyRuleListenerMap.get(classificationModelTaxonomyVo.getID_CLS_MDL());
				if (ruleListener != null) {
					ruleListener.updateTaxonomy(classificationModelTaxonomyVo);
					if (updatedListener == null) updatedListener = new ArrayList<>();
					updatedListener.add(ruleListener);
				}
			}
			taxonomyUpdatedTime = taxonomyVoList.get(taxonomyVoList.size() - 1).getDT_UPT_LAST();
		}
		
		List<ClassificationModelTaxRuleVo> taxonomyRuleVoList = getResultListByTime(ClassificationModelTaxRuleVo.class, taxonomyRuleUpdatedTime);
		if (taxonomyRuleVoList.size() > 0) {
			logger.trace("TB_ARA_CLS_MDL_TAX_RULE update: " + taxonomyRuleVoList.size());
			for (ClassificationModelTaxRuleVo classifyModelTaxRuleVo : taxonomyRuleVoList) {
				TaxonomyCombinationRuleListener ruleListener = taxonomyCombinationRuleListenerMap.get(classifyModelTaxRuleVo.getID_CLS_MDL());
				if (ruleListener != null) {
					ruleListener.updateTaxonomyRule(classifyModelTaxRuleVo);
					if (updatedListener == null) updatedListener = new ArrayList<>();
					updatedListener.add(ruleListener);
				}
			}
			taxonomyRuleUpdatedTime = taxonomyRuleVoList.get(taxonomyRuleVoList.size() - 1).getDT_UPT_LAST();
		}
		
		List<ClassificationModelTaxRuleDataVo> taxonomyRuleDataVoList = getResultListByTime(ClassificationModelTaxRuleDataVo.class, taxonomyRuleDataTime);
		if (taxonomyRuleDataVoList.size() > 0) {
			logger.trace("TB_ARA_CLS_MDL_TAX_RULE_DATA update: " + taxonomyRuleDataVoList.size());
			for (ClassificationModelTaxRuleDataVo taxRuleDataVo : taxonomyRuleDataVoList) {
				// These rows carry no model id lookup here, so every combination listener is
				// offered every row, and only listeners whose updateTaxonomyRuleData returns true
				// are counted as updated.
				for(TaxonomyCombinationRuleListener listener : taxonomyCombinationRuleListenerMap.values()) {
					boolean isUpdate = listener.updateTaxonomyRuleData(taxRuleDataVo);
					if (isUpdate) {
						if (updatedListener == null) updatedListener = new ArrayList<>();
							updatedListener.add(listener);
					}
				}
			}
			taxonomyRuleDataTime = taxonomyRuleDataVoList.get(taxonomyRuleDataVoList.size() - 1).getDT_UPT_LAST();
		}
		
		List<ClassificationModelSimilarityVo> similarityVos = getResultListByTime(ClassificationModelSimilarityVo.class, similarityUpdatedTime);
		if (similarityVos.size() > 0) {
			logger.trace("TB_ARA_CLS_MDL_SIM update: " + similarityVos.size());
			for (ClassificationModelSimilarityVo classificationModelSimilarityVo : similarityVos) {
				SimilarityRuleListener ruleListener = similarityRuleListenerMap.get(classificationModelSimilarityVo.getID_CLS_MDL());
				if (ruleListener != null) {
					ruleListener.updateSimilarity(classificationModelSimilarityVo);
					if (updatedListener == null) updatedListener = new ArrayList<>();
					updatedListener.add(ruleListener);
				}
			}
			similarityUpdatedTime = similarityVos.get(similarityVos.size() - 1).getDT_UPT_LAST();
		}
		
		// ML rows follow the same timestamp scheme, kept in mlUpdatedTime.
		List<ClsMdlMlVo> clsMdlMlVoList = getResultListByTime(ClsMdlMlVo.class, mlUpdatedTime);
		if (clsMdlMlVoList.size() > 0) {
			logger.trace("TB_ARA_CLS_MDL_ML update: " + clsMdlMlVoList.size());
			for (ClsMdlMlVo vo : clsMdlMlVoList) {
				MlResourceListener listener = mlResourceListenerMap.get(vo.getID_CLS_MDL());
				if (listener != null) {
					listener.updateCustomResource(vo);
					if (updatedListener == null) updatedListener = new ArrayList<>();
					updatedListener.add(listener);
				}
			}
			mlUpdatedTime = clsMdlMlVoList.get(clsMdlMlVoList.size() - 1).getDT_UPT_LAST();
		}

		// Completion callbacks run only after all row types are delivered, so a listener fed by
		// several tables rebuilds after seeing all of this poll's changes.
		if (updatedListener != null) {
			for (UserDefinedRuleListener userDefinedRuleListener : updatedListener)
				userDefinedRuleListener.updateComplete();
		}
	}
	
	/**
	 * With a zero timestamp the poll reads every non-deleted row; afterwards it reads rows changed
	 * since the timestamp whatever their FG_DEL value, which lets listeners see rows marked FG_DEL
	 * 'Y'.
	 */
	private <T> List<T> getResultListByTime(Class<T> voClass, long updateTime) {
		if (updateTime == 0L)
			return JDBCVoUtil.getResultList(voClass, "FG_DEL = 'N'");
		// The ? placeholder takes its value from the map MetaDataUtil.newTimeMap builds from the
		// stored timestamp.
		return JDBCVoUtil.getResultList(voClass, "DT_UPT_LAST > ?", MetaDataUtil.newTimeMap(updateTime));
	}
	
	/**
	 * Doubles single quotes so the value stays inside a quoted SQL string literal.
	 */
	private static String quoteSqlLiteral(String value) {
		// For example a'b becomes a''b. A null value stays null and, once concatenated into the
		// condition, appears as the text null between the quotes.
		return value == null ? null : value.replace("'", "''");
	}
}
