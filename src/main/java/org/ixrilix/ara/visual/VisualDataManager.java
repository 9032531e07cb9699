package org.ixrilix.ara.visual;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.classification.model.DocumentClassificationResult;
import org.ixrilix.ara.classification.model.output.ClassificationPredictedValue;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.DetailResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysisResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.analysis.OntologyAnalysisDataResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.analysis.component.AnalysisData;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.Phrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseIntentionElement;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseObject;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseObjectElement;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.Predicate;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.Substantive;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.PhraseExtractResult;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.util.PhraseMeta;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.attribute.SenAttribute;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.AnalysisGroup;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbAttribute;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.DocumentWord;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.document.sentence.SentenceStatistics;
import org.ixrilix.ara.datamining.textmining.document.sentence.SentenceWord;
import org.ixrilix.ara.datamining.textmining.processing.SilentProcessingPostResult;
import org.ixrilix.ara.datamining.textmining.processing.SilentResult;
import org.ixrilix.ara.datamining.textmining.search.SearchIndex;
import org.ixrilix.ara.datamining.textmining.search.SearchIndexResult;
import org.ixrilix.ara.datamining.textmining.similarity.compare.CompareData;
import org.ixrilix.ara.datamining.textmining.similarity.compare.CompareObject;
import org.ixrilix.ara.datamining.textmining.similarity.compare.CompareWord;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentResult;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityPercent;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityPercentObject;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityPercentSyllable;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityPercentWord;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityPositionPercent;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityResult;
import org.ixrilix.ara.datamining.wordmining.WordRelation;
import org.ixrilix.ara.datamining.wordmining.relation.RelationData;
import org.ixrilix.ara.taxonomy.element.TaxonomyObjectResult;
import org.ixrilix.ara.taxonomy.element.TaxonomyOntologyDocumentResult;
import org.ixrilix.ara.taxonomy.element.TaxonomyOntologyResult;
import org.ixrilix.ara.taxonomy.element.TaxonomyResult;
import org.ixrilix.ara.taxonomy.element.TaxonomyWordDocumentResult;
import org.ixrilix.ara.taxonomy.element.TaxonomyWordResult;
import org.ixrilix.ara.visual.vo.VisuaSenSyllablelIndexVo;
import org.ixrilix.ara.visual.vo.VisualCallSilentVo;
import org.ixrilix.ara.visual.vo.VisualCustomerSegmentVo;
import org.ixrilix.ara.visual.vo.VisualDomainCategoryVo;
import org.ixrilix.ara.visual.vo.VisualMstExtVo;
import org.ixrilix.ara.visual.vo.VisualOntologyDetailDataVo;
import org.ixrilix.ara.visual.vo.VisualOntologyDetailVo;
import org.ixrilix.ara.visual.vo.VisualOntologyVo;
import org.ixrilix.ara.visual.vo.VisualSenDomainCategoryVo;
import org.ixrilix.ara.visual.vo.VisualSenWordRelationVo;
import org.ixrilix.ara.visual.vo.VisualSentenceExtVo;
import org.ixrilix.ara.visual.vo.VisualSentenceObjectVo;
import org.ixrilix.ara.visual.vo.VisualSentencePhraseVo;
import org.ixrilix.ara.visual.vo.VisualSentencePredicateVo;
import org.ixrilix.ara.visual.vo.VisualSentenceSubstantiveVo;
import org.ixrilix.ara.visual.vo.VisualSentenceVo;
import org.ixrilix.ara.visual.vo.VisualSentenceWordCodeVo;
import org.ixrilix.ara.visual.vo.VisualSentenceWordStatisticsVo;
import org.ixrilix.ara.visual.vo.VisualTaxObjectVo;
import org.ixrilix.ara.visual.vo.VisualTaxOntologyDocVo;
import org.ixrilix.ara.visual.vo.VisualTaxOntologyVo;
import org.ixrilix.ara.visual.vo.VisualTaxPointVo;
import org.ixrilix.ara.visual.vo.VisualTaxSenPointVo;
import org.ixrilix.ara.visual.vo.VisualTaxWordDocVo;
import org.ixrilix.ara.visual.vo.VisualTaxWordVo;
import org.ixrilix.ara.visual.vo.VisualWordStatisticsVo;
import org.ixrilix.ara.visual.vo.similarity.VisualSimilarityDocumentVo;
import org.ixrilix.ara.visual.vo.similarity.VisualSimilarityObjectPositionVo;
import org.ixrilix.ara.visual.vo.similarity.VisualSimilarityObjectVo;
import org.ixrilix.ara.visual.vo.similarity.VisualSimilaritySyllablePositionVo;
import org.ixrilix.ara.visual.vo.similarity.VisualSimilaritySyllableVo;
import org.ixrilix.ara.visual.vo.similarity.VisualSimilarityVo;
import org.ixrilix.ara.visual.vo.similarity.VisualSimilarityWordPositionVo;
import org.ixrilix.ara.visual.vo.similarity.VisualSimilarityWordVo;
import org.ixrilix.category.CategoryDictionary;
import org.ixrilix.category.CategoryDocumentResult;
import org.ixrilix.common.position.PositionData;
import org.ixrilix.common.position.PositionIndex;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 텍스트 마이닝 결과에서 시각화 객체를 가져오기 위한 클래스 이다.
 */
