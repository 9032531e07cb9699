/*
 * Turns a document into JSON strings that describe natural-language analysis results at four
 * levels: per-sentence intention highlights, document-wide topics, phrase objects grouped by type,
 * and per-phrase details. Each result comes in three overloads: the JSON-string form parses its
 * input, the JSONObject form builds a Document through ApiInOutUtil, and the Document form does
 * the work. Each Document form mines the document if it has not been mined yet, then runs phrase
 * extraction so that every sentence carries a PhraseExtractResult, and then walks sentences and
 * their extracted phrases. The sentence and topic forms also load two code tables from the
 * database on every call, intention codes and sentiment taxonomy names, and use them to filter
 * ontology results and to name sense categories. All output is assembled by string concatenation,
 * with each trailing comma trimmed through setLength.
 */
package org.ixrilix.ara.datamining.textmining.api.nlu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.api.util.ApiInOutUtil;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.DetailResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysisResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.analysis.OntologyAnalysisDataResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.analysis.component.AnalysisData;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.Phrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseClass;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseIntentionElement;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseObject;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.PhraseExtractResult;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.util.PhraseUtil;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbAttribute;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;

/**
 * Holds only static entry points and keeps no state between calls, so each call reloads its code
 * tables.
 */
public class NluApi {
	
	/**
	 * A malformed string throws JSONException before any mining or database access happens.
	 */
	public static String extractNluSentence(String documentJson) throws JSONException{
		JSONObject object = new JSONObject(documentJson);
		return extractNluSentence(object);
	}
	
	/**
	 * Converts the JSON into a Document and hands it to the Document overload.
	 */
	public static String extractNluSentence(JSONObject object) throws JSONException{
		Document document = ApiInOutUtil.makeDocument(object);
		return extractNluSentence(document);
	}

