/*
 * Synchronizes in-memory similarity metadata with database tables on each call to update(), which
 * reads learn-object settings, categories, document settings, words, syllables, objects and rule
 * positions in that order. Apart from the learn-object settings, each table has its own last-seen
 * DT_UPT_LAST value, so the first call loads every row and later calls fetch only rows updated
 * since then. Rows flagged FG_DEL 'Y' remove entries from the manager's shared maps; other rows
 * create or update them, and documents touched in a pass get their derived arrays rebuilt at the
 * end. The manager's search indexes are edited incrementally only from the second call on. The
 * private add helpers turn one row into a document element, and reLoad uses them to rebuild a
 * custom document from scratch.
 */
package org.ixrilix.ara.datamining.textmining.similarity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityObject;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilaritySyllable;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityWord;
import org.ixrilix.ara.datamining.textmining.similarity.index.SimilarityIndex;
import org.ixrilix.ara.datamining.textmining.similarity.learn.set.SimilarityLearnObjectLength;
import org.ixrilix.ara.datamining.textmining.similarity.learn.set.SimilarityLearnObjectMinPercent;
import org.ixrilix.ara.datamining.textmining.similarity.vo.SimilarityCategoryVo;
import org.ixrilix.ara.datamining.textmining.similarity.vo.SimilarityDocumentMetaVo;
import org.ixrilix.ara.datamining.textmining.similarity.vo.SimilarityLearnObjectSetVo;
import org.ixrilix.ara.datamining.textmining.similarity.vo.SimilarityObjectVo;
import org.ixrilix.ara.datamining.textmining.similarity.vo.SimilarityRulePositionVo;
import org.ixrilix.ara.datamining.textmining.similarity.vo.SimilaritySyllableVo;
import org.ixrilix.ara.datamining.textmining.similarity.vo.SimilarityWordVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.meta.MetaDataUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimilarityMetaUpdate {

	private static final Logger logger = LoggerFactory.getLogger(SimilarityMetaUpdate.class);
	
	private SimilarityMetaManager similarityMetaManager;
	
	/**
	 * The manager's similarityMap, similarityDocumentMap and indexArray are read and changed in
	 * place by update(), so this object and the manager share that state.
	 */
	SimilarityMetaUpdate(SimilarityMetaManager similarityMetaManager){
		this.similarityMetaManager = similarityMetaManager;
	}
	
	/**
	 * Per-table watermarks: 0 means no rows were read yet, so the next query loads the whole
	 * table; otherwise only rows with DT_UPT_LAST greater than the stored value are fetched.
	 */
	private long similarityTime = 0;
	private long docTime = 0;
	private long wordTime = 0;
	private long syllableTime = 0;
	private long objectTime = 0;
	private long rulePositionTime = 0;
	
	/**
	 * Stays false during the first update() pass, which keeps every incremental index call from
	 * running; it becomes true only after a pass reaches the end of update().
	 */
	private boolean isNotFirst = false;
	private List<SimilarityDocument> firstLearnList = new ArrayList<SimilarityDocument>();
	
	void firstLearn() {
	}
	
	/**
	 * Synchronized so two passes cannot interleave their edits to the shared maps, watermarks and
	 * indexes. Categories are handled before documents and documents before words, syllables,
	 * objects and rule positions, because each later step looks up entries that an earlier step
	 * may have just created in this same pass.
	 */
	synchronized void update() {
		/**
		 * SimilarityLearnObjectSet 디비에서 가저온 리스트로 메모리에 load 를 시킵니다.
		 */		
		List<SimilarityLearnObjectSetVo> similarityLearnObjectSetVoList = JDBCVoUtil.getResultList(SimilarityLearnObjectSetVo.class, "FG_DEL='N'");
		// With no active learn-object rows, the arrays already held by SimilarityMetaObject are
		// left as they were rather than being replaced by empty ones.
		if(similarityLearnObjectSetVoList.size() > 0) {
			List<SimilarityLearnObjectLength> lengthList = new ArrayList<SimilarityLearnObjectLength>();
			List<SimilarityLearnObjectMinPercent> minPercentList = new ArrayList<SimilarityLearnObjectMinPercent>();
			for(SimilarityLearnObjectSetVo similarityLearnObjectSetVo : similarityLearnObjectSetVoList) {
				// A row may supply only a length, only a minimum percent, both or neither, so the
				// two arrays can differ in size and in which object codes they hold.
				if(similarityLearnObjectSetVo.getLTH_OBJECT() != null) {
					SimilarityLearnObjectLength similarityLearnObjectLength = new SimilarityLearnObjectLength(similarityLearnObjectSetVo.getCD_OBJECT(), similarityLearnObjectSetVo.getLTH_OBJECT());
					lengthList.add(similarityLearnObjectLength);
				}
				if(similarityLearnObjectSetVo.getPCT_MIN_EQUALS_SIM() != null) {
					SimilarityLearnObjectMinPercent similarityLearnObjectMinPercent = new SimilarityLearnObjectMinPercent(similarityLearnObjectSetVo.getCD_OBJECT(), similarityLearnObjectSetVo.getPCT_MIN_EQUALS_SIM());
					minPercentList.add(similarityLearnObjectMinPercent);
				}
			}
			
			SimilarityMetaObject similarityMetaObject = SimilarityMetaObject.getInstance();
			
			SimilarityLearnObjectLength[] lengthArray = lengthList.toArray(new SimilarityLearnObjectLength[lengthList.size()]);
			similarityMetaObject.setLearnObjectLengthArray(lengthArray);
		    
			SimilarityLearnObjectMinPercent[] minPercentArray = minPercentList.toArray(new SimilarityLearnObjectMinPercent[minPercentList.size()]);
			similarityMetaObject.setLearnObjectMinPercentArray(minPercentArray);

		    // The arrays handed over above are separate from these lists, so clearing the lists
		    // afterwards leaves the stored arrays intact.
		    lengthList.clear();
		    minPercentList.clear();
			
			/**
			 * database 에서 읽은 캐시 정보 삭제
			 */
			similarityLearnObjectSetVoList.clear();
		}
		
		Map<String, Similarity> similarityMap = similarityMetaManager.similarityMap;
		
		List<SimilarityCategoryVo> similarityCategoryVoList;
		// Zero means this is the first read, so every category row is loaded, deleted ones
		// included.
		if(similarityTime == 0) similarityCategoryVoList = JDBCVoUtil.getResultList(SimilarityCategoryVo.class);
		else {			
			Map<Integer, PrepareStatementData> prepareStatementDataMap = MetaDataUtil.newTimeMap(similarityTime);
			similarityCategoryVoList = JDBCVoUtil.getResultList(SimilarityCategoryVo.class, "DT_UPT_LAST > ?", prepareStatementDataMap);
		}
		
		if(similarityCategoryVoList.size() > 0) {
			logger.debug("similarity category update size "+similarityCategoryVoList.size());

			// The new watermark is the last row's DT_UPT_LAST, so it advances to the newest value
			// only when rows come back in ascending DT_UPT_LAST order; for example rows stamped
			// 100, 250 and 300 leave 300, and the next call asks for DT_UPT_LAST > 300.
			similarityTime = similarityCategoryVoList.get(similarityCategoryVoList.size() - 1).getDT_UPT_LAST(); 
			
			for(SimilarityCategoryVo similarityCategoryVo : similarityCategoryVoList) {
				Similarity similarity = similarityMap.get(similarityCategoryVo.getCD_SIM());

				// Only the exact value "Y" deletes; any other non-null flag updates the category,
				// and a null flag throws NullPointerException from equals.
				if(similarityCategoryVo.getFG_DEL().equals("Y")) {
					/**
					 * database 메모리 map 에서 삭제
					 */
					similarityMap.remove(similarityCategoryVo.getCD_SIM());
					
					/**
					 * 삭제 된 코드를 자동분석 코드에서 삭제
					 */
					if(similarity != null) similarityMetaManager.removeAutoSimilarity(similarity);
				} else {

					// A missing entry is created here so the document rows read further down in
					// this same pass can attach to it.
					if(similarity == null) {
						/**
						 * 생성
						 */
						similarity = new Similarity(similarityCategoryVo.getCD_SIM());
						similarityMap.put(similarityCategoryVo.getCD_SIM(), similarity);
					}

					/**
					 * 자동분석 코드 추가 실행
					 */
					if(similarityCategoryVo.getFG_AUTO_ANALYSIS().equals("Y")) {
						similarityMetaManager.addAutoSimilarity(similarity);
					}
					else {
						similarityMetaManager.removeAutoSimilarity(similarity);
					}
	
					similarity.setName(similarityCategoryVo.getNM_SIM());
				}
			}	
			/**
			 * database 에서 읽은 객체 메모리 삭제
			 */
			similarityCategoryVoList.clear();
		}
		
		/**
		 * 가져온 SimilarityDocument 들을 설정하고 학습에 필요한 객체들로 멤버변수를 구축한 후 학습을 시킵니다.
		 */
		Map<String, SimilarityDocument> similarityDocumentMap = similarityMetaManager.similarityDocumentMap;
		List<SimilarityDocumentMetaVo> similarityDocumentVoList;
		if(docTime == 0) similarityDocumentVoList = JDBCVoUtil.getResultList(SimilarityDocumentMetaVo.class);
		else {			
			Map<Integer, PrepareStatementData> prepareStatementDataMap = MetaDataUtil.newTimeMap(docTime);
			similarityDocumentVoList = JDBCVoUtil.getResultList(SimilarityDocumentMetaVo.class, "DT_UPT_LAST > ?", prepareStatementDataMap);
		}
		
		// Collects categories whose document membership changed, so each one rebuilds its document
		// array once after all rows are applied instead of once per row.
		Set<Similarity> similarityDocumentArrayChangeSet = new HashSet<Similarity>();
		
		if(similarityDocumentVoList.size() > 0) {
			logger.debug("similarity document update size "+similarityDocumentVoList.size());
			
			docTime = similarityDocumentVoList.get(similarityDocumentVoList.size() - 1).getDT_UPT_LAST();
			
			for(SimilarityDocumentMetaVo documentVo : similarityDocumentVoList) {
				Similarity similarity = similarityMap.get(documentVo.getCD_SIM());
				
				if(documentVo.getFG_DEL().equals("Y")) {

					/**
					 * database 메모리 map 에서 삭제
					 */
					SimilarityDocument similarityDocument = similarityDocumentMap.remove(documentVo.getID_SIM_DOC());
					
					// Both must exist to detach the document; a deleted document whose category is
					// unknown is still dropped from the document map.
					if(similarityDocument != null && similarity != null) {
						/**
						 * 삭제 된 document 를 category 에서 삭제
						 */
						similarity.removeDocument(similarityDocument);
						
						/**
						 * 변경일람에 category 추가
						 */
						similarityDocumentArrayChangeSet.add(similarity);
					}
				} else {
					// Records whether the document was created in this pass, which decides below
					// whether custom data may need reloading.
					boolean isNew = false;
					SimilarityDocument similarityDocument = similarityDocumentMap.get(documentVo.getID_SIM_DOC());
					if(similarityDocument == null) {
						/**
						 * 생성
						 */
						similarityDocument = new SimilarityDocument(documentVo.getID_SIM_DOC());
						similarityDocumentMap.put(documentVo.getID_SIM_DOC(), similarityDocument);
						isNew = true;
					}


					/**
					 * SimilarityDocument 를 설정한다
					 */
					similarityDocument.setWordSyllableMinLength(documentVo.getLTH_MIN_WORD_SYLLABLE());
					similarityDocument.setAnalysis(documentVo.getFG_ANALYSIS_USE());
					similarityDocument.setLearnSearch(documentVo.getFG_LEARN_SEARCH_USE());
					boolean isLearnInfoChange = false;
					// A true result from setLearnType, setDocType, setLangCode or setContents
					// marks the learning input as changed; setMinPercent and the other setters
					// here do not, so changing only those never triggers relearning.
					if(similarityDocument.setLearnType(documentVo.getTP_SIM_LEARN())) isLearnInfoChange = true;
					
					// A null document type falls back to "SNS" and a null language code to "KO"
					// before the change check.
					if(documentVo.getTP_DOC() == null) {
						if(similarityDocument.setDocType("SNS")) isLearnInfoChange = true;
					} else {
						if(similarityDocument.setDocType(documentVo.getTP_DOC())) isLearnInfoChange = true;
					}
					
					if(documentVo.getCD_LANG() == null) {
						if(similarityDocument.setLangCode("KO")) isLearnInfoChange = true;
					} else {
						if(similarityDocument.setLangCode(documentVo.getCD_LANG())) isLearnInfoChange = true;
					}
					
					if(similarityDocument.setContents(documentVo.getVAL_CONTENTS())) isLearnInfoChange = true;
					
					similarityDocument.setMinPercent(documentVo.getPCT_MIN_SIM());
					
					// Non-custom documents are learned from their own contents; custom documents
					// instead take word, syllable, object and rule position data from the tables
					// read further down.
					if(documentVo.getFG_DATA_CUSTOM().equals("N")) {
						similarityDocument.setDataCustom(false);
						
						/**
						 * 학습정보가 바뀌면 학습을 실행하고 indexing 을 실행합니다.
						 */
						if(isLearnInfoChange) {
							// Learning runs whenever the learn inputs changed, first pass
							// included, but the index refresh is skipped on the first pass because
							// the indexes are not edited incrementally until isNotFirst is set.
							similarityDocument.learn();
							/**
							 * indexing
							 */
							if(isNotFirst) {
								reIndex(similarityDocument);
							}
						}
					} else {
						/**
						 * 커스텀 데이터 주입
						 */
						similarityDocument.setCompareLength(documentVo.getLTH_MAX_COMPARE());
						similarityDocument.setValidLength(documentVo.getLTH_MAX_VALID());
						similarityDocument.setWordPercent(documentVo.getPCT_WORD_COMPOSITION());
						similarityDocument.setSyllablePercent(documentVo.getPCT_SYLLABLE_COMPOSITION());
						similarityDocument.setObjectPercent(documentVo.getPCT_OBJECT_COMPOSITION());
						similarityDocument.setOntologyPercent(documentVo.getPCT_ONTOLOGY_COMPOSITION());
						similarityDocument.setRulePositionPercent(documentVo.getPCT_RULE_POSITION());

						similarityDocument.setFirstSyllable(documentVo.getSYL_FIRST());
						
						if(documentVo.getFG_MERGE_USE().equals("Y")){
							similarityDocument.setMerge(true);
						}
						else{
							similarityDocument.setMerge(false);
						}
						similarityDocument.setMergeMaxLength(documentVo.getLTH_MERGE_MAX());
						similarityDocument.setMergeRuleMinLength(documentVo.getLTH_MERGE_RULE_MIN());
						similarityDocument.setMergeRuleMinCount(documentVo.getCNT_MERGE_RULE());
	
						if(documentVo.getFG_LEARN_COMPLETE().equals("Y")){
							similarityDocument.setLearnComplete(true);
						}
						else {
							similarityDocument.setLearnComplete(false);
						}
						
						/**
						 * custom data 샘플링을 reload 합니다.
						 */
						if(!isNew && !similarityDocument.isDataCustom()) reLoad(similarityDocument);

						similarityDocument.setDataCustom(true);
					}

					// A document whose category code is not in the map keeps its settings but is
					// attached to no category.
					if(similarity != null) {
						similarityDocument.setSimilarity(similarity);

						/**
						 * similarity category 에 document 를 추가합니다.
						 */
						similarity.addDocument(similarityDocument);
						
						/**
						 * document 변동환 category 를 변동일람에 추가
						 */
						similarityDocumentArrayChangeSet.add(similarity);
						
					}
					
				}
			}	
			/**
			 * database 에서 읽은 객체 메모리 제거
			 */
			similarityDocumentVoList.clear();
		}
		
		/**
		 * 가져온 word 를 학습의 키 테이블에 등록합니다.
		 */
		List<SimilarityWordVo> similarityWordVoList;
		if(wordTime == 0) similarityWordVoList = JDBCVoUtil.getResultList(SimilarityWordVo.class);
		else {			
			Map<Integer, PrepareStatementData> prepareStatementDataMap = MetaDataUtil.newTimeMap(wordTime);
			similarityWordVoList = JDBCVoUtil.getResultList(SimilarityWordVo.class, "DT_UPT_LAST > ?", prepareStatementDataMap);
		}
		
		// Gathers every custom document touched by word, syllable or object rows so that rule
		// counts, essential arrays and space checks are recomputed once per document after all
		// tables are read.
		Set<SimilarityDocument> changeDocumentSet = new HashSet<SimilarityDocument>();
		SimilarityIndex similarityIndexArray[] = similarityMetaManager.indexArray;
		if(similarityWordVoList.size() > 0) {
			logger.debug("similarity word update size "+similarityWordVoList.size());
			
			wordTime = similarityWordVoList.get(similarityWordVoList.size() - 1).getDT_UPT_LAST();

			for(SimilarityWordVo similarityWordVo : similarityWordVoList) {
				SimilarityDocument similarityDocument = similarityDocumentMap.get(similarityWordVo.getID_SIM_DOC());
				
				// Rows for unknown documents and for non-custom documents are ignored, which is
				// why documents must be processed first in the same pass.
				if(similarityDocument == null || similarityDocument.isDataCustom() == false) continue;

				changeDocumentSet.add(similarityDocument);
				
				if(similarityWordVo.getFG_DEL().equals("Y")) {

					/**
					 * 단어삭제
					 */
					similarityDocument.removeWord(similarityWordVo.getCD_WORD());
					/**
					 * indexing
					 */
					if(isNotFirst) {
						// Each index in the manager's array receives the same word removal, but
						// only after the first pass.
						for(SimilarityIndex similarityIndex : similarityIndexArray) similarityIndex.removeWord(similarityDocument, similarityWordVo.getCD_WORD());
					}
	
				} else {
					
					/**
					 * 단어추가
					 */
					addWord(similarityDocument, similarityWordVo);
					
					/**
					 * indexing
					 */
					if(isNotFirst) {
						for(SimilarityIndex similarityIndex : similarityIndexArray) similarityIndex.addWord(similarityDocument, similarityWordVo.getCD_WORD());
					}
				}
			}
			/**
			 * 메모리 제거
			 */
			similarityWordVoList.clear();
		}
		
		/**
		 * 가져온 음절을 학습의 키 테이블에 등록합니다.
		 */
		List<SimilaritySyllableVo> similaritySyllableVoList;
		if(syllableTime == 0) similaritySyllableVoList = JDBCVoUtil.getResultList(SimilaritySyllableVo.class);
		else {			
			Map<Integer, PrepareStatementData> prepareStatementDataMap = MetaDataUtil.newTimeMap(syllableTime);
			similaritySyllableVoList = JDBCVoUtil.getResultList(SimilaritySyllableVo.class, "DT_UPT_LAST > ?", prepareStatementDataMap);
		}
		
		if(similaritySyllableVoList.size() > 0) {

			// Created only when a row actually applies, so passes where every syllable row is
			// skipped allocate no set.
			Set<SimilarityDocument> syllableChangeSet = null;
			logger.debug("similarity syllable update size "+similaritySyllableVoList.size());
			
			syllableTime = similaritySyllableVoList.get(similaritySyllableVoList.size() - 1).getDT_UPT_LAST();
			
			for(SimilaritySyllableVo similaritySyllableVo : similaritySyllableVoList) {
				SimilarityDocument similarityDocument = similarityDocumentMap.get(similaritySyllableVo.getID_SIM_DOC());
				
				if(similarityDocument == null || similarityDocument.isDataCustom() == false) continue;

				changeDocumentSet.add(similarityDocument);
				
				if(similaritySyllableVo.getFG_DEL().equals("Y")) {

					if(syllableChangeSet == null) syllableChangeSet = new HashSet<SimilarityDocument>();
					syllableChangeSet.add(similarityDocument);
					
					/**
					 * 음절삭제
					 */
					similarityDocument.removeSyllable(similaritySyllableVo.getSYL());
					/**
					 * indexing
					 */
					if(isNotFirst) {
						for(SimilarityIndex similarityIndex : similarityIndexArray) similarityIndex.removeSyllable(similarityDocument, similaritySyllableVo.getSYL());
					}
					
				} else {
					
					/**
					 * 음절추가
					 */
					addSyllable(similarityDocument, similaritySyllableVo);
					
					/**
					 * indexing
					 */
					if(isNotFirst) {
						for(SimilarityIndex similarityIndex : similarityIndexArray) similarityIndex.addSyllable(similarityDocument, similaritySyllableVo.getSYL());
					}
					
					if(syllableChangeSet == null) syllableChangeSet = new HashSet<SimilarityDocument>();
					syllableChangeSet.add(similarityDocument);
				}
			}
			
			if(syllableChangeSet != null) {
				// Rebuilding each document's syllable array once after the loop avoids doing it
				// once for every syllable row.
				for(SimilarityDocument similarityDocument : syllableChangeSet) similarityDocument.setSyllableArray();
				syllableChangeSet.clear();
			}
		}
		
		/**
		 * 가져온 object 를 학습의 키 테이블에 등록합니다.
		 */
		List<SimilarityObjectVo> similarityObjectVoList;
		if(objectTime == 0) similarityObjectVoList = JDBCVoUtil.getResultList(SimilarityObjectVo.class);
		else {			
			Map<Integer, PrepareStatementData> prepareStatementDataMap = MetaDataUtil.newTimeMap(objectTime);
			similarityObjectVoList = JDBCVoUtil.getResultList(SimilarityObjectVo.class, "DT_UPT_LAST > ?", prepareStatementDataMap);
		}
		if(similarityObjectVoList.size() > 0) {
			
			// Unlike syllableChangeSet this set is always allocated, and it drives the
			// per-document object array rebuild after the loop.
			Set<SimilarityDocument> changeSet = new HashSet<SimilarityDocument>();
			logger.debug("similarity object update size "+similarityObjectVoList.size());
			
			objectTime = similarityObjectVoList.get(similarityObjectVoList.size() - 1).getDT_UPT_LAST();
			
			for(SimilarityObjectVo similarityObjectVo : similarityObjectVoList) {
				SimilarityDocument similarityDocument = similarityDocumentMap.get(similarityObjectVo.getID_SIM_DOC());
				
				// Same filter as for words and syllables: only custom documents already in the map
				// take object rows.
				if(similarityDocument == null || similarityDocument.isDataCustom() == false) continue;
				
				changeDocumentSet.add(similarityDocument);
				changeSet.add(similarityDocument);
				
				if(similarityObjectVo.getFG_DEL().equals("Y")) {

					/**
					 * 객체삭제
					 */
					similarityDocument.removeObject(similarityObjectVo.getCD_OBJECT());
					/**
					 * indexing
					 */
					if(isNotFirst) {
						for(SimilarityIndex similarityIndex : similarityIndexArray) similarityIndex.removeObject(similarityDocument, similarityObjectVo.getCD_OBJECT());
					}
					
				} else {
					addObject(similarityDocument, similarityObjectVo);
					/**
					 * indexing
					 */
					if(isNotFirst) {
						for(SimilarityIndex similarityIndex : similarityIndexArray) similarityIndex.addObject(similarityDocument, similarityObjectVo.getCD_OBJECT());
					}
				}
				
			}
			
			/**
			 * 변동 셋의 객체 배열을 갱신합니다.
			 */
			for(SimilarityDocument similarityDocument : changeSet) {
				// Called after every add and delete has been applied, so each object array is
				// built from the document's final state for this pass.
				similarityDocument.setObjectArray();
			}
			
			changeSet.clear();
			
			
			/**
			 * 메모리 제거
			 */
			similarityObjectVoList.clear();
		}

		/**
		 * 가져온 rule position 을 학습의 키 테이블에 등록합니다.
		 */
		List<SimilarityRulePositionVo> rulePositionVoList;
		if(rulePositionTime == 0) rulePositionVoList = JDBCVoUtil.getResultList(SimilarityRulePositionVo.class);
		else {			
			Map<Integer, PrepareStatementData> prepareStatementDataMap = MetaDataUtil.newTimeMap(rulePositionTime);
			rulePositionVoList = JDBCVoUtil.getResultList(SimilarityRulePositionVo.class, "DT_UPT_LAST > ?", prepareStatementDataMap);
		}
		if(rulePositionVoList.size() > 0) {
			logger.debug("rule position update size "+rulePositionVoList.size());
			
			rulePositionTime = rulePositionVoList.get(rulePositionVoList.size() - 1).getDT_UPT_LAST(); 
			
			Set<SimilarityDocument> rulePositionChangeSet = new HashSet<SimilarityDocument>();
			
			for(SimilarityRulePositionVo rulePositionVo : rulePositionVoList) {
				SimilarityDocument similarityDocument = similarityDocumentMap.get(rulePositionVo.getID_SIM_DOC());
				
				// There is no FG_DEL branch for rule positions, so every fetched row for a custom
				// document is passed to addRulePositionIndex.
				if(similarityDocument == null || similarityDocument.isDataCustom() == false) continue;
				
				/**
				 * rule position 정보 추가
				 */
				similarityDocument.addRulePositionIndex(rulePositionVo);
				// Documents reached only through rule position rows are tracked here and not in
				// changeDocumentSet, so they get a rebuilt rule position array but not the rule
				// count and essential steps below.
				rulePositionChangeSet.add(similarityDocument);
			}
			
			for(SimilarityDocument similarityDocument : rulePositionChangeSet) {
				similarityDocument.setRulePositionArray();
			}
			rulePositionChangeSet.clear();			
			
			/**
			 * 메모리 제거
			 */
			rulePositionVoList.clear();
		}
		
		/**
		 * 변동 셋에 룰개수 계산 및 필수분석 어절 계산
		 */
		for(SimilarityDocument similarityDocument : changeDocumentSet) {

			/**
			 * rule 개수 계산
			 */
			similarityDocument.setRuleCount();
			
			/**
			 * 필수분석 어절 계산
			 */
			similarityDocument.setEssentialArray();
			
			/**
			 * 어절 화이트 스페이치 연속 구분
			 */
			similarityDocument.setSpaceTypeCheck();
		}
		// Clearing here empties the per-pass sets before the method returns.
		changeDocumentSet.clear();
		
		/**
		 * 변동된 category 의 document 배열 갱신
		 */
		for(Similarity similarity : similarityDocumentArrayChangeSet) {
			// Each changed category rebuilds its document array once, after every document row in
			// this pass is in place.
			similarity.setDocumentArray();
		}
		similarityDocumentArrayChangeSet.clear();
		
		/**
		 * 자동분석 코드 배열에 대한 설정 초기화
		 */
		similarityMetaManager.setAutoSimilarity();
		
		/**
		 * 인덱스 추출키
		 */
		if(isNotFirst) {
			// Lets each index rebuild its lookup arrays after the incremental edits above, only
			// from the second pass on.
			for(SimilarityIndex similarityIndex : similarityIndexArray) similarityIndex.setArray();
		}
		
		// Set only when the whole pass finishes; an exception earlier in update() leaves it
		// unchanged.
		isNotFirst = true;
		
	}
	
	/**
	 * 단어 추가 메소드
	 * @param similarityDocument
	 * @param similarityWordVo
	 */
	private void addWord(SimilarityDocument similarityDocument, SimilarityWordVo similarityWordVo) {
		/**
		 * 단어 객체 생성 및 단어 배열 추가
		 */
		SimilarityWord similarityWord = new SimilarityWord(similarityWordVo.getCD_WORD());
		
			// Copies the row's percentages and counts into the new word object as they are, with
			// no range checks.
			similarityWord.setEssentialMinPercent(similarityWordVo.getPCT_MIN_ESSENTIAL());
			similarityWord.setPercent(similarityWordVo.getPCT_WORD());
			similarityWord.setSyllableKo(similarityWordVo.getSYL_WORD_KO());
			similarityWord.setCount(similarityWordVo.getCNT_WORD());
			similarityWord.setObjectCount(similarityWordVo.getCNT_OBJECT());
			similarityWord.setSubjectCount(similarityWordVo.getCNT_SUBJECT());
			similarityWord.setCountPercent(similarityWordVo.getPCT_WORD_CNT());
			similarityWord.setObjectCountPercent(similarityWordVo.getPCT_OBJECT_CNT());
			similarityWord.setSubjectCountPercent(similarityWordVo.getPCT_SUBJECT_CNT());
		
		// Only the exact value "Y" marks the word primary; any other non-null value leaves it
		// non-primary, and a null flag throws NullPointerException from equals.
		if(similarityWordVo.getFG_PRIMARY().equals("Y")) {
			similarityWord.setPrimary(true);
		} else {
			similarityWord.setPrimary(false);
		}
		// The document receives a fresh word object for each row, so an updated row is applied
		// through addWord just like a new one.
		similarityDocument.addWord(similarityWord);
	}
	
	/**
	 * 음절 추가 메소드
	 * @param similarityDocument
	 * @param similaritySyllableVo
	 */
	private void addSyllable(SimilarityDocument similarityDocument, SimilaritySyllableVo similaritySyllableVo) {
		/**
		 * 음절 객체 생성 및 음절 배열 추가
		 */
		SimilaritySyllable similaritySyllable = new SimilaritySyllable(similaritySyllableVo.getSYL());
		
			similaritySyllable.setPercent(similaritySyllableVo.getPCT_SYL());
			similaritySyllable.setEssentialMinPercent(similaritySyllableVo.getPCT_MIN_ESSENTIAL());
			similaritySyllable.setCount(similaritySyllableVo.getCNT_SYL());
			// The left and right space flags follow the same rule: "Y" gives true and any other
			// non-null value gives false.
			if(similaritySyllableVo.getFG_LEFT_SPACE_TYPE().equals("Y")) {
				similaritySyllable.setLeftSpaceType(true);
			} else {
				similaritySyllable.setLeftSpaceType(false);
			}
			if(similaritySyllableVo.getFG_RIGHT_SPACE_TYPE().equals("Y")) {
				similaritySyllable.setRightSpaceType(true);
			} else {
				similaritySyllable.setRightSpaceType(false);
			}
		// Only the element is added here; update() calls setSyllableArray afterwards to rebuild
		// the document's syllable array.
		similarityDocument.addSyllable(similaritySyllable);
	}
	
	/**
	 * 객체 추가 메소드
	 * @param similarityDocument
	 * @param similarityObjectVo
	 */
	private void addObject(SimilarityDocument similarityDocument, SimilarityObjectVo similarityObjectVo) {
		SimilarityObject.Type type;
		// Enum valueOf throws IllegalArgumentException for a name with no matching constant and
		// NullPointerException for null; both are caught below.
		try {
			/**
			 * object type 기본값이 잘 못 설정되있으면 저장안함
			 */
			type = SimilarityObject.Type.valueOf(similarityObjectVo.getTP_SIM_OBJECT());
		}
		catch(Exception e) {
			// The stack trace is logged and the row is dropped without touching the document, so
			// one bad type value does not stop the rest of the pass.
			logger.error(ExceptionUtil.getStackTrace(e));
			return;
		}

		/**
		 * 객체 객체 생성 및 객체 배열 추가
		 */
		SimilarityObject similarityObject = new SimilarityObject(similarityObjectVo.getCD_OBJECT());
		
			similarityObject.setEssentialMinPercent(similarityObjectVo.getPCT_MIN_ESSENTIAL());
			similarityObject.setPercent(similarityObjectVo.getPCT_OBJECT());
			similarityObject.setType(type);
			similarityObject.setCount(similarityObjectVo.getCNT_OBJECT());
			similarityObject.setCountPercent(similarityObjectVo.getPCT_OBJECT_CNT());
			similarityObject.setEqualsCount(similarityObjectVo.getCNT_EQUALS());
			similarityObject.setEqualsPercent(similarityObjectVo.getPCT_EQUALS());
			similarityObject.setValue(similarityObjectVo.getVAL_OBJECT());
			similarityObject.setMinEqualsPercent(similarityObjectVo.getPCT_MIN_EQUALS_SIM());
		
		similarityDocument.addObject(similarityObject);
	}
	
	/**
	 * 알고리즘 추출 index 에 삭제 후 추가
	 * @param similarityDocument
	 */
	private void reIndex(SimilarityDocument similarityDocument) {
		// Uses the manager's shared index array, the same one update() edits incrementally.
		SimilarityIndex similarityIndexArray[] = similarityMetaManager.indexArray;
		
		for(SimilarityIndex similarityIndex : similarityIndexArray) {
			try {
				// Only indexes that already hold the document id are refreshed; the document is
				// removed and then added so the index rebuilds its entries from the document's
				// current data.
				if(similarityIndex.contains(similarityDocument.getId())) {
					similarityIndex.removeDocument(similarityDocument);
					similarityIndex.addDocument(similarityDocument);
				}
			}
			catch(Exception e) {
				// Errors are caught per index, so a failure in one index is logged and the
				// remaining indexes are still refreshed.
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
		
	}
	
	/**
	 * Rebuilds a custom document from its active database rows, used when an existing document
	 * switches from non-custom to custom.
	 */
	private void reLoad(SimilarityDocument similarityDocument) {
		logger.debug("reload similarity document: "+similarityDocument.getId());

		// Clearing first ensures the rows loaded below replace earlier content instead of being
		// added on top of it.
		similarityDocument.clear();
		
		/**
		 * 작은따옴표를 이스케이프하여 조건절에 넣습니다.
		 */
		String whereValue = "ID_SIM_DOC='"+String.valueOf(similarityDocument.getId()).replace("'", "''")+"' AND FG_DEL='N'";
		// The same condition is reused for all four tables, so each of them must have ID_SIM_DOC
		// and FG_DEL columns.
		List<SimilarityWordVo> similarityWordVoList = JDBCVoUtil.getResultList(SimilarityWordVo.class, whereValue);
		
		for(SimilarityWordVo similarityWordVo : similarityWordVoList) {
			addWord(similarityDocument, similarityWordVo);
		}
		
		similarityWordVoList.clear();
		
		List<SimilaritySyllableVo> similaritySyllableVoList = JDBCVoUtil.getResultList(SimilaritySyllableVo.class, whereValue);

		for(SimilaritySyllableVo similaritySyllableVo : similaritySyllableVoList) {
			addSyllable(similarityDocument, similaritySyllableVo);
		}
		
		similaritySyllableVoList.clear();
		
		List<SimilarityObjectVo> similarityObjectVoList = JDBCVoUtil.getResultList(SimilarityObjectVo.class, whereValue);
		
		for(SimilarityObjectVo similarityObjectVo : similarityObjectVoList) {
			addObject(similarityDocument, similarityObjectVo);
		}
		
		similarityObjectVoList.clear();
		
		List<SimilarityRulePositionVo> similarityRulePositionVoList = JDBCVoUtil.getResultList(SimilarityRulePositionVo.class, whereValue);
		
		for(SimilarityRulePositionVo similarityRulePositionVo : similarityRulePositionVoList) {
			// Rule positions are added to the index directly, without a helper method, exactly as
			// update() does for incremental rows.
			similarityDocument.addRulePositionIndex(similarityRulePositionVo);
		}
		
		similarityRulePositionVoList.clear();
		
		/**
		 * 어절과 문서에 대한 멤버변수 설정
		 */
		similarityDocument.setArray();
		
		/**
		 * 추출 알고리즘 인덱스 재설정
		 */
		reIndex(similarityDocument);
	}

}