public class VisualDataManager {
	/**
	 * Shared logger for the whole class; each instantiation or reflection failure below is written
	 * here as a full stack trace built by ExceptionUtil, and processing then carries on.
	 */
	private static final Logger	logger	= LoggerFactory.getLogger(VisualDataManager.class);
	/** 생성자 */
	private VisualDataManager() {}

	
	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 문벝관련 정보를 각 VO 객체에
	 * 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문장 객체 클래스
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSentenceVo> List<T> getSenteceVoList(Document document, Class<T> voClass) {
		// Mining runs only when the document says it has not been mined, so a second call reuses
		// the stored results; this method mines with the document's current settings and does not
		// turn phrase extraction on.
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		List<Sentence> sentenceList = document.getSentenceList();
		List<T> sentenceVoList = new ArrayList<>();
		Sentence sentence=null;
		T sentenceVo=null;
		// One VO per sentence in document order, including sentences marked as not for analysis,
		// which the phrase, word and statistics methods below skip.
		for(Iterator<Sentence> iter = sentenceList.iterator() ; iter.hasNext();) {
			sentence = iter.next();
			// The try covers the whole body of the loop, so any exception raised while building or
			// filling one sentence's VO is logged and the loop moves on to the next sentence.
			try {
				sentenceVo = voClass.newInstance();
				sentenceVo.setDocId(document.getId());
				sentenceVo.setSENTENCE(sentence.getValue());
				sentenceVo.setNB_LINE(sentence.getLine()+1);
				sentenceVo.setTP_USER(sentence.getUserType().toString());
				sentenceVo.setIDX_START(sentence.getStartIndex());
				sentenceVo.setIDX_END(sentence.getEndIndex());
				// The title flag, like every flag in this method, is always written as "Y" or "N",
				// so a VO from this method never has these flags left unset.
				if(sentence.isTitle()) {
					sentenceVo.setFG_TITLE("Y");
				} else {
					sentenceVo.setFG_TITLE("N");
				}
				// The offset is copied only when it is greater than zero; a zero or negative
				// offset leaves OFS_STT at whatever default the VO class gives it.
				if(sentence.getStartOffset()>0) {
					sentenceVo.setOFS_STT(sentence.getStartOffset());
				}
				

				// The VO is added to the list before its attribute flags are filled, so if a later
				// step in this iteration throws, the list still holds that VO with only the fields
				// set up to that point.
				sentenceVoList.add(sentenceVo);
				
				// Each SenAttribute checked here maps to exactly one Y/N flag by set membership;
				// attributes in the set that are not checked leave no trace on the VO.
				Set<SenAttribute> senAttSet = sentence.getAttributeSet();
				if(senAttSet.contains(SenAttribute.FINAL)) {
					sentenceVo.setFG_FINAL("Y");
				} else {
					sentenceVo.setFG_FINAL("N");
				}
				if(senAttSet.contains(SenAttribute.EXCEPTION)) {
					sentenceVo.setFG_EXCEPTION("Y");
				} else {
					sentenceVo.setFG_EXCEPTION("N");
				}
				if(senAttSet.contains(SenAttribute.REVERSE)) {
					sentenceVo.setFG_REVERSE("Y");
				} else {
					sentenceVo.setFG_REVERSE("N");
				}
				if(senAttSet.contains(SenAttribute.PRODUCT)) {
					sentenceVo.setFG_PRODUCT_IN("Y");
				} else {
					sentenceVo.setFG_PRODUCT_IN("N");
				}
				if(senAttSet.contains(SenAttribute.REQUEST)) {
					sentenceVo.setFG_REQUEST_IN("Y");
				} else {
					sentenceVo.setFG_REQUEST_IN("N");
				}
				if(senAttSet.contains(SenAttribute.WILL)) {
					sentenceVo.setFG_WILL_IN("Y");
				} else {
					sentenceVo.setFG_WILL_IN("N");
				}
				if(senAttSet.contains(SenAttribute.JUDGMENT)) {
					sentenceVo.setFG_JUDGMENT_IN("Y");
				} else {
					sentenceVo.setFG_JUDGMENT_IN("N");
				}
				if(senAttSet.contains(SenAttribute.BASE)) {
					sentenceVo.setFG_BASE_IN("Y");
				} else {
					sentenceVo.setFG_BASE_IN("N");
				}
				
				if(sentence.isImportant()) {
					sentenceVo.setFG_IMPORTANT("Y");
				} else {
					sentenceVo.setFG_IMPORTANT("N");
				}
				
				// The sentence score is copied unchanged from the mined sentence.
				sentenceVo.setPT_SENTENCE(sentence.getPoint());
			} catch(Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
		
		return sentenceVoList;
		
	}
	
	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 문장내 추출된 구문정보를 가져와
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문장 문구 객체 클래스
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSentencePhraseVo> List<T> getSenPhraseVoList(Document document, Class<T> voClass) {
		// Phrase extraction is switched on just before mining so that each sentence carries a
		// PhraseExtractResult; the flag is set only when mining runs here, so a document mined
		// earlier keeps whatever phrase results it already has.
		if(!document.isTextMining()) {
			document.setPhraseExtract(true);
			TextMining.mining(document);
		}

		List<T> senPhraseVoList = new ArrayList<>();
		
		List<Sentence> sentenceList = document.getSentenceList();
		int size = sentenceList.size();
		for(int i=0; i<size ; i++) {
			Sentence sentence = sentenceList.get(i);
			// Sentences marked as not for analysis produce no phrase VOs at all.
			if(sentence.isNotAnalysis()) {continue;}
			PhraseExtractResult phraseExtractResult = sentence.getPhraseExtractResult();
			List<ExtractPhrase> extractPhraseList = phraseExtractResult.getResultPhraseList();
			int extractPhraseSize = extractPhraseList.size();
			// One VO per extracted phrase; IDX_START and IDX_END come from the ExtractPhrase,
			// which locates this occurrence, while the class, value and score come from the shared
			// Phrase it refers to.
			for(int j=0; j<extractPhraseSize ; j++) {
				ExtractPhrase extractPhrase = extractPhraseList.get(j);
				Phrase phrase = extractPhrase.getPhrase();
				T senPhraseVo = null;
				// A VO class that cannot be instantiated costs only this phrase: the failure is
				// logged and the loop moves to the next phrase.
				try {
					senPhraseVo = voClass.newInstance();
				} catch (InstantiationException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				} catch (IllegalAccessException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				}
				senPhraseVo.setDocId(document.getId());
				senPhraseVo.setNB_LINE(sentence.getLine()+1);
				senPhraseVo.setTP_USER(sentence.getUserType());
				senPhraseVo.setIDX_END(extractPhrase.getEndIndex());
				senPhraseVo.setIDX_START(extractPhrase.getStartIndex());
				// Group id and sequence are turned into strings by concatenation with an empty
				// string, so 3 becomes "3".
				senPhraseVo.setNB_PHRASE_GROUP(extractPhrase.getPhraseGroupId()+"");
				senPhraseVo.setNB_PHRASE_SEQ(extractPhrase.getPhraseSequence()+"");
				senPhraseVo.setPHRASE_CLASS(phrase.getPhraseClass().name());
				senPhraseVo.setVAL_PHRASE(phrase.getPhraseValue());
				senPhraseVo.setPT_PHRASE(phrase.getPhraseScore());
				senPhraseVo.setPT_SENSE_POSITIVE(extractPhrase.getPositivePoint());
				senPhraseVo.setPT_SENSE_NEGATIVE(extractPhrase.getNegativePoint());
				
				PhraseIntentionElement phraseElement=null;
				// Each intention element present on the phrase sets its own flag to "Y"; flags for
				// absent elements are never written, so they keep the VO's default rather than
				// "N", and an element not named in the switch leaves no trace.
				Set<PhraseIntentionElement> phraseElementSet = phrase.getPhraseIntentionElementList();
				for(Iterator<PhraseIntentionElement> iter=phraseElementSet.iterator(); iter.hasNext();) {
					phraseElement = iter.next();
					switch(phraseElement) {
						case QUESTION:
							senPhraseVo.setFG_QUESTION("Y"); break;
						case CONFIRM:
							senPhraseVo.setFG_CONFIRM("Y"); break;
						case RETURN:
							senPhraseVo.setFG_RETURN("Y"); break;
						case EXPLAIN:
							senPhraseVo.setFG_EXPLAIN("Y"); break;
						case HIGHLIGHT:
							senPhraseVo.setFG_HIGHLIGHT("Y"); break;
						case GREETING:
							senPhraseVo.setFG_GREETING("Y"); break;
						case POSITIVE_REPLY:
							senPhraseVo.setFG_POSITIVE_REPLY("Y"); break;
						case NEGATIVE_REPLY:
							senPhraseVo.setFG_NEGATIVE_REPLY("Y"); break;
						case EMPHASIS:
							senPhraseVo.setFG_EMPHASIS("Y"); break;
						case REVERSE:
							senPhraseVo.setFG_REVERSE("Y"); break;
						case DOMAIN:
							senPhraseVo.setFG_DOMAIN("Y"); break;
						case BASE:
							senPhraseVo.setFG_BASE("Y"); break;
						case REQUEST:
							senPhraseVo.setFG_REQUEST("Y"); break;
						case CLAIM:
							senPhraseVo.setFG_CLAIM("Y"); break;
						case SIMPLE_RESPONSE:
							senPhraseVo.setFG_SIMPLE_RESPONSE("Y"); break;
						case NONE:
							senPhraseVo.setFG_NONE("Y"); break;
						case IMPORTANT_Q:
							senPhraseVo.setFG_IMPORTANT_Q("Y"); break;
						case IMPORTANT_A:
							senPhraseVo.setFG_IMPORTANT_A("Y"); break;
						case IMPORTANT_QUESTION:
							senPhraseVo.setFG_IMPORTANT_QUESTION("Y"); break;
						case IMPORTANT_REQUEST:
							senPhraseVo.setFG_IMPORTANT_REQUEST("Y"); break;
						case FIRST_BUSINESS:
							senPhraseVo.setFG_FIRST_BUSINESS("Y"); break;
						case STT_A_CALL_REASON:
							senPhraseVo.setFG_STT_CALL_REASON("Y"); break;
						case STT_A_PERSONAL_CHECK:
							senPhraseVo.setFG_STT_PERSONAL_CHECK("Y"); break;
						case STT_A_COMMON_CHECK:
							senPhraseVo.setFG_STT_COMMON_CHECK("Y"); break;
						case STT_A_BUSINESS_INQUIRY:
							senPhraseVo.setFG_STT_BUSINESS_INQUIRY("Y"); break;
						case STT_A_ANOTHER_QUESTION:
							senPhraseVo.setFG_STT_ANOTHER_QUESTION("Y"); break;
						case STT_A_SITUATION_CHECK:
							senPhraseVo.setFG_STT_SITUATION_CHECK("Y"); break;
						case STT_A_RECALL_ADVICE:
							senPhraseVo.setFG_STT_RECALL_ADVICE("Y"); break;
						case STT_A_STORE_ADVICE:
							senPhraseVo.setFG_STT_STORE_ADVICE("Y"); break;
						case STT_A_CALL_REASON_EXCEPT:
							senPhraseVo.setFG_STT_CALL_REASON_EXCEPT("Y"); break;
						case STT_A_CALL_REASON_INDUCE:
							senPhraseVo.setFG_STT_CALL_REASON_INDUCE("Y"); break;
						case STT_A_CALL_INDUCE_REASON:
							senPhraseVo.setFG_STT_CALL_INDUCE_REASON("Y"); break;
						case STT_NEVER_CONTAINS:
							senPhraseVo.setFG_STT_NEVER_CONTAINS("Y"); break;
						case FINANCE_LOAN:
							senPhraseVo.setFG_FINANCE_LOAN("Y"); break;
						case FINANCE_DEPOSIT:
							senPhraseVo.setFG_FINANCE_DEPOSIT("Y"); break;
						case FINANCE_REMITTANCE:
							senPhraseVo.setFG_FINANCE_REMITTANCE("Y"); break;
						case FINANCE_TRANSFER:
							senPhraseVo.setFG_FINANCE_TRANSFER("Y"); break;
						case FINANCE_ERROR:
							senPhraseVo.setFG_FINANCE_ERROR("Y"); break;
						
					}
				}
				
				// The verb attribute and each of its six types are null-checked separately; each
				// type present is stored as its enum constant name, and absent ones leave the
				// matching TP_ field at its default.
				if(phrase.getVerbAttribute()!=null) {
					VerbAttribute va = phrase.getVerbAttribute();
					if(va.getVerbConnectType()!=null) {
						senPhraseVo.setTP_CONNECT(va.getVerbConnectType().name());
					}
					if(va.getVerbHighlightType()!=null) {
						senPhraseVo.setTP_HIGHLIGHT(va.getVerbHighlightType().name());
					}
					if(va.getVerbNatureType()!=null) {
						senPhraseVo.setTP_NATURE(va.getVerbNatureType().name());
					}
					if(va.getVerbOpinionType()!=null) {
						senPhraseVo.setTP_OPINION(va.getVerbOpinionType().name());
					}
					if(va.getVerbSenseType()!=null) {
						senPhraseVo.setTP_SENSE(va.getVerbSenseType().name());
					}
					if(va.getVerbSituationType()!=null) {
						senPhraseVo.setTP_SITUATION(va.getVerbSituationType().name());
					}
				}
				
				// Each phrase object writes its attribute value into the VAL_ field named for its
				// element; when two objects share an element, the later one in list order
				// overwrites the earlier value, and elements outside the switch are ignored.
				List<PhraseObject> phraseObjectList = phrase.getPhraseObjectList();
				if(phraseObjectList.size()>0) {
					PhraseObject phraseObject=null;
					PhraseObjectElement phraseObjectElement=null;
					String value=null;
					for(Iterator<PhraseObject> objIter = phraseObjectList.iterator();objIter.hasNext();) {
						phraseObject = objIter.next();
						phraseObjectElement = phraseObject.getObjectElement();
						value = phraseObject.getAttributeValue();
						switch(phraseObjectElement) {
							case DOMAIN:
								senPhraseVo.setVAL_DOMAIN(value); break;
							case WHO:
								senPhraseVo.setVAL_WHO(value); break;
							case WHEN:
								senPhraseVo.setVAL_WHEN(value); break;
							case WHERE:
								senPhraseVo.setVAL_WHERE(value); break;
							case WHAT:
								senPhraseVo.setVAL_WHAT(value); break;
							case HOW:
								senPhraseVo.setVAL_HOW(value); break;
							case WHY:
								senPhraseVo.setVAL_WHY(value); break;
							case OBJECT:
								senPhraseVo.setVAL_OBJECT(value); break;
							case SUBJECT:
								senPhraseVo.setVAL_SUBJECT(value); break;
							case PREDICATE:
								senPhraseVo.setVAL_PREDICATE(value); break;
							case ONTOLOGY:
								senPhraseVo.setVAL_ONTOLOGY(value); break;
							case PERSON:
								senPhraseVo.setVAL_PERSON(value); break;
							case PLACE:
								senPhraseVo.setVAL_PLACE(value); break;
							case JOB:
								senPhraseVo.setVAL_JOB(value); break;
							case NA:
								senPhraseVo.setVAL_NA(value); break;
							case ONTOLOGY_NA:
								senPhraseVo.setVAL_ONTOLOGY_NA(value); break;
							case NO:
								senPhraseVo.setVAL_NO(value); break;
							case NO_DELETED:
								senPhraseVo.setVAL_NO_DELETED(value); break;
							case NOA:
								senPhraseVo.setVAL_NOA(value); break;
							case NOAP:
								senPhraseVo.setVAL_NOAP(value); break;
							case NOA_CLOSE_SUM:
								senPhraseVo.setVAL_NOA_CLOSE_SUM(value); break;
							case NOA_CLOSE_SUM_DELETED:
								senPhraseVo.setVAL_NOA_CLOSE_SUM_DELETED(value); break;
							case LAST_PREDICATE:
								senPhraseVo.setVAL_LAST_PREDICATE(value); break;
							case SENSE_POSITIVE:
								senPhraseVo.setVAL_SENSE_POSITIVE(value); break;
							case SENSE_NEGATIVE:
								senPhraseVo.setVAL_SENSE_NEGATIVE(value); break;
						}
					}
				}
				
				// 택소노미 설정
				Map<String, Double> taxPointMap = extractPhrase.getTaxPointMap();
				
				// With a null or empty taxonomy map the block is skipped and every PT_TAXO and
				// CD_TAXO field keeps the VO's default.
				if(taxPointMap!=null && taxPointMap.size()>0) {

					Set<String> taxCodeSet = taxPointMap.keySet();
					// PhraseMeta supplies the phrase taxonomy slots as a map from slot number to
					// taxonomy code; each slot looks its code up in this phrase's own score map.
					Map<Integer, String> phraseTaxo = PhraseMeta.getInstance().getPhraseTaxo();
					Set<Integer> phraseTaxoKeySet = phraseTaxo.keySet();
					
					Double point = 0d;
					String resultTaxCode="";
					for(Integer phraseTaxoKey : phraseTaxoKeySet) {
						String code = phraseTaxo.get(phraseTaxoKey); 
						// Point and code are reset for every slot so that a slot with no match
						// gets 0 and the empty string instead of the previous slot's values.
						point = 0d;
						
						resultTaxCode="";
						// The scan stops at the first key equal to the slot's code; map keys are
						// unique, so at most one key can match. Example: slot 2 holds code X and
						// the phrase map holds X with 0.4, so slot 2 gets point 0.4 and code X.
						for(String taxCode : taxCodeSet) {
							if(taxCode.equals(code)) {
								point = taxPointMap.get(taxCode);
								resultTaxCode = taxCode;
								break;
							}
						}
						
						// Only slots 1 to 10 have fields; a slot number outside that range is
						// looked up but nothing is stored. Here the raw point is stored, not
						// weighted by the phrase score as in the two summing methods below.
						switch(phraseTaxoKey) {
							case 1:
								senPhraseVo.setPT_TAXO_01(point); 
								senPhraseVo.setCD_TAXO_01(resultTaxCode);
								break;
							case 2:
								senPhraseVo.setPT_TAXO_02(point);
								senPhraseVo.setCD_TAXO_02(resultTaxCode);
								break;
							case 3:
								senPhraseVo.setPT_TAXO_03(point);
								senPhraseVo.setCD_TAXO_03(resultTaxCode);
								break;
							case 4:
								senPhraseVo.setPT_TAXO_04(point);
								senPhraseVo.setCD_TAXO_04(resultTaxCode);
								break;
							case 5:
								senPhraseVo.setPT_TAXO_05(point);
								senPhraseVo.setCD_TAXO_05(resultTaxCode);
								break;
							case 6:
								senPhraseVo.setPT_TAXO_06(point);
								senPhraseVo.setCD_TAXO_06(resultTaxCode);
								break;
							case 7:
								senPhraseVo.setPT_TAXO_07(point);
								senPhraseVo.setCD_TAXO_07(resultTaxCode);
								break;
							case 8:
								senPhraseVo.setPT_TAXO_08(point);
								senPhraseVo.setCD_TAXO_08(resultTaxCode);
								break;
							case 9:
								senPhraseVo.setPT_TAXO_09(point);
								senPhraseVo.setCD_TAXO_09(resultTaxCode);
								break;
							case 10:
								senPhraseVo.setPT_TAXO_10(point);
								senPhraseVo.setCD_TAXO_10(resultTaxCode);
								break;
						}
						
					}
				}
				
				// The VO is added only after every field, including the taxonomy slots, has been
				// filled.
				senPhraseVoList.add(senPhraseVo);
			}
		}
		
		return senPhraseVoList;
	}
	
	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 문장내 추출된 구문정보를 가져와
	 * 문서 단위로 택소노미 점수를 합산한 VO 객체를 만든다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 주요 핵심문장 객체 클래스
	 * @return VO 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualMstExtVo> T getMstExtVoList(Document document, Class<T> voClass) {
		// Phrase extraction is switched on before mining, as in getSenPhraseVoList, because the
		// document totals below are built from phrase results.
		if(!document.isTextMining()) {
			document.setPhraseExtract(true);
			TextMining.mining(document);
		}
	
		List<Sentence> sentenceList = document.getSentenceList();
		// A single VO holds the totals for the whole document.
		T mstExtVo = null;
		try {
			mstExtVo = voClass.newInstance();
		} catch (InstantiationException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			// If the VO class cannot be instantiated, the method returns null instead of an
			// object, so callers must check for null.
			return null;
		} catch (IllegalAccessException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			return null;
		}
		mstExtVo.setDocId(document.getId());
		int size = sentenceList.size();
		// Ten accumulators, one per taxonomy slot, each summing weighted points over every phrase
		// of every analysed sentence in the document.
		double ptTaxo01=0d;
		double ptTaxo02=0d;
		double ptTaxo03=0d;
		double ptTaxo04=0d;
		double ptTaxo05=0d;
		double ptTaxo06=0d;
		double ptTaxo07=0d;
		double ptTaxo08=0d;
		double ptTaxo09=0d;
		double ptTaxo10=0d;
		
		for(int i=0; i<size ; i++) {
			
			Sentence sentence = sentenceList.get(i);
			if(sentence.isNotAnalysis()) {continue;}
			PhraseExtractResult phraseExtractResult = sentence.getPhraseExtractResult();
			List<ExtractPhrase> extractPhraseList = phraseExtractResult.getResultPhraseList();
			
			int extractPhraseSize = extractPhraseList.size();
			for(int j=0; j<extractPhraseSize ; j++) {
				ExtractPhrase extractPhrase = extractPhraseList.get(j);
				Phrase phrase = extractPhrase.getPhrase();
				// The phrase score weights each taxonomy point before it is added to a slot total.
				double phraseScore = phrase.getPhraseScore();
				
				// 택소노미 설정
				Map<String, Double> taxPointMap = extractPhrase.getTaxPointMap();
				
				if(taxPointMap!=null && taxPointMap.size()>0) {

					Set<String> taxCodeSet = taxPointMap.keySet();
					Map<Integer, String> phraseTaxo = PhraseMeta.getInstance().getPhraseTaxo();
					Set<Integer> phraseTaxoKeySet = phraseTaxo.keySet();
					
					Double point = 0d;
					String resultTaxCode="";
					// Slot lookup works as in getSenPhraseVoList: point 0 and an empty code when
					// the phrase has no score for the slot's code.
					for(Integer phraseTaxoKey : phraseTaxoKeySet) {
						String code = phraseTaxo.get(phraseTaxoKey); 
						point = 0d;						
						resultTaxCode="";
						for(String taxCode : taxCodeSet) {
							if(taxCode.equals(code)) {
								point = taxPointMap.get(taxCode);
								resultTaxCode = taxCode;
								break;
							}
						}
						
						// Example: for slot 1, one phrase with point 0.5 and score 2.0 adds 1.0
						// and a second with point 0.25 and score 4.0 adds 1.0, giving 2.0. CD_TAXO
						// is written on every pass, so it ends with the code from the last phrase
						// that had a non-empty map, which is the empty string if that phrase had
						// no score for the slot.
						switch(phraseTaxoKey) {
							case 1:
								ptTaxo01 += (point * phraseScore); 
								mstExtVo.setCD_TAXO_01(resultTaxCode);
								break;
							case 2:
								ptTaxo02 += (point * phraseScore);
								mstExtVo.setCD_TAXO_02(resultTaxCode);
								break;
							case 3:
								ptTaxo03 += (point * phraseScore);
								mstExtVo.setCD_TAXO_03(resultTaxCode);
								break;
							case 4:
								ptTaxo04 += (point * phraseScore);
								mstExtVo.setCD_TAXO_04(resultTaxCode);
								break;
							case 5:
								ptTaxo05 += (point * phraseScore);
								mstExtVo.setCD_TAXO_05(resultTaxCode);
								break;
							case 6:
								ptTaxo06 += (point * phraseScore);
								mstExtVo.setCD_TAXO_06(resultTaxCode);
								break;
							case 7:
								ptTaxo07 += (point * phraseScore);
								mstExtVo.setCD_TAXO_07(resultTaxCode);
								break;
							case 8:
								ptTaxo08 += (point * phraseScore);
								mstExtVo.setCD_TAXO_08(resultTaxCode);
								break;
							case 9:
								ptTaxo09 += (point * phraseScore);
								mstExtVo.setCD_TAXO_09(resultTaxCode);
								break;
							case 10:
								ptTaxo10 += (point * phraseScore);
								mstExtVo.setCD_TAXO_10(resultTaxCode);
								break;
						}
						
					}
				}
			}
		}
		
		// Totals are written after the loops, so all ten PT_TAXO fields are always set, to 0 when
		// no phrase contributed.
		mstExtVo.setPT_TAXO_01(ptTaxo01);
		mstExtVo.setPT_TAXO_02(ptTaxo02);
		mstExtVo.setPT_TAXO_03(ptTaxo03);
		mstExtVo.setPT_TAXO_04(ptTaxo04);
		mstExtVo.setPT_TAXO_05(ptTaxo05);
		mstExtVo.setPT_TAXO_06(ptTaxo06);
		mstExtVo.setPT_TAXO_07(ptTaxo07);
		mstExtVo.setPT_TAXO_08(ptTaxo08);
		mstExtVo.setPT_TAXO_09(ptTaxo09);
		mstExtVo.setPT_TAXO_10(ptTaxo10);
		
		
		return mstExtVo;
	}
	
	
	
	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 문장내 추출된 구문정보를 가져와
	 * 각 VO 객체에 설정 후 {@code List}객체를 만든다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 핵심문장 객체 클래스
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public static <T extends VisualSentenceExtVo> List<T> getSentenceExtVoList(Document document, Class<T> voClass) {
		// Phrase extraction is switched on before mining for the same reason as in the
		// document-level method above.
		if(!document.isTextMining()) {
			document.setPhraseExtract(true);
			TextMining.mining(document);
		}
	
		List<Sentence> sentenceList = document.getSentenceList();
		int size = sentenceList.size();
		
		List<T> sentenceExtVoList = new ArrayList<>();
		
		// One VO per analysed sentence, written even when the sentence has no extracted phrases,
		// in which case all ten slot totals are 0.
		for(int i=0; i<size ; i++) {
			Sentence sentence = sentenceList.get(i);
			if(sentence.isNotAnalysis()) {continue;}
			T sentenceExtVo = null;
			try {
				sentenceExtVo = voClass.newInstance();
			} catch (InstantiationException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				// An instantiation failure here makes the whole call return null, discarding the
				// VOs already built for earlier sentences.
				return null;
			} catch (IllegalAccessException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				return null;
			}
			sentenceExtVo.setDocId(document.getId());
			sentenceExtVo.setNB_LINE(sentence.getLine()+1);
			
			// The accumulators are declared inside the sentence loop, so each VO holds totals for
			// its own sentence only.
			double ptTaxo01=0d;
			double ptTaxo02=0d;
			double ptTaxo03=0d;
			double ptTaxo04=0d;
			double ptTaxo05=0d;
			double ptTaxo06=0d;
			double ptTaxo07=0d;
			double ptTaxo08=0d;
			double ptTaxo09=0d;
			double ptTaxo10=0d;
			
			PhraseExtractResult phraseExtractResult = sentence.getPhraseExtractResult();
			List<ExtractPhrase> extractPhraseList = phraseExtractResult.getResultPhraseList();
		
			int extractPhraseSize = extractPhraseList.size();
			for(int j=0; j<extractPhraseSize ; j++) {
				ExtractPhrase extractPhrase = extractPhraseList.get(j);
				Phrase phrase = extractPhrase.getPhrase();
				double phraseScore = phrase.getPhraseScore();
				
				// 택소노미 설정
				Map<String, Double> taxPointMap = extractPhrase.getTaxPointMap();

				if(taxPointMap!=null && taxPointMap.size()>0) {

					Set<String> taxCodeSet = taxPointMap.keySet();
					Map<Integer, String> phraseTaxo = PhraseMeta.getInstance().getPhraseTaxo();
					Set<Integer> phraseTaxoKeySet = phraseTaxo.keySet();
					
					Double point = 0d;
					String resultTaxCode="";
					for(Integer phraseTaxoKey : phraseTaxoKeySet) {
						String code = phraseTaxo.get(phraseTaxoKey); 
						point = 0d;						
						resultTaxCode="";
						for(String taxCode : taxCodeSet) {
							if(taxCode.equals(code)) {
								point = taxPointMap.get(taxCode);
								resultTaxCode = taxCode;
								break;
							}
						}
						
						switch(phraseTaxoKey) {
							case 1:
								// The same weighting as the document total: point times phrase
								// score added to the slot; the CD_TAXO code ends up as the one
								// from the sentence's last phrase with a non-empty map.
								ptTaxo01 += (point * phraseScore); 
								sentenceExtVo.setCD_TAXO_01(resultTaxCode);
								break;
							case 2:
								ptTaxo02 += (point * phraseScore);
								sentenceExtVo.setCD_TAXO_02(resultTaxCode);
								break;
							case 3:
								ptTaxo03 += (point * phraseScore);
								sentenceExtVo.setCD_TAXO_03(resultTaxCode);
								break;
							case 4:
								ptTaxo04 += (point * phraseScore);
								sentenceExtVo.setCD_TAXO_04(resultTaxCode);
								break;
							case 5:
								ptTaxo05 += (point * phraseScore);
								sentenceExtVo.setCD_TAXO_05(resultTaxCode);
								break;
							case 6:
								ptTaxo06 += (point * phraseScore);
								sentenceExtVo.setCD_TAXO_06(resultTaxCode);
								break;
							case 7:
								ptTaxo07 += (point * phraseScore);
								sentenceExtVo.setCD_TAXO_07(resultTaxCode);
								break;
							case 8:
								ptTaxo08 += (point * phraseScore);
								sentenceExtVo.setCD_TAXO_08(resultTaxCode);
								break;
							case 9:
								ptTaxo09 += (point * phraseScore);
								sentenceExtVo.setCD_TAXO_09(resultTaxCode);
								break;
							case 10:
								ptTaxo10 += (point * phraseScore);
								sentenceExtVo.setCD_TAXO_10(resultTaxCode);
								break;
						}
						
					}
				}
			}

			// Per-sentence totals are written after all of that sentence's phrases have been
			// summed.
			sentenceExtVo.setPT_TAXO_01(ptTaxo01);
			sentenceExtVo.setPT_TAXO_02(ptTaxo02);
			sentenceExtVo.setPT_TAXO_03(ptTaxo03);
			sentenceExtVo.setPT_TAXO_04(ptTaxo04);
			sentenceExtVo.setPT_TAXO_05(ptTaxo05);
			sentenceExtVo.setPT_TAXO_06(ptTaxo06);
			sentenceExtVo.setPT_TAXO_07(ptTaxo07);
			sentenceExtVo.setPT_TAXO_08(ptTaxo08);
			sentenceExtVo.setPT_TAXO_09(ptTaxo09);
			sentenceExtVo.setPT_TAXO_10(ptTaxo10);
			
			sentenceExtVoList.add(sentenceExtVo);
		}
		
		return sentenceExtVoList;
	}
	
	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 문장내 추출된 구문정보를 가져와
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문장 주어/목적어 객체 클래스
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public static <T extends VisualSentenceSubstantiveVo> List<T> getSenSubstanVoList(Document document, Class<T> voClass) {
		// Mining here does not set the phrase-extract flag, so the phrase results read below are
		// whatever the document's own settings produce.
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}

		List<T> senPhraseVoList = new ArrayList<>();
		
		List<Sentence> sentenceList = document.getSentenceList();
		int size = sentenceList.size();
		for(int i=0; i<size ; i++) {
			Sentence sentence = sentenceList.get(i);
			if(sentence.isNotAnalysis()) {continue;}
			PhraseExtractResult phraseExtractResult = sentence.getPhraseExtractResult();
			List<ExtractPhrase> extractPhraseList = phraseExtractResult.getResultPhraseList();
			int extractPhraseSize = extractPhraseList.size();
			for(int j=0; j<extractPhraseSize ; j++) {
				ExtractPhrase extractPhrase = extractPhraseList.get(j);
				Phrase phrase = extractPhrase.getPhrase();
				
				List<Substantive> substantiveList = phrase.getSubstantiveList();
				
				// One VO per substantive of each extracted phrase, so a phrase with three
				// substantives yields three rows.
				for(Iterator<Substantive> iter = substantiveList.iterator(); iter.hasNext();) {
					Substantive substantive = iter.next();
					// NB_PHRASE is j, the zero-based position of the phrase in this sentence's
					// result list; all substantives of one phrase share it, and it starts again at
					// 0 for each sentence, so it only identifies a phrase together with NB_LINE.
					String phraseId = Integer.toString(j);
					T senPhraseVo = null;
					try {
						senPhraseVo = voClass.newInstance();
					} catch (InstantiationException e) {
						logger.error(ExceptionUtil.getStackTrace(e));
						continue;
					} catch (IllegalAccessException e) {
						logger.error(ExceptionUtil.getStackTrace(e));
						continue;
					}
					senPhraseVo.setDocId(document.getId());
					senPhraseVo.setNB_LINE(sentence.getLine()+1);
					// The span comes from the substantive itself, not from the enclosing phrase.
					senPhraseVo.setIDX_END(substantive.getEndIndex());
					senPhraseVo.setIDX_START(substantive.getStartIndex());
					senPhraseVo.setNB_PHRASE(phraseId);
					senPhraseVo.setVAL_SUBSTANTIVE(substantive.getSubstantiveValue());
					// The three role flags are always written as "Y" or "N".
					senPhraseVo.setFG_OBJECTIVE(substantive.isObjective()?"Y":"N");
					senPhraseVo.setFG_SUBJECTIVE(substantive.isSubjective()?"Y":"N");
					senPhraseVo.setFG_ACTION(substantive.isAction()?"Y":"N");
					
					// FWOH and sense types are passed through in whatever form the substantive
					// returns them.
					senPhraseVo.setTP_FWOH(substantive.getFwohType());
					senPhraseVo.setTP_SENSE(substantive.getSenseType());
					
					senPhraseVoList.add(senPhraseVo);
				}
				
				
			}
		}
		
		return senPhraseVoList;
	}
	
	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 문장내 추출된 구문정보를 가져와
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문장 문법객체 클래스
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSentencePredicateVo> List<T> getSenPredicateVoList(Document document, Class<T> voClass) {
		// Mining here, too, does not set the phrase-extract flag.
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}

		List<T> senPhraseVoList = new ArrayList<>();
		
		List<Sentence> sentenceList = document.getSentenceList();
		int size = sentenceList.size();
		for(int i=0; i<size ; i++) {
			Sentence sentence = sentenceList.get(i);
			if(sentence.isNotAnalysis()) {continue;}
			PhraseExtractResult phraseExtractResult = sentence.getPhraseExtractResult();
			List<ExtractPhrase> extractPhraseList = phraseExtractResult.getResultPhraseList();
			int extractPhraseSize = extractPhraseList.size();
			for(int j=0; j<extractPhraseSize ; j++) {
				ExtractPhrase extractPhrase = extractPhraseList.get(j);
				Phrase phrase = extractPhrase.getPhrase();
				
				List<Predicate> predicateList = phrase.getPredicateList();
				
				// One VO per predicate of each extracted phrase.
				for(Iterator<Predicate> iter = predicateList.iterator(); iter.hasNext();) {
					Predicate predicate = iter.next();
					// NB_PHRASE is the zero-based phrase position within the sentence, as in
					// getSenSubstanVoList.
					String phraseId = Integer.toString(j);
					T senPhraseVo = null;
					try {
						senPhraseVo = voClass.newInstance();
					} catch (InstantiationException e) {
						logger.error(ExceptionUtil.getStackTrace(e));
						continue;
					} catch (IllegalAccessException e) {
						logger.error(ExceptionUtil.getStackTrace(e));
						continue;
					}
					senPhraseVo.setDocId(document.getId());
					senPhraseVo.setNB_LINE(sentence.getLine()+1);
					senPhraseVo.setIDX_END(predicate.getEndIndex());
					senPhraseVo.setIDX_START(predicate.getStartIndex());
					senPhraseVo.setNB_PHRASE(phraseId);
					senPhraseVo.setVAL_PREDICATE(predicate.getPredicateValue());
					// Code, class and syllable of the predicate's first word are copied as the
					// predicate reports them.
					senPhraseVo.setCD_FIRST_WORD(predicate.getFirstWordCode());
					senPhraseVo.setFIRST_WORD_CLASS(predicate.getFirstWordClass());
					senPhraseVo.setVAL_FIRST_WORD(predicate.getFirstWordSyllable());
					
					// When a verb attribute is present, five of its types are copied as enum names
					// if non-null; TP_HIGHLIGHT is not set by this method.
					if(predicate.getVerbAttribute()!=null) {
						
						if(predicate.getVerbAttribute().getVerbConnectType()!=null) {
							senPhraseVo.setTP_CONNECT(predicate.getVerbAttribute().getVerbConnectType().name());
						}
						if(predicate.getVerbAttribute().getVerbNatureType()!=null) {
							senPhraseVo.setTP_NATURE(predicate.getVerbAttribute().getVerbNatureType().name());
						}
						if(predicate.getVerbAttribute().getVerbOpinionType()!=null) {
							senPhraseVo.setTP_OPINION(predicate.getVerbAttribute().getVerbOpinionType().name());
						}
						if(predicate.getVerbAttribute().getVerbSenseType()!=null) {
							senPhraseVo.setTP_SENSE(predicate.getVerbAttribute().getVerbSenseType().name());
						}
						if(predicate.getVerbAttribute().getVerbSituationType()!=null) {
							senPhraseVo.setTP_SITUATION(predicate.getVerbAttribute().getVerbSituationType().name());
						}
						
					}
					
					senPhraseVoList.add(senPhraseVo);
				}
				
				
			}
		}
		
		return senPhraseVoList;
	}
	
	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 문장내 추출된 단어정보를 가져와
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문장 단어 객체 클래스
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public static <T extends VisualSentenceWordCodeVo> List<T> getWordCodeVoList(Document document, Class<T> voClass) {
		// Passing a null code set means no word is filtered out.
		return getWordCodeVoList(document, voClass, null);
	}

	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 문장내 추출된 단어정보를 가져와
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문장 단어 객체 클래스
	 * @param disuseCodeSet   사용하지 않는 단어 코드 {@code Set}객체   
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSentenceWordCodeVo> List<T> getWordCodeVoList(Document document, Class<T> voClass, Set<String> disuseCodeSet) {
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}