	/**
	 * Builds a JSON array with one object per sentence. Each object has the line, user type and
	 * text, the phrases that matched each intention code with the matched spans wrapped in bold
	 * tags, summed positive and negative scores with a label, and the top sense category of each
	 * phrase.
	 */
	public static String extractNluSentence(Document doc) throws JSONException{
		boolean isAlreadyTm = doc.isTextMining();

		if(!isAlreadyTm){
			TextMining.mining(doc);
		}
		TextMining.mining(doc);
		List<Sentence> sentenceList = doc.getSentenceList();
		// Opens the array; each sentence object is later followed by a comma, and the last comma
		// is trimmed before the array is closed.
		StringBuilder sb = new StringBuilder("[\n");
		
		/* 심층형태소 추출 */
		PhraseUtil.getExtractPhraseList(doc);
		
		// Maps each intention ontology code to its name. Its key set later decides which ontology
		// results reach the output.
		Map<String, String> sttNluCodeMap = new HashMap<String, String>();
		Map<String, String> senseCodeMap  = new HashMap<String, String>();	

		
		/* STT, NLU 엔진의 의도분류 코드Map에 저장 */
		List<Map<String, String>> nluReasonMapList = JDBCUtil.getResultList("SELECT CD_ONTOLOGY , NM_ONTOLOGY FROM TB_ARA_ONTOLOGY_CATEGORY WHERE FG_DEL = 'N' AND FG_PARENTS = 'N' AND CD_ONTOLOGY LIKE 'O000006007%'");
		
		// Rows are non-deleted leaf categories whose code starts with the fixed prefix; if a code
		// repeats, the last row's name wins.
		for(Map<String, String> nluReasonMap : nluReasonMapList){
			sttNluCodeMap.put(nluReasonMap.get("CD_ONTOLOGY"), nluReasonMap.get("NM_ONTOLOGY"));	
		}
		
		// Live key-set view of the code map, used only for membership tests in the phrase loop.
		Set<String> nluReasonKeySet = sttNluCodeMap.keySet();
		
		/* 감성분류 코드Map에 저장 */	
		List<Map<String, String>> senseReasonMapList = JDBCUtil.getResultList("SELECT CODE_NAME , CODE_DS FROM SYS_CODE WHERE CODE_CATEGORY_ID = 'PT_PHRASE_TAXO' ");
		// Maps sense taxonomy codes to display text; a taxonomy code missing from this table
		// resolves to null further down.
		for(Map<String, String> senseReasonMap : senseReasonMapList){
			senseCodeMap.put(senseReasonMap.get("CODE_NAME"), senseReasonMap.get("CODE_DS"));	
		}
		
		// Scores, senses and the intention map are created inside this loop, so each sentence
		// object reflects only its own phrases.
		for(Sentence sentence : sentenceList){			
			PhraseExtractResult phraseExtractResult = sentence.getPhraseExtractResult();
			List<ExtractPhrase> extractPhraseList1 = phraseExtractResult.getResultPhraseList();

			Set<PhraseIntentionElement> sentenceElementSet = new HashSet<PhraseIntentionElement>();
			double positiveScore = 0;
			double negativeScore = 0;
			
			/* 온톨로지 코드별 NLU 결과 Json 조각 */
			Map<String, List<String>> ontologyCodeNluResultMap = new HashMap<String, List<String>>();
			
			// Opens the sentence object; every later field is appended with a leading comma, so
			// this object needs no separator tracking.
			sb.append("\t{\"lineNumber\": \"" + sentence.getLine() + "\", \"userType\": \"" + sentence.getUserType() + "\", \"sentence\": \"" + sentence.getValue() + "\"");
			
			List<String> senseResultList = new ArrayList<String>();
			
			for(ExtractPhrase extractPhrase : extractPhraseList1){
				Phrase phrase = extractPhrase.getPhrase();
				String phraseValue = phrase.getPhraseValue();
				
				// Only phrases of class DEFAULT contribute to scores, senses and intentions;
				// phrases of any other class are skipped entirely.
				if(!phrase.getPhraseClass().equals(PhraseClass.DEFAULT)){
					continue;
				}
				
				Set<PhraseIntentionElement> phraseElementSet = phrase.getPhraseIntentionElementList();
				sentenceElementSet.addAll(phraseElementSet);
				// Positive and negative points are summed over the sentence's DEFAULT phrases
				// only.
				positiveScore += extractPhrase.getPositivePoint();
				negativeScore += extractPhrase.getNegativePoint();
				
				/* Sense분석 처리 : 점수가 가장 높은 감성분류 선택 */
				Set<String> phraseTaxKeySet = extractPhrase.getTaxPointMap().keySet();
				
				// Chooses the taxonomy code with the highest point, starting from -9999 so that
				// any real score wins. For example, points {A: 0.4, B: 1.2} select B's name.
				// Because the comparison is strict, a tie keeps whichever code came first in the
				// key order.
				Double maxTaxPoint = -9999.0;
				String maxTaxName = "";
				for(String phraseTax : phraseTaxKeySet){
					
					String phraseTaxName = senseCodeMap.get(phraseTax);
					Double phraseTaxPoint = extractPhrase.getTaxPointMap().get(phraseTax);
					
					if(phraseTaxPoint > maxTaxPoint){
						maxTaxPoint = phraseTaxPoint;
						maxTaxName = phraseTaxName;
					}
				
				}
				
				// An empty name means the phrase had no taxonomy points, so nothing is recorded;
				// otherwise each phrase adds one entry, and repeated names are kept.
				if(!maxTaxName.equals("")){
					senseResultList.add(maxTaxName);
				}
				
				/* nluOntologyResult 결과 Json화 처리 */
				Document phraseDocument = phrase.getPhraseDocument();

				// Each phrase carries its own Document, and that document's ontology results are
				// what get matched against the intention codes.
				Map<String, OntologyResult> ontologyResultMap   = phraseDocument.getOntologyResultMap();
				Collection<OntologyResult> ontologyResultColl   = ontologyResultMap.values();
				
				
				for(OntologyResult ontologyResult : ontologyResultColl){
					
					String ontologyCode = ontologyResult.getOntologyCode();
					
					/* 인식된 코드가 Stt Nlu 엔진 코드일때만 처리 */
					if(!nluReasonKeySet.contains(ontologyCode)){
						continue;
					}
				
					// Parallel lists of accepted span offsets; until sorting, index i in both
					// lists describes the same span.
					List<Integer> startIndexList = new ArrayList<Integer>();
					List<Integer> endIndexList = new ArrayList<Integer>();							
					
					List<OntologyAnalysisResult>  oarList = ontologyResult.getOntologyAnalysisResultList();
					
					// Visits every start line of every analysis result, skipping lines that have
					// no detail result.
					for(OntologyAnalysisResult oar : oarList){
						for (Integer startLine : oar.getStartSentenceLineList()) {
							int line = startLine;
													
							DetailResult detailResult = oar.getDetailResult(line);
							if(detailResult == null){
								continue;
							}	
							
							Map<String, OntologyAnalysisDataResult>  dataResultMap   = detailResult.getDataResultMap();
							Collection<OntologyAnalysisDataResult>   dataResultColl  = dataResultMap.values();
							for(OntologyAnalysisDataResult dataResult : dataResultColl){
								List<AnalysisData> dataList = dataResult.getDataList();
								for (AnalysisData data : dataList) {
									// A span whose start equals its end is dropped. Any other span
									// is accepted only if it overlaps no span that was accepted
									// before it.
									boolean dupl = false;
									// "-"가 한개 밖에 없는 경우는 dataList에 담지 않는다.
									if(data.getStartIndex() == data.getEndIndex()){
										continue;
									}
									// 이미 담긴 구간과 겹치는 구간은 제외
									for(int i = 0 ; i < startIndexList.size() ; i++){
										// Rejects a span that shares a start or an end with an
										// accepted span, has its start or end inside one, or
										// encloses one. For example, with [3,7] accepted, [5,9]
										// fails the start-inside test, [1,10] fails the enclosing
										// test, and [8,12] is kept.
										int startIndex = startIndexList.get(i);
										int endIndex   = endIndexList.get(i);
										if(startIndex == data.getStartIndex() || endIndex == data.getEndIndex()){
											dupl = true;
											break;
										} else if ((startIndex <= data.getStartIndex()) && (endIndex >= data.getStartIndex())){
											dupl = true;
											break;
										} else if ((startIndex <= data.getEndIndex()) && (endIndex >= data.getEndIndex())){
											dupl = true;
											break;
										} else if((startIndex >= data.getStartIndex()) && (endIndex <= data.getEndIndex())){
											dupl = true;
											break;
										}
									}
									
									// Acceptance is first come, first served: the iteration order
									// of the data results decides which of two overlapping spans
									// survives.
									if(dupl == false){
										startIndexList.add(data.getStartIndex());
										endIndexList.add(data.getEndIndex());
									}
									
								}
							}
						}
					}
					
					// Sorted ascending so that spans are emitted left to right; for
					// non-overlapping spans, the i-th sorted start and the i-th sorted end still
					// belong to the same span.
					Collections.sort(startIndexList, new Comparator<Integer>() {
						@Override
						public int compare(Integer o1, Integer o2) {
							return o1.compareTo(o2);
						}
					});
					
					Collections.sort(endIndexList, new Comparator<Integer>() {
						@Override
						public int compare(Integer o1, Integer o2) {
							return o1.compareTo(o2);
						}
					});
					
					
					// 인식된 구간을 <b> 태그로 감싼 문구 생성
					int lastStartIdx = 0;
					// lastStartIdx marks the first character not yet copied; at 0 the builder
					// starts out empty.
					StringBuilder ontologyResultSentence = new StringBuilder(phraseValue.substring(0, lastStartIdx));
					
					
					// For each start, copies the plain text before it, then wraps the text from
					// the start through the first end that lies past it (inclusive) in bold tags.
					// The head of the end list is removed on each pass. For example, "abcdefgh"
					// with spans [1,3] and [5,6] becomes "a<b>bcd</b>e<b>fg</b>h". Offsets must
					// lie within phraseValue, or substring throws.
					for(Integer startIndex : startIndexList){
						String startSentence = phraseValue.substring(lastStartIdx, startIndex);
						ontologyResultSentence.append(startSentence);
						
						for(Integer endIndex : endIndexList){
							if(endIndex > startIndex){
								String endSentence = phraseValue.substring(startIndex, endIndex + 1);
								ontologyResultSentence.append("<b>").append(endSentence).append("</b>");
								
								lastStartIdx = endIndex + 1;
								break;
							}
					
						}
						endIndexList.remove(0);
					}
					
					// Copies the text after the last highlighted span; with no spans, the whole
					// phrase is copied unchanged.
					ontologyResultSentence.append(phraseValue.substring(lastStartIdx, phraseValue.length()));
					
					// Each intention code collects one fragment per matching phrase. Every
					// fragment ends in a comma that the writer below trims.
					List<String> ontologyResultSentenceList = ontologyCodeNluResultMap.get(ontologyCode);
					if(ontologyResultSentenceList == null) ontologyResultSentenceList = new ArrayList<String>();
					// convertEndIdx is written as end + 1, which makes the range end-exclusive,
					// while convertStartIdx is written as is.
					ontologyResultSentenceList.add("{\"convertValue\":\"" + ontologyResultSentence.toString() + "\",\"convertStartIdx\":\"" + extractPhrase.getStartIndex() + "\",\"convertEndIdx\":\"" + (extractPhrase.getEndIndex()+1) + "\"},");
					
					ontologyCodeNluResultMap.put(ontologyCode, ontologyResultSentenceList);
				}
				
			}
			
			// The phraseIntention key appears only when some phrase matched an intention code;
			// HashMap iteration gives the codes no fixed order.
			if(ontologyCodeNluResultMap.size() > 0){
				sb.append(", \"phraseIntention\": [");

				for(String ontologyCode : ontologyCodeNluResultMap.keySet()){
					
					sb.append("{");
					
					String ontologyName = sttNluCodeMap.get(ontologyCode);
					
					List<String> ontologyCodeNluResultList = ontologyCodeNluResultMap.get(ontologyCode);
					
						sb.append("\"phraseIntentionCode\":\"" + ontologyCode + "\",\"phraseIntentionName\":\"" + ontologyName + "\",\"phraseIntentionConvert\":[");

                        for(String ontologyCodeNluResult : ontologyCodeNluResultList){
                            sb.append(ontologyCodeNluResult);
                        }
                        // Removes the comma after the last fragment; the list is never empty,
                        // since it is created only when a fragment is added.
                        sb.setLength(sb.length()-1);
                          
                        sb.append("]},");
				}
				// Removes the comma after the last code object.
				sb.setLength(sb.length()-1);
				sb.append("]");
			}
			
			/* 긍정, 부정, 중립처리 : 한쪽 점수가 다른쪽의 2배를 넘을 때만 긍정/부정 */
			String posinega = "중립";
	
			// A sentence is labelled positive only if its positive score is more than twice its
			// negative score, and negative by the mirror rule; otherwise it is neutral. For
			// example, 5 vs 2 gives 긍정, 3 vs 2 gives 중립, and 0 vs 0 gives 중립.
			if(positiveScore > negativeScore*2){
				posinega = "긍정";
			}else if(negativeScore > positiveScore*2){
				posinega = "부정";
			}
			
			sb.append(",\"positivePoint\":\"" + positiveScore + "\",\"negativePoint\":\"" + negativeScore + "\",\"senseType\":\"" + posinega + "\"");
			
			
			// Senses are listed in phrase order, with duplicates kept.
			if(senseResultList.size() > 0){
				sb.append(",\"sense\":[");
				for(String senseResult : senseResultList){
					sb.append("\"" + senseResult + "\",");
				}
				sb.setLength(sb.length()-1);
				sb.append("]");
			}
			// Each sentence object is closed and followed by a comma, so the last comma is the
			// only one the final trim has to remove.
			sb.append("}\n,");
			
		}

		 // Drops the final comma. With no sentences, it instead removes the newline after "[", and
		 // the result is "[\n]".
		 sb.setLength(sb.length()-1);
		 return sb.toString() + "\n]";
	}
	
	
	
	
	/**
	 * Parses the string and delegates, so JSON errors surface before any mining.
	 */
	public static String extractNluTopic(String documentJson) throws JSONException{
		JSONObject object = new JSONObject(documentJson);
		return extractNluTopic(object);
	}