		/** 영역 사전 */
		CategoryDictionary category = document.getCategory();

		List<T> wordCodeVoList = new ArrayList<>();
		
		List<Sentence> sentenceList = document.getSentenceList();
		int size = sentenceList.size();
		for(int i=0; i<size ; i++) {
			Sentence sentence = sentenceList.get(i);
			// Sentences marked as not for analysis produce no word VOs.
			if(sentence.isNotAnalysis()) {continue;}
			WordExtractResult wordExtractResult = sentence.getWordExtractResult();
			List<ExtractWord> extractWordList = wordExtractResult.getExtractWordList();
			// The sentence attribute set is read once per sentence and shared by all of its words.
			Set<SenAttribute> senAttSet = sentence.getAttributeSet();
			
			for(ExtractWord extractWord : extractWordList) {
				// Filtering compares the dictionary word code, not the extracted word code; a null
				// set disables the filter.
				if(disuseCodeSet!=null && disuseCodeSet.contains(extractWord.getWordCode())) {
					continue;
				}
				T visualSentenceWordCodeVo=null;
				
				try {
					visualSentenceWordCodeVo = voClass.newInstance();
				} catch (InstantiationException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				} catch (IllegalAccessException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				}
				
				// The compound-in flag is always written as "Y" or "N".
				if(extractWord.isCompoundIn()) {
					visualSentenceWordCodeVo.setFG_COMPOUND_IN("Y");
				} else {
					visualSentenceWordCodeVo.setFG_COMPOUND_IN("N");
				}
				
				
				WordElement wordOption=null;
				Set<WordElement> elementSet = extractWord.getElementSet();
				// Each element present on the extracted word sets its own flag to "Y"; elements
				// outside this chain are ignored and flags for absent elements are never written.
				for(Iterator<WordElement> optionIter = elementSet.iterator() ; optionIter.hasNext() ;) {
					wordOption = optionIter.next();
					if(wordOption == WordElement.FIRST_NOUN) {
						visualSentenceWordCodeVo.setFG_FIRST_NOUN("Y");
					} else if(wordOption==WordElement.POSTPOSITIONS_NEAR) {
						visualSentenceWordCodeVo.setFG_POSTPOSITIONS("Y");
					} else if(wordOption == WordElement.VERB_NEAR) {
						visualSentenceWordCodeVo.setFG_VERB_NEAR("Y");
					} else if(wordOption == WordElement.ADJECTIVE_NEAR) {
						visualSentenceWordCodeVo.setFG_ADJECTIVE_NEAR("Y");
					} else if(wordOption == WordElement.SUBJECTIVE) {
						visualSentenceWordCodeVo.setFG_SUBJECTIVE("Y");
					} else if(wordOption == WordElement.DESCRIPTION) {
						visualSentenceWordCodeVo.setFG_DESCRIPTION("Y");
					} else if(wordOption == WordElement.DETERMINER) {
						visualSentenceWordCodeVo.setFG_DETERMINER("Y");
					} else if(wordOption == WordElement.OBJECTIVE) {
						visualSentenceWordCodeVo.setFG_OBJECTIVE("Y");
					} else if(wordOption == WordElement.SUB) {
						visualSentenceWordCodeVo.setFG_SUB("Y");
					} else if(wordOption == WordElement.APPELLATION) {
						visualSentenceWordCodeVo.setFG_APPELLATION("Y");
					} else if(wordOption == WordElement.ADVERBIAL) {
						visualSentenceWordCodeVo.setFG_ADVERBIAL("Y");
					} else if(wordOption == WordElement.QUOTATION) {
						visualSentenceWordCodeVo.setFG_QUOTATION("Y");
					} else if(wordOption == WordElement.HABIT) {
						visualSentenceWordCodeVo.setFG_HABIT("Y");
					} else if(wordOption == WordElement.SEARCH_TOPIC) {
						visualSentenceWordCodeVo.setFG_SEARCH_TOPIC("Y");	
					}
				}
				
				// Title, final, exception and reverse are written only as "Y"; unlike
				// getSenteceVoList, no "N" is written when they are absent.
				if(sentence.isTitle()) {
					visualSentenceWordCodeVo.setFG_TITLE("Y");
				}
				
				if(senAttSet.contains(SenAttribute.FINAL)) {
					visualSentenceWordCodeVo.setFG_FINAL("Y");
				}
				if(senAttSet.contains(SenAttribute.EXCEPTION)) {
					visualSentenceWordCodeVo.setFG_EXCEPTION("Y");
				}
				if(senAttSet.contains(SenAttribute.REVERSE)) {
					visualSentenceWordCodeVo.setFG_REVERSE("Y");
				}
				
				AnalysisGroup analysisGroup=null;
				// Analysis groups come from the dictionary word behind the extraction, so every
				// occurrence of the same word gets the same group flags.
				Set<AnalysisGroup> analysisGroupSet = extractWord.getWord().getAnalysisGroupSet();
				for(Iterator<AnalysisGroup> agIter = analysisGroupSet.iterator(); agIter.hasNext();) {
					analysisGroup = agIter.next();
					if(analysisGroup == AnalysisGroup.PERSON) {
						visualSentenceWordCodeVo.setFG_PERSON("Y");
					} else if(analysisGroup == AnalysisGroup.PLACE) {
						visualSentenceWordCodeVo.setFG_PLACE("Y");
					} else if(analysisGroup == AnalysisGroup.JOB) {
						visualSentenceWordCodeVo.setFG_JOB("Y");
					} else if(analysisGroup == AnalysisGroup.BASE) {
						visualSentenceWordCodeVo.setFG_BASE("Y");
					} else if(analysisGroup == AnalysisGroup.PRODUCT) {
						visualSentenceWordCodeVo.setFG_PRODUCT("Y");
					} else if(analysisGroup == AnalysisGroup.REQUEST) {
						visualSentenceWordCodeVo.setFG_REQUEST("Y");
					} else if(analysisGroup == AnalysisGroup.WILL) {
						visualSentenceWordCodeVo.setFG_WILL("Y");
					} else if(analysisGroup == AnalysisGroup.JUDGMENT) {
						visualSentenceWordCodeVo.setFG_JUDGMENT("Y");
					}
					
				}
				
				// Person can be flagged either through the PERSON analysis group above or through
				// the RECOMMEND_PERSON word class here.
				if(WordDictionary.isRecommend(extractWord.getWordClass())) {
					visualSentenceWordCodeVo.setFG_RECOMMEND("Y");
				}
				
				if(extractWord.getWordClass()==WordClass.RECOMMEND_PERSON) {
					visualSentenceWordCodeVo.setFG_PERSON("Y");
				}
				
				if(extractWord.getWord().isCompound()) {
					visualSentenceWordCodeVo.setFG_COMPOUND("Y");
				}
				
				visualSentenceWordCodeVo.setDocId(document.getId());
				// NB_LINE is the sentence's position in the list plus one, not getLine()+1 as in
				// the other sentence methods, so the two agree only when a sentence's position
				// equals its stored line.
				visualSentenceWordCodeVo.setNB_LINE(i+1);
				visualSentenceWordCodeVo.setWORD_CLASS(extractWord.getWordClass().toString());
				visualSentenceWordCodeVo.setIDX_START(extractWord.getStartIndex());
				visualSentenceWordCodeVo.setIDX_END(extractWord.getEndIndex());
				visualSentenceWordCodeVo.setCD_WORD(extractWord.getWordCode());
				// For an original extraction the Korean form is the extracted text; otherwise it
				// is looked up by word code in the document's word dictionary for "KO", while
				// WORD_SYLLABLE_EXTRACT below always keeps the extracted text.
				if(extractWord.isExtractOriginal()) {
					visualSentenceWordCodeVo.setWORD_SYLLABLE_KO(extractWord.getSyllableValue());
					visualSentenceWordCodeVo.setFG_ORIGINAL("Y");
				} else {
					visualSentenceWordCodeVo.setFG_ORIGINAL("N");
					visualSentenceWordCodeVo.setWORD_SYLLABLE_KO(document.getWordDictionary().getSyllableValue(extractWord.getWordCode(), "KO"));
				}				
				visualSentenceWordCodeVo.setCD_WORD_EXTRACT(extractWord.getExtractWordCode());
				visualSentenceWordCodeVo.setWORD_SYLLABLE_EXTRACT(extractWord.getSyllableValue());
				
				// The flag is only ever set to "Y"; non-category words keep the VO's default.
				if(category.isDomainCategoryWord(extractWord.getWordCode())) {
					visualSentenceWordCodeVo.setFG_CATEGORY_WORD("Y");
				}
				
				if(extractWord.isImportant()) {
					visualSentenceWordCodeVo.setFG_IMPORTANT_WORD("Y");
				}
				
				// The syllable point comes from the dictionary entry that matched during
				// extraction.
				visualSentenceWordCodeVo.setPT_SYLLABLE(extractWord.getExtractDictionaryWord().getSyllablePoint());
				wordCodeVoList.add(visualSentenceWordCodeVo);
				
			}
			
		}
		