	/**
	 * Builds the Document from the JSON object and delegates.
	 */
	public static String extractNluTopic(JSONObject object) throws JSONException{
		Document document = ApiInOutUtil.makeDocument(object);
		return extractNluTopic(document);
	}
	
	/**
	 * Applies the same DEFAULT filter, scoring and intention-code matching as the sentence
	 * version, but accumulates everything across the whole document into one JSON object. Each
	 * intention code lists the raw text of every matching phrase, without highlighting.
	 */
	public static String extractNluTopic(Document doc){
		boolean isAlreadyTm = doc.isTextMining();

		if(!isAlreadyTm){
			TextMining.mining(doc);
		}
		List<Sentence> sentenceList = doc.getSentenceList();
		// Opens a single object rather than an array, because all sentences are folded together.
		StringBuilder sb = new StringBuilder("{\n");
		
		/* 심층형태소 추출 */
		PhraseUtil.getExtractPhraseList(doc);
		
		Map<String, String> sttNluCodeMap = new HashMap<String, String>();
		Map<String, String> senseCodeMap  = new HashMap<String, String>();	

		
		/* STT, NLU 엔진의 의도분류 코드Map에 저장 */
		List<Map<String, String>> nluReasonMapList = JDBCUtil.getResultList("SELECT CD_ONTOLOGY , NM_ONTOLOGY FROM TB_ARA_ONTOLOGY_CATEGORY WHERE FG_DEL = 'N' AND FG_PARENTS = 'N' AND CD_ONTOLOGY LIKE 'O000006007%'");
		
		for(Map<String, String> nluReasonMap : nluReasonMapList){
			sttNluCodeMap.put(nluReasonMap.get("CD_ONTOLOGY"), nluReasonMap.get("NM_ONTOLOGY"));	
		}
		
		Set<String> nluReasonKeySet = sttNluCodeMap.keySet();
		
		/* 감성분류 코드Map에 저장 */	
		List<Map<String, String>> senseReasonMapList = JDBCUtil.getResultList("SELECT CODE_NAME , CODE_DS FROM SYS_CODE WHERE CODE_CATEGORY_ID = 'PT_PHRASE_TAXO' ");
		for(Map<String, String> senseReasonMap : senseReasonMapList){
			senseCodeMap.put(senseReasonMap.get("CODE_NAME"), senseReasonMap.get("CODE_DS"));	
		}
		
		// These document-wide accumulators are declared outside the sentence loop, so totals and
		// sense lists span all sentences.
		Map<String, List<String>> topicResultListMap = new HashMap<String, List<String>>();
		double positiveScore = 0;
        double negativeScore = 0;
        
		List<String> senseResultList = new ArrayList<String>();
		
		for(Sentence sentence : sentenceList){			
			PhraseExtractResult phraseExtractResult = sentence.getPhraseExtractResult();
			List<ExtractPhrase> extractPhraseList1 = phraseExtractResult.getResultPhraseList();

			Set<PhraseIntentionElement> sentenceElementSet = new HashSet<PhraseIntentionElement>();
			
			for(ExtractPhrase extractPhrase : extractPhraseList1){
				Phrase phrase = extractPhrase.getPhrase();
				String phraseValue = phrase.getPhraseValue();
				
				if(!phrase.getPhraseClass().equals(PhraseClass.DEFAULT)){
					continue;
				}
				
				Set<PhraseIntentionElement> phraseElementSet = phrase.getPhraseIntentionElementList();
				sentenceElementSet.addAll(phraseElementSet);
				positiveScore += extractPhrase.getPositivePoint();
	        	negativeScore += extractPhrase.getNegativePoint();
				
				/* Sense분석 처리 : 점수가 가장 높은 감성분류 선택 */
				Set<String> phraseTaxKeySet = extractPhrase.getTaxPointMap().keySet();
				
				Double maxTaxPoint = -9999.0;
				String maxTaxName = "";
				for(String phraseTax : phraseTaxKeySet){
					
					String phraseTaxName = senseCodeMap.get(phraseTax);
					Double phraseTaxPoint = extractPhrase.getTaxPointMap().get(phraseTax);
					
					if(phraseTaxPoint > maxTaxPoint){
						maxTaxPoint = phraseTaxPoint;
						maxTaxName = phraseTaxName;
					}
				
				}
				
				if(!maxTaxName.equals("")){
					senseResultList.add(maxTaxName);
				}
				
				/* 온톨로지 코드별 문구 수집 */
				Document phraseDocument = phrase.getPhraseDocument();

				Map<String, OntologyResult> ontologyResultMap   = phraseDocument.getOntologyResultMap();
				Collection<OntologyResult> ontologyResultColl   = ontologyResultMap.values();
				
				
				for(OntologyResult ontologyResult : ontologyResultColl){
					
					String ontologyCode = ontologyResult.getOntologyCode();
					
					/* 인식된 코드가 Stt Nlu 엔진 코드일때만 처리 */
					if(!nluReasonKeySet.contains(ontologyCode)){
						continue;
					}
					
					// The same phrase text can appear several times under one code if it was
					// extracted more than once.
					List<String> topicResultList = topicResultListMap.get(ontologyCode);
					if(topicResultList == null){
						topicResultList = new ArrayList<String>();
					}
					topicResultList.add(phraseValue);
					topicResultListMap.put(ontologyCode, topicResultList);
				}
				
			}
			
		}
		
		
			
			// When any code matched, the array is closed with "]," so the score fields that follow
			// are correctly separated. With no matches, the score fields open the object.
			if(topicResultListMap.size() > 0){
				sb.append("\t\"phraseIntention\": [");

				for(String ontologyCode : topicResultListMap.keySet()){
					
					sb.append("{");
					
					String ontologyName = sttNluCodeMap.get(ontologyCode);
					
					List<String> topicResultList = topicResultListMap.get(ontologyCode);
					
						sb.append("\"phraseIntentionCode\":\"" + ontologyCode + "\",\"phraseIntentionName\":\"" + ontologyName + "\",\"phraseIntentionValue\":[");

                        for(String topicResult : topicResultList){
                            sb.append("\"" + topicResult + "\",");
                        }
                        sb.setLength(sb.length()-1);
                          
                        sb.append("]},");
				}
				sb.setLength(sb.length()-1);
				sb.append("],");
			}
			
			/* 긍정, 부정, 중립처리 : 한쪽 점수가 다른쪽의 2배를 넘을 때만 긍정/부정 */
			String posinega = "중립";
	
			// Uses the same more-than-twice rule as the sentence version, applied to document
			// totals.
			if(positiveScore > negativeScore*2){
				posinega = "긍정";
			}else if(negativeScore > positiveScore*2){
				posinega = "부정";
			}
			
			// Score fields and the label are always written, even when no phrase was extracted, in
			// which case they are 0, 0 and 중립.
			sb.append("\n\t\"positivePoint\":\"" + positiveScore + "\",\"negativePoint\":\"" + negativeScore + "\",\"senseType\":\"" + posinega + "\"");
			
			// The sense array is written only when at least one phrase had taxonomy points.
			if(senseResultList.size() > 0){
				sb.append(",\n\t\"sense\":[");
				for(String senseResult : senseResultList){
					sb.append("\"" + senseResult + "\",");
				}
				sb.setLength(sb.length()-1);
				sb.append("]");
			}
		 
		 // Closes the single top-level object.
		 sb.append("\n}");
		 return sb.toString();
	}
	
	
	