		return wordCodeVoList;
	}
	
	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 문장내 추출된 음절정보를 가져와
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문장 음절 시작 위치 객체 클래스
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisuaSenSyllablelIndexVo> List<T> getSenSyllableIndexVoList(Document document, Class<T> voClass) {
		// Unlike most methods, the list is created before the mining check; the result is the
		// same.
		List<T> senSyllableIndexList = new ArrayList<>();
		
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		List<Sentence> sentenceList = document.getSentenceList();
		
		int NB_LINE;
		List<SearchIndexResult> resultList;
		T vo =null;
		
		int lineSum=0;
		// Every sentence is processed, including those marked as not for analysis.
		for(Sentence sentence : sentenceList) {
			NB_LINE = sentence.getLine()+1;
			
			// SearchIndex splits the sentence text into syllable hits, each with its own start
			// index within the sentence.
			resultList = SearchIndex.getIndexResultNumSyllable(sentence.getValue(),1);
			
			for(SearchIndexResult result : resultList) {
				try {
					vo = voClass.newInstance();
				} catch (InstantiationException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				} catch (IllegalAccessException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				}
				vo.setSYLLABLE(result.getSyllable());
				vo.setDocId(document.getId());
				vo.setNB_LINE(NB_LINE);
				vo.setIDX_START(result.getStartIndex());
				// IDX_DOC_START adds the lengths of all earlier sentences to the position within
				// the sentence. Example: sentences of length 10 and 8 come first, and a hit at
				// index 3 of the third sentence gets 18 + 3 = 21.
				vo.setIDX_DOC_START(lineSum+result.getStartIndex());
				
				senSyllableIndexList.add(vo);
			}
			
			// lineSum grows only after the sentence's hits are written, so it always holds the
			// total length of earlier sentences; no separator is counted between sentences.
			lineSum += sentence.getValue().length();
		}
		
		
		return senSyllableIndexList;
	}
	
	/**
	 * 모든 문장의 단어 목록에서 연관되는 단어코드를 찾아 {@code SenWordRelationVo}객체로 만들어 {@code List}객체로 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 연관단어 객체 클래스
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSenWordRelationVo> List<T> getSenWordRelationVoList(Document document, Class<T> voClass) {
		// The two-argument form extracts relations from all words and filters nothing.
		return getSenWordRelationVoList(document, voClass, true , null);
			
	}
		
		
	/**
	 * 문장의 단어 목록에서 연관되는 단어코드를 찾아 {@code SenWordRelationVo}객체로 만들어 {@code List}객체로 반환한다.
	 * isAll 이 false 이면 중요단어에 한해서만 연관어를 추출한다. 
	 * isAll 이 true 이면 모든 단어에서 연관어를 추출한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 연관단어 객체 클래스
	 * @param isAll     모든 단어에서 연관단어를 추출할지 여부를 결정
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSenWordRelationVo> List<T> getSenWordRelationVoList(Document document, Class<T> voClass, boolean isAll) {
		// Passing a null code set means no relation is filtered out.
		return getSenWordRelationVoList(document, voClass, isAll , null);
	}
	
	/**
	 * 연관단어 정보를 가져온다. isAll이 true 이면 모든 단어들과의 연관 단어를 찾으며
	 * false이면 문서의 중요단어에 한해서만 연관단어를 찾아온다.
	 *  
	 * @param document 연관단어를 찾을 문서
	 * @param voClass 연관단어 정보를 담을 클래스
	 * @param isAll 모든 단어 연관 단어 추출 여부
	 * @param disuseCodeSet 사용하지 않을 단어 코드 셋
	 * @return 연관단어 정보를 가지고 있는 객체 목록
	 */
	public final static <T extends VisualSenWordRelationVo> List<T> getSenWordRelationVoList(Document document, Class<T> voClass,
			boolean isAll, Set<String> disuseCodeSet) {
		List<T> senRelationVoList = new ArrayList<>();
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		List<Sentence> sentenceList = document.getSentenceList();
		
		SentenceStatistics sentenceStatistics=null;
		int NB_LINE;
		
		String wordSyllable;
		String wordSyllableR;
		
		// Syllables and word classes come from the global word dictionary instance, not from the
		// document's own dictionary used in getWordCodeVoList.
		WordDictionary wordDic = WordDictionary.getInstance();
		List<RelationData> relationDataList;
		for(Sentence sentence : sentenceList) {
			
			if(sentence.isNotAnalysis()) { continue; }
			
			NB_LINE = sentence.getLine()+1;
			sentenceStatistics = sentence.getSentenceStatistics();
			// With isAll true no restriction is passed; with false the document's important word
			// codes limit which words get relations.
			if(isAll) {
				relationDataList = WordRelation.getRelationDataList(sentence.getWordExtractResult().getExtractWordList(),  document.getLangCode(), null);
			} else {
				relationDataList = WordRelation.getRelationDataList(sentence.getWordExtractResult().getExtractWordList(),  document.getLangCode(), document.getImportantWordCodeSet());
			}
			
			for(RelationData relationData : relationDataList) {
				// A relation is dropped when either its original or its related word code is in
				// the disuse set.
				if(disuseCodeSet!=null && ( disuseCodeSet.contains(relationData.getOriginalWordCode()) 
						|| disuseCodeSet.contains(relationData.getRelationWordCode()) )) {
					continue;
				}
				wordSyllable = wordDic.getSyllableValue(relationData.getOriginalWordCode(), "KO");
				// Relations whose original word or related word has no non-blank Korean form in
				// the dictionary are dropped before any VO is created.
				if(wordSyllable==null || wordSyllable.trim().equals("")) {
					continue;
				}
				
				wordSyllableR = wordDic.getSyllableValue(relationData.getRelationWordCode(), "KO");
				
				if(wordSyllableR==null || wordSyllableR.trim().equals("")) {
					continue;
				}
				
				T vo = null;
				try {
					vo = voClass.newInstance();
				} catch (InstantiationException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				} catch (IllegalAccessException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				}
				
				vo.setDocId(document.getId());
				vo.setNB_LINE(NB_LINE);
				vo.setCD_WORD(relationData.getOriginalWordCode());
				vo.setCD_WORD_RELATION(relationData.getRelationWordCode());
				vo.setCNT_WORD_RELATION(relationData.getCount());
				vo.setWORD_SYLLABLE(wordSyllable);
				// Word classes are stored as their toString form for both sides of the relation.
				vo.setWORD_CLASS(wordDic.getWordClass(relationData.getOriginalWordCode()).toString());
				vo.setWORD_SYLLABLE_R(wordSyllableR);
				vo.setWORD_CLASS_R(wordDic.getWordClass(relationData.getRelationWordCode()).toString());
				// Word scores come from this sentence's statistics; a word missing from them
				// leaves PT_WORD or PT_WORD_R at the VO's default.
				SentenceWord sentenceWord = sentenceStatistics.getSentenceWord(relationData.getOriginalWordCode());
				
				if(sentenceWord!=null) {
					vo.setPT_WORD(sentenceWord.getPoint());
				}
				SentenceWord relationSentenceWord = sentenceStatistics.getSentenceWord(relationData.getRelationWordCode());
				if(relationSentenceWord!=null) {
					vo.setPT_WORD_R(relationSentenceWord.getPoint());
				}
				senRelationVoList.add(vo);
			}
		}
		return senRelationVoList;
	} // getSenWordRelationVoList end

	/**
	 * <pre>
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 온톨로지 정보를 가져와
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * 사용자 정의 온톨로지도 추출한다.
	 * </pre>
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 온톨로지 객체 클래스
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualOntologyVo> List<T> getOntologyVoList(Document document, Class<T> voClass) {
		// Delegates with ALL and a null private code, so no ontology is filtered out.
		return getOntologyVoList(document , voClass , VisualDataExtractType.ALL ,  null);
	}
	
	/**
	 * <pre>
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 온톨로지 정보를 가져와
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * 매개변수 {@code visualDataExtractType} 따라 공용/기업용/기업공용 관계에 따라 시각화 객체를 추출 할 수 있다.
	 * </pre>
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 온톨로지 객체 클래스
	 * @param visualDataExtractType 추출 방식 공개용/기업용/기업공용 
	 * @param privateCode 기업코드
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualOntologyVo> List<T> getOntologyVoList(Document document, Class<T> voClass,
			VisualDataExtractType visualDataExtractType, String privateCode) {
		
		List<T> voList = new ArrayList<>();
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		
		Map<String, OntologyResult> ontologyMap = document.getOntologyResultMap();
		OntologyResult ontologyResult;
		OntologyAnalysisResult ontologyAnalysisResult;
		
		Collection<OntologyResult> ontologyResultCollection = ontologyMap.values();
		for(Iterator<OntologyResult> ontologyIter = ontologyResultCollection.iterator(); ontologyIter.hasNext();) {
			ontologyResult = ontologyIter.next();
			// Ontologies whose code fails the extract-type filter contribute no VOs.
			if(!isExtractData(ontologyResult.getOntologyCode(), visualDataExtractType, privateCode)) {
				continue;
			}
			
			List<OntologyAnalysisResult> analysisResultList = ontologyResult.getOntologyAnalysisResultList();
			
			for(Iterator<OntologyAnalysisResult> analysisIter=analysisResultList.iterator() ; analysisIter.hasNext() ;) {
				ontologyAnalysisResult = analysisIter.next();
				
				// 처음 분석된 문장 인덱스 
				List<Integer> startLineList = ontologyAnalysisResult.getStartSentenceLineList();
				int startLine;
				// One VO per start line of each analysis result, so an analysis found at three
				// places yields three rows with the same analysis code.
				for(Iterator<Integer> lineIter=startLineList.iterator() ; lineIter.hasNext() ;) {
					startLine=lineIter.next();
					T vo = null;
					try {
						vo = voClass.newInstance();
					} catch (InstantiationException e) {
						logger.error(ExceptionUtil.getStackTrace(e));
						continue;
					} catch (IllegalAccessException e) {
						logger.error(ExceptionUtil.getStackTrace(e));
						continue;
					}
					
					vo.setDocId(document.getId());
					vo.setCD_ONTOLOGY(ontologyResult.getOntologyCode());
					vo.setCD_ONTOLOGY_ANALYSIS(ontologyAnalysisResult.getOntologyAnalysisCode());	
					
					// Start lines are stored shifted by one, as elsewhere in this class.
					vo.setNB_LINE(startLine+1);
					vo.setNB_SENTENCE_RANGE(ontologyAnalysisResult.getSentenceRange());					
					
					voList.add(vo);
				}
			}
		}
		
		// Second pass: each analysed sentence whose user type is "Q" or "A" gets an extra row
		// carrying a fixed code for that type, used as both ontology and analysis code, with a
		// range of 1; this pass is not filtered by extract type.
		List<Sentence> sentenceList = document.getSentenceList();
		String userOntologyCode;
		for(Sentence sentence : sentenceList) {
			if(sentence.isNotAnalysis()) {continue;}
			
			userOntologyCode=null;
			
			// getUserType() is compared here as a String; any other user type adds no row.
			if(sentence.getUserType().equals("Q")) {
				userOntologyCode ="O000001001";
			} else if(sentence.getUserType().equals("A")) {
				userOntologyCode ="O000001002";
			}
			
			if(userOntologyCode!=null) {
				T vo = null;
				try {
					vo = voClass.newInstance();
				} catch (InstantiationException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				} catch (IllegalAccessException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				}
				
				vo.setDocId(document.getId());
				vo.setCD_ONTOLOGY(userOntologyCode);
				vo.setCD_ONTOLOGY_ANALYSIS(userOntologyCode);	
				vo.setNB_LINE(sentence.getLine()+1);
				vo.setNB_SENTENCE_RANGE(1);	
				
				voList.add(vo);
			}
		}
		return voList;
	}
	
	/**
	 * <pre>
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 온톨로지 상세분석 정보를 가져와
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * </pre>
	 *  
	 * @param document 해당 문서
	 * @param voClass  가져올 온톨로지 상세분석 객체 클래스
	 * @param visualDataExtractType 추출 방식 공개용/기업용/기업공용 
	 * @param privateCode 기업코드
	 * 
	 * @return 온톨로지 상세분석 리스트
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualOntologyDetailVo> List<T> getOntologyDetailVoList(Document document, Class<T> voClass,
			VisualDataExtractType visualDataExtractType, String privateCode) {
		// The detail flag is checked before mining, so a document without detail results returns
		// an immutable empty list even if it has not been mined yet.
		if(!document.isOntologyDetailResult()) {
			return Collections.emptyList();
		}
		
		List<T> voList = new ArrayList<>();
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		
		Map<String, OntologyResult> ontologyMap = document.getOntologyResultMap();
		OntologyResult ontologyResult;
		OntologyAnalysisResult ontologyAnalysisResult;
		DetailResult detailResult;
		
		Collection<OntologyResult> ontologyResultCollection = ontologyMap.values();
		for(Iterator<OntologyResult> ontologyIter = ontologyResultCollection.iterator(); ontologyIter.hasNext();) {
			ontologyResult = ontologyIter.next();
			// Ontologies are filtered by code exactly as in getOntologyVoList.
			if(!isExtractData(ontologyResult.getOntologyCode(), visualDataExtractType, privateCode)) {
				continue;
			}
			
			List<OntologyAnalysisResult> analysisResultList = ontologyResult.getOntologyAnalysisResultList();
			
			for(Iterator<OntologyAnalysisResult> analysisIter=analysisResultList.iterator() ; analysisIter.hasNext() ;) {
				ontologyAnalysisResult = analysisIter.next();
				
				// 처음 분석된 문장 인덱스 
				List<Integer> startLineList = ontologyAnalysisResult.getStartSentenceLineList();
				int startLine;
				for(Iterator<Integer> lineIter=startLineList.iterator() ; lineIter.hasNext() ;) {
					startLine=lineIter.next();
					// A start line without a detail result is skipped, so this list can be shorter
					// than the one from getOntologyVoList.
					detailResult = ontologyAnalysisResult.getDetailResult(startLine);
					if(detailResult==null) {
						continue;
					}
					T vo = null;
					try {
						vo = voClass.newInstance();
					} catch (InstantiationException e) {
						logger.error(ExceptionUtil.getStackTrace(e));
						continue;
					} catch (IllegalAccessException e) {
						logger.error(ExceptionUtil.getStackTrace(e));
						continue;
					}
					
					vo.setDocId(document.getId());
					vo.setCD_ONTOLOGY_ANALYSIS(ontologyAnalysisResult.getOntologyAnalysisCode());	
					vo.setNB_LINE(startLine+1);
					// VAL_RANGE_SENTENCE holds the combined text of the analysed sentence range,
					// as the detail result builds it.
					vo.setVAL_RANGE_SENTENCE(detailResult.getSentenceSumValue());					
					
					voList.add(vo);
				}
			}
		}
		
		return voList;
	}
	
	/**
	 * 온톨로지 상세분석 결과의 데이터 위치 정보를 가져와
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document 해당 문서
	 * @param voClass  가져올 온톨로지 상세분석 데이터 객체 클래스
	 * @param visualDataExtractType 추출 방식 공개용/기업용/기업공용 
	 * @param privateCode 기업코드
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualOntologyDetailDataVo> List<T> getOntologyDetailDataVoList(Document document, Class<T> voClass,
			VisualDataExtractType visualDataExtractType, String privateCode) {
		// As in getOntologyDetailVoList, a document without detail results returns an immutable
		// empty list before mining is considered.
		if(!document.isOntologyDetailResult()) {
			return Collections.emptyList();
		}
		
		List<T> voList = new ArrayList<>();
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		
		Map<String, OntologyResult> ontologyMap = document.getOntologyResultMap();
		OntologyResult ontologyResult;
		OntologyAnalysisResult ontologyAnalysisResult;
		DetailResult detailResult;
		String setenceSumValue;
		Map<String, OntologyAnalysisDataResult> dataResultMap;
		Collection<OntologyAnalysisDataResult> dataResultColl;
		List<AnalysisData> dataList;
		T vo;
		
		Collection<OntologyResult> ontologyResultCollection = ontologyMap.values();
		for(Iterator<OntologyResult> ontologyIter = ontologyResultCollection.iterator(); ontologyIter.hasNext();) {
			ontologyResult = ontologyIter.next();
			if(!isExtractData(ontologyResult.getOntologyCode(), visualDataExtractType, privateCode)) {
				continue;
			}
			
			List<OntologyAnalysisResult> analysisResultList = ontologyResult.getOntologyAnalysisResultList();
			
			for(Iterator<OntologyAnalysisResult> analysisIter=analysisResultList.iterator() ; analysisIter.hasNext() ;) {
				ontologyAnalysisResult = analysisIter.next();
				
				// 처음 분석된 문장 인덱스 
				List<Integer> startLineList = ontologyAnalysisResult.getStartSentenceLineList();
				int startLine;
				for(Iterator<Integer> lineIter=startLineList.iterator() ; lineIter.hasNext() ;) {
					startLine=lineIter.next();
					detailResult = ontologyAnalysisResult.getDetailResult(startLine);
					if(detailResult==null) {
						continue;
					}
					// The combined text of the sentence range is read once per start line; the
					// data and reference indices below point into this text.
					setenceSumValue = detailResult.getSentenceSumValue();
					dataResultMap = detailResult.getDataResultMap();
					dataResultColl = dataResultMap.values();
					// One VO per analysis data item in every data result of the detail, each
					// tagged with its data result's code.
					for(OntologyAnalysisDataResult dataResult : dataResultColl) {
						dataList = dataResult.getDataList();
						for(AnalysisData data : dataList) {
							vo = null;
							try {
								vo = voClass.newInstance();
							} catch (InstantiationException e) {
								logger.error(ExceptionUtil.getStackTrace(e));
								continue;
							} catch (IllegalAccessException e) {
								logger.error(ExceptionUtil.getStackTrace(e));
								continue;
							}
							
							vo.setDocId(document.getId());
							vo.setNB_LINE(startLine+1);
							vo.setCD_ONTOLOGY_ANALYSIS(ontologyAnalysisResult.getOntologyAnalysisCode());	
							vo.setCD_ONTOLOGY_DATA(dataResult.getOntologyDataCode());
							vo.setIDX_START(data.getStartIndex());
							vo.setIDX_END(data.getEndIndex());
							// The end index is inclusive, hence the +1. Example: start 5 and end 7
							// give the three characters at positions 5, 6 and 7.
							vo.setVAL_DATA(setenceSumValue.substring(data.getStartIndex(), data.getEndIndex()+1));
							// Only a valid position gets "Y" and, when a reference position
							// exists, the reference span and text taken with the same inclusive
							// rule; otherwise the flag is "N" and the reference fields stay unset.
							if(data.isPositionValid()) {
								vo.setFG_POSITION_VAILD("Y");
								PositionIndex ref = data.getRefPosition();
								if(ref!=null) {									
									vo.setIDX_REF_START(ref.getStartIndex());
									vo.setIDX_REF_END(ref.getEndIndex());
									vo.setVAL_REF_DATA(setenceSumValue.substring(ref.getStartIndex(), ref.getEndIndex()+1));
								}
							} else {
								vo.setFG_POSITION_VAILD("N");
							}
							
							voList.add(vo);
						}
					}
				}
			}
		}
		
		return voList;
	}
	
	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 도메인 리스트 정보를 가져와
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * 매개변수 {@code voClass}에 해당 하는 시각화 객체인 {@code VisualDomainCategoryVo}객체로
	 * 처리할 수도 있다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 도메인 리스트 객체 클래스
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualDomainCategoryVo> List<T> getDomainCategoryVoList(Document document, Class<T> voClass) {
		// Delegates with ALL and a null private code, so no category is filtered out.
		return getDomainCategoryVoList(document, voClass, VisualDataExtractType.ALL, null);
	}
	/**
	 * <pre>
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 도메인 리스트 정보를 가져와
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * </pre>
	 *  
	 * @param document 해당 문서
	 * @param voClass  가져올 도메인 리스트 객체 클래스
	 * @param visualDataExtractType 추출 방식 공개용/기업용/기업공용 
	 * @param privateCode 기업코드
	 * 
	 * @return 도메인 리스트
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualDomainCategoryVo> List<T> getDomainCategoryVoList(Document document, Class<T> voClass,  
			VisualDataExtractType visualDataExtractType, String privateCode) {
		// The global category dictionary decides the dimension flag below.
		CategoryDictionary category = CategoryDictionary.getInstance();
		
		List<T> voList = new ArrayList<>();
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		
		// getDeclaredFields finds only fields declared on voClass itself, not inherited ones. The
		// type of DT_REG_FST decides how both date fields are filled: String gives the value
		// forms, any other type gives the date-time forms.
		Field[] fields = voClass.getDeclaredFields();
		boolean isDateValue = false;
		Field regFirstField = null;
		Field regDataField= null;
		for(Field field : fields) {
			if(field.getName().equals("DT_REG_FST")) {
				regFirstField = field;
				Class<?> classType = field.getType();
				if(classType == String.class) {
					isDateValue = true;
				}
			} else if(field.getName().equals("DT_DATA_REG")) {
				regDataField = field;
			}
			
		}
		
		// One VO per document-level category code that passes the extract-type filter.
		CategoryDocumentResult categoryDocumentResult = document.getCategoryDocumentResult();
		Set<String> categoryCodeSet = categoryDocumentResult.getCategorySet();
		
		for(String categoryCode : categoryCodeSet) {
			if(!isExtractData(categoryCode, visualDataExtractType, privateCode)) {
				continue;
			}
			
			T vo = null;
			try {
				vo = voClass.newInstance();
			} catch (InstantiationException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				continue;
			} catch (IllegalAccessException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				continue;
			}
			// The fields are made accessible because they are written directly rather than through
			// setters. If either field was not found, or a value does not fit its field, the
			// exception is logged and the VO is still filled and added without the dates.
			try {
				regFirstField.setAccessible(true);
				regDataField.setAccessible(true);
				
				if (isDateValue) {
					regFirstField.set(vo, document.getRegDateValue());
					regDataField.set(vo, document.getRegDataDateValue());
				} else {
					regFirstField.set(vo, document.getRegDateTime());
					regDataField.set(vo, document.getRegDataDateTime());
				}
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
			
			// Dimension categories get "Y"; others keep the VO's default.
			if(category.isDimensionCategory(categoryCode)) {
				vo.setFG_DIM("Y");
			}
			vo.setCD_COLLECT(document.getCollectCode());
			vo.setCD_KEYWORD_CATEGORY(document.getKeywordCategoryCode());
			vo.setDocId(document.getId());
			vo.setCD_CATEGORY(categoryCode);
			vo.setCD_CUSTOMER(document.getCustomerCode());
			voList.add(vo);
			
		}
		
		return voList;
	}
	
	/**
	 * <pre>
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 문장별 도메인 리스트 정보를 가져와
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * 매개변수 {@code voClass}에 해당 하는 시각화 객체인 {@code VisualSenDomainCategoryVo}객체로
	 * 처리할 수도 있다.
	 * </pre>
	 *  
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문장별 도메인 리스트 객체 클래스
	 * 
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSenDomainCategoryVo> List<T> getSenDomainCategoryVoList(Document document, Class<T> voClass) {
		// Delegates with ALL and a null private code, so no category is filtered out.
		return getSenDomainCategoryVoList(document, voClass, VisualDataExtractType.ALL, null);
	}
	
	/**
	 * <pre>
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 문장별 도메인 리스트 정보를 가져와
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * </pre>
	 *  
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문장별 도메인 리스트 객체 클래스
	 * @param visualDataExtractType 추출 방식 공개용/기업용/기업공용 
	 * @param privateCode 기업코드
	 * 
	 * @return 문장별 도메인 리스트
	 */
	@SuppressWarnings("unchecked")
	public static <T extends VisualSenDomainCategoryVo> List<T> getSenDomainCategoryVoList(Document document, Class<T> voClass, 
			VisualDataExtractType visualDataExtractType, String privateCode) {
		List<T> voList = new ArrayList<>();
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		
		CategoryDictionary category = CategoryDictionary.getInstance();
		
		CategoryDocumentResult categoryDocumentResult = document.getCategoryDocumentResult();
		// The map is keyed by stored sentence line and holds each sentence's category codes.
		Map<Integer, Set<String>> sentenceCategorySetMap = categoryDocumentResult.getSentenceCategorySetMap();
		
		Set<Integer> lineSet = sentenceCategorySetMap.keySet();
		// Date fields are detected by reflection the same way as in getDomainCategoryVoList.
		Field[] fields = voClass.getDeclaredFields();
		boolean isDateValue = false;
		Field regFirstField = null;
		Field regDataField= null;
		for(Field field : fields) {
			if(field.getName().equals("DT_REG_FST")) {
				regFirstField = field;
				Class<?> classType = field.getType();
				if(classType == String.class) {
					isDateValue = true;
				}
			} else if(field.getName().equals("DT_DATA_REG")) {
				regDataField = field;
			}
		}
		
		/** 문장별 도메인 카테고리 추출 */
		T vo=null;
		Set<String> categoryCodeSet;
		int lineNum;
		// One VO per line and category code that passes the filter; lines are written shifted by
		// one.
		for(int line : lineSet) {
			categoryCodeSet = sentenceCategorySetMap.get(line);
			lineNum = line+1;
			for(String categoryCode : categoryCodeSet) {
				if(!isExtractData(categoryCode, visualDataExtractType, privateCode)) {
					continue;
				}
				
				vo = null;
				try {
					vo = voClass.newInstance();
				} catch (InstantiationException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				} catch (IllegalAccessException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				}
				vo.setCD_COLLECT(document.getCollectCode());
				vo.setCD_KEYWORD_CATEGORY(document.getKeywordCategoryCode());
				// A missing date field or a value of the wrong type is logged and the VO is still
				// added.
				try {
					regFirstField.setAccessible(true);
					regDataField.setAccessible(true);
					
					if (isDateValue) {
						regFirstField.set(vo, document.getRegDateValue());
						regDataField.set(vo, document.getRegDataDateValue());
					} else {
						regFirstField.set(vo, document.getRegDateTime());
						regDataField.set(vo, document.getRegDataDateTime());
					}
				} catch (Exception e) {
					logger.error(ExceptionUtil.getStackTrace(e));
				}
				if(category.isDimensionCategory(categoryCode)) {
					vo.setFG_DIM("Y");
				}
				
				vo.setDocId(document.getId());
				vo.setCD_CATEGORY(categoryCode);
				vo.setNB_LINE(lineNum);
				vo.setCD_CUSTOMER(document.getCustomerCode());
				
				voList.add(vo);			
			}
		}
		
		
		
		return voList;
		
		
	}
	

	/**
	 * 콜내 묵음구간 정보를 가져온다.
	 * @param document 해당 문서
	 * @param voClass 가져올 묵음 정보 객체 클래스
	 * 
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public static <T extends VisualCallSilentVo> List<T> getCallSilentVoList(Document document, Class<T> voClass) {
		// Mining happens before the document-type check, so a document of any other type is still
		// mined before the empty list is returned.
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		
		// Only documents of type CALL_SILENT_SPACE have silent results; any other type gets an
		// immutable empty list.
		if(!document.getDocType().equals("CALL_SILENT_SPACE")) {
			return Collections.emptyList();
		}
		
		List<T> voList = new ArrayList<>();
		// The cast relies on this document type carrying a SilentProcessingPostResult as its
		// post-processing result.
		SilentProcessingPostResult silentProcessingPostResult = (SilentProcessingPostResult) document.getPostProcessingResult();
		
		List<SilentResult> silentResultList = silentProcessingPostResult.getResultList();
		
		ExtractWord preWord;
		ExtractWord postWord;
		T vo = null;
		// One VO per silent interval, with its line, span and count.
		for(SilentResult silentResult : silentResultList) {
			vo = null; 
			try {
				vo = voClass.newInstance();
			} catch (InstantiationException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				continue;
			} catch (IllegalAccessException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				continue;
			}
			
			vo.setDocId(document.getId());
			vo.setNB_LINE(silentResult.getSentenceLine()+1);
			vo.setIDX_START(silentResult.getStartIndex());
			vo.setIDX_END(silentResult.getEndIndex());
			vo.setCNT_SILENT(silentResult.getCount());
			// Neighbouring word fields are filled only when a noun exists on that side; otherwise
			// PRE or POST fields keep their defaults.
			preWord = silentResult.getPreNounWord();
			if(preWord!=null) {
				vo.setPRE_SYLLABLE(silentResult.getPreNounWordNearSyllable());
				vo.setCD_WORD_PRE(preWord.getWordCode());
			}
			postWord = silentResult.getPostNounWord();
			if(postWord!=null) {
				vo.setPOST_SYLLABLE(silentResult.getPostNounWordNearSyllable());
				vo.setCD_WORD_POST(postWord.getWordCode());
			}
			
			// NEAR_STRING holds the view text of the sentence around the interval, as the silent
			// result builds it.
			vo.setNEAR_STRING(silentResult.getViewSentence());
			voList.add(vo);
		}
		
		return voList;
		
	}
	
	/**
	 * 문서 고객의 고객 세그먼트(TB_IXRILIX_CUSTOMER_SEG_MAP)를 각 VO 객체에 설정 후 {@code List}객체로 만들어
	 * 반환한다. 세그먼트 코드는 추출 방식에 따라 거른다.
	 */
	public final static <T extends VisualCustomerSegmentVo> List<T> getCustomerSegmentVoList(Document document, Class<T> voClass,
			VisualDataExtractType visualDataExtractType, String privateCode) {
		// No mining is done here; a document without a customer code returns an empty, modifiable
		// list.
		List<T> voList = new ArrayList<>();
		if (document.getCustomerCode() == null) {
			return voList;
		}
		for (String segmentCode : document.getCustomerSegmentCodeArray()) {
			// Segment codes go through the same extract-type filter as ontology and taxonomy
			// codes.
			if (!isExtractData(segmentCode, visualDataExtractType, privateCode)) {
				continue;
			}
			T vo;
			try {
				// The no-argument constructor is looked up explicitly, and any failure is logged
				// and that segment skipped.
				vo = voClass.getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				continue;
			}
			vo.setDocId(document.getId());
			vo.setCD_CUSTOMER(document.getCustomerCode());
			vo.setCD_SEGMENT(segmentCode);
			voList.add(vo);
		}
		return voList;
	}

	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 택소노미(문단위) 점수 정보를
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 택소노미 객체 클래스
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualTaxPointVo> List<T> getTaxPointVoList(Document document, Class<T> voClass) {
		// Delegates with ALL and a null private code, so no taxonomy is filtered out.
		return getTaxPointVoList(document, voClass , VisualDataExtractType.ALL, null);
	}
	
	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 택소노미(문단위) 점수 정보를
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 택소노미 객체 클래스
	 * @param visualDataExtractType 추출 방식 공개용/기업용/기업공용 
	 * @param privateCode 기업코드
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualTaxPointVo> List<T> getTaxPointVoList(Document document, Class<T> voClass , 
			VisualDataExtractType visualDataExtractType, String privateCode) {
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		
		List<T> voList = new ArrayList<>();
		
		Map<String, TaxonomyResult> taxonomyResultMap = document.getTaxonomyResultMap();
		Collection<TaxonomyResult> taxonomyResultCollection = taxonomyResultMap.values();
		// One VO per taxonomy result that passes the filter, holding its document-level score.
		for(TaxonomyResult taxonomyResult : taxonomyResultCollection) {
			if(!isExtractData(taxonomyResult.getTaxonomyCode(), visualDataExtractType, privateCode)) {
				continue;
			}
			T vo = null;
			try {
				vo = voClass.newInstance();
			} catch (InstantiationException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				continue;
			} catch (IllegalAccessException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				continue;
			}
			
			vo.setCD_TAXONOMY(taxonomyResult.getTaxonomyCode());
			// The document id is read from the document the taxonomy result points to, not from
			// the argument.
			vo.setDocId(taxonomyResult.getDocument().getId());
			vo.setPT_TAXONOMY(taxonomyResult.getPoint());
			
			voList.add(vo);
		}
		
		
		return voList;
	}
	
	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 문장별 택소노미 점수 정보를
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문장별 택소노미 객체 클래스
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualTaxSenPointVo> List<T> getTaxSenPointVoList(Document document, Class<T> voClass) {
		// Delegates with ALL and a null private code.
		return getTaxSenPointVoList(document, voClass, VisualDataExtractType.ALL, null);
	}
	
	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 문장별 택소노미 점수 정보를
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문장별 택소노미 객체 클래스
	 * @param visualDataExtractType 추출 방식 공개용/기업용/기업공용 
	 * @param privateCode 기업코드
	 * 
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualTaxSenPointVo> List<T> getTaxSenPointVoList(Document document, Class<T> voClass, 
			VisualDataExtractType visualDataExtractType, String privateCode) {
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		
		List<T> voList = new ArrayList<>();
		
		Map<String, TaxonomyResult> taxonomyResultMap = document.getTaxonomyResultMap();
		Collection<TaxonomyResult> taxonomyResultCollection = taxonomyResultMap.values();
		for(TaxonomyResult taxonomyResult : taxonomyResultCollection) {
			if(!isExtractData(taxonomyResult.getTaxonomyCode(), visualDataExtractType, privateCode)) {
				continue;
			}
			// The map is keyed by sentence line and holds that taxonomy's score for the sentence;
			// each line yields one VO.
			Map<Integer, Double> sentencePointMap = taxonomyResult.getSentencePointMap();
			Set<Integer> lineSet = sentencePointMap.keySet();
			int NB_LINE;
			for(Integer sentenceLine : lineSet) {
				T vo = null;
				try {
					vo = voClass.newInstance();
				} catch (InstantiationException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				} catch (IllegalAccessException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				}
				// Lines are written shifted by one.
				NB_LINE = sentenceLine+1;
				vo.setDocId(taxonomyResult.getDocument().getId());
				vo.setNB_LINE(NB_LINE);
				vo.setCD_TAXONOMY(taxonomyResult.getTaxonomyCode());
				vo.setPT_TAXONOMY(sentencePointMap.get(sentenceLine));
				voList.add(vo);
			}
		}
		
		return voList;
	}
	
	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 택소노미(문단위) 단어 정보를
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 택소노미 단어 객체 클래스
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualTaxWordVo> List<T> getTaxWordVoList(Document document, Class<T> voClass) {
		// Delegates with ALL and a null private code.
		return getTaxWordVoList(document, voClass, VisualDataExtractType.ALL, null);
	}
	
	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 택소노미(문단위) 단어 정보를
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 택소노미 단어 객체 클래스
	 * @param visualDataExtractType 추출 방식 공개용/기업용/기업공용 
	 * @param privateCode 기업코드
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualTaxWordVo> List<T> getTaxWordVoList(Document document, Class<T> voClass, 
			VisualDataExtractType visualDataExtractType, String privateCode) {
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		
		List<T> voList = new ArrayList<>();
		
		Map<String, TaxonomyResult> taxonomyResultMap = document.getTaxonomyResultMap();
		Collection<TaxonomyResult> taxonomyResultCollection = taxonomyResultMap.values();
		for(TaxonomyResult taxonomyResult : taxonomyResultCollection) {
			if(!isExtractData(taxonomyResult.getTaxonomyCode(), visualDataExtractType, privateCode)) {
				continue;
			}
			List<TaxonomyWordResult> taxonomyWordResultList = taxonomyResult.getTaxonomyWordResultList();
			// One VO per word match recorded for the taxonomy.
			for(TaxonomyWordResult taxonomyWordResult : taxonomyWordResultList) {
				T vo = null;
				try {
					vo = voClass.newInstance();
				} catch (InstantiationException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				} catch (IllegalAccessException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				}
				// FG_ORIGINAL defaults to "Y" and becomes "N" only when an extracted word exists
				// and is not an original extraction, so a match without an extracted word counts
				// as original.
				String originalFlag = "Y";
				if(taxonomyWordResult.getExtractWord()!=null) {
					if(!taxonomyWordResult.getExtractWord().isExtractOriginal()) {
						originalFlag="N";
					}
				} 
				
					
				// The line comes from the sentence the match was found in, shifted by one.
				Sentence sentence = taxonomyWordResult.getSentence();
				int NB_LINE = sentence.getLine()+1;
				vo.setDocId(document.getId());
				vo.setNB_LINE(NB_LINE);
				vo.setIDX_START(taxonomyWordResult.getStartIndex());
				vo.setIDX_END(taxonomyWordResult.getEndIndex());
				vo.setCD_TAXONOMY(taxonomyResult.getTaxonomyCode());
				vo.setCD_WORD(taxonomyWordResult.getTaxonomyWord().getWordCode());
				vo.setWORD_SYLLABLE_KO(taxonomyWordResult.getTaxonomyWord().getSyllable());
				vo.setFG_ORIGINAL(originalFlag);
				
				// With an extracted word, its code and text are copied and FG_SYLLABLE_SEARCH is
				// "N"; without one, only FG_SYLLABLE_SEARCH "Y" is written.
				if(taxonomyWordResult.getExtractWord()!=null) {
					vo.setCD_WORD_EXTRACT(taxonomyWordResult.getExtractWord().getExtractWordCode());
					vo.setWORD_SYLLABLE_EXTRACT(taxonomyWordResult.getExtractWord().getSyllableValue());
					vo.setFG_SYLLABLE_SEARCH("N");
				} else {
					vo.setFG_SYLLABLE_SEARCH("Y");
				}
				
				vo.setWORD_CLASS(taxonomyWordResult.getTaxonomyWord().getWordClass());
				// PT_APPLY is the score this single match contributed to the taxonomy.
				vo.setPT_APPLY(taxonomyWordResult.getApplyPoint());
				
				voList.add(vo);
			}
		}
		
		return voList;
	}
	
	/**
	 * 택소노미(문단위) 추출된 객체 정보를 가져와
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 택소노미 객체 정보 객체 클래스
	 * @param visualDataExtractType 추출 방식 공개용/기업용/기업공용 
	 * @param privateCode 기업코드
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualTaxObjectVo> List<T> getTaxObjectVoList(Document document, Class<T> voClass, 
			VisualDataExtractType visualDataExtractType, String privateCode) {
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		
		List<T> voList = new ArrayList<>();
		
		Map<String, TaxonomyResult> taxonomyResultMap = document.getTaxonomyResultMap();
		Collection<TaxonomyResult> taxonomyResultCollection = taxonomyResultMap.values();
		for(TaxonomyResult taxonomyResult : taxonomyResultCollection) {
			if(!isExtractData(taxonomyResult.getTaxonomyCode(), visualDataExtractType, privateCode)) {
				continue;
			}
			List<TaxonomyObjectResult> taxonomyObjectResultList = taxonomyResult.getTaxonomyObjectList();
			// One VO per object match recorded for the taxonomy.
			for(TaxonomyObjectResult taxonomyObjectResult : taxonomyObjectResultList) {
				T vo = null;
				try {
					vo = voClass.newInstance();
				} catch (InstantiationException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				} catch (IllegalAccessException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				}
				
				vo.setDocId(document.getId());
				// NB_LINE is taken from getLineNumber() as returned, with no shift here.
				vo.setNB_LINE(taxonomyObjectResult.getSentence().getLineNumber());
				vo.setCD_TAXONOMY(taxonomyResult.getTaxonomyCode());
				vo.setCD_OBJECT(taxonomyObjectResult.getObjectCode());
				vo.setIDX_START(taxonomyObjectResult.getStartIndex());
				vo.setIDX_END(taxonomyObjectResult.getEndIndex());
				vo.setPT_APPLY(taxonomyObjectResult.getApplyPoint());
				// The object text is cut from the sentence with an inclusive end index, as in the
				// other object methods.
				vo.setVAL_OBJECT(taxonomyObjectResult.getSentence().getValue().substring(taxonomyObjectResult.getStartIndex(), taxonomyObjectResult.getEndIndex()+1));
				
				voList.add(vo);
			}
		}
		
		return voList;
	}
	
	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 문단위 택소노미 온톨로지 정보를
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문단위 택소노미 온톨로지 정보 객체 클래스
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualTaxOntologyVo> List<T> getTaxOntologyVoList(Document document, 
			Class<T> voClass) {
		// Delegates with ALL and a null private code.
		return getTaxOntologyVoList(document, voClass, VisualDataExtractType.ALL, null);
	}
	/**
	 * 해당 {@code Document}에 텍스트마이닝을 실행 후 저장된 결과에서 문단위 택소노미 온톨로지 정보를
	 * 각 VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문단위 택소노미 온톨로지 정보 객체 클래스
	 * @param visualDataExtractType 추출 방식 공개용/기업용/기업공용 
	 * @param privateCode 기업코드
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualTaxOntologyVo> List<T> getTaxOntologyVoList(Document document, 
			Class<T> voClass, VisualDataExtractType visualDataExtractType, String privateCode) {
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		
		List<T> voList = new ArrayList<>();
		
		Map<String, TaxonomyResult> taxonomyResultMap = document.getTaxonomyResultMap();
		Collection<TaxonomyResult> taxonomyResultCollection = taxonomyResultMap.values();
		for(TaxonomyResult taxonomyResult : taxonomyResultCollection) {
			if(!isExtractData(taxonomyResult.getTaxonomyCode(), visualDataExtractType, privateCode)) {
				continue;
			}
			List<TaxonomyOntologyResult> taxonomyOntologyResultList = taxonomyResult.getTaxonomyOntologyResultList();
			// One VO per ontology match recorded for the taxonomy, holding its line, ontology and
			// analysis codes and applied score.
			for(TaxonomyOntologyResult taxonomyOntologyResult : taxonomyOntologyResultList) {
				T vo = null;
				try {
					vo = voClass.newInstance();
				} catch (InstantiationException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				} catch (IllegalAccessException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				}
				
				// The match's sentence line is shifted by one.
				int NB_LINE = taxonomyOntologyResult.getSentenceLine()+1;
				vo.setDocId(document.getId());
				vo.setNB_LINE(NB_LINE);
				
				vo.setCD_TAXONOMY(taxonomyResult.getTaxonomyCode());
				vo.setCD_ONTOLOGY(taxonomyOntologyResult.getTaxonomyOntology().getOntologyCode());
				vo.setCD_ONTOLOGY_ANALYSIS(taxonomyOntologyResult.getTaxonomyOntology().getOntologyAnalysisCode());
				vo.setPT_APPLY(taxonomyOntologyResult.getApplyPoint());
				
				voList.add(vo);
			}
		}
		return voList;
	}
	
	/**
	 * 문단위 택소노미 단어를 문서단위로 점수,갯수를 환산하여
	 * VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문단위 택소노미 단어 문서단위 객체 클래스
	 * @param visualDataExtractType 추출 방식 공개용/기업용/기업공용 
	 * @param privateCode 기업코드
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualTaxWordDocVo> List<T> getTaxWordDocVoList(Document document, Class<T> voClass, 
			VisualDataExtractType visualDataExtractType, String privateCode) {
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		
		List<T> voList = new ArrayList<>();
		
		// Document-level rows: the word map holds one entry per taxonomy word, already summed over
		// all its matches.
		Collection<TaxonomyResult> taxonomyResultCollection = document.getTaxonomyResultMap().values();
		for(TaxonomyResult taxonomyResult : taxonomyResultCollection) {
			if(!isExtractData(taxonomyResult.getTaxonomyCode(), visualDataExtractType, privateCode)) {
				continue;
			}
			Collection<TaxonomyWordDocumentResult> taxonomyWordDocumentResultCollection 
				= taxonomyResult.getWordDocumentResultMap().values();
			for(TaxonomyWordDocumentResult taxonomyWordDocumentResult : taxonomyWordDocumentResultCollection) {
				T vo = null;
				try {
					vo = voClass.newInstance();
				} catch (InstantiationException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				} catch (IllegalAccessException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				}
				
				vo.setDocId(document.getId());
				vo.setCD_TAXONOMY(taxonomyResult.getTaxonomyCode());
				vo.setCD_WORD(taxonomyWordDocumentResult.getTaxonomyWord().getWordCode());
				vo.setWORD_SYLLABLE_KO(taxonomyWordDocumentResult.getTaxonomyWord().getSyllable());
				vo.setWORD_CLASS(taxonomyWordDocumentResult.getTaxonomyWord().getWordClass());
				// PT_APPLY_SUM and CNT_WORD are the summed score and number of matches for that
				// word across the document.
				vo.setPT_APPLY_SUM(taxonomyWordDocumentResult.getApplyPointSum());
				vo.setCNT_WORD(taxonomyWordDocumentResult.getCount());
				
				voList.add(vo);
			}
		}
		
		return voList;
	}
	
	/**
	 * 문단위 택소노미 온톨로지를 문서단위로 점수,갯수를 환산하여
	 * VO 객체에 설정 후 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문단위 택소노미 온톨로지 문서단위 객체 클래스
	 * @param visualDataExtractType 추출 방식 공개용/기업용/기업공용 
	 * @param privateCode 기업코드
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualTaxOntologyDocVo> List<T> getTaxOntologyDocVoList(Document document, Class<T> voClass, 
			VisualDataExtractType visualDataExtractType, String privateCode) {
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		
		List<T> voList = new ArrayList<>();
		
		Collection<TaxonomyResult> taxonomyResultCollection = document.getTaxonomyResultMap().values();
		for(TaxonomyResult taxonomyResult : taxonomyResultCollection) {
			if(!isExtractData(taxonomyResult.getTaxonomyCode(), visualDataExtractType, privateCode)) {
				continue;
			}
			// Document-level rows: one entry per taxonomy ontology, already summed over all its
			// matches.
			Collection<TaxonomyOntologyDocumentResult> taxonomyOntologydDocumentResultCollection 
				= taxonomyResult.getOntologyDocumentResultMap().values();
			for(TaxonomyOntologyDocumentResult taxonomyOntologyDocumentResult : taxonomyOntologydDocumentResultCollection) {
				T vo = null;
				try {
					vo = voClass.newInstance();
				} catch (InstantiationException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				} catch (IllegalAccessException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				}
				
				vo.setDocId(document.getId());
				vo.setCD_TAXONOMY(taxonomyResult.getTaxonomyCode());
				vo.setCD_ONTOLOGY_ANALYSIS(taxonomyOntologyDocumentResult.getTaxonomyOntology().getOntologyAnalysisCode());
				vo.setCD_ONTOLOGY(taxonomyOntologyDocumentResult.getTaxonomyOntology().getOntologyCode());
				// PT_APPLY_SUM and CNT_ONTOLOGY are the summed score and number of matches for
				// that ontology across the document.
				vo.setPT_APPLY_SUM(taxonomyOntologyDocumentResult.getApplyPointSum());
				vo.setCNT_ONTOLOGY(taxonomyOntologyDocumentResult.getCount());
				
				voList.add(vo);
			}
		}
		
		return voList;
	}
	
	/**
	 * 분류 결과에 대한 시각화 객체를 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 분류 객체 클래스
	 * 
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualDomainCategoryVo> List<T> getClassificationResultVoList(Document document, 
			Class<T> voClass) {
		// The list is created only when the first category is seen, so a document with no results
		// returns an immutable empty list.
		List<T> voList = null;
		// Date fields are detected by reflection as in getDomainCategoryVoList; only fields
		// declared on voClass itself are found.
		Field[] fields = voClass.getDeclaredFields();
		boolean isDateValue = false;
		Field regFirstField = null;
		Field regDataField= null;
		for(Field field : fields) {
			if(field.getName().equals("DT_REG_FST")) {
				regFirstField = field;
				Class<?> classType = field.getType();
				if(classType == String.class) {
					isDateValue = true;
				}
			} else if(field.getName().equals("DT_DATA_REG")) {
				regDataField = field;
			}
		}
		
		// Classification results are read without a mining check; one VO per classified category
		// code.
		DocumentClassificationResult documentClassificationResult = document.getClassificationResult();
		Map<String, ClassificationPredictedValue> classificationResultMap = documentClassificationResult.getAllClassificationResult();
		
		for(Iterator<String> categoryIter = classificationResultMap.keySet().iterator(); categoryIter.hasNext();) {
			String categoryCode = categoryIter.next();
			if(voList==null) {
				voList = new ArrayList<>();
			}
			
			T vo = null;
			try {
				vo = voClass.newInstance();
			} catch (InstantiationException | IllegalAccessException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				continue;
			} 
			
			// A missing date field or a wrong value type is logged and the VO is still added.
			try {
				regFirstField.setAccessible(true);
				regDataField.setAccessible(true);
				
				if (isDateValue) {
					regFirstField.set(vo, document.getRegDateValue());
					regDataField.set(vo, document.getRegDataDateValue());
				} else {
					regFirstField.set(vo, document.getRegDateTime());
					regDataField.set(vo, document.getRegDataDateTime());
				}
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
			
			vo.setDocId(document.getId());
			vo.setCD_CATEGORY(categoryCode);
			vo.setCD_COLLECT(document.getCollectCode());
			vo.setCD_CUSTOMER(document.getCustomerCode());
			vo.setCD_KEYWORD_CATEGORY(document.getKeywordCategoryCode());
			voList.add(vo);
		}
		
		// No category was seen, so the shared immutable empty list is returned.
		if(voList==null) {
			return Collections.emptyList();
		}
		
		return voList;
	}

	/**
	 * 문장별 분류 결과에 대한 시각화 객체를 {@code List}객체로 만들어 반환한다.
	 *
	 * @param document 대상 Document 객체
	 * @param voClass 시각화 정보를 담을 시각화 문장별 분류 객체 클래스
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSenDomainCategoryVo> List<T> getSenClassificationResultVoList(Document document,
																							  Class<T> voClass) {

		// Created on the first category seen, as in getClassificationResultVoList.
		List<T> voList = null;
		Field[] fields = voClass.getDeclaredFields();
		boolean isDateValue = false;
		Field regFirstField = null;
		Field regDataField= null;
		for(Field field : fields) {
			if(field.getName().equals("DT_REG_FST")) {
				regFirstField = field;
				Class<?> classType = field.getType();
				if(classType == String.class) {
					isDateValue = true;
				}
			} else if(field.getName().equals("DT_DATA_REG")) {
				regDataField = field;
			}
		}

		DocumentClassificationResult documentClassificationResult = document.getClassificationResult();
		// Outer key is the sentence line, inner map holds each category predicted for that
		// sentence; one VO per line and category.
		Map<Integer, Map<String, ClassificationPredictedValue>> classificationResultMap = documentClassificationResult.getSentenceClassificationResult();

		for(Iterator<Integer> categoryIter = classificationResultMap.keySet().iterator(); categoryIter.hasNext();) {
			Integer sentenceLine = categoryIter.next();
			Map<String, ClassificationPredictedValue> result =  classificationResultMap.get(sentenceLine);
			for(Iterator<String> categoryInnerIter = result.keySet().iterator(); categoryInnerIter.hasNext();){

				String categoryCode = categoryInnerIter.next();
				if(voList==null) {
					voList = new ArrayList<>();
				}

				T vo = null;
				try {
					vo = voClass.newInstance();
				} catch (InstantiationException | IllegalAccessException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				}

				try {
					regFirstField.setAccessible(true);
					regDataField.setAccessible(true);

					if (isDateValue) {
						regFirstField.set(vo, document.getRegDateValue());
						regDataField.set(vo, document.getRegDataDateValue());
					} else {
						regFirstField.set(vo, document.getRegDateTime());
						regDataField.set(vo, document.getRegDataDateTime());
					}
				} catch (Exception e) {
					logger.error(ExceptionUtil.getStackTrace(e));
				}
				vo.setDocId(document.getId());
				// The line key is stored as it is, with no shift by one.
				vo.setNB_LINE(sentenceLine);
				vo.setCD_CATEGORY(categoryCode);
				vo.setCD_COLLECT(document.getCollectCode());
				vo.setCD_CUSTOMER(document.getCustomerCode());
				vo.setCD_KEYWORD_CATEGORY(document.getKeywordCategoryCode());
				voList.add(vo);
			}
		}

		// No sentence category was seen, so the immutable empty list is returned.
		if(voList == null) {
			return Collections.emptyList();
		}

		return voList;
	}
	
	/**
	 * 추출 방식에 따라 해당 코드가 추출 대상인지 확인한다.
	 * 'P'로 시작하는 코드는 기업용 코드로 취급한다.
	 */
	private final static boolean isExtractData(String checkCode, VisualDataExtractType visualDataExtractType, String privateCode) {
		// ALL accepts every code and returns before privateCode is read, which is why the default
		// overloads can pass a null private code.
		if(VisualDataExtractType.ALL == visualDataExtractType) {
			return true;
		}
		
		// COMMON keeps every code except those starting with "P". Example: "C100" is kept and
		// "P01X" is dropped.
		if(VisualDataExtractType.COMMON == visualDataExtractType) {
			if(checkCode.startsWith("P")) {
				return false;
			} else {
				return true;
			}
		}
		
		// COMMON_OR_PRIVATE keeps all non-"P" codes plus "P" codes that start with the private
		// code. Example: with private code "P01", "P01X" and "C100" are kept, "P02Y" is dropped.
		if(VisualDataExtractType.COMMON_OR_PRIVATE == visualDataExtractType) {
			if(checkCode.startsWith("P")) {
				if(checkCode.startsWith(privateCode)) {
					return true;
				} else {
					return false;
				}
			} else {
				return true;
			}
		}
		
		// Any other extract type keeps only codes starting with the private code, so common codes
		// such as "C100" are dropped.
		if(checkCode.startsWith(privateCode)) {
			return true;
		} else {
			return false;
		}
		
	}
	
	/**
	 * 문서단위 단어 정보를 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문서단위 단어 객체 클래스
	 * @param isAll     전체 단어 추출 여부, true이 면 전체 단어, false이면 중요단어
	 * 
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualWordStatisticsVo> List<T> getWordStatisticsVoList(Document document, Class<T> voClass,
			boolean isAll) {
		// Passing a null code set means no word is filtered out.
		return getWordStatisticsVoList(document, voClass, isAll, null);
	}
	
	/**
	 * 문서단위 단어 정보를 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문서단위 단어 객체 클래스
	 * @param isAll     전체 단어 추출 여부, true이 면 전체 단어, false이면 중요단어
	 * @param disuseCodeSet 사용하지 않을 단어 코드 셋
	 * 
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualWordStatisticsVo> List<T> getWordStatisticsVoList(Document document, Class<T> voClass,
			boolean isAll, Set<String> disuseCodeSet) {
		
		// The global category dictionary decides FG_CATEGORY_WORD below.
		CategoryDictionary categoryDictionary = CategoryDictionary.getInstance();
		List<T> wordStatisticsVoList = new ArrayList<>();
		
		
		Collection<DocumentWord> documentWordCollection=null;
		
		// isAll picks every document word or only the document's important words; no mining is
		// done here.
		if(isAll) {
			documentWordCollection = document.getDocumentWordCollection();
		} else {
			documentWordCollection = document.getImportantDocumentWordList();
		}
		
		for(DocumentWord documentWord: documentWordCollection) {
			// Words in the disuse set, compared by word code, are skipped.
			if(disuseCodeSet!=null && disuseCodeSet.contains(documentWord.getWordCode())) {
				continue;
			}
			T vo = null; 
			try {
				vo = voClass.newInstance();
			} catch (InstantiationException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				continue;
			} catch (IllegalAccessException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				continue;
			}
			
			// The counts are copied unchanged from the document-level word built during mining.
			vo.setCNT_ACTION_COMPOUND_USE(documentWord.getActionCount());
			vo.setCNT_EXCEPTION(documentWord.getExceptionCount());
			vo.setCNT_IMPORTANT_SENTENCE(documentWord.getImportantSentenceCount());
			vo.setCNT_IMPORTANT(documentWord.getImportantCount());
			vo.setCNT_OBJECT(documentWord.getObjectCount());
			vo.setCNT_SUBJECT(documentWord.getSubjectCount());
			vo.setCNT_VERB_NEAR(documentWord.getVerbNearCount());
			vo.setCNT_WORD(documentWord.getCount());
			vo.setCNT_COMPUND_NOT_IN(documentWord.getCompoundNotInCount());
			
			vo.setDocId(document.getId());
			if(categoryDictionary.isDomainCategoryWord(documentWord.getWordCode())) {
				vo.setFG_CATEGORY_WORD("Y");
			} else {
				vo.setFG_CATEGORY_WORD("N");
			}
			Word word = documentWord.getWord();
			// A word counts as required either through its own flag or through the
			// REQUIRED_EXTRACTION analysis group; the flag is always "Y" or "N".
			boolean isRequiredExtract = word.isRequiredExtract();
			if(!isRequiredExtract) {
				isRequiredExtract = word.getAnalysisGroupSet().contains(AnalysisGroup.REQUIRED_EXTRACTION);
			}
			if(isRequiredExtract) {
				vo.setFG_REQUIRED_EXTRACTION("Y");
			} else {
				vo.setFG_REQUIRED_EXTRACTION("N");
			}
			if(documentWord.isTitleWord()) {
				vo.setFG_TITLE_WORD("Y");
			} else {
				vo.setFG_TITLE_WORD("N");
			}
			if(documentWord.isImportant()) {
				vo.setFG_IMPORTANT("Y");
			} else {
				vo.setFG_IMPORTANT("N");
			}
			
			vo.setPT_SYLLABLE(documentWord.getSyllablePoint());
			// PT_WORD is the word's sentence-summed score as the document word reports it.
			vo.setPT_WORD(documentWord.getSenntenceSumPoint());
			
			
			vo.setCD_WORD(documentWord.getWordCode());
			vo.setWORD_CLASS(documentWord.getWordClass().toString());
			vo.setWORD_SYLLABLE_KO(documentWord.getSyllableValue());
			// The data registration date is set through the setter as a date-time value, unlike
			// the reflective date handling in the category methods.
			vo.setDT_DATA_REG(document.getRegDataDateTime());
			wordStatisticsVoList.add(vo);
		}
		
		return wordStatisticsVoList;
	}
	
	/**
	 * 문장 단위 단어 정보를 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문장 단위 단어 객체 클래스
	 * 
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSentenceWordStatisticsVo> List<T> getSentenceWordStatisticsVoList(Document document, Class<T> voClass) {
		// Passing a null code set means no word is filtered out.
		return getSentenceWordStatisticsVoList(document, voClass, null);
	}
	
	/**
	 * 문장 단위 단어 정보를 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문장 단위 단어 객체 클래스
	 * @param disuseCodeSet 사용하지 않을 단어 코드 셋
	 * 
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public static <T extends VisualSentenceWordStatisticsVo> List<T> getSentenceWordStatisticsVoList(Document document, Class<T> voClass,
			Set<String> disuseCodeSet) {
		List<T> sentenceStatisticsVoList = new ArrayList<>();
		
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		
		SentenceStatistics sentenceStatistics = null;
		List<Sentence> sentenceList = document.getSentenceList();
		int NB_LINE;
		for(Sentence sentence : sentenceList) {
			
			// Sentences marked as not for analysis produce no rows.
			if(sentence.isNotAnalysis()) {continue;}
			
			sentenceStatistics = sentence.getSentenceStatistics();
			NB_LINE = sentence.getLine()+1;
			
			// One VO per word in the sentence's statistics, after the disuse filter.
			Collection<SentenceWord> sentenceWordCollection = sentenceStatistics.getSentenceWordCollection();
			for(SentenceWord sentenceWord : sentenceWordCollection) {
				
				if(disuseCodeSet!=null && disuseCodeSet.contains(sentenceWord.getWordCode())) {
					continue;
				}
				
				T vo = null;
				try {
					vo = voClass.newInstance();
				} catch (InstantiationException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				} catch (IllegalAccessException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					continue;
				}
				
				vo.setNB_LINE(NB_LINE);
				vo.setDocId(document.getId());
				vo.setCD_WORD(sentenceWord.getWordCode());
				vo.setPT_WORD(sentenceWord.getPoint());
				vo.setCNT_WORD(sentenceWord.getCount());
				vo.setCNT_SUBJECT(sentenceWord.getSubjectCount());
				vo.setCNT_OBJECT(sentenceWord.getObjectCount());
				vo.setCNT_VERB_NEAR(sentenceWord.getVerbNearCount());
				vo.setCNT_ACTION_WORD(sentenceWord.getActionCount());
				vo.setCNT_QUOTATION_STRUCTURE(sentenceWord.getQuotationCount());
				vo.setCNT_COMPUND_NOT_IN(sentenceWord.getCompoundNotInCount());
				vo.setWORD_SYLLABLE_KO(sentenceWord.getSyllableValue());
				// The important flag is always written as "Y" or "N".
				if(sentenceWord.isImportant()) {
					vo.setFG_IMPORTANT("Y");
				} else {
					vo.setFG_IMPORTANT("N");
				}
				sentenceStatisticsVoList.add(vo);
			}
		}
		
		
		return sentenceStatisticsVoList;
	}
	
	/**
	 * 문장 단위 객체정보를 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document  대상 {@code Document} 객체
	 * @param voClass   시각화 정보를 담을 시각화 문장 단위 객체 클래스
	 * 
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSentenceObjectVo> List<T> getSentenceObjectVoList(Document document, Class<T> voClass) {
		if(!document.isTextMining()) {
			TextMining.mining(document);
		}
		
		List<T> objectVoList = new ArrayList<>();
		
		List<Sentence> sentenceList = document.getSentenceList();
		int size = sentenceList.size();
		for(int i=0; i<size ; i++) {
			// NB_LINE is the sentence's position in the list plus one, not its stored line.
			int sentenceLine = i+1;
			
			Sentence sentence = sentenceList.get(i);
			
			String sentenceValue = sentence.getValue();
			
			// Object analysis runs on every sentence, including those marked as not for analysis,
			// before the object map is read.
			sentence.analysisObject();
			Map<String, PositionData> objectMap = sentence.getObjectMap();
			Set<String> codeSet = objectMap.keySet();

			PositionData positionData;
			List<PositionIndex> indexList;
				
			for(String code : codeSet) {
				positionData = objectMap.get(code);
				// Codes whose position data holds no data produce no rows.
				if(!positionData.isData()) {
					continue;
				}
				
				indexList = positionData.getPositionIndexList();
				// One VO per position of each object code, with the object text cut using an
				// inclusive end index.
				for(PositionIndex index : indexList) {
					T visualSentenceObjectVo = null;
					try {
						visualSentenceObjectVo = voClass.newInstance();
					} catch (InstantiationException e) {
						logger.error(ExceptionUtil.getStackTrace(e));
						continue;
					} catch (IllegalAccessException e) {
						logger.error(ExceptionUtil.getStackTrace(e));
						continue;
					}
					
					
					visualSentenceObjectVo.setDocId(document.getId());
					visualSentenceObjectVo.setNB_LINE(sentenceLine);
					visualSentenceObjectVo.setCD_OBJECT(code);
					visualSentenceObjectVo.setIDX_START(index.getStartIndex());
					visualSentenceObjectVo.setIDX_END(index.getEndIndex());
					visualSentenceObjectVo.setVAL_OBJECT(sentenceValue.substring(index.getStartIndex(), index.getEndIndex()+1));
					objectVoList.add(visualSentenceObjectVo);
				}
			}
		}
		
		return objectVoList;
	}
	
	/**
	 * 문서비교 정보를 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document 대상 {@code Document} 객체
	 * @param voClass 시각화 정보를 담을 시각화 문서비교 객체 클래스
	 * 
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSimilarityVo> List<T> getSimilarityVoList(Document document, Class<T> voClass) {
		// No mining is done; similarity results are read as the document holds them.
		List<T> similarityVoList = new ArrayList<>(); 
		Map<String,SimilarityResult> similarityResultMap = document.getSimilarityResultMap();
		Collection<SimilarityResult> resultColl = similarityResultMap.values();
		for(SimilarityResult result : resultColl) {
			T similarityVo = null;
			try {
				similarityVo = voClass.newInstance();
			} catch (InstantiationException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				continue;
			} catch (IllegalAccessException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				continue;
			}
			
			// One VO per similarity result, describing only its highest-scoring match: the
			// percent, the compared document's id and the span.
			SimilarityPercent maxPercent = result.getMaxPercent();
			
			similarityVo.setDocId(document.getId());
			similarityVo.setCD_SIM(result.getSimilarity().getCode());
			similarityVo.setPCT_MAX_SIM(maxPercent.getPercent());
			similarityVo.setID_SIM_DOC_MAX(maxPercent.getSimilarityDocument().getId());
			similarityVo.setIDX_START_SIM(maxPercent.getStartIndex());
			similarityVo.setIDX_END_SIM(maxPercent.getEndIndex());
			
			similarityVoList.add(similarityVo);
		}
		
		return similarityVoList;
	}
	
	/**
	 * 문서비교 퍼센트 정보를 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document 대상 {@code Document} 객체
	 * @param voClass 시각화 정보를 담을 시각화 문서비교 퍼센트 객체 클래스
	 * 
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSimilarityDocumentVo> List<T> getSimilarityDocumentVoList(Document document, Class<T> voClass) {
		List<T> similarityDocumentVoList = new ArrayList<>(); 
		Map<String,SimilarityResult> similarityResultMap = document.getSimilarityResultMap();
		Collection<SimilarityResult> resultColl = similarityResultMap.values();
		SimilarityPositionPercent similarityPositionPercent;
		List<SimilarityDocumentResult> documentResultList;
		List<SimilarityPercent> percentList;
		T similarityDocumentVo;
		// Results nest as similarity, then compared document, then percent entries; each percent
		// entry yields one VO.
		for(SimilarityResult result : resultColl) {
			documentResultList = result.getSimilarityDocumentResultList();
			for(SimilarityDocumentResult documentResult : documentResultList) {
				percentList = documentResult.getPercentList();
				for(SimilarityPercent similarityPercent : percentList) {
					similarityDocumentVo = null;
					try {
						similarityDocumentVo = voClass.newInstance();
					} catch (InstantiationException e) {
						logger.error(ExceptionUtil.getStackTrace(e));
						continue;
					} catch (IllegalAccessException e) {
						logger.error(ExceptionUtil.getStackTrace(e));
						continue;
					}
					
					similarityDocumentVo.setDocId(document.getId());
					similarityDocumentVo.setID_SIM_DOC(documentResult.getSimilarityDocument().getId());
					similarityDocumentVo.setIDX_START_SIM(similarityPercent.getStartIndex());
					similarityDocumentVo.setIDX_END_SIM(similarityPercent.getEndIndex());
					
					similarityDocumentVo.setCD_SIM(result.getSimilarity().getCode());
					similarityDocumentVo.setPCT_SIM(similarityPercent.getPercent());
					similarityDocumentVo.setPCT_WORD(similarityPercent.getWordPercent());
					similarityDocumentVo.setPCT_OBJECT(similarityPercent.getObjectPercent());
					similarityDocumentVo.setPCT_SYLLABLE(similarityPercent.getSyllablePercent());
					similarityDocumentVo.setPCT_ONTOLOGY(similarityPercent.getOntologyPercent());
					similarityPositionPercent = similarityPercent.getSimilarityPositionPercent();
					// Position and rule-position percents are written only when the entry has
					// position data; otherwise they keep their defaults.
					if(similarityPositionPercent!=null) {
						similarityDocumentVo.setPCT_POSITION(similarityPositionPercent.getPositionPercent());
						similarityDocumentVo.setPCT_RULE_POSITION(similarityPositionPercent.getRulePositionPercent());
					} 
					
					similarityDocumentVoList.add(similarityDocumentVo);
				}
			}
		}
		
		return similarityDocumentVoList;
	}
	
	
	/**
	 * 문서비교 단어 분석 정보를 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document 대상 {@code Document} 객체
	 * @param voClass 시각화 정보를 담을 시각화 문서비교 단어 객체 클래스
	 * 
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSimilarityWordVo> List<T> getSimilarityWordVoList(Document document, Class<T> voClass) {
		List<T> voList = new ArrayList<>(); 
		Map<String,SimilarityResult> similarityResultMap = document.getSimilarityResultMap();
		
		Collection<SimilarityResult> resultColl = similarityResultMap.values();
		
		List<SimilarityDocumentResult> documentResultList;
		List<SimilarityPercent> percentList;
		Map<String, SimilarityPercentWord> percentWordMap;
		T vo;
		for(SimilarityResult result : resultColl) {
			documentResultList = result.getSimilarityDocumentResultList();
			for(SimilarityDocumentResult documentResult : documentResultList) {
				percentList = documentResult.getPercentList();
				for(SimilarityPercent similarityPercent : percentList) {
					percentWordMap = similarityPercent.getPercentWordMap();
					Collection<SimilarityPercentWord> wordColl = percentWordMap.values();
					// One VO per word entry of each percent entry.
					for(SimilarityPercentWord word : wordColl) {
						
						vo = null;
						try {
							vo = voClass.newInstance();
						} catch (InstantiationException e) {
							logger.error(ExceptionUtil.getStackTrace(e));
							continue;
						} catch (IllegalAccessException e) {
							logger.error(ExceptionUtil.getStackTrace(e));
							continue;
						}
						
						vo.setDocId(document.getId());
						vo.setID_SIM_DOC(documentResult.getSimilarityDocument().getId());
						
						// IDX_START_SIM carries the percent entry's start index, tying each word
						// row to its entry within the compared document.
						vo.setIDX_START_SIM(similarityPercent.getStartIndex());
						vo.setCD_WORD(word.getSimilarityWord().getWordCode());
						vo.setPT_SIM_PCT(word.getPercentPoint());
						vo.setPCT_SIM(word.getPercent());
						
						vo.setCNT_WORD(word.getCount());
						vo.setCNT_OBJECT(word.getObjectCount());
						vo.setCNT_SUBJECT(word.getSubjectCount());
						
						// Count, object and subject percents are copied unchanged from the word
						// entry.
						vo.setPCT_CNT(word.getCountPercent());
						vo.setPCT_OBJECT(word.getObjectCountPercent());
						vo.setPCT_SUBJECT(word.getSubjectCountPercent());
						
						voList.add(vo);
					}
				}
			}
		}
		
		return voList;
	}
	
	/**
	 * 문서비교 단어 위치 분석 정보를 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document 대상 {@code Document} 객체
	 * @param voClass 시각화 정보를 담을 시각화 문서비교 단어 위치 객체 클래스
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSimilarityWordPositionVo> List<T> getSimilarityWordPositionVoList(Document document, Class<T> voClass) {
		List<T> voList = new ArrayList<>(); 
		Map<String,SimilarityResult> similarityResultMap = document.getSimilarityResultMap();
		Collection<SimilarityResult> resultColl = similarityResultMap.values();
		
		List<SimilarityDocumentResult> documentResultList;
		List<SimilarityPercent> percentList;
		Map<String, SimilarityPercentWord> percentWordMap;
				
		T vo;
		
		for(SimilarityResult result : resultColl) {
			documentResultList = result.getSimilarityDocumentResultList();
			for(SimilarityDocumentResult documentResult : documentResultList) {
				percentList = documentResult.getPercentList();
				for(SimilarityPercent similarityPercent : percentList) {
					percentWordMap = similarityPercent.getPercentWordMap();
					Collection<SimilarityPercentWord> wordColl = percentWordMap.values();
					for(SimilarityPercentWord word : wordColl) {
						List<CompareData> indexList = word.getPositionIndexList();
						// One VO per recorded position of each compared word.
						for(CompareData index : indexList) {
							vo = null;
							try {
								vo = voClass.newInstance();
							} catch (InstantiationException e) {
								logger.error(ExceptionUtil.getStackTrace(e));
								continue;
							} catch (IllegalAccessException e) {
								logger.error(ExceptionUtil.getStackTrace(e));
								continue;
							}
							
							vo.setDocId(document.getId());
							vo.setID_SIM_DOC(documentResult.getSimilarityDocument().getId());
							vo.setIDX_START_SIM(similarityPercent.getStartIndex());
							vo.setCD_WORD(word.getSimilarityWord().getWordCode());
							vo.setIDX_START(index.getStartIndex());
							vo.setIDX_END(index.getEndIndex());
							vo.setPCT_POSITION(index.getPositionPercent());
							
							// The cast relies on word positions being recorded as CompareWord
							// entries, which carry the extracted word.
							CompareWord compareWord = (CompareWord) index;
							ExtractWord extractWord = compareWord.getExtractWord();
							Set<WordElement> wordElementSet = extractWord.getElementSet();
							// Subject and object flags come from the extracted word's elements and
							// are always "Y" or "N".
							if(wordElementSet.contains(WordElement.SUBJECTIVE)) {
								vo.setFG_SUBJECT("Y");
							} else {
								vo.setFG_SUBJECT("N");
							}
							if(wordElementSet.contains(WordElement.OBJECTIVE)) {
								vo.setFG_OBJECT("Y");
							} else {
								vo.setFG_OBJECT("N");
							}
							voList.add(vo);
						}
					}
				}
			}
		}
		
		return voList;
	}
	
	/**
	 * 문서비교 음절 분석 정보를 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document 대상 {@code Document} 객체
	 * @param voClass 시각화 정보를 담을 시각화 문서비교 음절 객체 클래스
	 * 
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSimilaritySyllableVo> List<T> getSimilaritySyllableVoList(Document document, Class<T> voClass) {
		List<T> voList = new ArrayList<>(); 
		Map<String,SimilarityResult> similarityResultMap = document.getSimilarityResultMap();
		
		Collection<SimilarityResult> resultColl = similarityResultMap.values();
		
		List<SimilarityDocumentResult> documentResultList;
		List<SimilarityPercent> percentList;
		Map<String, SimilarityPercentSyllable> percentSyllableMap;
		T vo;
		for(SimilarityResult result : resultColl) {
			documentResultList = result.getSimilarityDocumentResultList();
			for(SimilarityDocumentResult documentResult : documentResultList) {
				percentList = documentResult.getPercentList();
				for(SimilarityPercent similarityPercent : percentList) {
					percentSyllableMap = similarityPercent.getPercentSyllableMap();
					Collection<SimilarityPercentSyllable> syllableColl = percentSyllableMap.values();
					// One VO per syllable entry of each percent entry.
					for(SimilarityPercentSyllable syllable : syllableColl) {
						
						vo = null;
						try {
							vo = voClass.newInstance();
						} catch (InstantiationException e) {
							logger.error(ExceptionUtil.getStackTrace(e));
							continue;
						} catch (IllegalAccessException e) {
							logger.error(ExceptionUtil.getStackTrace(e));
							continue;
						}
						
						vo.setDocId(document.getId());
						vo.setID_SIM_DOC(documentResult.getSimilarityDocument().getId());
						
						vo.setIDX_START_SIM(similarityPercent.getStartIndex());
						// SYL is the compared syllable; the point, percent and count are copied
						// unchanged.
						vo.setSYL(syllable.getSimilaritySyllable().getSyllable());
						vo.setPT_SIM_PCT(syllable.getPercentPoint());
						vo.setPCT_SIM(syllable.getPercent());
						
						vo.setCNT_SYL(syllable.getCount());						
						voList.add(vo);
					}
				}
			}
		}
		
		return voList;
	}
	
	/**
	 * 문서비교 음절 위치 분석 정보를 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document 대상 {@code Document} 객체
	 * @param voClass 시각화 정보를 담을 시각화 문서비교 음절 위치 객체 클래스
	 * 
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSimilaritySyllablePositionVo> List<T> getSimilaritySyllablePositionVoList(Document document, Class<T> voClass) {
		List<T> voList = new ArrayList<>(); 
		
		Map<String,SimilarityResult> similarityResultMap = document.getSimilarityResultMap();
		
		Collection<SimilarityResult> resultColl = similarityResultMap.values();
		
		List<SimilarityDocumentResult> documentResultList;
		List<SimilarityPercent> percentList;
		Map<String, SimilarityPercentSyllable> percentSyllableMap;
				
		T vo;
		for(SimilarityResult result : resultColl) {
			documentResultList = result.getSimilarityDocumentResultList();
			for(SimilarityDocumentResult documentResult : documentResultList) {
				percentList = documentResult.getPercentList();
				for(SimilarityPercent similarityPercent : percentList) {
					percentSyllableMap = similarityPercent.getPercentSyllableMap();
					Collection<SimilarityPercentSyllable> syllableColl = percentSyllableMap.values();
					for(SimilarityPercentSyllable syllable : syllableColl) {
						List<CompareData> indexList = syllable.getPositionIndexList();
						// One VO per recorded position of each compared syllable, with no cast
						// needed since only the shared position fields are read.
						for(CompareData index : indexList) {
							vo = null;
							try {
								vo = voClass.newInstance();
							} catch (InstantiationException e) {
								logger.error(ExceptionUtil.getStackTrace(e));
								continue;
							} catch (IllegalAccessException e) {
								logger.error(ExceptionUtil.getStackTrace(e));
								continue;
							}
							
							vo.setDocId(document.getId());
							vo.setID_SIM_DOC(documentResult.getSimilarityDocument().getId());
							vo.setIDX_START_SIM(similarityPercent.getStartIndex());
							vo.setSYL(syllable.getSimilaritySyllable().getSyllable());
							
							vo.setIDX_START(index.getStartIndex());
							vo.setIDX_END(index.getEndIndex());
							vo.setPCT_POSITION(index.getPositionPercent());
							
							voList.add(vo);
						}
					}
				}
			}
		}
		
		return voList;
	}
	
	/**
	 * 문서비교 객체 분석 정보를 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document 대상 {@code Document} 객체
	 * @param voClass 시각화 정보를 담을 시각화 문서비교 객체 객체 클래스
	 * 
	 * @return VO 객체들을 담은 <code>List<code> 객체
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSimilarityObjectVo> List<T> getSimilarityObjectVoList(Document document, Class<T> voClass) {
		List<T> voList = new ArrayList<>(); 
		Map<String,SimilarityResult> similarityResultMap = document.getSimilarityResultMap();
		
		Collection<SimilarityResult> resultColl = similarityResultMap.values();
		
		List<SimilarityDocumentResult> documentResultList;
		List<SimilarityPercent> percentList;
		Map<String, SimilarityPercentObject> objectMap;
				
		T vo;
		for(SimilarityResult result : resultColl) {
			documentResultList = result.getSimilarityDocumentResultList();
			for(SimilarityDocumentResult documentResult : documentResultList) {
				percentList = documentResult.getPercentList();
				for(SimilarityPercent similarityPercent : percentList) {
					objectMap = similarityPercent.getPercentObjectMap();
					Collection<SimilarityPercentObject> objectColl = objectMap.values();
					// One VO per object entry of each percent entry.
					for(SimilarityPercentObject object : objectColl) {
						
						vo = null;
						try {
							vo = voClass.newInstance();
						} catch (InstantiationException e) {
							logger.error(ExceptionUtil.getStackTrace(e));
							continue;
						} catch (IllegalAccessException e) {
							logger.error(ExceptionUtil.getStackTrace(e));
							continue;
						}
						vo.setDocId(document.getId());
						vo.setID_SIM_DOC(documentResult.getSimilarityDocument().getId());
						vo.setIDX_START_SIM(similarityPercent.getStartIndex());
						vo.setCD_OBJECT(object.getSimilarityObject().getObjectCode());
						vo.setPT_SIM_PCT(object.getPercentPoint());
						vo.setPCT_SIM(object.getPercent());
						vo.setCNT_OBJECT(object.getCount());
						// CNT_EQUALS and PCT_EQUALS describe how many of the object's occurrences
						// matched exactly.
						vo.setCNT_EQUALS(object.getEqualsCount());
						vo.setPCT_CNT(object.getCountPercent());
						vo.setPCT_EQUALS(object.getEqualsPercent());
						voList.add(vo);
					}
				}
			}
		}
		
		return voList;
	}
	
	/**
	 * 문서비교 객체위치 분석 정보를 {@code List}객체로 만들어 반환한다.
	 * 
	 * @param document 대상 {@code Document} 객체
	 * @param voClass 시각화 정보를 담을 시각화 문서비교 객체 위치 객체 클래스
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends VisualSimilarityObjectPositionVo> List<T> getSimilarityObjectPositionVoList(Document document, Class<T> voClass) {
		List<T> voList = new ArrayList<>(); 
		Map<String,SimilarityResult> similarityResultMap = document.getSimilarityResultMap();
		
		Collection<SimilarityResult> resultColl = similarityResultMap.values();
		
		List<SimilarityDocumentResult> documentResultList;
		List<SimilarityPercent> percentList;
		Map<String, SimilarityPercentObject> objectMap;
				
		T vo;
		CompareObject compareObject;
		for(SimilarityResult result : resultColl) {
			documentResultList = result.getSimilarityDocumentResultList();
			for(SimilarityDocumentResult documentResult : documentResultList) {
				percentList = documentResult.getPercentList();
				for(SimilarityPercent similarityPercent : percentList) {
					objectMap = similarityPercent.getPercentObjectMap();
					Collection<SimilarityPercentObject> objectColl = objectMap.values();
					for(SimilarityPercentObject object : objectColl) {
						List<CompareData> indexList = object.getPositionIndexList();
						// One VO per recorded position of each compared object.
						for(CompareData index : indexList) {
							vo = null;
							try {
								vo = voClass.newInstance();
							} catch (InstantiationException e) {
								logger.error(ExceptionUtil.getStackTrace(e));
								continue;
							} catch (IllegalAccessException e) {
								logger.error(ExceptionUtil.getStackTrace(e));
								continue;
							}
							vo.setDocId(document.getId());
							vo.setID_SIM_DOC(documentResult.getSimilarityDocument().getId());
							vo.setIDX_START_SIM(similarityPercent.getStartIndex());
							vo.setCD_OBJECT(object.getSimilarityObject().getObjectCode());
							
							vo.setIDX_START(index.getStartIndex());
							vo.setIDX_END(index.getEndIndex());
							// The cast relies on object positions being recorded as CompareObject
							// entries, which carry the matched values.
							compareObject = (CompareObject) index;
							// The equals flag is always "Y" or "N"; extracted, changed and valid
							// values are copied as the compared object holds them.
							if(compareObject.isEquals()) {
								vo.setFG_EQUALS("Y");
							} else {
								vo.setFG_EQUALS("N");
							}
							vo.setVAL_EXTRACT(compareObject.getValue());
							vo.setVAL_CHANGE(compareObject.getChangeValue());
							vo.setVAL_OBJ_VAILD(compareObject.getVaildValue());
							vo.setPCT_SIM(compareObject.getPercent());
							vo.setPCT_POSITION(index.getPositionPercent());
							
							voList.add(vo);
						}
					}
				}
			}
		}
		
		return voList;
	}
	
}