	/**
	 * Parses the string and delegates.
	 */
	public static String extractNluSentencePhraseObject(String documentJson) throws JSONException{
		JSONObject object = new JSONObject(documentJson);
		return extractNluSentencePhraseObject(object);
	}
	
	/**
	 * Converts the JSON object into a Document and delegates.
	 */
	public static String extractNluSentencePhraseObject(JSONObject object) throws JSONException{
		Document document = ApiInOutUtil.makeDocument(object);
		return extractNluSentencePhraseObject(document);
	}
	
	/**
	 * Collects the phrase objects of every extracted phrase across the document, with no class
	 * filter here, groups their values under output key names, and writes one JSON object that
	 * maps each key to its value list.
	 */
	public static String extractNluSentencePhraseObject(Document doc){

		boolean isAlreadyTm = doc.isTextMining();

		if(!isAlreadyTm){
			TextMining.mining(doc);
		}
		List<Sentence> sentenceList = doc.getSentenceList();
		StringBuilder sb = new StringBuilder("{\n");
		
		/* 심층형태소 추출 */
		PhraseUtil.getExtractPhraseList(doc);
		
		Map<String, List<String>> phraseObjectMap = new HashMap<String, List<String>>();
		
		for(Sentence sentence : sentenceList){
			PhraseExtractResult phraseExtractResult1 = sentence.getPhraseExtractResult();
			List<ExtractPhrase> extractPhraseList1 = phraseExtractResult1.getResultPhraseList();
			
			for(ExtractPhrase extractPhrase : extractPhraseList1){
			
				Phrase phrase = extractPhrase.getPhrase();
				List<PhraseObject> phraseObjectList = phrase.getPhraseObjectList();
				
				for(PhraseObject phraseObject : phraseObjectList){

					// Double quotes are stripped from values because the values are embedded
					// directly between quote marks in the output.
					String value = phraseObject.getAttributeValue().replace("\"", "");
					// Twelve element names are handled below. NA, NO and NOA keep their names, and
					// the other nine are renamed to output keys.
					String newtype= phraseObject.getObjectElement().name();
					
					List<String> phraseObjectValueList = null;
					
					// 출력용 키 이름으로 변환, 그 외 객체는 제외
					switch (newtype) {
						case "NA": newtype = "NA";
							break;
						
						case "NO": newtype = "NO";
							break;
						
						case "NOA": 
							newtype = "NOA";
							break;
							
						case "NOA_CLOSE_SUM_DELETED": newtype = "NOACloseSum";
							break;
							
						case "SENSE_POSITIVE":
							newtype = "positiveValue";
							break;
							
						case "SENSE_NEGATIVE":
							newtype = "negativeValue";
							break;
							
						case "OBJECT"    : newtype = "object";
							break;
							
						case "LAST_PREDICATE":
							newtype = "lastPredicate";
							break;	
							
						case "PERSON"    : newtype = "person";
							break;
							
						case "PLACE"     : newtype = "place";
							break;
							
						case "JOB"       : newtype = "job";
							break;
							
						case "SUBJECT"   : newtype = "subject";
							break;
							
						// In a switch inside a for loop, continue moves on to the next phrase
						// object, so unlisted element types never reach the map.
						default          : continue;
					}
					// Values are appended in encounter order, and duplicates are kept.
					phraseObjectValueList	= phraseObjectMap.get(newtype);
					if(phraseObjectValueList == null) phraseObjectValueList = new ArrayList<String>();
					phraseObjectValueList.add(value);   
					phraseObjectMap.put(newtype, phraseObjectValueList);
				}
			}
		}		
		
		sb.append("{");

        // Key order follows HashMap iteration, so groups come out in no fixed order.
        for(String key : phraseObjectMap.keySet()){

		List<String> phraseObjectValueList = phraseObjectMap.get(key);
			
			sb.append("\""+key+"\" : [");
			for(String phraseObjectValue : phraseObjectValueList){
				sb.append("\"").append(phraseObjectValue).append("\",");
			}
			// Trims the comma after the last value; every list here has at least one value.
			sb.setLength(sb.length()-1); 
			sb.append("],");
		}
		
		// Trims the comma after the last group; with no groups it removes the brace appended just
		// before, and the buffer is closed with "}".
		sb.setLength(sb.length()-1); 
		sb.append("}");
		return sb.toString();
	}	

	
	/* 심층형태소 분석결과 추출 */
	public static String extractNluPhrase(String documentJson) throws JSONException{
		// Parses the string and delegates.
		JSONObject object = new JSONObject(documentJson);
		return extractNluPhrase(object);
	}

	public static String extractNluPhrase(JSONObject object) throws JSONException{
		// Builds the Document and delegates.
		Document document = ApiInOutUtil.makeDocument(object);
		return extractNluPhrase(document);
	}

	/**
	 * Builds a JSON array with one object per extracted phrase of every class. Each object gives
	 * the phrase text and class, seven verb attribute values, intention element names, object
	 * tags, offsets, group id, points, score and sequence.
	 */
	public static String extractNluPhrase(Document doc){

		boolean isAlreadyTm = doc.isTextMining();

		if(!isAlreadyTm){
			TextMining.mining(doc);
		}
		List<Sentence> sentenceList = doc.getSentenceList();
		StringBuilder sb = new StringBuilder("[");
		
		/* 심층형태소 추출 */
		PhraseUtil.getExtractPhraseList(doc);
		
		for(Sentence sentence : sentenceList){
			PhraseExtractResult phraseExtractResult = sentence.getPhraseExtractResult();
			List<ExtractPhrase> extractPhraseList1 = phraseExtractResult.getResultPhraseList();
			
			for(ExtractPhrase extractPhrase : extractPhraseList1){
				Phrase phrase = extractPhrase.getPhrase();
				String phraseValue = phrase.getPhraseValue();
				String phraseClass = phrase.getPhraseClass().name();
				int phraseStartIndex = extractPhrase.getStartIndex();
				int phraseEndIndex = extractPhrase.getEndIndex();
								
				Set<PhraseIntentionElement> phraseElementSet = phrase.getPhraseIntentionElementList();
				// Quotes are stripped from the phrase text before it is embedded.
				sb.append("{\"lineNumber\":\"" + sentence.getLine() + "\", \"userType\":\"" + sentence.getUserType() + "\" ,\"phrase\":\"" + phraseValue.replace("\"", "") + "\"");

				sb.append(", \"phraseClass\":\"" + phraseClass + "\"");

				/* Verb Attribute */
				VerbAttribute va = phrase.getVerbAttribute();

				sb.append(", \"verbConnectType\": \"" + va.getVerbConnectType().getValue() + "\"");
				sb.append(", \"verbHighlightType\": \"" + va.getVerbHighlightType().getValue() + "\"");
				sb.append(", \"verbNatureType\": \"" + va.getVerbNatureType().getValue() + "\"");
				sb.append(", \"verbOpinionType\": \"" + va.getVerbOpinionType().getValue() + "\"");
				sb.append(", \"verbSenseType\": \"" + va.getVerbSenseType().getValue() + "\"");
				sb.append(", \"verbSituationType\": \"" + va.getVerbSituationType().getValue() + "\"");
				sb.append(", \"verbHonorificType\": \"" + va.getVerbHonorificType().getValue() + "\"");

				// Intention element names are joined into one comma-separated string rather than
				// an array; their order follows set iteration.
				if(phraseElementSet.size() > 0){
					sb.append(", \"phraseIntention\": \"");
					for(PhraseIntentionElement phraseElement : phraseElementSet){
						sb.append(phraseElement.name() + ",");
					}
					
					sb.setLength(sb.length()-1);
					sb.append("\"");					
				}
				
				
				List<PhraseObject> phraseObjectList = phrase.getPhraseObjectList();
				if(phraseObjectList.size() > 0){
					sb.append(", \"phraseTag\": [");
					
					// NA, NO, NOA 는 "/" 로 묶어서 한번에 출력
					String naObject   = "";
					// NA, NO and NOA values are gathered into slash-separated strings, each new
					// value prepended. For example, NO values x then y build "y/x/", which is
					// output as "y/x".
					String noObject   = "";
					String noaObject   = "";
					for(PhraseObject phraseObject : phraseObjectList){

						String value = phraseObject.getAttributeValue().replace("\"", "");
						
						String object = phraseObject.getObjectElement().name();	
						
						if(object.equals("NO")){
							 noObject = value + "/" + noObject;
						}else if(object.equals("NA")){
							 naObject = value + "/" + naObject;
						}else if(object.equals("NOA")){
							 noaObject = value + "/" + noaObject;
						}
						else {
							// Any other object type is written at once as its own single-key
							// object, in list order.
							sb.append("{\"" + object + "\":\"" + value + "\"},");
						}
						
					}
					// The trailing slash is cut off, and the NA, NO and NOA groups follow all
					// other tags.
					if(!naObject.equals("")){
						sb.append("{\"NA\":\"" + naObject.substring(0, naObject.length()-1) + "\"},");
					}
					if(!noObject.equals("")){
						sb.append("{\"NO\":\"" + noObject.substring(0, noObject.length()-1) + "\"},");
					}
					if(!noaObject.equals("")){
						sb.append("{\"NOA\":\"" + noaObject.substring(0, noaObject.length()-1) + "\"},");
					}
					
					// Removes the comma after the last tag; the object list is non-empty, so at
					// least one entry was written.
					sb.setLength(sb.length()-1); 
					sb.append("]");
				}
				
				sb.append(",\"phraseStartIdx\":\"" + phraseStartIndex + "\"");
				sb.append(",\"phraseEndIdx\":\"" + phraseEndIndex + "\"");
				sb.append(",\"phraseGroupId\":\"" + extractPhrase.getPhraseGroupId() + "\"");
				sb.append(",\"phrasePositivePoint\":\"" + extractPhrase.getPositivePoint() + "\"");
				sb.append(",\"phraseNegativePoint\":\"" + extractPhrase.getNegativePoint() + "\"");
				// A null phrase score is written as 0.0; otherwise the score goes through
				// Double.valueOf and is formatted with one decimal, for example 3.14 becomes
				// "3.1". String.format uses the default locale here.
				sb.append(",\"phrasePoint\":\"" + String.format("%.1f", (extractPhrase.getPhrase().getPhraseScore() == null ? 0 : Double.valueOf(extractPhrase.getPhrase().getPhraseScore()))) + "\"");

	            // Each phrase object ends with "}\n\n,"; only the very last comma is removed after
	            // the loop.
	            sb.append(",\"phraseSequence\":\"" + extractPhrase.getPhraseSequence() + "\"}\n\n,");

			}
		}
		// The trim is guarded, so with no phrases the buffer stays "[" and the result is "[]".
		if(sb.charAt(sb.length() - 1) == ','){
			sb.setLength(sb.length() - 1);
		}
	
		sb.append("]");

		return sb.toString();
	}
	
	
	/**
	 * Demonstration entry point: it initialises metadata first, builds a sample Korean SNS
	 * document from a language code, document type, title and contents, and prints the
	 * phrase-level JSON. Any exception is printed rather than rethrown.
	 */
	public static void main(String[] args) {
		try{
			Ixrilix.initMeta();

			JSONObject object = new JSONObject();
			
			object.put("langCode", "KO");
			object.put("documentType", "SNS");
			object.put("title", "\"회식, 업무 연장이라더니\"…주 52시간 지침에도 혼란 불가피");
			object.put("contents", "(세종=연합뉴스) 홍길동 기자 = 고용노동부가 오는 7월1일 노동시간 단축(주 최대 52시간제) 시행을 앞두고 11일 발표한 가이드라인은 관련법과 판례 등을 토대로 마련됐다.\n\n그러나 제도 시행 20일 전에야 내놓은 가이드라인이 추상적인 데다 노사가 합의를 통해 알아서 결정할 부분이 많아 일선 산업 현장의 혼란이 불가피해 보인다.\n\n노동부는 다양한 사업장에 일률적으로 적용할 수 있는 가이드라인을 내놓는 데는 한계가 있고 지나치게 구체적일 경우 오히려 역효과를 낼 수도 있다는 입장이다.\n\n◇ 대기시간은 노동시간 인정 \n\n노동자가 특정 업무를 하지 않아도 사용자의 지휘·감독 아래 있어 자유롭게 이용할 수 없는 '대기시간'은 노동시간으로 인정된다.");
			
            System.out.println(extractNluPhrase(object.toString()));
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
